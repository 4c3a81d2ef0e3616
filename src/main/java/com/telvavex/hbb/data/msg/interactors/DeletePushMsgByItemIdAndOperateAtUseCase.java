/*
 * Wraps PushMsgRepo.deletePushMsg as a BaseUseCase, keyed by an item id together with an
 * operate_at time rather than by service or operate types; buildUseCaseObservable forwards both
 * stored values as given.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class DeletePushMsgByItemIdAndOperateAtUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;
    private String item_id;
    private long operate_at;

    public DeletePushMsgByItemIdAndOperateAtUseCase(PushMsgRepo repo, String item_id, long operate_at) {
        this.mRepo = repo;
        this.item_id = item_id;
        this.operate_at = operate_at;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deletePushMsg(item_id, operate_at);
    }
}
