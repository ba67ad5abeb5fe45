/*
 * Abstract binding that exposes a card, a frame container, a ratio image and a title text as
 * public final fields. CardTitleBinding supplies the four views after mapping its layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.melvitix.tool.widget.RatioImageView;

public abstract class CardItemBinding extends ViewDataBinding {
  public final CardView card;

  public final FrameLayout container;

  public final RatioImageView image;

  public final TextView title;

  /**
   * Nothing is checked here: each field holds whatever view the subclass passed.
   */
  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, FrameLayout container, RatioImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.image = image;
    this.title = title;
  }
}
