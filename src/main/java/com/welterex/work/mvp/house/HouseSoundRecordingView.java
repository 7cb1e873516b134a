package com.welterex.work.mvp.house;

import com.welterex.work.base.DataCallback;
import com.welterex.work.data.model.HouseSoundRecordingModel;

/**
 * Shows pages of a house's call recordings (a detail tab, or the picker for a follow-up).
 */
public interface HouseSoundRecordingView extends DataCallback<HouseSoundRecordingModel> {
}
