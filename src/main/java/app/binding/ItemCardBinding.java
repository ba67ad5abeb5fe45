/*
 * Binds a card item layout into six slots and exposes the views through ItemBindingBase, plus the
 * outer root frame as mboundView0. The public constructor maps the views with viewIdMap, and the
 * private one casts the slots, clears the root tag and attaches the binding to the root. One dirty
 * flag, guarded by this, moves between 1 and 0: it is set on construction and by invalidateAll(),
 * and cleared by executeBindings(). The class has no variables or observed fields, so a rebind
 * changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;
import com.melvitix.tool.widget.RatioImageView;

public class ItemCardBinding extends ItemBindingBase {
    /**
     * Uses slots 1 to 5. Slot 0 is the outer FrameLayout kept in mboundView0, which is separate
     * from the inherited frameLayout at slot 1.
     */
    public static final SparseIntArray viewIdMap;

    public final FrameLayout mboundView0;
    /**
     * Pending-rebind mask, where zero means none is pending; it is accessed under synchronized
     * (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.fl, 1);
        viewIdMap.put(R.id.ll, 2);
        viewIdMap.put(R.id.iv, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.tv_actor, 5);
    }

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 6 covers the root at 0 plus the five ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (tv_actor) fills the parameter tvActor, and slot 4 (tv_title) fills tvTitle.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (RatioImageView) bindings[3],
                (LinearLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.mboundView0 = ((FrameLayout) bindings[0]);
        // Clears the outer frame's plain tag once mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends with only the lowest flag set, so hasPendingBindings() returns true until executeBindings() clears it.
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
            // Set before requestRebind(), so hasPendingBindings() turns true at once.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever marks this binding dirty.
        return false;
    }
}
