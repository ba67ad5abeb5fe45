/*
 * Binds the video detail content layout. The public constructor maps thirteen ids into a
 * fourteen-slot array. The private constructor casts each slot to its view type, passes them to
 * VideoDetailBinding in that class's parameter order, and keeps slot 0 as the ConstraintLayout
 * root. Nothing is bound to data, so executeBindings only clears the dirty flag, which
 * construction and invalidateAll set before requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.R;
import com.jalvenor.implement.mvvm.view.widget.StretchTextView;
import com.melvitix.tool.widget.RatioImageView;

public class VideoDetailContentBinding extends VideoDetailBinding {
  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // Slot to field: 1 infoLayout, 2 containerStart, 3 icon, 4 poster, 5 titleText, 6 directText,
    // 7 actorText, 8 typeText, 9 areaText, 10 yearText, 11 descText, 12 list, 13 containerEnd.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll, 1);
    sViewsWithIds.put(R.id.fl, 2);
    sViewsWithIds.put(R.id.iv_back_off, 3);
    sViewsWithIds.put(R.id.iv, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_direct, 6);
    sViewsWithIds.put(R.id.tv_actor, 7);
    sViewsWithIds.put(R.id.tv_type, 8);
    sViewsWithIds.put(R.id.tv_area, 9);
    sViewsWithIds.put(R.id.tv_year, 10);
    sViewsWithIds.put(R.id.tv_desc, 11);
    sViewsWithIds.put(R.id.rv, 12);
    sViewsWithIds.put(R.id.fl_ad, 13);
  }

  public VideoDetailContentBinding(DataBindingComponent bindingComponent, View root) {
    // Size 14 is slot 0 for the root plus the thirteen mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private VideoDetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, so the slot numbers jump; the first five are 2, 13,
    // 4, 3, 1.
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (FrameLayout) bindings[13], (RatioImageView) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[1], (RecyclerView) bindings[12], (TextView) bindings[7], (TextView) bindings[9], (StretchTextView) bindings[11], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[10]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    synchronized(this) {
        // Set to 1 before requestRebind so hasPendingBindings stays true until executeBindings
        // clears it.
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
