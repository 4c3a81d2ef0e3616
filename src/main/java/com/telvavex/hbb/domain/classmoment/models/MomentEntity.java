/*
 * Carries one class moment between the data layer and the class-group screens as a plain
 * Serializable bean: its text and media, its creator and a user id and name, the school and class,
 * its read and like state, and the likes and comments under it. Every field has a getter and a
 * setter that only read or store the value, with no checks or copies. Lists handed in therefore
 * stay shared with the caller, and unset fields keep Java's defaults: null for objects and boxed
 * values, and 0 or false for primitives.
 */
package com.telvavex.hbb.domain.classmoment.models;

import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import com.telvavex.hbb.domain.common.responseentity.ImagesSourceEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A class moment as the class-group screens show it. moment_id is the server's id; _id is the
 * local row of a moment not sent yet (then nativeImages are its local pictures and failed_count
 * its failed sends). already_read is "0"/"1" for a notice, another value when it does not apply.
 */
public class MomentEntity implements Serializable {
    /**
     * _id is a boxed Long, so it can be null, which a primitive long could not express. Code that
     * unboxes it must check for null first.
     */
    private Long _id;
    private String moment_id;
    private long pos;
    /**
     * label_type, resource_type, creator_role and status are plain ints with no range checks here,
     * so the setters accept any value.
     */
    private int label_type;
    private String title;
    private String content;
    private int resource_type;
    /**
     * images, nativeImages and images_source are three separate lists with no link kept between
     * them. Each may be null if never set, so readers should check before iterating.
     */
    private List<String> images;
    private List<String> nativeImages;
    private List<ImagesSourceEntity> images_source;
    private VideoEntity video;
    private String user_id;
    private String user_display_name;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private int creator_role;
    /**
     * created_at and approval_at read 0 when never set, so an unset time cannot be told apart from
     * a stored zero.
     */
    private long created_at;
    private long approval_at;
    private String school_id;
    private String class_id;
    /**
     * is_owner is a boxed Boolean and can be null, unlike the primitive already_thumbup. An if or
     * ! on a null value throws NullPointerException on unboxing, while
     * Boolean.TRUE.equals(getIs_owner()) treats null as false.
     */
    private Boolean is_owner;
    private boolean already_thumbup;
    private String already_read;
    /**
     * Both counts stay 0 until set, and nothing here keeps them in step with any list on the
     * moment.
     */
    private int readers_count;
    private int unreaders_count;
    private int status;
    private int failed_count;
    /**
     * thumbups and comments are stored as given, so adding a like or comment to a returned list
     * changes this moment's own list as well.
     */
    private List<ThumbupEntity> thumbups;
    private List<CommentEntity> comments;
    /**
     * RelationHomeActivity must implement Serializable because MomentEntity is Serializable and
     * holds it as a field. A non-serializable value here would make writing the moment fail with
     * NotSerializableException. The field is null unless set.
     */
    private RelationHomeActivity relationHomeActivity;

    /**
     * The family activity (type "1") a moment was posted from; id opens it.
     */
    public static class RelationHomeActivity implements Serializable {
        /**
         * The nested class stores id, type and title as given, with no checks on type.
         */
        private String id;
        private String type;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public int getLabel_type() {
        return label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getNativeImages() {
        return nativeImages;
    }

    public void setNativeImages(List<String> nativeImages) {
        this.nativeImages = nativeImages;
    }

    public List<ImagesSourceEntity> getImages_source() {
        return images_source;
    }

    public void setImages_source(List<ImagesSourceEntity> images_source) {
        this.images_source = images_source;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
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

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getApproval_at() {
        return approval_at;
    }

    public void setApproval_at(long approval_at) {
        this.approval_at = approval_at;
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

    public Boolean getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(Boolean is_owner) {
        this.is_owner = is_owner;
    }

    public boolean isAlready_thumbup() {
        return already_thumbup;
    }

    public void setAlready_thumbup(boolean already_thumbup) {
        this.already_thumbup = already_thumbup;
    }

    public String getAlready_read() {
        return already_read;
    }

    public void setAlready_read(String already_read) {
        this.already_read = already_read;
    }

    public int getReaders_count() {
        return readers_count;
    }

    public void setReaders_count(int readers_count) {
        this.readers_count = readers_count;
    }

    public int getUnreaders_count() {
        return unreaders_count;
    }

    public void setUnreaders_count(int unreaders_count) {
        this.unreaders_count = unreaders_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFailed_count() {
        return failed_count;
    }

    public void setFailed_count(int failed_count) {
        this.failed_count = failed_count;
    }

    public List<ThumbupEntity> getThumbups() {
        return thumbups;
    }

    public void setThumbups(List<ThumbupEntity> thumbups) {
        this.thumbups = thumbups;
    }

    public List<CommentEntity> getComments() {
        return comments;
    }

    public void setComments(List<CommentEntity> comments) {
        this.comments = comments;
    }

    public RelationHomeActivity getRelationHomeActivity() {
        return relationHomeActivity;
    }

    public void setRelationHomeActivity(RelationHomeActivity relationHomeActivity) {
        this.relationHomeActivity = relationHomeActivity;
    }
}
