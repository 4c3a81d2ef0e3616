package com.telvavex.hbb.data.auth.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The cached profile of a parent: the server's parent JSON (with the children) as text, keyed by
 * the parent id. Read back at start-up to restore the session without the network.
 */
@Table(name = "Parent")
public class ParentModel extends Model {

    /**
     * _id is unique: saving a profile again replaces the earlier row.
     */
    @Column(index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String _id;

    @Column
    public String data;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
