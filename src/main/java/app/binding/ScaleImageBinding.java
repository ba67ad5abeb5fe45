/*
 * Abstract binding that holds a container frame, an icon image and a ScaleView as public final
 * fields. ScaleImageItemBinding passes them from slots 1, 3 and 2 of its view map.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalvenor.implement.mvvm.view.widget.ScaleView;

public abstract class ScaleImageBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageView icon;

  public final ScaleView scaleView;

  public ScaleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon, ScaleView scaleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.scaleView = scaleView;
  }
}
