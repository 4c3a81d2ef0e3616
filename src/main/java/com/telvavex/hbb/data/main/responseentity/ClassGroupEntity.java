/*
 * Holds one class-group moment as Gson builds it from a server reply, plus fields the app fills
 * for a moment still being sent from this device. Every field has a plain getter and setter. The
 * only logic is ClassIds, a Gson adapter bound to class_id: it turns either a JSON array or a
 * single value into a list, and writes the list back as an array. The class is Serializable, so
 * any non-null RelationEntity, VideoEntity or greenDAO model held here must be serializable too,
 * or writing the object throws.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.ReceiptsModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.main.entity.RelationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A class-group moment (notice, exciting moment, cookbook, course plan, growth-timeline entry) as the server sends it, with its thumbups, comments and receipts. The extra fields describe a moment that is still being published from this device: extra_type 1 marks a local entry, native_id is its DataProcessCacheModel row, native_images its local files, totalSize/totalProgress the bytes to send and sent.
 */
public class ClassGroupEntity implements Serializable {
    private String moment_id;
    private long pos;
    private int label_type;
    private String title;
    private String content;
    private int resource_type;
    private RelationEntity relation_obj;
    private List<String> images;
    private VideoEntity video;
    private String creator_id;
    private String creator_display_name;
    private String relation;
    private String creator_avatar;
    private int creator_role;
    private long created_at;
    private String parent_id;
    /** A list from the server; the stored publish request (MomentRequestEntity) names one class. */
    @JsonAdapter(ClassIds.class)
    private List<String> class_id;
    private String school_id;
    private String school_name;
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
    private long approval_at;
    private String suggestion;
    private int status;
    private int source;
    /**
     * Gson builds each of these three lists from a JSON array; nothing initialises them, so they
     * stay null when the key is missing.
     */
    private List<ThumbupsModel> thumbups;
    private List<CommentsModel> comments;
    private List<ReceiptsModel> receipts;
    private List<String> native_images;
    private long native_id;
    private long totalSize;
    private long totalProgress;

    /** 1: built locally (an unsent moment or a growth-timeline record). */
    public int extra_type;
    /** Failed sends of an unsent moment (-1 while it is being sent). */
    public int failed_count;
    /** The student (parent role) or class (teacher role) an unsent moment was published for. */
    public String user_id;

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    /** The id pages open this moment by: its moment_id. */
    public String getId() {
        return moment_id;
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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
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

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * After ClassIds has run, a JSON string "c1" arrives here as the one-element list [c1], and an
     * empty JSON array gives an empty list.
     */
    public List<String> getClass_id() {
        return class_id;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up here.
     */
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

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public List<ThumbupsModel> getThumbups() {
        return thumbups;
    }

    public void setThumbups(List<ThumbupsModel> thumbups) {
        this.thumbups = thumbups;
    }

    public List<CommentsModel> getComments() {
        return comments;
    }

    public void setComments(List<CommentsModel> comments) {
        this.comments = comments;
    }

    public List<ReceiptsModel> getReceipts() {
        return receipts;
    }

    public void setReceipts(List<ReceiptsModel> receipts) {
        this.receipts = receipts;
    }

    public List<String> getNative_images() {
        return native_images;
    }

    public void setNative_images(List<String> native_images) {
        this.native_images = native_images;
    }

    public long getNative_id() {
        return native_id;
    }

    public void setNative_id(long native_id) {
        this.native_id = native_id;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    static class ClassIds implements JsonDeserializer<List<String>>, JsonSerializer<List<String>> {
        @Override
        public JsonElement serialize(List<String> ids, Type type, JsonSerializationContext context) {
            // Hands the list back to the context under its declared type, which writes a plain
            // JSON array. This does not loop back into ClassIds, because the annotation binds the
            // adapter to the field and not to List<String>. A value that came in as a single
            // string therefore goes out as a one-element array.
            return context.serialize(ids, type);
        }

        @Override
        public List<String> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // Always builds a new ArrayList, so callers may add to or remove from the result.
            List<String> ids = new ArrayList<>();
            // Both branches of the condition are iterables of elements: an array is walked as it
            // is, and any other value is wrapped as a one-element list. For example, "c1" gives
            // [c1] and ["c1","c2"] gives [c1, c2].
            for (JsonElement id : json.isJsonArray() ? json.getAsJsonArray() : java.util.Collections.singletonList(json)) {
                // getAsString also accepts numbers and booleans, so [12, "c3"] gives ["12", "c3"];
                // an element that is a JSON object makes it throw.
                ids.add(id.getAsString());
            }
            return ids;
        }
    }
}
