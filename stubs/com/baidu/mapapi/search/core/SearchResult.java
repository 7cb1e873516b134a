// Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which needs native code and Baidu servers: it
// searches the small POI file stubs/baidu_pois.csv. Only the members the app calls.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, SEARCH_OPTION_ERROR, NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
