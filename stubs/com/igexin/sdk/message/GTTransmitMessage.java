// Stand-in for the Getui push SDK (not served): a pass-through ("transmission") message, whose
// payload is the app's own bytes, with the ids that a feedback report names.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {
    private final String mTaskId;
    private final String mMessageId;
    private final byte[] mPayload;

    public GTTransmitMessage(String appid, String clientId, String pkgName, String taskId,
                             String messageId, byte[] payload) {
        super(appid, clientId, pkgName);
        mTaskId = taskId;
        mMessageId = messageId;
        mPayload = payload;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public byte[] getPayload() {
        return mPayload;
    }
}
