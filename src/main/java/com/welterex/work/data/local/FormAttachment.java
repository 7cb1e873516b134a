/*
 * Same shape as AttachmentSpec, but implements Serializable and is tagged with UrlOrFileKind. The
 * constructor used decides type, and only the matching url or file field is set; the other stays
 * null.
 */
package com.welterex.work.data.local;

import com.welterex.work.ui.view.widget.form.UrlOrFileKind;

import java.io.File;
import java.io.Serializable;

public class FormAttachment implements Serializable {
    private UrlOrFileKind type;
    private String id;
    private String url;
    private File file;

    public FormAttachment(String id, File file) {
        this.type = UrlOrFileKind.FILE;
        this.id = id;
        this.file = file;
    }

    public FormAttachment(String id, String url) {
        this.type = UrlOrFileKind.URL;
        this.id = id;
        this.url = url;
    }

    public UrlOrFileKind getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}
