/*
 * Maps FamilyActivityModel objects to the FAMILY_ACTIVITY_MODEL table through greenDAO's
 * AbstractDao, which calls these hooks to write entities through prepared statements and rebuild
 * them from cursors. Most fields map one to one, but the courses list has no SQL type.
 * coursesConverter turns it into a String for the COURSES column in bindValues and back into a
 * list in readEntity. updateKeyAfterInsert copies the row id SQLite assigns into the entity, after
 * which hasKey reports it as stored. Properties ordinals, CREATE TABLE column order, statement
 * indexes and cursor offsets line up, so a new column must take the same position in each.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvavex.hbb.data.main.entity.FamilyActivityCourseEntity;
import com.telvavex.hbb.data.main.modelconvert.FamilyActivityCourseStringConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FamilyActivityModelDao extends AbstractDao<FamilyActivityModel, Long> {

    public static final String TABLENAME = "FAMILY_ACTIVITY_MODEL";

    /**
     * Properties of entity FamilyActivityModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the nullable key mapped to _id. Every later ordinal is both the cursor
         * offset and the statement index minus one: Status at 8 is bound as parameter 9.
         */
        public final static Property Family_activity_model_db_id = new Property(0, Long.class, "family_activity_model_db_id", true, "_id");
        public final static Property School_id = new Property(1, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property School_name = new Property(2, String.class, "school_name", false, "SCHOOL_NAME");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Class_id = new Property(4, String.class, "class_id", false, "CLASS_ID");
        public final static Property Class_name = new Property(5, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        /**
         * This is declared as String.class because the column holds the converted text. A query
         * condition on Courses therefore compares against that text, not against the list.
         */
        public final static Property Courses = new Property(7, String.class, "courses", false, "COURSES");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
    }

    /**
     * One converter instance serves both bind overloads and readEntity. It is only called with
     * non-null values, so it never sees a null list or a NULL column.
     */
    private final FamilyActivityCourseStringConvert coursesConverter = new FamilyActivityCourseStringConvert();

    public FamilyActivityModelDao(DaoConfig config) {
        super(config);
    }

    public FamilyActivityModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TYPE is the only NOT NULL column besides the key, because type is the only primitive
        // field. Every text column, COURSES included, may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMILY_ACTIVITY_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: family_activity_model_db_id
                "\"SCHOOL_ID\" TEXT," + // 1: school_id
                "\"SCHOOL_NAME\" TEXT," + // 2: school_name
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"CLASS_ID\" TEXT," + // 4: class_id
                "\"CLASS_NAME\" TEXT," + // 5: class_name
                "\"CONTENT\" TEXT," + // 6: content
                "\"COURSES\" TEXT," + // 7: courses
                "\"STATUS\" TEXT);"); // 8: status
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists=false the statement fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMILY_ACTIVITY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FamilyActivityModel entity) {
        // Clearing sets all nine parameters to NULL first, so each null field skipped below is
        // stored as NULL rather than as a value left from an earlier row.
        stmt.clearBindings();
 
        Long family_activity_model_db_id = entity.getFamily_activity_model_db_id();
        // Without a key, parameter 1 stays NULL and SQLite picks a new row id on insert.
        if (family_activity_model_db_id != null) {
            stmt.bindLong(1, family_activity_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(3, school_name);
        }
        // type is a primitive int, so it is bound every time, with no null branch.
        stmt.bindLong(4, entity.getType());
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(5, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(6, class_name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        // A null list leaves parameter 8 NULL. An empty list is not null, so it goes through the
        // converter and is stored as whatever text the converter returns for it.
        List<FamilyActivityCourseEntity> courses = entity.getCourses();
        if (courses != null) {
            stmt.bindString(8, coursesConverter.convertToDatabaseValue(courses));
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's own statement type. Both overloads must
     * bind the same indexes and convert courses the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FamilyActivityModel entity) {
        stmt.clearBindings();
 
        Long family_activity_model_db_id = entity.getFamily_activity_model_db_id();
        if (family_activity_model_db_id != null) {
            stmt.bindLong(1, family_activity_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(3, school_name);
        }
        stmt.bindLong(4, entity.getType());
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(5, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(6, class_name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        List<FamilyActivityCourseEntity> courses = entity.getCourses();
        if (courses != null) {
            stmt.bindString(8, coursesConverter.convertToDatabaseValue(courses));
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at the offset, letting the base class reuse an entity it already
        // holds before reading the rest.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

    @Override
    public FamilyActivityModel readEntity(Cursor cursor, int offset) {
        // The new entity is filled by the three-argument overload, so the column mapping lives in
        // one place.
        FamilyActivityModel entity = new FamilyActivityModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FamilyActivityModel entity, int offset) {
        // Each column is read at offset plus its Properties ordinal. For example, with offset 2
        // the key is column 2 and STATUS is column 10.
        entity.setFamily_activity_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchool_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchool_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setClass_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClass_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A NULL COURSES column yields a null list without calling the converter. This matches
        // bindValues, which binds NULL for a null list, so a null list round-trips as null.
        entity.setCourses(cursor.isNull(offset + 7) ? null : coursesConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FamilyActivityModel entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Storing it gives the entity a key, so hasKey
        // returns true from then on.
        entity.setFamily_activity_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FamilyActivityModel entity) {
        // Handles a null entity by returning null.
        if(entity != null) {
            return entity.getFamily_activity_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FamilyActivityModel entity) {
        // The entity must be non-null. A null key marks an entity that has not been inserted.
        return entity.getFamily_activity_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that entities of this type can be changed in place, as
        // updateKeyAfterInsert does when it sets the key.
        return true;
    }
    
}
