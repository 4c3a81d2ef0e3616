/*
 * Handles incoming push messages and the stored message list. processPushMsg parses the JSON into
 * a PushMsgModel and checks the database session. It then starts two io-thread pipelines: one
 * trims earlier stored messages for some service types, and the other saves the message. After
 * saving, the main thread lets PushHelper act on the message and sends a feedback action to
 * PushManager. getGroupPushMsg and deletePushMsg run use cases over the PushMsgRepoImpl built by
 * the transformer constructor and report to callbacks.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.base.IGroupPushMsgCallback;
import com.cmcc.hbb.android.phone.parents.base.IPushMsgDeleteCallback;
import com.cmcc.hbb.android.phone.parents.base.broadcastreceiver.PushHelper;
import com.igexin.sdk.PushManager;
import com.telvavex.hbb.android.common.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.DaoSession;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;
import com.telvavex.hbb.data.msg.repository.PushMsgRepoImpl;
import com.telvavex.hbb.data.msgcenter.interactors.GroupPushMsgUseCase;
import com.telvavex.hbb.data.msgcenter.interactors.PushMsgDeleteUseCase;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PushMsgPresenter   {


    /**
     * Set by the one-argument constructor and shared by the group and delete use cases.
     */
    private PushMsgRepo mRepo;
    Observable.Transformer mTransformer;


    public PushMsgPresenter() {
    }

    public PushMsgPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        this.mRepo = new PushMsgRepoImpl();
    }

    /**
     *获取分组后的消息列表
     */
    public void getGroupPushMsg(final List<GroupPushMsgParam> paramList, final IGroupPushMsgCallback callback) {
        // callback is called without a null check, unlike in deletePushMsg, so it must be
        // non-null. Only success is forwarded, and errors stay in FeedSubscriber.
        final GroupPushMsgUseCase pushMsgUseCase = new GroupPushMsgUseCase(mRepo, paramList);
        pushMsgUseCase.execute(new FeedSubscriber<List<GroupPushMsgEntity>>() {
            @Override
            public void onSuccess(List<GroupPushMsgEntity> o) {
                super.onSuccess(o);
                callback.onSuccess(o);
            }
        });

    }

    /**
     *删除消息
     */
    public void deletePushMsg(final int serviceType, final IPushMsgDeleteCallback callback){
        final PushMsgDeleteUseCase pushMsgUseCase = new PushMsgDeleteUseCase(mRepo, serviceType);
        pushMsgUseCase.execute(new FeedSubscriber<Boolean>(){
            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                if (callback != null){
                    // A null or false result counts as failure, so callback.onFailed runs for
                    // both.
                    if (data != null && data){
                        callback.onSuccess();
                    }else {
                        callback.onFailed();
                    }
                }
            }
        });
    }

    /**
     *消息处理入口
     * json数据有可能解析失败，解析失败时直接返回
     */
    public void processPushMsg(String msgDataStr, final Context context, final String taskid, final String messageid){

        final PushMsgModel model;

        // Any parse exception ends processing quietly, so malformed JSON is never stored, handled
        // or acknowledged.
        try{
            model = JsonParser.parse(msgDataStr, PushMsgModel.class);
        }catch (Exception e){
            return;
        }

        // Without a DAO session the message is dropped before any database work or feedback.
        DaoSession daoSession = DataDbInit.getInstance().getDaoSession();
        if (daoSession == null) {
            KLog.d("push", "daoSession NULL");
            return;
        }

        // Runs before savePushMsg, but each call only starts its own io-thread pipeline and
        // returns at once.
        trimPushMsg(model);

        savePushMsg(model, context, taskid, messageid);

    }

    /**
     * 数据库中 按服务类型 与 操作类型 清理之前保存的消息
     */
    private void trimPushMsg(final PushMsgModel model){
        // Emits the one model on an io thread. For service types that pass isNeadTrim, it passes
        // the service type, operated_at time and operate type to PushMsgDBHelper.trimPushMessage.
        Observable.create(new Observable.OnSubscribe<PushMsgModel>() {
            @Override
            public void call(Subscriber<? super PushMsgModel> subscriber) {
                subscriber.onNext(model);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
        .filter(new Func1<PushMsgModel, Boolean>() {
            @Override
            public Boolean call(PushMsgModel model) {
                return isNeadTrim(model);
            }
        })
        .subscribe(new Action1<PushMsgModel>() {
            @Override
            public void call(PushMsgModel model) {
                int service_type = model.getService_type();
                int operate_type = model.getOperate_type();
                PushMsgDBHelper.trimPushMessage(service_type, model.getOperated_at(), operate_type);
            }
        });
    }

    /**
     * 消息到来，需要保存的消息保存到数据库
     * 完成后在主线程处理推送消息，并向推送服务发送反馈
     */
    private void savePushMsg(final PushMsgModel model, final Context context, final String taskid, final String messageid){
        // Stores the model on an io thread when isNeadSave allows it, then switches to the main
        // thread for handling and feedback.
        Observable.create(new Observable.OnSubscribe<PushMsgModel>() {
            @Override
            public void call(Subscriber<? super PushMsgModel> subscriber) {
                subscriber.onNext(model);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .filter(new Func1<PushMsgModel, Boolean>() {
            @Override
            public Boolean call(PushMsgModel model) {
                return isNeadSave(model);
            }
        })
        .doOnNext(new Action1<PushMsgModel>() {
            @Override
            public void call(PushMsgModel model) {
                PushMsgDBHelper.savePushMsgData(model);
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnCompleted(new Action0() {
            // Completion still arrives when the filter drops the model, so every parsed message is
            // handled and acknowledged, stored or not. It uses the captured model, not the stream
            // value.
            @Override
            public void call() {
                PushHelper.create(context, model).dealPushMessage();
                int serviceType = model.getService_type();
                int operateType = model.getOperate_type();
                // Feedback code built from the two types: service 4 with operate 2 gives 90000 +
                // 40 + 2 = 90042.
                int actionId = 90000 + serviceType * 10 + operateType;
                PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, actionId);
            }
        })
        .subscribe();

    }

    /**
     * 判断当前的推送消息 是否需要清理之前保存的消息
     */
    private boolean isNeadTrim(PushMsgModel model) {
        int service_type = model.getService_type();
        int operate_type = model.getOperate_type();

        // operate_type is read, but only the service type decides: 7 or 4 trims, and any other
        // type does not.
        if (service_type == 7
                || service_type == 4){
            return true;
        }

        return false;
    }

    /**
     * 判断当前的推送消息 是否需要保存到数据库
     */
    private boolean isNeadSave(PushMsgModel model) {
        int service_type = model.getService_type();
        int operate_type = model.getOperate_type();

        // Everything is saved except service type 10 with any operation and service type 11 with
        // operate type 3. For example, 11 with operate 2 is saved.
        if (service_type == 10
                || (service_type == 11
                    && operate_type == 3)){
            return false;
        }

        return true;
    }

}
