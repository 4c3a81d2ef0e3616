package com.telvavex.hbb.data.greendaodb;

import com.telvavex.hbb.data.main.ICascadeDelete;
import com.telvavex.hbb.data.main.entity.RelationEntity;
import com.telvavex.hbb.data.main.modelconvert.ListStringConvert;
import com.telvavex.hbb.data.main.modelconvert.RelationStringConvert;
import com.telvavex.hbb.data.main.modelconvert.VideoStringConvert;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * A class moment of the home feed (types 1 to 4), cached in CLASS_GROUP_MODEL. Its thumbups,
 * comments and receipts are rows of their own tables that point back to it through
 * class_group_model_db_id; they are loaded on first access and deleted with it by cascadeDelete.
 */
@Entity
public class ClassGroupModel implements ICascadeDelete {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     * Thumbups, comments and receipts point to the moment through it.
     */
    @Id(autoincrement = true)
    private Long class_group_model_db_id;
    /**
     * The server id of the moment; unique among the cached moments.
     */
    @Index(unique = true)
    private String moment_id;
    private long pos;
    /**
     * The home feed type: 1 moment, 2 notification, 3 course plan, 4 weekly cookbook.
     */
    private int label_type;
    private String title;
    private String content;
    /**
     * 0 pictures, 1 video.
     */
    private int resource_type;
    /**
     * Stored as one JSON TEXT column through RelationStringConvert.
     */
    @Convert(converter = RelationStringConvert.class, columnType = String.class)
    private RelationEntity relation_obj;
    /**
     * Stored as one JSON TEXT column through ListStringConvert.
     */
    @Convert(converter = ListStringConvert.class, columnType = String.class)
    private List<String> images;
    /**
     * Stored as one JSON TEXT column through VideoStringConvert.
     */
    @Convert(converter = VideoStringConvert.class, columnType = String.class)
    private VideoEntity video;
    @Index
    private String creator_id;
    private String creator_display_name;
    /**
     * Added in schema 5 (column appended by the upgrade from version 4).
     */
    private String relation;
    private String creator_avatar;
    private int creator_role;
    @Index
    private long created_at;
    /**
     * The classes the moment was sent to, stored as one JSON TEXT column.
     */
    @Convert(converter = ListStringConvert.class, columnType = String.class)
    private List<String> class_id;
    private String school_id;
    private String school_name;
    private int is_for_school;
    private int is_for_class;
    private int is_owner;
    /**
     * 1 once the user liked the moment.
     */
    private int already_thumbup;
    private int already_sent_gift;
    /**
     * 1 once the user confirmed reading it.
     */
    private int already_read;
    private int readers_count;
    private int unreaders_count;
    private String approver;
    private String approver_id;
    @Index
    private long approval_at;
    private String suggestion;
    private int status;
    /**
     * Added in schema 3 (column appended by the upgrade from version 2).
     */
    private int source;
    @ToMany(referencedJoinProperty = "class_group_model_db_id")
    @OrderBy("created_at DESC")
    private List<ThumbupsModel> thumbups;
    @ToMany(referencedJoinProperty = "class_group_model_db_id")
    @OrderBy("created_at DESC")
    private List<CommentsModel> comments;
    @ToMany(referencedJoinProperty = "class_group_model_db_id")
    @OrderBy("confirm_time DESC")
    private List<ReceiptsModel> receipts;
    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated
    private transient ClassGroupModelDao myDao;

    @Generated
    public ClassGroupModel() {
    }

    /**
     * Deletes the moment's thumbups, comments and receipts, then the moment. The child lists are
     * queried afresh, so rows added since they were first loaded go too. The entity must be
     * attached to a session (loaded or inserted through a DAO).
     */
    @Override
    public void cascadeDelete() {
        final DaoSession daoSession = this.daoSession;
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        resetThumbups();
        daoSession.getThumbupsModelDao().deleteInTx(getThumbups());
        resetComments();
        daoSession.getCommentsModelDao().deleteInTx(getComments());
        resetReceipts();
        daoSession.getReceiptsModelDao().deleteInTx(getReceipts());
        delete();
    }

    public Long getClass_group_model_db_id() {
        return this.class_group_model_db_id;
    }

