package com.welterex.work.mvp.house;

import com.welterex.work.ui.view.widget.form.PicMultiForm;

/**
 * A picture row or viewer: told when the picture at the index is deleted on the server.
 */
public interface PicView {
    void onPicUploaded(PicMultiForm form, int index);
}
