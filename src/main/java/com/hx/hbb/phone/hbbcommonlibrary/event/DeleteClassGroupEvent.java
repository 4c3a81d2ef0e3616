package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * Tells the screens that list class-group posts that the post with this id was deleted.
 */
public class DeleteClassGroupEvent {

    public final String id;

    public DeleteClassGroupEvent(String id) {
        this.id = id;
    }
}
