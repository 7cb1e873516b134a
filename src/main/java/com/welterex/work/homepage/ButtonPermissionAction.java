/*
 * Declares the request that loads the current user's button permissions.
 */
package com.welterex.work.homepage;

/**
 *@description:加载用户按钮权限
 */
public interface ButtonPermissionAction {

    void loadButtonPermissions();
}
