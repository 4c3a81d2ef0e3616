/*
 * Reads the contact-book messages as PushMessageEntity objects from
 * MsgCenterDBHelper.getContactBook. That call is wrapped in a Callable passed to
 * MsgCenterRepoImpl.query, and the returned list is the Callable's result.
 */
package com.telvavex.hbb.data.msgcenter.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.msgcenter.db.MsgCenterDBHelper;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

import static com.telvavex.hbb.data.msgcenter.repository.impl.MsgCenterRepoImpl.query;

/**
 * 获取联络本push list (straight from the message-centre database, no repository)
 */
public class ContactBookGetUseCase extends BaseUseCase
{
    public ContactBookGetUseCase()
    {
    }

    @Override protected Observable buildUseCaseObservable()
    {
        // The Callable is typed to the helper's List<PushMessageEntity> return.
        return query(new Callable<List<PushMessageEntity>>() {
            @Override
            public List<PushMessageEntity> call() {
                return MsgCenterDBHelper.getContactBook();
            }
        });
    }
}
