/*
 * Builds the filter screen's binding from an inflated layout. The public constructor has
 * mapBindings collect the views by id into a 13-slot array, and the private one casts each slot
 * and hands it to TvFilterBinding. The layout has no variables, so the dirty-flag methods only
 * track whether the one scheduled rebind has run, and all of them lock on this object.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvenor.implement.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TvFilterImplBinding extends TvFilterBinding {
    /**
     * Maps each view id to the slot the constructor reads that view from in the bindings array;
     * slot 0 is the root layout, so no id here may use 0.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each slot number must stay unique and below 13, the size the public constructor passes
        // to mapBindings.
        VIEW_IDS.put(R.id.fl, 1);
        VIEW_IDS.put(R.id.fl_search, 2);
        VIEW_IDS.put(R.id.iv, 3);
        VIEW_IDS.put(R.id.abl, 4);
        VIEW_IDS.put(R.id.rv1, 5);
        VIEW_IDS.put(R.id.rv2, 6);
        VIEW_IDS.put(R.id.rv3, 7);
        VIEW_IDS.put(R.id.rv4, 8);
        VIEW_IDS.put(R.id.rv5, 9);
        VIEW_IDS.put(R.id.tv_check, 10);
        VIEW_IDS.put(R.id.srl, 11);
        // rv takes slot 12 but is passed as listOne, ahead of rv1 to rv5, which fill listTwo to
        // listSix.
        VIEW_IDS.put(R.id.rv, 12);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public TvFilterImplBinding(DataBindingComponent bindingComponent, View view) {
        // 13 is the highest slot, 12, plus one for the root at slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, VIEW_IDS));
    }

    private TvFilterImplBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The super call takes views in its own order, not slot order: abl is slot 4 yet is passed
        // first.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[4], (FrameLayout) bindings[1], (FrameLayout) bindings[2], (ImageView) bindings[3], (RecyclerView) bindings[12], (RecyclerView) bindings[5], (RecyclerView) bindings[6], (RecyclerView) bindings[7], (RecyclerView) bindings[8], (RecyclerView) bindings[9], (SmartRefreshLayout) bindings[11], (TextView) bindings[10]);
        // The root LinearLayout comes from slot 0, which is filled from the root's own tag rather
        // than through VIEW_IDS.
        this.rootLayout = (LinearLayout) bindings[0];
        // Its tag is cleared after mapping; setRootTag then ties this binding to view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Set under the same lock that executeBindings() and hasPendingBindings() take, so hasPendingBindings() reports true until executeBindings() clears
            // the flags.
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
