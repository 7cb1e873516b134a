/*
 * One entry of a paged list of follow-up records, typed as BaseListPageModel of itself. The
 * server-side fields are read-only and null until filled.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class HouseKeepUpModel extends BaseListPageModel<HouseKeepUpModel> {

    private String contents;
    private String create_date;
    private String em_name;
    private String file_path;
    private String follow_type;
    private String house_code;
    private String id;
    /**
     * The only mutable field: it starts false and changes only through setPlay, so a list can keep
     * per-item state next to the read-only data.
     */
    private boolean play;

    public String getContents() {
        return contents;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getEm_name() {
        return em_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getFollow_type() {
        return follow_type;
    }

    public String getHouse_code() {
        return house_code;
    }

    public String getId() {
        return id;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
