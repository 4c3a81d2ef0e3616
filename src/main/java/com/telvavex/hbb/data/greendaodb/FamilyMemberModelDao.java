/*
 * Maps FamilyMemberModel objects to rows of the FAMILY_MEMBER_MODEL SQLite table for greenDAO's
 * AbstractDao, which calls these methods when it inserts, updates, loads and deletes. The
 * Properties ordinals, the column order in createTable, the 1-based parameter indices in both
 * bindValues overloads and the cursor offsets in readEntity all follow one order, so adding or
 * moving a column means changing all four together. The nullable Long key goes into the _id
 * INTEGER PRIMARY KEY AUTOINCREMENT column; when it is null SQLite assigns a row id, which
 * updateKeyAfterInsert copies back into the entity.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FAMILY_MEMBER_MODEL".
 */
public class FamilyMemberModelDao extends AbstractDao<FamilyMemberModel, Long> {

    /**
     * Same table name as the literal in createTable and dropTable; the three strings have to stay
     * equal.
     */
    public static final String TABLENAME = "FAMILY_MEMBER_MODEL";

    /**
     * Properties of entity FamilyMemberModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag true marks this as the key, and it is stored in the
         * column named _id rather than in a column named after the field.
         */
        public final static Property Family_member_model_model_db_id = new Property(0, Long.class, "family_member_model_model_db_id", true, "_id");
        public final static Property Correlation_student_id = new Property(1, String.class, "correlation_student_id", false, "CORRELATION_STUDENT_ID");
        public final static Property Parent_id = new Property(2, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Parent_name = new Property(3, String.class, "parent_name", false, "PARENT_NAME");
        public final static Property Parent_phone = new Property(4, String.class, "parent_phone", false, "PARENT_PHONE");
        public final static Property Student_phone = new Property(5, String.class, "student_phone", false, "STUDENT_PHONE");
        public final static Property Relation = new Property(6, String.class, "relation", false, "RELATION");
        public final static Property Student_id = new Property(7, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Student_name = new Property(8, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property Parent_avatar = new Property(9, String.class, "parent_avatar", false, "PARENT_AVATAR");
        /**
         * Primitive int, so the column is INTEGER NOT NULL, every write binds it and every read
         * takes it without a null check.
         */
        public final static Property Admin = new Property(10, int.class, "admin", false, "ADMIN");
    }

    public FamilyMemberModelDao(DaoConfig config) {
        super(config);
    }

    public FamilyMemberModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false SQLite raises an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAMILY_MEMBER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: family_member_model_model_db_id
                "\"CORRELATION_STUDENT_ID\" TEXT," + // 1: correlation_student_id
                "\"PARENT_ID\" TEXT," + // 2: parent_id
                "\"PARENT_NAME\" TEXT," + // 3: parent_name
                "\"PARENT_PHONE\" TEXT," + // 4: parent_phone
                "\"STUDENT_PHONE\" TEXT," + // 5: student_phone
                "\"RELATION\" TEXT," + // 6: relation
                "\"STUDENT_ID\" TEXT," + // 7: student_id
                "\"STUDENT_NAME\" TEXT," + // 8: student_name
                "\"PARENT_AVATAR\" TEXT," + // 9: parent_avatar
                "\"ADMIN\" INTEGER NOT NULL );"); // 10: admin
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false SQLite raises one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMILY_MEMBER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FamilyMemberModel entity) {
        // Null fields below are skipped rather than bound, so clearing first makes them go in as
        // NULL instead of keeping a value bound for a previous entity on a reused statement.
        stmt.clearBindings();
 
        // A null key stays unbound and so is NULL, which lets SQLite choose the next AUTOINCREMENT
        // id on insert.
        Long family_member_model_model_db_id = entity.getFamily_member_model_model_db_id();
        if (family_member_model_model_db_id != null) {
            // Parameter index is the property ordinal plus one because SQLite parameters start at
            // 1: ordinal 0 binds at 1 and admin, ordinal 10, at 11.
            stmt.bindLong(1, family_member_model_model_db_id);
        }
 
        String correlation_student_id = entity.getCorrelation_student_id();
        if (correlation_student_id != null) {
            stmt.bindString(2, correlation_student_id);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(3, parent_id);
        }
 
        String parent_name = entity.getParent_name();
        if (parent_name != null) {
            stmt.bindString(4, parent_name);
        }
 
        String parent_phone = entity.getParent_phone();
        if (parent_phone != null) {
            stmt.bindString(5, parent_phone);
        }
 
        String student_phone = entity.getStudent_phone();
        if (student_phone != null) {
            stmt.bindString(6, student_phone);
        }
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(7, relation);
        }
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(8, student_id);
        }
 
        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(9, student_name);
        }
 
        String parent_avatar = entity.getParent_avatar();
        if (parent_avatar != null) {
            stmt.bindString(10, parent_avatar);
        }
        // Bound unconditionally because admin is a primitive and its column is NOT NULL.
        stmt.bindLong(11, entity.getAdmin());
    }

    /**
     * Binds the same values at the same indices as the DatabaseStatement overload, for Android's
     * SQLiteStatement; the two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FamilyMemberModel entity) {
        stmt.clearBindings();
 
        Long family_member_model_model_db_id = entity.getFamily_member_model_model_db_id();
        if (family_member_model_model_db_id != null) {
            stmt.bindLong(1, family_member_model_model_db_id);
        }
 
        String correlation_student_id = entity.getCorrelation_student_id();
        if (correlation_student_id != null) {
            stmt.bindString(2, correlation_student_id);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(3, parent_id);
        }
 
        String parent_name = entity.getParent_name();
        if (parent_name != null) {
            stmt.bindString(4, parent_name);
        }
 
        String parent_phone = entity.getParent_phone();
        if (parent_phone != null) {
            stmt.bindString(5, parent_phone);
        }
 
        String student_phone = entity.getStudent_phone();
        if (student_phone != null) {
            stmt.bindString(6, student_phone);
        }
 
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(7, relation);
        }
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(8, student_id);
        }
 
        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(9, student_name);
        }
 
        String parent_avatar = entity.getParent_avatar();
        if (parent_avatar != null) {
            stmt.bindString(10, parent_avatar);
        }
        stmt.bindLong(11, entity.getAdmin());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so with offset 0 the key
        // is column 0; a NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FamilyMemberModel readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument overload, so the column
        // reading is defined only once.
        FamilyMemberModel entity = new FamilyMemberModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FamilyMemberModel entity, int offset) {
        // Each column is read at offset plus its ordinal: with offset 3, for example, parent_name
        // comes from index 6 and admin from index 13; text columns turn NULL into null.
        entity.setFamily_member_model_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCorrelation_student_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParent_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParent_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParent_phone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudent_phone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRelation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStudent_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStudent_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParent_avatar(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // No isNull check here; the NOT NULL constraint on ADMIN guarantees a stored value.
        entity.setAdmin(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FamilyMemberModel entity, long rowId) {
        // The SQLite row id of an INTEGER PRIMARY KEY table is the _id value, so storing it lets
        // later updates and deletes find the row by key.
        entity.setFamily_member_model_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FamilyMemberModel entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getFamily_member_model_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FamilyMemberModel entity) {
        // Dereferences entity, so it expects a non-null argument; true once a key was set by the
        // caller or assigned on insert.
        return entity.getFamily_member_model_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells AbstractDao that it may write loaded column values into an existing entity
        // instance, as the three-argument readEntity does.
        return true;
    }
    
}
