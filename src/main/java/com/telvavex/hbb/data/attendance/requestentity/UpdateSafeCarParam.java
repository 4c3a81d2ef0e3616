package com.telvavex.hbb.data.attendance.requestentity;

/** A teacher's change of a safe-car record (its id, the new state) by user_id. */
public class UpdateSafeCarParam {
    private String _id;
    private String status;
    private String user_id;

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
