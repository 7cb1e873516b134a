/*
 * Display contract for map search results; it adds nothing to DataCallback.
 */
package com.welterex.work.management;

import com.welterex.work.data.model.PoiInfoListModel;
import com.welterex.work.base.DataCallback;

public interface PoiView extends DataCallback<PoiInfoListModel> {
}
