package com.cmcc.hbb.android.phone.envconfigs.constant;

/**
 * Endpoint URLs. EnvConfigManager fills them from the hbb_configs.xml asset or the stored config;
 * the last three are not in the asset and keep the defaults given here.
 */
public class EnvUrlConstants {

    public static String API_ENDPOINT = "";
    public static String QINIU_API_ENDPOINT = "";
    public static String QINIU_FILEURL_ENDPOINT = "";
    public static String MOMENTS_SEARCH_ENDPOINT = "";
    public static String ZIMG_DOWNLOAD_ENDPOINT = "";
    public static String ZIMG_UPLOAD_ENDPOINT = "";
    public static String PARENT_CMS_ENDPOINT = "";
    public static String TEACHER_CMS_ENDPOINT = "";
    public static String SCHOOL_STATICS_ENDPOINT = "";
    public static String ATTACHMENT_DOWNLOAD_ENDPOINT = "";
    public static String ATTACHMENT_UPLOAD_ENDPOINT = "";
    public static String SCHOOL_INTRODUCTION_URL = "";
    public static String SHARE_ENDPOINT = "";
    public static String FUNCTION_INTRODUCTION_ENDPOINT = "";
    public static String BEHAVIOR_SCORE_ENDPOINT = "";
    public static String PACKAGE_PAYMENT_ENDPOINT = "";
    public static String PARENT_ACTIVITY_ENDPOINT = "";
    public static String BRAND_EQUIPMENT_URL = "";
    public static String PARENT_ATTENTION_ENDPOINT = "";
    public static String FILE_UPLOAD_ENDPOINT = "";
    public static String FILE_DOWNLAOD_ENDPOINT = "";
    public static String PARENT_CZDA_ENDPOINT = "";
    public static String TEACHER_CZDA_ENDPOINT = "";
    public static String JOIN_CLASS_ENDPOINT = "";
    public static String HE_LIVE_ENDPOINT = "";
    public static String ATTENDANCE_CLOCK_IN_ENDPOINT = "";
    public static String DAY_OF_REGULAR_ENDPOINT = "";
    public static String FEEDBACK_ENDPOINT = "";
    public static String TEACHING_WEEKLY_ENDPOINT = "";
    public static String HEALTH_REPORTS_ENDPOINT = "";
    public static String ALLERGY_RECORDS_ENDPOINT = "";
    public static String PARENTING_TOPIC_ENDPOINT = "";
    public static String PARENTING_RECOMMEND_ENDPOINT = "";

    /** Base URL of RestAdapterBuilder's mock adapters. */
    public static String MOCK_END_POINT = "http://127.0.0.1:18080/mock/";
    /** Base URL of the update check through fir.im. */
    public static String FIR_ENDPOINT = "http://127.0.0.1:18080/fir/";
    /** Base URL of DesSecretClient's key service. */
    public static String TEST_SECRET_KEY_END_POINT = "http://127.0.0.1:18080/secret/";
}
