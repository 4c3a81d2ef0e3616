package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * A comment on a class moment, cached in COMMENTS_MODEL. class_group_model_db_id is the local key
 * of the owning ClassGroupModel, which lists its comments newest first.
 */
@Entity
public class CommentsModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long comments_model_db_id;
    /**
     * Local key of the owning ClassGroupModel row.
     */
    private long class_group_model_db_id;
    /**
     * The server id of the comment, stored in the column "comment_id".
     */
    @Property(nameInDb = "comment_id")
    private String _id;
    private String moment_id;
    private String school_id;
    private String class_id;
    private String content;
    /**
     * Empty when the comment answers the moment itself rather than a user.
     */
    private String reply_to_user_id;
    private String reply_to_user_name;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private String parent_id;
    private String parent_avatar;
    private long created_at;
    private long updated_at;
    private String status;

    @Generated
    public CommentsModel() {
    }

    public Long getComments_model_db_id() {
        return this.comments_model_db_id;
    }

    public void setComments_model_db_id(Long comments_model_db_id) {
        this.comments_model_db_id = comments_model_db_id;
    }

    public long getClass_group_model_db_id() {
        return this.class_group_model_db_id;
    }

    public void setClass_group_model_db_id(long class_group_model_db_id) {
        this.class_group_model_db_id = class_group_model_db_id;
    }

    public String get_id() {
        return this._id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getMoment_id() {
        return this.moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getSchool_id() {
        return this.school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return this.class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_to_user_id() {
        return this.reply_to_user_id;
    }

    public void setReply_to_user_id(String reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public String getReply_to_user_name() {
        return this.reply_to_user_name;
    }

    public void setReply_to_user_name(String reply_to_user_name) {
        this.reply_to_user_name = reply_to_user_name;
    }

    public String getCreator_id() {
        return this.creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_display_name() {
        return this.creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getCreator_avatar() {
        return this.creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public String getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_avatar() {
        return this.parent_avatar;
    }

    public void setParent_avatar(String parent_avatar) {
        this.parent_avatar = parent_avatar;
    }

    public long getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getUpdated_at() {
        return this.updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
