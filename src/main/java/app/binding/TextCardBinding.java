package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;

public class TextCardBinding extends TextOnlyBinding {
  public static final SparseIntArray sViewsWithIds;

  public final CardView mboundView0;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // tv goes to slot 1, the text field. Slot 0 is the CardView kept in mboundView0.
    sViewsWithIds.put(R.id.tv, 1);
  }

  public TextCardBinding(b.k.d_2 bindingComponent, View root) {
    // Two slots, indices 0 and 1.
    this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 2, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private TextCardBinding(b.k.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(b.k.g.a.dataBinding, this);
    // Starts dirty, so e() is true until the first b() call.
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
