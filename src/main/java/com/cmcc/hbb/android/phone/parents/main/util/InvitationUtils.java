/*
 * Opens a share panel with WeChat and SMS entries for an invitation, using the shared ShareUtils
 * singleton. The title, description, link, icon and listener are set first. The final panel call
 * shows the board, and the user's choice then sends the SMS text directly or runs the WeChat share
 * with the settings made earlier.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.app.Activity;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.model.InvitationShareParam;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * desc: 分享邀请
 */

public class InvitationUtils {

   public static void invitation(final Activity activity, final InvitationShareParam param) {
       final ShareUtils shareUtils = ShareUtils.getInstance();
       // Set on every call because the singleton keeps its settings between shares.
       shareUtils.setIsIntercept(false);
       shareUtils.setFromActivity(activity)
                       .setTitle(param.invitationTitle)
                       .setDesc(param.invitationWeixinText)
                       .setTargetUrl(param.shareUrl)
                       .setResImage(R.mipmap.ic_launcher)
                       .setShareBoardlistener(new ShareBoardlistener() {
                           @Override
                           public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                               // Any platform other than SMS falls through to the WeChat share, so
                               // a platform added to the panel would also be sent to WeChat.
                               if (share_media == SHARE_MEDIA.SMS) {
                                   shareUtils.shareSMSWithoutPanel("invitation_sms", param.invitationSmsText);
                               }else{
                                   shareUtils.shareWithoutPanel("invitation_weixin",true,SHARE_MEDIA.WEIXIN);
                               }
                           }
                       });
       shareUtils.shareWithPanelAndImgResWithoutTitle("invitation",
                               activity.getString(R.string.action_cancel_invitation),
                               SHARE_MEDIA.WEIXIN,
                               SHARE_MEDIA.SMS
                       );
    }
}
