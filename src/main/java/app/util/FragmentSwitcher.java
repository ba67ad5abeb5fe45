package app.util;

import androidx.fragment.app.Fragment;

import b.l.d.a;
import b.l.d.q;
import b.l.d.z;

import java.util.List;

/**
 * Switches which fragment of the list is shown in containerId, reusing fragments the manager
 * already holds.
 */
public class FragmentSwitcher {

    public q fragmentManager;
    public Fragment currentFragment;
    public List<Fragment> fragments;
    public int containerId;

    public FragmentSwitcher(q fragmentManager, List<Fragment> fragments, int containerId) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerId = containerId;
    }

    public void switchTo(int position) {
        // position must be in range. A null entry, or the fragment already current, makes this a
        // no-op.
        Fragment fragment = fragments.get(position);
        if (fragment != null) {
            a ft = new a(fragmentManager);
            ft.f = 4099;
            // The first call only adds the fragment, since there is nothing yet to take away.
            if (currentFragment == null) {
                currentFragment = fragment;
                ft.f(containerId, fragment, null, 1);
                ft.c();
            } else if (currentFragment != fragment) {
                q currentManager = currentFragment.r_2;
                // This is thrown before any commit, so a current fragment owned by another manager
                // leaves the screen as it was.
                if (currentManager != null && currentManager != ft.q_2) {
                    throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                            + currentFragment.toString() + " is already attached to a FragmentManager.");
                }
                ft.b(new z.a(4, currentFragment));
                currentFragment = fragment;
                // A fragment for which x() is false is added now; otherwise the existing instance
                // is reused.
                if (!fragment.x()) {
                    ft.f(containerId, fragment, null, 1);
                    ft.c();
                } else {
                    q targetManager = fragment.r_2;
                    if (targetManager != null && targetManager != ft.q_2) {
                        throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                                + fragment.toString() + " is already attached to a FragmentManager.");
                    }
                    ft.b(new z.a(5, fragment));
                    ft.c();
                }
            }
        }
    }
}
