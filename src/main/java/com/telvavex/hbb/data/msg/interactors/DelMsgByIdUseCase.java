/*
 * Wraps a PushMsgRepo delete as a BaseUseCase: the constructor stores an item id, server type and
 * operate types, and buildUseCaseObservable passes them unchanged to delMsgItemById.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class DelMsgByIdUseCase extends BaseUseCase {

    private PushMsgRepo mRepo;
    private String mItemId;
    /**
     * The array is stored, not copied, so later edits by the caller show up when the Observable is
     * built.
     */
    private int[] mOperateTypes;
    private int mServerType;

    public DelMsgByIdUseCase(PushMsgRepo repo, String item_id, int serverType, int[] operateTypes) {
        mRepo = repo;
        mItemId = item_id;
        mOperateTypes = operateTypes;
        mServerType = serverType;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.delMsgItemById(mItemId, mServerType, mOperateTypes);
    }
}
