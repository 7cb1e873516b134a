package com.welterex.work.mvp.house;

import com.welterex.work.ui.view.widget.form.PicMultiForm;

/**
 * Deletes a stored house picture; the form and index come back to the view.
 */
public interface PicUploader {
    void uploadPic(PicMultiForm form, String id, int index);
}
