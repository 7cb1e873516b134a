/*
 * Row of the post-bar list that is also the page carrying the rows: the inherited data list holds
 * PostBarListModel items, each with an id, title, section, author, reply count and media
 * references.
 */
package com.welterex.work.data.model;

import com.welterex.work.data.model.base.BaseListPageModel;

public class PostBarListModel extends BaseListPageModel<PostBarListModel> {

    /**
     * The reply count is kept as text, so any arithmetic or comparison on it needs parsing first.
     */
    private String countReply;
    private String create_time;
    /**
     * del and section_type are ints that read 0 when the server leaves them out.
     */
    private int del;
    private String file_path;
    private String id;
    private String img_file_ids;
    private String name;
    private int reward_integral;
    private int section_type;
    private String title;
    private String userName;
    private String video_url;

    public String getCountReply() {
        return countReply;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDel() {
        return del;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getId() {
        return id;
    }

    public String getImg_file_ids() {
        return img_file_ids;
    }

    public String getName() {
        return name;
    }

    public int getReward_integral() {
        return reward_integral;
    }

    public int getSection_type() {
        return section_type;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getVideo_url() {
        return video_url;
    }
}
