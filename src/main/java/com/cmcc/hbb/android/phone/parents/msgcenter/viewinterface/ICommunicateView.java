package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.cmcc.hbb.android.phone.parents.msgcenter.model.ContactTeacherEntity;

/**
 * The teachers to chat with, grouped by class. isFromNet tells the stored list (false) from the
 * server's (true).
 */
public interface ICommunicateView {

    void onSuccess(ContactTeacherEntity data, boolean isFromNet);

    void onEmpty(boolean isFromNet);

    void onFail(Throwable e, boolean isFromNet);
}
