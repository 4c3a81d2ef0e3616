/*
 * Maps GrowupTimelineModel to the GROWUP_TIMELINE_MODEL SQLite table for greenDAO's AbstractDao,
 * which calls these overrides to build, bind and read rows. createTable and dropTable manage the
 * schema. The two bindValues methods copy fields into statement parameters 1 to 32 in column
 * order, and readEntity copies them back from cursor columns offset+0 to offset+31. Four converter
 * instances turn the relation object, the video and the two string lists into TEXT and back. After
 * an insert, updateKeyAfterInsert writes the generated row id into the entity, where getKey and
 * hasKey then find it.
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
 * DAO for table "GROWUP_TIMELINE_MODEL".
*/
public class GrowupTimelineModelDao extends AbstractDao<GrowupTimelineModel, Long> {

    /**
     * Table name handed to the base DAO. It must match the quoted name used in createTable,
     * dropTable and the index statement.
     */
    public static final String TABLENAME = "GROWUP_TIMELINE_MODEL";

    /**
     * Properties of entity GrowupTimelineModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the 0-based column ordinal that readEntity adds to the
         * cursor offset, and the bind index is always one higher. This property is flagged as the
         * primary key and lives in the _id column, while the entity field named _id uses
         * moment_id.
         */
        public final static Property Growup_timeline_model_db_id = new Property(0, Long.class, "growup_timeline_model_db_id", true, "_id");
        public final static Property _id = new Property(1, String.class, "_id", false, "moment_id");
        public final static Property Pos = new Property(2, long.class, "pos", false, "POS");
        public final static Property Label_type = new Property(3, int.class, "label_type", false, "LABEL_TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Resource_type = new Property(6, int.class, "resource_type", false, "RESOURCE_TYPE");
        /**
         * Converted fields are declared with String type because the column holds the converter's
         * text, not the entity's object type.
         */
        public final static Property Relation_obj = new Property(7, String.class, "relation_obj", false, "RELATION_OBJ");
        public final static Property Images = new Property(8, String.class, "images", false, "IMAGES");
        public final static Property Video = new Property(9, String.class, "video", false, "VIDEO");
        public final static Property Creator_id = new Property(10, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Creator_display_name = new Property(11, String.class, "creator_display_name", false, "CREATOR_DISPLAY_NAME");
        public final static Property Creator_avatar = new Property(12, String.class, "creator_avatar", false, "CREATOR_AVATAR");
        public final static Property Creator_role = new Property(13, int.class, "creator_role", false, "CREATOR_ROLE");
        /**
         * Created_at is the column covered by the IDX_GROWUP_TIMELINE_MODEL_CREATED_AT index built
         * in createTable.
         */
        public final static Property Created_at = new Property(14, long.class, "created_at", false, "CREATED_AT");
        public final static Property Parent_id = new Property(15, String.class, "parent_id", false, "PARENT_ID");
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
        /**
         * Status has the highest ordinal, 31. Adding a column means extending this list,
         * createTable, both bindValues methods and readEntity with the next ordinal.
         */
        public final static Property Status = new Property(31, int.class, "status", false, "STATUS");
    }

    /**
     * Each DAO instance holds its own converters, and images and class_id use two separate
     * ListStringConvert objects although they share a type.
     */
    private final RelationStringConvert relation_objConverter = new RelationStringConvert();
    private final ListStringConvert imagesConverter = new ListStringConvert();
    private final VideoStringConvert videoConverter = new VideoStringConvert();
    private final ListStringConvert class_idConverter = new ListStringConvert();


    public GrowupTimelineModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The second constructor also passes the DaoSession to the base class; the first omits it.
     */
    public GrowupTimelineModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index statement. With true, calling
        // createTable on a database that already has them does nothing; with false, a second call
        // fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Reference-typed fields become nullable TEXT columns and primitives become INTEGER NOT
        // NULL. This matches bindValues, which skips null references but always binds primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"GROWUP_TIMELINE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: growup_timeline_model_db_id
                "\"moment_id\" TEXT," + // 1: _id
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
                "\"CREATOR_AVATAR\" TEXT," + // 12: creator_avatar
                "\"CREATOR_ROLE\" INTEGER NOT NULL ," + // 13: creator_role
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 14: created_at
                "\"PARENT_ID\" TEXT," + // 15: parent_id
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
                "\"STATUS\" INTEGER NOT NULL );"); // 31: status
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_GROWUP_TIMELINE_MODEL_CREATED_AT" +
                " ON \"GROWUP_TIMELINE_MODEL\"" +
                " (\"CREATED_AT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named, because SQLite removes the table's index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWUP_TIMELINE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GrowupTimelineModel entity) {
        // Clears earlier parameters first, because a reused statement would otherwise keep the
        // previous entity's value in any slot this method skips for a null field. For example, a
        // null title must stay NULL instead of repeating the last title bound.
        stmt.clearBindings();
 
