/*
 * Runs nearby point searches and reverse geocoding through the map SDK and turns each hit into
 * PoiInfoListModel rows for a PoiView. Both nearby searches share searchNearby, differ only by
 * keyword, and deliver their result asynchronously to this object's onGetPoiResult. Reverse
 * geocoding uses its own anonymous listener. Every request creates a fresh PoiSearch or GeoCoder,
 * so no search state survives between calls. Results arrive as one PoiInfoListModel whose data
 * list holds further PoiInfoListModel instances, one per hit.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.PoiInfoListModel;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PoiSearchPresenter implements PoiSearchContract, OnGetPoiSearchResultListener {

    private PoiView view;

    public PoiSearchPresenter(PoiView view) {
        this.view = view;
    }

    @Override
    public void searchBuilding(LatLng center, Map<String, Object> map) {
        // pageIndex and pageSize must be stored as Integer. The cast unboxes them, so a missing
        // key throws NullPointerException, and a Long or a String throws ClassCastException.
        searchNearby(center, "楼盘", (int) map.get("pageIndex"), (int) map.get("pageSize"));
    }

    @Override
    public void searchCommunity(LatLng center, Map<String, Object> map) {
        // Same as searchBuilding except for the keyword.
        searchNearby(center, "小区", (int) map.get("pageIndex"), (int) map.get("pageSize"));
    }

    private void searchNearby(LatLng center, String keyword, int pageIndex, int pageSize) {
        // A new search object per call, with this presenter as its listener, so the result comes
        // back to onGetPoiResult.
        PoiSearch mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.keyword(keyword);
        option.location(center);
        // The radius is fixed at 300 whatever the caller passes; only the keyword, centre and
        // paging vary.
        option.radius(300);
        // pageIndex is passed as pageNum exactly as given, with no offset.
        option.pageNum(pageIndex);
        option.pageCapacity(pageSize);
        mPoiSearch.searchNearby(option);
    }


    @Override
    public void onGetPoiResult(PoiResult result) {
        // Null and not-found results become a data error. Any other code besides NO_ERROR matches
        // neither branch, and the view receives no call.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            view.showDataError("未找到结果");
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            PoiInfoListModel model = new PoiInfoListModel();
            List<PoiInfoListModel> data = new ArrayList<>();
            // Each hit is reduced to its name, address, latitude and longitude.
            for (PoiInfo info : result.getAllPoi()) {
                data.add(new PoiInfoListModel(info.name, info.address,
                        info.location.latitude, info.location.longitude));
            }
            model.setData(data);
            // Totals come from the SDK result, not from the size of this page.
            model.setTotalPage(result.getTotalPageNum());
            model.setTotal(result.getTotalPoiNum());
            view.showData(model);
        }
    }

    /**
     * Left empty: searchNearby is the only PoiSearch request issued in this class.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void reverseGeocode(LatLng latLng) {
        // A new GeoCoder per call. The listener is registered before reverseGeoCode is issued at
        // the end, so the reply reaches it.
        GeoCoder geoCoder = GeoCoder.newInstance();
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(latLng);
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // Unlike the nearby search, every code other than NO_ERROR is reported to the
                // view.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    view.showDataError("未找到结果");
                    return;
                }
                PoiInfoListModel model = new PoiInfoListModel();
                List<PoiInfoListModel> data = new ArrayList<>();
                for (PoiInfo info : result.getPoiList()) {
                    data.add(new PoiInfoListModel(info.name, info.address,
                            info.location.latitude, info.location.longitude));
                }
                model.setData(data);
                // The reverse-geocode list is not paged, so the totals are fixed: 1 page, and a
                // total equal to the row count; eight hits give a total of 8.
                model.setTotalPage(1);
                model.setTotal(data.size());
                view.showData(model);
            }
        });
        geoCoder.reverseGeoCode(option);
    }
}
