package com.telvavex.hbb.domain.classmoment.requestentity;

import java.io.Serializable;

/**
 * The video of a moment. While a moment waits to be sent, the local file paths and the bytes
 * already uploaded are kept here (in the cached request JSON), so a resend can pick up where it
 * stopped. Once on the server, cover_url and video_url hold the remote addresses and the local
 * paths are cleared.
 */
public class VideoEntity implements Serializable {

    private String cover_url;
    private String video_url;
    private String url;
    private int video_width;
    private int video_height;

    private String localCoverUrl;
    private String localVideoUrl;
    /**
     * Bytes of the cover and of the video sent before the last failure; null when nothing was sent.
     */
    private Long coverProgress;
    private Long videoProgress;

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getUrl() {
        return url;
    }

    public int getVideo_width() {
        return video_width;
    }

    public int getVideo_height() {
        return video_height;
    }

    public String getLocalCoverUrl() {
        return localCoverUrl;
    }

    public void setLocalCoverUrl(String localCoverUrl) {
        this.localCoverUrl = localCoverUrl;
    }

    public String getLocalVideoUrl() {
        return localVideoUrl;
    }

    public void setLocalVideoUrl(String localVideoUrl) {
        this.localVideoUrl = localVideoUrl;
    }

    public Long getCoverProgress() {
        return coverProgress;
    }

    public void setCoverProgress(Long coverProgress) {
        this.coverProgress = coverProgress;
    }

    public Long getVideoProgress() {
        return videoProgress;
    }

    public void setVideoProgress(Long videoProgress) {
        this.videoProgress = videoProgress;
    }
}
