/*
 * Wraps each baby-related repository operation in an RxJava Observable that does blocking work
 * when subscribed and runs on whichever thread subscribes. Network methods send a request through
 * OkHttpUtils.execute on a BabyApi call. They treat return_code "0" as success, turn any other
 * code into onError carrying the server message, report a missing or empty payload as
 * EmptyException, and pass caught exceptions to ErrorParse.parse. Methods ending in N fetch from
 * the server and write the DB helpers' cache, and their L counterparts read that same cache, so an
 * L call returns what the last successful N call stored. getCommend merges two recommendation
 * sources into one list, and taskSign uses the local sign record to skip repeat server calls.
 */
package com.telvavex.hbb.data.baby.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.baby.db.ClassStatisticsDBHelper;
import com.telvavex.hbb.data.baby.db.FamilyMemberDBHelper;
import com.telvavex.hbb.data.baby.db.GrowupTimelineDbHelper;
import com.telvavex.hbb.data.baby.db.TaskSignDBHelper;
import com.telvavex.hbb.data.baby.mapper.ClassClassGroupMapper;
import com.telvavex.hbb.data.baby.mapper.GrowupTimelineClassGroupMapper;
import com.telvavex.hbb.data.baby.net.BabyApi;
import com.telvavex.hbb.data.baby.requestentity.AcceptInvitationParam;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupListParam;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupParam;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;
import com.telvavex.hbb.data.baby.requestentity.GrowupTimelineParam;
import com.telvavex.hbb.data.baby.requestentity.InvitationLinkParam;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;
import com.telvavex.hbb.data.baby.responseentity.BabyRecommendStatus;
import com.telvavex.hbb.data.baby.responseentity.ClassClassGroupResponse;
import com.telvavex.hbb.data.baby.responseentity.ClassGroupResponse;
import com.telvavex.hbb.data.baby.responseentity.ClassStatisticsEntity;
import com.telvavex.hbb.data.baby.responseentity.ClassStatisticsResponse;
import com.telvavex.hbb.data.baby.responseentity.CommendEntity;
import com.telvavex.hbb.data.baby.responseentity.FamilyMemberResponse;
import com.telvavex.hbb.data.baby.responseentity.FeaturesEntity;
import com.telvavex.hbb.data.baby.responseentity.FeaturesResponse;
import com.telvavex.hbb.data.baby.responseentity.GrowupTimelineResponse;
import com.telvavex.hbb.data.baby.responseentity.NewestEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestResponse;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;
import com.telvavex.hbb.data.common.responseentity.CommonDataEntity;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModel;
import com.telvavex.hbb.data.greendaodb.TaskSignModel;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class BabyRepoImpl implements BabyRepo {

    /**
     * Client on the default rest adapter, used by every method except getCommend, including the
     * deprecated recommendation methods.
     */
    private  BabyApi mApi = RestAdapterBuilder.restAdapter().create(BabyApi.class);
    /**
     * The same API interface bound to the recommend endpoint; only getCommend uses it, for the
     * feature list.
     */
    private  BabyApi mFeaturesApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.PARENTING_RECOMMEND_ENDPOINT, true).create(BabyApi.class);
    /**
     * Bound to the topic endpoint; only getCommend uses it, for the newest subject.
     */
    private  BabyApi mNewestApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.PARENTING_TOPIC_ENDPOINT, true).create(BabyApi.class);

    /**
     * Fetches a student's family members and replaces that student's cached rows. The cache is
     * deleted as soon as return_code is "0", before the payload is checked. A successful but empty
     * response therefore leaves the cache empty and signals EmptyException, and a later
     * getFamilyMembersL for the same student also reports empty.
     */
    @Override
    public Observable getFamilyMembersN(final String student_id) {

        Observable observable = Observable.create(new Observable.OnSubscribe<List<FamilyMemberModel>>() {
            @Override
            public void call(Subscriber<? super List<FamilyMemberModel>> subscriber) {
                try {
                    FamilyMemberResponse res = OkHttpUtils.execute(mApi.getFamilyMembers(student_id));
                    // A return_code other than "0", null included, fails with the server message
                    // and leaves the cache untouched.
                    if(!"0".equals(res.getReturn_code())) {
                        subscriber.onError(new Exception(res.getError_msg()));
                    } else {
                        FamilyMemberDBHelper.deleteData(student_id);
                        List<FamilyMemberModel> data = res.getData();
                        if(data==null || data.isEmpty()) {
                            subscriber.onError(new EmptyException());
                        } else {
                            // Saving is keyed by student_id, the same key getFamilyMembersL reads
                            // with.
                            FamilyMemberDBHelper.saveData(student_id,data);
                            subscriber.onNext(data);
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

    /**
     * Reads the family members last stored by getFamilyMembersN. An empty cache gives
     * EmptyException, and unlike the network methods, exceptions go straight to onError without
     * ErrorParse.
     */
    @Override
    public Observable getFamilyMembersL(final String student_id) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<FamilyMemberModel>>() {
            @Override
            public void call(Subscriber<? super List<FamilyMemberModel>> subscriber) {
                try {
                    List<FamilyMemberModel> data = FamilyMemberDBHelper.getDatas(student_id);
                    if(data.isEmpty()) {
                        subscriber.onError(new EmptyException());
                    } else {
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

        return observable;
    }

    /**
     * Loads one page of a student's growth timeline and maps it to ClassGroupEntity items. min_pos
     * marks the page: an empty one is a refresh, which clears and rewrites the student's cached
     * timeline. A later page, for example min_pos "123", is only mapped and emitted, so the cache
     * holds just the first page.
     */
    @Override
    public Observable getGrowupTimelineN(final GrowupTimelineParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<ClassGroupEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassGroupEntity>> subscriber) {
                // The conversion runs outside the try, so a failure here does not go through
                // ErrorParse.
                Map map = DataConvertorUtils.convertEntityToMap(param,true);
                Map<String, String> paramMap = map;
                try {
                    GrowupTimelineResponse response = OkHttpUtils.execute(mApi.getGrowupTimeline(paramMap));
                    if(!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        // no min_pos means the first page: replace the cached timeline
                        boolean isRefresh = TextUtils.isEmpty(param.getMin_pos());
                        // The delete happens before the emptiness check, so an empty first page
                        // leaves the cache empty and ends in EmptyException.
                        if(isRefresh) {
                            GrowupTimelineDbHelper.deleteDatabyStudentId(param.getStudent_id());
                        }
                        List<GrowupTimelineModel> growUpTimeLineModels = response.getData();
                        if(growUpTimeLineModels!=null&&growUpTimeLineModels.size()>0) {
                            if(isRefresh) {
                                GrowupTimelineDbHelper.saveData(growUpTimeLineModels);
                            }
                            // Produces the same entity type used by the moment and class group
                            // lists, so callers can show them in one list form.
                            List<ClassGroupEntity> entities = GrowupTimelineClassGroupMapper.mapper(growUpTimeLineModels);

                            subscriber.onNext(entities);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }

    /**
     * Maps whatever timeline rows are cached for the student. There is no emptiness check, so an
     * empty cache emits the mapper's result instead of EmptyException.
     */
    @Override
    public Observable getGrowupTimelineL(final GrowupTimelineParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<ClassGroupEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassGroupEntity>> subscriber) {
                try {
                    List<GrowupTimelineModel> growUpTimeLineModels = GrowupTimelineDbHelper.getDatas(param.getStudent_id());
                    List<ClassGroupEntity> entities = GrowupTimelineClassGroupMapper.mapper(growUpTimeLineModels);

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
     * Reads moments held in the local cache model table for this publishType and unique_id. There
     * is no network call and no emptiness check.
     */
    @Override
    public Observable getUnSendMomentEntities(final int publishType, final String unique_id) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<ClassGroupEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassGroupEntity>> subscriber) {
                try {
                    List<ClassGroupEntity> entities = CacheModelDBHelper.getUnSendMomentEntities(publishType,unique_id);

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
     * Reads the statistics that getClassStatisticsN stored for this school and class pair and
     * emits the value without a null check. Unlike the other L methods, errors are routed through
     * ErrorParse.
     */
    @Override
    public Observable getClassStatisticsL(final String school_id, final String class_id) {
        Observable observable = Observable.unsafeCreate(new Observable.OnSubscribe<ClassStatisticsEntity>() {
            @Override
            public void call(Subscriber<? super ClassStatisticsEntity> subscriber) {
                try {
                    ClassStatisticsEntity data = ClassStatisticsDBHelper.getData(school_id,class_id);
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }

    /**
     * Requests statistics for one school and class and caches them under the same pair.
     */
    @Override
    public Observable getClassStatisticsN(final String school_id, final String class_id) {
        Observable observable = Observable.create(new Observable.OnSubscribe<ClassStatisticsEntity>() {
            @Override
            public void call(Subscriber<? super ClassStatisticsEntity> subscriber) {
                try {
                    // The request map is built by hand with keys school_id and class_id, not
                    // converted from a param entity.
                    Map<String,String> params = new HashMap<>();
                    params.put("school_id",school_id);
                    params.put("class_id",class_id);
                    ClassStatisticsResponse res = OkHttpUtils.execute(mApi.getClassStatistics(params));
                    if(!"0".equals(res.getReturn_code())) {
                        subscriber.onError(new Exception(res.getError_msg()));
                    } else {
                        ClassStatisticsEntity data = res.getData();
                        if(data==null) {
                            subscriber.onError(new EmptyException());
                        } else {

                            // Saving happens only for non-null data, so a failed or empty response
                            // keeps the previously cached statistics for getClassStatisticsL.
                            ClassStatisticsDBHelper.saveData(school_id,class_id,data);

                            subscriber.onNext(data);
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }

    /**
     * Creates a baby record, first resolving the avatar. If student_avatar is empty and a local
     * photoFileUrl is set, the photo is uploaded and the returned value becomes the avatar. The
     * caller's param is changed in place: after one subscription student_avatar is filled and
     * photoFileUrl is null, so subscribing again with the same param skips the upload.
     */
    @Override
    public Observable createBaby(final CreateBabyParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    String photoMd5 = param.getStudent_avatar();
                    if(TextUtils.isEmpty(photoMd5)&&!TextUtils.isEmpty(param.photoFileUrl)) {
                        // The upload runs synchronously inside this subscription. If it throws,
                        // the catch below handles it and the create request is never sent.
                        photoMd5 = new CommonRepoImpl().uploadImage(param.photoFileUrl);
                    }

                    // The local file reference is cleared before the param is passed to the
                    // request.
                    param.photoFileUrl = null;
                    param.setStudent_avatar(photoMd5);
                    BaseResponse res = OkHttpUtils.execute(mApi.createBaby(param));
                    if(!"0".equals(res.getReturn_code())) {
                        // The error code is compared as a string. This one code becomes a
                        // TipException with the server message, and every other failure becomes a
                        // plain Exception.
                        if(String.valueOf(80200001).equals(res.getError_code())) {
                            subscriber.onError(new TipException(res.getError_msg()));
                        } else {
                            subscriber.onError(new Exception(res.getError_msg()));
                        }
                    } else {
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }

    /**
     * Sends the unbind request and emits the raw BaseResponse on success. No cache is touched.
     */
    @Override
    public Observable unBindReleation(final UnBindRelationParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {

                    BaseResponse res = OkHttpUtils.execute(mApi.unBindReleation(param));
                    if(!"0".equals(res.getReturn_code())) {
                        subscriber.onError(new Exception(res.getError_msg()));
                    } else {
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }

    /**
     * Accepts an invitation and emits the raw response on success.
     */
    @Override
    public Observable acceptInvitation(final AcceptInvitationParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                   BaseResponse res = OkHttpUtils.execute(mApi.acceptInvitation(param));
                    if(!"0".equals(res.getReturn_code())) {
                        // The error code is parsed as an integer. A null or non-numeric code
                        // throws here, lands in the catch and goes through ErrorParse, not the
                        // branches below.
                        int errorCode = Integer.valueOf(res.getError_code());
                        if(errorCode==80200015) {
                            // Only this code keeps both the numeric code and the message in a
                            // TipException.
                            subscriber.onError(new TipException(errorCode, res.getError_msg()));
                        } else {
                            subscriber.onError(new Exception(res.getError_msg()));
                        }
                    } else {
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }

    /**
     * deprecated -> getCommend
     */
    @Override
    @Deprecated
    public Observable getFeaturesByParents(final Map<String, Integer> params) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<FeaturesEntity>>() {
            @Override
            public void call(Subscriber<? super List<FeaturesEntity>> subscriber) {
                try {
                    FeaturesResponse response = OkHttpUtils.execute(mApi.getFeaturesByParents(params));
                    BabyRecommendStatus status = response.getStatus();
                    if(status!=null&&!status.getCode().equals("0")) {
                        subscriber.onError(new Exception(status.getMessage()));
                    } else {
                        List<FeaturesEntity> data = response.getData();
                        if(data==null||data.isEmpty()) {
                            subscriber.onError(new EmptyException());
                        } else {
                            subscriber.onNext(data);
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }

    /**
     * deprecated -> getCommend
     */
    @Override
    @Deprecated
    public Observable getNewest() {
        Observable observable = Observable.create(new Observable.OnSubscribe<NewestEntity>() {
            @Override
            public void call(Subscriber<? super NewestEntity> subscriber) {
                try {
                    NewestResponse response = OkHttpUtils.execute(mApi.getNewest());
                    BabyRecommendStatus status = response.getStatus();
                    if(status!=null&&!status.getCode().equals("0")) {
                        subscriber.onError(new Exception(status.getMessage()));
                    } else {
                        NewestEntity subject = response.getSubject();
                        if(subject==null) {
                            subscriber.onError(new EmptyException());
                        } else {
                            subscriber.onNext(subject);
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

    /**
     * Builds one recommendation list from two requests, tagging the newest subject with type 0 and
     * features with type 1. The newest subject is fetched only when page is 0 or less, so it can
     * lead only the first page. A failure of the first request just sets a flag, and a features
     * failure is reported only if that flag is set; otherwise whatever was collected is emitted.
     * Example: page 0, newest succeeds, features throws, so a one-item list with the type-0 entry
     * is emitted. Page 2, features throws, nothing collected, so EmptyException.
     */
    @Override
    public Observable getCommend(final Map<String, Integer> params) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<CommendEntity>>() {
            @Override
            public void call(Subscriber<? super List<CommendEntity>> subscriber) {
                List<CommendEntity> commendEntities = new ArrayList<>();
                boolean isThrowError = false;
                try {
                    // the newest topic is only prepended on the first page
                    int pager = params.get("page");
                    if(pager<=0) {
                        NewestResponse response = OkHttpUtils.execute(mNewestApi.getNewest());
                        NewestEntity subject = response.getSubject();
                        if(subject!=null) {
                            CommendEntity entity = new CommendEntity(0,subject);
                            commendEntities.add(entity);
                        }
                    }
                } catch (Exception e) {
                    // The exception is dropped here; only the flag records it.
                    isThrowError = true;
                }

                try {
                    FeaturesResponse response = OkHttpUtils.execute(mFeaturesApi.getFeaturesByParents(params));
                    BabyRecommendStatus status = response.getStatus();
                    List<FeaturesEntity> data = response.getData();
                    // Unlike the deprecated methods, a null status or a non-"0" code adds nothing
                    // and raises no error, leaving the outcome to the size check below.
                    if(status!=null&&status.getCode().equals("0")&&data!=null&&data.size()>0) {
                        for(FeaturesEntity entity:data) {
                            CommendEntity commendEntity = new CommendEntity(1,entity);
                            commendEntities.add(commendEntity);
                        }
                    }
                } catch (Exception e) {
                    // report the error only when both requests failed
                    if(isThrowError) {
                        // When both requests failed, the error reported is the features exception,
                        // not the newest one.
                        ErrorParse.parse(subscriber,e);
                        return;
                    }
                }

                // Reached after both requests complete, or after a features failure while the
                // newest request succeeded. An empty list here gives EmptyException.
                if(commendEntities.size()<=0) {
                    subscriber.onError(new EmptyException());
                } else {
                    subscriber.onNext(commendEntities);
                    subscriber.onCompleted();
                }
            }
        });
        return observable;
    }

    /**
     * Fetches class moments using the param converted to a string map. The moments field, not
     * data, carries the list, and a null or empty list gives EmptyException.
     */
    @Override
    public Observable getMoments(final ClassGroupParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<ClassGroupEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassGroupEntity>> subscriber) {
               Map<String, String> params = DataConvertorUtils.convertEntityToMap(param,true);
                try {
                    ClassGroupResponse response = OkHttpUtils.execute(mApi.getMoments(params));
                    if(!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        List<ClassGroupEntity> moments = response.getMoments();
                        if(moments==null||moments.isEmpty()) {
                            subscriber.onError(new EmptyException());
                        } else {
                            subscriber.onNext(moments);
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }

    /**
     * Asks the server for a short invitation link and emits only its URL string. Missing data or a
     * blank URL gives EmptyException. Error codes follow the same TipException rule as createBaby.
     */
    @Override
    public Observable createShortUrl(final InvitationLinkParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    CommonDataResponse res = OkHttpUtils.execute(mApi.createShortUrl(param));
                    if(!"0".equals(res.getReturn_code())) {
                        if(String.valueOf(80200001).equals(res.getError_code())) {
                            subscriber.onError(new TipException(res.getError_msg()));
                        } else {
                            subscriber.onError(new Exception(res.getError_msg()));
                        }
                    } else {
                        CommonDataEntity dataEntity = res.getData();
                        if(dataEntity==null||TextUtils.isEmpty(dataEntity.getUrl())) {
                            subscriber.onError(new EmptyException());
                        } else {
                            subscriber.onNext(dataEntity.getUrl());
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
        return observable;
    }

    /**
     * Fetches class group data and maps it with ClassClassGroupMapper before the emptiness check,
     * so both a null mapped result and an empty list give EmptyException.
     */
    @Override
    public Observable getClassGroupDatas(final ClassGroupListParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<ClassGroupEntity>>() {
            @Override
            public void call(Subscriber<? super List<ClassGroupEntity>> subscriber) {
                final Map<String, String> params = DataConvertorUtils.convertEntityToMap(param,true);
                try {
                    ClassClassGroupResponse response = OkHttpUtils.execute(mApi.getClassGroupDatas(params));
                    if(!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        List<ClassGroupEntity> datas =ClassClassGroupMapper.mapper(response.getData());
                        if(datas==null||datas.isEmpty()) {
                            subscriber.onError(new EmptyException());
                        } else {
                            subscriber.onNext(datas);
                            subscriber.onCompleted();
                        }
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
        return observable;
    }

    /**
     * Deletes a timeline moment on the server and only then removes its cached row. The cache that
     * getGrowupTimelineL reads thus changes only when the server confirms.
     */
    @Override
    public Observable delGrowupTimeline(final String moment_id) {
        Observable observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse response = OkHttpUtils.execute(mApi.delGrowupTimeline(moment_id));
                    if(!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        GrowupTimelineDbHelper.deleteDatabyMomentId(moment_id);
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
        return observable;
    }

    /**
     * Looks up the local sign record for sign_date without any network call. It emits the model
     * when present and EmptyException otherwise, which tells a caller whether taskSign already
     * succeeded for that date.
     */
    @Override
    public Observable getTaskSign(final String sign_date) {
        Observable observable = Observable.create(new Observable.OnSubscribe<TaskSignModel>() {
            @Override
            public void call(Subscriber<? super TaskSignModel> subscriber) {
                try {

                    TaskSignModel model = TaskSignDBHelper.getData(sign_date);
                    if(model!=null) {
                        subscriber.onNext(model);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new EmptyException());
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
        return observable;
    }

    /**
     * Signs the task for a date at most once per local record. If a record exists, a new
     * CommonDataResponse with only return_code "0" set is emitted and the server is not called.
     * Otherwise the server is called, and the date is saved only on success. Example: the first
     * call for a sign_date hits the server and saves it, and a second call for the same sign_date
     * returns the local response.
     */
    @Override
    public Observable taskSign(final String sign_date) {
        Observable observable = Observable.create(new Observable.OnSubscribe<CommonDataResponse>() {
            @Override
            public void call(Subscriber<? super CommonDataResponse> subscriber) {
                try {
                    CommonDataResponse response;
                    // already signed locally for this date: answer success without calling the server
                    TaskSignModel model = TaskSignDBHelper.getData(sign_date);
                    if(model!=null) {
                        response = new CommonDataResponse();
                        response.setReturn_code("0");
                    } else {
                        response = OkHttpUtils.execute(mApi.taskSign(sign_date));
                        if(!"0".equals(response.getReturn_code())) {
                            subscriber.onError(new Exception(response.getError_msg()));
                            // Returning here keeps a failed sign from falling through to the save
                            // and onNext below, so the next call retries the server.
                            return;
                        }
                        TaskSignDBHelper.saveData(sign_date);
                    }
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
        return observable;
    }
}
