package com.telvavex.hbb.data.contactbook.db;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.auth.model.StudentModel;
import com.telvavex.hbb.data.communicate.mode.ClassModel;
import com.telvavex.hbb.data.communicate.responseentity.CommonClassEntity;
import com.telvavex.hbb.data.communicate.responseentity.CommunicateResponse;

import java.util.List;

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

    /**
     * Keeps the teacher's classes and their children as the server sent them, in place of the
     * ones kept before.
     */
    public static void saveClassInfo(CommunicateResponse response) {
        if (response == null || response.getData() == null) {
            return;
        }
        new Delete().from(ClassModel.class).execute();
        for (CommonClassEntity entity : response.getData()) {
            ClassModel classModel = new ClassModel();
            classModel.setClass_id(entity.getClass_id());
            classModel.setClass_name(entity.getClass_name());
            classModel.setClass_type(entity.getClass_type());
            classModel.save();
            new Delete().from(StudentModel.class).where("class_id=?", entity.getClass_id()).execute();
            if (entity.getStudents() != null) {
                for (StudentEntity student : entity.getStudents()) {
                    StudentModel model = new StudentModel();
                    model.set_id(student.getUser_id());
                    model.setClass_id(entity.getClass_id());
                    model.setData(JsonParser.toJson(student));
                    model.save();
                }
            }
        }
    }

    /** The teacher's classes kept here, or null when none are. */
    public static List<ClassModel> getNativeClasses() {
        List<ClassModel> classes = new Select().from(ClassModel.class).execute();
        return classes == null || classes.isEmpty() ? null : classes;
    }

    /** The children kept for the class. */
    public static List<StudentModel> getNativeStudentsById(String classId) {
        return new Select().from(StudentModel.class).where("class_id=?", classId).execute();
    }
}
