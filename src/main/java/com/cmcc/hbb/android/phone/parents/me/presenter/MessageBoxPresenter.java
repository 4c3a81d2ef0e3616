/*
 * Turns mailbox screen requests into use case runs on one repository and forwards each
 * FeedSubscriber outcome to the screen's callback. Each call builds a fresh use case, so calls do
 * not share request state. The transformer supplied by the screen, such as the destroy-bound one
 * from MessageBoxDetailActivity, is applied to every request.
 */
package com.cmcc.hbb.android.phone.parents.me.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IMessageBoxCallback;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IMessageBoxDeleteCallback;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IMessageBoxPublishCallback;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.mine.interactors.MessageBoxDeleteUseCase;
import com.telvavex.hbb.data.mine.interactors.MessageBoxListUseCase;
import com.telvavex.hbb.data.mine.interactors.MessageBoxPublishUseCase;
import com.telvavex.hbb.data.mine.repository.MessageBoxRepo;
import com.telvavex.hbb.data.mine.repository.MessageBoxRepoImpl;
import com.telvavex.hbb.data.mine.requestentity.MessageBoxPublishParam;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;

import java.util.List;

import rx.Observable;

/**
 * The principal's mailbox: the newest page of letters (no cursor), the page older than a letter's
 * created_at, sending a letter and deleting one. Requests run with the screen's transformer.
 */
public class MessageBoxPresenter {

    /**
     * Applied to every use case this presenter runs.
     */
    private final Observable.Transformer mTransformer;
    /**
     * One repository instance shared by all use cases of this presenter.
     */
    private final MessageBoxRepo mRepo;

    public MessageBoxPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new MessageBoxRepoImpl();
    }

    /**
     * An empty cursor asks for the newest page.
     */
    public void getRefreshMessageBoxList(IMessageBoxCallback callback) {
        getMessageBoxList("", callback);
    }

    /**
     * Argument order is callback then cursor, the reverse of the private helper it calls.
     */
    public void getMoreMessageBoxList(IMessageBoxCallback callback, String minPos) {
        getMessageBoxList(minPos, callback);
    }

    private void getMessageBoxList(String minPos, final IMessageBoxCallback callback) {
        new MessageBoxListUseCase(mRepo, minPos).execute(new FeedSubscriber<List<MessageBoxEntity>>() {
            @Override
            public void onSuccess(List<MessageBoxEntity> data) {
                callback.onSuccess(data);
            }

            // An empty result arrives here rather than as onSuccess with an empty list, so callers
            // must handle both paths.
            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * Only the content is set on the request; the server's response is passed back unchanged.
     */
    public void publishMessageBox(final IMessageBoxPublishCallback callback, String content) {
        MessageBoxPublishParam param = new MessageBoxPublishParam();
        param.setContent(content);
        new MessageBoxPublishUseCase(mRepo, param).execute(new FeedSubscriber<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * The response body is discarded; success is reported with no data.
     */
    public void deleteMessageBox(String mailId, final IMessageBoxDeleteCallback callback) {
        new MessageBoxDeleteUseCase(mRepo, mailId).execute(new FeedSubscriber<Object>() {
            @Override
            public void onSuccess(Object response) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }
}
