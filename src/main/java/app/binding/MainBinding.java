package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;
import com.melvitix.tool.widget.BottomNavigationBar;

public class MainBinding extends BottomNavBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // fl goes to slot 1 (container) and cbn to slot 2 (navBar). Slot 0 has no id entry and becomes
    // navLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl, 1);
    sViewsWithIds.put(R.id.cbn, 2);
  }

  public MainBinding(b.k.d_2 bindingComponent, View root) {
    // Three slots, indices 0 to 2.
    this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 3, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private MainBinding(b.k.d_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (BottomNavigationBar) bindings[2], (FrameLayout) bindings[1], (RelativeLayout) bindings[0]);
    this.navLayout.setTag(null);
    root.setTag(b.k.g.a.dataBinding, this);
    // Starts at 1, so e() is true until b() resets the flag to 0.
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
