package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;

/**
 * The message centre's groups: the unread count of each group, then the last message of each.
 */
public interface IMsgCenterCallback {

    void onUnreadPushMsgCount(List<Integer> counts);

    void onLastGroupPushMsgSuccess(List<PushMessageEntity> lastMessages);
}
