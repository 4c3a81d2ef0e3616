package com.cmcc.hbb.android.phone.common_data.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

/**
 * The login that survives a restart (token, ids, phone, login time) and the active child or class,
 * in the private preferences "hbb_user_data" of GlobalConstants.context. Strings read "" when
 * unset; the last login date reads -1.
 */
public class SharedPreferenceUtil {
    private static final String PREFS_NAME = "hbb_user_data";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_CURRENT_USER_ID = "current_user_id";
    private static final String KEY_APP_CUSTOMIZATION = "app_customization";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_LAST_LOGIN_DATE = "last_login_date";
    private static final String KEY_ACTIVE_CLASS_ID = "active_class_id";
    private static final String KEY_ACTIVE_STUDENT_ID = "active_student_id";

    private static SharedPreferenceUtil sInstance;

    public static synchronized SharedPreferenceUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreferenceUtil();
        }
        return sInstance;
    }

    public SharedPreferenceUtil() {
    }

    private SharedPreferences prefs() {
        return GlobalConstants.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        return prefs().getString(key, "");
    }

    private void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Saves a successful login: token, account id, the phone typed as user name, and its time. */
    public void setAuthInfo(String accessToken, String currentUserId, String phoneNumber, long loginDate) {
        prefs().edit()
                .putString(KEY_ACCESS_TOKEN, accessToken)
                .putString(KEY_CURRENT_USER_ID, currentUserId)
                .putString(KEY_PHONE_NUMBER, phoneNumber)
                .putLong(KEY_LAST_LOGIN_DATE, loginDate)
                .apply();
    }

    public String getAccessToken() {
        return getString(KEY_ACCESS_TOKEN);
    }

    public void setAccessToken(String accessToken) {
        putString(KEY_ACCESS_TOKEN, accessToken);
    }

    public String getCurrentUserId() {
        return getString(KEY_CURRENT_USER_ID);
    }

    public void setCurrentUserId(String currentUserId) {
        putString(KEY_CURRENT_USER_ID, currentUserId);
    }

    public String getApp_customization() {
        return getString(KEY_APP_CUSTOMIZATION);
    }

    public void setApp_customization(String appCustomization) {
        putString(KEY_APP_CUSTOMIZATION, appCustomization);
    }

    public String getUserId() {
        return getString(KEY_USER_ID);
    }

    public void saveUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public String getPhoneNumber() {
        return getString(KEY_PHONE_NUMBER);
    }

    public void setPhoneNumber(String phoneNumber) {
        putString(KEY_PHONE_NUMBER, phoneNumber);
    }

    public long getLastLoginDate() {
        return prefs().getLong(KEY_LAST_LOGIN_DATE, -1);
    }

    public String getActiveClassId() {
        return getString(KEY_ACTIVE_CLASS_ID);
    }

    public void setActiveClassId(String classId) {
        putString(KEY_ACTIVE_CLASS_ID, classId);
    }

    public String getActiveStudentId() {
        return getString(KEY_ACTIVE_STUDENT_ID);
    }

    public void setActiveStudentId(String studentId) {
        putString(KEY_ACTIVE_STUDENT_ID, studentId);
    }

    public int getInteger(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInteger(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
