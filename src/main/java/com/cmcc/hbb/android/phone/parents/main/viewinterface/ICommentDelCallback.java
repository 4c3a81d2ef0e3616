package com.cmcc.hbb.android.phone.parents.main.viewinterface;

/**
 * Outcome of deleting a comment.
 */
public interface ICommentDelCallback {
    void onSuccess();
    void onFailed(Throwable throwable);
}
