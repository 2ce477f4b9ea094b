/*
 * Models one downloaded video as a Serializable record, so it can travel as an Intent or Bundle
 * extra. Its fields are private with getters only, so nothing in this class sets them. It keeps
 * the remote source and the local copy as separate URLs, alongside the cover, names, type,
 * position and total.
 */
package com.other.xgltable;

import java.io.Serializable;

/**
 * A downloaded video: orginal_url is the source that the P2P server streams, url the local copy.
 */
public class XgloVideoDownloadEntity implements Serializable {
    private int id;
    private String name;
    private String complete_name;
    private String coverUrl;
    private String url;
    private String orginal_url;
    private int videoType;
    private int video_position;
    private int total;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getComplete_name() {
        return complete_name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getOrginal_url() {
        return orginal_url;
    }

    public int getVideoType() {
        return videoType;
    }

    public int getVideo_position() {
        return video_position;
    }

    public int getTotal() {
        return total;
    }
}
