/*
 * Binds a layout whose root is a FrameLayout and which has no variables. The constructor registers
 * the binding on the root and schedules one rebind. executeBindings, hasPendingBindings and
 * invalidateAll share dirtyFlags under this object's lock.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DrawFrameBinding extends FrameBindingBase {

    public long dirtyFlags;

    public DrawFrameBinding(DataBindingComponent bindingComponent, View root) {
        // There is no id map. Only slot 0 is read, as the FrameLayout, so the size passed is 1.
        super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        // Clears the frame's own tag now that mapBindings has read it; setRootTag then stores this
        // binding on the root.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Leaves one flag set, so hasPendingBindings() returns true until executeBindings() clears it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
        requestRebind();
    }

    /**
     * Accepts any variable id and stores nothing, since no bound expression reads one.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
