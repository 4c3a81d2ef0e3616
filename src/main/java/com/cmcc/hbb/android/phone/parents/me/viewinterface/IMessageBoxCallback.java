package com.cmcc.hbb.android.phone.parents.me.viewinterface;

import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;

import java.util.List;

/**
 * A page of the principal's mailbox letters.
 */
public interface IMessageBoxCallback {

    void onSuccess(List<MessageBoxEntity> datas);

    void onEmpty();

    void onFailed(Throwable e);
}
