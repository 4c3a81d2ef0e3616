/*
 * Turns known data-layer errors into long toasts. No-network, socket-timeout and failed-connection
 * errors show fixed strings, and the last two share the busy-network text. Login errors show the
 * exception's own message. showException picks the matching handler by type and returns true only
 * when a toast was shown, so callers can fall back to their own handling otherwise.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.exception.NoNetConnectionException;
import com.cmcc.hbb.android.phone.parents.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class DataExceptionUtils {

    public static boolean showException(Throwable throwable) {
        if (throwable instanceof NoNetConnectionException) {
            return showNoNetException(throwable);
        } else if (throwable instanceof SocketTimeoutException) {
            return showTimeOutException(throwable);
        } else if (throwable instanceof ConnectException) {
            return showConnectException(throwable);
        } else if (throwable instanceof LoginException) {
            return showLoginException(throwable);
        }
        return false;
    }

    /**
     * Each show method re-checks the type, so it can be called directly with any Throwable; on a
     * mismatch it returns false and shows nothing.
     */
    public static boolean showNoNetException(Throwable throwable) {
        if (throwable instanceof NoNetConnectionException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_exception);
            return true;
        }
        return false;
    }

    public static boolean showTimeOutException(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return false;
    }

    public static boolean showConnectException(Throwable throwable) {
        if (throwable instanceof ConnectException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return false;
    }

    /**
     * The toast text is whatever message the LoginException carries.
     */
    public static boolean showLoginException(Throwable throwable) {
        if (throwable instanceof LoginException) {
            SingletonToastUtils.showLongToast(throwable.getMessage());
            return true;
        }
        return false;
    }

}
