/*
 * Binds a player-with-list layout. The public constructor maps the view tree into four slots by
 * id. The private constructor passes the ad container (slot 3), the video view (slot 1) and the
 * list (slot 2) to PlayerListBinding, and keeps slot 0 as the ConstraintLayout root. It starts
 * dirty and requests a rebind; with no variables or observed fields, executeBindings only clears
 * the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.view.widget.player.MPVideoView;

public class PlayerListAdBinding extends PlayerListBinding {
  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mpvv, 1);
    sViewsWithIds.put(R.id.rv, 2);
    sViewsWithIds.put(R.id.fl_ad, 3);
  }

  public PlayerListAdBinding(DataBindingComponent bindingComponent, View root) {
    // Size 4 is the root slot plus three mapped ids, and it must exceed the largest slot in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private PlayerListAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[3], (MPVideoView) bindings[1], (RecyclerView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The flag is set to 1 before requestRebind(). After executeBindings() clears it to 0, hasPendingBindings() returns false.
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
      // Sets the flag back to 1 so hasPendingBindings reports true until the requested rebind
      // runs.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without storing a value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
