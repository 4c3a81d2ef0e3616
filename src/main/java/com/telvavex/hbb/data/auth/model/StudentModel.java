package com.telvavex.hbb.data.auth.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A child of the address book kept on the device: the server's student JSON as text, keyed by the
 * student id, with the class it belongs to so a class's children can be read back.
 */
@Table(name = "Student")
public class StudentModel extends Model {

    @Column(index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String _id;

    @Column(index = true)
    public String class_id;

    @Column
    public String data;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
