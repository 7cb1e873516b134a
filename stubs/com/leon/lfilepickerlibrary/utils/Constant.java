// Stand-in for LFilePicker (com.leon.lfilepickerlibrary.utils.Constant), not served by a registry.
package com.leon.lfilepickerlibrary.utils;

public class Constant {
    /** Result extra: the chosen files' paths as a string list. */
    public static String RESULT_INFO = "paths";
}
