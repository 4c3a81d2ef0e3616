/*
 * Implements the class moment repository as RxJava observables that combine REST calls, local DAO
 * and ActiveAndroid tables, and sticky EventBus notifications. Publishing first inserts a
 * DataProcessCacheModel row. Work queued under that row id then uploads the images, or a video
 * cover and file, and writes partial progress back into the row's JSON after each step. It then
 * submits the moment, copies the result into local timeline, class group and aggregation tables,
 * and deletes the row. A resend reads that row back and skips parts already uploaded, while reads
 * such as paging and moment detail choose between local storage and the network.
 */
package com.telvavex.hbb.data.classmoment.repository;

import android.text.TextUtils;
import android.util.Log;

import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.BeanConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.classmoment.db.MomentDBHelperOperation;
import com.telvavex.hbb.data.classmoment.entity.MomentCommentModel;
import com.telvavex.hbb.data.classmoment.entity.MomentModel;
import com.telvavex.hbb.data.classmoment.entity.ThumbupModel;
import com.telvavex.hbb.data.classmoment.event.CommentEvent;
import com.telvavex.hbb.data.classmoment.event.PublishStatusEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.classmoment.listener.UploadProgressListener;
import com.telvavex.hbb.data.classmoment.mapper.ClassGroupMapper;
import com.telvavex.hbb.data.classmoment.mapper.ClassMomentMapper;
import com.telvavex.hbb.data.classmoment.mapper.ModelMapToEntity;
import com.telvavex.hbb.data.classmoment.net.ClassMomentApi;
import com.telvavex.hbb.data.classmoment.net.ClassMomentApiClient;
import com.telvavex.hbb.data.classmoment.taskqueue.ClassGroupTaskQueue;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.common.db.ProcessingDbHelper;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;
import com.telvavex.hbb.data.common.utils.PictureUtils;
import com.telvavex.hbb.data.contactbook.db.ContactBookDB;
import com.telvavex.hbb.data.greendaodb.ClassGroupModel;
import com.telvavex.hbb.data.greendaodb.DataProcessCacheModel;
import com.telvavex.hbb.data.greendaodb.DataProcessCacheModelDao;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModel;
import com.telvavex.hbb.data.greendaodb.HomeAggregationModel;
import com.telvavex.hbb.data.main.db.AggredationDBHelper;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ImageExifInfo;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * State for a publish or resend lives in its cache row, progress event and request entity, which
 * are passed from helper to helper; the only instance fields are the two API handles.
 */
public class ClassMomentRepoImpl implements ClassMomentRepo {
    /**
     * Client for list paging, publishing, deleting moments, comments, thumbups, moment detail and
     * image saving.
     */
    private ClassMomentApiClient restApiClient;
    private static String LOG_TAG = "upload_image";
    /**
     * JSON REST interface built from RestAdapterBuilder; in this class only delMomentComment calls
     * it.
     */
    private ClassMomentApi mMomentApi;


    /**
     * Both API handles are built eagerly, so each repository instance creates its own client and
     * REST interface.
     */
    public ClassMomentRepoImpl() {
        restApiClient = new ClassMomentApiClient();
        mMomentApi = RestAdapterBuilder.restJsonAdapter().create(ClassMomentApi.class);
    }


    @Override
    public Observable<ClassMomentCollection> getClassMomentList(Map<String, String> params, List<MomentEntity> uiOldDatas, boolean
            isFilter) {
        // Any count the caller supplied is overwritten with 10, and the caller's map is changed.
        // Because getOldClassMomentList passes the same map to its local query, that query reads
        // this value too.
        params.put("count", "10");
        // doOnError only prints the throwable; it still reaches the subscriber unchanged.
        return restApiClient.getClassMomentList(params, uiOldDatas, isFilter)
                .doOnError(new Action1<Throwable>() {
                      @Override
                      public void call(Throwable throwable) {
                          System.out.println(throwable.toString());
                      }
                  }
                );
    }

    /**
     * 获取分页数据
     */
    @Override
    public Observable<ClassMomentCollection> getClassMomentListFromNative(final Map<String, String> params,
                                                                          final long minPos,
                                                                          final long minTime) {
        // The local query runs on subscribe, on whatever thread the subscription happens on, and
        // emits one collection before completing.
        Observable<ClassMomentCollection> observable =
                Observable.create(new Observable.OnSubscribe<ClassMomentCollection>() {
                    @Override
                    public void call(Subscriber<? super ClassMomentCollection> subscriber) {

                        MomentDBHelperOperation momentDbHelperOperation = new MomentDBHelperOperation();

                        // A missing key makes toString throw on null, and a non-numeric value
                        // makes parseInt throw. Both are swallowed, so count stays 10 and
                        // label_type stays 0, as when the map has neither key.
                        int count = 10;
                        try {
                            count = Integer.parseInt((params.get("count").toString()));
                        } catch (Exception exception) {
                        }
                        int label_type = 0;
                        try {
                            label_type = Integer.parseInt((params.get("label_type").toString()));
                        } catch (Exception e) {
                        }
                        //get local data
                        ClassMomentCollection classMomentCollection = momentDbHelperOperation.
                                getClassMomentMoreCollection(count, minTime + "", label_type);
                        Log.d("debug", "minTime=" + minTime + "getClassMomentListFromNative:" + classMomentCollection.getMoments().size());
                        subscriber.onNext(classMomentCollection);
                        subscriber.onCompleted();
                    }
                });
        return observable;

    }


    @Override
    public Observable<ClassMomentCollection> getOldClassMomentList(final Map<String, String> params, long minPos, long minTime) {
        // min_pos carries the paging cursor to the network request; minTime is used only by the
        // local query.
        params.put("min_pos", minPos + "");
        // getClassMomentList is called while this chain is built, so count is already "10" in
        // params when the local observable reads it on subscribe. takeFirst unsubscribes after the
        // first accepted item, so concat only subscribes to the network source when the local one
        // completes with nothing accepted.
        Observable<ClassMomentCollection> observable = Observable.concat(
                getClassMomentListFromNative(params, minPos, minTime), getClassMomentList(params, null, false))
                .takeFirst(new Func1<ClassMomentCollection, Boolean>() {
                    @Override
                    public Boolean call(ClassMomentCollection classMomentCollection) {
                        // A collection is rejected only when source_form is 1 and it has no
                        // moments. For example, a local page with source_form 1 and zero moments
                        // is dropped, and the network page is used instead.
                        return classMomentCollection.getSource_form() != 1 ||
                                classMomentCollection != null && classMomentCollection.getMoments() != null
                                        && classMomentCollection.getMoments().size() != 0;
                    }
                });
        return observable;
    }

