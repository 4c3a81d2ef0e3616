/*
 * Body for HomeListApi.confirmReceipts. The constructor fixes the notice's ids and its creator,
 * while current_user_id stays null until setCurrent_user_id is called.
 */
package com.telvavex.hbb.data.main.requestentity;

/**
 * Confirms that a notice was received: the notice's moment id, its feed business id, its creator, and the child the parent confirms for.
 */
public class NotificationConfirmParam {
    private String moment_id;
    private String business_id;
    private String creator_id;
    /**
     * This is not part of the constructor, and it is the only field a new object leaves null; set
     * it before the body is sent so the confirmation names the child.
     */
    private String current_user_id;

    public NotificationConfirmParam(String moment_id, String business_id, String creator_id) {
        this.moment_id = moment_id;
        this.business_id = business_id;
        this.creator_id = creator_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCurrent_user_id() {
        return current_user_id;
    }

    public void setCurrent_user_id(String current_user_id) {
        this.current_user_id = current_user_id;
    }
}
