/*
 * Binds a layout whose root is a SmartRefreshLayout. Only the rv id is mapped, to slot 1, so a
 * two-slot array holds the root in slot 0 and the list in slot 1. The root doubles as
 * refreshLayout instead of having its own field. Construction marks the binding dirty and requests
 * a rebind, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshRecyclerImplBinding extends RefreshRecyclerBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv, 1);
  }

  public RefreshRecyclerImplBinding(DataBindingComponent bindingComponent, View root) {
    // Size 2 covers the root slot and the single mapped id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private RefreshRecyclerImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
    // refreshLayout is the root, so clearing its tag here removes the layout tag before setRootTag
    // stores this binding.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // The flag is set to 1 before requestRebind() runs. hasPendingBindings() reports true until executeBindings() resets it to 0.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
