/*
 * Builds a fixed list of five bottom navigation items once, in the constructor. It then hands that
 * same list to the view each time loadBottomNav is called. No network or callback is involved, so
 * the view gets the items synchronously.
 */
package com.welterex.work.homepage;

import com.welterex.work.R;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import java.util.ArrayList;
import java.util.List;

public final class BottomNavPresenter implements BottomNavAction {
    private List<AHBottomNavigationItem> items;
    private BottomNavView view;

    public BottomNavPresenter(BottomNavView view) {
        this.view = view;
        // The items are built before any call to loadBottomNav, so the view never receives a null
        // list.
        initItems();
    }

    private void initItems() {
        items = new ArrayList<>();
        // List order is the order in which the view receives the items: the homepage item first
        // and the more item last.
        items.add(new AHBottomNavigationItem(R.string.title_homepage, R.drawable.ic_home_page, 0));
        items.add(new AHBottomNavigationItem(R.string.title_house_list, R.drawable.ic_house_res, 0));
        items.add(new AHBottomNavigationItem(R.string.title_customer_list, R.drawable.ic_customer_main, 0));
        items.add(new AHBottomNavigationItem(R.string.title_mine, R.drawable.ic_me, 0));
        items.add(new AHBottomNavigationItem(R.string.title_more, R.drawable.ic_more, 0));
    }

    @Override
    public void loadBottomNav() {
        // The same list instance is passed on every call, so changes a view makes to it carry over
        // to later calls.
        view.showBottomNav(items);
    }
}
