/*
 * Wraps the four-argument PushMsgRepo.delMsgItemById overload as a BaseUseCase, adding an operator
 * id to the item id, server type and operate types that the constructor stores and
 * buildUseCaseObservable forwards.
 */
package com.telvavex.hbb.data.msg.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;

import rx.Observable;

public class DelMsgByItemIdOperatorIdUseCase extends BaseUseCase{

    private PushMsgRepo mRepo;
    private String mItemId;
    private String mOperatorId;
    private int mServerType;
    private int[] mOperateTypes;

    public DelMsgByItemIdOperatorIdUseCase(PushMsgRepo repo, String itemId, String operatorId, int serverType, int[] operateTypes) {
        mRepo = repo;
        mItemId = itemId;
        mOperatorId = operatorId;
        mServerType = serverType;
        mOperateTypes = operateTypes;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Unlike DelMsgByIdUseCase, the operator id goes second, ahead of the server type.
        return mRepo.delMsgItemById(mItemId, mOperatorId, mServerType, mOperateTypes);
    }
}
