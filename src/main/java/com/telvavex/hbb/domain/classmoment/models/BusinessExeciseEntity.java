package com.telvavex.hbb.domain.classmoment.models;

/**
 * The content of a business message (service type 9), carried as JSON in the push message's
 * extend: its title and text, the notification's title and text, and the page it opens.
 */
public class BusinessExeciseEntity {

    private String title;
    private String content;
    private String notification_title;
    private String notification_content;
    private String jump_url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNotification_title() {
        return notification_title;
    }

    public String getNotification_content() {
        return notification_content;
    }

    public String getJump_url() {
        return jump_url;
    }
}
