/*
 * Gives the message centre's reads, read-marks and deletes as Observables. Each public method
 * captures its arguments in a Callable that calls one static method of MsgCenterDBHelper,
 * ParentMsgCenterDBHelper or TeacherMsgCenterDBHelper, and hands it to query, the single path
 * every result takes to the subscriber. The class holds no fields, so instances share nothing but
 * the helpers' own storage, and any order of calls is left to the helpers. Only
 * getBusinessExeciseActivity reshapes what its helper returns; every other method emits the
 * helper's value unchanged.
 */
package com.telvavex.hbb.data.msgcenter.repository.impl;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.msgcenter.db.MsgCenterDBHelper;
import com.telvavex.hbb.data.msgcenter.db.ParentMsgCenterDBHelper;
import com.telvavex.hbb.data.msgcenter.db.TeacherMsgCenterDBHelper;
import com.telvavex.hbb.data.msgcenter.repository.MsgCenterRepo;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

/**
 * MsgCenterRepo over the message-centre DB helpers of the parent side (the principal check is the
 * teacher helper's: service type 1, operate types 7/8). Each call runs its query when subscribed,
 * on the subscribing thread, and emits one value; a database error reaches onError.
 */
public class MsgCenterRepoImpl implements MsgCenterRepo {

    @Override
    public Observable getAllPushMsgByServiceType(final int serviceType) {
        // The helper is given the service type alone, with no operate type argument.
        return query(new Callable<List<PushMessageEntity>>() {
            @Override
            public List<PushMessageEntity> call() {
                return MsgCenterDBHelper.getAllPushMsgByServiceTypeOperateType(serviceType);
            }
        });
    }

