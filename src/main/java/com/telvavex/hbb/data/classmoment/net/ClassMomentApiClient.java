/*
 * Wraps the class moment endpoints for the repository. Page loads go through load, which fetches
 * the raw JSON and hands it to ClassMomentMapper with a refresh flag taken from min_pos.
 * Publishing, deleting and saving a picture call the API synchronously through OkHttpUtils.
 * getClassMomentList runs the load when it is subscribed, drops moments already shown and works
 * out the next cursor. The variant without an Observable turns failures into an empty list. Only
 * publishing checks return_code.
 */
package com.telvavex.hbb.data.classmoment.net;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.classmoment.mapper.ClassMomentMapper;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * The class moment calls the repository makes, over ClassMomentApi: pages (kept on the device by
 * ClassMomentMapper), publishing, deleting and saving a picture.
 */
public class ClassMomentApiClient {

    /**
     * Built once in the constructor from the shared JSON adapter, and every call goes through it.
     */
    private final ClassMomentApi mApi;

    public ClassMomentApiClient() {
        mApi = RestAdapterBuilder.restJsonAdapter().create(ClassMomentApi.class);
    }

    public ClassMomentApi getRestApi() {
        return mApi;
    }

    /**
     * A page from the server (source_form 2); no min_pos is the newest page, which replaces the
     * kept moments of the class. With isFilter, moments the screen already shows (uiOldDatas) are
     * left out.
     */
    public Observable<ClassMomentCollection> getClassMomentList(final Map<String, String> params,
                                                                final List<MomentEntity> uiOldDatas,
                                                                final boolean isFilter) {
        // Nothing is fetched until subscription. Any exception, from the network or from the
        // mapper, goes to ErrorParse rather than escaping.
        return Observable.create(new Observable.OnSubscribe<ClassMomentCollection>() {
            @Override
            public void call(Subscriber<? super ClassMomentCollection> subscriber) {
                try {
                    List<MomentEntity> moments = load(params);
                    // loaded keeps the unfiltered page, so the cursor below comes from the
                    // server's last moment even if filtering removes it.
                    List<MomentEntity> loaded = moments;
                    // Matches on moment_id. For example, a server page a, b, c with a and b
                    // already on screen leaves only [c].
                    if (isFilter && uiOldDatas != null) {
                        Set<String> shown = new HashSet<>();
                        for (MomentEntity entity : uiOldDatas) {
                            shown.add(entity.getMoment_id());
                        }
                        List<MomentEntity> fresh = new ArrayList<>();
                        for (MomentEntity entity : moments) {
                            if (!shown.contains(entity.getMoment_id())) {
                                fresh.add(entity);
                            }
                        }
                        moments = fresh;
                    }
                    ClassMomentCollection collection = new ClassMomentCollection();
                    collection.setSource_form(2);
                    collection.setMoments(moments);
                    // min_pos is the pos of the last moment of the unfiltered page; a last pos of
                    // 1520 gives "1520". An empty page leaves min_pos unset.
                    if (!loaded.isEmpty()) {
                        collection.setMin_pos(String.valueOf(loaded.get(loaded.size() - 1).getPos()));
                    }
                    subscriber.onNext(collection);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /** The server's current copies of a page; empty when it cannot be had. */
    public List<MomentEntity> getClassMomentListNoObservable(Map<String, String> params, List<MomentEntity> uiOldDatas) {
        try {
            return load(params);
        } catch (Exception e) {
            // The error is only printed, so to the caller a failure looks the same as an empty
            // page.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** Publishes a moment; gives the reply's JSON, or throws with the server's message. */
    public String addClassMoment(MomentRequestEntity entity) throws Exception {
        // The entity is serialised by JsonParser and sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonParser.toJson(entity));
        return checked(OkHttpUtils.execute(mApi.addClassMoment(body)));
    }

    public String delClassMoment(String momentId) throws Exception {
        // The reply is returned as it is, with no return_code check.
        return OkHttpUtils.execute(mApi.delClassMoment(momentId));
    }

    public String saveImage(String imageMd5) throws Exception {
        return OkHttpUtils.execute(mApi.saveImage(imageMd5));
    }

    private List<MomentEntity> load(Map<String, String> params) throws Exception {
        String json = OkHttpUtils.execute(mApi.getClassMomentList(params));
        // A missing or empty min_pos means the first page, which ClassMomentMapper treats as a
        // refresh.
        boolean isRefresh = params.get("min_pos") == null || params.get("min_pos").isEmpty();
        return new ClassMomentMapper(json, isRefresh).mapper();
    }

    private static String checked(String json) throws Exception {
        JSONObject reply = new JSONObject(json);
        // A missing return_code also counts as a failure. A reply that is not a JSON object throws
        // in the JSONObject constructor.
        if (!"0".equals(reply.optString("return_code"))) {
            throw new Exception(reply.optString("error_msg"));
        }
        return json;
    }
}
