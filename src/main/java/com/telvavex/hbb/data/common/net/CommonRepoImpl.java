/*
 * Provides the common network and database operations behind the use cases: image and video
 * uploads to the file server, uploads through the Qiniu SDK, version checks, downloads, event and
 * chat log reports, and clearing the local database. The constructor builds one Retrofit service
 * per endpoint from RestAdapterBuilder. Upload methods block the calling thread and report failure
 * by throwing. The other operations return Observables made with Observable.create; these run
 * their blocking call only when subscribed and end with either onNext plus onCompleted or onError.
 * Qiniu uploads first need a token from getQiNiuToken.
 */
package com.telvavex.hbb.data.common.net;

import android.os.SystemClock;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.okhttp.ProgressRequestBody;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.DateLayerUtil;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.classmoment.listener.UploadProgressListener;
import com.telvavex.hbb.data.classmoment.net.QiNiuApi;
import com.telvavex.hbb.data.classmoment.responseentity.UploadTokenResponse;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.common.db.DBHelper;
import com.telvavex.hbb.data.common.requestentity.DingdingLogParam;
import com.telvavex.hbb.data.common.responseentity.VersionCheckReponse;
import com.telvavex.hbb.data.common.responseentity.VersionEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ImageExifInfo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 通用业务外调和数据库操作实现类
 */
public class CommonRepoImpl {

    /**
     * Serves image uploads and downloads; every field is built per instance, and the use cases
     * make a new instance per build, so no service is shared between them.
     */
    private FileApi fileApi;
    /**
     * Same interface on a different adapter; only uploadVideo is sent through this one.
     */
    private FileApi fileUploadApi;
    private VersionApi versionApi;

    /**
     * Posts event paths to the default server, while mLogJsonApi below sends JSON bodies to the
     * separate robot host.
     */
    private LogApi mLogApi;
    private LogApi mLogJsonApi;

    /**
     * Used only by getQiNiuToken to request upload tokens.
     */
    private QiNiuApi mQiNiuApi;

