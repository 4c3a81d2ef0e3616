package com.cmcc.hbb.android.phone.common_data.exception;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;

import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * Hands a failure of a repository call to its subscriber as onError. A host that cannot be
 * resolved means the device is offline and becomes NoNetConnectionException; everything else
 * (timeouts, refused connections, server and parse errors) reaches the subscriber unchanged, so
 * the screens can tell them apart.
 */
public class ErrorParse {
    private static final String TAG = "ErrorParse";

    public static void parse(Subscriber subscriber, Throwable e) {
        KLog.d(TAG, String.valueOf(e));
        if (subscriber == null || subscriber.isUnsubscribed()) {
            return;
        }
        subscriber.onError(map(e));
    }

    static Throwable map(Throwable e) {
        if (e instanceof UnknownHostException || e.getCause() instanceof UnknownHostException) {
            return new NoNetConnectionException(e);
        }
        return e;
    }
}
