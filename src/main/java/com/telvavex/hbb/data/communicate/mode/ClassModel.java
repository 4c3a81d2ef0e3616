package com.telvavex.hbb.data.communicate.mode;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A class of the teacher's address book kept on the device (its children are StudentModel rows
 * with its class_id).
 */
@Table(name = "ContactClass")
public class ClassModel extends Model {
    @Column(index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String class_id;
    @Column
    public String class_name;
    @Column
    public int class_type;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getClass_type() {
        return class_type;
    }

    public void setClass_type(int class_type) {
        this.class_type = class_type;
    }
}
