/*
 * Plain data holder for one child's safe-car record, with fields named after the server's JSON
 * keys. Only the avatar has a setter, so callers can replace it after parsing.
 */
package com.telvavex.hbb.data.attendance.responseentity;

/** A child's safe-car record (the bus list a teacher sees). */
public class GetSafeCarEntity {
    private String _id;
    private String student_id;
    private String student_name;
    private String student_avatar;
    private String status;
    private long pos;

    public String get_id() {
        return _id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
    }

    public String getStatus() {
        return status;
    }

    public long getPos() {
        return pos;
    }
}
