/*
 * Each method wraps one static database-helper call in a Callable and passes it to single, which
 * turns it into an Observable of that one result. Most methods use the PushMsgDBHelper of the
 * msg.db package; deletePushMsg(int) uses the msgcenter.db one, and getGroupPushMsg uses
 * GroupPushMsgDBHelper. The operate-type arrays go through types in the two methods that take a
 * single service type with operate types to list or mark read. The other methods hand their
 * arguments over unchanged.
 */
package com.telvavex.hbb.data.msg.repository;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;
import com.telvavex.hbb.data.msgcenter.db.GroupPushMsgDBHelper;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

/**
 * PushMsgRepo over the local database only: every call runs its query when subscribed, on the
 * subscribing thread. A list comes as it is, empty too (the screens show their empty page for
 * it); any database error reaches onError.
 */
public class PushMsgRepoImpl implements PushMsgRepo {

    @Override
    public Observable getAllMsgByServiceTypeOperateTypes(final int serviceType, final int[] operateTypes) {
        return single(new Callable<List<PushMsgModel>>() {
            @Override
            public List<PushMsgModel> call() {
                return PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(serviceType, types(operateTypes));
            }
        });
    }

    @Override
    public Observable getPushMsgServiceTypesOperateTypes(final int[] serviceTypes, final int[] operateTypes) {
        return single(new Callable<List<PushMsgModel>>() {
            @Override
            public List<PushMsgModel> call() {
                // Unlike the single-service-type methods, both arrays go to the helper unchanged,
                // so a null operateTypes array is not turned into an empty one here.
                return PushMsgDBHelper.getPushMsgServiceTypesOperateTypes(serviceTypes, operateTypes);
            }
        });
    }

    @Override
    public Observable setAllReadedByServiceTypeOperateTypes(final int serviceType, final int[] operateTypes) {
        return single(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PushMsgDBHelper.setAllReadedByServiceTypeAndOperateType(serviceType, types(operateTypes));
                // Emits true whenever the helper returns without throwing. A failure can only show
                // as onError, never as false.
                return true;
            }
        });
    }

    /** The message is found by its item id alone; the types name the list it is shown in. */
    @Override
    public Observable setReadedByItemId(final String itemId, int serviceType, int[] operateTypes) {
        return single(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PushMsgDBHelper.setReadedByItemId(itemId);
            }
        });
    }

    /** The message is found by its item id alone; the types name the list it is shown in. */
    @Override
    public Observable delMsgItemById(final String itemId, int serviceType, int[] operateTypes) {
        return single(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PushMsgDBHelper.delMsgItemById(itemId);
            }
        });
    }

    @Override
    public Observable delMsgItemById(final String itemId, final String operatorId, int serviceType, int[] operateTypes) {
        return single(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Passes both the item id and the operator id to the helper. As in the one-id
                // overload, the service and operate types are not passed on.
                return PushMsgDBHelper.delMsgItemById(itemId, operatorId);
            }
        });
    }

    @Override
    public Observable deletePushMsg(final String itemId, final long operateAt) {
        return single(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PushMsgDBHelper.deletePushMsg(itemId, operateAt);
            }
        });
    }

    @Override
    public Observable deletePushMsg(final int serviceType) {
        return single(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This overload calls the PushMsgDBHelper of the msgcenter.db package, named in
                // full because the imported PushMsgDBHelper is the one in msg.db.
                return com.telvavex.hbb.data.msgcenter.db.PushMsgDBHelper.deletePushMsg(serviceType);
            }
        });
    }

    @Override
    public Observable setPushMsgReaded(final String itemId, final long operateAt) {
        return single(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PushMsgDBHelper.setPushMsgReaded(itemId, operateAt);
            }
        });
    }

    @Override
    public Observable getGroupPushMsg(final List<GroupPushMsgParam> params) {
        // Typed as Object, so whatever the group helper returns is emitted in one onNext,
        // unchecked.
        return single(new Callable<Object>() {
            @Override
            public Object call() {
                return GroupPushMsgDBHelper.getGroupPushMsg(params);
            }
        });
    }

    /** A missing operate type array means "every operate type", as an empty one does. */
    private static int[] types(int[] operateTypes) {
        return operateTypes == null ? new int[0] : operateTypes;
    }

    /**
     * Emits exactly one value and then completes, or calls only onError. The query runs anew on
     * every subscription, so subscribing twice queries twice. Only Exception is caught: an Error
     * thrown by the query is not turned into onError. A null result is passed on as it is.
     */
    private static <T> Observable<T> single(final Callable<T> query) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    T result = query.call();
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
