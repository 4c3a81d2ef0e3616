// Stand-in for the Getui push SDK (not served): the receipt of a feedback report, action 10006.
package com.igexin.sdk.message;

public class FeedbackCmdMessage extends GTCmdMessage {
    public static final int ACTION = 10006;

    private final String mTaskId;
    private final String mActionId;
    private final String mResult;
    private final long mTimeStamp;

    public FeedbackCmdMessage(String appid, String clientId, String pkgName, String taskId,
                              String actionId, String result, long timeStamp) {
        super(appid, clientId, pkgName, ACTION);
        mTaskId = taskId;
        mActionId = actionId;
        mResult = result;
        mTimeStamp = timeStamp;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public String getActionId() {
        return mActionId;
    }

    public String getResult() {
        return mResult;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }
}
