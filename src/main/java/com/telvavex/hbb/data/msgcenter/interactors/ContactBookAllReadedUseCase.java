/*
 * Marks every contact-book message read by wrapping MsgCenterDBHelper.setAllContactBookReaded in a
 * Callable handed to MsgCenterRepoImpl.query. It takes no arguments and needs no repository.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.db.MsgCenterDBHelper;

import java.util.concurrent.Callable;

import rx.Observable;

import static com.telvavex.hbb.data.msgcenter.repository.impl.MsgCenterRepoImpl.query;

/**
 * 联络本全部已读
 */
public class ContactBookAllReadedUseCase extends BaseUseCase
{
    public ContactBookAllReadedUseCase()
    {
    }

    @Override protected Observable buildUseCaseObservable()
    {
        // The helper's Boolean is returned as the Callable's result.
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MsgCenterDBHelper.setAllContactBookReaded();
            }
        });
    }
}
