package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecyclerRefreshBinding extends BaseRecyclerBinding {
    /**
     * Only the list is mapped. The root view itself is the SmartRefreshLayout in slot 0, so this
     * class keeps no separate rootLayout field.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.rv, 1);
    }

    public long dirtyFlags = -1;

    public RecyclerRefreshBinding(b.k.d_2 bindingComponent, View view) {
        // Size 2 covers the root plus the one mapped view.
        this(bindingComponent, view, ViewDataBinding.h(bindingComponent, view, 2, VIEW_IDS));
    }

    private RecyclerRefreshBinding(b.k.d_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        view.setTag(b.k.g.a.dataBinding, this);
        synchronized (this) {
            // Replaces the field's initial -1 with 1, so exactly one flag bit is set when the
            // constructor ends.
            this.dirtyFlags = 0x1L;
        }
        j();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
            return;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) return true;
            return false;
        }
    }
}
