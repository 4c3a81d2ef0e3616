package com.telvavex.hbb.domain.teaching.requestentity;

import com.telvavex.hbb.domain.teaching.responseentity.HomeworkEntity;

import java.util.List;

/**
 * Homework handed in for a family activity: the pictures (compressed, sent as their uploaded
 * keys), their originals on the phone (originList, not sent), an optional text and whether it goes
 * to the class moments too (sync_to_moment).
 */
public class AddHomeWorkReqEn {
    private String activity_id;
    private String user_id;
    private String school_id;
    private String class_id;
    private String content;
    private String resource_type;
    private List<String> images;
    private transient List<String> originList;
    private String sync_to_moment;
    private HomeworkEntity.VideoEntity video;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getOriginList() {
        return originList;
    }

    public void setOriginList(List<String> originList) {
        this.originList = originList;
    }

    public void setSync_to_moment(String sync_to_moment) {
        this.sync_to_moment = sync_to_moment;
    }

    public void setVideo(HomeworkEntity.VideoEntity video) {
        this.video = video;
    }
}