    /**
     * The row lookup and JSON parsing run right away on the calling thread, not on subscribe; only
     * the resend itself is deferred until subscription.
     */
    @Override
    public Observable sendUnCompleteMoment(final long nativeId) {
        Observable<String> observable = null;
        // When no row has this id, cacheModel is null, and its first use inside the try below
        // throws.
        DataProcessCacheModel cacheModel = DataDbInit.getInstance().getDataProcessCacheModelDao()
                .queryBuilder().where(DataProcessCacheModelDao.Properties.Data_process_cache_model_db_id.eq(nativeId)).unique();
        try {
            final MomentRequestEntity momentRequestEntity = JsonParser.parse(cacheModel.getJson_data(), MomentRequestEntity.class);
            observable = reAddOneClassMoment(momentRequestEntity, cacheModel, nativeId);
        } catch (final Exception e) {
            e.printStackTrace();
            observable = Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    subscriber.onError(e);
                }
            });
        }
        return observable;
    }

    /**
     * Resends a stored moment whose entity was parsed from the row JSON, so it may already hold
     * uploaded image paths, a cover or video url and saved byte counts from an earlier attempt.
     * Nothing runs until subscription, and the upload and submit are then handed to
     * ClassGroupTaskQueue.
     */
    public Observable<String> reAddOneClassMoment(final MomentRequestEntity momentRequestEntity,
                                                  final DataProcessCacheModel cacheModel,
                                                  final long processingDBId) throws Exception {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                final int resourceType = momentRequestEntity.getResource_type();
                // The status key is the class id for client role "0" and the user id otherwise,
                // the same rule addOneClassMoment uses, so both paths post events under one key.
                String unique_id = momentRequestEntity.getUser_id();
                if (GlobalConstants.client_role.equals("0")) {
                    unique_id = momentRequestEntity.getClass_id();
                }

                List<String> imagePathList = momentRequestEntity.getImages();

                // A video always needs upload, even with an empty image list, because its cover
                // and file are sent separately from the image list.
                final boolean isNeedUploadImg = imagePathList != null && imagePathList.size() > 0 || resourceType == 1;

                // failed_count is reset to -1, the value a newly inserted row gets, and saved
                // before any upload starts; a failure later adds one to it.
                cacheModel.setFailed_count(-1);
                DataDbInit.getInstance().getDataProcessCacheModelDao().update(cacheModel);

                // This single event object is handed to the upload listeners and changed in place.
                // Every later sticky post reposts the same object with a new uploadStatus.
                final UploadProgressEvent progressEvent = new UploadProgressEvent();
                progressEvent.publish_type = momentRequestEntity.getPublish_type();
                progressEvent.sync_to_class = momentRequestEntity.getSync_to_class();
                progressEvent.isResend = true;
                progressEvent.processingDBId = processingDBId;
                ClassGroupEntity currentUploadEntity = CacheModelDBHelper.convert(cacheModel);
                progressEvent.unique_id = unique_id;
                progressEvent.entity = currentUploadEntity;

                // Totals come from the converted row, so the event starts from the size and
                // progress saved by the earlier attempt instead of zero.
                progressEvent.uploadStatus = 1;
                progressEvent.totalSize = currentUploadEntity.getTotalSize();
                progressEvent.totalProgress = currentUploadEntity.getTotalProgress();
                EventBus.getDefault().postSticky(new PublishStatusEvent(
                        unique_id,
                        progressEvent.publish_type,
                        progressEvent.sync_to_class,
                        progressEvent.uploadStatus));
                // Local image paths from the row. They bound the image loop, form the progress
                // tags, and are the files deleted after a successful submit.
                final List<String> nativeImgs = currentUploadEntity.getNative_images();

                if (isNeedUploadImg) {
                    progressEvent.uploadStatus = 2;
                    EventBus.getDefault().postSticky(progressEvent);
                }

                final String finalUnique_id = unique_id;
                // The work is keyed by the row id. Whether the attempt succeeds or fails,
                // postReUploadSuccessInfo or postReUploadFailInfo removes that key at the end.
                ClassGroupTaskQueue.execute(processingDBId, new Runnable() {
                    @Override
                    public void run() {
                        reAddOneClassMoment(subscriber, finalUnique_id, cacheModel, isNeedUploadImg, progressEvent, nativeImgs, momentRequestEntity);
                    }
                });
            }
        });

        return observable;

    }

    /**
     * Runs the resend: uploads pending media, then submits, and ends by signalling either onNext
     * with the new moment id or onError. An upload failure returns early, so submitData never runs
     * with a partial image list.
     */
    private void reAddOneClassMoment(final Subscriber<? super String> subscriber,
                                     final String unique_id,
                                     final DataProcessCacheModel cacheModel,
                                     final boolean isNeedUploadImg,
                                     final UploadProgressEvent progressEvent,
                                     final List<String> nativeImgs,
                                     final MomentRequestEntity momentRequestEntity) {
        List<String> imageNameList = new ArrayList<>();
        if (isNeedUploadImg) {
            try {
                int resourceType = momentRequestEntity.getResource_type();
                // This listener is only used for the video branch; reUploadImg builds its own
                // listener on the same event.
                final UploadProgressListener progressListener = new UploadProgressListener(progressEvent);
                if (resourceType == 0) {
                    reUploadImg(cacheModel, progressEvent, nativeImgs, momentRequestEntity, imageNameList);
                } else if (resourceType == 1) {
                    reUploadVideo(cacheModel, progressEvent, progressListener, momentRequestEntity);
                }
            } catch (Exception e) {
                // Upload errors add one to the failure count and post status 5 before the error
                // reaches the subscriber.
                postReUploadFailInfo(cacheModel, progressEvent);
                subscriber.onError(e);
                return;
            }
        }
        try {
            // With nothing to upload, status 3 is posted here instead of the status 2 posted
            // earlier for media.
            if (!isNeedUploadImg) {
                progressEvent.uploadStatus = 3;
                EventBus.getDefault().postSticky(progressEvent);
            }
            final String moment_id = submitData(unique_id, cacheModel, nativeImgs, momentRequestEntity, imageNameList);
            postReUploadSuccessInfo(cacheModel, progressEvent);
            subscriber.onNext(moment_id);
        } catch (Exception e) {
            e.printStackTrace();
            postReUploadFailInfo(cacheModel, progressEvent);
            subscriber.onError(e);
        }
    }

    /**
     * Uploads only the images whose ImageExifInfo has no path yet; a non-empty path means an
     * earlier attempt already stored the remote result. infos is read at the same index as
     * nativeImgs, so the two lists must share their order and infos must be at least as long.
     */
    private void reUploadImg(DataProcessCacheModel cacheModel, UploadProgressEvent progressEvent, List<String> nativeImgs, MomentRequestEntity momentRequestEntity, List<String> imageNameList) throws Exception {
        UploadProgressListener progressListener = new UploadProgressListener(progressEvent);
        List<ImageExifInfo> infos = momentRequestEntity.getImageInfos();
        CommonRepoImpl commonRepo = new CommonRepoImpl();//上传图片
        int imgCount = nativeImgs.size();
        for (int i = 0; i < imgCount; i++) {
            ImageExifInfo imageExifInfo = infos.get(i);
            // An image that is already uploaded has its full size put under its tag instead, so
            // the total counts bytes sent earlier. For example, with sizes 100 and 200 and the
            // first image done, 100 is recorded before the second upload starts.
            boolean isUploadSuccess = !TextUtils.isEmpty(imageExifInfo.getPath());
            // Tags are "<row id>_<local path>": row 42 with /sdcard/a.jpg gives
            // "42_/sdcard/a.jpg". A resend of the same row builds the same tag, which keys the
            // progress map.
            String tag = progressEvent.processingDBId + "_" + nativeImgs.get(i);
            if (!isUploadSuccess) {
                // Saved byte progress from a failed attempt seeds the map, and 0 is used when none
                // was stored.
                Long currentImgUploadedProgress = imageExifInfo.getProgress();
                if (currentImgUploadedProgress == null) currentImgUploadedProgress = 0L;
                progressEvent.progresses.put(tag, currentImgUploadedProgress);//将已上传数据长度传入进度监听器中，以便上传过程计算总进度正确
                try {
                    String imgMd5 = commonRepo.uploadImage(imageExifInfo, tag, progressListener);
                    // Clearing originPath and progress and storing the returned hash in path is
                    // what later attempts read as a finished image.
                    imageExifInfo.setOriginPath(null);
                    imageExifInfo.setPath(imgMd5);
                    imageExifInfo.setProgress(null);
                    isUploadSuccess = true;
                } catch (Exception e) {
                    // The bytes reached so far are kept on the info before any rethrow, so the
                    // finally block writes them into the row.
                    imageExifInfo.setProgress(progressEvent.progresses.get(tag));
                    if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                        // Timeouts and refused connections retry the same image, because i--
                        // cancels the loop increment. Once retryCount reaches 3 the exception
                        // escapes, which is four attempts in all when the count starts at 0. Any
                        // other exception ends the loop at once.
                        if (imageExifInfo.retryCount == 3)
                            throw e;//throw exception  结束for 循环语句
                        imageExifInfo.retryCount++;
                        i--;
                    } else {
                        throw e;//throw exception  结束for 循环语句
                    }
                } finally {
                    // Runs after every attempt, success or failure, so the row JSON holds the
                    // latest paths and byte counts before the next image or the rethrow.
                    momentRequestEntity.totalProgress =
                            progressEvent.totalProgress;
                    cacheModel.setJson_data(JsonParser.toJson(momentRequestEntity));
                    DataDbInit.getInstance().getDataProcessCacheModelDao().update(cacheModel);
                }
            } else {
                //设置progress总进度信息
                progressEvent.progresses.put(tag, Long.parseLong(imageExifInfo.getSize()));
            }
            // Only images with a remote path are added. On a retry pass isUploadSuccess is still
            // false, so nothing is added until the repeated attempt succeeds.
            if (isUploadSuccess) {
                imageNameList.add(JsonParser.toJson(imageExifInfo));
            }
        }

        // The request's images become JSON strings of each info. submitData sends them and then
        // turns them into plain paths through ClassGroupMapper for local storage.
        momentRequestEntity.setImages(imageNameList);
    }

    /**
     * Resumes a video in two steps, cover then file, and skips each step whose remote url is
     * already set. The local paths are only cleared after the video file is sent, so a failure
     * after the cover leaves them for the next attempt.
     */
    private void reUploadVideo(DataProcessCacheModel cacheModel, UploadProgressEvent progressEvent, UploadProgressListener progressListener, MomentRequestEntity momentRequestEntity) throws Exception {
        VideoEntity video = momentRequestEntity.getVideo();
        String localCoverUrl = video.getLocalCoverUrl();
        String localVideoUrl = video.getLocalVideoUrl();
        CommonRepoImpl commonRepo = new CommonRepoImpl();
        String coverTag = progressEvent.processingDBId + "_" + localCoverUrl;
        String videoTag = progressEvent.processingDBId + "_" + localVideoUrl;

        try {
            // If the cover url is already present, the cover file's length counts as done
            // progress, but only while its local path is still known.
            boolean isCoverUploadSuccess = !TextUtils.isEmpty(video.getCover_url());
            if (!isCoverUploadSuccess) {
                Long coverProgress = video.getCoverProgress();
                if (coverProgress == null) coverProgress = 0L;
                progressEvent.progresses.put(coverTag, coverProgress);//将已上传数据长度传入进度监听器中，以便上传过程计算总进度正确
                String imgMd5 = commonRepo.uploadImage(localCoverUrl, coverTag, progressListener);
                video.setCover_url(imgMd5);

            } else if (localCoverUrl != null) {
                progressEvent.progresses.put(coverTag, new File(localCoverUrl).length());
            }


            boolean isVideoUploadSuccess = !TextUtils.isEmpty(video.getVideo_url());
            if (!isVideoUploadSuccess) {
                Long videoProgress = video.getVideoProgress();
                if (videoProgress == null) videoProgress = 0L;
                progressEvent.progresses.put(videoTag, videoProgress);//将已上传数据长度传入进度监听器中，以便上传过程计算总进度正确
                String remoteVideoPath = commonRepo.uploadFileToQiNiu(video.getLocalVideoUrl(), "hemujia", videoTag, progressListener);
                // Local cover and video paths are cleared together only here. If this step failed,
                // a later resend can still rebuild both tags and find the files.
                video.setVideo_url(remoteVideoPath);
                video.setLocalCoverUrl(null);
                video.setLocalVideoUrl(null);
            } else if (localVideoUrl != null) {
                progressEvent.progresses.put(videoTag, new File(localVideoUrl).length());
            }
        } catch (Exception e) {
            // Both partial counts are saved. A tag missing from the map yields null, and the next
            // attempt reads null as 0.
            video.setCoverProgress(progressEvent.progresses.get(coverTag));
            video.setVideoProgress(progressEvent.progresses.get(videoTag));
            throw e;
        } finally {
            // totalSize and totalProgress are copied from the event, and the whole entity is
            // rewritten to the row on every outcome.
            momentRequestEntity.totalSize =
                    progressEvent.totalSize;
            momentRequestEntity.totalProgress =
                    progressEvent.totalProgress;
            cacheModel.setJson_data(JsonParser.toJson(momentRequestEntity));
            DataDbInit.getInstance().getDataProcessCacheModelDao().update(cacheModel);
        }
    }

    /**
     * Status 4 goes out on the progress event and as a PublishStatusEvent, and the row id is then
     * dropped from the task queue. The cache row is not updated, because submitData has already
     * deleted it.
     */
    private void postReUploadSuccessInfo(DataProcessCacheModel cacheModel, UploadProgressEvent progressEvent) {
        progressEvent.uploadStatus = 4;
        EventBus.getDefault().postSticky(progressEvent);
        EventBus.getDefault().postSticky(new PublishStatusEvent(
                cacheModel.getUnique_id(),
                progressEvent.publish_type,
                progressEvent.sync_to_class,
                progressEvent.uploadStatus));
        ClassGroupTaskQueue.remove(cacheModel.getData_process_cache_model_db_id());
    }

    /**
     * The failure count starts at the -1 set when the attempt began, so after one failed attempt
     * it reads 0. The row itself is kept, so sendUnCompleteMoment can load it again.
     */
    private void postReUploadFailInfo(DataProcessCacheModel cacheModel, UploadProgressEvent progressEvent) {
        cacheModel.setFailed_count(cacheModel.getFailed_count() + 1);
        DataDbInit.getInstance().getDataProcessCacheModelDao().update(cacheModel);
        progressEvent.uploadStatus = 5;
        EventBus.getDefault().postSticky(progressEvent);
        EventBus.getDefault().postSticky(new PublishStatusEvent(
                cacheModel.getUnique_id(),
                progressEvent.publish_type,
                progressEvent.sync_to_class,
                progressEvent.uploadStatus));
        ClassGroupTaskQueue.remove(cacheModel.getData_process_cache_model_db_id());
    }

    /**
     * Starts a new publish on subscribe: builds image metadata, inserts the cache row that makes
     * the moment resumable, posts the first statuses, and queues the upload and submit under the
     * new row id.
     */
    @Override
    public Observable addOneClassMoment(final MomentRequestEntity momentRequestEntity) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                final int resourceType = momentRequestEntity.getResource_type();
                String unique_id;
                unique_id = momentRequestEntity.getUser_id();
                if (GlobalConstants.client_role.equals("0")) {
                    unique_id = momentRequestEntity.getClass_id();
                }

                List<String> originImages = momentRequestEntity.getOriginList();
                List<String> images = momentRequestEntity.getImages();
                VideoEntity video = momentRequestEntity.getVideo();
                //如果是视频，获取到视频封面图片，并且把它的路径赋值到用于上传的images中
                if (resourceType == 1) {
                    // For a video, only the local lists here are replaced with the cover path; the
                    // request's own image list is left unchanged.
                    String localCoverUrl = video.getLocalCoverUrl();
                    originImages = new ArrayList<>();
                    images = new ArrayList<>();
                    originImages.add(localCoverUrl);
                    images.add(localCoverUrl);
                }
                // Only image moments keep these infos on the request, so only they go into the row
                // JSON below; for a video they are computed but not stored.
                final List<ImageExifInfo> infos = PictureUtils.getImageInfo(originImages, images);
                if (resourceType == 0) {
                    momentRequestEntity.setImageInfos(infos);
                }

                final DataProcessCacheModel cacheModel = new DataProcessCacheModel();

                // Publish type 2 is stored as category 2, and every other type as category 1.
                if (momentRequestEntity.getPublish_type() == 2) {
                    cacheModel.setCategory_type(2);
                } else {
                    cacheModel.setCategory_type(1);
                }

                cacheModel.setOperation_type(1);
                cacheModel.setUnique_id(unique_id);
                // The row is written before any upload, with failed_count -1, so an interrupted
                // publish can later be loaded by id through sendUnCompleteMoment.
                cacheModel.setCreate_at(System.currentTimeMillis());
                cacheModel.setJson_data(JsonParser.toJson(momentRequestEntity));
                cacheModel.setFailed_count(-1);
                // insert returns the new row id. It becomes processingDBId, the prefix of every
                // progress tag and the key for the task queue.
                final long processingDBId = DataDbInit.getInstance().getDataProcessCacheModelDao().insert(cacheModel);

                // This reads the request's image list, not the local copy replaced for a video.
                // For a video, resourceType 1 alone sets the flag.
                List<String> imagePathList = momentRequestEntity.getImages();
                final boolean isNeedUploadImg = imagePathList != null && imagePathList.size() > 0 || resourceType == 1;
                final UploadProgressEvent progressEvent = new UploadProgressEvent();
                progressEvent.publish_type = momentRequestEntity.getPublish_type();
                progressEvent.sync_to_class = momentRequestEntity.getSync_to_class();
                progressEvent.processingDBId = processingDBId;
                final ClassGroupEntity currentUploadEntity = CacheModelDBHelper.convert(cacheModel);
                progressEvent.unique_id = unique_id;
                progressEvent.entity = currentUploadEntity;
                progressEvent.uploadStatus = 1;
                EventBus.getDefault().postSticky(new PublishStatusEvent(
                        unique_id,
                        progressEvent.publish_type,
                        progressEvent.sync_to_class,
                        progressEvent.uploadStatus));
                // totalSize is summed before any upload: from the parsed info sizes for images, or
                // from the cover and video file lengths. Sizes "1200" and "800" give 2000, and a
                // non-numeric size throws here before the task is queued.
                long totalSize = 0;
                final List<String> nativeImgs = currentUploadEntity.getNative_images();
                if (resourceType == 0) {
                    for (ImageExifInfo imageExifInfo : infos) {
                        totalSize += Long.parseLong(imageExifInfo.getSize());
                    }
                } else if (resourceType == 1) {
                    totalSize += new File(video.getLocalCoverUrl()).length();
                    totalSize += new File(video.getLocalVideoUrl()).length();
                }
                progressEvent.totalSize = totalSize;
                // Status 2 is posted only when there is media, and only after totalSize is set, so
                // the first progress event already carries the total.
                if (isNeedUploadImg) {
                    progressEvent.uploadStatus = 2;
                    EventBus.getDefault().postSticky(progressEvent);
                }

                final String finalUnique_id = unique_id;
                ClassGroupTaskQueue.execute(processingDBId, new Runnable() {
                    @Override
                    public void run() {
                        addOneClassMoment(subscriber, cacheModel, finalUnique_id, infos, processingDBId, isNeedUploadImg,
                                progressEvent, nativeImgs, momentRequestEntity);
                    }
                });
            }
        });

        return observable;
    }

    /**
     * Same flow as the resend helper, but everything is uploaded from the start. The result is
     * reported through postUploadSuccessInfo and postUploadFailInfo, which receive the unique id
     * and row id directly.
     */
    private void addOneClassMoment(final Subscriber<? super String> subscriber, final DataProcessCacheModel cacheModel,
                                   final String unique_id, final List<ImageExifInfo> infos, final long processingDBId,
                                   final boolean isNeedUploadImg, final UploadProgressEvent progressEvent, final List<String> nativeImgs,
                                   final MomentRequestEntity momentRequestEntity) {
        List<String> imageNameList = new ArrayList<>();
        if (isNeedUploadImg) {
            try {
                int resourceType = momentRequestEntity.getResource_type();
                final UploadProgressListener progressListener = new UploadProgressListener(progressEvent);
                if (resourceType == 0) {
                    uploadImg(cacheModel, infos, progressEvent, nativeImgs, momentRequestEntity, imageNameList);
                } else if (resourceType == 1) {
                    uploadVideo(cacheModel, progressEvent, progressListener, momentRequestEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                postUploadFailInfo(unique_id, cacheModel, progressEvent);
                subscriber.onError(e);
                return;
            }
        }
        try {
            if (!isNeedUploadImg) {
                progressEvent.uploadStatus = 3;
                EventBus.getDefault().postSticky(progressEvent);
            }
            final String moment_id = submitData(unique_id, cacheModel, nativeImgs, momentRequestEntity, imageNameList);
            postUploadSuccessInfo(unique_id, processingDBId, progressEvent);
            subscriber.onNext(moment_id);
        } catch (Exception e) {
            e.printStackTrace();
            postUploadFailInfo(unique_id, cacheModel, progressEvent);
            subscriber.onError(e);
        }
    }


    /**
     * Uploads every image in order with no skip check, seeding each tag with any stored progress.
     * The retry rule, the save after each attempt and the result list match reUploadImg, and the
     * loop again reads infos at the same index as nativeImgs.
     */
    private void uploadImg(DataProcessCacheModel cacheModel, List<ImageExifInfo> infos, UploadProgressEvent progressEvent, List<String> nativeImgs, MomentRequestEntity momentRequestEntity, List<String> imageNameList) throws Exception {
        UploadProgressListener progressListener = new UploadProgressListener(progressEvent);
        CommonRepoImpl commonRepo = new CommonRepoImpl();//上传图片
        int imgCount = nativeImgs.size();
        for (int i = 0; i < imgCount; i++) {
            ImageExifInfo imageExifInfo = infos.get(i);
            boolean isUploadSuccess;
            String tag = progressEvent.processingDBId + "_" + nativeImgs.get(i);
            Long currentImgUploadedProgress = imageExifInfo.getProgress();
            if (currentImgUploadedProgress == null) currentImgUploadedProgress = 0L;
            progressEvent.progresses.put(tag, currentImgUploadedProgress);//将已上传数据长度传入进度监听器中，以便上传过程计算总进度正确
            try {
                String imgMd5 = commonRepo.uploadImage(imageExifInfo, tag, progressListener);
                imageExifInfo.setOriginPath(null);
                imageExifInfo.setPath(imgMd5);
                imageExifInfo.setProgress(null);
                isUploadSuccess = true;
            } catch (Exception e) {
                imageExifInfo.setProgress(progressEvent.progresses.get(tag));
                isUploadSuccess = false;
                if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                    if (imageExifInfo.retryCount == 3)
                        throw e;//throw exception  结束for 循环语句
                    imageExifInfo.retryCount++;
                    i--;
                } else {
                    throw e;//throw exception  结束for 循环语句
                }
            } finally {
                momentRequestEntity.totalSize =
                        progressEvent.totalSize;
                momentRequestEntity.totalProgress =
                        progressEvent.totalProgress;
                // Saved after every attempt. Unlike reUploadImg, this save also stores totalSize.
                cacheModel.setJson_data(JsonParser.toJson(momentRequestEntity));
                DataDbInit.getInstance().getDataProcessCacheModelDao().update(cacheModel);
            }
            if (isUploadSuccess) {
                imageNameList.add(JsonParser.toJson(imageExifInfo));
            }
        }//for end
        momentRequestEntity.setImages(imageNameList);
    }

    /**
     * Sends the cover, then the video, with no skip checks. If the video fails after the cover
     * succeeded, cover_url is already set, the finally block saves it, and reUploadVideo will then
     * skip the cover.
     */
    private void uploadVideo(DataProcessCacheModel cacheModel, UploadProgressEvent progressEvent, UploadProgressListener progressListener,
                             MomentRequestEntity momentRequestEntity) throws Exception {
        VideoEntity video = momentRequestEntity.getVideo();
        String localCoverUrl = video.getLocalCoverUrl();
        String localVideoUrl = video.getLocalVideoUrl();
        CommonRepoImpl commonRepo = new CommonRepoImpl();
        String coverTag = progressEvent.processingDBId + "_" + localCoverUrl;
        String videoTag = progressEvent.processingDBId + "_" + localVideoUrl;
        try {
            String imgMd5 = commonRepo.uploadImage(localCoverUrl, coverTag, progressListener);
            video.setCover_url(imgMd5);

            //upload video
            String remoteVideoPath = commonRepo.uploadFileToQiNiu(video.getLocalVideoUrl(), "hemujia", videoTag, progressListener);
            video.setVideo_url(remoteVideoPath);
            video.setLocalCoverUrl(null);
            video.setLocalVideoUrl(null);
        } catch (Exception e) {
            video.setCoverProgress(progressEvent.progresses.get(coverTag));
            video.setVideoProgress(progressEvent.progresses.get(videoTag));
            throw e;
        } finally {
            momentRequestEntity.totalSize =
                    progressEvent.totalSize;
            momentRequestEntity.totalProgress =
                    progressEvent.totalProgress;
            cacheModel.setJson_data(JsonParser.toJson(momentRequestEntity));
            DataDbInit.getInstance().getDataProcessCacheModelDao().update(cacheModel);
        }
    }

    /**
     * Sends the moment and stores local copies. The reply must contain moment_id and pos, or
     * getString or getLong throws and the caller reports failure; status falls back to -1 when
     * absent.
     */
    private String submitData(String unique_id, DataProcessCacheModel cacheModel, List<String> nativeImgs, MomentRequestEntity momentRequestEntity, List<String> imageNameList) throws Exception {
        // originList and imageInfos are cleared so the request carries only the uploaded image
        // JSON built by the upload step.
        momentRequestEntity.setOriginList(null);
        momentRequestEntity.setImageInfos(null);
        String res = restApiClient.addClassMoment(momentRequestEntity);
        JSONObject jsonObject = new JSONObject(res);

        List<String> paths = ClassGroupMapper.imageInfolistTopathList(imageNameList);
        String moment_id = jsonObject.getString("moment_id");
        long pos = jsonObject.getLong("pos");
        int status = jsonObject.optInt("status", -1);
        // Role "1" always writes a timeline entry and adds a class group entry only when
        // sync_to_class is "1". Role "0" writes only the class group entry, and any other role
        // writes neither.
        if (GlobalConstants.client_role.equals("1")) {
            saveBabyTimelineData(momentRequestEntity, paths, moment_id, pos, status);
            if ("1".equals(momentRequestEntity.getSync_to_class()))
                saveClassGroupData(momentRequestEntity, paths, moment_id, pos, status);
        } else if (GlobalConstants.client_role.equals("0")) {
            saveClassGroupData(momentRequestEntity, paths, moment_id, pos, status);
        }
        // The cache row is deleted only after the local copies are written; an exception before
        // this point leaves the row in place.
        DataDbInit.getInstance().getDataProcessCacheModelDao().delete(cacheModel);
        // Local image files are removed after the submit, and paths whose file no longer exists
        // are skipped.
        boolean isNativeImgsEmpty = nativeImgs == null || nativeImgs.size() == 0;
        if (!isNativeImgsEmpty) {
            for (String imgLocalUrl : nativeImgs) {
                File file = new File(imgLocalUrl);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
        return moment_id;
    }

    /**
     * Copies fields with matching names from the request into a class group row, then sets the
     * rest: the moment id, pos as both created and approval time, the current user's avatar and
     * name, ownership 1, and the class id list.
     */
    private void saveClassGroupData(final MomentRequestEntity momentRequestEntity, List<String> paths, String moment_id, long pos, int
            status) {
        ClassGroupModel classGroupModel = new ClassGroupModel();
        ClassGroupModel classGroupModel1 = new BeanConvertor().toAnotherBean(momentRequestEntity, classGroupModel);
        classGroupModel1.setImages(paths);
        classGroupModel1.setMoment_id(moment_id);
        classGroupModel1.setCreator_avatar(GlobalConstants.user_avatar);
        classGroupModel1.setCreated_at(pos);
        classGroupModel1.setApproval_at(pos);
        classGroupModel1.setCreator_display_name(GlobalConstants.user_name);
        classGroupModel1.setIs_owner(1);
        classGroupModel1.setVideo(momentRequestEntity.getVideo());
        // The double-brace list holds the request's class id as its only element.
        classGroupModel1.setClass_id(new ArrayList<String>() {{
            add(momentRequestEntity.getClass_id());
        }});
        //设置未读数
        if (momentRequestEntity.getLabel_type() == 2) {
            // For label type 2, the unread count starts at the locally stored student count of the
            // class, and already_read starts at 0.
            classGroupModel1.setUnreaders_count(ContactBookDB.getNativeStudentCount(momentRequestEntity.getClass_id()));
            classGroupModel1.setAlready_read(0);
        }
        classGroupModel1.setStatus(status);
        DataDbInit.getInstance().getClassGroupModelDao().insert(classGroupModel1);

        // A matching aggregation row is inserted, with _id and business id both set to moment_id,
        // the business type taken from the label type, and a link to the class group row just
        // saved.
        HomeAggregationModel aggregationModel = new HomeAggregationModel();
        aggregationModel.set_id(moment_id);
        aggregationModel.setBusiness_id(moment_id);
        aggregationModel.setBusiness_type(classGroupModel1.getLabel_type());
        aggregationModel.setCreated_at(pos);
        aggregationModel.setClass_id(momentRequestEntity.getClass_id());
        // data_index is the next minimum index for the student under role "1", or for the class
        // under role "0"; other roles leave it unset.
        if (GlobalConstants.client_role.equals("1")) {
            aggregationModel.setStudent_id(momentRequestEntity.getUser_id());
            aggregationModel.setData_index(AggredationDBHelper.getNextMinDataIndexByStudentId(momentRequestEntity.getUser_id()));
        } else if (GlobalConstants.client_role.equals("0")) {
            aggregationModel.setData_index(AggredationDBHelper.getNextMinDataIndexByClassId(momentRequestEntity.getClass_id()));
        }
        aggregationModel.setClassGroupModel(classGroupModel1);
        DataDbInit.getInstance().getHomeAggregationModelDao().insert(aggregationModel);

    }

    /**
     * Writes the growth timeline copy of the moment with the id in _id. Unlike the class group
     * copy, the display name is the creator name followed directly by the relation, with no
     * separator.
     */
    private void saveBabyTimelineData(MomentRequestEntity momentRequestEntity, List<String> paths, String moment_id, long
            pos, int status) {
        GrowupTimelineModel timelineModel = new GrowupTimelineModel();
        GrowupTimelineModel timelineModel1 = new BeanConvertor().toAnotherBean(momentRequestEntity, timelineModel);
        timelineModel1.setImages(paths);
        timelineModel1.set_id(moment_id);
        timelineModel1.setCreator_avatar(GlobalConstants.user_avatar);
        timelineModel1.setCreated_at(pos);
        timelineModel1.setApproval_at(pos);
        timelineModel1.setCreator_display_name(momentRequestEntity.getCreator_display_name() + momentRequestEntity.getRelation());
        timelineModel1.setVideo(momentRequestEntity.getVideo());
        timelineModel1.setIs_owner(1);
        timelineModel1.setStatus(status);
        DataDbInit.getInstance().getGrowupTimelineModelDao().insert(timelineModel1);
    }

    /**
     * Counterpart of postReUploadSuccessInfo for a first publish. The row id is passed in because
     * submitData has already deleted the row.
     */
    private void postUploadSuccessInfo(String unique_id, long processingDBId, UploadProgressEvent progressEvent) {
        progressEvent.uploadStatus = 4;
        EventBus.getDefault().postSticky(progressEvent);
        EventBus.getDefault().postSticky(new PublishStatusEvent(
                unique_id,
                progressEvent.publish_type,
                progressEvent.sync_to_class,
                progressEvent.uploadStatus));
        ClassGroupTaskQueue.remove(processingDBId);
    }

    /**
     * Counterpart of postReUploadFailInfo: failed_count goes from -1 to 0 on the first failure,
     * and the row stays for a later resend.
     */
    private void postUploadFailInfo(String unique_id, DataProcessCacheModel cacheModel, UploadProgressEvent progressEvent) {
        cacheModel.setFailed_count(cacheModel.getFailed_count() + 1);
        DataDbInit.getInstance().getDataProcessCacheModelDao().update(cacheModel);
        progressEvent.uploadStatus = 5;
        EventBus.getDefault().postSticky(progressEvent);
        EventBus.getDefault().postSticky(new PublishStatusEvent(
                unique_id,
                progressEvent.publish_type,
                progressEvent.sync_to_class,
                progressEvent.uploadStatus));
        ClassGroupTaskQueue.remove(cacheModel.getData_process_cache_model_db_id());
    }

    /**
     * The ActiveAndroid copy is removed first, and any error there is ignored, including a missing
     * row, so the server delete is still attempted. Server errors go through ErrorParse, and on
     * success the parsed reply is emitted.
     */
    @Override
    public Observable<JSONObject> delClassMoment(final String momentId) {
        Observable<JSONObject> observable = Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {
                try {
                    MomentModel momentModel = new Select().from(MomentModel.class)
                            .where("moment_id=?", momentId).executeSingle();
                    momentModel.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String res = restApiClient.delClassMoment(momentId);
                    JSONObject jsonObject = new JSONObject(res);
                    subscriber.onNext(jsonObject);
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;
    }


    @Override
    public Observable getMomentComment(Map<String, String> params) {
        return null;
    }

    /**
     * Posts the comment and reads the new id from data._id. A reply without that field throws and
     * goes to ErrorParse before anything is saved.
     */
    @Override
    public Observable<JSONObject> addMomentComment(final CommentRequestEntity commentRequestEntity) {
        Observable<JSONObject> observable = Observable.create(new Observable.OnSubscribe<JSONObject>()

        {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {

                try {
                    MomentDBHelperOperation momentDbHelperOperation = new MomentDBHelperOperation();

                    String jsonInput = JsonParser.toJson(commentRequestEntity);
                    String res = OkHttpUtils.execute((restApiClient.getRestApi().addClassMomentComment(MyRequestBody.getRequestBody
                            (jsonInput))));
                    final JSONObject jsonObject = new JSONObject(res);

                    // The server id is set on the request before it is saved locally, and the
                    // CommentEvent carries the same id.
                    commentRequestEntity.set_id(jsonObject.getJSONObject("data").getString("_id"));
                    momentDbHelperOperation.saveCommentToDB(commentRequestEntity);
                    //通知单条详情刷新
                    EventBus.getDefault().post(new CommentEvent(commentRequestEntity.get_id()));
                    subscriber.onNext(jsonObject);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
        return observable;

    }

    /**
     * Uses the JSON REST interface instead of restApiClient.
     */
    @Override
    public Observable delMomentComment(final String _id) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>()

        {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {

                try {
                    String res = OkHttpUtils.execute((mMomentApi.delComment(_id)));
                    BaseResponse response = JsonParser.parse(res, BaseResponse.class);
                    // Only return_code "0" deletes the local comment and completes. Any other code
                    // becomes an error with the server's message, and the local copy is kept.
                    if (!response.getReturn_code().equals("0")) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        MomentDBHelperOperation operation = new MomentDBHelperOperation();
                        operation.delCommentInDb(_id);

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


    @Override
    public Observable getMomentThumbupList(String userId, String schoolId, String momentId) {
        return null;
    }

    @Override
    public Observable<JSONObject> addMomentThumbup(final ThumbupRequestEntity thumbupRequestEntity) {
        Observable<JSONObject> observable = Observable.create(new Observable.OnSubscribe<JSONObject>()

        {
            @Override
            public void call(Subscriber<? super JSONObject> subscriber) {

                try {
                    String jsonInput = JsonParser.toJson(thumbupRequestEntity);
                    String s = OkHttpUtils.execute(restApiClient.getRestApi()
                            .addClassMomentThumbup(MyRequestBody.getRequestBody(jsonInput)));
                    final JSONObject jsonObject = new JSONObject(s);
                    // getInt throws when return_code is missing, and the catch then sends onError
                    // instead of the reply.
                    int return_code = jsonObject.getInt("return_code");
                    // Return code 0 marks a locally stored moment as thumbed up and stores the thumbup with the
                    // server id and a local creation time. Any code is still passed on to the
                    // subscriber.
                    if (return_code == 0) {
                        //add to db
                        MomentModel momentModel = new Select().from
                                (MomentModel.class)
                                .where("moment_id=?", thumbupRequestEntity.getMoment_id()).executeSingle();

                        if (momentModel != null) {
                            momentModel.setAlready_thumbup(1);
                            momentModel.save();
                            ThumbupModel thumbupModel = new ThumbupModel();
                            // Fields with matching names are copied from the request. The server
                            // id, the local time in milliseconds as a string, and the link to the
                            // moment row are then set before saving.
                            ThumbupModel thumbupModel1 = new BeanConvertor().toAnotherBean(thumbupRequestEntity, thumbupModel);
                            thumbupModel1.setThumbup_id(jsonObject.getJSONObject("data").getString("_id"));
                            thumbupModel1.setCreated_at("" + System.currentTimeMillis());
                            thumbupModel1.setMomentModel(momentModel);
                            thumbupModel1.save();
                        }
                    }
                    subscriber.onNext(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }


    @Override
    public Observable delMomentThumbup(String userId, String id, String
            schoolId, String momentId) {
        return null;
    }


    @Override
    public Observable getMomentGiftList(String userId, String
            schoolId, String momentId) {
        return null;
    }

    @Override
    public Observable addMomentGift(Map<String, String> params) {
        return null;
    }

    @Override
    public Observable getCollectionList(String userId, String
            schoolId) {
        return null;
    }

    @Override
    public Observable addOneCollection(Map<String, String> params) {
        return null;
    }

    @Override
    public Observable delOneCollection(String userId, String
            schoolId, String id) {
        return null;
    }

    /**
     * Chooses by mode. LOCAL reads the stored moment; PRIOR_NEWWORK asks the server and falls back
     * to the stored moment when the reply has no moment_id; any other mode asks the server with no
     * fallback.
     */
    @Override
    public Observable<MomentEntity> getOneClassMoment(final String momentId, final GET_DATA_MODE mode) {
        Observable observable;
        if (mode == GET_DATA_MODE.LOCAL) {
            observable = Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    MomentDBHelperOperation momentDbHelperOperation = new MomentDBHelperOperation();
                    // Emits whatever the local helper returns for this id, with no network call.
                    MomentEntity momentEntity = momentDbHelperOperation.getMomentEntity(momentId);
                    subscriber.onNext(momentEntity);
                }
            });
        } else if (mode == GET_DATA_MODE.PRIOR_NEWWORK) {
            observable = Observable.create(new Observable.OnSubscribe<MomentEntity>() {
                @Override
                public void call(Subscriber<? super MomentEntity> subscriber) {
                    Map<String, String> params = new HashMap<>();
                    params.put("moment_id", momentId);
                    try {
                        String s = OkHttpUtils.execute(restApiClient.getRestApi().getOneClassMomentDetail(params));
                        JSONObject json = new JSONObject(s);
                        // error_code 1 ends with the server's message. A missing error_code throws
                        // and goes to ErrorParse, and any other value continues below.
                        if (json.getInt("error_code") == 1) {
                            subscriber.onError(new Exception(json.getString("error_msg")));
                        } else {
                            JSONObject jsonObject = json.getJSONObject("moments");
                            MomentModel momentModel = ClassMomentMapper.convertMomentModel(jsonObject);
                            // Without a moment_id, the locally stored entity is emitted in place
                            // of the server copy.
                            if (momentModel != null && !TextUtils.isEmpty(momentModel.getMoment_id())) {
                                // The server copy is saved only when a row with this id already
                                // exists, and it is saved with the session class id.
                                List<MomentModel> models = (List) new Select("moment_id")
                                        .from(MomentModel.class)
                                        .where("moment_id=?", momentId).execute();
                                if (models != null && models.size() > 0) {
                                    momentModel.setClass_id(GlobalConstants.classId);
                                    momentModel.save();
                                }

                                MomentEntity momentEntity = ModelMapToEntity.mapToMomentEntity(momentModel);
                                //comments
                                JSONArray commentJson = jsonObject.getJSONArray("comments");
                                // Comments and thumbups are mapped with a new mapper and linked to
                                // the moment model, and both lists are set on the entity before it
                                // is emitted.
                                List commentEntityList = new ClassMomentMapper("", false).dealSubModel
                                        (MomentCommentModel.class, commentJson, momentModel);
                                momentEntity.setComments(commentEntityList);
                                //Thumb ups
                                JSONArray thumbJson = jsonObject.getJSONArray("thumbups");
                                List thumbEntityList = new ClassMomentMapper("", false).dealSubModel
                                        (ThumbupModel.class, thumbJson, momentModel);
                                momentEntity.setThumbups(thumbEntityList);
                                subscriber.onNext(momentEntity);
                            } else {
                                //表示该条动态已经不存在了
                                MomentDBHelperOperation momentDbHelperOperation = new MomentDBHelperOperation();
                                MomentEntity momentEntity = momentDbHelperOperation.getMomentEntity(momentId);
                                subscriber.onNext(momentEntity);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorParse.parse(subscriber, e);
                    }
                }
            });
        } else {
            // Same network mapping as the branch above, but without the error_code check or the
            // empty id fallback; any failure goes straight to onError.
            observable = Observable.create(new Observable.OnSubscribe<MomentEntity>() {
                @Override
                public void call(Subscriber<? super MomentEntity> subscriber) {
                    try {
                        Map<String, String> params = new HashMap<>();
                        params.put("moment_id", momentId);
                        String s = OkHttpUtils.execute(restApiClient.getRestApi().getOneClassMomentDetail(params));
                        JSONObject jsonObject = new JSONObject(s).getJSONObject("moments");
                        MomentModel momentModel = ClassMomentMapper.convertMomentModel(jsonObject);
                        List<MomentModel> models = (List) new Select("moment_id")
                                .from(MomentModel.class)
                                .where("moment_id=?", momentId).execute();
                        if (models != null && models.size() > 0) {
                            momentModel.setClass_id(GlobalConstants.classId);
                            momentModel.save();
                        }
                        MomentEntity momentEntity = ModelMapToEntity.mapToMomentEntity(momentModel);
                        //comments
                        JSONArray commentJson = jsonObject.getJSONArray("comments");
                        List commentEntityList = new ClassMomentMapper("", false).dealSubModel(MomentCommentModel
                                .class, commentJson, momentModel);
                        momentEntity.setComments(commentEntityList);
                        //Thumb ups
                        JSONArray thumbJson = jsonObject.getJSONArray("thumbups");
                        List thumbEntityList = new ClassMomentMapper("", false).dealSubModel(ThumbupModel.class,
                                thumbJson, momentModel);
                        momentEntity.setThumbups(thumbEntityList);
                        subscriber.onNext(momentEntity);

                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                }
            });
        }
        return observable;
    }

    /**
     * Lists the pending publish rows for the session class as entities, then emits the list once
     * and completes.
     */
    @Override
    public Observable<List<MomentEntity>> getUnSendMoment() {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<MomentEntity>>() {
            @Override
            public void call(Subscriber<? super List<MomentEntity>> subscriber) {
                try {
                    List<MomentEntity> momentEntities = new ProcessingDbHelper().getUnSendMomentEntities(GlobalConstants.classId);
                    Log.d("debug", "getUnSendMoment:" + momentEntities.size());
                    subscriber.onNext(momentEntities);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }

    /**
     * On success, emits the id of the deleted row. A false result from the helper becomes an error
     * with a fixed message.
     */
    @Override
    public Observable deleteUncompleteData(final long id) {
        Observable<Long> observable = Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                boolean isSuccess = CacheModelDBHelper.delUnSendMoment(id);

                if (isSuccess) {
                    subscriber.onNext(id);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception("操作失败"));
                }
            }
        });
        return observable;
    }

    /**
     * Refreshes moments already shown. It fetches new data for the current list synchronously,
     * then replaces each shown entry with a matching moment_id in place in uiOldDatas. It emits
     * false when the fetch returns nothing and true otherwise, even when no id matched.
     */
    @Override
    public Observable<Boolean> updateMoment(final Map<String, String> params, final List<MomentEntity> uiOldDatas) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                List<MomentEntity> newList = restApiClient.getClassMomentListNoObservable(params, uiOldDatas);
                if (newList.size() == 0) {
                    subscriber.onNext(false);
                } else {
                    for (MomentEntity momentEntity : newList) {
                        for (int i = 0; i < uiOldDatas.size(); i++) {
                            String updatedMomentId = momentEntity.getMoment_id();
                            MomentEntity uiMomentEntity = uiOldDatas.get(i);
                            if (updatedMomentId.equals(uiMomentEntity.getMoment_id())) {
                                // A shown entry with pos 0 keeps pos 0. For example, a shown A
                                // with pos 0 and a fetched A with pos 9 goes back to the same
                                // index with pos 0.
                                if (uiMomentEntity.getPos() == 0L) {
                                    momentEntity.setPos(0L);
                                }
                                uiOldDatas.set(i, momentEntity);
                            }
                        }
                    }
                    subscriber.onNext(true);
                }
            }
        });
        return observable;
    }


    @Override
    public Observable<BaseResponse> saveImage(final String imageMd5) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    String res = restApiClient.saveImage(imageMd5);
                    BaseResponse response = new Gson().fromJson(res, BaseResponse.class);
                    // Any return_code other than "1" counts as success and emits the response; "1"
                    // becomes an error carrying error_msg.
                    if (response != null && !response.getReturn_code().equals("1")) {
                        subscriber.onNext(response);
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }
}
