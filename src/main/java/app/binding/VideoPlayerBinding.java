/*
 * Binds the video player layout, with a root FrameLayout and five child views, into six slots. The
 * public constructor collects the views with viewIdMap, and the private one casts them into
 * PlayerBindingBase, clears the root tag and attaches the binding. One dirty flag, guarded by
 * this, is set on construction and by invalidateAll(), and cleared by executeBindings(). There are
 * no variables or observed fields, so a rebind changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.view.widget.player.MPVV;
import com.jalvenor.implement.mvvm.view.widget.player.PlayPauseView;

public class VideoPlayerBinding extends PlayerBindingBase {
    /**
     * Maps vv, ppv, v, bv and pb to slots 1 to 5; slot 0 is the root frame.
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
        sparseIntArray.put(R.id.vv, 1);
        viewIdMap.put(R.id.ppv, 2);
        viewIdMap.put(R.id.v, 3);
        viewIdMap.put(R.id.bv, 4);
        viewIdMap.put(R.id.pb, 5);
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root and the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (bv) becomes topView and slot 3 (v) becomes bottomView, following the base
        // constructor's parameter order; slot 1 (vv) is the video view.
        super(bindingComponent, root, 0, (View) bindings[4], (ProgressBar) bindings[5],
                (PlayPauseView) bindings[2], (View) bindings[3], (MPVV) bindings[1]);
        this.dirtyFlags = -1L;
        this.frameLayout = ((FrameLayout) bindings[0]);
        // Clears the root frame's plain tag before the root is tagged with this binding.
        this.frameLayout.setTag(null);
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
            // The flag is set before the request, so hasPendingBindings() is true until the rebind
            // runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind.
        return false;
    }
}
