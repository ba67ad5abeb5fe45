package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameBinding2 extends FrameBindingBase {

    public long dirtyFlags;

    public FrameBinding2(b.k.d_2 bindingComponent, View root) {
        // There is no id map. Only slot 0 is read, as the FrameLayout, so the size passed is 1.
        super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.h(bindingComponent, root, 1, null)[0]);
        this.dirtyFlags = -1L;
        this.frameLayout.setTag(null);
        root.setTag(b.k.g.a.dataBinding, this);
        // Leaves one flag set, so e() returns true until b() clears it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        j();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
