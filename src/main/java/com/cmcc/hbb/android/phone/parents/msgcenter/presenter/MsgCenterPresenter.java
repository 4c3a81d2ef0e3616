/*
 * Drives the message-center data: push messages by service type, attendance, family activities,
 * the BusinessExecise list and the contact book, covering listing, deleting, marking read and
 * unread counts. Each public method creates a new use case, executes it with the transformer
 * passed to the constructor, and turns the emitted value into calls on a view callback. Most use
 * cases share the one MsgCenterRepo created in the constructor, but the contact book use cases are
 * built without it. Some methods chain work: a list fetch can trigger a mark-all-read request, and
 * the unread-count request triggers the fetch of each group's last message.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IBusinessExeciseView;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMsgCenterCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMsgCenterListCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMsgOptCallback;
import com.telvavex.hbb.data.msgcenter.interactors.AttendancesAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.AttendancesDeleteUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.AttendancesGetUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.BusinessExeciseAcitivityReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.BusinessExeciseActivityAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.BusinessExeciseGetUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.ContactBookAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.ContactBookDeleteUsecase;
import com.telvavex.hbb.data.msgcenter.interactors.ContactBookGetUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.ContactBookReadUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.DeletePushMsgUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.FamilyActivityAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.FamilyActivityDeleteUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.FamilyActivityGetUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.FamilyActivityReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.LastGroupPushMsgUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.MsgCenterUnreadCountUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.PushMsgAllReadedUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.PushMsgListUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.UnreadPushMsgGroupCountUseCase;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;
import com.telvavex.hbb.data.msgcenter.repository.impl.MsgCenterRepoImpl;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.List;

import rx.Observable;

public class MsgCenterPresenter {
    /**
     * Applied to every use-case execution in this class, and held as a raw type, so its element
     * types are not checked.
     */
    private Observable.Transformer mTransformer;
    private MsgCenterRepo mRepo;

    public MsgCenterPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        // One repository instance backs every use case built with mRepo for the life of this
        // presenter.
        mRepo = new MsgCenterRepoImpl();
    }

    /**
     * @param pushId
     * @param iMsgOptCallback
     * 功能描述: 删除推送消息
     */
    public void deletePushMsgById(String pushId, final IMsgOptCallback iMsgOptCallback) {
        DeletePushMsgUseCase deletePushMsgUseCase = new DeletePushMsgUseCase(mRepo, pushId);
        // Only onSuccess is overridden, so the callback is reached only when a Boolean is emitted:
        // true means deleted and false goes to onFailed, and the callback must not be null.
        deletePushMsgUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    iMsgOptCallback.onSuccess();
                }
                else iMsgOptCallback.onFailed();
            }
        }, mTransformer);
    }

    /**
     * Delivers the list for the given service type first and, when isAllReaded is true, then marks
     * that whole service type read.
     */
    public void getAllPushMsgByServiceType(final int serviceType, final boolean isAllReaded, final IMsgCenterListCallback iMsgCenterListCallback) {
        PushMsgListUseCase pushMsgListUseCase = new PushMsgListUseCase(mRepo, serviceType);
        // The callback only hears of a successful list; any other outcome stays inside the
        // subscriber.
        pushMsgListUseCase.execute(new FeedSubscriber<List<PushMessageEntity>>() {

            @Override
            public void onSuccess(List<PushMessageEntity> messageEntities) {
                iMsgCenterListCallback.onSuccess(messageEntities);
                // The follow-up starts only after the list was handed over, and passes a null
                // callback, so its result reaches no caller.
                if (isAllReaded) setAllReadedByServiceType(serviceType, null);
            }
        }, mTransformer);
    }

    public void setAllReadedByServiceType(int serviceType, final IMsgOptCallback iMsgOptCallback) {
        PushMsgAllReadedUseCase pushMsgAllReadedUseCase = new PushMsgAllReadedUseCase(mRepo, serviceType);
        pushMsgAllReadedUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isAllReadSuccess) {
                // A null callback is allowed here, which lets getAllPushMsgByServiceType fire this
                // request without listening; with a callback, true maps to onSuccess and false to
                // onFailed.
                if (iMsgOptCallback != null) {
                    if (isAllReadSuccess) {
                        iMsgOptCallback.onSuccess();
                    } else {
                        iMsgOptCallback.onFailed();
                    }
                }
            }
        }, mTransformer);
    }

    /**
     * @param iMsgCenterCallback
     * 功能描述: 获取消息中心未读消息条数
     */
    public void getUnreadMsgCenterInfo(final IMsgCenterCallback iMsgCenterCallback) {
        MsgCenterUnreadCountUseCase msgCenterUnreadCountUseCase = new MsgCenterUnreadCountUseCase(mRepo);
        msgCenterUnreadCountUseCase.execute(new FeedSubscriber<Integer>() {
            @Override
            public void onSuccess(Integer s) {
            }
        }, mTransformer);
    }

    /**
     * @param iMsgCenterListCallback
     * 功能描述: 获取考勤列表
     */
    public void getAttendances(final IMsgCenterListCallback iMsgCenterListCallback) {
        AttendancesGetUseCase attendancesGetUseCase = new AttendancesGetUseCase(mRepo);
        attendancesGetUseCase.execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> messageEntities) {
                iMsgCenterListCallback.onSuccess(messageEntities);
                // Each successful attendance fetch is followed by a request marking all attendance
                // read, issued after the list is handed over and with no callback.
                setAllAttendanceReaded(null);
            }
        }, mTransformer);
    }

    /**
     * @param pushId
     * @param iMsgOptCallback
     * 功能描述: 删除考勤消息
     */
    public void deleteAttendanceByPushId(String pushId, final IMsgOptCallback iMsgOptCallback) {
        AttendancesDeleteUseCase attendancesDeleteUseCase = new AttendancesDeleteUseCase(mRepo, pushId);
        // True reports the delete as done and false calls onFailed; iMsgOptCallback must be
        // non-null because both branches call it.
        attendancesDeleteUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    iMsgOptCallback.onSuccess();
                }
                else iMsgOptCallback.onFailed();
            }
        }, mTransformer);
    }

    /**
     * @param iMsgOptCallback
     * 功能描述: 考勤消息全部已读
     */
    public void setAllAttendanceReaded(IMsgOptCallback iMsgOptCallback) {
        AttendancesAllReadedUseCase attendancesAllReadedUseCase = new AttendancesAllReadedUseCase(mRepo);
        attendancesAllReadedUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
            }
        }, mTransformer);
    }

    /**
     * @param iMsgCenterListCallback
     * 功能描述: 获取亲子活动列表
     */
    public void getFamilyActivity(final IMsgCenterListCallback iMsgCenterListCallback) {
        FamilyActivityGetUseCase familyActivityGetUseCase = new FamilyActivityGetUseCase(mRepo);
        // Unlike getAttendances, a successful fetch here does not mark family activities read;
        // that is left to setAllFamilyActivityReaded or setFamilyActivityReaded.
        familyActivityGetUseCase.execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> messageEntities) {
                iMsgCenterListCallback.onSuccess(messageEntities);
            }
        }, mTransformer);
    }

    /**
    *  饭否信息展示
     * @param iBusinessExeciseView Callback to deliver the result
    */
    public void getBusinessExeciseActivity(final IBusinessExeciseView iBusinessExeciseView){
        BusinessExeciseGetUseCase businessExeciseGetUseCase = new BusinessExeciseGetUseCase(mRepo);
        businessExeciseGetUseCase.execute(new FeedSubscriber<List<BusinessExeciseEntity>>(){

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                iBusinessExeciseView.onFailed(throwable.getMessage());            }

            @Override
            public void onSuccess(List<BusinessExeciseEntity> businessExeciseEntities) {
                // The base onSuccess runs before the view receives the list.
                super.onSuccess(businessExeciseEntities);
                iBusinessExeciseView.onSuccess(businessExeciseEntities);
            }
        },mTransformer);

    }

    /**
     * @param classId
     * @param pushId
     * @param iMsgOptCallback
     * 功能描述: 删除亲子活动
     */
    public void deleteFamilyActivityByPushId(String classId, String pushId, final IMsgOptCallback iMsgOptCallback) {
        FamilyActivityDeleteUseCase familyActivityDeleteUseCase = new FamilyActivityDeleteUseCase(mRepo, classId, pushId);
        // Both classId and pushId go to the use case; true means deleted, false calls onFailed,
        // and the callback must be non-null.
        familyActivityDeleteUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    iMsgOptCallback.onSuccess();
                } else {
                    iMsgOptCallback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * @param iMsgOptCallback
     * 功能描述: 亲子活动全部已读
     */
    public void setAllFamilyActivityReaded(final IMsgOptCallback iMsgOptCallback) {
        FamilyActivityAllReadedUseCase familyActivityAllReadedUseCase = new FamilyActivityAllReadedUseCase(mRepo);
        // Same mapping as the delete methods, true to onSuccess and false to onFailed, but with no
        // null check, unlike setAllReadedByServiceType, so a callback is required.
        familyActivityAllReadedUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    iMsgOptCallback.onSuccess();
                } else {
                    iMsgOptCallback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * @param pushId
     * @param iMsgOptCallback
     * 功能描述: 单条亲子活动消息已读
     */
    public void setFamilyActivityReaded(String pushId, final IMsgOptCallback iMsgOptCallback) {
        FamilyActivityReadedUseCase familyActivityReadedUseCase = new FamilyActivityReadedUseCase(mRepo, pushId);
        familyActivityReadedUseCase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
            }
        }, mTransformer);
    }

    /**
     * @param iMsgOptCallback
     * 功能描述: 饭否信息一键已读
     */
    public void setAllBusinessExeciseActivityReaded(final IMsgOptCallback iMsgOptCallback) {
        BusinessExeciseActivityAllReadedUseCase businessExeciseActivityAllReadedUseCase = new BusinessExeciseActivityAllReadedUseCase(mRepo);
        // Raw subscriber: whatever value is emitted counts as success, and only an error reaches
        // onFailed; both paths skip a null callback.
        businessExeciseActivityAllReadedUseCase.execute(new FeedSubscriber(){
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                if (iMsgOptCallback != null) {
                        iMsgOptCallback.onSuccess();
                    }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (iMsgOptCallback != null) {
                        iMsgOptCallback.onFailed();
                    }
            }
        }, mTransformer);
    }

    /**
     * @param pushId
     * @param iMsgOptCallback
     * 功能描述: 单条饭否信息消息已读
     */
    public void setBusinessExeciseActivityReaded(String pushId, final IMsgOptCallback iMsgOptCallback) {
        // This use case takes pushId before the repository, the reverse order of the other
        // constructors here.
        BusinessExeciseAcitivityReadedUseCase businessExeciseAcitivityReadedUseCase = new BusinessExeciseAcitivityReadedUseCase(pushId, mRepo);
        businessExeciseAcitivityReadedUseCase.execute(new FeedSubscriber<Boolean>() {
            // The emitted Boolean is not inspected, so even false is reported through onSuccess;
            // errors go to onFailed, and a null callback is skipped on both paths.
            @Override
            public void onSuccess(Boolean isSuccess) {
                super.onSuccess(isSuccess);
                if (iMsgOptCallback != null) {
                        iMsgOptCallback.onSuccess();
                    }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (iMsgOptCallback != null) {
                        iMsgOptCallback.onFailed();
                    }
            }
        }, mTransformer);
    }


    /**
     * @param iMsgCenterListCallback
     * 功能描述: 获取联络本列表
     */
    public void getContactBook(final IMsgCenterListCallback iMsgCenterListCallback) {
        // The contact book use cases are constructed without mRepo, so they do not go through this
        // presenter's repository.
        ContactBookGetUseCase contactBookGetUseCase = new ContactBookGetUseCase();
        contactBookGetUseCase.execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> messageEntities) {
                iMsgCenterListCallback.onSuccess(messageEntities);
            }
        }, mTransformer);
    }

    /**
     * @param iMsgOptCallback
     * 功能描述: 联络本全部已读
     */
    public void setContactBookAllReaded(final IMsgOptCallback iMsgOptCallback) {
        ContactBookAllReadedUseCase contactBookAllReadedUseCase = new ContactBookAllReadedUseCase();
        contactBookAllReadedUseCase.execute(new FeedSubscriber<Boolean>() {
            // Any emitted value, true or false, is reported as success, and the callback must be
            // non-null.
            @Override
            public void onSuccess(Boolean aBoolean) {
                iMsgOptCallback.onSuccess();
            }
        }, mTransformer);
    }

    /**
     * @param modelId
     * @param iMsgOptCallback
     * 功能描述: 单条联络本消息已读
     */
    public void setContactBookReaded(String modelId, final IMsgOptCallback iMsgOptCallback) {
        ContactBookReadUseCase contactBookReadUseCase = new ContactBookReadUseCase(modelId);
        contactBookReadUseCase.execute(new FeedSubscriber<Boolean>() {
            // As with setContactBookAllReaded, the Boolean is ignored and every emission calls
            // onSuccess.
            @Override
            public void onSuccess(Boolean aBoolean) {
                iMsgOptCallback.onSuccess();
            }
        }, mTransformer);
    }

    /**
     * @param modelId
     * @param msgId
     * @param iMsgOptCallback
     * 功能描述: 删除联络本消息
     */
    public void deleteContactBookMsgByPushId(String modelId, String msgId, final IMsgOptCallback iMsgOptCallback) {
        // modelId and msgId go to the use case together, and the callback must be non-null because
        // both branches call it.
        ContactBookDeleteUsecase contactBookDeleteUsecase = new ContactBookDeleteUsecase(modelId, msgId);
        contactBookDeleteUsecase.execute(new FeedSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // True is reported as a successful delete; false goes to onFailed.
                if (aBoolean) {
                    iMsgOptCallback.onSuccess();
                } else {
                    iMsgOptCallback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * @param iMsgCenterCallback
     * 功能描述: 获取单个业务下各组未读推送消息个数
     */
    public void getUnreadPushMsgGroupCountByServiceType(final IMsgCenterCallback iMsgCenterCallback) {
        UnreadPushMsgGroupCountUseCase unreadPushMsgGroupCountUseCase = new UnreadPushMsgGroupCountUseCase(mRepo);
        // The per-group counts are delivered first and then the last message of each group is
        // requested, so the callback sees onUnreadPushMsgCount before onLastGroupPushMsgSuccess;
        // if the count request emits nothing, the second request is never made.
        unreadPushMsgGroupCountUseCase.execute(new FeedSubscriber<List<Integer>>() {
            @Override
            public void onSuccess(List<Integer> infos) {
                iMsgCenterCallback.onUnreadPushMsgCount(infos);

                getLastGroupPushMsgByServiceType(iMsgCenterCallback);
            }
        }, mTransformer);
    }

    /**
     * Can also be called on its own, and reports only through onLastGroupPushMsgSuccess, so the
     * callback hears nothing when no list is emitted.
     */
    public void getLastGroupPushMsgByServiceType(final IMsgCenterCallback iMsgCenterCallback) {
        LastGroupPushMsgUseCase lastGroupPushMsgUseCase = new LastGroupPushMsgUseCase(mRepo);
        lastGroupPushMsgUseCase.execute(new FeedSubscriber<List<PushMessageEntity>>() {
            @Override
            public void onSuccess(List<PushMessageEntity> list) {
                iMsgCenterCallback.onLastGroupPushMsgSuccess(list);
            }
        }, mTransformer);
    }
}
