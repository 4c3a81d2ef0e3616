/*
 * Lazily created singleton that logs into the Hyphenate IM client and passes the login result on
 * to registered IMLoginCallback observers. The observer list is static and copy-on-write, so the
 * SDK callbacks can iterate it while other code registers or unregisters. On success it loads
 * messages, clears the "im_status_int" preference and then notifies observers. On error it stores
 * 2 in that preference only for code 204, then notifies observers with the code and text.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.msgcenter.utils.HuanXinHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*****************************************************************************************************
 *使用观察者模式，
 *
 *                                                                 接受登陆的回调逻辑在此处
 *
 *****************************************************************************************************/
public class IMEventProcess {
    private static IMEventProcess mInstance;
    /**
     * Shared by every caller through the static field; iteration works on a snapshot, so changes
     * made during a notification loop do not disturb it.
     */
    private static List<IMLoginCallback>  sIMLoginCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static IMEventProcess getInstance(){
        if (mInstance == null){
            synchronized (IMEventProcess.class){
                if (mInstance == null){
                    mInstance = new IMEventProcess();
                }
            }
        }
        return mInstance;
    }

    public void register (IMLoginCallback login){
        // The contains check keeps each callback in the list at most once, so it is not notified
        // twice per login.
        if (!sIMLoginCallbacks.contains(login)){
            sIMLoginCallbacks.add(login);
        }
    }

    public void unRegister (IMLoginCallback login){
        if (sIMLoginCallbacks.contains(login)){
            sIMLoginCallbacks.remove(login);
        }
    }

    public void startIMService() {
        // The IM user id joins parent and user ids with an underscore; for example, parentId 12
        // and userId 34 give "12_34".
        String hxuserid = GlobalConstants.parentId + "_" + GlobalConstants.userId;
        EMClient.getInstance().login(hxuserid, "YOUR_IM_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                KLog.d(HuanXinHelper.TAG, "登陆环信IM成功");
                HuanXinHelper.getInstance().loadMessage();
                SharedPreferenceUtil.getInstance().remove("im_status_int");
                for (IMLoginCallback callback : sIMLoginCallbacks){
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                KLog.d(HuanXinHelper.TAG, "登陆环信IM失败,code:" + i + "," + s);
                // Only error code 204 records a status; other codes leave any stored value as it
                // was.
                if (i == 204) {
                    SharedPreferenceUtil.getInstance().putInteger("im_status_int", 2);
                }
                for (IMLoginCallback callback : sIMLoginCallbacks){
                    callback.onError(i, s);
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
