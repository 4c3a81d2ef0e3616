/*
 * Shares a class moment to WeChat or WeChat Moments through the ShareUtils panel, deriving title,
 * link, description and thumbnail from a ClassGroupEntity. The moment's share endpoint is the
 * default link, and a link embedded in the content of a source-1 moment replaces it. An empty
 * title falls back to formatted text built from the user name and a label chosen by label type,
 * resource type and creator role. When a thumbnail URL is found the URL-image panel is used;
 * otherwise the launcher icon is shared.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.app.Activity;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.sharelibrary.ShareUtils;
import com.telvavex.hbb.android.common.utils.TextViewLinkSpanUtil;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * desc: 动态分享工具
 */

public class MomentShareUtils {

    /**
     * Values callers pass as shareTag, which goes into the share endpoint URL.
     */
    public static final String SHARE_TAG_TIME_LINE = "timeline";
    public static final String SHARE_TAG_CLASS_MOMENT = "classmoment";

    public static void momentShare(Activity activity, ClassGroupEntity entity, String shareTag) {
        String title = entity.getContent();
        String image = "";
        String url = UrlConstants.getMomentShareEndpoint(entity.getMoment_id(), shareTag);

        // For source 1, a link found in the content becomes the share target and the title is cut
        // before the first "<br/>", so "Trip<br/>more" gives "Trip". Because the test is index >
        // 0, a break at position 0, or no break at all, keeps the whole content.
        if (entity.getSource() == 1) {
            TextViewLinkSpanUtil.LinkTextEntity linkTextEntity = TextViewLinkSpanUtil.getContentLinkText(title);
            if (linkTextEntity != null) {
                url = linkTextEntity.link;
                int index = title.indexOf("<br/>");
                if (index > 0) {
                    title = title.substring(0, index);
                }
            }
        }
        // Label type 1 picks by resource type (0 then by creator role 2 or not, otherwise video),
        // type 2 picks by creator role, and types 3 and 4 have fixed labels. Any other label type
        // leaves titleMsg empty inside the format.
        if (TextUtils.isEmpty(title)) {

            String titleMsg = "";
            if (entity.getLabel_type() == 1) {
                if (entity.getResource_type() == 0) {

                    if (entity.getCreator_role() == 2) {
                        titleMsg = activity.getString(R.string.list_garden_style);
                    }else {
                        titleMsg = activity.getString(R.string.list_exciting_moment);
                    }
                } else {
                    titleMsg = activity.getString(R.string.list_exciting_video);
                }
            }else if(entity.getLabel_type() == 2){

                if (entity.getCreator_role() == 2) {
                    titleMsg = activity.getString(R.string.list_notification_principal);
                }else {
                    titleMsg = activity.getString(R.string.list_notification_class);
                }
            }else if(entity.getLabel_type() == 3){
                titleMsg = activity.getString(R.string.list_course_plan);
            }else if(entity.getLabel_type() == 4){
                titleMsg = activity.getString(R.string.list_weekly_cookbook);
            }

            title = activity.getString(R.string.format_share_classmoment, GlobalConstants.user_name, titleMsg);
        }
        // Requires ParentConstant.currentActiveStudent to be set, because its school name fills
        // the description.
        String desc = activity.getString(R.string.format_share_classmoment_from, ParentConstant.currentActiveStudent.getSchool_name());
        // Resource type 0 uses the first image, if any; every other resource type reads the video
        // cover, so getVideo must be non-null for those entries.
        if (entity.getResource_type() == 0) {
            List<String> listUrl = entity.getImages();
            if (listUrl != null && listUrl.size() != 0) {
                // Fixed size and quality query parameters are appended to the first image URL for
                // a small thumbnail.
                image = listUrl.get(0) + "?w=100&h=100&q=20";
            }
        } else {
            String coverUrl = entity.getVideo().getCover_url();
            if (coverUrl != null && !TextUtils.isEmpty(coverUrl)) {
                image = FileUrlUtils.getImageUrlWithDomain(coverUrl);
            }
        }


        ShareUtils shareUtils = ShareUtils.getInstance()
                .setFromActivity(activity)
                .setTitle(title)
                .setDesc(desc)
                .setTargetUrl(url);

        // An empty image means either no images or no cover, and the launcher icon stands in.
        if (TextUtils.isEmpty(image)) {
            shareUtils.setResImage(R.mipmap.ic_launcher)
                    .shareWithPanelAndImgRes("/sb/share/moment", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            shareUtils.setImageUrl(FileUrlUtils.getImageUrlWithDomain(image))
                    .shareWithPanelAndImgUrl("/sb/share/moment", SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }
}
