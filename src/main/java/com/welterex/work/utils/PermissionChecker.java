/*
 * Keeps the button permissions supplied at runtime in a static list and answers whether a menu
 * code and business name pair is granted. Until setButtonPermissions is called, every check
 * returns false.
 */
package com.welterex.work.utils;

import com.welterex.work.data.model.ButtonPermissionModel;

import java.util.List;

public class PermissionChecker {
    private static List<ButtonPermissionModel> buttonPermissions;

    public static void setButtonPermissions(List<ButtonPermissionModel> buttonPermissions) {
        PermissionChecker.buttonPermissions = buttonPermissions;
    }

    /**
     * Menu codes match ignoring case, business names only exactly; any null argument returns
     * false.
     */
    public static boolean hasButtonPermission(String menuCode, String businessName) {
        if (buttonPermissions != null && menuCode != null && businessName != null) {
            for (ButtonPermissionModel buttonPermission : buttonPermissions) {
                if (menuCode.toLowerCase().equals(buttonPermission.getMenu_code().toLowerCase())
                        && businessName.equals(buttonPermission.getBusiness_name())) {
                    return true;
                }
            }
        }
        return false;
    }
}