    public void setClass_group_model_db_id(Long class_group_model_db_id) {
        this.class_group_model_db_id = class_group_model_db_id;
    }

    public String getMoment_id() {
        return this.moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public long getPos() {
        return this.pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public int getLabel_type() {
        return this.label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResource_type() {
        return this.resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public RelationEntity getRelation_obj() {
        return this.relation_obj;
    }

    public void setRelation_obj(RelationEntity relation_obj) {
        this.relation_obj = relation_obj;
    }

    public List<String> getImages() {
        return this.images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public VideoEntity getVideo() {
        return this.video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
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

    public String getRelation() {
        return this.relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getCreator_avatar() {
        return this.creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public int getCreator_role() {
        return this.creator_role;
    }

    public void setCreator_role(int creator_role) {
        this.creator_role = creator_role;
    }

    public long getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public List<String> getClass_id() {
        return this.class_id;
    }

    public void setClass_id(List<String> class_id) {
        this.class_id = class_id;
    }

    public String getSchool_id() {
        return this.school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return this.school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getIs_for_school() {
        return this.is_for_school;
    }

    public void setIs_for_school(int is_for_school) {
        this.is_for_school = is_for_school;
    }

    public int getIs_for_class() {
        return this.is_for_class;
    }

    public void setIs_for_class(int is_for_class) {
        this.is_for_class = is_for_class;
    }

    public int getIs_owner() {
        return this.is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public int getAlready_thumbup() {
        return this.already_thumbup;
    }

    public void setAlready_thumbup(int already_thumbup) {
        this.already_thumbup = already_thumbup;
    }

    public int getAlready_sent_gift() {
        return this.already_sent_gift;
    }

    public void setAlready_sent_gift(int already_sent_gift) {
        this.already_sent_gift = already_sent_gift;
    }

    public int getAlready_read() {
        return this.already_read;
    }

    public void setAlready_read(int already_read) {
        this.already_read = already_read;
    }

    public int getReaders_count() {
        return this.readers_count;
    }

    public void setReaders_count(int readers_count) {
        this.readers_count = readers_count;
    }

    public int getUnreaders_count() {
        return this.unreaders_count;
    }

    public void setUnreaders_count(int unreaders_count) {
        this.unreaders_count = unreaders_count;
    }

    public String getApprover() {
        return this.approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getApprover_id() {
        return this.approver_id;
    }

    public void setApprover_id(String approver_id) {
        this.approver_id = approver_id;
    }

    public long getApproval_at() {
        return this.approval_at;
    }

    public void setApproval_at(long approval_at) {
        this.approval_at = approval_at;
    }

    public String getSuggestion() {
        return this.suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSource() {
        return this.source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<ThumbupsModel> getThumbups() {
        if (thumbups == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ThumbupsModelDao targetDao = daoSession.getThumbupsModelDao();
            List<ThumbupsModel> thumbupsNew = targetDao._queryClassGroupModel_Thumbups(class_group_model_db_id);
            synchronized (this) {
                if (thumbups == null) {
                    thumbups = thumbupsNew;
                }
            }
        }
        return thumbups;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetThumbups() {
        thumbups = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<CommentsModel> getComments() {
        if (comments == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CommentsModelDao targetDao = daoSession.getCommentsModelDao();
            List<CommentsModel> commentsNew = targetDao._queryClassGroupModel_Comments(class_group_model_db_id);
            synchronized (this) {
                if (comments == null) {
                    comments = commentsNew;
                }
            }
        }
        return comments;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetComments() {
        comments = null;
    }

    /**
     * Sets the comments held by this object, which getComments then returns without a query. Rows
     * are written through CommentsModelDao only.
     */
    public void setComments(List<CommentsModel> comments) {
        this.comments = comments;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<ReceiptsModel> getReceipts() {
        if (receipts == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ReceiptsModelDao targetDao = daoSession.getReceiptsModelDao();
            List<ReceiptsModel> receiptsNew = targetDao._queryClassGroupModel_Receipts(class_group_model_db_id);
            synchronized (this) {
                if (receipts == null) {
                    receipts = receiptsNew;
                }
            }
        }
        return receipts;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetReceipts() {
        receipts = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClassGroupModelDao() : null;
    }

}
