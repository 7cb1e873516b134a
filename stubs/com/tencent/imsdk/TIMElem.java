// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk 5.1.62), whose native libraries cannot load under
// Robolectric: only the members the app calls.
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
