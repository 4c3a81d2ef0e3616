package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * Carries a user name (the phone number just registered) for the login screen to pre-fill.
 */
public class UserNameShowEvent {

    public final String userName;

    public UserNameShowEvent(String userName) {
        this.userName = userName;
    }
}
