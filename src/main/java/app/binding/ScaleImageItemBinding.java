/*
 * Binds a layout with a FrameLayout root. The ids fl, sv and iv map to slots 1, 2 and 3 of a
 * four-slot array, and the private constructor passes those views to ScaleImageBinding as
 * container, icon and scaleView. The root is kept in mboundView0. Construction sets the dirty flag
 * and requests a rebind; executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.view.widget.ScaleView;

public class ScaleImageItemBinding extends ScaleImageBinding {
  public static final SparseIntArray sViewsWithIds;

  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl, 1);
    sViewsWithIds.put(R.id.sv, 2);
    sViewsWithIds.put(R.id.iv, 3);
  }

  public ScaleImageItemBinding(DataBindingComponent bindingComponent, View root) {
    // Size 4 is one more than the highest mapped slot, 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private ScaleImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // icon takes slot 3 and scaleView takes slot 2, matching the superclass parameter order rather
    // than slot order.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[3], (ScaleView) bindings[2]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Set to 1 before requestRebind so hasPendingBindings stays true until executeBindings
        // runs.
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
