// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk 5.1.62), whose native libraries cannot load under
// Robolectric: only the members the app calls.
package com.tencent.imsdk;

public class TIMSdkConfig {
    final int sdkAppId;
    String accountType;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public TIMSdkConfig setAccoutType(String accountType) {
        this.accountType = accountType;
        return this;
    }
}
