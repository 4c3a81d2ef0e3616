// Stand-in for the Getui push SDK (not served): what every message from the push service carries,
// the app id, the client id it was sent to and the package it is for. Messages travel to the
// intent service inside an Intent, so they are Serializable.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTPushMessage implements Serializable {
    private final String mAppid;
    private final String mClientId;
    private final String mPkgName;

    public GTPushMessage(String appid, String clientId, String pkgName) {
        mAppid = appid;
        mClientId = clientId;
        mPkgName = pkgName;
    }

    public String getAppid() {
        return mAppid;
    }

    public String getClientId() {
        return mClientId;
    }

    public String getPkgName() {
        return mPkgName;
    }
}
