/*
 * Fetches album data from the remote API and turns each reply into one list for the subscriber.
 * Both methods return cold observables made with Observable.create, so the blocking HTTP call runs
 * on the subscribing thread, once per subscription. A return code other than "0" becomes an error
 * carrying the server message, null or empty data becomes EmptyException, and any thrown exception
 * goes to onError. getAlbumList flattens the nested albums into one picture list, while
 * getAlbumPhotosList regroups photos by calendar day through transferLongToDate.
 */
package com.telvavex.hbb.data.album.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.album.AlbumApi;
import com.telvavex.hbb.data.album.repository.AlbumRepo;
import com.telvavex.hbb.data.album.requestentity.AlbumPhotosListParam;
import com.telvavex.hbb.data.album.responseentity.AlbumEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosPicEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumPhotosResponse;
import com.telvavex.hbb.data.album.responseentity.AlbumPicEntity;
import com.telvavex.hbb.data.album.responseentity.AlbumResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class AlbumRepoImpl implements AlbumRepo {

    private AlbumApi mApi;

    public AlbumRepoImpl() {
        // The API proxy is created once per repository and shared by every subscription.
        mApi = RestAdapterBuilder.restAdapter().create(AlbumApi.class);
    }

    @Override
    public Observable getAlbumList() {
        return Observable.create(new Observable.OnSubscribe<List<AlbumPicEntity>>() {
            @Override
            public void call(Subscriber<? super List<AlbumPicEntity>> subscriber) {
                AlbumResponse response;
                try {
                    // The parsed response is returned directly, so the request blocks whichever
                    // thread subscribed.
                    response = OkHttpUtils.execute(mApi.getAlbumList());
                    // Putting the literal first makes a null return code count as a failure
                    // instead of throwing.
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        if (response.getData() != null
                                && response.getData().size() != 0) {
                            List<AlbumEntity> datas = response.getData();
                            List<AlbumPicEntity> picEntities = new ArrayList<>();
                            for (int i = 0; i < datas.size(); i++) {
                                // Server order is kept: all pictures of the first album, then the
                                // second; an album whose inner list is null throws here and
                                // reaches onError through the catch.
                                for (int j = 0; j < datas.get(i).getData().size(); j++) {
                                    picEntities.add(datas.get(i).getData().get(j));
                                }
                            }
                            // onCompleted follows onNext only on this success path; every other
                            // path ends with a single onError.
                            subscriber.onNext(picEntities);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable getAlbumPhotosList(final AlbumPhotosListParam param) {
        return Observable.create(new Observable.OnSubscribe<List<AlbumPhotosEntity>>() {
            @Override
            public void call(Subscriber<? super List<AlbumPhotosEntity>> subscriber) {
                AlbumPhotosResponse response;
                try {
                    response = OkHttpUtils.execute(mApi.getAlbumPhotosList(param));
                    if (!"0".equals(response.getReturn_code())) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        if (response.getData() != null
                                && response.getData().size() != 0) {
                            List<AlbumPhotosPicEntity> remoteList = response.getData();
                            List<AlbumPhotosEntity> resultDatas=new ArrayList<AlbumPhotosEntity>();
                            // group the photos by their formatted date
                            for (AlbumPhotosPicEntity mAlbumPhotosPicEntity:remoteList) {
                                // The value is treated as epoch milliseconds; a null datetime
                                // fails on unboxing inside transferLongToDate and surfaces through
                                // onError.
                                String date=transferLongToDate(mAlbumPhotosPicEntity.getDatetime());
                                boolean isUnInsert=true;
                                for (AlbumPhotosEntity mAlbumPhotosEntity:resultDatas) {
                                    if(mAlbumPhotosEntity.getDate().equals(date)){
                                        isUnInsert=false;
                                        mAlbumPhotosEntity.getData().add(mAlbumPhotosPicEntity);
                                        break;
                                    }
                                }
                                if(isUnInsert){
                                    AlbumPhotosEntity photosEntity=new AlbumPhotosEntity();
                                    photosEntity.setDate(date);
                                    List<AlbumPhotosPicEntity>  photoList=new ArrayList<AlbumPhotosPicEntity>();
                                    photoList.add(mAlbumPhotosPicEntity);
                                    photosEntity.setData(photoList);
                                    resultDatas.add(photosEntity);
                                }
                            }
                            KLog.d("resultDatas ", "resultDatas:" + resultDatas.size());
                            // At least one group exists here because the non-empty check above
                            // guarantees at least one photo.
                            KLog.d("resultDatas ", "tiem:" + resultDatas.get(0).toString());
                            subscriber.onNext(resultDatas);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. It uses
     * the device's default time zone, so one timestamp can fall on different days in different
     * zones. Output is a four-digit year, then a two-digit month and day, each followed by its
     * Chinese unit character.
     */
    private String transferLongToDate(Long millSec){
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy年MM月dd日");
        Date date= new Date(millSec);
        return sdf.format(date);
    }

}
