package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;

import java.util.List;

/**
 * Push messages of the message centre read from the local store.
 */
public interface ICenterMsgCallback {
    void onSuccess(List<PushMsgModel> data);
    void onFailed(Throwable throwable);
    void onEmpty();
}
