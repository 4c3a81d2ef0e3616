/*
 * Holds the extra fields attached to a chat message: the current chat user's avatar and name, a
 * device type and a relation, all as strings. The fields are public and also have plain accessors,
 * so they can be read and written either way.
 */
package com.telvavex.hbb.data.im.responseentity;

/**
 * Des:扩展字段会话体
 */
public class IMExtraDataEntity {
    /**
     * Public field, so writes that skip the setter are possible and have the same effect as
     * calling it.
     */
    public String currentChatUserAvatar;

    public String currentChatUser;

    public String deviceType;

    public String relation;

    public String getCurrentChatUserAvatar() {
        return currentChatUserAvatar;
    }

    public void setCurrentChatUserAvatar(String currentChatUserAvatar) {
        this.currentChatUserAvatar = currentChatUserAvatar;
    }

    public String getCurrentChatUser() {
        return currentChatUser;
    }

    public void setCurrentChatUser(String currentChatUser) {
        this.currentChatUser = currentChatUser;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
