/*
 * Holds a message body to be serialised as JSON. msgtype is fixed at "text" and has no setter, and
 * the caller supplies a TextBean whose content is the message.
 */
package com.telvavex.hbb.data.common.requestentity;

/**
 * A text message for the DingTalk robot: {"msgtype":"text","text":{"content":...}}.
 */
public class DingdingLogParam {

    private String msgtype = "text";
    private TextBean text;

    public TextBean getText() {
        return text;
    }

    public void setText(TextBean text) {
        this.text = text;
    }

    public static class TextBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
