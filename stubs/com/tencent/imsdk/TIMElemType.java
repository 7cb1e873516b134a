// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk 5.1.62), whose native libraries cannot load under
// Robolectric: only the members the app calls.
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, File, GroupTips, Face, Location, GroupSystem, SNSTips, ProfileTips, Video
}
