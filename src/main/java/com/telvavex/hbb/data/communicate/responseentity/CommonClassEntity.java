package com.telvavex.hbb.data.communicate.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

import java.util.List;

/**
 * A class of the teacher: its id, name and type, and its children.
 */
public class CommonClassEntity {
    private String class_id;
    private String class_name;
    private int class_type;
    private List<StudentEntity> students;

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getClass_type() {
        return class_type;
    }

    public List<StudentEntity> getStudents() {
        return students;
    }
}
