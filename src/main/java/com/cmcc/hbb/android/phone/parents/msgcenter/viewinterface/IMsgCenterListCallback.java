package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;

/**
 * The push messages of one message-centre list.
 */
public interface IMsgCenterListCallback {

    void onSuccess(List<PushMessageEntity> messageEntities);
}
