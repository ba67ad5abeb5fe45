/*
 * Switches which fragment from a list is visible in one container. It hides the current fragment
 * and shows or adds the target, so fragments that are switched away keep their views and state.
 * currentFragment records the visible fragment and decides what each call does.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentSwitcher {

    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public List<Fragment> fragments;
    public int containerId;

    public FragmentSwitcher(FragmentManager fragmentManager, List<Fragment> fragments, int containerId) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerId = containerId;
    }

    public void switchTo(int position) {
        // An index outside the list throws; a null entry makes the call do nothing.
        Fragment fragment = fragments.get(position);
        if (fragment != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            if (currentFragment == null) {
                currentFragment = fragment;
                ft.add(containerId, fragment, null);
                ft.commit();
            } else if (currentFragment != fragment) {
                ft.hide(currentFragment);
                currentFragment = fragment;
                // A fragment not yet added is added now; otherwise the existing instance is reused.
                if (!fragment.isAdded()) {
                    ft.add(containerId, fragment, null);
                    ft.commit();
                } else {
                    ft.show(fragment);
                    ft.commit();
                }
            }
        }
    }
}
