package com.telvavex.hbb.data.mine.requestentity;

/**
 * Withdraws the invitation sent to this phone number.
 */
public class CancelInvitationParam {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
