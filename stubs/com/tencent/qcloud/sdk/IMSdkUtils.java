// Stand-in for com.tencent.qcloud.sdk.IMSdkUtils, the helper of Tencent's IM demo (no package serves it):
// starts the IM SDK with the app id and account type the login returned.
package com.tencent.qcloud.sdk;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

public class IMSdkUtils {
    public static void initImSdk(Context context, int sdkAppId, String accountType) {
        TIMManager.getInstance().init(context, new TIMSdkConfig(sdkAppId).setAccoutType(accountType));
    }
}
