package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.R;

public class ImageFrameBinding extends ImageViewBindingBase {
    /**
     * Only R.id.iv is mapped, to slot 1. Slot 0 is read separately as the FrameLayout.
     */
    public static final SparseIntArray viewIdMap;

    public final FrameLayout frameLayout;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.iv, 1);
    }

    public ImageFrameBinding(b.k.d_2 bindingComponent, View root) {
        // 2 covers slot 0 and slot 1.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 2, viewIdMap));
    }

    private ImageFrameBinding(b.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        this.frameLayout = ((FrameLayout) bindings[0]);
        this.frameLayout.setTag(null);
        root.setTag(b.k.g.a.dataBinding, this);
        // Leaves exactly one flag set, so e() reports true until b() runs.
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
