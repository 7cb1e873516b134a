package com.welterex.work.mvp.house;

import com.welterex.work.data.model.MobileUpSavaImg;

/**
 * Saves uploaded photos, by type, to a house.
 */
public interface ImageSaver {
    void saveImage(MobileUpSavaImg images);
}
