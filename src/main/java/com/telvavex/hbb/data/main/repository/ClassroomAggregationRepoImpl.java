/*
 * Feeds a class group's moment timeline as lazy RxJava observables, reusing the home feed's
 * mapping and cache. getClassroomDatasN fetches the class's moments and rewrites them through
 * ClassGroupAggregationJsonMapper into the aggregation JSON that HomeAggregationMapper reads, then
 * emits the mapped entries. getClassroomDatasL reads the entries cached for the class's unique_id.
 * The other actions, such as likes, comments and deletes, are inherited from
 * HomeAggregationRepoImpl.
 */
package com.telvavex.hbb.data.main.repository;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.main.db.AggredationDBHelper;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.data.main.mapper.ClassGroupAggregationJsonMapper;
import com.telvavex.hbb.data.main.mapper.HomeAggregationMapper;
import com.telvavex.hbb.data.main.net.HomeListApi;
import com.telvavex.hbb.data.main.requestentity.ClassroomParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.ClassroomResponse;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class ClassroomAggregationRepoImpl extends HomeAggregationRepoImpl implements ClassroomAggregationRepo {

    /**
     * The parent's mApi is private, so this class builds its own proxy from the same shared rest
     * adapter for the class endpoints.
     */
    private HomeListApi mApi;

    public ClassroomAggregationRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(HomeListApi.class);
    }

    /**
     * 本地
     */
    @Override
    public Observable getClassroomDatasL(final ClassroomParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<HomeAggregationEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeAggregationEntity>> subscriber) {
                try {
                    List<HomeAggregationEntity> datas = AggredationDBHelper.getCacheDatasByClassId(param.unique_id);
                    // A null cache result and an empty one both become EmptyException, so
                    // subscribers never receive an empty list from this path.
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

    @Override
    public Observable getClassroomDatasN(final ClassroomParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<HomeAggregationEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeAggregationEntity>> subscriber) {
                // The param's fields are flattened into the request parameter map, including
                // min_pos, whose emptiness is also read below.
                Map<String, String> params = DataConvertorUtils.convertEntityToMap(param, true);
                try {
                    ClassroomResponse response = OkHttpUtils.execute(mApi.getClassroomDatas(params));

                    List<ClassGroupEntity> moments = response.getMoments();
                    // Only the moments list decides emptiness here. A null or zero-length list
                    // goes straight to EmptyException without running either mapper.
                    if (moments != null && moments.size() > 0) {
                        // A null or empty min_pos gives isRefresh true, and any non-empty value
                        // gives false. For example, "" gives true and "abc" gives false. The flag
                        // is then handed to HomeAggregationMapper.
                        boolean isRefresh = TextUtils.isEmpty(param.getMin_pos());
                        String jsonData = new ClassGroupAggregationJsonMapper()
                                .getAggregationJsonByClassGroup(moments);

                        // A null result from the JSON mapper is treated as an empty result and is
                        // not passed to HomeAggregationMapper.
                        if (jsonData == null){
                            subscriber.onError(new EmptyException());
                        }else{
                            HomeAggregationMapper mapper = new HomeAggregationMapper(jsonData,isRefresh);
                            List<HomeAggregationEntity> datas = mapper.mapper();
                            // Moments that map to no aggregation entries also end as
                            // EmptyException.
                            if (datas.isEmpty()) {
                                subscriber.onError(new EmptyException());
                            } else {
                                subscriber.onNext(datas);
                                subscriber.onCompleted();
                            }
                        }
                    } else {
                        subscriber.onError(new EmptyException());
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }

            }
        });

        return observable;
    }

    /**
     * Overrides the inherited method with the same behaviour. The cached unsent moments for
     * unique_id are emitted as the helper returns them, so an empty list is delivered normally,
     * and exceptions go to onError directly rather than through ErrorParse.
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

}
