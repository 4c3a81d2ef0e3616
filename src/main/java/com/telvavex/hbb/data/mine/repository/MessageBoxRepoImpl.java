/*
 * Serves the principal's mailbox by wrapping a small Retrofit interface in RxJava 1 Observables.
 * The work starts only when something subscribes, and it runs again on each subscription. Each
 * call is executed through OkHttpUtils.execute, and its return_code is checked against "0". On
 * success the subscriber gets one onNext and then onCompleted. Any exception is passed, together
 * with the subscriber, to ErrorParse.parse.
 */
package com.telvavex.hbb.data.mine.repository;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.responseentity.CommonResponse;
import com.telvavex.hbb.data.mine.requestentity.MessageBoxPublishParam;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;
import rx.Subscriber;

/**
 * The principal's mailbox (园长信箱) of the logged-in parent: pages of letters, newest first, a
 * new letter, deleting one. A reply that is not a success is an error with the server's message;
 * an empty page is an EmptyException.
 */
public class MessageBoxRepoImpl implements MessageBoxRepo {

    /**
     * Kept package-private and local to this class, with paths starting at the host root;
     * MessageBoxListResponse below is the list reply type.
     */
    interface MessageBoxApi {
        @GET("/sb/parent/messagebox")
        Call<MessageBoxListResponse> getMessageBoxList(@Query("min_pos") String minPos);

        @POST("/sb/parent/messagebox")
        Call<CommonResponse> publishMessageBox(@Body MessageBoxPublishParam param);

        @DELETE("/sb/parent/messagebox")
        Call<BaseResponse> deleteMessageBox(@Query("mail_id") String mailId);
    }

    /**
     * Reads data through the package-private field, because BaseResponse supplies only the status
     * fields.
     */
    static class MessageBoxListResponse extends BaseResponse {
        List<MessageBoxEntity> data;
    }

    /**
     * Built once per repository instance, when the instance is constructed, from the shared
     * RestAdapterBuilder configuration.
     */
    private final MessageBoxApi mApi = RestAdapterBuilder.restAdapter().create(MessageBoxApi.class);

    @Override
    public Observable getMessageBoxList(final String minPos) {
        return Observable.create(new Observable.OnSubscribe<List<MessageBoxEntity>>() {
            @Override
            public void call(Subscriber<? super List<MessageBoxEntity>> subscriber) {
                try {
                    // An exception thrown here, or thrown later by the subscriber's own onNext
                    // inside this try, lands in the catch below.
                    MessageBoxListResponse response = OkHttpUtils.execute(mApi.getMessageBoxList(minPos));
                    // The literal comes first, so a null return_code counts as a failure instead
                    // of throwing.
                    if (!"0".equals(response.getReturn_code())) {
                        // The list fails with a plain Exception, while publish and delete use
                        // TipException.
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else if (response.data == null || response.data.isEmpty()) {
                        // A null or empty page ends with EmptyException rather than an empty
                        // onNext, so a pager must treat this error as having reached the last
                        // page.
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(response.data);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // ErrorParse.parse gets both the exception and the subscriber, so this method
                    // calls no onError of its own for thrown errors.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable publishMessageBox(final MessageBoxPublishParam param) {
        return Observable.create(new Observable.OnSubscribe<CommonResponse>() {
            @Override
            public void call(Subscriber<? super CommonResponse> subscriber) {
                try {
                    CommonResponse response = OkHttpUtils.execute(mApi.publishMessageBox(param));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new TipException(response.getError_msg()));
                    } else {
                        // Emits the whole CommonResponse rather than only its data.
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable deleteMessageBox(final String mail_id) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // mail_id goes as a query parameter on the DELETE request, which has no body.
                    BaseResponse response = OkHttpUtils.execute(mApi.deleteMessageBox(mail_id));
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
