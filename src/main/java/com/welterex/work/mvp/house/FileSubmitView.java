package com.welterex.work.mvp.house;

import java.io.File;
import java.util.List;

/**
 * A photo upload page: gets the stored ids of the files it sent, in the same order.
 */
public interface FileSubmitView {
    void onFilesUploaded(List<String> ids, List<File> files);
}
