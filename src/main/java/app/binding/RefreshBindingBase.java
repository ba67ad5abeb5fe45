/*
 * Holds a RecyclerView and the refresh layout around it, set once by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The list comes before the refresh layout, whatever their slot numbers.
     */
    public RefreshBindingBase(Object obj, View view, int i, RecyclerView rvBase, SmartRefreshLayout refreshLayout) {
        super(obj, view, i);
        this.recyclerView = rvBase;
        this.refreshLayout = refreshLayout;
    }
}
