/*
 * Wraps the YunPan folder and file endpoints as lazy RxJava 1 Observables, each of which runs a
 * single blocking request when subscribed. Every method treats a non-null response with return
 * code "0" as success and builds a plain Exception from the server message otherwise. The two list
 * calls go further and signal EmptyException when the returned list is null or has no items. The
 * delete and rename/move calls emit the whole response. Nothing is cached locally, and all methods
 * share the single API proxy created in the constructor.
 */
package com.telvavex.hbb.data.yunpan.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.yunpan.net.YunPanApi;
import com.telvavex.hbb.data.yunpan.repository.YunPanRepo;
import com.telvavex.hbb.data.yunpan.requestentity.RenameOrMoveFileParam;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFileEntity;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFileResponse;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderEntity;
import com.telvavex.hbb.data.yunpan.responseentity.YunPanFolderResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class YunPanRepoImpl implements YunPanRepo {

    /**
     * Built once in the constructor and used by all four calls.
     */
    private YunPanApi api;

    public YunPanRepoImpl() {
        api = RestAdapterBuilder.restAdapter().create(YunPanApi.class);
    }

    @Override
    public Observable getYunPanFolder(final String schoolId) {
        // Each subscription repeats the request, because the lambda body runs on subscribe.
        Observable<List<YunPanFolderEntity>> observable = Observable.create(new Observable.OnSubscribe<List<YunPanFolderEntity>>() {
            @Override
            public void call(Subscriber<? super List<YunPanFolderEntity>> subscriber) {
                try {
                    YunPanFolderResponse response = OkHttpUtils.execute(api.getYunPanFolder(schoolId));
                    // The null check comes first so that the return code is never read from a null
                    // response.
                    if (response != null && "0".equals(response.getReturn_code())) {
                        List<YunPanFolderEntity> data = response.getData();
                        // An empty folder list is reported as EmptyException, not as an emitted
                        // empty list.
                        if (data != null && data.size() != 0) {
                            subscriber.onNext(response.getData());
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the request or by response parsing go to
                    // ErrorParse.parse with the subscriber.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable getYunPanFile(final String folderId) {
        // Same flow as the folder listing, but keyed by folder id and yielding file entities.
        Observable<List<YunPanFileEntity>> observable = Observable.create(new Observable.OnSubscribe<List<YunPanFileEntity>>() {
            @Override
            public void call(Subscriber<? super List<YunPanFileEntity>> subscriber) {
                try {
                    YunPanFileResponse response = OkHttpUtils.execute(api.getYunPanFile(folderId));
                    if (response != null && "0".equals(response.getReturn_code())) {
                        List<YunPanFileEntity> data = response.getData();
                        // As with folders, a null or empty file list ends in EmptyException
                        // instead of onNext.
                        if (data != null && data.size() != 0) {
                            subscriber.onNext(response.getData());
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable deleteFile(final String folderId, final String fileId, final String role) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // The folder id, file id and role go straight into the API call, and no local
                    // state is touched afterwards.
                    BaseResponse response = OkHttpUtils.execute(api.deleteFile(folderId, fileId, role));
                    if (response != null && "0".equals(response.getReturn_code())) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable renameOrMoveFile(final String folderId, final String fileId, final RenameOrMoveFileParam param) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // Renaming and moving share this one endpoint call. Which change happens
                    // depends only on the contents of the param object.
                    BaseResponse response = OkHttpUtils.execute(api.renameOrMoveFile(folderId, fileId, param));
                    if (response != null && "0".equals(response.getReturn_code())) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }
}
