package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;
import com.melvitix.tool.widget.RatioImageView;

public class CardTitleBinding extends CardItemBinding {
  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // Slot to field: 1 container (fl), 2 card (cv), 3 image (iv), 4 title (tv). Slot 0 is the
    // ConstraintLayout in mboundView0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl, 1);
    sViewsWithIds.put(R.id.cv, 2);
    sViewsWithIds.put(R.id.iv, 3);
    sViewsWithIds.put(R.id.tv, 4);
  }

  public CardTitleBinding(b.k.d_2 bindingComponent, View root) {
    // Five slots, one past the highest mapped index of 4.
    this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 5, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private CardTitleBinding(b.k.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[2], (FrameLayout) bindings[1], (RatioImageView) bindings[3], (TextView) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(b.k.g.a.dataBinding, this);
    // The flag is set to 1 before j(). e() stays true until b() zeroes it.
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
