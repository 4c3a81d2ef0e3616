package com.telvavex.hbb.data.mine.requestentity;

/**
 * A letter to the principal's mailbox: its text.
 */
public class MessageBoxPublishParam {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
