package com.telvavex.hbb.data.teaching.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A family activity kept on the phone (ActiveAndroid), one row per activity _id: the class, the
 * user's status (0 not done, 1 done), its updated_at as date (for paging) and its JSON (data).
 */
@Table(name = "HomeInteractionModel")
public class HomeInteractionModel extends Model {

    @Column(name = "_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    private String _id;
    @Column(index = true)
    private String date;
    @Column(index = true)
    private String class_id;
    @Column(index = true)
    private int status;
    @Column
    private String data;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
