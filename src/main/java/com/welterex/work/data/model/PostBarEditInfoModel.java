package com.welterex.work.data.model;

/**
 * A post as the edit screen loads it (api/Bbs/bbs/EditInfo): the section, title, text, reward,
 * picture urls (comma separated) and the video link.
 */
public class PostBarEditInfoModel {
    private String id;
    private String section_id;
    private String title;
    private String contents;
    private String reward_integral;
    private String img_file_ids;
    private String video_url;

    public String getId() {
        return id;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getReward_integral() {
        return reward_integral;
    }

    public String getImg_file_ids() {
        return img_file_ids;
    }

    public String getVideo_url() {
        return video_url;
    }
}
