/*
 * Builds the home screen's binding. The public constructor has mapBindings fill a nine-slot array
 * of views keyed by viewIdMap, and the private one casts the slots into TvHomeBinding's parameter
 * order. With no variables, dirtyFlags only records whether the first scheduled rebind has run,
 * and every read and write of it locks this object.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.view.widget.DragFloatActionView;

public class TvHomeImplBinding extends TvHomeBinding {
    /**
     * Uses slots 1 to 8. Slot 0 is the LinearLayout kept in rootLayout.
     */
    public static final SparseIntArray viewIdMap;

    public final LinearLayout rootLayout;
    public long dirtyFlags;

    static {
        // Slot numbers must stay unique and under 9, the size the public constructor passes to
        // mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.fl, 1);
        viewIdMap.put(R.id.fl_search, 2);
        viewIdMap.put(R.id.iv, 3);
        viewIdMap.put(R.id.tl, 4);
        viewIdMap.put(R.id.ad2, 5);
        viewIdMap.put(R.id.vp, 6);
        viewIdMap.put(R.id.ad1, 7);
        viewIdMap.put(R.id.dfav, 8);
    }

    public TvHomeImplBinding(DataBindingComponent bindingComponent, View root) {
        // 9 covers slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private TvHomeImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor: ad1 (slot 7), ad2 (slot 5), dfav (slot 8), fl,
        // fl_search, iv, tl, vp.
        super(bindingComponent, root, 0, (FrameLayout) bindings[7], (FrameLayout) bindings[5],
                (DragFloatActionView) bindings[8], (FrameLayout) bindings[1], (FrameLayout) bindings[2],
                (ImageView) bindings[3], (TabLayout) bindings[4], (ViewPager) bindings[6]);
        this.dirtyFlags = -1L;
        // Slot 0 holds the layout root, filled from its own tag rather than from viewIdMap.
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The tag is cleared once it has been read, and setRootTag records this binding on root so
        // it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends with only the lowest flag set, so hasPendingBindings() returns true until executeBindings() clears it.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
