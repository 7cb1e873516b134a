/*
 * Fixed arrays of Android permission names. A screen can pass one whole group to a single runtime
 * permission request.
 */
package com.welterex.mylibraries.datepicker;

import android.Manifest;

/**
 * Permission groups the screens ask for together.
 */
public class PermissionConstants {

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Storage read and write go with phone state, so all three are asked for in one request.
     */
    public static final String[] STORAGE_PHONE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    public static final String[] CONTACTS = {
            Manifest.permission.READ_CONTACTS
    };
}
