/*
 * Restores the last signed-in teacher or parent from stored preferences and the local database,
 * and fills GlobalConstants with the user's token, ids and profile fields. Both loaders return
 * null when the login is older than 30 days, when a needed stored value is empty, or when any step
 * of the lookup or JSON parsing throws. They also mark one class or student as active, chosen by
 * the id cached in preferences. logout clears the stored token and current user id, so later loads
 * return null until a new login writes them again.
 */
package com.telvavex.hbb.data.common;

import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.telvavex.hbb.data.auth.model.ParentModel;
import com.telvavex.hbb.data.auth.model.TeacherModel;
import com.telvavex.hbb.data.common.db.DBHelper;

import java.util.List;

import org.json.JSONObject;

public class AuthHelper {
    private static AuthHelper helper;

    /**
     * Lazily creates the single instance on the first call.
     */
    public static AuthHelper getInstance() {
        if (helper == null)
            helper = new AuthHelper();
        return helper;
    }

    private AuthHelper() {
    }

    public AuthTeacherEntity loadLastTeacher() {
        AuthTeacherEntity authTeacherEntity = null;
        // An overdue or unrecorded login ends the restore before any global state is touched.
        boolean loginOverDue = loginOverdue();
        if (loginOverDue) {
            return null;
        }
        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil();
        String currentUserId = sharedPreferenceUtil.getCurrentUserId();
        String user_id = sharedPreferenceUtil.getUserId();
        String app_customization = sharedPreferenceUtil.getApp_customization();
        String token = sharedPreferenceUtil.getAccessToken();
        if (currentUserId.equals("") || user_id.equals("")) {
            return null;
        }
        if (token.equals("")) {
            return null;
        }
        // The database for this user has to be opened before the TeacherModel query below, since
        // the query reads that user's database.
        DBHelper.initDB(currentUserId, GlobalConstants.context);
        GlobalConstants.access_token = token;
        GlobalConstants.current_user_id = currentUserId;
        GlobalConstants.app_customization = app_customization;
        //获取最近一次登录的用户数据
        try {
            // The row keyed by the stored user_id holds the whole teacher response as JSON. A
            // missing row or bad JSON throws, and the catch returns null, but the globals assigned
            // above keep their values.
            TeacherModel model = new Select().from(TeacherModel.class).where("_id=?", user_id).executeSingle();
            String data = model.getData();
            JSONObject json = new JSONObject(data);
            authTeacherEntity = new AuthTeacherEntity();
            authTeacherEntity = new JsonConvertor().jsonToBean(json, authTeacherEntity);
            GlobalConstants.userId = authTeacherEntity.getUser_id();
            GlobalConstants.schoolId = authTeacherEntity.getSchool_id();
            GlobalConstants.user_avatar = authTeacherEntity.getUser_avatar();
            GlobalConstants.avatar_color = authTeacherEntity.getAvatar_color();
            GlobalConstants.user_name = authTeacherEntity.getUser_display_name();

            // Picks the class whose id matches the cached active class id. For classes [A, B, C]
            // with B cached, position is 1; with no match it stays 0, so the first class becomes
            // active.
            List<ClassEntity> classlist = authTeacherEntity.getClasses();
            int position = 0;
            if (classlist != null && classlist.size() > 0) {

                int size = classlist.size();
                // 是否存在缓存
                if (GlobalConstants.userId.equals(authTeacherEntity.getUser_id())) {
                    String activeClassId = SharedPreferenceUtil.getInstance()
                            .getActiveClassId();
                    // 遍历所有班级与缓存数据对比,找到匹配的班级ID
                    for (int i = 0; i < size; i++) {
                        if (activeClassId.equals(classlist.get(i).getClass_id())) {
                            position = i;
                            break;
                        }
                    }
                }
                classlist.get(position).setActived(true);

            } else {
                // With no classes, -1 is passed on to UrlConstants in place of a list index.
                position = -1;
            }
            UrlConstants.setTeacherClassActiveInfo(authTeacherEntity, position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return authTeacherEntity;
    }

    public AuthParentEntity loadLastParent() {
        AuthParentEntity authParentEntity = null;
        boolean loginOverDue = loginOverdue();
        if (loginOverDue) {
            return null;
        }
        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil();
        String currentUserId = sharedPreferenceUtil.getCurrentUserId();
        String user_id = sharedPreferenceUtil.getUserId();
        String app_customization = sharedPreferenceUtil.getApp_customization();

        String token = sharedPreferenceUtil.getAccessToken();

        if (currentUserId.equals("") || user_id.equals("")) {
            return null;
        }
        if (token.equals("")) {
            return null;
        }
        DBHelper.initDB(currentUserId, GlobalConstants.context);
        GlobalConstants.current_user_id = currentUserId;
        GlobalConstants.access_token = token;
        GlobalConstants.app_customization = app_customization;
        //获取最近一次登录的用户数据
        try {
            // Same restore as for teachers, but reads the parent row and its students list.
            ParentModel model = new Select().from(ParentModel.class).where("_id=?", user_id).executeSingle();
            String data = model.getData();
            JSONObject json = new JSONObject(data);
            authParentEntity = new AuthParentEntity();
            authParentEntity = new JsonConvertor().jsonToBean(json, authParentEntity);
            List<StudentEntity> studentlist = authParentEntity.getStudents();

            // A cached student id B among students [A, B] gives colorPos 1. With no match the
            // first student is marked active, and with no students the value is -1.
            int colorPos = 0;
            if (studentlist != null && studentlist.size() > 0) {
                int size = studentlist.size();
                // 是否存在缓存
                String student_id = SharedPreferenceUtil.getInstance().getActiveStudentId();
                // 遍历所有学生与缓存数据对比,找到匹配的学生ID
                for (int i = 0; i < size; i++) {
                    if (student_id.equals(studentlist.get(i).getUser_id())) {
                        colorPos = i;
                        break;
                    }
                }
                studentlist.get(colorPos).setActive(true);
            } else {
                colorPos = -1;
            }
            UrlConstants.setParentChildActiveInfo(authParentEntity, colorPos);

        } catch (Exception e) {
            KLog.d("chwlogin", "启动异常:" + e.getMessage());
            e.printStackTrace();
            return null;
        }
        return authParentEntity;
    }

    /**
     * Returns true, meaning the login is overdue, when no login date is stored (-1) or more than
     * 30 × 24 × 3600 × 1000 = 2592000000 ms have passed since it.
     */
    private boolean loginOverdue() {
        boolean canLogin = false;
        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil();
        long lastLoginDate = sharedPreferenceUtil.getLastLoginDate();
        if (lastLoginDate == -1) {
            canLogin = true;
        }
        long nowDate = System.currentTimeMillis();
        long d = nowDate - lastLoginDate;
        // 30天
        if (d > 2592000000L) {
            canLogin = true;
        }
        return canLogin;
    }

    /**
     * Reads the stored phone number, which logout does not clear.
     */
    public static String getLastUserName() {
        SharedPreferenceUtil sharedPreferenceUtil = new SharedPreferenceUtil();
        return sharedPreferenceUtil.getPhoneNumber();
    }

    /**
     * Only the token, current user id and customization are cleared. user_id and the last login
     * date stay stored, and the empty current user id alone makes both loaders return null.
     */
    public void logout() {
        SharedPreferenceUtil sp = new SharedPreferenceUtil();
        sp.setAccessToken("");
        sp.setCurrentUserId("");
        sp.setApp_customization("");
        GlobalConstants.app_customization = "";
    }
}
