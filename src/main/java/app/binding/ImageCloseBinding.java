package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;

public class ImageCloseBinding extends DragActionBindingBase {
    /**
     * Slot 0 of the bindings array is the root ConstraintLayout; iv and iv_close take slots 1 and
     * 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.iv, 1);
        VIEW_IDS.put(R.id.iv_close, 2);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public ImageCloseBinding(b.k.d_2 bindingComponent, View view) {
        // Size 3 covers the root plus the two mapped views.
        this(bindingComponent, view, ViewDataBinding.h(bindingComponent, view, 3, VIEW_IDS));
    }

    private ImageCloseBinding(b.k.d_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(b.k.g.a.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        j();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
            return;
        }
    }

    /**
     * True while any bit of dirtyFlags is set; b() is the only method here that sets it back to 0.
     */
    @Override
    public boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) return true;
            return false;
        }
    }
}
