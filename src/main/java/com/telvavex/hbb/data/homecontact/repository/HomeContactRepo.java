/*
 * Wraps one blocking request for a child's behaviour records in an Observable. On success it emits
 * the data once and completes. Otherwise it fails with TipException or EmptyException, or it
 * passes the exception to ErrorParse.parse.
 */
package com.telvavex.hbb.data.homecontact.repository;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.homecontact.net.HomeContactApi;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import rx.Observable;
import rx.Subscriber;

/** The child's behaviour records from the server; a child with none ends in EmptyException. */
public class HomeContactRepo {
    /**
     * Built once, when the repo instance is constructed.
     */
    private final HomeContactApi mApi = RestAdapterBuilder.restAdapter().create(HomeContactApi.class);

    public Observable<ParentGetAllContactRespEn.DataEntity> getParentAllContacts(final String studentId) {
        // Nothing runs until something subscribes. Each subscription makes its own request on the
        // subscribing thread.
        return Observable.create(new Observable.OnSubscribe<ParentGetAllContactRespEn.DataEntity>() {
            @Override
            public void call(Subscriber<? super ParentGetAllContactRespEn.DataEntity> subscriber) {
                try {
                    ParentGetAllContactRespEn response = OkHttpUtils.execute(mApi.getParentAllContacts(studentId));
                    // return_code is compared as text. A missing code fails the equals check and
                    // takes the TipException path with the server's error_msg.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new TipException(response.getError_msg()));
                    } else if (response.getData() == null || response.getData().getRecords().isEmpty()) {
                        // Both missing data and a data object with an empty records list count as
                        // empty.
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(response.getData());
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Every exception from the request or the checks above goes to
                    // ErrorParse.parse together with the subscriber. This includes the one raised
                    // when records is null.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
