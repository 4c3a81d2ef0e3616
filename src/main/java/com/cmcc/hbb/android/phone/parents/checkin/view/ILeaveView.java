package com.cmcc.hbb.android.phone.parents.checkin.view;

/** Asking leave: sending, sent, refused (the server's message). */
public interface ILeaveView {
    void onLoading();

    void onSuccess();

    void onFail(String msg);
}
