/*
 * Declares the two attendance requests: one with the token alone and one with the token plus
 * position and place name.
 */
package com.welterex.work.login;

/**
 * @description:更新当前位置信息
 */
public interface LocationUpdater {
    void loadByToken(String token);

    void updateLocation(String token, double longitude, double latitude, String locationName);
}
