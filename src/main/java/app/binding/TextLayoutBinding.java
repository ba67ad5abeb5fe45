/*
 * Binds a layout whose root FrameLayout holds one text view with id tv, exposed as the inherited
 * textView. The constructor maps the views into two slots and leaves one dirty flag set.
 * executeBindings() clears that flag, and invalidateAll() sets it again. With no variables or
 * observed fields, a rebind changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;

public class TextLayoutBinding extends TextViewBindingBase {
    /**
     * Holds only R.id.tv, at slot 1; slot 0 is the root frame.
     */
    public static final SparseIntArray viewIdMap;

    public final FrameLayout frameLayout;
    /**
     * Zero means nothing is pending; it is accessed under synchronized (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv, 1);
    }

    public TextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots cover the root and tv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private TextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.frameLayout = ((FrameLayout) bindings[0]);
        // Clears the root frame's plain tag before the root is tagged with this binding.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Leaves exactly one flag set, so hasPendingBindings() reports true until executeBindings() runs.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings(), which clears the flag set above.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // The flag is set first, so hasPendingBindings() reports true until the rebind runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change marks the binding dirty.
        return false;
    }
}
