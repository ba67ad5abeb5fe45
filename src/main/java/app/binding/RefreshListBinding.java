/*
 * Binds a refresh list layout, with a root FrameLayout, a refresh layout (srl) and a RecyclerView
 * (rv), into three slots. The public constructor maps them with viewIdMap, and the private one
 * casts the slots, clears the root tag and attaches the binding. The dirtyFlags field is set on
 * construction and by invalidateAll(), and cleared by executeBindings(), each under a lock on
 * this. There are no variables, so a rebind only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding extends RefreshBindingBase {
    /**
     * Slot 1 is srl and slot 2 is rv, with slot 0 left for the root frame.
     */
    public static final SparseIntArray viewIdMap;

    public final FrameLayout frameLayout;
    /**
     * Zero means no rebind is pending; it is accessed under synchronized (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.srl, 1);
        viewIdMap.put(R.id.rv, 2);
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root and the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (rv) is passed first because RefreshBindingBase takes the list before the refresh
        // layout.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.frameLayout = ((FrameLayout) bindings[0]);
        // Clears the root frame's plain tag before setRootTag attaches this binding.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Leaves one flag set, so hasPendingBindings() returns true until executeBindings() clears it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings() to clear the pending flag.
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
            // The flag is set before the request, so hasPendingBindings() is true until the rebind
            // runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never trigger a rebind.
        return false;
    }
}
