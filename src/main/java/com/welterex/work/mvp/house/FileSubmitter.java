package com.welterex.work.mvp.house;

import java.io.File;
import java.util.List;

/**
 * Uploads a house's photos of one picture type: submitAttachments for the survey types that take
 * one photo each, submitFiles for the types that take many.
 */
public interface FileSubmitter {
    void submitAttachments(String houseId, String type, List<File> files);

    void submitFiles(String houseId, String type, List<File> files);
}
