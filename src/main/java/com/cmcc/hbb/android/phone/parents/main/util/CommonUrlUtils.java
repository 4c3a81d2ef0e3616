/*
 * Builds H5 page URLs for the parent app from fixed or environment-specific base addresses plus
 * the signed-in user's identity, read from global static state. The methods append user ids and an
 * access token or token as query parameters, so they must run after login has filled
 * GlobalConstants. URLs built through getH5Params also need ParentConstant.currentActiveParent.
 * getLiveClassRoomUrl and getMemberBusinessUrl share that same parameter string.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.net.Uri;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.android.common.utils.EncryptUtils;

/**
 * 获取通用URL地址
 */
public class CommonUrlUtils {
    public static final String TIMELINETYPE = "timeline";

    /**
     * The id is appended as given, with no encoding.
     */
    public static String getFeaturesUrl(String id){
        return "http://h5.app.example/#/feature_articles/" + id;
    }
    public static String getNewestUrl(){
        return "https://h5.app.example/#/topics/?user_id=" + GlobalConstants.userId
                + "&access_token=" + GlobalConstants.access_token;
    }

    public static String getSchoolIntroductionUrl(String schoolId){
            // None of the values is encoded; schoolId is appended as given after the token and
            // current user id.
            return EnvUrlConstants.SCHOOL_INTRODUCTION_URL +"?access_token=" + GlobalConstants.access_token+"&current_user_id="+GlobalConstants.current_user_id+"&school_id="+schoolId;

    }

    public static String getHealthChildrenUrl(){

        // The same time and nonce values are passed to EncryptUtils and also appended as timestamp
        // and nonce, so the query carries exactly the inputs the signature was computed from.
        long time= System.currentTimeMillis();
        return UrlConstants.getHealthChildrenEndpoint()+"&signature="+ EncryptUtils.getEncrypyResult(GlobalConstants.token, time + "", "10", GlobalConstants.userId)+"&timestamp="+time+ "&nonce=10"+"&userid=" + GlobalConstants.userId;
    }
    public static String getLiveClassRoomUrl(){
        // Combines the live endpoint with the shared parameter string from getH5Params.
        String hnVideoClassRoomUrls = UrlConstants.appendParamWithUrl(EnvUrlConstants.HE_LIVE_ENDPOINT, getH5Params());
        return hnVideoClassRoomUrls;
    }
    public static String getMemberBusinessUrl(){
        String h5Params = getH5Params();
        String packagePayment = UrlConstants.appendParamWithUrl(EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT, h5Params);
        return packagePayment;
    }
    /**
     * Requires ParentConstant.currentActiveParent to be set. The user name and the portrait are
     * URI-encoded, because their characters would otherwise split the query. The other values are
     * appended as they are.
     */
    public static String getH5Params(){
        String p = "userid=" + ParentConstant.currentActiveParent.getParent_id() +
                "&telephone=" + ParentConstant.currentActiveParent.getPhone() +
                "&username=" + Uri.encode(ParentConstant.currentActiveParent.getParent_display_name()) +
                "&sex=" + ParentConstant.currentActiveParent.getGender() +
                "&portrait=" + Uri.encode(FileUrlUtils.getImageUrlWithDomain(ParentConstant.currentActiveParent.getAvatar())) +
                "&token=" + GlobalConstants.access_token +
                "&identity_type=parent";
        return p;
    }
}
