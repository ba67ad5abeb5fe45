package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;

public class WebViewBinding2 extends WebViewBinding {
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

    public WebViewBinding2(b.k.d_2 bindingComponent, View root) {
        // 5 is one past the highest slot in viewIdMap, and the highest slot read from bindings is
        // 4.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 5, viewIdMap));
    }

    private WebViewBinding2(b.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2],
                (LinearLayout) bindings[0], (TextView) bindings[3], (WebView) bindings[4]);
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        root.setTag(b.k.g.a.dataBinding, this);
        // Ends with only the lowest flag set, so e() returns true until b() clears it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        j();
    }

    @Override
    public void b() {
        // Clears the flags under the same lock that e() reads them with.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
