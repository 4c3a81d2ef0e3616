package com.telvavex.hbb.data.baby.requestentity;

/**
 * Ends a parent's tie to a child: initiative "1" when the parent leaves by themselves, "0" when the child's admin removes another member (push_parent_id).
 */
public class UnBindRelationParam {
    private String student_id;
    private String push_parent_id;
    private String relation;
    private String initiative;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getPush_parent_id() {
        return push_parent_id;
    }

    public void setPush_parent_id(String push_parent_id) {
        this.push_parent_id = push_parent_id;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getInitiative() {
        return initiative;
    }

    public void setInitiative(String initiative) {
        this.initiative = initiative;
    }
}
