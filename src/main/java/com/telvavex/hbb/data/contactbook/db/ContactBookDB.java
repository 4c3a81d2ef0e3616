package com.telvavex.hbb.data.contactbook.db;

import com.activeandroid.query.Select;
import com.telvavex.hbb.data.auth.model.StudentModel;

/**
 * The contact book kept on the phone: the children of the classes, as ContactBookRepoImpl stores
 * them in the Student table.
 */
public class ContactBookDB {

    /**
     * How many children of the class are stored here (0 when none are).
     */
    public static int getNativeStudentCount(String classId) {
        return new Select().from(StudentModel.class).where("class_id=?", classId).execute().size();
    }
}
