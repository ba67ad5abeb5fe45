/*
 * Abstract binding that holds a container frame, an icon, a LinearLayout in the field named root,
 * a title text and a WebView. All are public final and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageView icon;

  /**
   * Holds whatever LinearLayout the subclass passes; it is a separate field from the View that
   * getRoot() returns.
   */
  public final LinearLayout root;

  public final TextView title;

  public final WebView web;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView icon, LinearLayout root, TextView title, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.root = root;
    this.title = title;
    this.web = web;
  }
}
