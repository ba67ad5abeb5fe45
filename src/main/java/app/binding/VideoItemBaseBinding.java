/*
 * Holds a search row's views as final fields set once in the constructor. Because card is the same
 * object as rootLayout, code may reach the row through either field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Search result row (item_tv_search). The row root is also its tap target, card.
 */
public abstract class VideoItemBaseBinding extends ViewDataBinding {
    public final ImageView image;
    public final LinearLayout rootLayout;
    public final TextView actor;
    public final TextView area;
    public final TextView desc;
    public final TextView director;
    public final TextView title;
    public final TextView type;
    public final TextView year;
    public final View card;

    /**
     * Arguments are stored in the order given, with no null checks; bindingComponent, root and
     * localFieldCount go unchanged to ViewDataBinding.
     */
    public VideoItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView image,
                                LinearLayout rootLayout, TextView actor, TextView area, TextView desc,
                                TextView director, TextView title, TextView type, TextView year) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.rootLayout = rootLayout;
        this.actor = actor;
        this.area = area;
        this.desc = desc;
        this.director = director;
        this.title = title;
        this.type = type;
        this.year = year;
        // card is typed as View, so only View methods are reachable through it.
        this.card = rootLayout;
    }
}
