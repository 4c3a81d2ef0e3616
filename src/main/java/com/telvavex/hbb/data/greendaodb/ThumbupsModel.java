package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

/**
 * A like on a class moment; class_group_model_db_id is the local key of the owning ClassGroupModel.
 * A user likes a moment at most once (unique index on the moment key and user_id).
 */
@Entity(indexes = {@Index(value = "class_group_model_db_id,user_id", unique = true)})
public class ThumbupsModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long thumbups_model_db_id;
    private long class_group_model_db_id;
    /**
     * The server id of the like, stored in the column "thumbups_id".
     */
    @Property(nameInDb = "thumbups_id")
    private String thumbup_id;
    private String moment_id;
    private String school_id;
    private String class_id;
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    private long created_at;

    @Generated
    public ThumbupsModel() {
    }

    public Long getThumbups_model_db_id() {
        return this.thumbups_model_db_id;
    }

    public void setThumbups_model_db_id(Long thumbups_model_db_id) {
        this.thumbups_model_db_id = thumbups_model_db_id;
    }

    public long getClass_group_model_db_id() {
        return this.class_group_model_db_id;
    }

    public void setClass_group_model_db_id(long class_group_model_db_id) {
        this.class_group_model_db_id = class_group_model_db_id;
    }

    public String getThumbup_id() {
        return this.thumbup_id;
    }

    public void setThumbup_id(String thumbup_id) {
        this.thumbup_id = thumbup_id;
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

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_display_name() {
        return this.user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public String getUser_avatar() {
        return this.user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public long getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

}
