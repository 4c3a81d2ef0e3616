/*
 * Wraps push-message use cases for the view layer: each public method builds one use case from the
 * shared repository and the caller's filters, runs it with the transformer given at construction,
 * and turns the subscriber callbacks into calls on a view callback. Read-marking and deletion
 * report only success or failure through IMsgOptCallback. The two query methods pass on the loaded
 * list, an empty result or the error through ICenterMsgCallback. The presenter keeps no
 * per-request state beyond the two fields set in the constructor.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMsgOptCallback;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.interactors.DelMsgByIdUseCase;
import com.telvavex.hbb.data.msg.interactors.DelMsgByServiceTypeOperateTypesUseCase;
import com.telvavex.hbb.data.msg.interactors.GetAllMsgUseCase;
import com.telvavex.hbb.data.msg.interactors.GetPushMsgServiceTypesOperateTypesUseCase;
import com.telvavex.hbb.data.msg.interactors.ReadedCenterMsgUseCase;
import com.telvavex.hbb.data.msg.interactors.ReadedMsgByIdUseCase;
import com.telvavex.hbb.data.msg.repository.PushMsgRepo;
import com.telvavex.hbb.data.msg.repository.PushMsgRepoImpl;

import java.util.List;

import rx.Observable;

public class MsgPresenter {

    /**
     * Passed to every use case's execute call, so whatever the caller's transformer does to the
     * stream applies to all six operations alike.
     */
    private Observable.Transformer mTransformer;
    /**
     * One repository instance, created in the constructor and handed to every use case this
     * presenter builds.
     */
    private PushMsgRepo mRepo;

    public MsgPresenter(Observable.Transformer transformer){
        this.mTransformer = transformer;
        this.mRepo = new PushMsgRepoImpl();
    }
    /**
     * Marks one message, found by item id and service type, as read; operateTypes is varargs, so
     * callers may pass none. The Boolean result is not inspected, so a success carrying false
     * still reaches callback.onSuccess.
     */
    public void setReadedByItemId(String itemId, int serviceType,final IMsgOptCallback callback , int... operateTypes){
        ReadedMsgByIdUseCase useCase = new ReadedMsgByIdUseCase(mRepo,itemId,serviceType,operateTypes);
        useCase.execute(new FeedSubscriber<Boolean>(){

            @Override
            public void onSuccess(Boolean data) {
                // In each override the base FeedSubscriber handling runs before the view callback
                // is told.
                super.onSuccess(data);
                // A null callback is allowed here; the outcome is then dropped.
                if (callback!=null){
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                if(callback!=null){
                    callback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * Same flow as setReadedByItemId, but with no item id it marks every message that matches the
     * service type and operate types.
     */
    public void setAllReadedByServiceTypeOprateTypes( int serviceType, final IMsgOptCallback callback , int... operateTypes){
        ReadedCenterMsgUseCase useCase = new ReadedCenterMsgUseCase(mRepo,serviceType,operateTypes);
        useCase.execute(new FeedSubscriber<Boolean>(){
            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                if (callback!=null){
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                if(callback!=null){
                    callback.onFailed();
                }
            }
        }, mTransformer);
    }

    /**
     * Unlike the operation methods, failure passes the Throwable on to the view, and onEmpty is
     * forwarded as its own case, separate from onSuccess, so the view can show an empty state.
     */
    public void getAllMsgByServiceTypeOperateTypes(int serviceType, final ICenterMsgCallback callback ,int... operateTypes){
        GetAllMsgUseCase useCase = new GetAllMsgUseCase(mRepo,serviceType,operateTypes);
        useCase.execute(new FeedSubscriber<List<PushMsgModel>>(){
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                if(callback!=null){
                    callback.onFailed(throwable);
                }
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                if(callback!=null){
                    callback.onEmpty();
                }
            }

            @Override
            public void onSuccess(List<PushMsgModel> data) {
                super.onSuccess(data);
                if (callback!=null) {
                    callback.onSuccess(data);
                }
            }
        }, mTransformer);

    }

    /**
     * Deletes every message matching the service type and operate types; unlike the read-marking
     * methods, callback is used without a null check, so callers must pass one.
     */
    public void delMsgByServiceTypeAndOperateTypes(int serviceType,final IMsgOptCallback callback , int... operateTypes){
        DelMsgByServiceTypeOperateTypesUseCase useCase = new DelMsgByServiceTypeOperateTypesUseCase(mRepo,serviceType,operateTypes);
        useCase.execute(new FeedSubscriber<Boolean>(){

            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                callback.onSuccess();
            }
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                callback.onFailed();
            }
        }, mTransformer);
    }

    /**
     * Deletes a single message by item id within the given service type and operate types; a
     * non-null callback is required, as in the method above.
     */
    public void delMsgItemById(String item_id,int serviceType, final IMsgOptCallback callback , int... operateTypes){
        DelMsgByIdUseCase useCase = new DelMsgByIdUseCase(mRepo,item_id,serviceType,operateTypes);

        useCase.execute(new FeedSubscriber<Boolean>(){
            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                callback.onSuccess();
            }
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                callback.onFailed();
            }
        }, mTransformer);
    }

    /**
     * Takes arrays for both service types and operate types, so one query can span several
     * services; the callback must not be null.
     */
    public void getPushMsgServiceTypesOperateTypes(int[] serviceTypes, int[] operateTypes, final ICenterMsgCallback callback) {
        GetPushMsgServiceTypesOperateTypesUseCase useCase = new GetPushMsgServiceTypesOperateTypesUseCase(mRepo,serviceTypes,operateTypes);
        useCase.execute(new FeedSubscriber<List<PushMsgModel>>() {
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<PushMsgModel> data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }
}
