/*
 * Supplies the home page's top scrolling ads for one school as lazy RxJava observables, preferring
 * the network and falling back to a local cache. getTopAdsNL calls the ad API and, on success,
 * replaces the school's cached ads with the fresh list before emitting it. Any error it emits
 * switches the stream to getTopAdsL, which reads that cache. Both paths report an empty result as
 * EmptyException, and nothing runs until a subscriber subscribes, on whatever thread it subscribes
 * from.
 */
package com.telvavex.hbb.data.main.repository;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.main.db.TopAdDBHelper;
import com.telvavex.hbb.data.main.net.AdApi;
import com.telvavex.hbb.data.main.requestentity.AdParam;
import com.telvavex.hbb.data.main.responseentity.TopAdEntity;
import com.telvavex.hbb.data.main.responseentity.TopAdResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AdRepoImpl implements AdRepo {


    /**
     * API proxy created once in the constructor from the shared rest adapter and used only by the
     * network path.
     */
    private AdApi mApi;

    public AdRepoImpl() {
        mApi = RestAdapterBuilder.restAdapter().create(AdApi.class);
    }

    /**
     * 网络
     * 首页顶部滚动广告,失败时读取本地缓存
     */
    @Override
    public Observable getTopAdsNL(final AdParam param) {

        Observable observable = Observable.create(new Observable.OnSubscribe<List<TopAdEntity>>() {
            @Override
            public void call(Subscriber<? super List<TopAdEntity>> subscriber) {
                try {
                    Map<String, String> paramMap = DataConvertorUtils.convertEntityToMap(param, true);
                    TopAdResponse response =
                            OkHttpUtils.execute(mApi.getTopAds(paramMap));
                    if ("0".equals(response.getReturn_code())) {
                        //先删除数据
                        TopAdDBHelper.deleteAdData(param.getSchool_id());
                        List<TopAdEntity> data = response.getData();
                        if(data == null || data.isEmpty()){
                            subscriber.onError(new EmptyException());
                            return;
                        }
                        //存入数据库
                        TopAdDBHelper.saveAdData(param.getSchool_id(), data);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    } else {
                        String msg = response.getError_msg();
                        // A non-zero return code becomes a plain Exception carrying the server
                        // message, which also triggers the cache fallback below.
                        subscriber.onError(new Exception(msg));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends List<TopAdEntity>>>() {
            @Override
            public Observable<? extends List<TopAdEntity>> call(Throwable throwable) {
                // Any error emitted above, such as a non-zero code or an empty list, is replaced
                // by the cached ads for the same school. The caller therefore sees an error only
                // when the cache also yields nothing.
                return getTopAdsL(param);
            }
        });

        return observable;
    }

    @Override
    public Observable getTopAdsL(final AdParam param) {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<TopAdEntity>>() {
            @Override
            public void call(Subscriber<? super List<TopAdEntity>> subscriber) {
                try {
                    List<TopAdEntity> data = TopAdDBHelper.getAdDatas(param.getSchool_id());
                    // Zero cached rows give EmptyException rather than an empty list, matching the
                    // network path.
                    if(data.isEmpty()){
                        subscriber.onError(new EmptyException());
                    }else{
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }
}