    public CommonRepoImpl() {
        fileApi = RestAdapterBuilder.fileRestAdapter(30).create(FileApi.class);
        fileUploadApi = RestAdapterBuilder.fileAdapter().create(FileApi.class);
        versionApi = RestAdapterBuilder.restAdapter().create(VersionApi.class);
        mLogApi = RestAdapterBuilder.restAdapter().create(LogApi.class);
        mLogJsonApi = RestAdapterBuilder.getRestAdapter("https://oapi.dingtalk.com", false).create(LogApi.class);
        mQiNiuApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.QINIU_API_ENDPOINT, true).create(QiNiuApi.class);
    }

    /**
     * @param imagePathList List<ImageExifInfo>
     * @return List<String>
     */
    public List<String> uploadImageListWithInfo(List<ImageExifInfo> imagePathList) throws Exception {
        // Passes no tag or listener, so no progress is reported.
        return uploadImageListWithInfo(imagePathList, null, null);

    }

    /**
     * @param imagePathList List<ImageExifInfo>
     * @return List<String>
     */
    public List<String> uploadImageListWithInfo(List<ImageExifInfo> imagePathList, String tag, UploadProgressListener progressListener) throws Exception {
        // Images go up one at a time and names are added in input order. The first failure throws
        // out of the loop, so later images are skipped and no partial list is returned; an empty
        // input gives an empty list.
        List<String> fileNameList = new ArrayList<>();
        for (ImageExifInfo imagePath : imagePathList) {
            String filePathName = uploadImage(imagePath, tag, progressListener);
            fileNameList.add(filePathName);
        }
        return fileNameList;
    }

    public String uploadImage(ImageExifInfo imagePath) throws Exception {
        return uploadImage(imagePath, null, null);
    }

    /**
     * 单张图片上传
     */
    public String uploadImage(ImageExifInfo imagePath, String tag, UploadProgressListener progressListener) throws Exception {
        String suffix = DateLayerUtil.getFileSuffix(imagePath.getOriginPath());
        // The media type is "image/" plus the suffix taken from the local path, and the file
        // itself is the raw request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/" + suffix), new File(imagePath.getOriginPath()));
        String time = DateLayerUtil.getDateString();
        // Each request is signed by sending the current time string and the MD5 of the key
        // constant joined with that time as query parameters.
        String key = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time);
        try {
            if (progressListener != null) {
                // Wrapping is optional; without a listener the plain body is sent and no progress
                // is reported.
                requestBody = new ProgressRequestBody(requestBody, progressListener, tag);
            }
            // The response body is returned directly, so this call blocks until the server
            // answers.
            ResponseBody responseBody = OkHttpUtils.execute(fileApi.uploadPictureOne(requestBody, time, key));
            String res = responseBody.string();
            JSONObject jsonObject = new JSONObject(res);

            // Success needs a boolean "ret" of true; false throws with the user id, local path and
            // raw reply, and a missing "ret" makes getBoolean throw JSONException.
            if (!jsonObject.getBoolean("ret")) {
                throw new Exception(GlobalConstants.userId + "本地图片地址:" + imagePath.getOriginPath() + ",服务器返回结果:" + res);
            }
            // The stored name is the "md5" string inside the reply's "info" object.
            return jsonObject.getJSONObject("info").getString("md5");
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 单张图片上传
     */
    public String uploadImage(String imagePath) throws Exception {
        // Same request as the ImageExifInfo overload, but takes a plain path and never wraps the
        // body for progress.
        String suffix = DateLayerUtil.getFileSuffix(imagePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/" + suffix), new File(imagePath));
        String time = DateLayerUtil.getDateString();
        String key = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time);
        try {
            ResponseBody responseBody = OkHttpUtils.execute(fileApi.uploadPictureOne(requestBody, time, key));
            String res = responseBody.string();
            JSONObject jsonObject = new JSONObject(res);
            if (!jsonObject.getBoolean("ret")) {
                throw new Exception(GlobalConstants.userId + "本地图片地址:" + imagePath + ",服务器返回结果:" + res);
            }
            return jsonObject.getJSONObject("info").getString("md5");
        } catch (JSONException e) {
            throw e;
        }

    }

    /**
     * 单张图片上传
     */
    public String uploadImage(String imgPath, String tag, UploadProgressListener progressListener) throws Exception {
        // Same as the overload above, but wraps the body for progress when a listener is given.
        String suffix = DateLayerUtil.getFileSuffix(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/" + suffix), new File(imgPath));
        String time = DateLayerUtil.getDateString();
        String key = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time);
        try {
            if (progressListener != null) {
                requestBody = new ProgressRequestBody(requestBody, progressListener, tag);
            }
            ResponseBody responseBody = OkHttpUtils.execute(fileApi.uploadPictureOne(requestBody, time, key));
            String res = responseBody.string();
            JSONObject jsonObject = new JSONObject(res);
            if (!jsonObject.getBoolean("ret")) {
                throw new Exception(GlobalConstants.userId + "本地图片地址:" + imgPath + ",服务器返回结果:" + res);
            }
            return jsonObject.getJSONObject("info").getString("md5");
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 上传视频
     *
     * @param videoPath 视频路径
     * @return 上传结果
     */
    public String uploadVideo(String videoPath, String tag, UploadProgressListener progressListener) throws Exception {
        try {
            File file = new File(videoPath);

            // The media type is fixed to video/mp4 whatever the file's extension.
            RequestBody requestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
            String time = DateLayerUtil.getDateString();
            String key = DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time);
            if (progressListener != null) {
                requestBody = new ProgressRequestBody(requestBody, progressListener, tag);
            }
            // The file name serves as both the form field name and the part's file name.
            MultipartBody.Part body = MultipartBody.Part.createFormData(file.getName(), file.getName(), requestBody);
            // This call returns the reply as a String, which is parsed here.
            String res = OkHttpUtils.execute(fileUploadApi.uploadVideo(body, time, key));

            JSONObject jsonObject = new JSONObject(res);
            // Success is judged by a non-empty data.upload_name rather than a ret flag; a missing
            // "data" or "upload_name" throws JSONException before the check.
            String remoteVideoPath = jsonObject.getJSONObject("data").getString("upload_name");
            if (TextUtils.isEmpty(remoteVideoPath)) {
                throw new Exception(GlobalConstants.userId + "本地视频地址:" + videoPath + ",服务器返回结果:" + res);
            }

            return remoteVideoPath;
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Uploads one file and blocks. It fetches a fresh token for function_key on every call, then
     * puts the file with a null key and no options, so there is no progress or cancellation.
     */
    public String uploadFileToQiNiuSync(String filePath, String function_key) throws Exception {
        String uploadToken = getQiNiuToken(function_key);
        UploadManager uploadManager = new UploadManager();

        ResponseInfo info = uploadManager.syncPut(filePath, null, uploadToken, null);
        if (!info.isOK()) {
            throw new Exception(GlobalConstants.userId + "本地文件地址:" + filePath + ",上传失败:" + info.toString());
        }

        // The remote name is the "key" field of the reply JSON; an empty value is treated as a
        // failure even when the status was OK.
        String fileKey = info.response.optString("key");
        if (TextUtils.isEmpty(fileKey)) {
            throw new Exception(GlobalConstants.userId + "本地文件地址:" + filePath + ",服务器返回结果:" + info.response);
        }

        return fileKey;

    }

    /**
     * 批量上传图片到七牛云 异步方式
     */
    public List<String> uploadImgToQiNiu(List<ImageExifInfo> imagePathList, UploadProgressListener progressListener) throws Exception {
        // One token for the fixed image function key is fetched up front and reused for every file
        // in the list.
        String function_key = "pictureshemujia";
        String uploadToken = getQiNiuToken(function_key);

        List<String> fileNameList = new ArrayList<>();

        for (ImageExifInfo imagePath : imagePathList) {
            String tag = null;
            if (progressListener != null) {
                // The tag joins the processing row id and the local path: id 7 and "/a/b.jpg" give
                // "7_/a/b.jpg", so progress can be matched to one image of one task.
                tag = progressListener.mProgressEvent.processingDBId + "_" + imagePath.getOriginPath();
            }
            String qiNiuFileKey = uploadFileToQiNiu(uploadToken, imagePath.getOriginPath(), function_key, tag, progressListener);
            // The caller's ImageExifInfo objects are changed in place: path becomes the remote key
            // and originPath is cleared, then each object is stored as a JSON string in the
            // result.
            imagePath.setPath(qiNiuFileKey);
            imagePath.setOriginPath(null);

            String jsonInfo = JsonParser.toJson(imagePath);
            fileNameList.add(jsonInfo);
        }

        return fileNameList;
    }

    public String uploadFileToQiNiu(String filePath, String function_key, String tag, UploadProgressListener progressListener) throws Exception {
        // A null token makes the five-argument overload fetch one itself.
        return uploadFileToQiNiu(null, filePath, function_key, tag, progressListener);
    }

    public String uploadFileToQiNiu(String uploadToken, final String filePath, final String function_key, final String tag, final UploadProgressListener progressListener) throws Exception {
        // Callers uploading many files pass one shared token; a null or empty token is fetched
        // here from function_key.
        if (TextUtils.isEmpty(uploadToken)) {
            uploadToken = getQiNiuToken(function_key);
        }

        File uploadFile = new File(filePath);
        // The size is read once before the upload and used to turn the SDK's fraction into a byte
        // count.
        final long contentLength = uploadFile.length();
        UploadOptions uploadOptions = null;
        if (progressListener != null) {
            // Options are built only with a listener; without one, null options mean no progress
            // callbacks and no cancellation check.
            uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    // For a 2000-byte file at percent 0.5 this gives 50 and bytesWritten 1000 with
                    // done false; at 1.0 it gives 100, 2000 and done true.
                    int percentMultiply100 = (int) (percent * 100);
                    long bytesWritten = (long) (contentLength * percent);
                    KLog.d("onProgress", "上传进度:" + contentLength + "," + bytesWritten);
                    boolean done = percentMultiply100 == 100;
                    progressListener.onProgress(tag, contentLength, bytesWritten, percentMultiply100, done);
                }
            }, new UpCancellationSignal() {
                // Returns true once something else sets the listener's event status to the
                // cancelled value, letting that status stop an upload in progress.
                @Override
                public boolean isCancelled() {
                    // upload status 5 means the task was cancelled
                    boolean isCanceled = progressListener.mProgressEvent.uploadStatus == 5;
                    KLog.d("UpCancellationSignal", "isCancelled:" + isCanceled);

                    return isCanceled;
                }
            });
        }

        UploadManager uploadManager = new UploadManager();

        // A one-element array lets the anonymous handler hand its result back, since captured
        // locals must be effectively final.
        final ResponseInfo[] responseInfo = {null};
        uploadManager.put(uploadFile, null, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                responseInfo[0] = info;
            }
        }, uploadOptions);

        // Polls every 10 ms until the completion handler has stored a result, turning the
        // asynchronous put into a call that blocks the current thread.
        do {
            SystemClock.sleep(10);
        } while (responseInfo[0] == null);

        ResponseInfo info = responseInfo[0];
        // A non-OK status throws with the user id, local path and the SDK's description of the
        // failure.
        if (!info.isOK()) {
            throw new Exception(GlobalConstants.userId + "本地文件地址:" + filePath + ",上传失败:" + info.toString());
        }

        String fileKey = info.response.optString("key");
        if (TextUtils.isEmpty(fileKey)) {
            throw new Exception(GlobalConstants.userId + "本地文件地址:" + filePath + ",服务器返回结果:" + info.response);
        }


        return fileKey;
    }

    /**
     * Blocking token request; a null reply, a return code other than "0" or an empty token all
     * throw the same generic exception.
     */
    public String getQiNiuToken(String function_key) throws Exception {
        UploadTokenResponse tokenResponse = OkHttpUtils.execute(mQiNiuApi.getUpToken(function_key));
        if (tokenResponse == null || !"0".equals(tokenResponse.getReturn_code()) || TextUtils.isEmpty(tokenResponse.getToken())) {
            throw new Exception("获取上传凭证失败");
        }

        return tokenResponse.getToken();
    }

    /**
     * 获取最新版本信息
     */
    public Observable getLatestVersion() {
        // Nothing is sent until subscription, and each new subscription repeats the request.
        Observable<VersionEntity> observable = Observable.create(new Observable.OnSubscribe<VersionEntity>() {
            @Override
            public void call(Subscriber<? super VersionEntity> subscriber) {
                try {
                    // The build query is the app's version code as text, so 57 becomes "57"; the
                    // platform value is fixed at "2".
                    String build = DeviceTools.getVersionCode(GlobalConstants.context) + "";
                    String platform = "2";

                    VersionCheckReponse res = OkHttpUtils.execute(versionApi.getLatestVersion(build, platform));
                    // Only a "0" return code with non-null data emits the entity once and
                    // completes; either failure sends onError with the same message.
                    if (!"0".equals(res.getReturn_code())) {
                        subscriber.onError(new Exception("获取版本信息失败!"));
                    } else {

                        VersionEntity versionEntity = res.getData();
                        if (versionEntity == null) {
                            subscriber.onError(new Exception("获取版本信息失败!"));
                            return;
                        }

                        subscriber.onNext(versionEntity);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);

                }

            }
        });
        return observable;
    }


    public Observable downloadFile(final String fileUrl) {
        Observable<ResponseBody> observable = Observable.create(new Observable.OnSubscribe<ResponseBody>() {
            @Override
            public void call(Subscriber<? super ResponseBody> subscriber) {
                try {
                    ResponseBody res = OkHttpUtils.execute(fileApi.downloadFile(fileUrl));
                    // A non-null body is emitted unread, so the subscriber must consume and close
                    // it.
                    if (res == null) {
                        subscriber.onError(new Exception("获取文件失败！"));
                    } else {
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);

                }

            }
        });
        return observable;
    }

    public Observable saveLog(String urlPath) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // The path is sent as given; a return code other than "0" errors with the
                    // server's error_msg text.
                    BaseResponse res = OkHttpUtils.execute(mLogApi.saveLog(urlPath));
                    if (!"0".equals(res.getReturn_code())) {
                        subscriber.onError(new Exception(res.getError_msg()));
                    } else {
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }


    /**
     * 数据库操作
     */
    public Observable clearAllDataFromDB(final String current_user_id) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                try {

                    // The database helper is initialised with the given user id and the app
                    // context before clearing.
                    DBHelper.initDB(current_user_id, GlobalConstants.context);
                    DBHelper.clearAllDataFromDB();
                    // True is emitted only when both calls return without throwing; any exception
                    // becomes onError instead.
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }

    public Observable sendLogToDingding(DingdingLogParam param) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // The parameter object is serialised to JSON and posted as the body. The reply
                    // text is emitted as is, so only exceptions, not reply content, produce
                    // onError.
                    String jsonInput = JsonParser.toJson(param);
                    String res = OkHttpUtils.execute(mLogJsonApi.sendLogToDingding(MyRequestBody.getRequestBody(jsonInput)));

                    subscriber.onNext(res);
                    subscriber.onCompleted();

                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
        return observable;
    }


}
