package com.cmcc.hbb.android.phone.parents.base.broadcastreceiver;

import android.content.Context;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.event.PushMsgEvent;
import com.cmcc.hbb.android.phone.parents.base.model.BusinessExeciseModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts on one push message once it is stored: tells the open screens (PushMsgEvent) and shows the
 * notification of its service type. Service types: 1 class moments (operate type 2 a class
 * notice), 4 family activities, 7 attendance (school bus and check-in), 9 business exercises,
 * 10 terminal classes, 16 pay records, 17 the principal's mailbox. Others (8 home contact book,
 * 11 home news) only refresh the message tab.
 */
public class PushHelper {
    private final Context mContext;
    private final PushMsgModel mModel;

    private PushHelper(Context context, PushMsgModel model) {
        mContext = context;
        mModel = model;
    }

    public static PushHelper create(Context context, PushMsgModel model) {
        return new PushHelper(context, model);
    }

    public void dealPushMessage() {
        EventBus.getDefault().post(new PushMsgEvent(mModel));
        switch (mModel.getService_type()) {
            case 1:
                if (mModel.getOperate_type() == 2) {
                    PushNotificationManage.showNoticeNotification(mContext, mModel);
                }
                break;
            case 4:
                PushNotificationManage.showFamilyActivityNotification(mContext, mModel);
                break;
            case 7:
                PushNotificationManage.showBusAttendanceNotification(mContext, mModel);
                break;
            case 9:
                showBusinessExecise();
                PushNotificationManage.showBusinessExeciseNotification(mContext, mModel);
                break;
            case 10:
                PushNotificationManage.showTerminalClassNotification(mContext, mModel);
                break;
            case 16:
                PushNotificationManage.showPayRecordNotification(mContext, mModel);
                break;
            case 17:
                PushNotificationManage.showPrincipalMsgboxNotification(mContext, mModel);
                break;
            default:
                break;
        }
    }

    /**
     * A business exercise also shows as the banner on top of the screens: the next screen that
     * gains focus shows it until it is closed or opened.
     */
    private void showBusinessExecise() {
        if (TextUtils.isEmpty(mModel.getExtend())) {
            return;
        }
        BusinessExeciseModel model = JsonParser.parse(mModel.getExtend(), BusinessExeciseModel.class);
        if (model != null) {
            BaseParentsActivity.setBusinessExeciseEntity(model);
            BaseParentsActivity.sIsShowTopWin = true;
        }
    }
}
