/*
 * Abstract binding for a video detail screen that holds thirteen views as public final fields.
 * These are two frame containers, a poster, an icon, an info layout, a list, six TextViews and a
 * StretchTextView description. VideoDetailContentBinding passes them after mapping its layout by
 * id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenor.implement.mvvm.view.widget.StretchTextView;
import com.melvitix.tool.widget.RatioImageView;

public abstract class VideoDetailBinding extends ViewDataBinding {
  public final FrameLayout containerStart;

  public final FrameLayout containerEnd;

  public final RatioImageView poster;

  public final ImageView icon;

  public final LinearLayout infoLayout;

  public final RecyclerView list;

  public final TextView actorText;

  public final TextView areaText;

  public final StretchTextView descText;

  public final TextView directText;

  public final TextView titleText;

  public final TextView typeText;

  public final TextView yearText;

  /**
   * The text parameters run in alphabetical order (actor, area, desc, direct, title, type, year).
   * Callers must match this order exactly, because swapping two adjacent TextViews still compiles.
   */
  public VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerStart, FrameLayout containerEnd, RatioImageView poster, ImageView icon,
      LinearLayout infoLayout, RecyclerView list, TextView actorText, TextView areaText,
      StretchTextView descText, TextView directText, TextView titleText, TextView typeText,
      TextView yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerStart = containerStart;
    this.containerEnd = containerEnd;
    this.poster = poster;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.list = list;
    this.actorText = actorText;
    this.areaText = areaText;
    this.descText = descText;
    this.directText = directText;
    this.titleText = titleText;
    this.typeText = typeText;
    this.yearText = yearText;
  }
}
