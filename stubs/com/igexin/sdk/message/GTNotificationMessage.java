// Stand-in for the Getui push SDK (not served): a notification the push service showed or that
// the user tapped.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {

    public GTNotificationMessage(String appid, String clientId, String pkgName) {
        super(appid, clientId, pkgName);
    }
}
