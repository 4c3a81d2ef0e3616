/*
 * Sends timeline page and delete requests through use cases built on one repository, relaying each
 * outcome to the caller's callback. Paging works by cursor: an empty string loads the first page,
 * and later calls pass a cursor taken from the entries already shown.
 */
package com.cmcc.hbb.android.phone.parents.me.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IOptTimeLine;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.ITimeLineCallback;
import com.telvavex.hbb.data.mine.interactors.TimeLineDeleteUseCase;
import com.telvavex.hbb.data.mine.interactors.TimeLineListUseCase;
import com.telvavex.hbb.data.mine.repository.TimeLineRepo;
import com.telvavex.hbb.data.mine.repository.TimeLineRepoImpl;
import com.telvavex.hbb.data.mine.responseentity.TimeLineEntity;

import java.util.List;

import rx.Observable;

/**
 * The baby's timeline: the newest page (no cursor), the page older than an entry's created_at,
 * and deleting an entry. Requests run with the screen's transformer.
 */
public class TimeLinePresenter {

    private final Observable.Transformer mTransformer;
    private final TimeLineRepo mRepo;

    public TimeLinePresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new TimeLineRepoImpl();
    }

    /**
     * Same as getMoreTimeLineList with an empty cursor, which requests the first page.
     */
    public void getTimeLineList(ITimeLineCallback callback) {
        getMoreTimeLineList("", callback);
    }

    public void getMoreTimeLineList(String minPos, final ITimeLineCallback callback) {
        new TimeLineListUseCase(mRepo, minPos).execute(new FeedSubscriber<List<TimeLineEntity>>() {
            @Override
            public void onSuccess(List<TimeLineEntity> data) {
                callback.onSuccess(data);
            }

            // An empty page comes here rather than as onSuccess with an empty list.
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
     * Whatever the server returns is dropped; callers learn only of success or of the error.
     */
    public void deleteTimeline(String momentId, final IOptTimeLine callback) {
        new TimeLineDeleteUseCase(mRepo, momentId).execute(new FeedSubscriber<Object>() {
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
