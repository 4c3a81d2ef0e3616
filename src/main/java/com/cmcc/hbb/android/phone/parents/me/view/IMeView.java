package com.cmcc.hbb.android.phone.parents.me.view;

/**
 * The "me" tab's badges: unread growth-archive (成长档案) messages and unread comments on
 * behaviour records.
 */
public interface IMeView {

    void onCZDA(boolean hasUnread);

    void onBehaviorRecordComment(boolean hasUnread);
}
