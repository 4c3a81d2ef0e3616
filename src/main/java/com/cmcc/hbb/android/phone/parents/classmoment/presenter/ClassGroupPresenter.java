package com.cmcc.hbb.android.phone.parents.classmoment.presenter;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.parents.classmoment.viewinterface.IClassMomentListCallback;
import com.cmcc.hbb.android.phone.parents.classmoment.viewinterface.IUnSendMoments;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.repository.BabyRepoImpl;
import com.telvavex.hbb.data.classmoment.repository.ClassMomentRepoImpl;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.main.interactors.NotificationConfirmUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepoImpl;
import com.telvavex.hbb.data.main.requestentity.NotificationConfirmParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.telvavex.hbb.domain.classmoment.repository.ClassMomentRepo;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.ThumbupRequestEntity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 班级圈: the class's moment feed and what the user does on it (like, comment, delete a comment or
 * an own moment, confirm a notice), the moments still on the phone (resend, delete), and the
 * class-moment messages pushed to the user. Every request runs on the io scheduler, reports on the
 * main thread and ends with the transformer given at construction.
 *
 * Class-moment pushes are stored with service_type 1; operate_type 1 is a like and 3 a comment on
 * the user's moments (together "type_num"), 2 a new notice ("type_notice").
 */
public class ClassGroupPresenter {
    public static final String TYPE_NUM = "type_num";
    public static final String TYPE_NOTICE = "type_notice";
    public static final int PUSH_SERVICE_TYPE = 1;
    public static final int PUSH_OPERATE_THUMBUP = 1;
    public static final int PUSH_OPERATE_NOTICE = 2;
    public static final int PUSH_OPERATE_COMMENT = 3;

    private Observable.Transformer mTransformer;
    private ClassMomentRepo mRepo;
    private BabyRepo mBabyRepo;

