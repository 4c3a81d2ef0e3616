/*
 * Keeps one comment of a moment as a database row through ActiveAndroid's Model, which gives each
 * row its id along with save() and delete(). The row points at its moment only through
 * moment_model_id. That is the MomentModel row id, which setMomentModel copies together with the
 * moment's moment_id, and it is the column used to find and remove a moment's comments.
 */
package com.telvavex.hbb.data.classmoment.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A comment of a locally kept moment (ActiveAndroid), one row per comment id (_id), tied to its
 * moment's row by moment_model_id.
 */
@Table(name = "MomentCommentModel")
public class MomentCommentModel extends Model {

    /**
     * Mapped to the column comment_id. Saving another model whose id is already stored replaces
     * that row rather than adding a second one.
     */
    @Column(name = "comment_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private String _id;
    @Column(index = true)
    private String moment_id;
    @Column
    private String content;
    @Column
    private String reply_to_user_id;
    @Column
    private String reply_to_user_name;
    @Column
    private String creator_id;
    @Column
    private String creator_display_name;
    @Column
    private String creator_avatar;
    @Column
    private long created_at;
    @Column(index = true)
    private Long moment_model_id;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public Long getMoment_model_id() {
        return moment_model_id;
    }

    /** Ties the comment to its moment's row (and its moment_id). */
    public void setMomentModel(MomentModel momentModel) {
        // getId() stays null until the moment has been saved, so call this after
        // momentModel.save(). Called earlier, it leaves moment_model_id null, and no delete by
        // moment_model_id will reach the comment.
        this.moment_model_id = momentModel.getId();
        this.moment_id = momentModel.getMoment_id();
    }
}
