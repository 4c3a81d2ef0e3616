package com.telvavex.hbb.data.baby.requestentity;

/**
 * Joins a child's family with the invitation code another member shared, as the given relation.
 */
public class AcceptInvitationParam {
    private String invitation_code;
    private String relation;

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
