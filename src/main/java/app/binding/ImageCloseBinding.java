/*
 * Data binding for a layout whose root ConstraintLayout holds two ImageViews, one of them a close
 * icon, with no variables or observed fields. The public constructor maps the view tree into a
 * three-slot array and the private one hands those slots to the superclass. Each invalidation only
 * sets dirtyFlags and asks for a rebind, and that rebind clears the flags again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;

public class ImageCloseBinding extends DragActionBindingBase {
    /**
     * Maps each layout view id to its slot in the mapped bindings array; slot 0 is left for the
     * root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv, 1);
        VIEW_IDS.put(R.id.iv_close, 2);
    }

    public final ConstraintLayout rootLayout;
    /**
     * Non-zero means a rebind is due; the constructor replaces the -1 start value with 1.
     */
    public long dirtyFlags = -1;

    public ImageCloseBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    private ImageCloseBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
            return;
        }
    }

    /**
     * True while any bit of dirtyFlags is set; executeBindings() is the only method here that sets it back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
