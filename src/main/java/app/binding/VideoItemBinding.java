/*
 * Binds a video item layout, with an image and seven text views under a root LinearLayout, into
 * nine slots. The public constructor collects the views with viewIdMap, and the private one casts
 * them into VideoItemBaseBinding's constructor, clears the root tag and attaches the binding to
 * the root. The dirtyFlags field, guarded by this, is set on construction and by invalidateAll(),
 * and cleared by executeBindings(). The class stores no variables, so a rebind only resets the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;

public class VideoItemBinding extends VideoItemBaseBinding {
    /**
     * The ids take slots 1 to 8, with slot 0 left for the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Zero means no rebind is pending; it is accessed under synchronized (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.iv, 1);
        viewIdMap.put(R.id.tv_type, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.tv_direct, 4);
        viewIdMap.put(R.id.tv_actor, 5);
        viewIdMap.put(R.id.tv_area, 6);
        viewIdMap.put(R.id.tv_year, 7);
        viewIdMap.put(R.id.tv_desc, 8);
    }

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are the root plus eight ids, and the count must stay above the highest map
        // value (8).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, so the texts go 5 (tv_actor), 6
        // (tv_area), 8 (tv_desc), 4 (tv_direct), 3 (tv_title), 2 (tv_type), then 7 (tv_year).
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[7]);
        this.dirtyFlags = -1L;
        // Clears the plain tag on the inherited rootLayout before setRootTag attaches this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends with only the lowest flag set, so hasPendingBindings() returns true until executeBindings() clears it.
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
        // Field changes never mark this binding dirty.
        return false;
    }
}
