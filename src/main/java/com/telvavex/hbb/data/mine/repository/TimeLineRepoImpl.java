/*
 * Serves the baby's timeline through a package-local Retrofit interface wrapped in RxJava 1
 * Observables, which run their request anew on each subscription. A return_code of "0" means
 * success. For a list, an empty page is the EmptyException error; otherwise the subscriber gets
 * onNext and then onCompleted. Thrown errors go to ErrorParse.parse along with the subscriber.
 * This is the same pattern as MessageBoxRepoImpl.
 */
package com.telvavex.hbb.data.mine.repository;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.mine.responseentity.TimeLineEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.Subscriber;

/**
 * The baby's timeline (宝宝时光轴) of the logged-in parent: pages of moments, newest first, and
 * deleting one. A reply that is not a success is an error with the server's message; an empty
 * page is an EmptyException.
 */
public class TimeLineRepoImpl implements TimeLineRepo {

    /**
     * Only this class uses it; the repo method detTimeLine calls deleteTimeLine.
     */
    interface TimeLineApi {
        @GET("/sb/parent/timeline")
        Call<TimeLineListResponse> getTimeLineList(@Query("min_pos") String minPos);

        @DELETE("/sb/parent/timeline")
        Call<BaseResponse> deleteTimeLine(@Query("moment_id") String momentId);
    }

    /**
     * data is read directly by the methods below; BaseResponse carries only the status.
     */
    static class TimeLineListResponse extends BaseResponse {
        List<TimeLineEntity> data;
    }

    /**
     * Created when the repository is constructed, so each instance holds its own proxy.
     */
    private final TimeLineApi mApi = RestAdapterBuilder.restAdapter().create(TimeLineApi.class);

    @Override
    public Observable getTimeLineList(final String minPos) {
        return Observable.create(new Observable.OnSubscribe<List<TimeLineEntity>>() {
            @Override
            public void call(Subscriber<? super List<TimeLineEntity>> subscriber) {
                try {
                    TimeLineListResponse response = OkHttpUtils.execute(mApi.getTimeLineList(minPos));
                    // Compares with the literal first, so a null code counts as a failure, not a
                    // crash.
                    if (!"0".equals(response.getReturn_code())) {
                        // A failed list call gives a plain Exception carrying the server message,
                        // unlike the TipException the delete call gives.
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else if (response.data == null || response.data.isEmpty()) {
                        // A null or empty data list ends the stream with EmptyException, which
                        // callers paging by min_pos take as the end of the list.
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(response.data);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Also catches an exception thrown by the subscriber's own onNext, which then
                    // reaches ErrorParse after a value was already emitted.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable detTimeLine(final String moment_id) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // moment_id is sent as a query parameter of the DELETE request.
                    BaseResponse response = OkHttpUtils.execute(mApi.deleteTimeLine(moment_id));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new TipException(response.getError_msg()));
                    } else {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
