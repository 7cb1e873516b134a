/*
 * Contract through which the presenter delivers the bottom navigation item list for display.
 */
package com.welterex.work.homepage;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import java.util.List;

public interface BottomNavView {
    /**
     * 显示首页底部的导航项目
     * @param items
     */
    void showBottomNav(List<AHBottomNavigationItem> items);
}
