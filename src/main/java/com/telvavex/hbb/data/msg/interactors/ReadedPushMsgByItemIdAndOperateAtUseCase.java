/*
 * Wraps PushMsgRepo.setPushMsgReaded as a BaseUseCase, identifying the message by an item id and
 * an operate_at time; buildUseCaseObservable forwards both unchanged.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class ReadedPushMsgByItemIdAndOperateAtUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;
    private String item_id;
    /**
     * Paired with the item id on every call, and nothing in this class reassigns either field
     * after construction.
     */
    private long operate_at;

    public ReadedPushMsgByItemIdAndOperateAtUseCase(PushMsgRepo repo, String item_id, long operate_at){
        this.mRepo = repo;
        this.item_id = item_id;
        this.operate_at = operate_at;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.setPushMsgReaded(item_id, operate_at);
    }

}
