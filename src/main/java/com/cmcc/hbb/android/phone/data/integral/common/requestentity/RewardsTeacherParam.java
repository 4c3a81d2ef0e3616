package com.cmcc.hbb.android.phone.data.integral.common.requestentity;

/**
 * A parent gives part of their integral to a teacher: who gives (the child's name and the
 * parent's relation), to whom, and how much (score, as typed).
 */
public class RewardsTeacherParam {
    private String user_display_name;
    private String relation;
    private String teacher_id;
    private String teacher_name;
    private String score;

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
