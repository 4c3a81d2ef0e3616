/*
 * Keeps one class moment as a row through ActiveAndroid's Model.
 * ClassMomentMapper.convertMomentModel fills its fields from the server's JSON, and
 * ModelMapToEntity reads them back into a MomentEntity. The row id from Model is what comments and
 * thumbups store as moment_model_id. A moment must therefore be saved before its children are tied
 * to it, and keeping that id across updates keeps them attached.
 */
package com.telvavex.hbb.data.classmoment.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A class moment kept on the device (ActiveAndroid), one row per moment_id: a newer copy of the
 * same moment replaces the row. images holds the pictures' names as a JSON array; class_id is the
 * class the moment was listed for.
 */
@Table(name = "MomentModel")
public class MomentModel extends Model {

    /**
     * Unique with REPLACE: inserting a new model whose moment_id is already stored removes the old
     * row and adds one with a new row id. That is why convertMomentModel loads the kept row first
     * and saves into it as an update.
     */
    @Column(unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private String moment_id;
    @Column
    private long pos;
    @Column
    private int label_type;
    @Column
    private String title;
    @Column
    private String content;
    @Column
    private int resource_type;
    /**
     * Text of a JSON array of strings, e.g. ["a.jpg","b.jpg"]. The mapper stores "[]" when the
     * reply has no array, and ModelMapToEntity turns null or "[]" into an empty list.
     */
    @Column
    private String images;
    @Column
    private String creator_id;
    @Column
    private String creator_display_name;
    @Column
    private String creator_avatar;
    @Column
    private int creator_role;
    /**
     * This time and approval_at below are whatever numbers the JSON carries, and 0 when the field
     * is absent.
     */
    @Column
    private long created_at;
    @Column
    private long approval_at;
    /**
     * Not read from the moment's JSON: ClassMomentMapper sets it to the class being listed. A
     * refresh deletes the rows of that class by this indexed column.
     */
    @Column(index = true)
    private String class_id;
    @Column
    private String school_id;
    /**
     * Only 1 means true once mapped to MomentEntity; any other value, including the 0 given when
     * the JSON lacks the field, means false. already_thumbup below works the same way.
     */
    @Column
    private int is_owner;
    @Column
    private int already_thumbup;
    /**
     * Kept as text and passed to MomentEntity unchanged, unlike the int flags around it.
     */
    @Column
    private String already_read;
    @Column
    private int readers_count;
    @Column
    private int unreaders_count;
    @Column
    private int status;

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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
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

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public int getAlready_thumbup() {
        return already_thumbup;
    }

    public void setAlready_thumbup(int already_thumbup) {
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
}
