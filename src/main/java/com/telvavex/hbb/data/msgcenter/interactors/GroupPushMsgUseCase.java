/*
 * Use case that fetches grouped push messages through PushMsgRepo.getGroupPushMsg, unlike the
 * others here, which use MsgCenterRepo.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;

import java.util.List;

import rx.Observable;

/**
 * 按参数获取分组push消息
 */
public class GroupPushMsgUseCase extends BaseUseCase
{
    private PushMsgRepo mRepo;
    /**
     * The caller's list reference is stored as is, so changes made to that list after construction
     * show up in later builds.
     */
    private List<GroupPushMsgParam> mParams;

    public GroupPushMsgUseCase(PushMsgRepo mRepo,  List<GroupPushMsgParam> params)
    {
        this.mRepo = mRepo;
        this.mParams = params;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return mRepo.getGroupPushMsg(mParams);
    }
}
