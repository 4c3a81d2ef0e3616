/*
 * Presenter for the class-moment messages screen, working only on the push messages stored on the
 * phone. Each action wraps a database step in an Observable. The body of that Observable runs only
 * when run subscribes to it through a one-off BaseUseCase, using the transformer given at
 * construction. Loading reports its outcome to the view; marking read and deleting report nothing.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupAlertView;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;

import rx.Observable;
import rx.Subscriber;

/**
 * The class-moment messages screen: loads the unread likes and comments on the user's moments
 * ("type_num") and notices, marks a type read, drops the messages of a deleted moment.
 */
public class ClassGroupAlertPresenter {
    private final IClassGroupAlertView mView;
    private final Observable.Transformer mTransformer;

    public ClassGroupAlertPresenter(IClassGroupAlertView view, Observable.Transformer transformer) {
        mView = view;
        mTransformer = transformer;
    }

    public void loadAllUnreadMessage() {
        mView.loading();
        run(Observable.create(new Observable.OnSubscribe<PushMessageCollection>() {
            @Override
            public void call(Subscriber<? super PushMessageCollection> subscriber) {
                try {
                    // loadMessages(true) returns two lists: likes with comments under "type_num"
                    // and notices under "type_notice", each newest first. Any exception it throws
                    // reaches the view as a failure.
                    subscriber.onNext(ClassGroupPresenter.loadMessages(true));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }), new FeedSubscriber<PushMessageCollection>() {
            @Override
            public void onSuccess(PushMessageCollection data) {
                // hideLoading runs on success and on failure, so the loading state set at the
                // start is ended either way.
                mView.hideLoading();
                mView.onLoadDataSuccess(data);
            }

            @Override
            public void onFailed(Throwable throwable) {
                mView.hideLoading();
                mView.onFailedLoadData();
            }
        });
    }

    /** Marks every message of the type read ("type_num" or "type_notice"). */
    public void setClassmomentMessageReaded(final String type) {
        run(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The type is mapped by operateTypesOf: "type_notice" gives operate type 2, and
                // any other string, null included, gives types 1 and 3.
                PushMsgDBHelper.setAllReadedByServiceTypeAndOperateType(ClassGroupPresenter.PUSH_SERVICE_TYPE,
                        ClassGroupPresenter.operateTypesOf(type));
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }), new FeedSubscriber<Boolean>());
    }

    /** Drops the stored messages about the item (a moment that is gone). */
    public void deletePushMsgById(final String itemId) {
        run(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The delete's result is emitted, but the subscriber below has no override that
                // reports it to the view.
                subscriber.onNext(PushMsgDBHelper.delMsgItemById(itemId));
                subscriber.onCompleted();
            }
        }), new FeedSubscriber<Boolean>());
    }

    @SuppressWarnings("unchecked")
    private void run(final Observable observable, Subscriber subscriber) {
        // A fresh anonymous use case is made per call and returns the prepared observable
        // unchanged; execute subscribes to it with the given subscriber.
        new BaseUseCase() {
            @Override
            protected Observable buildUseCaseObservable() {
                return observable;
            }
        }.execute(subscriber, mTransformer);
    }
}
