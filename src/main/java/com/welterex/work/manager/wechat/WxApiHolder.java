/*
 * Creates one IWXAPI on the first request, registers the app id on it, and returns that same
 * instance for every later call.
 */
package com.welterex.work.manager.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxApiHolder {

    private static IWXAPI wxApi;

    public static IWXAPI getWxApi(Context context) {
        // Only the first caller's context is used; later contexts are ignored.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            wxApi.registerApp("YOUR_WX_APP_ID");
        }
        return wxApi;
    }

}
