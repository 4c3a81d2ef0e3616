package com.telvavex.hbb.domain.classmoment.repository;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

/**
 * Class moments: pages (from the server, or older ones from the local database first), publishing
 * and resending moments, likes, comments, deleting, one moment's detail and saving a picture.
 */
public interface ClassMomentRepo {

    /** Where getOneClassMoment reads from. */
    enum GET_DATA_MODE {
        /** The local database only. */
        LOCAL,
        /** The server, falling back to the local copy when the moment is gone there. */
        PRIOR_NEWWORK,
        /** The server only. */
        NETWORK
    }

    Observable<ClassMomentCollection> getClassMomentList(Map<String, String> params, List<MomentEntity> uiOldDatas, boolean isFilter);

    Observable<ClassMomentCollection> getClassMomentListFromNative(Map<String, String> params, long minPos, long minTime);

    Observable<ClassMomentCollection> getOldClassMomentList(Map<String, String> params, long minPos, long minTime);

    Observable sendUnCompleteMoment(long nativeId);

    Observable addOneClassMoment(MomentRequestEntity momentRequestEntity);

    Observable<JSONObject> delClassMoment(String momentId);

    Observable getMomentComment(Map<String, String> params);

    Observable<JSONObject> addMomentComment(CommentRequestEntity commentRequestEntity);

    Observable delMomentComment(String _id);

    Observable getMomentThumbupList(String userId, String schoolId, String momentId);

    Observable<JSONObject> addMomentThumbup(ThumbupRequestEntity thumbupRequestEntity);

    Observable delMomentThumbup(String userId, String id, String schoolId, String momentId);

    Observable getMomentGiftList(String userId, String schoolId, String momentId);

    Observable addMomentGift(Map<String, String> params);

    Observable getCollectionList(String userId, String schoolId);

    Observable addOneCollection(Map<String, String> params);

    Observable delOneCollection(String userId, String schoolId, String id);

    Observable<MomentEntity> getOneClassMoment(String momentId, GET_DATA_MODE mode);

    Observable<List<MomentEntity>> getUnSendMoment();

    Observable deleteUncompleteData(long id);

    Observable<Boolean> updateMoment(Map<String, String> params, List<MomentEntity> uiOldDatas);

    Observable<BaseResponse> saveImage(String imageMd5);
}
