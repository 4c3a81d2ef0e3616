/*
 * Maps ClassGroupModel objects to rows of the CLASS_GROUP_MODEL SQLite table through greenDAO's
 * AbstractDao, and one column order ties together the table definition, the statement binders, the
 * cursor readers and the Properties list. createTable lays out 33 columns with an autoincrement
 * _id key, a unique index on MOMENT_ID and plain indexes on CREATOR_ID, CREATED_AT and
 * APPROVAL_AT, and dropTable removes the table. On write, bindValues turns an entity into
 * positional statement parameters, and after an insert updateKeyAfterInsert stores the new row id
 * back on the entity. On read, readEntity fills an entity from cursor columns starting at a given
 * offset, while four converter fields turn the relation object, image list, video and class id
 * list into TEXT and back.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavex.hbb.data.main.entity.RelationEntity;
import com.telvavex.hbb.data.main.modelconvert.ListStringConvert;
import com.telvavex.hbb.data.main.modelconvert.RelationStringConvert;
import com.telvavex.hbb.data.main.modelconvert.VideoStringConvert;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key is the _id column; it stays null on an entity until the entity is inserted or
 * filled from a row.
 */
public class ClassGroupModelDao extends AbstractDao<ClassGroupModel, Long> {

    /**
     * This name matches the quoted table name written out in createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "CLASS_GROUP_MODEL";

    /**
     * With this constructor the daoSession field is never set, so attachEntity hands null to each
     * entity it attaches.
     */
    public ClassGroupModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is kept so attachEntity can pass it on to every entity this DAO attaches.
     */
    public ClassGroupModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    private DaoSession daoSession;

