/*
 * Serializable request for one moment, built through setters and handed to
 * ClassMomentRepo.addOneClassMoment. The same object carries both what is published and the upload
 * state of its files: imageInfos holds an ImageExifInfo per picture, video a VideoEntity, and the
 * public totalSize and totalProgress fields sum the bytes. ImageExifInfo and VideoEntity are
 * Serializable, so the whole request can be written out in one piece, as long as the list objects
 * handed to the setters are serializable too, as ArrayList is.
 */
package com.telvavex.hbb.domain.classmoment.requestentity;

import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import java.io.Serializable;
import java.util.List;

/**
 * A moment to publish. publish_type 1 is the growth timeline of the child (user_id), 2 the class group; sync_to_class "1" puts a timeline entry into the class group too; resource_type 0 pictures (images: compressed local files, originList: the originals, imageInfos: their data), 1 a video. After the pictures are uploaded, images holds each picture's ImageExifInfo as JSON. totalSize and totalProgress keep how far the upload came, for a resend.
 */
public class MomentRequestEntity implements Serializable {
    private int publish_type;
    private String user_id;
    private String school_id;
    private String class_id;
    private String parent_id;
    private String parent_name;
    private String parent_avatar;
    private String relation;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private int creator_role;
    private String content;
    /**
     * Kept as text, so a request whose setter was never called holds null here rather than a false
     * value.
     */
    private String sync_to_class;
    private int label_type;
    /**
     * resource_type, like publish_type and label_type, is a bare int code; a request whose setter
     * was never called reads 0 here, which is the picture case.
     */
    private int resource_type;
    /**
     * Stored as a long, where ThumbupEntity keeps a Date.
     */
    private long created_at;
    /**
     * images, originList and imageInfos are set separately, so nothing here keeps them the same
     * length or in the same order.
     */
    private List<String> images;
    private List<String> originList;
    private List<ImageExifInfo> imageInfos;
    /**
     * A video moment also keeps per-file byte counts for the cover and the video inside
     * VideoEntity, next to the totals here. As an example of the totals, 3,000,000 bytes sent of
     * 12,000,000 is 25%, while a totalSize still at 0 gives no ratio to take.
     */
    private VideoEntity video;

    /** Bytes of all files to upload. */
    public long totalSize;
    /** Bytes uploaded so far. */
    public long totalProgress;

    public int getPublish_type() {
        return publish_type;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getParent_avatar() {
        return parent_avatar;
    }

    public void setParent_avatar(String parent_avatar) {
        this.parent_avatar = parent_avatar;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public int getCreator_role() {
        return creator_role;
    }

    public void setCreator_role(int creator_role) {
        this.creator_role = creator_role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSync_to_class() {
        return sync_to_class;
    }

    public void setSync_to_class(String sync_to_class) {
        this.sync_to_class = sync_to_class;
    }

    public int getLabel_type() {
        return label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Stores the list passed in, not a copy, so later changes made through the caller's reference
     * show up here.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getOriginList() {
        return originList;
    }

    public void setOriginList(List<String> originList) {
        this.originList = originList;
    }

    public List<ImageExifInfo> getImageInfos() {
        return imageInfos;
    }

    public void setImageInfos(List<ImageExifInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    public VideoEntity getVideo() {
        return video;
    }

    /**
     * A null video is accepted; nothing here checks it against resource_type.
     */
    public void setVideo(VideoEntity video) {
        this.video = video;
    }
}
