/*
 * Receives push SDK callbacks as a GTIntentService. Transparent message payloads are decoded to
 * text, filtered by parsePushMessageExtend and handed to a new PushMsgPresenter along with the
 * task and message ids. Client id, online state and command results are only logged. Service-pid,
 * notification-arrived and notification-clicked callbacks do nothing.
 */
package com.cmcc.hbb.android.phone.parents.base.service;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.parents.base.presenter.PushMsgPresenter;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.telvavex.hbb.android.common.utils.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUiIntentService extends GTIntentService {

    private static final String TAG = GetUiIntentService.class.getSimpleName();
    @Override
    public void onReceiveServicePid(Context context, int i) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

        byte[] payload = msg.getPayload();

        // 获取消息内容
        if (payload == null) {
            KLog.d(TAG, "接收到的推送消息为空");
        }

        else {
            msg.getAppid();
            String taskid = msg.getTaskId();
            String messageid = msg.getMessageId();
            msg.getPkgName();
            msg.getClientId();
            // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
            // Android.
            String data =new String(payload);
            KLog.d(TAG, "接收到的推送消息为:" + data);

            data = parsePushMessageExtend(data);
            // An empty string means parsePushMessageExtend dropped the message, so nothing reaches
            // the presenter.
            if (!TextUtils.isEmpty(data)) {
                new PushMsgPresenter().processPushMsg(data, context, taskid, messageid);
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        KLog.d(TAG, "接收到推送clientId:" + s);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        KLog.d(TAG, "推送服务状态:" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        KLog.d(TAG, "接收到推送相关操作回调:");
        int action = cmdMessage.getAction();
        // 10009: set-tag result, 10006: third-party feedback
        if (action == 10009) {
            // This cast relies on the SDK delivering a SetTagCmdMessage for this action code.
            SetTagCmdMessage setTagCmdMsg = (SetTagCmdMessage) cmdMessage;
            KLog.d(TAG, "设置推送tag的回调,code:" + setTagCmdMsg.getCode()+"\nsn:"+setTagCmdMsg.getSn());
        }else if (action == 10006) {
            FeedbackCmdMessage feedbackCmdMsg = (FeedbackCmdMessage) cmdMessage;
            String appid = feedbackCmdMsg.getAppid();
            String taskId = feedbackCmdMsg.getTaskId();
            String actionId = feedbackCmdMsg.getActionId();
            String result = feedbackCmdMsg.getResult();
            long timestamp = feedbackCmdMsg.getTimeStamp();
            String cid = feedbackCmdMsg.getClientId();

            KLog.d(TAG, "推送回执事件的回调:appid = " + appid + "\ntaskid = " + taskId + "\nactionid = " + actionId + "\nresult = " + result
                    + "\ncid = " + cid + "\ntimestamp = " + timestamp);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    /**
     * Returns data unchanged unless it parses as JSON with service_type 9. For type 9, an empty or
     * "{}" extend yields "", which makes the caller drop the message; otherwise extend is written
     * back as a string and the object is re-serialised. For example,
     * {"service_type":9,"extend":"{}"} returns "". Input that is not JSON, or that has a missing
     * or non-numeric service_type, hits the catch and is returned as received.
     */
    private String parsePushMessageExtend(String data) {
        String newData = data;
        try {
            JSONObject objectRoot = new JSONObject(data);
            // optString returns "" for a missing key, and parseInt("") throws
            // NumberFormatException. A numeric 9 and a string "9" are both read as 9.
            int service_type = Integer.parseInt(objectRoot.optString("service_type"));
            if (service_type == 9) {
                String extend = objectRoot.optString("extend");
                if (TextUtils.isEmpty(extend) || extend.equals("{}")) {
                    newData = "";
                }
                else {
                    // optString returns the JSON text of an object-valued extend, so putting it
                    // back replaces the nested object with a string holding that text.
                    objectRoot.putOpt("extend", extend);
                    newData = objectRoot.toString();
                }
            }
        }
        catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

        return newData;
    }
}
