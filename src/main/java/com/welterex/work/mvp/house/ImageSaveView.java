package com.welterex.work.mvp.house;

import com.welterex.work.data.model.MobileUpSavaImg;

/**
 * A photo upload page: told when the uploaded photos are saved to the house.
 */
public interface ImageSaveView {
    void onImageSaved(MobileUpSavaImg saved);
}
