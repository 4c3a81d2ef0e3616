package com.cmcc.hbb.android.phone.parents.base;

import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.List;

/**
 * Gets the stored push messages grouped as the message tab asked for them, one entry per group.
 */
public interface IGroupPushMsgCallback {

    void onSuccess(List<GroupPushMsgEntity> data);
}
