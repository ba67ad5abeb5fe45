/*
 * Holds the filter screen's views as final fields, each set once from a constructor argument, so
 * callers can work with this abstract type instead of its subclass. Subclasses find the views and
 * pass them in; this class keeps no binding state of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Constructor order is the contract subclasses must follow: app bar, content layout, search container,
 * image, lists one to six, refresh layout, then title. The six lists share one type, so a
 * misordered cast still compiles.
 */
public abstract class TvFilterBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final FrameLayout contentLayout;
    public final FrameLayout flSearchContainer;
    public final ImageView imageView;
    public final RecyclerView listOne;
    public final RecyclerView listTwo;
    public final RecyclerView listThree;
    public final RecyclerView listFour;
    public final RecyclerView listFive;
    public final RecyclerView listSix;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleView;

    /**
     * obj and i go straight to ViewDataBinding as the binding component and the count of observed
     * local fields. The twelve views follow in the order the fields are declared, and each is
     * stored as given with no null check.
     */
    public TvFilterBinding(Object obj, View view, int i, AppBarLayout appBar, FrameLayout contentLayout, FrameLayout flSearchContainer, ImageView imageView, RecyclerView listOne, RecyclerView listTwo, RecyclerView listThree, RecyclerView listFour, RecyclerView listFive, RecyclerView listSix, SmartRefreshLayout refreshLayout, TextView titleView) {
        super(obj, view, i);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.flSearchContainer = flSearchContainer;
        this.imageView = imageView;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.listFour = listFour;
        this.listFive = listFive;
        this.listSix = listSix;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }
}
