/*
 * Data binding for a layout whose root is a SmartRefreshLayout wrapping a RecyclerView, and it
 * fills the two fields of BaseRecyclerBinding. It has no variables. The constructor marks the
 * binding dirty and requests a rebind, and executeBindings only clears dirtyFlags, so
 * hasPendingBindings turns false once that rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecyclerRefreshBinding extends BaseRecyclerBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.rv, 1);
    }

    public long dirtyFlags = -1;

    public RecyclerRefreshBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots are needed: the root plus the one id in VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private RecyclerRefreshBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 of the mapped array is the root view, taken as the refresh layout; slot 1 is the
        // RecyclerView with id rv, as listed in VIEW_IDS.
        super(bindingComponent, view, 0, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
