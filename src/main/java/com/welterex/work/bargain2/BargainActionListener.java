/*
 * Requests a bargain detail screen can make: the detail, its images, and either phone number.
 */
package com.welterex.work.bargain2;

import java.util.Map;

public interface BargainActionListener {
    void submitBargain(Map<String, Object> params);
    void loadImages(String code);
    void callStel(String bcode);
    void callBtel(String bcode);
}
