/*
 * Marks one contact-book message read. The item id given to the constructor goes to
 * MsgCenterDBHelper.setContactBookReaded inside a Callable handed to MsgCenterRepoImpl.query, and
 * the helper's Boolean is the Callable's result.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.db.MsgCenterDBHelper;

import java.util.concurrent.Callable;

import rx.Observable;

import static com.telvavex.hbb.data.msgcenter.repository.impl.MsgCenterRepoImpl.query;

/**
 * 单条联络本消息已读
 */
public class ContactBookReadUseCase extends BaseUseCase
{
    private String itemId;

    public ContactBookReadUseCase(String itemId)
    {
        this.itemId = itemId;
    }

    @Override protected Observable buildUseCaseObservable()
    {
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MsgCenterDBHelper.setContactBookReaded(itemId);
            }
        });
    }
}
