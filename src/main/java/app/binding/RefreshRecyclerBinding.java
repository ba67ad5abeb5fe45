/*
 * Abstract binding that holds a RecyclerView list and a SmartRefreshLayout, both set once in the
 * constructor. RefreshRecyclerImplBinding passes its layout's root view as refreshLayout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final SmartRefreshLayout refreshLayout;

  public RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
  }
}
