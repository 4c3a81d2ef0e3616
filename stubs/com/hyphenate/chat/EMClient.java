// Stand-in for the Hyphenate (Easemob) IM SDK (not served): the IM client of this process, with
// one user logged in at a time. There is no IM server: any user name with a password logs in
// (accounts are made on the server by the app's backend, which is not here), and EMChatManager
// carries messages between the users of this process. Nothing is kept across a restart. Callbacks
// answer on the calling thread. The connection drops when the network goes (and comes back with
// it, for the user still logged in) or when the same user logs in on another phone (IMServer),
// which logs this phone out.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    /** EMError codes given here. */
    static final int NETWORK_ERROR = 2;
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;
    static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    static final int FILE_NOT_FOUND = 400;

    private static final EMClient sInstance = new EMClient();

    private final EMChatManager mChatManager = new EMChatManager(this);
    private final EMGroupManager mGroupManager = new EMGroupManager(this);
    private String mCurrentUser;
    private boolean mConnected;
    private boolean mNetworkDown;
    private final List<EMConnectionListener> mConnectionListeners = new CopyOnWriteArrayList<>();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return sInstance;
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }

    /** The logged-in user, or null. */
    synchronized String getCurrentUser() {
        return mCurrentUser;
    }

    public synchronized boolean isConnected() {
        return mConnected;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !mConnectionListeners.contains(listener)) {
            mConnectionListeners.add(listener);
        }
    }

    /** The network goes (its connection drops) or comes back (the logged-in user connects again). */
    void setNetworkDown(boolean down) {
        String user;
        synchronized (this) {
            mNetworkDown = down;
            user = mCurrentUser;
        }
        if (down) {
            disconnect(NETWORK_ERROR);
        } else if (user != null && !isConnected()) {
            synchronized (this) {
                mConnected = true;
            }
            for (EMConnectionListener listener : mConnectionListeners) {
                listener.onConnected();
            }
            mChatManager.onLogin(user);
        }
    }

    /**
     * The connection drops: the user stays logged in (their conversations can be read) unless the
     * error is 206 (logged in on another device), which logs them out.
     */
    void disconnect(int error) {
        synchronized (this) {
            if (!mConnected) {
                return;
            }
            mConnected = false;
            if (error == USER_LOGIN_ANOTHER_DEVICE) {
                mCurrentUser = null;
            }
        }
        for (EMConnectionListener listener : mConnectionListeners) {
            listener.onDisconnected(error);
        }
    }

    /**
     * Logs the user in: error 101 or 102 for an empty name or password, 2 with no network, 200
     * while someone is connected or another user is logged in; the logged-in user whose
     * connection dropped connects again. After onSuccess the messages that reached the user while away go to the
     * message listeners.
     */
    public void login(String userName, String password, EMCallBack callback) {
        int error = 0;
        String message = null;
        synchronized (this) {
            if (userName == null || userName.isEmpty()) {
                error = INVALID_USER_NAME;
                message = "User name is empty";
            } else if (password == null || password.isEmpty()) {
                error = INVALID_PASSWORD;
                message = "Password is empty";
            } else if (mNetworkDown) {
                error = NETWORK_ERROR;
                message = "Network is not available";
            } else if (mConnected || (mCurrentUser != null && !mCurrentUser.equals(userName))) {
                error = USER_ALREADY_LOGIN;
                message = "User " + mCurrentUser + " is already logged in";
            } else {
                mCurrentUser = userName;
                mConnected = true;
            }
        }
        if (error != 0) {
            if (callback != null) {
                callback.onError(error, message);
            }
            return;
        }
        mChatManager.unloadOlderMessages(userName);
        if (callback != null) {
            callback.onSuccess();
        }
        for (EMConnectionListener listener : mConnectionListeners) {
            listener.onConnected();
        }
        mChatManager.onLogin(userName);
    }

    /**
     * Logs out; the user's conversations stay for their next login. Returns 0 (EMError.EM_NO_ERROR).
     */
    public synchronized int logout(boolean unbindToken) {
        mCurrentUser = null;
        mConnected = false;
        return 0;
    }
}