    @Override
    public Observable setAllReadedByServiceType(final int serviceType) {
        // The helper's Boolean is emitted as is, so a false result arrives through onNext, not
        // onError, and callers must test the value.
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MsgCenterDBHelper.setAllReadedByServiceType(serviceType);
            }
        });
    }

    @Override
    public Observable deletePushMsgById(final String itemId) {
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MsgCenterDBHelper.deletePushMsgById(itemId);
            }
        });
    }

    @Override
    public Observable getUnreadMsgCenterInfo() {
        // The unread total comes from the parent-side helper, while the per-type reads and deletes
        // above go to MsgCenterDBHelper.
        return query(new Callable<Integer>() {
            @Override
            public Integer call() {
                return ParentMsgCenterDBHelper.getUnreadMsgCenterInfo();
            }
        });
    }

    @Override
    public Observable getUnreadPushMsgGroupCountByServiceType() {
        return query(new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() {
                return ParentMsgCenterDBHelper.getUnreadPushMsgGroupCountByServiceType();
            }
        });
    }

    @Override
    public Observable getLastGroupPushMsgByServiceType() {
        return query(new Callable<List<PushMessageEntity>>() {
            @Override
            public List<PushMessageEntity> call() {
                return ParentMsgCenterDBHelper.getLastPushMsgGroupByServiceType();
            }
        });
    }

    @Override
    public Observable getAttendances() {
        // The attendance list and the newest attendance come from ParentMsgCenterDBHelper, but the
        // attendance delete below goes to MsgCenterDBHelper, so reads and deletes of attendance
        // rows live in two different helpers.
        return query(new Callable<List<PushMessageEntity>>() {
            @Override
            public List<PushMessageEntity> call() {
                return ParentMsgCenterDBHelper.getAttendances();
            }
        });
    }

    @Override
    public Observable getLastAttendance() {
        // The newest attendance is a single entity; if the helper returns null, query passes that
        // null to onNext rather than raising an error.
        return query(new Callable<PushMessageEntity>() {
            @Override
            public PushMessageEntity call() {
                return ParentMsgCenterDBHelper.getLastAttendance();
            }
        });
    }

    @Override
    public Observable setAllAttendanceReaded() {
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ParentMsgCenterDBHelper.setAllAttendanceReaded();
            }
        });
    }

    @Override
    public Observable deleteAttendanceByPushId(final String itemId) {
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MsgCenterDBHelper.deleteAttendanceByPushId(itemId);
            }
        });
    }

    @Override
    public Observable getFamilyActivity() {
        return query(new Callable<List<PushMessageEntity>>() {
            @Override
            public List<PushMessageEntity> call() {
                return MsgCenterDBHelper.getFamilyActivity();
            }
        });
    }

    @Override
    public Observable getLastFamilyActivity() {
        return query(new Callable<PushMessageEntity>() {
            @Override
            public PushMessageEntity call() {
                return MsgCenterDBHelper.getLastFamilyActivity();
            }
        });
    }

    @Override
    public Observable setAllFamilyActivityReaded() {
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MsgCenterDBHelper.setAllFamilyActivityReaded();
            }
        });
    }

    @Override
    public Observable setFamilyActivityReaded(final String itemId) {
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MsgCenterDBHelper.setFamilyActivityReaded(itemId);
            }
        });
    }

    @Override
    public Observable deleteFamilyActivityByPushId(final String itemId, final String operatorId) {
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the push id and the operator id reach the helper; unlike the other deletes,
                // this one is keyed by two values.
                return MsgCenterDBHelper.deleteFamilyActivityByPushId(itemId, operatorId);
            }
        });
    }

    /**
     * Each business message carries its content as JSON in extend; a message whose extend does not
     * parse is left out.
     */
    @Override
    public Observable getBusinessExeciseActivity() {
        return query(new Callable<List<BusinessExeciseEntity>>() {
            @Override
            public List<BusinessExeciseEntity> call() {
                // A fresh list is built per subscription and kept in the helper's order; when the
                // helper has no messages, the empty list is still emitted through onNext, not as
                // an error.
                List<BusinessExeciseEntity> entities = new ArrayList<>();
                for (PushMessageEntity message : MsgCenterDBHelper.getBusinessExeciseActivity()) {
                    // Example: three stored messages whose second extend is not valid JSON give a
                    // list of two entities, the first and the third.
                    BusinessExeciseEntity entity = JsonParser.parse(message.getExtend(), BusinessExeciseEntity.class);
                    if (entity != null) {
                        entities.add(entity);
                    }
                }
                return entities;
            }
        });
    }

    @Override
    public Observable setAllBusinessExeciseActivityReaded() {
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MsgCenterDBHelper.setAllBusinessExeciseActivityReaded();
            }
        });
    }

    @Override
    public Observable setBusinessExeciseActivityReaded(final String itemId) {
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MsgCenterDBHelper.setBusinessExeciseActivityReaded(itemId);
            }
        });
    }

    @Override
    public Observable getLastPrincipalCheck() {
        return query(new Callable<PushMessageEntity>() {
            @Override
            public PushMessageEntity call() {
                return TeacherMsgCenterDBHelper.getLastPrincipalCheck();
            }
        });
    }

    @Override
    public Observable setAllPrincipalCheckReaded() {
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Marks every principal check read in one helper call; the Boolean it returns is
                // emitted as is.
                return TeacherMsgCenterDBHelper.setAllPrincipalCheckReaded();
            }
        });
    }

    @Override
    public Observable deletePrincipalCheckByPushId(final String itemId) {
        return query(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TeacherMsgCenterDBHelper.deletePrincipalCheckByPushId(itemId);
            }
        });
    }

    /** One value from the database, computed when subscribed (also used by the contact-book use cases). */
    public static <T> Observable<T> query(final Callable<T> query) {
        // Observable.create makes the work lazy and repeatable: nothing runs until subscribe, and
        // two subscriptions to the same Observable run the Callable twice, each against the
        // database as it is then.
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // Only Exception is caught, so an Error thrown by the Callable is not turned into
                // onError here.
                try {
                    T result = query.call();
                    // A null result is passed on unchanged, since RxJava 1 lets onNext carry null.
                    subscriber.onNext(result);
                    // An exception thrown by the subscriber's own onNext or onCompleted is also
                    // caught below and delivered to onError after the value.
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
