/*
 * Turns a data-layer failure into a long toast and reports whether it was handled. showException
 * tests the throwable against four types in a fixed order and hands it to the matching show
 * method. Each show method repeats its own instanceof test, so it can also be called directly with
 * any throwable. Timeouts and refused connections share one busy-network message, and a login
 * failure shows the exception's own message. Any other throwable, including null, returns false
 * and shows nothing.
 */
package com.cmcc.hbb.android.phone.integral.common.util;

import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.exception.NoNetConnectionException;
import com.cmcc.hbb.android.phone.integral.R;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class DataExceptionUtils {
    public static boolean showException(Throwable e) {
        if(e instanceof NoNetConnectionException) {
            return showNoNetException(e);
        }else if(e instanceof SocketTimeoutException) {
            return showTimeOutException(e);
        }else if(e instanceof ConnectException) {
            return showConnectException(e);
        }else if(e instanceof LoginException) {
            return showLoginException(e);
        }
        // A false result tells the caller that no toast was shown.
        return false;
    }

    public static boolean showNoNetException(Throwable e) {
        if (e instanceof NoNetConnectionException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_exception);
            return true;
        }
        return false;
    }

    public static boolean showTimeOutException(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return false;
    }

    public static boolean showConnectException(Throwable e) {
        if (e instanceof ConnectException) {
            SingletonToastUtils.showLongToast(R.string.msg_net_busy_exception);
            return true;
        }
        return false;
    }

    public static boolean showLoginException(Throwable e) {
        if (e instanceof LoginException) {
            // The message comes from the exception itself, not from a string resource as in the
            // other cases.
            SingletonToastUtils.showLongToast(e.getMessage());
            return true;
        }
        return false;
    }
}
