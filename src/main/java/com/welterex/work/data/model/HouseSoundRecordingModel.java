/*
 * Paged-list item with two read-only String fields, a and phoneID, each null until filled.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class HouseSoundRecordingModel extends BaseListPageModel<HouseSoundRecordingModel> {

    private String a;
    private String phoneID;

    public String getA() {
        return a;
    }

    public String getPhoneID() {
        return phoneID;
    }
}
