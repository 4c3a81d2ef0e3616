/*
 * Deletes one contact-book message. The item id and operator id from the constructor go to
 * MsgCenterDBHelper.deleteCotactBookByPushId inside a Callable given to MsgCenterRepoImpl.query.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.db.MsgCenterDBHelper;

import java.util.concurrent.Callable;

import rx.Observable;

import static com.telvavex.hbb.data.msgcenter.repository.impl.MsgCenterRepoImpl.query;

/**
 * 删除联络本消息 (the row with this item id and operator id)
 */
public class ContactBookDeleteUsecase extends BaseUseCase
{
    private String itemId;
    private String operatorId;

    /**
     * Both ids are kept as given, null included. The Callable reads them when it runs, not when
     * the observable is built.
     */
    public ContactBookDeleteUsecase(String itemId, String operatorId)
    {
        this.itemId = itemId;
        this.operatorId = operatorId;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MsgCenterDBHelper.deleteCotactBookByPushId(itemId, operatorId);
            }
        });
    }
}
