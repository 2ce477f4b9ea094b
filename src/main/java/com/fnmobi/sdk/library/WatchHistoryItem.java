/*
 * Holds one watch record as a plain bean that WatchHistoryManager stores as JSON through Gson's
 * field names, so renaming a field drops it from records already saved. episodeName, videoType,
 * url, episode and total have setters only.
 */
package com.fnmobi.sdk.library;

/**
 * One watched video; positions and durations are in milliseconds.
 */
public class WatchHistoryItem {
    /**
     * vodId identifies the record, and WatchHistoryManager keeps at most one record per value.
     */
    private int vodId;
    private String title;
    private String pic;
    private String episodeName;
    private int videoType;
    private String url;
    /**
     * getHistoryList sorts by this value, largest first.
     */
    private long watchTime;
    private int episode;
    private long position;
    private long duration;
    private int total;

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setEpisodeName(String episodeName) {
        this.episodeName = episodeName;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
