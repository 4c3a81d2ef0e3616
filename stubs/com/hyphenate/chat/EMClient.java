// Stand-in for the Hyphenate (Easemob) IM SDK (not served): the IM client of this process, with
// one user logged in at a time. There is no IM server: any user name with a password logs in
// (accounts are made on the server by the app's backend, which is not here), and EMChatManager
// carries messages between the users of this process. Nothing is kept across a restart. Callbacks
// answer on the calling thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** EMError codes given here. */
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;
    static final int FILE_NOT_FOUND = 400;

    private static final EMClient sInstance = new EMClient();

    private final EMChatManager mChatManager = new EMChatManager(this);
    private final EMGroupManager mGroupManager = new EMGroupManager(this);
    private String mCurrentUser;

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
        return mCurrentUser != null;
    }

    /**
     * Logs the user in: error 101 or 102 for an empty name or password, 200 while someone is
     * logged in. After onSuccess the messages that reached the user while away go to the message
     * listeners.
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
            } else if (mCurrentUser != null) {
                error = USER_ALREADY_LOGIN;
                message = "User " + mCurrentUser + " is already logged in";
            } else {
                mCurrentUser = userName;
            }
        }
        if (error != 0) {
            if (callback != null) {
                callback.onError(error, message);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        mChatManager.onLogin(userName);
    }

    /**
     * Logs out; the user's conversations stay for their next login. Returns 0 (EMError.EM_NO_ERROR).
     */
    public synchronized int logout(boolean unbindToken) {
        mCurrentUser = null;
        return 0;
    }
}
