package com.telvavex.hbb.data.classmoment.event;

/**
 * Posted after a comment was added, so an open moment detail reloads; carries the comment's server id.
 */
public class CommentEvent {
    private String comment_id;

    public CommentEvent(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_id() {
        return comment_id;
    }
}
