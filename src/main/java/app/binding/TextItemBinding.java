package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class TextItemBinding extends TextBinding {
  public long mDirtyFlags = -1L;

  public TextItemBinding(b.k.d_2 bindingComponent, View root) {
    // Only slot 0 is read (count 1, no id map). It must be a TextView, because the cast runs
    // before text.setTag.
    super(bindingComponent, root, 0, (TextView) ViewDataBinding.h(bindingComponent, root, 1, null)[0]);
    this.text.setTag(null);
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