    /**
     * Converters are created once per DAO and shared by both bindValues overloads and readEntity,
     * so the text written for a field is parsed back by the same converter; images and class_id
     * each get their own ListStringConvert instance.
     */
    private final RelationStringConvert relation_objConverter = new RelationStringConvert();
    private final ListStringConvert imagesConverter = new ListStringConvert();
    private final VideoStringConvert videoConverter = new VideoStringConvert();
    private final ListStringConvert class_idConverter = new ListStringConvert();


    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same constraint string goes into the table statement and all four index statements,
        // so with ifNotExists true a second run on an existing schema changes nothing and does not
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order fixes the 1-based parameter positions in bindValues, the 0-based
        // offsets in readEntity and the ordinals in Properties; adding a column in the middle
        // shifts all three. Columns for primitive fields are NOT NULL, which is why readEntity
        // reads them without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_GROUP_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: class_group_model_db_id
                "\"MOMENT_ID\" TEXT," + // 1: moment_id
                "\"POS\" INTEGER NOT NULL ," + // 2: pos
                "\"LABEL_TYPE\" INTEGER NOT NULL ," + // 3: label_type
                "\"TITLE\" TEXT," + // 4: title
                "\"CONTENT\" TEXT," + // 5: content
                "\"RESOURCE_TYPE\" INTEGER NOT NULL ," + // 6: resource_type
                "\"RELATION_OBJ\" TEXT," + // 7: relation_obj
                "\"IMAGES\" TEXT," + // 8: images
                "\"VIDEO\" TEXT," + // 9: video
                "\"CREATOR_ID\" TEXT," + // 10: creator_id
                "\"CREATOR_DISPLAY_NAME\" TEXT," + // 11: creator_display_name
                "\"RELATION\" TEXT," + // 12: relation
                "\"CREATOR_AVATAR\" TEXT," + // 13: creator_avatar
                "\"CREATOR_ROLE\" INTEGER NOT NULL ," + // 14: creator_role
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 15: created_at
                "\"CLASS_ID\" TEXT," + // 16: class_id
                "\"SCHOOL_ID\" TEXT," + // 17: school_id
                "\"SCHOOL_NAME\" TEXT," + // 18: school_name
                "\"IS_FOR_SCHOOL\" INTEGER NOT NULL ," + // 19: is_for_school
                "\"IS_FOR_CLASS\" INTEGER NOT NULL ," + // 20: is_for_class
                "\"IS_OWNER\" INTEGER NOT NULL ," + // 21: is_owner
                "\"ALREADY_THUMBUP\" INTEGER NOT NULL ," + // 22: already_thumbup
                "\"ALREADY_SENT_GIFT\" INTEGER NOT NULL ," + // 23: already_sent_gift
                "\"ALREADY_READ\" INTEGER NOT NULL ," + // 24: already_read
                "\"READERS_COUNT\" INTEGER NOT NULL ," + // 25: readers_count
                "\"UNREADERS_COUNT\" INTEGER NOT NULL ," + // 26: unreaders_count
                "\"APPROVER\" TEXT," + // 27: approver
                "\"APPROVER_ID\" TEXT," + // 28: approver_id
                "\"APPROVAL_AT\" INTEGER NOT NULL ," + // 29: approval_at
                "\"SUGGESTION\" TEXT," + // 30: suggestion
                "\"STATUS\" INTEGER NOT NULL ," + // 31: status
                "\"SOURCE\" INTEGER NOT NULL );"); // 32: source
        // SQLite rejects a second row with the same non-null MOMENT_ID, but rows whose MOMENT_ID
        // is NULL may repeat, because SQLite treats NULLs as distinct in a unique index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CLASS_GROUP_MODEL_MOMENT_ID ON \"CLASS_GROUP_MODEL\"" +
                " (\"MOMENT_ID\" ASC);");
        // These three indexes are not unique; they only speed up lookups and ordering by creator,
        // creation time and approval time.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CLASS_GROUP_MODEL_CREATOR_ID ON \"CLASS_GROUP_MODEL\"" +
                " (\"CREATOR_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CLASS_GROUP_MODEL_CREATED_AT ON \"CLASS_GROUP_MODEL\"" +
                " (\"CREATED_AT\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CLASS_GROUP_MODEL_APPROVAL_AT ON \"CLASS_GROUP_MODEL\"" +
                " (\"APPROVAL_AT\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indexes together with the table, so createTable can rebuild all
        // of them afterwards without a separate DROP INDEX.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_GROUP_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Binds an entity for greenDAO's Database statement wrapper; it must bind the same values at
     * the same positions as the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassGroupModel entity) {
        // Bindings are cleared first so that each parameter skipped because its field is null is
        // sent as NULL instead of a value bound earlier.
        stmt.clearBindings();

        // A null key leaves parameter 1 unbound, so SQLite assigns the next AUTOINCREMENT id; a
        // non-null key is written as that exact _id.
        Long class_group_model_db_id = entity.getClass_group_model_db_id();
        if (class_group_model_db_id != null) {
            stmt.bindLong(1, class_group_model_db_id);
        }

        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(2, moment_id);
        }
        // Primitive fields are bound without a check, matching their NOT NULL columns; pos is
        // parameter 3 here and cursor column 2 in readEntity, one apart because statement
        // parameters count from 1 and cursor columns from 0.
        stmt.bindLong(3, entity.getPos());
        stmt.bindLong(4, entity.getLabel_type());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getResource_type());

        // A field that needs a converter is stored as the converter's string, and a null object is
        // never passed to the converter, so its column stays NULL.
        RelationEntity relation_obj = entity.getRelation_obj();
        if (relation_obj != null) {
            stmt.bindString(8, relation_objConverter.convertToDatabaseValue(relation_obj));
        }

        List<String> images = entity.getImages();
        if (images != null) {
            stmt.bindString(9, imagesConverter.convertToDatabaseValue(images));
        }

        VideoEntity video = entity.getVideo();
        if (video != null) {
            stmt.bindString(10, videoConverter.convertToDatabaseValue(video));
        }

        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(11, creator_id);
        }

        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(12, creator_display_name);
        }

        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(13, relation);
        }

        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(14, creator_avatar);
        }
        stmt.bindLong(15, entity.getCreator_role());
        stmt.bindLong(16, entity.getCreated_at());

        // Although named like one id, this is a list, stored whole as a single TEXT value produced
        // by class_idConverter.
        List<String> class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(17, class_idConverter.convertToDatabaseValue(class_id));
        }

        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(18, school_id);
        }

        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(19, school_name);
        }
        // These flag and count fields are bound as the ints they hold; nothing here limits their
        // range.
        stmt.bindLong(20, entity.getIs_for_school());
        stmt.bindLong(21, entity.getIs_for_class());
        stmt.bindLong(22, entity.getIs_owner());
        stmt.bindLong(23, entity.getAlready_thumbup());
        stmt.bindLong(24, entity.getAlready_sent_gift());
        stmt.bindLong(25, entity.getAlready_read());
        stmt.bindLong(26, entity.getReaders_count());
        stmt.bindLong(27, entity.getUnreaders_count());

        String approver = entity.getApprover();
        if (approver != null) {
            stmt.bindString(28, approver);
        }

        String approver_id = entity.getApprover_id();
        if (approver_id != null) {
            stmt.bindString(29, approver_id);
        }
        stmt.bindLong(30, entity.getApproval_at());

        String suggestion = entity.getSuggestion();
        if (suggestion != null) {
            stmt.bindString(31, suggestion);
        }
        stmt.bindLong(32, entity.getStatus());
        stmt.bindLong(33, entity.getSource());
    }

    /**
     * Binds an entity for a raw Android SQLiteStatement; parameters 1 to 33 must stay in step with
     * the overload above and with the column order in createTable.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassGroupModel entity) {
        stmt.clearBindings();

        Long class_group_model_db_id = entity.getClass_group_model_db_id();
        if (class_group_model_db_id != null) {
            stmt.bindLong(1, class_group_model_db_id);
        }

        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(2, moment_id);
        }
        stmt.bindLong(3, entity.getPos());
        stmt.bindLong(4, entity.getLabel_type());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
        stmt.bindLong(7, entity.getResource_type());

        RelationEntity relation_obj = entity.getRelation_obj();
        if (relation_obj != null) {
            stmt.bindString(8, relation_objConverter.convertToDatabaseValue(relation_obj));
        }

        List<String> images = entity.getImages();
        if (images != null) {
            stmt.bindString(9, imagesConverter.convertToDatabaseValue(images));
        }

        VideoEntity video = entity.getVideo();
        if (video != null) {
            stmt.bindString(10, videoConverter.convertToDatabaseValue(video));
        }

        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(11, creator_id);
        }

        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(12, creator_display_name);
        }

        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(13, relation);
        }

        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(14, creator_avatar);
        }
        stmt.bindLong(15, entity.getCreator_role());
        stmt.bindLong(16, entity.getCreated_at());

        List<String> class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(17, class_idConverter.convertToDatabaseValue(class_id));
        }

        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(18, school_id);
        }

        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(19, school_name);
        }
        stmt.bindLong(20, entity.getIs_for_school());
        stmt.bindLong(21, entity.getIs_for_class());
        stmt.bindLong(22, entity.getIs_owner());
        stmt.bindLong(23, entity.getAlready_thumbup());
        stmt.bindLong(24, entity.getAlready_sent_gift());
        stmt.bindLong(25, entity.getAlready_read());
        stmt.bindLong(26, entity.getReaders_count());
        stmt.bindLong(27, entity.getUnreaders_count());

        String approver = entity.getApprover();
        if (approver != null) {
            stmt.bindString(28, approver);
        }

        String approver_id = entity.getApprover_id();
        if (approver_id != null) {
            stmt.bindString(29, approver_id);
        }
        stmt.bindLong(30, entity.getApproval_at());

        String suggestion = entity.getSuggestion();
        if (suggestion != null) {
            stmt.bindString(31, suggestion);
        }
        stmt.bindLong(32, entity.getStatus());
        stmt.bindLong(33, entity.getSource());
    }

    /**
     * After the base class attaches the entity, the DAO's session is set on it, which is null when
     * the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(ClassGroupModel entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id value at column offset+0, and the isNull check turns a NULL there
        // into a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ClassGroupModel readEntity(Cursor cursor, int offset) {
        // A new empty entity is passed to the three-argument readEntity, so the column mapping is
        // written only once.
        ClassGroupModel entity = new ClassGroupModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClassGroupModel entity, int offset) {
        // Each setter reads column offset+n, where n is the property's ordinal; with offset 0 the
        // title comes from column 4, and with offset 5, for a cursor whose first five columns
        // belong to something else, it comes from column 9.
        entity.setClass_group_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMoment_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Primitive columns are read without isNull, relying on the NOT NULL constraints from
        // createTable.
        entity.setPos(cursor.getLong(offset + 2));
        entity.setLabel_type(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setResource_type(cursor.getInt(offset + 6));
        // The isNull check runs before the converter, so converters only ever parse non-null
        // strings and a NULL column gives a null field.
        entity.setRelation_obj(cursor.isNull(offset + 7) ? null : relation_objConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setImages(cursor.isNull(offset + 8) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setVideo(cursor.isNull(offset + 9) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setCreator_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreator_display_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRelation(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreator_avatar(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreator_role(cursor.getInt(offset + 14));
        entity.setCreated_at(cursor.getLong(offset + 15));
        entity.setClass_id(cursor.isNull(offset + 16) ? null : class_idConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setSchool_id(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSchool_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIs_for_school(cursor.getInt(offset + 19));
        entity.setIs_for_class(cursor.getInt(offset + 20));
        entity.setIs_owner(cursor.getInt(offset + 21));
        entity.setAlready_thumbup(cursor.getInt(offset + 22));
        entity.setAlready_sent_gift(cursor.getInt(offset + 23));
        entity.setAlready_read(cursor.getInt(offset + 24));
        entity.setReaders_count(cursor.getInt(offset + 25));
        entity.setUnreaders_count(cursor.getInt(offset + 26));
        entity.setApprover(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setApprover_id(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setApproval_at(cursor.getLong(offset + 29));
        entity.setSuggestion(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStatus(cursor.getInt(offset + 31));
        entity.setSource(cursor.getInt(offset + 32));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ClassGroupModel entity, long rowId) {
        // The row id returned by the insert becomes both the entity's key and the return value, so
        // an entity inserted with a null key can afterwards be updated or deleted by that key.
        entity.setClass_group_model_db_id(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ClassGroupModel entity) {
        // A null entity yields a null key here, while hasKey below calls the getter on the entity
        // directly.
        return entity != null ? entity.getClass_group_model_db_id() : null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ClassGroupModel entity) {
        // True once the entity holds an _id, whether set by the caller, by updateKeyAfterInsert
        // after an insert, or by readEntity from a row.
        return entity.getClass_group_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }

    /**
     * Properties of entity ClassGroupModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match the readEntity offsets and the createTable column order, and only the _id
         * property carries the primary-key flag. Relation_obj, Images, Video and Class_id are
         * declared as String because their columns hold converter output, so query conditions on
         * them compare against the stored text, not against lists or objects.
         */
        public final static Property Class_group_model_db_id = new Property(0, Long.class, "class_group_model_db_id", true, "_id");
        public final static Property Moment_id = new Property(1, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property Pos = new Property(2, long.class, "pos", false, "POS");
        public final static Property Label_type = new Property(3, int.class, "label_type", false, "LABEL_TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Resource_type = new Property(6, int.class, "resource_type", false, "RESOURCE_TYPE");
        public final static Property Relation_obj = new Property(7, String.class, "relation_obj", false, "RELATION_OBJ");
        public final static Property Images = new Property(8, String.class, "images", false, "IMAGES");
        public final static Property Video = new Property(9, String.class, "video", false, "VIDEO");
        public final static Property Creator_id = new Property(10, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Creator_display_name = new Property(11, String.class, "creator_display_name", false, "CREATOR_DISPLAY_NAME");
        public final static Property Relation = new Property(12, String.class, "relation", false, "RELATION");
        public final static Property Creator_avatar = new Property(13, String.class, "creator_avatar", false, "CREATOR_AVATAR");
        public final static Property Creator_role = new Property(14, int.class, "creator_role", false, "CREATOR_ROLE");
        public final static Property Created_at = new Property(15, long.class, "created_at", false, "CREATED_AT");
        public final static Property Class_id = new Property(16, String.class, "class_id", false, "CLASS_ID");
        public final static Property School_id = new Property(17, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property School_name = new Property(18, String.class, "school_name", false, "SCHOOL_NAME");
        public final static Property Is_for_school = new Property(19, int.class, "is_for_school", false, "IS_FOR_SCHOOL");
        public final static Property Is_for_class = new Property(20, int.class, "is_for_class", false, "IS_FOR_CLASS");
        public final static Property Is_owner = new Property(21, int.class, "is_owner", false, "IS_OWNER");
        public final static Property Already_thumbup = new Property(22, int.class, "already_thumbup", false, "ALREADY_THUMBUP");
        public final static Property Already_sent_gift = new Property(23, int.class, "already_sent_gift", false, "ALREADY_SENT_GIFT");
        public final static Property Already_read = new Property(24, int.class, "already_read", false, "ALREADY_READ");
        public final static Property Readers_count = new Property(25, int.class, "readers_count", false, "READERS_COUNT");
        public final static Property Unreaders_count = new Property(26, int.class, "unreaders_count", false, "UNREADERS_COUNT");
        public final static Property Approver = new Property(27, String.class, "approver", false, "APPROVER");
        public final static Property Approver_id = new Property(28, String.class, "approver_id", false, "APPROVER_ID");
        public final static Property Approval_at = new Property(29, long.class, "approval_at", false, "APPROVAL_AT");
        public final static Property Suggestion = new Property(30, String.class, "suggestion", false, "SUGGESTION");
        public final static Property Status = new Property(31, int.class, "status", false, "STATUS");
        public final static Property Source = new Property(32, int.class, "source", false, "SOURCE");
    }

}
