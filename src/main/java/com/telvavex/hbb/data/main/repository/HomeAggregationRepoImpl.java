/*
 * Backs the home feed of aggregated entries and the actions taken on them, each returned as a lazy
 * RxJava observable. Feed loads come either from the network, as raw JSON turned into entries by
 * HomeAggregationMapper, or from the local cache for the current student. Receipt, like, comment,
 * delete and unfollow calls go to the server first and change the cached entry only after a return
 * code of "0", so a failed request leaves the cache as it was. On the receipt, like, comment and
 * single-moment calls, error code 10200009 instead removes the cached entry and emits a
 * TipException.
 */
package com.telvavex.hbb.data.main.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.db.AggredationDBHelper;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.data.main.mapper.HomeAggregationMapper;
import com.telvavex.hbb.data.main.net.HomeListApi;
import com.telvavex.hbb.data.main.requestentity.CommentParam;
import com.telvavex.hbb.data.main.requestentity.DontAttentionParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelByBusinessIdParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelParam;
import com.telvavex.hbb.data.main.requestentity.HomeListParam;
import com.telvavex.hbb.data.main.requestentity.NotificationConfirmParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.data.main.responseentity.OneClassGroupResponse;
import com.telvavex.hbb.domain.DomainConstants;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class HomeAggregationRepoImpl implements HomeAggregationRepo {

    /**
     * Built from restJsonAdapter, so getDatas yields the response body as a raw String that
     * getDatasN parses by hand.
     */
    private HomeListApi mJsonApi = RestAdapterBuilder.restJsonAdapter().create(HomeListApi.class);
    /**
     * Built from the ordinary restAdapter and used for every other request in this class, which
     * return typed response objects.
     */
    private HomeListApi mApi = RestAdapterBuilder.restAdapter().create(HomeListApi.class);


    /**
     * 网络
     */
    @Override
    public Observable getDatasN(final HomeListParam param) {

        // Nothing here runs until subscription. The network call and the JSON parsing then block
        // the subscribing thread, so the caller chooses the scheduler.
        Observable observable = Observable.create(new Observable.OnSubscribe<List<HomeAggregationEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeAggregationEntity>> subscriber) {
                try {
                    Map<String, String> params = DataConvertorUtils.convertEntityToMap(param, true);
                    // isRefresh is true when min_pos is null or empty and false otherwise, and it
                    // is passed to HomeAggregationMapper together with the raw JSON.
                    boolean isRefresh = TextUtils.isEmpty(param.getMin_pos());
                    String jsonData = OkHttpUtils.execute(mJsonApi.getDatas(params));


                        JSONObject jsonObject =
                                new JSONObject(jsonData);
                        // getString and getInt throw JSONException when a key is missing, and the
                        // catch below hands that exception to ErrorParse.
                        String returnCode = jsonObject.getString(DomainConstants.RETURN_CODE);

                        if (!"0".equals(returnCode)) {
                            String errorMsg =
                                    jsonObject.getString(DomainConstants.ERROR_MSG);
                            int errorCode =
                                    jsonObject.getInt(DomainConstants.ERROR_CODE);
                            // A non-zero return code carries the server's numeric error code and
                            // message in a TipException. For example, return_code "1" with
                            // error_code 500 gives TipException(500, msg).
                            subscriber.onError(new TipException(errorCode, errorMsg));
                        } else {
                            // The same raw JSON string is parsed a second time by the mapper,
                            // which turns it into feed entries.
                            HomeAggregationMapper mapper = new HomeAggregationMapper(jsonData,isRefresh);
                            List<HomeAggregationEntity> datas = mapper.mapper();

                            // An empty mapped list is reported as EmptyException and is never
                            // emitted as data.
                            if (datas.isEmpty()) {
                                subscriber.onError(new EmptyException());
                            } else {
                                subscriber.onNext(datas);
                                subscriber.onCompleted();
                            }
                        }
                } catch (Exception e) {
                    // Exceptions from the network call, the JSON parsing and the mapper all end
                    // here and are handed to ErrorParse with the subscriber.
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

        return observable;
    }

    /**
     * 本地
     */
    @Override
    public Observable getDatasL() {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<HomeAggregationEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeAggregationEntity>> subscriber) {
                try {
                    // The static GlobalConstants.studentId is read at subscribe time, so the cache
                    // returned belongs to whichever student is current at that moment.
                    List<HomeAggregationEntity> datas = AggredationDBHelper.getCacheDatasByStudentId(GlobalConstants.studentId);
                    // A null cache result and an empty one both become EmptyException.
                    if (datas == null || datas.isEmpty()) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(datas);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

        return observable;
    }

    /**
     * Emits the cached unsent moments for unique_id even when the list is empty. Exceptions go
     * straight to onError without ErrorParse.
     */
    @Override
    public Observable getUnSendMomentEntities(final String unique_id) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<HomeAggregationEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeAggregationEntity>> subscriber) {
                try {
                    List<HomeAggregationEntity> entities = CacheModelDBHelper.getClassGroupUnSendMomentEntities(unique_id);
                    subscriber.onNext(entities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }

    /**
     * 确认收到
     */
    @Override
    public Observable confirmReceipts(final NotificationConfirmParam param) {

        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // The param object is handed to the API as is, unlike deleteData, which first
                    // flattens its param into a map.
                    BaseResponse res = OkHttpUtils.execute(mApi.confirmReceipts(param));
                    // The error code is compared as text, so it must equal the string "10200009"
                    // exactly. That case alone removes the cached entry and emits TipException;
                    // every other failure becomes a plain Exception with the server message.
                    if (!"0".equals(res.getReturn_code())) {
                        // The entry is removed by business id; the thumbups, comment and findOne
                        // handlers pass the moment id, a moment entry's business id.
                        if ( String.valueOf(10200009).equals(res.getError_code())) {
                            // 错误码10200009时删除本地数据
                            AggredationDBHelper.deleteDataByBusinessId(param.getBusiness_id());
                            subscriber.onError(new TipException(10200009, res.getError_msg()));
                        }else {
                            subscriber.onError(new Exception(res.getError_msg()));
                        }
                    } else {
                        // On success the cached entry is marked by moment_id, whereas the 10200009
                        // path above deletes by business_id.
                        AggredationDBHelper.confirmReceipts(param.getMoment_id());
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

        return observable;
    }


    @Override
    public Observable thumbups(final ThumbupsParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    CommonDataResponse res = OkHttpUtils.execute(mApi.thumbups(param));
                    // Any return code other than "0" counts as failure, including a missing code,
                    // because "0".equals(null) is false.
                    if (!"0".equals(res.getReturn_code())) {
                        if (String.valueOf(10200009).equals(res.getError_code())) {
                            // 错误码10200009时删除本地数据
                            AggredationDBHelper.deleteDataByBusinessId(param.getMoment_id());
                            // The TipException keeps code 10200009 so callers can tell a removed
                            // entry from other failures, which arrive as plain Exceptions.
                            subscriber.onError(new TipException(10200009, res.getError_msg()));
                        }else {
                            subscriber.onError(new Exception(res.getError_msg()));
                        }
                    } else {
                        // The like is recorded in the cached moment together with the _id returned
                        // in the response data.
                        AggredationDBHelper.thumbups(param.getMoment_id(), res.getData().get_id());
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

        return observable;
    }

    /**
     * 删除数据
     */
    @Override
    public Observable deleteData(final HomeAggregationDelParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    Map<String, String> paramMap = DataConvertorUtils.convertEntityToMap(param, true);
                    CommonDataResponse res = OkHttpUtils.execute(mApi.deleteData(paramMap));
                    // On a server failure the cached entry stays in place and a plain Exception
                    // carrying the server message is emitted.
                    if (!"0".equals(res.getReturn_code())) {
                        subscriber.onError(new Exception(res.getError_msg()));
                    } else {
                        // The cached entry is deleted by its own _id, and only after the server
                        // confirms with "0".
                        AggredationDBHelper.deleteData(param.get_id());
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

        return observable;
    }

    @Override
    public Observable deleteDataByBusinessId(final HomeAggregationDelByBusinessIdParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    Map<String, String> paramMap = DataConvertorUtils.convertEntityToMap(param, true);
                    // Reuses the deleteData endpoint with a different parameter map. Locally, the
                    // removal goes by business id instead of _id.
                    CommonDataResponse res = OkHttpUtils.execute(mApi.deleteData(paramMap));
                    if (!"0".equals(res.getReturn_code())) {
                        subscriber.onError(new Exception(res.getError_msg()));
                    } else {
                        AggredationDBHelper.deleteDataByBusinessId(param.getBusiness_id());
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

        return observable;
    }

    /**
     * 取消关注
     */
    @Override
    public Observable dontAttention(final DontAttentionParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    CommonDataResponse res = OkHttpUtils.execute(mApi.dontAttention(param));
                    if (!"0".equals(res.getReturn_code())) {
                        subscriber.onError(new Exception(res.getError_msg()));
                    } else {
                        // Once the server accepts the unfollow, the entry is removed from the
                        // local cache by _id, the same local effect as deleteData.
                        AggredationDBHelper.deleteData(param.get_id());
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

        return observable;
    }

    @Override
    public Observable addClassGroupComment(final CommentParam param) {

        // Sends the comment param as is. On error code 10200009 it drops the cached moment by
        // moment id, as thumbups and findOne do.
        Observable observable = Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    CommonDataResponse response = OkHttpUtils.execute(mApi.addClassGroupComment(param));
                    if (!"0".equals(response.getReturn_code())) {
                        if ( String.valueOf(10200009).equals(response.getError_code())) {
                            // 错误码10200009时删除本地数据
                            AggredationDBHelper.deleteDataByBusinessId(param.getMoment_id());
                            subscriber.onError(new TipException(10200009, response.getError_msg()));
                        }else {
                            subscriber.onError(new Exception(response.getError_msg()));
                        }
                    } else {
                        // The comment is appended to the cached moment using the server-assigned
                        // comment id from the response, plus the reply target, display name and
                        // text from the request.
                        AggredationDBHelper.commments(param.getMoment_id(),
                                response.getData().get_id(),
                                param.getReply_to_user_id(),
                                param.getUser_display_name(),
                                param.getContent());
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }

            }
        });
        return observable;
    }

    /**
     * Takes two ids: _id is sent to the server, and comment_db_id names the cached comment that is
     * deleted once the server returns "0".
     */
    @Override
    public Observable deleteClassGroupComment(final String comment_db_id, final String _id) {

        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.deleteClassGroupComment(_id));
                    if (!"0".equals(response.getReturn_code())) {
                        // On failure the cached comment stays, so the local list still shows it.
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        AggredationDBHelper.deleteComment(comment_db_id);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }

            }
        });

        return observable;
    }

    /**
     * Fetches one moment by id and, on success, overwrites the cached copy with it before emitting
     * it. A success response with no moment becomes EmptyException and leaves the cache untouched.
     */
    @Override
    public Observable findOne(final String moment_id) {

        Observable observable = Observable.create(new Observable.OnSubscribe<ClassGroupEntity>() {
            @Override
            public void call(Subscriber<? super ClassGroupEntity> subscriber) {
                try {
                    OneClassGroupResponse response = OkHttpUtils.execute(mApi.findOne(moment_id));
                    if (!"0".equals(response.getReturn_code())) {
                        if ( String.valueOf(10200009).equals(response.getError_code())) {
                            // 错误码10200009时删除本地数据
                            AggredationDBHelper.deleteDataByBusinessId(moment_id);
                            subscriber.onError(new TipException(10200009, response.getError_msg()));
                        }else {
                            subscriber.onError(new Exception(response.getError_msg()));
                        }
                    } else {
                        ClassGroupEntity moment = response.getMoments();
                        if (moment == null) {
                            subscriber.onError(new EmptyException());
                        } else {
                            // The cache is updated before onNext, so subscribers that reread the
                            // cache on receipt see the fresh moment.
                            AggredationDBHelper.updateClassGroupMoment(moment_id,moment);
                            subscriber.onNext(moment);
                            subscriber.onCompleted();
                        }
                    }

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });

        return observable;
    }

}
