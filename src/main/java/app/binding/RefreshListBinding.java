package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListBinding extends RefreshBindingBase {
    /**
     * srl is slot 1 and rv is slot 2. The super call passes them in reverse to fit its parameter
     * order.
     */
    public static final SparseIntArray viewIdMap;

    public final FrameLayout frameLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.srl, 1);
        viewIdMap.put(R.id.rv, 2);
    }

    public RefreshListBinding(b.k.d_2 bindingComponent, View root) {
        // 3 covers slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 3, viewIdMap));
    }

    private RefreshListBinding(b.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.frameLayout = ((FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        root.setTag(b.k.g.a.dataBinding, this);
        // Leaves one flag set, so e() returns true until b() clears it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        j();
    }

    @Override
    public void b() {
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
