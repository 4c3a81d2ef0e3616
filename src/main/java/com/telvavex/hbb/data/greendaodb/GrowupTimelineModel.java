/*
 * Holds one timeline entry as a plain bean that GrowupTimelineModelDao writes to and reads from
 * the GROWUP_TIMELINE_MODEL table, one field per column. The DAO reads each field through its
 * getter when binding an insert or update, and fills each field through its setter when reading a
 * cursor row. A new field therefore needs a getter, a setter and matching changes in the DAO.
 * Reference fields may be null and are stored as SQL NULL, while primitive fields default to 0 and
 * are always written. The nested objects and the two string lists are kept as text by converters
 * in the DAO.
 */
package com.telvavex.hbb.data.greendaodb;

import com.telvavex.hbb.data.main.ICascadeDelete;
import com.telvavex.hbb.data.main.entity.RelationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.List;

public class GrowupTimelineModel implements ICascadeDelete {
    /**
     * Local row key, stored in the _id column. It stays null until the DAO inserts the row and
     * writes back the SQLite row id. While it is null, the insert lets AUTOINCREMENT choose the
     * key.
     */
    private Long growup_timeline_model_db_id;

    /**
     * This is not the row key: the DAO stores it in the moment_id column, and it may be null.
     */
    private String _id;

    private long pos;
    private int label_type;
    private String title;
    private String content;
    private int resource_type;
    /**
     * Saved as one TEXT column produced by RelationStringConvert. A null value is stored as SQL
     * NULL and read back as null without calling the converter.
     */
    private RelationEntity relation_obj;
    /**
     * This list and class_id are flattened by separate ListStringConvert instances into one TEXT
     * column each. A null list stays NULL, but an empty list is still passed to the converter and
     * written.
     */
    private List<String> images;
    /**
     * Stored as TEXT through VideoStringConvert, with the same null handling as relation_obj.
     */
    private VideoEntity video;

    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private int creator_role;
    /**
     * CREATED_AT carries the table's only index, in ascending order, so filtering or sorting on
     * this value uses that index.
     */
    private long created_at;

    private String parent_id;
    /**
     * A list despite the singular name, kept in the CLASS_ID column as converter text.
     */
    private List<String> class_id;
    private String school_id;
    private String school_name;

    /**
     * These int fields map to INTEGER NOT NULL columns and are bound without a null check, so a
     * value that was never set is written as 0 rather than NULL.
     */
    private int is_for_school;
    private int is_for_class;
    private int is_owner;
    private int already_thumbup;
    private int already_sent_gift;
    private int already_read;
    private int readers_count;
    private int unreaders_count;

    private String approver;
    private String approver_id;
    /**
     * Like created_at and pos, this long goes to a NOT NULL column and is stored as 0 when never
     * set.
     */
    private long approval_at;
    private String suggestion;
    private int status;

    @Override
    public void cascadeDelete() {

    }

    public Long getGrowup_timeline_model_db_id() {
        return growup_timeline_model_db_id;
    }

    /**
     * The DAO calls this after an insert with the new row id. getKey and hasKey read the value
     * back, and updates or deletes through the DAO use it to find the row.
     */
    public void setGrowup_timeline_model_db_id(Long growup_timeline_model_db_id) {
        this.growup_timeline_model_db_id = growup_timeline_model_db_id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public RelationEntity getRelation_obj() {
        return relation_obj;
    }

    public void setRelation_obj(RelationEntity relation_obj) {
        this.relation_obj = relation_obj;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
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

    public List<String> getClass_id() {
        return class_id;
    }

    public void setClass_id(List<String> class_id) {
        this.class_id = class_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getIs_for_school() {
        return is_for_school;
    }

    public void setIs_for_school(int is_for_school) {
        this.is_for_school = is_for_school;
    }

    public int getIs_for_class() {
        return is_for_class;
    }

    public void setIs_for_class(int is_for_class) {
        this.is_for_class = is_for_class;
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

    public int getAlready_sent_gift() {
        return already_sent_gift;
    }

    public void setAlready_sent_gift(int already_sent_gift) {
        this.already_sent_gift = already_sent_gift;
    }

    public int getAlready_read() {
        return already_read;
    }

    public void setAlready_read(int already_read) {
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

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getApprover_id() {
        return approver_id;
    }

    public void setApprover_id(String approver_id) {
        this.approver_id = approver_id;
    }

    public long getApproval_at() {
        return approval_at;
    }

    public void setApproval_at(long approval_at) {
        this.approval_at = approval_at;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
