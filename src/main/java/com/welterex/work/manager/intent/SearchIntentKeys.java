/*
 * Holds one Intent extra key string for bargain search data.
 */
package com.welterex.work.manager.intent;

/**
 * Intent 传递数据的key
 */
public final class SearchIntentKeys {

    public static String searchBargainExtra = "fsx.intent.extra.SEARCH_BARGAIN";

}
