package com.http.apibean;

/**
 * The video that the home screen's last-watched bar offers.
 */
public class LastWatchVideo {
    private final int vodId;
    private final String title;

    public LastWatchVideo(int vodId, String title) {
        this.vodId = vodId;
        this.title = title;
    }

    public int getVodId() {
        return vodId;
    }

    public String getTitle() {
        return title;
    }
}
