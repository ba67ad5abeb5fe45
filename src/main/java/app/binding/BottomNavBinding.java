/*
 * Abstract binding that holds three views of a bottom-navigation screen as public final fields,
 * each set once in the constructor. MainBinding supplies them from its mapped view array.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.BottomNavigationBar;

public abstract class BottomNavBinding extends ViewDataBinding {
  public final BottomNavigationBar navBar;

  public final FrameLayout container;

  public final RelativeLayout navLayout;

  /**
   * Forwards the first three arguments to ViewDataBinding and stores each view as passed.
   */
  public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationBar navBar, FrameLayout container, RelativeLayout navLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.container = container;
    this.navLayout = navLayout;
  }
}
