package app.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import b.l.d.a;
import b.l.d.q;
import b.l.d.v;
import b.l.d.z;

import java.util.List;

/**
 * Pager adapter over a fixed fragment list. Set dataChanged to have existing pages rebuilt from
 * the current list.
 */
public class TabPagerAdapter extends v {

    public List<Fragment> fragments;
    public String[] titles;

    public boolean dataChanged = false;
    public q fragmentManager;

    public TabPagerAdapter(q fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        fragmentManager = fm;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page, while POSITION_UNCHANGED
        // keeps them.
        return dataChanged ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is set, it needs at least getCount entries, or this throws.
        return titles == null ? null : titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 当列表数据改变后，通过这个方法生成新的Fragment实例
        if (dataChanged) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String tag = fragment.x;
            // When the manager hands back a fragment that is not the list entry, that fragment is
            // swapped for the list entry under the same tag.
            if (fragment != fragments.get(position)) {
                a ft = new a(fragmentManager);
                q attachedManager = fragment.r_2;
                if (attachedManager != null && attachedManager != ft.q_2) {
                    // This is checked before anything is queued, so nothing is run for a fragment
                    // owned by another manager.
                    throw new IllegalStateException("Cannot remove Fragment attached to a different FragmentManager. Fragment "
                            + fragment.toString() + " is already attached to a FragmentManager.");
                }
                ft.b(new z.a(3, fragment));
                fragment = fragments.get(position);
                ft.f(container.getId(), fragment, tag, 1);
                ft.b(new z.a(7, fragment));
                ft.d();
            }
            return fragment;
        } else {
            return super.instantiateItem(container, position);
        }
    }

    /**
     * The empty body keeps the superclass version of a from running for any page.
     */
    @Override
    public void a(ViewGroup container, int position, Object object) {
    }

}
