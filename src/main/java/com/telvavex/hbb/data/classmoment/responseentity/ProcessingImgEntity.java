package com.telvavex.hbb.data.classmoment.responseentity;

import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import java.util.List;

/**
 * The part of an unsent moment's stored JSON that names its local files: the pictures and, for a video, its cover and video file.
 */
public class ProcessingImgEntity {
    private List<String> images;
    private VideoEntity video;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }
}
