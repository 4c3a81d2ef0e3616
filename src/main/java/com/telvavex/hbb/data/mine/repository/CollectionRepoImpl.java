/*
 * Keeps the user's collections in step between a remote API and a local database cache, each
 * operation returned as an Observable built with Observable.create, so its work runs once per
 * subscription. Adds post the request as JSON and cache a row under the id the server returns; the
 * network list call rewrites the cache only for the first page; the local list call just reads
 * that cache; deletes remove the server entry before the cached row. Exceptions inside the try
 * blocks are passed to ErrorParse.parse together with the subscriber.
 */
package com.telvavex.hbb.data.mine.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.greendaodb.CollectionModel;
import com.telvavex.hbb.data.mine.db.CollectionDBHelper;
import com.telvavex.hbb.data.mine.net.CollectionApi;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.data.mine.responseentity.CollectionResponse;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class CollectionRepoImpl implements CollectionRepo {
    /**
     * mApi, from the plain adapter, serves the list and delete calls with typed responses;
     * mJsonApi, from the JSON adapter, serves only the add call, whose reply is read as a raw
     * string.
     */
    private CollectionApi mApi;
    private CollectionApi mJsonApi;

    public CollectionRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(CollectionApi.class);
        mJsonApi = RestAdapterBuilder.restJsonAdapter().create(CollectionApi.class);
    }

    /**
     * Every subscription overwrites the caller's request with the global school, class and user
     * ids, the user id going into both teacher_id and user_id.
     */
    @Override
    public Observable<ResponseEntity> addOneCollection(AddCollectionReqEn collectionReqEn) {
        Observable observable = Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    collectionReqEn.setSchool_id(GlobalConstants.schoolId);
                    collectionReqEn.setClass_id(GlobalConstants.classId);
                    collectionReqEn.setTeacher_id(GlobalConstants.userId);
                    collectionReqEn.setUser_id(GlobalConstants.userId);
                    String jsonInput = JsonParser.toJson(collectionReqEn);
                    // The return code is not checked; the reply becomes the emitted
                    // ResponseEntity, and a reply without a data object or _id makes getJSONObject
                    // or getString throw into ErrorParse before anything is cached.
                    String res = OkHttpUtils.execute(mJsonApi.addOneCollection(MyRequestBody.getRequestBody(jsonInput)));
                    JSONObject jsonObject = new JSONObject(res);
                    ResponseEntity responseEntity1 = new ResponseEntity();
                    responseEntity1 = new JsonConvertor().jsonToBean(jsonObject, responseEntity1);

                    CollectionModel model = new CollectionModel();
                    model.set_id(jsonObject.getJSONObject("data").getString("_id"));
                    model.setUrl(collectionReqEn.getAddress().trim());
                    // json_data is the request bean plus created_at and the server _id; created_at
                    // and date come from separate clock reads and can differ slightly.
                    model.setJson_data(new JsonConvertor().beanToJson(collectionReqEn)
                            .put("created_at", System.currentTimeMillis())
                            .put("_id", jsonObject.getJSONObject("data").getString("_id"))
                            .toString());
                    model.setDate(System.currentTimeMillis());
                    DataDbInit.getInstance().getCollectionModelDao().insertOrReplaceInTx(model);
                    subscriber.onNext(responseEntity1);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Only return code "0" counts as success; other codes become an Exception with the server's
     * error_msg, and null or empty data becomes EmptyException, leaving the cache untouched in
     * both cases.
     */
    @Override
    public Observable getCollectionListN(final String user_id, final String minPos) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
                try {
                    CollectionResponse response = OkHttpUtils.execute(mApi.getCollectionList(minPos));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        List<CollectionEntity> data = response.getData();
                        if (data != null && data.size() > 0) {
                            // A null or empty minPos marks the first page: the user's cached rows
                            // are deleted and this page saved, so 10 items on a first load become
                            // the cached list, while a call with minPos set only emits its items.
                            if (TextUtils.isEmpty(minPos)) {
                                CollectionDBHelper.deleteDataByUserId(user_id);
                                CollectionDBHelper.saveData(user_id, data);
                            }
                            subscriber.onNext(data);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }

    /**
     * Reads only the local cache for user_id and emits what CollectionDBHelper returns without an
     * empty check, so, unlike the network call, an empty cache raises no EmptyException.
     */
    @Override
    public Observable getCollectionListL(final String user_id) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
                List<CollectionEntity> datas = CollectionDBHelper.getDatas(user_id);
                subscriber.onNext(datas);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    /**
     * The server delete runs first; the cached row is removed only after return code "0", so a
     * failed request or a thrown exception keeps the local copy.
     */
    @Override
    public Observable delCollection(final String collection_id) {
        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse res = OkHttpUtils.execute(mApi.delCollection(collection_id));
                    if (!"0".equals(res.getReturn_code())) {
                        subscriber.onError(new Exception(res.getError_msg()));
                    } else {
                        CollectionDBHelper.deleteDataById(collection_id);
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }
}
