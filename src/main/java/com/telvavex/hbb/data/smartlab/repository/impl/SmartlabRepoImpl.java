/*
 * Talks to the smart-lab and video-monitor endpoints through a Retrofit proxy built once per
 * instance. Every method wraps one call in Observable.create and runs it with OkHttpUtils.execute,
 * which returns the reply directly, when subscribed. The reply then goes through emit, which alone
 * decides between onNext and onError, and thrown exceptions go to ErrorParse.parse instead. The
 * student and class ids are read from ParentConstant at subscribe time, not at construction.
 * bindDevice adds a coded-error branch ahead of emit, and unbindDevice skips emit entirely.
 */
package com.telvavex.hbb.data.smartlab.repository.impl;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.smartlab.net.SmartlabApi;
import com.telvavex.hbb.data.smartlab.responseentity.BindDeviceResponse;
import com.telvavex.hbb.data.smartlab.responseentity.DeviceListResponse;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListResponse;
import com.telvavex.hbb.data.smartlab.responseentity.VideoOpenResponse;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;
import com.telvavex.hbb.domain.smartlab.SmartlabRepo;

import java.util.Collection;

import rx.Observable;
import rx.Subscriber;

/**
 * The smart lab and the video monitors on the server, for the active child
 * (ParentConstant.currentActiveStudent). Every observable is cold: the request runs on subscribe
 * and ends in one onNext plus onCompleted, or one onError (EmptyException when the reply has no
 * data, the server's error_msg when return_code is not "0").
 */
public class SmartlabRepoImpl implements SmartlabRepo {
    private SmartlabApi mApi;

    public SmartlabRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(SmartlabApi.class);
    }

    private static String studentId() {
        // The id is null when no child is active; Retrofit leaves a null @Query or @Field value
        // out of the request instead of sending it.
        return ParentConstant.currentActiveStudent == null ? null : ParentConstant.currentActiveStudent.getUser_id();
    }

    private static String classId() {
        return ParentConstant.currentActiveStudent == null ? null : ParentConstant.currentActiveStudent.getClass_id();
    }

    @Override
    public Observable getDeviceList() {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // The device list is a collection, so emit reports an empty list as
                    // EmptyException rather than emitting it.
                    DeviceListResponse response = OkHttpUtils.execute(mApi.getDeviceList(studentId()));
                    emit(subscriber, response, response == null ? null : response.getData());
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable bindDevice(final String type, final String deviceId) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    BindDeviceResponse response = OkHttpUtils.execute(mApi.bindDevice(studentId(), type, deviceId));
                    // All three conditions must hold. For example, return_code "1" with error_code
                    // "1002" becomes CommonException(1002, error_msg), while the same reply with
                    // error_code "E12" or none falls through to emit and becomes a plain Exception
                    // carrying only the message.
                    if (response != null && !"0".equals(response.getReturn_code()) && isCode(response.getError_code())) {
                        // The bind screen tells the failures apart by code (a device bound
                        // already, a code that is no device's).
                        subscriber.onError(new CommonException(Integer.parseInt(response.getError_code()), response.getError_msg()));
                    } else {
                        emit(subscriber, response, response == null ? null : response.getData());
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * Emits the reply itself: its return_code (0 when unbound) is the caller's to read.
     */
    @Override
    public Observable unbindDevice(final String id, final String type) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    ResponseEntity response = OkHttpUtils.execute(mApi.unbindDevice(studentId(), id, type));
                    // A missing reply is the only case turned into an error here; the data field
                    // is not checked.
                    if (response == null) {
                        subscriber.onError(new EmptyException());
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

    @Override
    public Observable getVideoList() {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    VideoListResponse response = OkHttpUtils.execute(mApi.getVideoList(classId()));
                    // An empty monitor list ends in EmptyException through emit, so the caller
                    // sees no monitors as an error, not as an empty list.
                    emit(subscriber, response, response == null ? null : response.getData());
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /** Whether the monitor id can be watched now (a VideoOpenEntity). */
    public Observable getIsVideoOpen(final String id) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // The monitor id is sent as given; emit only null-checks the single
                    // VideoOpenEntity and does not test it for emptiness.
                    VideoOpenResponse response = OkHttpUtils.execute(mApi.getIsVideoOpen(id));
                    emit(subscriber, response, response == null ? null : response.getData());
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    private static boolean isCode(String errorCode) {
        // At most nine digits keeps Integer.parseInt in range: 999999999 fits an int, while a
        // ten-digit code such as 9999999999 would not, so such a code fails this test and takes
        // the emit path.
        return errorCode != null && errorCode.matches("\\d{1,9}");
    }

    private static void emit(Subscriber<? super Object> subscriber, BaseResponse response, Object data) {
        // Checks run in this order: a missing reply, then return_code, then data, so a failed
        // reply that still carries data is an error, not a value.
        if (response == null) {
            subscriber.onError(new EmptyException());
        } else if (!"0".equals(response.getReturn_code())) {
            // A plain Exception holding only error_msg; the numeric error_code is not kept, unlike
            // bindDevice's CommonException.
            subscriber.onError(new Exception(response.getError_msg()));
        } else if (data == null || (data instanceof Collection && ((Collection) data).isEmpty())) {
            subscriber.onError(new EmptyException());
        } else {
            subscriber.onNext(data);
            subscriber.onCompleted();
        }
    }
}
