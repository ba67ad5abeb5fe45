/*
 * Holds the views of a list item: an outer FrameLayout, a ratio image, a LinearLayout, and actor
 * and title texts. A subclass constructor passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;

public abstract class ItemBindingBase extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final RatioImageView ratioImageView;
    public final LinearLayout linearLayout;
    public final TextView actorText;
    public final TextView titleText;

    /**
     * Parameter order is item frame, icon image, icon layout, actor text, then title text;
     * subclasses must pass their slots in this order, not in slot order.
     */
    public ItemBindingBase(Object obj, View view, int i, FrameLayout flItem, RatioImageView riIcon, LinearLayout llIcon, TextView tvActor, TextView tvTitle) {
        super(obj, view, i);
        this.frameLayout = flItem;
        this.ratioImageView = riIcon;
        this.linearLayout = llIcon;
        this.actorText = tvActor;
        this.titleText = tvTitle;
    }
}
