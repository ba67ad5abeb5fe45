package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameItemBinding extends FrameBinding {
  public long mDirtyFlags = -1L;

  public FrameItemBinding(b.k.d_2 bindingComponent, View root) {
    // Count is 1 with no id map, so only slot 0 is read. It must be a FrameLayout, or the cast
    // throws ClassCastException.
    super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.h(bindingComponent, root, 1, null)[0]);
    this.container.setTag(null);
    root.setTag(b.k.g.a.dataBinding, this);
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
