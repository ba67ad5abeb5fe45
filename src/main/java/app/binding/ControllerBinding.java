/*
 * Connects the controller layout's views to typed fields and tracks whether a rebind is pending.
 * The public constructor has ViewDataBinding.mapBindings collect the views into a 23-slot array
 * using viewIdMap. The private constructor then casts each slot and hands the views to
 * ControllerBindingBase. The dirtyFlags field is the shared state: the constructor and
 * invalidateAll() set it, executeBindings() clears it, and hasPendingBindings() reads it, each
 * under a lock on this. The class holds no variables or observed fields, so a rebind updates no
 * view and only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.view.widget.player.PlayPauseView;

public class ControllerBinding extends ControllerBindingBase {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the values run from 1 to
     * 22, and slot 0 is left for the root.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bitmask of pending rebinds, where zero means nothing is pending; it is read and written
     * inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.fl_top, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.cl_bottom, 4);
        viewIdMap.put(R.id.sb, 5);
        viewIdMap.put(R.id.ppv, 6);
        viewIdMap.put(R.id.tv_progress, 7);
        viewIdMap.put(R.id.tv, 8);
        viewIdMap.put(R.id.tv_duration, 9);
        viewIdMap.put(R.id.tv_speed, 10);
        viewIdMap.put(R.id.iv_full_screen, 11);
        viewIdMap.put(R.id.fl_lock, 12);
        viewIdMap.put(R.id.iv_lock, 13);
        viewIdMap.put(R.id.fl_speed, 14);
        viewIdMap.put(R.id.rv_speed, 15);
        viewIdMap.put(R.id.ll_alert_progress, 16);
        viewIdMap.put(R.id.tv_alert_progress, 17);
        viewIdMap.put(R.id.tv_alert_duration, 18);
        viewIdMap.put(R.id.ll_alert_brightness, 19);
        viewIdMap.put(R.id.sb_brightness, 20);
        viewIdMap.put(R.id.ll_alert_volume, 21);
        viewIdMap.put(R.id.sb_volume, 22);
    }

    public ControllerBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 23 must be greater than the highest value in viewIdMap (22), or that
        // view would have no slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdMap));
    }

    private ControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // slot 18 (tv_alert_duration) fills tvAlertDuration, slot 17 fills tvAlertProgress, and
        // slot 8 (tv) fills tvCenter.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[4],
                (FrameLayout) bindings[12], (FrameLayout) bindings[14], (FrameLayout) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[11], (ImageView) bindings[13],
                (LinearLayout) bindings[19], (LinearLayout) bindings[16], (LinearLayout) bindings[21],
                (PlayPauseView) bindings[6], (RecyclerView) bindings[15], (SeekBar) bindings[5],
                (SeekBar) bindings[20], (SeekBar) bindings[22], (TextView) bindings[8], (TextView) bindings[18],
                (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[10],
                (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // Clears the plain tag on the slot-0 root layout once mapping has read the tags.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Ends with only the lowest flag set, so hasPendingBindings() returns true until executeBindings() clears it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings(), which clears the flag set just above.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock that hasPendingBindings() reads them with.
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
            // The flag is set before requestRebind(), so hasPendingBindings() is true from this
            // point until the scheduled executeBindings() runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because this returns false, no field change marks the binding dirty.
        return false;
    }
}
