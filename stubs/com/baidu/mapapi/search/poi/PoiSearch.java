// Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which needs native code and Baidu servers: it
// searches the small POI file stubs/baidu_pois.csv. Only the members the app calls.
// searchNearby pages the matching POIs (nearest first) and reports on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || option.keyword == null || listener == null) {
            return false;
        }
        final PoiResult result = new PoiResult();
        List<PoiInfo> all = PoiData.near(option.location, option.radius, option.keyword);
        int capacity = Math.max(1, option.pageCapacity);
        int from = Math.max(0, option.pageNum) * capacity;
        result.totalPoiNum = all.size();
        result.totalPageNum = (all.size() + capacity - 1) / capacity;
        if (from < all.size()) {
            result.pois.addAll(all.subList(from, Math.min(all.size(), from + capacity)));
        }
        result.error = result.pois.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        final OnGetPoiSearchResultListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
