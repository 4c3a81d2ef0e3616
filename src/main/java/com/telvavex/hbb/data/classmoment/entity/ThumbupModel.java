/*
 * Keeps one like of a moment as a row through ActiveAndroid's Model, found and removed by
 * moment_model_id, the row id of its MomentModel. ClassMomentMapper.dealSubModel deletes a saved
 * moment's likes, then writes a row for each like in the reply.
 */
package com.telvavex.hbb.data.classmoment.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A like of a locally kept moment (ActiveAndroid), one row per thumbup_id, tied to its moment's
 * row by moment_model_id.
 */
@Table(name = "ThumbupModel")
public class ThumbupModel extends Model {

    /**
     * Unique with REPLACE, so saving a like whose thumbup_id is already stored replaces that row.
     */
    @Column(unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private String thumbup_id;
    @Column(index = true)
    private String moment_id;
    @Column
    private String school_id;
    @Column
    private String class_id;
    @Column
    private String user_id;
    @Column
    private String user_display_name;
    @Column
    private String user_avatar;
    /**
     * Text, not a number: the mapper stores the decimal form of the JSON's long, so a missing time
     * becomes "0", while the entity gets a Date.
     */
    @Column
    private String created_at;
    @Column(index = true)
    private Long moment_model_id;

    public String getThumbup_id() {
        return thumbup_id;
    }

    public void setThumbup_id(String thumbup_id) {
        this.thumbup_id = thumbup_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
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

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Long getMoment_model_id() {
        return moment_model_id;
    }

    /** Ties the like to its moment's row (and its moment_id). */
    public void setMomentModel(MomentModel momentModel) {
        // getId() returns a row id only after momentModel.save(). Called earlier, this leaves
        // moment_model_id null, and the like is out of reach of the per-moment deletes.
        this.moment_model_id = momentModel.getId();
        this.moment_id = momentModel.getMoment_id();
    }
}
