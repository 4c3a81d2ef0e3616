/*
 * Carries the endpoint group as 33 plain strings, one per key, with nothing checked, joined or
 * defaulted here. None of the fields has @SerializedName, so when Gson fills ConfigDataEntity it
 * matches each key to the field of exactly the same name. A key missing from the input leaves its
 * field null, and an input key with no matching field is ignored. Getters return the stored value
 * unchanged, null included, and setters overwrite it, so the last write wins.
 */
package com.cmcc.hbb.android.phone.envconfigs.entity;

/**
 * The "env_configs" group: endpoint URLs, one per key of hbb_configs.xml.
 */
public class EnvConfigEntity {

    /**
     * Each field name is the key it is read under, underscores and spelling included; renaming a
     * field without changing the source key leaves that value null.
     */
    private String allergy_records_endpoint;
    /**
     * Kept exactly as the source gives it: no scheme, trailing slash or path is added or removed
     * here.
     */
    private String api_endpoint;
    private String attachment_download_endpoint;
    private String attachment_upload_endpoint;
    private String attendance_clock_in_endpoint;
    private String behavior_score_endpoint;
    /**
     * This key ends in _url rather than _endpoint and is read under exactly that name.
     */
    private String brand_equipment_url;
    private String day_of_regular_endpoint;
    private String feedback_endpoint;
    /**
     * Read under exactly this spelling; a source that spells the key any other way leaves this
     * field null, while the other fields still fill.
     */
    private String file_downlaod_endpoint;
    private String file_upload_endpoint;
    private String function_introduction_endpoint;
    private String hbb_share_url_endpoint;
    private String he_live_endpoint;
    private String health_reports_endpoint;
    private String join_class_endpoint;
    private String moments_search_endpoint;
    private String package_payment_endpoint;
    private String parent_activity_endpoint;
    private String parent_attention_endpoint;
    private String parent_cms_endpoint;
    private String parent_czda_endpoint;
    private String parenting_recommend_endpoint;
    private String parenting_topic_endpoint;
    /**
     * The two keys with this prefix are independent values; neither is derived from the other.
     */
    private String qiniu_api_endpoint;
    private String qiniu_fileurl_endpoint;
    private String school_introduction_endpoint;
    private String school_statics_endpoint;
    /**
     * Teacher and parent variants of the same name are separate fields with no link between them,
     * so setting one leaves the other untouched.
     */
    private String teacher_cms_endpoint;
    private String teacher_czda_endpoint;
    private String teaching_weekly_endpoint;
    /**
     * The download and upload keys with this prefix are separate, so a config can point them at
     * different hosts.
     */
    private String zimg_download_endpoint;
    private String zimg_upload_endpoint;

    /**
     * Gson reads and writes the fields directly rather than through accessors, so renaming a
     * getter or setter does not change which key fills the field.
     */
    public String getAllergy_records_endpoint() {
        return allergy_records_endpoint;
    }

    /**
     * Stores the argument unchanged, null and empty string included, replacing whatever Gson or an
     * earlier call put there.
     */
    public void setAllergy_records_endpoint(String allergy_records_endpoint) {
        this.allergy_records_endpoint = allergy_records_endpoint;
    }

    /**
     * Returns null when the key was absent; this class has no fallback to another endpoint.
     */
    public String getApi_endpoint() {
        return api_endpoint;
    }

    public void setApi_endpoint(String api_endpoint) {
        this.api_endpoint = api_endpoint;
    }

    public String getAttachment_download_endpoint() {
        return attachment_download_endpoint;
    }

    public void setAttachment_download_endpoint(String attachment_download_endpoint) {
        this.attachment_download_endpoint = attachment_download_endpoint;
    }

    public String getAttachment_upload_endpoint() {
        return attachment_upload_endpoint;
    }

    public void setAttachment_upload_endpoint(String attachment_upload_endpoint) {
        this.attachment_upload_endpoint = attachment_upload_endpoint;
    }

