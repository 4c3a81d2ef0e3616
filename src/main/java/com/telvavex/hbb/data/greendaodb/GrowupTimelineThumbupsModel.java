/*
 * Holds one row of the GROWUP_TIMELINE_THUMBUPS_MODEL table as plain fields with getters and
 * setters and no logic of its own. GrowupTimelineThumbupsModelDao copies every field to and from
 * the table's columns.
 */
package com.telvavex.hbb.data.greendaodb;

/**
 * Entity mapped to table "GROWUP_TIMELINE_THUMBUPS_MODEL".
 */
public class GrowupTimelineThumbupsModel {

    /**
     * Database row id, null until the row is inserted; a Long rather than a long lets the DAO tell
     * an unsaved entity from a stored one.
     */
    private Long growup_timeline_thumbups_model_db_id;
    /**
     * Primitive, so it is never null and defaults to 0; together with creator_id it forms the
     * DAO's unique index.
     */
    private long growup_timeline_model_db_id;
    /**
     * Despite its name this is not the row key: the DAO stores it in the text column
     * growup_timeline_thumbups_id.
     */
    private String _id;
    private String moment_id;
    private String school_id;
    private String class_id;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    /**
     * Primitive, so an unset value is written as 0 into the NOT NULL CREATED_AT column.
     */
    private long created_at;

    /**
     * The DAO builds an empty instance with this constructor and then fills it through the
     * setters.
     */
    public GrowupTimelineThumbupsModel() {
    }

    public Long getGrowup_timeline_thumbups_model_db_id() {
        return growup_timeline_thumbups_model_db_id;
    }

    public void setGrowup_timeline_thumbups_model_db_id(Long growup_timeline_thumbups_model_db_id) {
        this.growup_timeline_thumbups_model_db_id = growup_timeline_thumbups_model_db_id;
    }

    public long getGrowup_timeline_model_db_id() {
        return growup_timeline_model_db_id;
    }

    public void setGrowup_timeline_model_db_id(long growup_timeline_model_db_id) {
        this.growup_timeline_model_db_id = growup_timeline_model_db_id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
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

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

}
