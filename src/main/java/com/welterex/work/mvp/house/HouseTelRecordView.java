package com.welterex.work.mvp.house;

import com.welterex.work.base.DataCallback;
import com.welterex.work.data.model.HouseTelRecordModel;

/**
 * Shows pages of look-up and call records of a house's numbers.
 */
public interface HouseTelRecordView extends DataCallback<HouseTelRecordModel> {
}
