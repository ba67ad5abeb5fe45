/*
 * Binds the main screen. A three-slot view map puts the RelativeLayout root in slot 0, the
 * container in slot 1 and the bottom navigation bar in slot 2. This binding keeps no separate root
 * field; the root is stored as navLayout in BottomNavBinding. Rebinds only clear the dirty flag,
 * since no variables or observed fields exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;
import com.melvitix.tool.widget.BottomNavigationBar;

public class MainBinding extends BottomNavBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl, 1);
    sViewsWithIds.put(R.id.cbn, 2);
  }

  public MainBinding(DataBindingComponent bindingComponent, View root) {
    // Size 3 is the root slot plus the two mapped ids, fl and cbn.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is navBar, container, navLayout, so the slots are passed as 2, 1, 0.
    super(bindingComponent, root, 0, (BottomNavigationBar) bindings[2], (FrameLayout) bindings[1], (RelativeLayout) bindings[0]);
    // navLayout is the root, so this clears the root's layout tag before setRootTag records the
    // binding on it.
    this.navLayout.setTag(null);
    setRootTag(root);
    // Starts at 1, so hasPendingBindings() is true until executeBindings() resets the flag to 0.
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
    // Accepts any variable id as handled and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
