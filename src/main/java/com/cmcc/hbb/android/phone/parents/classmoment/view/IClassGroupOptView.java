package com.cmcc.hbb.android.phone.parents.classmoment.view;

import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;

/** Outcome of an operation on class moments (delete, resend, like, comment, read messages ...). */
public interface IClassGroupOptView {
    void onSuccess();

    void onFail(Throwable throwable);

    /** The user's unread class-moment messages, grouped by type. */
    void unreadMessageDataSucess(PushMessageCollection collection);
}
