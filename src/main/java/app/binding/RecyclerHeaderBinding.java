/*
 * Abstract binding that holds a container frame, an icon, a list, a position text and a title as
 * public final fields. DetailBinding passes them after mapping its layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageView icon;

  public final RecyclerView list;

  public final TextView positionText;

  public final TextView title;

  /**
   * The two TextView parameters sit next to each other, so swapping positionText and title at a
   * call site still compiles.
   */
  public RecyclerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon, RecyclerView list, TextView positionText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.list = list;
    this.positionText = positionText;
    this.title = title;
  }
}
