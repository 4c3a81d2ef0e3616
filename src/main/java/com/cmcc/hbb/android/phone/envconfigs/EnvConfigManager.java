/*
 * Loads the app's endpoint URLs, on/off switches, third-party keys and analytics settings into the
 * static fields of EnvUrlConstants and EnvCommonConstants when the app starts. initConfig picks
 * the source. After an install or a version change it parses the bundled hbb_configs.xml asset;
 * otherwise it rebuilds a ConfigDataEntity from the private hbb_configs SharedPreferences file.
 * setConfigs then copies the entity into the static fields, and saveConfigs writes it back under
 * flat string keys that getConfigFromPreference reads on later starts. saveConfigFromNet runs the
 * same apply-and-store pair for an entity the caller builds. The installed version code is kept in
 * the same file and decides which path initConfig takes.
 */
package com.cmcc.hbb.android.phone.envconfigs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Xml;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvCommonConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.EnvConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.FeatureFlagsConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.GrowingIOConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.SwitchConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.ThirdpartySecretsConfigEntity;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Every member is static and the class keeps no fields of its own besides one key name. Its shared
 * state is the static constant fields it assigns and the one preferences file it reads and writes.
 */
public class EnvConfigManager {

    /**
     * Key of the int entry holding the version code recorded by the last start that applied the
     * asset. It sits in the same file as the string config keys, so getAll in
     * getConfigFromPreference returns it as well.
     */
    private static final String SPKEY_VERSION_CODE_INT = "spkey_version_code_int";

    /**
     * Must run before other code reads the constants, since until then those fields hold their
     * declared values. Example: saved code 41 and installed code 42 take the first branch, which
     * reparses the asset, overwrites the matching stored keys and stores 42. A later start with 42
     * installed then takes the second branch and reads the stored values.
     */
    public static void initConfig(Context context) {
        if(isNewUpdateVersion(context)){
            ConfigDataEntity dataEntity = getXmlConfig(context);
            setConfigs(dataEntity);
            saveConfigs(context,dataEntity);
            // Stored last and with commit, so the new code is on disk before initConfig returns.
            // If parsing, applying or saving throws first, no new code is recorded and the next
            // start takes this branch again.
            saveVersionCode(context,getVersionCode(context));
        }else {
            // Same version as the last start: the stored values win, and these may include values
            // written by saveConfigFromNet after the asset was applied.
            ConfigDataEntity dataEntity = getConfigFromPreference(context);
            if(dataEntity==null){
                dataEntity = getXmlConfig(context);
                setConfigs(dataEntity);
                saveConfigs(context,dataEntity);
            }else {
                // The rebuilt entity carries non-null sections. Stored endpoint keys that are
                // absent leave the matching constants unchanged, while an absent switch key turns
                // that switch off, because null never equals "1".
                setConfigs(dataEntity);
            }
        }
    }

    /**
     * Every read and write in this class goes through this one private file, which holds both the
     * flat config string keys and the int version code.
     */
    private static SharedPreferences getPreferences(Context context){
        return context.getSharedPreferences("hbb_configs", Context.MODE_PRIVATE);
    }