    public ClassGroupPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new ClassMomentRepoImpl();
        mBabyRepo = new BabyRepoImpl();
    }

    /** True when the class-moment switches of the parents' dynamic config are loaded. */
    public boolean funControll() {
        return GlobalConstants.parentDynamicConfigEntity != null
                && GlobalConstants.parentDynamicConfigEntity.getClass_monments() != null;
    }

    /**
     * A page of the class's feed. minPos null or empty asks for the newest page; labelType 0 means
     * every label. uiOldDatas are the moments on screen (updated in place from the server).
     */
    public void getClassMoments(int labelType, String minPos, List<MomentEntity> uiOldDatas,
                                final IClassMomentListCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", GlobalConstants.userId);
        params.put("school_id", GlobalConstants.schoolId);
        params.put("class_id", GlobalConstants.classId);
        if (labelType > 0) {
            params.put("label_type", String.valueOf(labelType));
        }
        if (!TextUtils.isEmpty(minPos)) {
            params.put("min_pos", minPos);
        }
        run(mRepo.getClassMomentList(params, uiOldDatas, labelType > 0), new FeedSubscriber<ClassMomentCollection>() {
            @Override
            public void onSuccess(ClassMomentCollection collection) {
                if (collection == null || collection.getMoments() == null || collection.getMoments().isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onSuccess(collection);
                }
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        });
    }

    /** The moments of a publish type (1 growth timeline, 2 class) still waiting on the phone. */
    public void getUnSendMomentEntities(int publishType, final IUnSendMoments callback) {
        run(mBabyRepo.getUnSendMomentEntities(publishType, ""), new FeedSubscriber<List<ClassGroupEntity>>() {
            @Override
            public void onSuccess(List<ClassGroupEntity> data) {
                callback.onSuccess(data);
            }
        });
    }

    /** Sends the moment kept on the phone under nativeId again. */
    public void resendMomemt(long nativeId, IClassGroupOptView callback) {
        run(mRepo.sendUnCompleteMoment(nativeId), new OptSubscriber(callback));
    }

    /** Drops a moment that was never sent from the phone. */
    public void delUncompleteData(long nativeId, IClassGroupOptView callback) {
        run(mRepo.deleteUncompleteData(nativeId), new OptSubscriber(callback));
    }

    /** Deletes the user's own moment. */
    public void deleteClassGroup(String momentId, IClassGroupOptView callback) {
        run(checked(mRepo.delClassMoment(momentId)), new OptSubscriber(callback));
    }

    /** Deletes a comment (the user's own). */
    public void delComments(String commentId, IClassGroupOptView callback) {
        run(mRepo.delMomentComment(commentId), new OptSubscriber(callback));
    }

    /** Likes the moment as the active child's parent. */
    public void thumbup(MomentEntity moment, IClassGroupOptView callback) {
        ThumbupRequestEntity request = new ThumbupRequestEntity();
        request.setMoment_id(moment.getMoment_id());
        request.setSchool_id(GlobalConstants.schoolId);
        request.setClass_id(GlobalConstants.classId);
        request.setUser_id(GlobalConstants.userId);
        request.setUser_display_name(GlobalConstants.user_name);
        request.setUser_avatar(GlobalConstants.user_avatar);
        run(checked(mRepo.addMomentThumbup(request)), new OptSubscriber(callback));
    }

    /**
     * Comments on the moment, as a reply when replyTo is given. On success the comment (with the
     * server's id) is added to the moment's comments before the callback.
     */
    public void addComment(final MomentEntity moment, String content, CommentEntity replyTo,
                           final IClassGroupOptView callback) {
        final CommentRequestEntity request = new CommentRequestEntity();
        request.setMoment_id(moment.getMoment_id());
        request.setSchool_id(GlobalConstants.schoolId);
        request.setClass_id(GlobalConstants.classId);
        request.setContent(content);
        if (replyTo != null) {
            request.setReply_to_user_id(replyTo.getCreator_id());
            request.setReply_to_user_name(replyTo.getCreator_display_name());
        }
        request.setCreator_id(GlobalConstants.userId);
        request.setCreator_display_name(GlobalConstants.user_name);
        request.setCreator_avatar(GlobalConstants.user_avatar);
        run(checked(mRepo.addMomentComment(request)), new OptSubscriber(callback) {
            @Override
            public void onSuccess(Object data) {
                CommentEntity comment = new CommentEntity();
                comment.set_id(request.get_id());
                comment.setMoment_id(request.getMoment_id());
                comment.setContent(request.getContent());
                comment.setReply_to_user_id(request.getReply_to_user_id());
                comment.setReply_to_user_name(request.getReply_to_user_name());
                comment.setCreator_id(request.getCreator_id());
                comment.setCreator_display_name(request.getCreator_display_name());
                comment.setCreator_avatar(request.getCreator_avatar());
                comment.setCreated_at(System.currentTimeMillis());
                if (moment.getComments() == null) {
                    moment.setComments(new ArrayList<CommentEntity>());
                }
                moment.getComments().add(comment);
                super.onSuccess(data);
            }
        });
    }

    /** Confirms that the notice was read ("done"). */
    public void confirmNotice(MomentEntity moment, final IClassGroupOptView callback) {
        NotificationConfirmParam param = new NotificationConfirmParam(moment.getMoment_id(),
                moment.getMoment_id(), moment.getCreator_id());
        param.setCurrent_user_id(GlobalConstants.userId);
        new NotificationConfirmUseCase(new HomeAggregationRepoImpl(), param)
                .execute(new OptSubscriber(callback), mTransformer);
    }

    /** Reads the user's unread class-moment messages and hands them over grouped by type. */
    public void getUnreadMessage(final IClassGroupOptView callback) {
        run(Observable.create(new Observable.OnSubscribe<PushMessageCollection>() {
            @Override
            public void call(Subscriber<? super PushMessageCollection> subscriber) {
                try {
                    subscriber.onNext(loadMessages(true));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }), new FeedSubscriber<PushMessageCollection>() {
            @Override
            public void onSuccess(PushMessageCollection data) {
                callback.unreadMessageDataSucess(data);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFail(throwable);
            }
        });
    }

    /** Marks every message of the type ("type_num" or "type_notice") read. */
    public void setClassmomentMessageReaded(final String type, IClassGroupOptView callback) {
        run(Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    PushMsgDBHelper.setAllReadedByServiceTypeAndOperateType(PUSH_SERVICE_TYPE, operateTypesOf(type));
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }), new OptSubscriber(callback));
    }

    /** The operate types stored under a message type. */
    static int[] operateTypesOf(String type) {
        if (TYPE_NOTICE.equals(type)) {
            return new int[]{PUSH_OPERATE_NOTICE};
        }
        return new int[]{PUSH_OPERATE_THUMBUP, PUSH_OPERATE_COMMENT};
    }

    /** The stored class-moment messages, grouped by type, newest first; only unread ones if asked. */
    static PushMessageCollection loadMessages(boolean unreadOnly) {
        PushMessageCollection collection = new PushMessageCollection();
        for (String type : new String[]{TYPE_NUM, TYPE_NOTICE}) {
            List<PushMsgModel> models = PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(
                    PUSH_SERVICE_TYPE, operateTypesOf(type));
            List<PushMessageEntity> entities = new ArrayList<>();
            for (PushMsgModel model : models) {
                if (unreadOnly && model.getIs_readed() != 0) {
                    continue;
                }
                entities.add(toEntity(model));
            }
            Collections.sort(entities, new Comparator<PushMessageEntity>() {
                @Override
                public int compare(PushMessageEntity lhs, PushMessageEntity rhs) {
                    return Long.compare(rhs.getOperated_at(), lhs.getOperated_at());
                }
            });
            collection.getMessageMap().put(type, entities);
        }
        return collection;
    }

    static PushMessageEntity toEntity(PushMsgModel model) {
        PushMessageEntity entity = new PushMessageEntity();
        entity.setService_type(model.getService_type());
        entity.setOperate_type(model.getOperate_type());
        entity.setItem_id(model.getItem_id());
        entity.setOperator_id(model.getOperator_id());
        entity.setOperator_name(model.getOperator_name());
        entity.setOperator_avatar(model.getOperator_avatar());
        entity.setOperator_content(model.getOperator_content());
        entity.setOperated_at(model.getOperated_at());
        entity.setIs_readed(model.getIs_readed());
        entity.setClass_id(model.getClass_id());
        entity.setClass_name(model.getClass_name());
        entity.setExtend(model.getExtend());
        entity.setUrl(model.getUrl());
        return entity;
    }

    /** A reply of the moment APIs as a JSON object: return_code other than 0 becomes an error. */
    private static Observable checked(Observable<JSONObject> source) {
        return source.map(new Func1<JSONObject, JSONObject>() {
            @Override
            public JSONObject call(JSONObject json) {
                String code = json.optString("return_code", "0");
                if (!"0".equals(code)) {
                    throw new IllegalStateException(json.optString("error_msg", code));
                }
                return json;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void run(final Observable observable, Subscriber subscriber) {
        new BaseUseCase() {
            @Override
            protected Observable buildUseCaseObservable() {
                return observable;
            }
        }.execute(subscriber, mTransformer);
    }

    /** Passes the outcome of an operation on to the view: any item is a success. */
    private static class OptSubscriber extends FeedSubscriber<Object> {
        private final IClassGroupOptView mCallback;
        private boolean mDone;

        OptSubscriber(IClassGroupOptView callback) {
            mCallback = callback;
        }

        @Override
        public void onSuccess(Object data) {
            if (!mDone && mCallback != null) {
                mDone = true;
                mCallback.onSuccess();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            if (mCallback != null) {
                mCallback.onFail(throwable);
            }
        }

        @Override
        public void onEmpty() {
            onFailed(new EmptyException());
        }
    }
}
