/*
 * Binds the detail screen's views. The public constructor maps the view tree by id into six slots.
 * The private constructor passes slots 1 to 5 to RecyclerHeaderBinding in that class's parameter
 * order and keeps slot 0 as the root LinearLayout. No variables or observed fields exist, so a
 * rebind only clears mDirtyFlags, and invalidateAll sets it again and requests another rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;

public class DetailBinding extends RecyclerHeaderBinding {
  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // Slot to field: 1 container, 2 icon, 3 title, 4 list, 5 positionText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl, 1);
    sViewsWithIds.put(R.id.iv_back_off, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.rv, 4);
    sViewsWithIds.put(R.id.tv_position, 5);
  }

  public DetailBinding(DataBindingComponent bindingComponent, View root) {
    // Size 6 is slot 0 for the root plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 (tv_position) becomes positionText and slot 3 (tv_title) becomes title, following the
    // superclass order of list, positionText, title.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's layout tag and then calling setRootTag lets the library find this
    // binding from the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts dirty at 1, so hasPendingBindings() returns true until executeBindings() zeroes the flag.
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
    // Reports any variable id as handled while storing nothing and leaving the dirty flag
    // unchanged.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
