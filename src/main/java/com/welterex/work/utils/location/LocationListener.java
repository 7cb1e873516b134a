/*
 * Receives location fixes from LocationManager, or an SDK error code with a string resource that
 * describes it.
 */
package com.welterex.work.utils.location;

import android.support.annotation.StringRes;

import com.baidu.location.BDLocation;

public interface LocationListener {

    void onLocation(BDLocation location);

    void onError(int errorCode, @StringRes int messageId);
}