    /**
     * dataEntity must be non-null, since its getters are called at once. Endpoint and key fields
     * change only when the new value is non-empty, so a missing value keeps whatever the field
     * already holds: its declared value or one applied earlier. Switches and the two analytics
     * fields follow different rules, described below.
     */
    public static void setConfigs(ConfigDataEntity dataEntity) {
        EnvConfigEntity envConfigs = dataEntity.getEnv_configs();
        SwitchConfigEntity switchConfigs = dataEntity.getSwitch_configs();
        dataEntity.getFeature_flags();
        ThirdpartySecretsConfigEntity thirdpartySecretsConfigEntity = dataEntity.getThirdpartySecretsConfigEntity();
        GrowingIOConfigEntity growingIOConfigEntity = dataEntity.getGrowingIOConfigEntity();

        // A null endpoint section leaves every endpoint field untouched.
        if(envConfigs!=null){
            // TextUtils.isEmpty treats null and "" alike, so an element with no text in the asset,
            // or a key never stored, does not blank the field.
            if(!TextUtils.isEmpty(envConfigs.getApi_endpoint())) EnvUrlConstants.API_ENDPOINT = envConfigs.getApi_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getQiniu_api_endpoint())) EnvUrlConstants.QINIU_API_ENDPOINT = envConfigs.getQiniu_api_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getQiniu_fileurl_endpoint())) EnvUrlConstants.QINIU_FILEURL_ENDPOINT = envConfigs.getQiniu_fileurl_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getMoments_search_endpoint())) EnvUrlConstants.MOMENTS_SEARCH_ENDPOINT = envConfigs.getMoments_search_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getZimg_download_endpoint())) EnvUrlConstants.ZIMG_DOWNLOAD_ENDPOINT = envConfigs.getZimg_download_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getZimg_upload_endpoint())) EnvUrlConstants.ZIMG_UPLOAD_ENDPOINT = envConfigs.getZimg_upload_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getParent_cms_endpoint())) EnvUrlConstants.PARENT_CMS_ENDPOINT = envConfigs.getParent_cms_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getTeacher_cms_endpoint())) EnvUrlConstants.TEACHER_CMS_ENDPOINT = envConfigs.getTeacher_cms_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getSchool_statics_endpoint())) EnvUrlConstants.SCHOOL_STATICS_ENDPOINT = envConfigs.getSchool_statics_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getAttachment_download_endpoint())) EnvUrlConstants.ATTACHMENT_DOWNLOAD_ENDPOINT = envConfigs.getAttachment_download_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getAttachment_upload_endpoint())) EnvUrlConstants.ATTACHMENT_UPLOAD_ENDPOINT = envConfigs.getAttachment_upload_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getSchool_introduction_endpoint())) EnvUrlConstants.SCHOOL_INTRODUCTION_URL = envConfigs.getSchool_introduction_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getHbb_share_url_endpoint())) EnvUrlConstants.SHARE_ENDPOINT = envConfigs.getHbb_share_url_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getFunction_introduction_endpoint())) EnvUrlConstants.FUNCTION_INTRODUCTION_ENDPOINT = envConfigs.getFunction_introduction_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getBehavior_score_endpoint())) EnvUrlConstants.BEHAVIOR_SCORE_ENDPOINT = envConfigs.getBehavior_score_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getPackage_payment_endpoint())) EnvUrlConstants.PACKAGE_PAYMENT_ENDPOINT = envConfigs.getPackage_payment_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getParent_activity_endpoint())) EnvUrlConstants.PARENT_ACTIVITY_ENDPOINT = envConfigs.getParent_activity_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getBrand_equipment_url())) EnvUrlConstants.BRAND_EQUIPMENT_URL = envConfigs.getBrand_equipment_url();
            if(!TextUtils.isEmpty(envConfigs.getParent_attention_endpoint())) EnvUrlConstants.PARENT_ATTENTION_ENDPOINT = envConfigs.getParent_attention_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getFile_upload_endpoint())) EnvUrlConstants.FILE_UPLOAD_ENDPOINT = envConfigs.getFile_upload_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getFile_downlaod_endpoint())) EnvUrlConstants.FILE_DOWNLAOD_ENDPOINT = envConfigs.getFile_downlaod_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getParent_czda_endpoint())) EnvUrlConstants.PARENT_CZDA_ENDPOINT = envConfigs.getParent_czda_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getTeacher_czda_endpoint())) EnvUrlConstants.TEACHER_CZDA_ENDPOINT = envConfigs.getTeacher_czda_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getJoin_class_endpoint())) EnvUrlConstants.JOIN_CLASS_ENDPOINT = envConfigs.getJoin_class_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getHe_live_endpoint())) EnvUrlConstants.HE_LIVE_ENDPOINT = envConfigs.getHe_live_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getAttendance_clock_in_endpoint())) EnvUrlConstants.ATTENDANCE_CLOCK_IN_ENDPOINT = envConfigs.getAttendance_clock_in_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getDay_of_regular_endpoint())) EnvUrlConstants.DAY_OF_REGULAR_ENDPOINT = envConfigs.getDay_of_regular_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getFeedback_endpoint())) EnvUrlConstants.FEEDBACK_ENDPOINT = envConfigs.getFeedback_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getTeaching_weekly_endpoint())) EnvUrlConstants.TEACHING_WEEKLY_ENDPOINT = envConfigs.getTeaching_weekly_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getHealth_reports_endpoint())) EnvUrlConstants.HEALTH_REPORTS_ENDPOINT = envConfigs.getHealth_reports_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getAllergy_records_endpoint())) EnvUrlConstants.ALLERGY_RECORDS_ENDPOINT = envConfigs.getAllergy_records_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getParenting_topic_endpoint())) EnvUrlConstants.PARENTING_TOPIC_ENDPOINT = envConfigs.getParenting_topic_endpoint();
            if(!TextUtils.isEmpty(envConfigs.getParenting_recommend_endpoint())) EnvUrlConstants.PARENTING_RECOMMEND_ENDPOINT = envConfigs.getParenting_recommend_endpoint();

        }

        // Switches arrive as strings and are on only for the exact text "1". For example "0",
        // "true", " 1" and null all give false. Unlike the endpoints, each switch is assigned on
        // every call.
        if(switchConfigs!=null){
            EnvCommonConstants.BUGTAGS_SWITCHER = "1".equals(switchConfigs.getBugtags_switcher());
            EnvCommonConstants.CZDA_SWITCHER="1".equals(switchConfigs.getCzda_switcher());
            EnvCommonConstants.PARENT_ACTIVITY_SWITCHER = "1".equals(switchConfigs.getParent_activity_switcher());
        }else {
            EnvCommonConstants.BUGTAGS_SWITCHER = false;
            EnvCommonConstants.PARENT_ACTIVITY_SWITCHER = false;
            EnvCommonConstants.CZDA_SWITCHER = false;
        }

        // The same keep-when-empty rule as the endpoints applies to these two keys.
        if(thirdpartySecretsConfigEntity!=null){
            if(!TextUtils.isEmpty(thirdpartySecretsConfigEntity.getFir_im_token())) EnvCommonConstants.FIR_IM_TOKEN = thirdpartySecretsConfigEntity.getFir_im_token();
            if(!TextUtils.isEmpty(thirdpartySecretsConfigEntity.getBug_tags_key())) EnvCommonConstants.BUG_TAGS_KEY = thirdpartySecretsConfigEntity.getBug_tags_key();
        }

        // These two fields are assigned without an emptiness check, so a section that is present
        // but lacks a value sets the field to null or "".
        if(growingIOConfigEntity!=null){
            EnvCommonConstants.GROWINGIO_ID = growingIOConfigEntity.getGrowingio_id();
            EnvCommonConstants.GROWINGIO_URLSCHEME = growingIOConfigEntity.getGrowingio_urlscheme();
        }

    }

    /**
     * Writes the entity as flat keys that getConfigFromPreference maps back to the same sections,
     * so each key string here must match the one tested there. Apart from the two analytics keys,
     * keys are only added or replaced, never removed. An empty value therefore keeps the
     * previously stored one, and keys from an earlier save stay in the file. dataEntity must be
     * non-null.
     */
    public static void saveConfigs(Context context, ConfigDataEntity dataEntity) {
        EnvConfigEntity envConfigs = dataEntity.getEnv_configs();
        SwitchConfigEntity switchConfigs = dataEntity.getSwitch_configs();
        dataEntity.getFeature_flags();
        ThirdpartySecretsConfigEntity thirdpartySecretsConfigEntity = dataEntity.getThirdpartySecretsConfigEntity();
        GrowingIOConfigEntity growingIOConfigEntity = dataEntity.getGrowingIOConfigEntity();

        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Tests the same section that envConfigs holds. When it is null, no endpoint key is
        // written.
        if(dataEntity.getEnv_configs()!=null){
            if(!TextUtils.isEmpty(envConfigs.getApi_endpoint())) editor.putString("api_endpoint",envConfigs.getApi_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getQiniu_api_endpoint())) editor.putString("qiniu_api_endpoint",envConfigs.getQiniu_api_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getQiniu_fileurl_endpoint())) editor.putString("qiniu_fileurl_endpoint",envConfigs.getQiniu_fileurl_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getMoments_search_endpoint())) editor.putString("moments_search_endpoint",envConfigs.getMoments_search_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getZimg_download_endpoint())) editor.putString("zimg_download_endpoint",envConfigs.getZimg_download_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getZimg_upload_endpoint())) editor.putString("zimg_upload_endpoint",envConfigs.getZimg_upload_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getParent_cms_endpoint())) editor.putString("parent_cms_endpoint",envConfigs.getParent_cms_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getTeacher_cms_endpoint())) editor.putString("teacher_cms_endpoint",envConfigs.getTeacher_cms_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getSchool_statics_endpoint())) editor.putString("school_statics_endpoint",envConfigs.getSchool_statics_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getAttachment_download_endpoint())) editor.putString("attachment_download_endpoint",envConfigs.getAttachment_download_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getAttachment_upload_endpoint())) editor.putString("attachment_upload_endpoint",envConfigs.getAttachment_upload_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getSchool_introduction_endpoint())) editor.putString("school_introduction_endpoint",envConfigs.getSchool_introduction_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getHbb_share_url_endpoint())) editor.putString("hbb_share_url_endpoint",envConfigs.getHbb_share_url_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getFunction_introduction_endpoint())) editor.putString("function_introduction_endpoint",envConfigs.getFunction_introduction_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getBehavior_score_endpoint())) editor.putString("behavior_score_endpoint",envConfigs.getBehavior_score_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getPackage_payment_endpoint())) editor.putString("package_payment_endpoint",envConfigs.getPackage_payment_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getParent_activity_endpoint())) editor.putString("parent_activity_endpoint",envConfigs.getParent_activity_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getBrand_equipment_url())) editor.putString("brand_equipment_url",envConfigs.getBrand_equipment_url());
            if(!TextUtils.isEmpty(envConfigs.getParent_attention_endpoint())) editor.putString("parent_attention_endpoint",envConfigs.getParent_attention_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getFile_upload_endpoint())) editor.putString("file_upload_endpoint",envConfigs.getFile_upload_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getFile_downlaod_endpoint())) editor.putString("file_downlaod_endpoint",envConfigs.getFile_downlaod_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getParent_czda_endpoint())) editor.putString("parent_czda_endpoint",envConfigs.getParent_czda_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getTeacher_czda_endpoint())) editor.putString("teacher_czda_endpoint",envConfigs.getTeacher_czda_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getJoin_class_endpoint())) editor.putString("join_class_endpoint",envConfigs.getJoin_class_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getHe_live_endpoint())) editor.putString("he_live_endpoint",envConfigs.getHe_live_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getAttendance_clock_in_endpoint())) editor.putString("attendance_clock_in_endpoint",envConfigs.getAttendance_clock_in_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getDay_of_regular_endpoint())) editor.putString("day_of_regular_endpoint",envConfigs.getDay_of_regular_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getFeedback_endpoint())) editor.putString("feedback_endpoint",envConfigs.getFeedback_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getTeaching_weekly_endpoint())) editor.putString("teaching_weekly_endpoint",envConfigs.getTeaching_weekly_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getHealth_reports_endpoint())) editor.putString("health_reports_endpoint",envConfigs.getHealth_reports_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getAllergy_records_endpoint())) editor.putString("allergy_records_endpoint",envConfigs.getAllergy_records_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getParenting_topic_endpoint())) editor.putString("parenting_topic_endpoint",envConfigs.getParenting_topic_endpoint());
            if(!TextUtils.isEmpty(envConfigs.getParenting_recommend_endpoint())) editor.putString("parenting_recommend_endpoint",envConfigs.getParenting_recommend_endpoint());

        }

        if(thirdpartySecretsConfigEntity!=null){
            // These keys are upper case, unlike the lower-case endpoint keys, and
            // getConfigFromPreference matches them with the same case.
            if(!TextUtils.isEmpty(thirdpartySecretsConfigEntity.getBug_tags_key())) editor.putString("BUG_TAGS_KEY", thirdpartySecretsConfigEntity.getBug_tags_key());
            if(!TextUtils.isEmpty(thirdpartySecretsConfigEntity.getFir_im_token())) editor.putString("FIR_IM_TOKEN",thirdpartySecretsConfigEntity.getFir_im_token());
        }

        // The raw string is stored, not the boolean, so setConfigs repeats the "1" test after the
        // value is read back. An empty value leaves the older stored switch in place.
        if(switchConfigs!=null) {
            if (!TextUtils.isEmpty(switchConfigs.getBugtags_switcher()))
                editor.putString("bugtags_switcher", switchConfigs.getBugtags_switcher());
            if (!TextUtils.isEmpty(switchConfigs.getCzda_switcher())) editor.putString("czda_switcher", switchConfigs.getCzda_switcher());
            if (!TextUtils.isEmpty(switchConfigs.getParent_activity_switcher())) editor.putString("parent_activity_switcher", switchConfigs.getParent_activity_switcher());
        }

        // Written without a check. SharedPreferences.Editor treats putString with a null value as
        // removing that key, so a null id or scheme deletes the stored one.
        if (growingIOConfigEntity != null) {
            editor.putString("GROWINGIO_ID", growingIOConfigEntity.getGrowingio_id());
            editor.putString("GROWINGIO_URLSCHEME", growingIOConfigEntity.getGrowingio_urlscheme());
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getAll right after this already sees the new keys. saveVersionCode uses commit
        // instead.
        editor.apply();
    }

    /**
     * Reverse of saveConfigs. Returns null only when the file has no entries at all. Otherwise it
     * creates every section, so callers get non-null sections even when none of their keys exist,
     * and the feature-flag section is always empty.
     */
    private static ConfigDataEntity getConfigFromPreference(Context context) {
        // The int version-code entry is in this map too, but it matches no branch below, so it is
        // never passed to a String setter.
        HashMap<String,String> map = (HashMap<String, String>) getPreferences(context).getAll();
        ConfigDataEntity configDataEntity = null;
        // Example: before any write the map is empty and the result is null. Once saveVersionCode
        // alone has run, the map has one entry, and an entity whose sections have all-null fields
        // is returned.
        if(map==null||map.size()==0) return configDataEntity;
        configDataEntity = new ConfigDataEntity();
        EnvConfigEntity envConfigEntity = new EnvConfigEntity();
        SwitchConfigEntity switchConfigEntity = new SwitchConfigEntity();
        FeatureFlagsConfigEntity featureFlagsConfigEntity = new FeatureFlagsConfigEntity();
        ThirdpartySecretsConfigEntity thirdpartySecretsConfigEntity = new ThirdpartySecretsConfigEntity();
        GrowingIOConfigEntity growingIOConfigEntity = new GrowingIOConfigEntity();
        // Map order does not matter, because each key sets a different field. Keys that match no
        // branch are ignored.
        for(String key:map.keySet()){
            if("api_endpoint".equals(key)){
                envConfigEntity.setApi_endpoint(map.get(key));
            }else if("qiniu_api_endpoint".equals(key)){
                envConfigEntity.setQiniu_api_endpoint(map.get(key));
            }else if("qiniu_fileurl_endpoint".equals(key)){
                envConfigEntity.setQiniu_fileurl_endpoint(map.get(key));
            }else if("moments_search_endpoint".equals(key)){
                envConfigEntity.setMoments_search_endpoint(map.get(key));
            }else if("zimg_download_endpoint".equals(key)){
                envConfigEntity.setZimg_download_endpoint(map.get(key));
            }else if("zimg_upload_endpoint".equals(key)){
                envConfigEntity.setZimg_upload_endpoint(map.get(key));
            }else if("parent_cms_endpoint".equals(key)){
                envConfigEntity.setParent_cms_endpoint(map.get(key));
            }else if("teacher_cms_endpoint".equals(key)){
                envConfigEntity.setTeacher_cms_endpoint(map.get(key));
            }else if("bugtags_switcher".equals(key)){
                switchConfigEntity.setBugtags_switcher(map.get(key));
            }else if("czda_switcher".equals(key)){
                switchConfigEntity.setCzda_switcher(map.get(key));
            }else if("parent_activity_switcher".equals(key)){
                switchConfigEntity.setParent_activity_switcher(map.get(key));
            }else if("FIR_IM_TOKEN".equals(key)){
                thirdpartySecretsConfigEntity.setFir_im_token(map.get(key));
            }else if("BUG_TAGS_KEY".equals(key)){
                thirdpartySecretsConfigEntity.setBug_tags_key(map.get(key));
            }else if("school_statics_endpoint".equals(key)){
                envConfigEntity.setSchool_statics_endpoint(map.get(key));
            }else if("attachment_download_endpoint".equals(key)){
                envConfigEntity.setAttachment_download_endpoint(map.get(key));
            }else if("attachment_upload_endpoint".equals(key)){
                envConfigEntity.setAttachment_upload_endpoint(map.get(key));
            }else if("school_introduction_endpoint".equals(key)){
                envConfigEntity.setSchool_introduction_endpoint(map.get(key));
            }else if("GROWINGIO_ID".equals(key)){
                growingIOConfigEntity.setGrowingio_id(map.get(key));
            }else if("GROWINGIO_URLSCHEME".equals(key)){
                growingIOConfigEntity.setGrowingio_urlscheme(map.get(key));
            }else if("hbb_share_url_endpoint".equals(key)){
                envConfigEntity.setHbb_share_url_endpoint(map.get(key));
            }else if("function_introduction_endpoint".equals(key)){
                envConfigEntity.setFunction_introduction_endpoint(map.get(key));
            }else if("behavior_score_endpoint".equals(key)){
                envConfigEntity.setBehavior_score_endpoint(map.get(key));
            }else if("package_payment_endpoint".equals(key)){
                envConfigEntity.setPackage_payment_endpoint(map.get(key));
            }else if("parent_activity_endpoint".equals(key)){
                envConfigEntity.setParent_activity_endpoint(map.get(key));
            }else if("brand_equipment_url".equals(key)){
                envConfigEntity.setBrand_equipment_url(map.get(key));
            }else if("parent_attention_endpoint".equals(key)){
                envConfigEntity.setParent_attention_endpoint(map.get(key));
            }else if("file_upload_endpoint".equals(key)){
                envConfigEntity.setFile_upload_endpoint(map.get(key));
            }else if("file_downlaod_endpoint".equals(key)){
                envConfigEntity.setFile_downlaod_endpoint(map.get(key));
            }else if("parent_czda_endpoint".equals(key)){
                envConfigEntity.setParent_czda_endpoint(map.get(key));
            }else if("teacher_czda_endpoint".equals(key)){
                envConfigEntity.setTeacher_czda_endpoint(map.get(key));
            }else if("join_class_endpoint".equals(key)){
                envConfigEntity.setJoin_class_endpoint(map.get(key));
            }else if("he_live_endpoint".equals(key)){
                envConfigEntity.setHe_live_endpoint(map.get(key));
            }else if("attendance_clock_in_endpoint".equals(key)){
                envConfigEntity.setAttendance_clock_in_endpoint(map.get(key));
            }else if("day_of_regular_endpoint".equals(key)){
                envConfigEntity.setDay_of_regular_endpoint(map.get(key));
            }else if("feedback_endpoint".equals(key)){
                envConfigEntity.setFeedback_endpoint(map.get(key));
            }else if("teaching_weekly_endpoint".equals(key)){
                envConfigEntity.setTeaching_weekly_endpoint(map.get(key));
            }else if("health_reports_endpoint".equals(key)){
                envConfigEntity.setHealth_reports_endpoint(map.get(key));
            }else if("allergy_records_endpoint".equals(key)){
                envConfigEntity.setAllergy_records_endpoint(map.get(key));
            }else if("parenting_topic_endpoint".equals(key)){
                envConfigEntity.setParenting_topic_endpoint(map.get(key));
            }else if("parenting_recommend_endpoint".equals(key)){
                envConfigEntity.setParenting_recommend_endpoint(map.get(key));
            }
        }

        // The feature-flag entity is attached empty; no stored key fills it.
        configDataEntity.setEnv_configs(envConfigEntity);
        configDataEntity.setFeature_flags(featureFlagsConfigEntity);
        configDataEntity.setSwitch_configs(switchConfigEntity);
        configDataEntity.setThirdpartySecretsConfigEntity(thirdpartySecretsConfigEntity);
        configDataEntity.setGrowingIOConfigEntity(growingIOConfigEntity);

        return configDataEntity;
    }

    /**
     * Parses the bundled hbb_configs.xml asset with a pull parser. The root hbb_configs tag
     * creates the result, and each known section tag then fills one section from its children's
     * text. Returns null when the asset cannot be opened or has no root tag. If an exception
     * occurs after some sections were set, it returns a partly filled entity, because every
     * exception is caught and only printed.
     */
    public static ConfigDataEntity getXmlConfig(Context context) {
        AssetManager assetManager = context.getAssets();
        ConfigDataEntity resultConfig = null;
        XmlPullParser xmlPullParser = Xml.newPullParser();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("hbb_configs.xml");
            xmlPullParser.setInput(inputStream, "UTF-8");
            // The outer loop reacts only to START_TAG events. Each section branch consumes events
            // up to its own closing tag, so the outer loop resumes right after that section.
            for (int eventType = xmlPullParser.getEventType(); eventType !=
                    XmlPullParser.END_DOCUMENT; eventType = xmlPullParser.next()) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (xmlPullParser.getName().
                                equals("hbb_configs")) {
                            // Created only by the root tag; every section branch below writes into
                            // this object.
                            resultConfig = new ConfigDataEntity();
                        }
                        else if (xmlPullParser.getName().
                                equals("env_configs")) {
                            EnvConfigEntity envConfigEntity = new EnvConfigEntity();
                            // Inner walk, traced for <api_endpoint>X</api_endpoint>. The START_TAG
                            // event supplies the child's name. The next event is the TEXT "X",
                            // read by getText. The loop's own next then lands on the child's
                            // END_TAG. Text and whitespace events have a null name, which never
                            // equals the section name, so the walk continues.
                            int index = xmlPullParser.next();
                            String tagName = xmlPullParser.getName();
                            // Stops at the first event named env_configs, which is the section's
                            // END_TAG. The END_DOCUMENT test ends the walk if that closing tag
                            // never comes.
                            while (index != XmlPullParser.END_DOCUMENT && !"env_configs".equals(tagName)) {
                                if (index == XmlPullParser.START_TAG) {
                                    // tagName still holds the child's name from before this call.
                                    // For an element with no text, this next returns its END_TAG,
                                    // whose getText is null in the parser's default mode.
                                    // setConfigs then skips that null.
                                    index = xmlPullParser.next();
                                    // Child names are compared exactly and case-sensitively. An
                                    // unknown child is stepped over without error.
                                    if(tagName.equals("api_endpoint")){
                                        envConfigEntity.setApi_endpoint(xmlPullParser.getText());
                                    }else if("qiniu_api_endpoint".equals(tagName)){
                                        envConfigEntity.setQiniu_api_endpoint(xmlPullParser.getText());
                                    }else if("qiniu_fileurl_endpoint".equals(tagName)){
                                        envConfigEntity.setQiniu_fileurl_endpoint(xmlPullParser.getText());
                                    }else if(tagName.equals("moments_search_endpoint")){
                                        envConfigEntity.setMoments_search_endpoint(xmlPullParser.getText());
                                    }else if("zimg_download_endpoint".equals(tagName)){
                                        envConfigEntity.setZimg_download_endpoint(xmlPullParser.getText());
                                    }else if("zimg_upload_endpoint".equals(tagName)){
                                        envConfigEntity.setZimg_upload_endpoint(xmlPullParser.getText());
                                    }else if("parent_cms_endpoint".equals(tagName)){
                                        envConfigEntity.setParent_cms_endpoint(xmlPullParser.getText());
                                    }else if("teacher_cms_endpoint".equals(tagName)){
                                        envConfigEntity.setTeacher_cms_endpoint(xmlPullParser.getText());
                                    }else if("school_statics_endpoint".equals(tagName)){
                                        envConfigEntity.setSchool_statics_endpoint(xmlPullParser.getText());
                                    }else if("school_introduction_endpoint".equals(tagName)){
                                        envConfigEntity.setSchool_introduction_endpoint(xmlPullParser.getText());
                                    }else if("hbb_share_url_endpoint".equals(tagName)){
                                        envConfigEntity.setHbb_share_url_endpoint(xmlPullParser.getText());
                                        xmlPullParser.getText();
                                    }else if("function_introduction_endpoint"
                                            .equals(tagName)){
                                        envConfigEntity.
                                                setFunction_introduction_endpoint(xmlPullParser
                                                        .getText());
                                    }else if("behavior_score_endpoint".equals(tagName)){
                                        envConfigEntity.setBehavior_score_endpoint(xmlPullParser.getText());
                                    }else if("package_payment_endpoint".equals(tagName)){
                                        envConfigEntity.setPackage_payment_endpoint(xmlPullParser.getText());
                                    }else if("parent_activity_endpoint".equals(tagName)){
                                        envConfigEntity.setParent_activity_endpoint(xmlPullParser.getText());
                                    }else if("brand_equipment_url".equals(tagName)){
                                        envConfigEntity.setBrand_equipment_url(xmlPullParser.getText());
                                    }else if("parent_attention_endpoint".equals(tagName)){
                                        envConfigEntity.setParent_attention_endpoint(xmlPullParser.getText());
                                    }else if("file_upload_endpoint".equals(tagName)){
                                        envConfigEntity.setFile_upload_endpoint(xmlPullParser.getText());
                                    }else if("file_downlaod_endpoint".equals(tagName)){
                                        envConfigEntity.setFile_downlaod_endpoint(xmlPullParser.getText());
                                    }else if("parent_czda_endpoint".equals(tagName)){
                                        envConfigEntity.setParent_czda_endpoint(xmlPullParser.getText());
                                    }else if("teacher_czda_endpoint".equals(tagName)){
                                        envConfigEntity.setTeacher_czda_endpoint(xmlPullParser.getText());
                                    }else if("join_class_endpoint".equals(tagName)){
                                        envConfigEntity.setJoin_class_endpoint(xmlPullParser.getText());
                                    }else if("he_live_endpoint".equals(tagName)){
                                        envConfigEntity.setHe_live_endpoint(xmlPullParser.getText());
                                    }else if("attendance_clock_in_endpoint".equals(tagName)){
                                        envConfigEntity.setAttendance_clock_in_endpoint(xmlPullParser.getText());
                                    }else if("day_of_regular_endpoint".equals(tagName)){
                                        envConfigEntity.setDay_of_regular_endpoint(xmlPullParser.getText());
                                    }else if("feedback_endpoint".equals(tagName)){
                                        envConfigEntity.setFeedback_endpoint(xmlPullParser.getText());
                                    }else if("teaching_weekly_endpoint".equals(tagName)){
                                        envConfigEntity.setTeaching_weekly_endpoint(xmlPullParser.getText());
                                    }else if("health_reports_endpoint".equals(tagName)){
                                        envConfigEntity.setHealth_reports_endpoint(xmlPullParser.getText());
                                    }else if("allergy_records_endpoint".equals(tagName)){
                                        envConfigEntity.setAllergy_records_endpoint(xmlPullParser.getText());
                                    }else if("parenting_topic_endpoint".equals(tagName)){
                                        envConfigEntity.setParenting_topic_endpoint(xmlPullParser.getText());
                                    }else if("parenting_recommend_endpoint".equals(tagName)){
                                        envConfigEntity.setParenting_recommend_endpoint(xmlPullParser.getText());
                                    }
                                }
                                // Moves past the event just read. In the trace above this lands on
                                // the child's END_TAG, whose name does not stop the loop.
                                index = xmlPullParser.next();
                                tagName = xmlPullParser.getName();
                            }
                            // resultConfig exists only if the root tag came first. Otherwise this
                            // call throws, and the catch below ends the whole parse with a null
                            // result.
                            resultConfig.setEnv_configs(envConfigEntity);
                        }
                        else if (xmlPullParser.getName().
                                equals("thirdparty_secrets")) {
                            ThirdpartySecretsConfigEntity secretsConfigEntity = new ThirdpartySecretsConfigEntity();
                            // Same walk as env_configs, recognising only the two upper-case key
                            // tags.
                            int index = xmlPullParser.next();
                            String tagName = xmlPullParser.getName();
                            while (index != XmlPullParser.END_DOCUMENT && !"thirdparty_secrets".equals(tagName)) {
                                if (index == XmlPullParser.START_TAG) {
                                    index = xmlPullParser.next();
                                    if(tagName.equals("FIR_IM_TOKEN")){
                                        secretsConfigEntity.setFir_im_token(xmlPullParser.getText());
                                    }else if("BUG_TAGS_KEY".equals(tagName)){
                                        secretsConfigEntity.setBug_tags_key(xmlPullParser.getText());
                                    }
                                }
                                index = xmlPullParser.next();
                                tagName = xmlPullParser.getName();
                            }
                            resultConfig.setThirdpartySecretsConfigEntity(secretsConfigEntity);
                        } else if (xmlPullParser.getName().
                                equals("switch_configs")) {
                            SwitchConfigEntity switchConfigEntity = new SwitchConfigEntity();
                            // Switch values are kept as raw text. setConfigs later turns them into
                            // booleans by comparing with "1".
                            int index = xmlPullParser.next();
                            String tagName = xmlPullParser.getName();
                            while (index != XmlPullParser.END_DOCUMENT && !"switch_configs".equals(tagName)) {
                                if (index == XmlPullParser.START_TAG) {
                                    index = xmlPullParser.next();
                                    if(tagName.equals("bugtags_switcher")){
                                        switchConfigEntity.setBugtags_switcher(xmlPullParser.getText());
                                    }else if(tagName.equals("parent_activity_switcher")){
                                        switchConfigEntity.setParent_activity_switcher(xmlPullParser.getText());
                                    }else if(tagName.equals("czda_switcher")){
                                        switchConfigEntity.setCzda_switcher(xmlPullParser.getText());
                                    }
                                }
                                index = xmlPullParser.next();
                                tagName = xmlPullParser.getName();
                            }
                            resultConfig.setSwitch_configs(switchConfigEntity);
                        } else if (xmlPullParser.getName().
                                equals("feature_flags")) {
                            FeatureFlagsConfigEntity featureFlagsConfigEntity = new FeatureFlagsConfigEntity();
                            // Children of feature_flags are stepped over without being read, so
                            // the attached entity is always empty.
                            int index = xmlPullParser.next();
                            String tagName = xmlPullParser.getName();
                            while (index != XmlPullParser.END_DOCUMENT && !"feature_flags".equals(tagName)) {
                                if (index == XmlPullParser.START_TAG) {
                                    index = xmlPullParser.next();
                                }
                                index = xmlPullParser.next();
                                tagName = xmlPullParser.getName();
                            }
                            resultConfig.setFeature_flags(featureFlagsConfigEntity);
                        } else if (xmlPullParser.getName().
                                equals("growingio_config")) {
                            GrowingIOConfigEntity entity = new GrowingIOConfigEntity();
                            // Same walk again. The two values read here are later copied by
                            // setConfigs without an emptiness check.
                            int index = xmlPullParser.next();
                            String tagName = xmlPullParser.getName();
                            while (index != XmlPullParser.END_DOCUMENT && !"growingio_config".equals(tagName)) {
                                if (index == XmlPullParser.START_TAG) {
                                    index = xmlPullParser.next();
                                    if(tagName.equals("GROWINGIO_ID")){
                                        entity.setGrowingio_id(xmlPullParser.getText());
                                    }else if("GROWINGIO_URLSCHEME".equals(tagName)){
                                        entity.setGrowingio_urlscheme(xmlPullParser.getText());
                                    }
                                }
                                index = xmlPullParser.next();
                                tagName = xmlPullParser.getName();
                            }
                            resultConfig.setGrowingIOConfigEntity(entity);
                        }
                        // Tags other than the root and the five section names fall through here
                        // and are ignored. This includes children placed outside any section.
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return resultConfig;
    }

    /**
     * True when no code was saved (getInt's default 0) or when the saved code differs from the
     * installed one in either direction. Examples: saved 0 gives true; saved 42 with 42 installed
     * gives false; saved 42 with 41 installed gives true.
     */
    private static boolean isNewUpdateVersion(Context context) {
        int oldVerionCode = getSavedVersionCode(context);
        int newVersionCode = getVersionCode(context);
        return oldVerionCode == 0 || oldVerionCode != newVersionCode ;
    }

    /**
     * commit writes synchronously and returns only after the value is stored, unlike the apply in
     * saveConfigs.
     */
    public static void saveVersionCode(Context context,int newVersionCode) {
            getPreferences(context).edit().putInt(SPKEY_VERSION_CODE_INT, newVersionCode).commit();
    }

    /**
     * 0 means no code was saved, and isNewUpdateVersion reads it as a first start. A stored code
     * of 0 is indistinguishable from no saved code.
     */
    public static int getSavedVersionCode(Context context) {
            return getPreferences(context).getInt(SPKEY_VERSION_CODE_INT, 0);
    }

    /**
     * Applies and stores an entity the caller built, under the same rules as the asset path, but
     * leaves the version code alone. Later starts with the same version therefore use these stored
     * values. A version change replaces the matching keys with the asset's values. dataEntity must
     * be non-null.
     */
    public static void saveConfigFromNet(Context context,ConfigDataEntity dataEntity){
        setConfigs(dataEntity);
        saveConfigs(context,dataEntity);
    }

    /**
     * Removes only the stored czda_switcher key. The static CZDA_SWITCHER field keeps its current
     * value until setConfigs runs again. On a later start that reads from preferences, the missing
     * key yields false.
     */
    public static void resetConfig(Context context) {
        getPreferences(context).edit().remove("czda_switcher").commit();
    }
    /**
     * Reads versionCode for this app's own package. On NameNotFoundException it prints the trace
     * and returns 0, the same value getSavedVersionCode uses as its default.
     */
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Same package lookup, but for the display version name. Returns "" when the lookup fails, and
     * otherwise whatever versionName holds.
     */
    public static String getVersionName(Context ctx){
        String versionName = "";
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
