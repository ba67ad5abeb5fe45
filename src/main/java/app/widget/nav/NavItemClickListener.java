/*
 * Ties a click on one bottom navigation item to selecting that item's tab, by passing the item's
 * index to the bar's selectTab.
 */
package app.widget.nav;

import android.view.View;

import com.melvitix.tool.widget.BottomNavigationBar;

public class NavItemClickListener implements View.OnClickListener {

    public final BottomNavigationBar navigationBar;

    public final BottomNavigationBar.NavItem item;

    public NavItemClickListener(BottomNavigationBar navigationBar, BottomNavigationBar.NavItem item) {
        this.navigationBar = navigationBar;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        navigationBar.selectTab(item.index);
    }
}
