package com.telvavex.hbb.data.mine.repository;

import com.telvavex.hbb.data.mine.requestentity.MessageBoxPublishParam;

import rx.Observable;

/**
 * 园长信箱: the parent's letters to the principal.
 */
public interface MessageBoxRepo {

    /** Emits a page of MessageBoxEntity older than minPos (created_at; empty for the newest). */
    Observable getMessageBoxList(String minPos);

    /** Sends a letter; emits the new letter's id and time. */
    Observable publishMessageBox(MessageBoxPublishParam param);

    /** Deletes the letter; emits the BaseResponse. */
    Observable deleteMessageBox(String mail_id);
}
