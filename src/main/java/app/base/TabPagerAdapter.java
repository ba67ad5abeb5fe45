/*
 * Serves fragments from a caller-owned list, with optional titles, to a ViewPager. Setting
 * dataChanged makes getItemPosition report POSITION_NONE, so every page is rebuilt after
 * notifyDataSetChanged. instantiateItem then swaps in the list's current fragment under the old
 * tag. Nothing here clears the flag, so it stays in effect until the caller resets it.
 */
package app.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public String[] titles;

    public boolean dataChanged = false;
    public FragmentManager fragmentManager;

    public TabPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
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
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return dataChanged ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this index throws.
        return titles == null ? null : titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 当列表数据改变后，通过这个方法生成新的Fragment实例
        if (dataChanged) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String tag = fragment.getTag();
            // The superclass returns the fragment the FragmentManager already holds for this
            // position. If the list now has a different instance, the old one is removed and the
            // new one added in one transaction, committed allowing state loss.
            if (fragment != fragments.get(position)) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragment);
                fragment = fragments.get(position);
                ft.add(container.getId(), fragment, tag);
                ft.attach(fragment);
                ft.commitAllowingStateLoss();
            }
            return fragment;
        } else {
            return super.instantiateItem(container, position);
        }
    }

    /**
     * The empty body keeps the superclass version of destroyItem from running for any page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
