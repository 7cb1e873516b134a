/*
 * Describes an attachment that is either a local file or a remote URL. The constructor used sets
 * type, which tells callers whether url or file holds the value; the other field stays null.
 */
package com.welterex.work.data.local;

import com.welterex.work.ui.view.widget.form.UrlOrFileType;

import java.io.File;

public class AttachmentSpec {

    private UrlOrFileType type;
    private String id;
    private String url;
    private File file;

    public AttachmentSpec(String id, File file) {
        this.type = UrlOrFileType.FILE;
        this.id = id;
        this.file = file;
    }

    public AttachmentSpec(String id, String url) {
        this.type = UrlOrFileType.URL;
        this.id = id;
        this.url = url;
    }

    public UrlOrFileType getType() {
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
