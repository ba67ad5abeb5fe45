/*
 * Pages a fixed list of ready-made views, using each view itself as its page's key object.
 * instantiateItem adds the view and returns it, isViewFromObject compares by identity, and
 * destroyItem removes the view at that position from the container.
 */
package app.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class PagerViewAdapter extends PagerAdapter {

    public List<View> views;

    public PagerViewAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View item = views.get(position);
        container.addView(item);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
