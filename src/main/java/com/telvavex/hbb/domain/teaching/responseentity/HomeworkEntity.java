/*
 * Serializable data holder for one homework post. It stores the post's id, text, resource type, an
 * optional video, the author's id, name and avatar, the creation time and two image lists. Every
 * field is read and written through plain getters and setters with no checks or copying, so
 * callers share the stored lists and objects.
 */
package com.telvavex.hbb.domain.teaching.responseentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeworkEntity implements Serializable {

    private String _id;
    private String content;
    private String resource_type;

    /**
     * Its type must stay Serializable, or serializing a HomeworkEntity that has a video set throws
     * NotSerializableException.
     */
    private VideoEntity video;

    private String user_id;
    private String user_display_name;
    private String user_avatar;
    /**
     * Kept as the raw string it was given. Nothing here parses it.
     */
    private String created_at;
    /**
     * The annotation names ArrayList as the list class to instantiate for this field.
     */
    @GenericType(instantiate = ArrayList.class)
    private List<String> images;
    @GenericType(instantiate = ArrayList.class)
    private List<ImagesSourceEntity> images_source;

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String get_id() {
        return _id;
    }

    public String getContent() {
        return content;
    }

    public String getResource_type() {
        return resource_type;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getCreated_at() {
        return created_at;
    }

    /**
     * Returns the stored list itself, so changes made through it change this entity.
     */
    public List<String> getImages() {
        return images;
    }

    public List<ImagesSourceEntity> getImages_source() {
        return images_source;
    }

    public void setImages_source(List<ImagesSourceEntity> images_source) {
        this.images_source = images_source;
    }

    /**
     * Static, so serializing it carries no reference to an enclosing HomeworkEntity. It holds only
     * the cover URL and the video URL.
     */
    public static class VideoEntity implements Serializable{
        private String cover_url;
        private String video_url;

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
