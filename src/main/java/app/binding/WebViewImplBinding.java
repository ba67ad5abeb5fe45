/*
 * Builds the web page screen's binding. Views are gathered into a five-slot array by id, cast in
 * the private constructor and passed to WebViewBinding, with the LinearLayout root taken from slot
 * 0. As there are no variables, dirtyFlags only tells whether the scheduled rebind has run, and
 * every access to it holds this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;

public class WebViewImplBinding extends WebViewBinding {
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is not listed; it is read separately as
     * the LinearLayout.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.fl, 1);
        viewIdMap.put(R.id.iv_back_off, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.wv, 4);
    }

    public WebViewImplBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is one past the highest slot in viewIdMap, and the highest slot read from bindings is
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private WebViewImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow WebViewBinding's parameter order, not slot order: the root in slot 0 is the
        // third argument.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2],
                (LinearLayout) bindings[0], (TextView) bindings[3], (WebView) bindings[4]);
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        // setRootTag stores this binding on the root view so a later lookup from that view finds
        // it.
        setRootTag(root);
        // Ends with only the lowest flag set, so hasPendingBindings() returns true until executeBindings() clears it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
