/*
 * Abstract binding that holds a RecyclerView list and a TextView text, both set once in the
 * constructor. ListTextHeaderBinding supplies them from its mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTextBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final TextView text;

  public ListTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.text = text;
  }
}