        Long growup_timeline_model_db_id = entity.getGrowup_timeline_model_db_id();
        // A null key leaves parameter 1 unbound, so SQLite assigns the next AUTOINCREMENT id,
        // which updateKeyAfterInsert later copies back into the entity.
        if (growup_timeline_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_model_db_id);
        }
 
        String _id = entity.get_id();
        if (_id != null) {
            // Bind indexes are 1-based: the property with ordinal 1 binds at index 2, and this
            // holds for every column down to status at 32.
            stmt.bindString(2, _id);
        }
        // Primitives are bound with no null check, so an unset pos goes in as 0 and satisfies the
        // NOT NULL column.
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
            // Only non-null objects reach the converter, so it is never handed null. Its string is
            // what readEntity later passes to convertToEntityProperty.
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
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(13, creator_avatar);
        }
        stmt.bindLong(14, entity.getCreator_role());
        stmt.bindLong(15, entity.getCreated_at());
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(16, parent_id);
        }
 
        List<String> class_id = entity.getClass_id();
        if (class_id != null) {
            // The list is converted to one string, so CLASS_ID holds the whole list in a single
            // TEXT value.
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
        // Status is the last parameter, so every entity binds exactly 32 slots, some of them left
        // NULL.
        stmt.bindLong(32, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GrowupTimelineModel entity) {
        // Clearing first matters here for the same reason as in the other overload: skipped null
        // fields must not inherit the previous entity's values.
        stmt.clearBindings();
 
        Long growup_timeline_model_db_id = entity.getGrowup_timeline_model_db_id();
        if (growup_timeline_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_model_db_id);
        }
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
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
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(13, creator_avatar);
        }
        stmt.bindLong(14, entity.getCreator_role());
        stmt.bindLong(15, entity.getCreated_at());
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(16, parent_id);
        }
 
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, so the key is read at
        // offset+0. A NULL key column yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public GrowupTimelineModel readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and fills it through the three-argument readEntity, so both paths
        // share one column mapping.
        GrowupTimelineModel entity = new GrowupTimelineModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GrowupTimelineModel entity, int offset) {
        // Each read index is the offset plus the Property ordinal. With offset 3, pos comes from
        // cursor column 5 and status from column 34.
        entity.setGrowup_timeline_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Columns declared NOT NULL are read without an isNull check, while nullable columns are
        // checked first so they map back to null.
        entity.setPos(cursor.getLong(offset + 2));
        entity.setLabel_type(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setResource_type(cursor.getInt(offset + 6));
        // On SQL NULL, converted columns give null without calling the converter, mirroring
        // bindValues, which never converts null.
        entity.setRelation_obj(cursor.isNull(offset + 7) ? null : relation_objConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setImages(cursor.isNull(offset + 8) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setVideo(cursor.isNull(offset + 9) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setCreator_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreator_display_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreator_avatar(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreator_role(cursor.getInt(offset + 13));
        entity.setCreated_at(cursor.getLong(offset + 14));
        entity.setParent_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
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
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GrowupTimelineModel entity, long rowId) {
        // Writes the id SQLite assigned back into the entity, so later updates or deletes through
        // this DAO find the same row. For example, with rowId 7 the entity's key becomes 7 and 7
        // is returned.
        entity.setGrowup_timeline_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GrowupTimelineModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getGrowup_timeline_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GrowupTimelineModel entity) {
        // Unlike getKey, this dereferences the entity directly, so it expects a non-null argument.
        // The key is present once it has been set by an insert, by readEntity or by hand.
        return entity.getGrowup_timeline_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO run update calls for this entity type.
        return true;
    }
    
}
