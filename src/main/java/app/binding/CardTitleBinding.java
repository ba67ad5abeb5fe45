/*
 * Concrete card-item binding. The public constructor maps the inflated view tree into a five-slot
 * array by id. The private constructor passes slots 1 to 4 up to CardItemBinding, keeps slot 0 as
 * the root layout, then marks itself dirty and requests a rebind. There are no variables or
 * observed fields, so executeBindings only clears the flag that hasPendingBindings reads and
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;
import com.melvitix.tool.widget.RatioImageView;

public class CardTitleBinding extends CardItemBinding {
  /**
   * Static and shared by all instances; the static block fills it once, before any constructor can
   * read it.
   */
  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl, 1);
    sViewsWithIds.put(R.id.cv, 2);
    sViewsWithIds.put(R.id.iv, 3);
    sViewsWithIds.put(R.id.tv, 4);
  }

  public CardTitleBinding(DataBindingComponent bindingComponent, View root) {
    // The size 5 is one more than the highest slot in sViewsWithIds, because slot 0 is reserved
    // for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private CardTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order: card is slot 2 and
    // container is slot 1.
    super(bindingComponent, root, 0, (CardView) bindings[2], (FrameLayout) bindings[1], (RatioImageView) bindings[3], (TextView) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the layout tag on the root view; setRootTag then stores this binding on root so the
    // library can look it up later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The flag is set to 1 before requestRebind(). hasPendingBindings() stays true until executeBindings() zeroes it.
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
    // Always false: with zero local fields, no observed change can request a rebind.
    return false;
  }
}
