// Stand-in for PhotoPicker (me.iwf.photopicker, com.github.donglua), not served by a registry: the builder
// opens PhotoPickerActivity, which lets the system picker choose the images and returns their file paths
// under KEY_SELECTED_PHOTOS. Only the members the app calls.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;
        private boolean showCamera = true;
        private boolean previewEnabled = true;

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        /** The system picker offers the camera apps itself; kept for the call. */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        /** The system picker has no preview switch; kept for the call. */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            this.previewEnabled = previewEnabled;
            return this;
        }

        private Intent intent(Context context) {
            return new Intent(context, PhotoPickerActivity.class).putExtra(EXTRA_MAX_COUNT, photoCount);
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Context context, Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(context), requestCode);
        }
    }
}
