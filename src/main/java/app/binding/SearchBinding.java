/*
 * Abstract binding for a search screen. It holds the input field, a container frame, search and
 * clear icons, a list, a refresh layout and a cancel text as public final fields.
 * SearchResultBinding passes them after mapping its layout by id.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchBinding extends ViewDataBinding {
  public final EditText input;

  public final FrameLayout container;

  public final ImageView searchIcon;

  public final ImageView clearIcon;

  public final RecyclerView list;

  public final SmartRefreshLayout refreshLayout;

  public final TextView cancelText;

  /**
   * The two ImageView parameters are adjacent, searchIcon before clearIcon, and their order
   * decides which view each field holds.
   */
  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, FrameLayout container, ImageView searchIcon, ImageView clearIcon,
      RecyclerView list, SmartRefreshLayout refreshLayout, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.container = container;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.cancelText = cancelText;
  }
}
