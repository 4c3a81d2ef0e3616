// Stand-in for the Getui push SDK (not served): the result of a command the app gave the push
// service; the action code tells which command (10009 set tag, 10006 feedback) and so which
// subclass this is.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private final int mAction;

    public GTCmdMessage(String appid, String clientId, String pkgName, int action) {
        super(appid, clientId, pkgName);
        mAction = action;
    }

    public int getAction() {
        return mAction;
    }
}
