/*
 * Plain mutable view bean: each field has a getter and a setter, and nothing is derived or
 * checked, so the code that builds it decides every value.
 */
package com.telvavex.hbb.data.mailfeedback.entity;

/**
 * A letter as a list shows it: the writer, their class, when, what, whether anonymous, and its
 * paging position.
 */
public class MailFeedbackEntity {
    /**
     * Paging position of the letter; as a primitive long it reads as 0 until set.
     */
    private long pos;
    private String userAvatar;
    private String userName;
    private String className;
    /**
     * Also a primitive long, so an unset time reads as 0.
     */
    private long createTime;
    private String content;
    /**
     * A boolean here, while MailFeedbackModel sends "1" as text for anonymous, so whatever fills
     * this field must compare that string; the getter is isAnonymous but the setter is
     * setIsAnonymous.
     */
    private boolean isAnonymous;

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
