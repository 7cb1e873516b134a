// Stand-in for LFilePicker (com.leon.lfilepickerlibrary.LFilePicker), not served by a registry: the builder
// opens LFilePickerActivity, which lets the system picker choose the files and returns their paths under
// Constant.RESULT_INFO. Only the members the app calls.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {
    private Activity activity;
    private int requestCode;
    private boolean multiMode = true;
    private String[] fileFilter;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withMutilyMode(boolean multiMode) {
        this.multiMode = multiMode;
        return this;
    }

    /** File name endings to accept, such as ".mp3" or "amr". */
    public LFilePicker withFileFilter(String[] fileFilter) {
        this.fileFilter = fileFilter;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, LFilePickerActivity.class)
                .putExtra(LFilePickerActivity.EXTRA_MULTI, multiMode)
                .putExtra(LFilePickerActivity.EXTRA_FILTER, fileFilter);
        activity.startActivityForResult(intent, requestCode);
    }
}
