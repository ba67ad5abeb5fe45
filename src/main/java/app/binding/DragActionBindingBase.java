/*
 * Holds the two image views of the drag float action layout and inflates that layout through
 * DataBindingUtil with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;

public abstract class DragActionBindingBase extends ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;

    public DragActionBindingBase(Object obj, View view, int i, ImageView ivFirst, ImageView ivSecond) {
        super(obj, view, i);
        this.firstImage = ivFirst;
        this.secondImage = ivSecond;
    }

    /**
     * Passes attachToRoot on unchanged, so when it is false the caller must add the returned root
     * view itself.
     */
    public static DragActionBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_drag_float_action, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