    public String getAttendance_clock_in_endpoint() {
        return attendance_clock_in_endpoint;
    }

    public void setAttendance_clock_in_endpoint(String attendance_clock_in_endpoint) {
        this.attendance_clock_in_endpoint = attendance_clock_in_endpoint;
    }

    public String getBehavior_score_endpoint() {
        return behavior_score_endpoint;
    }

    public void setBehavior_score_endpoint(String behavior_score_endpoint) {
        this.behavior_score_endpoint = behavior_score_endpoint;
    }

    /**
     * Strings are immutable, so returning the stored reference cannot let a caller change the held
     * value.
     */
    public String getBrand_equipment_url() {
        return brand_equipment_url;
    }

    public void setBrand_equipment_url(String brand_equipment_url) {
        this.brand_equipment_url = brand_equipment_url;
    }

    public String getDay_of_regular_endpoint() {
        return day_of_regular_endpoint;
    }

    public void setDay_of_regular_endpoint(String day_of_regular_endpoint) {
        this.day_of_regular_endpoint = day_of_regular_endpoint;
    }

    public String getFeedback_endpoint() {
        return feedback_endpoint;
    }

    public void setFeedback_endpoint(String feedback_endpoint) {
        this.feedback_endpoint = feedback_endpoint;
    }

    /**
     * The accessor name carries the field's spelling, so callers must use this exact name.
     */
    public String getFile_downlaod_endpoint() {
        return file_downlaod_endpoint;
    }

    /**
     * Setting this does not touch file_upload_endpoint; each related key is stored separately.
     */
    public void setFile_downlaod_endpoint(String file_downlaod_endpoint) {
        this.file_downlaod_endpoint = file_downlaod_endpoint;
    }

    public String getFile_upload_endpoint() {
        return file_upload_endpoint;
    }

    public void setFile_upload_endpoint(String file_upload_endpoint) {
        this.file_upload_endpoint = file_upload_endpoint;
    }

    public String getFunction_introduction_endpoint() {
        return function_introduction_endpoint;
    }

    public void setFunction_introduction_endpoint(String function_introduction_endpoint) {
        this.function_introduction_endpoint = function_introduction_endpoint;
    }

    public String getHbb_share_url_endpoint() {
        return hbb_share_url_endpoint;
    }

    public void setHbb_share_url_endpoint(String hbb_share_url_endpoint) {
        this.hbb_share_url_endpoint = hbb_share_url_endpoint;
    }

    /**
     * Like every getter here, it does no work beyond returning the field, so it is cheap to call
     * repeatedly.
     */
    public String getHe_live_endpoint() {
        return he_live_endpoint;
    }

    public void setHe_live_endpoint(String he_live_endpoint) {
        this.he_live_endpoint = he_live_endpoint;
    }

    public String getHealth_reports_endpoint() {
        return health_reports_endpoint;
    }

    public void setHealth_reports_endpoint(String health_reports_endpoint) {
        this.health_reports_endpoint = health_reports_endpoint;
    }

    public String getJoin_class_endpoint() {
        return join_class_endpoint;
    }

    public void setJoin_class_endpoint(String join_class_endpoint) {
        this.join_class_endpoint = join_class_endpoint;
    }

    public String getMoments_search_endpoint() {
        return moments_search_endpoint;
    }

    public void setMoments_search_endpoint(String moments_search_endpoint) {
        this.moments_search_endpoint = moments_search_endpoint;
    }

    /**
     * An empty string set here comes back as empty, not as null; callers that test only for null
     * see it as present.
     */
    public String getPackage_payment_endpoint() {
        return package_payment_endpoint;
    }

    public void setPackage_payment_endpoint(String package_payment_endpoint) {
        this.package_payment_endpoint = package_payment_endpoint;
    }

    public String getParent_activity_endpoint() {
        return parent_activity_endpoint;
    }

    public void setParent_activity_endpoint(String parent_activity_endpoint) {
        this.parent_activity_endpoint = parent_activity_endpoint;
    }

