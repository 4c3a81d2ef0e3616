package com.cmcc.hbb.android.phone.parents.me.presenter;

import com.cmcc.hbb.android.phone.parents.me.view.IMeView;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Reads the "me" tab's badges from the stored push messages: growth-archive messages (service
 * type 5) and comments on behaviour records (service type 3, operate type 2). Each is counted on
 * the io thread and told to the view on the main thread; a failed read shows no badge. Opening
 * the page of a badge marks its messages read.
 */
public class MyPresentor {

    static final int SERVICE_CZDA = 5;
    static final int SERVICE_BEHAVIOR_RECORD = 3;
    static final int OPERATE_BEHAVIOR_COMMENT = 2;

    private final IMeView mView;

    public MyPresentor(IMeView view) {
        mView = view;
    }

    public void hasUnreadCZDA() {
        hasUnread(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PushMsgDBHelper.getUnreadMsgCenterInfoByServiceType(SERVICE_CZDA) > 0;
            }
        }, new Action1<Boolean>() {
            @Override
            public void call(Boolean hasUnread) {
                mView.onCZDA(hasUnread);
            }
        });
    }

    public void hasUnreadBehaviorRecordComment() {
        hasUnread(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PushMsgDBHelper.getUnreadMsgCenterInfoByServiceTypeOperateType(SERVICE_BEHAVIOR_RECORD,
                        OPERATE_BEHAVIOR_COMMENT) > 0;
            }
        }, new Action1<Boolean>() {
            @Override
            public void call(Boolean hasUnread) {
                mView.onBehaviorRecordComment(hasUnread);
            }
        });
    }

    /** Marks the growth-archive messages read (the archive page was opened). */
    public void clearCZDAPushMessage() {
        markRead(SERVICE_CZDA);
    }

    /** Marks the comments on behaviour records read (the records were opened). */
    public void clearBehaviorRecordComment() {
        markRead(SERVICE_BEHAVIOR_RECORD, OPERATE_BEHAVIOR_COMMENT);
    }

    private void markRead(final int serviceType, final int... operateTypes) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                PushMsgDBHelper.setAllReadedByServiceTypeAndOperateType(serviceType, operateTypes);
                return true;
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean done) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    private void hasUnread(Callable<Boolean> count, final Action1<Boolean> tell) {
        Observable.fromCallable(count)
                .onErrorReturn(new rx.functions.Func1<Throwable, Boolean>() {
                    @Override
                    public Boolean call(Throwable throwable) {
                        return false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tell);
    }
}
