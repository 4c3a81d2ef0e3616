/*
 * Serves the courseware list and its edits against a remote API, caching rows in the courseware
 * table through CoursewareDBHelper and the courseware DAO. Each method returns an Observable built
 * with Observable.create, so its network and database work runs on each subscription, and failures
 * inside the try blocks go to ErrorParse.parse. The network list call refreshes the cache only for
 * the first page, the local call reads that cache, and moveToCollection blocks on a collection add
 * before deleting the courseware entry.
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
import com.telvavex.hbb.data.greendaodb.CoursewareModel;
import com.telvavex.hbb.data.mine.db.CoursewareDBHelper;
import com.telvavex.hbb.data.mine.net.CoursewareApi;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.telvavex.hbb.data.mine.responseentity.CollectionResponse;
import com.telvavex.hbb.domain.classmoment.models.ResponseEntity;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Same flow as CollectionRepoImpl, but the cache is the courseware table, except that
 * moveToCollection adds to the collections through CollectionRepoImpl.
 */
public class CoursewareRepoImpl implements CoursewareRepo {

    /**
     * mApi carries the list and delete calls with typed responses; mJsonApi carries only
     * addToCourseCollection, whose reply is handled as a raw JSON string.
     */
    private CoursewareApi mApi;
    private CoursewareApi mJsonApi;

    public CoursewareRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(CoursewareApi.class);
        mJsonApi = RestAdapterBuilder.restJsonAdapter().create(CoursewareApi.class);
    }

    /**
     * On every subscription the request is stamped with the global school, class and user ids, the
     * user id going into both teacher_id and user_id, replacing whatever the caller set.
     */
    @Override
    public Observable<ResponseEntity> addToCourseCollection(AddCollectionReqEn collectionReqEn) {
        Observable observable = Observable.create(new Observable.OnSubscribe<ResponseEntity>() {
            @Override
            public void call(Subscriber<? super ResponseEntity> subscriber) {
                try {
                    collectionReqEn.setSchool_id(GlobalConstants.schoolId);
                    collectionReqEn.setClass_id(GlobalConstants.classId);
                    collectionReqEn.setTeacher_id(GlobalConstants.userId);
                    collectionReqEn.setUser_id(GlobalConstants.userId);
                    String jsonInput = JsonParser.toJson(collectionReqEn);
                    String res = OkHttpUtils.execute(mJsonApi.addToCourseCollection(MyRequestBody.getRequestBody(jsonInput)));
                    // The reply's return code is not checked: it is converted into the emitted
                    // ResponseEntity, and if the data object or its _id is missing, getJSONObject
                    // or getString throws into ErrorParse before any row is stored.
                    JSONObject jsonObject = new JSONObject(res);
                    ResponseEntity responseEntity1 = new ResponseEntity();
                    responseEntity1 = new JsonConvertor().jsonToBean(jsonObject, responseEntity1);
                    CoursewareModel model = new CoursewareModel();
                    model.set_id(jsonObject.getJSONObject("data").getString("_id"));
                    model.setUrl(collectionReqEn.getAddress().trim());
                    // The cached json_data is the request bean plus created_at and the server _id;
                    // created_at and date come from two clock reads, so they can differ slightly.
                    model.setJson_data(new JsonConvertor().beanToJson(collectionReqEn)
                            .put("created_at", System.currentTimeMillis())
                            .put("_id", jsonObject.getJSONObject("data").getString("_id"))
                            .toString());
                    model.setDate(System.currentTimeMillis());
                    // insertOrReplaceInTx writes the row in a transaction, replacing any row that
                    // has the same key.
                    DataDbInit.getInstance().getCoursewareModelDao().insertOrReplaceInTx(model);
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
     * Success needs return code "0"; other codes become an Exception with the server's error_msg,
     * and a null or empty data list becomes EmptyException, without touching the cache.
     */
    @Override
    public Observable getCoursewareListN(final String user_id, final String minPos) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
                try {
                    CollectionResponse response = OkHttpUtils.execute(mApi.getCoursewareList(minPos));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        List<CollectionEntity> data = response.getData();
                        if (data != null && data.size() > 0) {
                            // Only the first page, where minPos is null or empty, rewrites the
                            // cache: the user's rows are deleted and this page saved, so 20 items
                            // loaded with an empty minPos replace the cached list, while a call
                            // with minPos set just emits its page.
                            if (TextUtils.isEmpty(minPos)) {
                                CoursewareDBHelper.deleteDataByUserId(user_id);
                                CoursewareDBHelper.saveData(user_id, data);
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

    @Override
    public Observable getCoursewareListL(final String user_id) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<CollectionEntity>>() {
            @Override
            public void call(Subscriber<? super List<CollectionEntity>> subscriber) {
                List<CollectionEntity> datas = CoursewareDBHelper.getDatas(user_id);
                subscriber.onNext(datas);
                subscriber.onCompleted();
            }
        });
        return observable;
    }

    @Override
    public Observable moveToCollection(final CollectionEntity entity) {
        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // 转移收藏: the server adds the address to the collections (and the collection
                    // cache gets the row under the server's id) before the courseware entry is
                    // deleted, so a failed add leaves the courseware as it was.
                    AddCollectionReqEn collectionReqEn = new AddCollectionReqEn();
                    collectionReqEn.setAddress(entity.getAddress());
                    // toBlocking().first() waits for the add on the current thread and throws its
                    // error, so a failed add lands in the catch below and the courseware delete is
                    // never sent.
                    new CollectionRepoImpl().addOneCollection(collectionReqEn).toBlocking().first();
                    // If this delete fails after the add succeeded, the added collection stays on
                    // the server and in the collection cache; nothing here undoes it.
                    BaseResponse res = OkHttpUtils.execute(mApi.delCourseware(entity.get_id()));
                    if (!"0".equals(res.getReturn_code())) {
                        // On a server error the courseware table is not changed.
                        subscriber.onError(new Exception(res.getError_msg()));
                    } else {
                        // 课件数据库中删除
                        CoursewareDBHelper.deleteDataById(entity.get_id());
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

    @Override
    public Observable delCourseware(final String collection_id) {
        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse res = OkHttpUtils.execute(mApi.delCourseware(collection_id));
                    if (!"0".equals(res.getReturn_code())) {
                        subscriber.onError(new Exception(res.getError_msg()));
                    } else {
                        CoursewareDBHelper.deleteDataById(collection_id);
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
