// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk 5.1.62), whose native libraries cannot load under
// Robolectric: only the members the app calls.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true when the message was consumed and later listeners need not see it. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
