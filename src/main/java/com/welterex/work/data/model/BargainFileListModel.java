/*
 * Holds a single image path string, readable only through its getter.
 */
package com.welterex.work.data.model;

public class BargainFileListModel {

    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
