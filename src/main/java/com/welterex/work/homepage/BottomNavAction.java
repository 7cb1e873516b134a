/*
 * Declares the request that makes the bottom navigation items available to the view.
 */
package com.welterex.work.homepage;

public interface BottomNavAction {
    /**
     * 显示首页底部的导航项目
     */
    void loadBottomNav();
}