    public String getParent_attention_endpoint() {
        return parent_attention_endpoint;
    }

    public void setParent_attention_endpoint(String parent_attention_endpoint) {
        this.parent_attention_endpoint = parent_attention_endpoint;
    }

    public String getParent_cms_endpoint() {
        return parent_cms_endpoint;
    }

    public void setParent_cms_endpoint(String parent_cms_endpoint) {
        this.parent_cms_endpoint = parent_cms_endpoint;
    }

    public String getParent_czda_endpoint() {
        return parent_czda_endpoint;
    }

    public void setParent_czda_endpoint(String parent_czda_endpoint) {
        this.parent_czda_endpoint = parent_czda_endpoint;
    }

    public String getParenting_recommend_endpoint() {
        return parenting_recommend_endpoint;
    }

    public void setParenting_recommend_endpoint(String parenting_recommend_endpoint) {
        this.parenting_recommend_endpoint = parenting_recommend_endpoint;
    }

    public String getParenting_topic_endpoint() {
        return parenting_topic_endpoint;
    }

    public void setParenting_topic_endpoint(String parenting_topic_endpoint) {
        this.parenting_topic_endpoint = parenting_topic_endpoint;
    }

    /**
     * No check ties this value to qiniu_fileurl_endpoint; a config may set one and leave the other
     * null.
     */
    public String getQiniu_api_endpoint() {
        return qiniu_api_endpoint;
    }

    public void setQiniu_api_endpoint(String qiniu_api_endpoint) {
        this.qiniu_api_endpoint = qiniu_api_endpoint;
    }

    public String getQiniu_fileurl_endpoint() {
        return qiniu_fileurl_endpoint;
    }

    public void setQiniu_fileurl_endpoint(String qiniu_fileurl_endpoint) {
        this.qiniu_fileurl_endpoint = qiniu_fileurl_endpoint;
    }

    public String getSchool_introduction_endpoint() {
        return school_introduction_endpoint;
    }

    public void setSchool_introduction_endpoint(String school_introduction_endpoint) {
        this.school_introduction_endpoint = school_introduction_endpoint;
    }

    public String getSchool_statics_endpoint() {
        return school_statics_endpoint;
    }

    public void setSchool_statics_endpoint(String school_statics_endpoint) {
        this.school_statics_endpoint = school_statics_endpoint;
    }

    public String getTeacher_cms_endpoint() {
        return teacher_cms_endpoint;
    }

    public void setTeacher_cms_endpoint(String teacher_cms_endpoint) {
        this.teacher_cms_endpoint = teacher_cms_endpoint;
    }

    /**
     * Returned as stored; nothing here checks that the value is a well-formed URL.
     */
    public String getTeacher_czda_endpoint() {
        return teacher_czda_endpoint;
    }

    public void setTeacher_czda_endpoint(String teacher_czda_endpoint) {
        this.teacher_czda_endpoint = teacher_czda_endpoint;
    }

    public String getTeaching_weekly_endpoint() {
        return teaching_weekly_endpoint;
    }

    public void setTeaching_weekly_endpoint(String teaching_weekly_endpoint) {
        this.teaching_weekly_endpoint = teaching_weekly_endpoint;
    }

    public String getZimg_download_endpoint() {
        return zimg_download_endpoint;
    }

    public void setZimg_download_endpoint(String zimg_download_endpoint) {
        this.zimg_download_endpoint = zimg_download_endpoint;
    }

    /**
     * Last accessor pair of the group; any new key of this group needs a field named exactly as
     * the key, plus accessors if code is to read it.
     */
    public String getZimg_upload_endpoint() {
        return zimg_upload_endpoint;
    }

    /**
     * Overwrites without comparison, so setting the same value twice has no extra effect.
     */
    public void setZimg_upload_endpoint(String zimg_upload_endpoint) {
        this.zimg_upload_endpoint = zimg_upload_endpoint;
    }
}
