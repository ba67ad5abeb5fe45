/*
 * Keeps the home screen's views as final fields so fragments can reach them through this abstract
 * type. The single constructor is the only place these fields are set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvenor.implement.mvvm.view.widget.DragFloatActionView;

/**
 * Main screen views. The constructor takes ad1 before ad2, while TvHomeImplBinding maps ad1 to slot 7
 * and ad2 to slot 5, so every cast must be matched by id rather than by slot order.
 */
public abstract class TvHomeBinding extends ViewDataBinding {

    public final FrameLayout ad1Container;
    public final FrameLayout ad2Container;
    public final DragFloatActionView floatActionView;
    public final FrameLayout flContainer;
    public final FrameLayout flSearchContainer;
    public final ImageView iconImage;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Every view argument is stored as given, with no null check. obj and i pass through unchanged
     * to ViewDataBinding as the binding component and the local field count.
     */
    public TvHomeBinding(Object obj, View view, int i, FrameLayout ad1Container, FrameLayout ad2Container, DragFloatActionView dfav, FrameLayout flContainer, FrameLayout flSearchContainer, ImageView iconImage, TabLayout tl, ViewPager vp) {
        super(obj, view, i);
        this.ad1Container = ad1Container;
        this.ad2Container = ad2Container;
        this.floatActionView = dfav;
        this.flContainer = flContainer;
        this.flSearchContainer = flSearchContainer;
        this.iconImage = iconImage;
        this.tabLayout = tl;
        this.viewPager = vp;
    }
}
