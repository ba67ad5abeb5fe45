package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshRecyclerImplBinding extends RefreshRecyclerBinding {
  /**
   * R.id.rv maps to slot 1. Slot 0 has no id entry here and becomes refreshLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv, 1);
  }

  public RefreshRecyclerImplBinding(b.k.d_2 bindingComponent, View root) {
    // Two slots, one more than the highest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 2, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private RefreshRecyclerImplBinding(b.k.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
    this.refreshLayout.setTag(null);
    root.setTag(b.k.g.a.dataBinding, this);
    // The flag is set to 1 before j() runs. e() reports true until b() resets it to 0.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    j();
  }

  @Override
  public void b() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean e() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }
}
