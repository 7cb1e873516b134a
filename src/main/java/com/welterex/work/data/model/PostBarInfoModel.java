/*
 * Read-only record of one post-bar post: title, contents, author name, creation time as text, a
 * reward integral and media references as a file path, image file ids and a video URL. No setters
 * are declared, so nothing here writes the fields.
 */
package com.welterex.work.data.model;

public class PostBarInfoModel {

    private String contents;
    private String create_time;
    private String file_path;
    private String img_file_ids;
    private int reward_integral;
    private String title;
    private String userName;
    private String video_url;

    public String getContents() {
        return contents;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getImg_file_ids() {
        return img_file_ids;
    }

    public int getReward_integral() {
        return reward_integral;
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
