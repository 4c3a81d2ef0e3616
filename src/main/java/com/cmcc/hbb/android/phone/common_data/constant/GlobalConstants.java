package com.cmcc.hbb.android.phone.common_data.constant;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.responseentity.AuthPrincipalEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.ParentsDynamicConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.TeacherDynamicConfigEntity;

/**
 * The session as the whole app sees it: who is logged in (token, role) and which child or class
 * is active. Strings are never null ("" when unset), because they go into request headers and
 * URLs as they are.
 */
public class GlobalConstants {

    public static Context context;

    // login session, kept by reset()
    public static String access_token = "";
    public static String current_user_id = "";
    /** "1" parent, "0" teacher, "2" principal. */
    public static String client_role = "";
    public static String app_customization = "";
    /** Secret that signs the H5 links (signature = f(token, timestamp, nonce, user id)). */
    public static String token = "hbbH5SignToken";

    // active child (parent) or class (teacher), cleared by reset()
    public static String userId = "";
    public static String studentId = "";
    public static String parentId = "";
    public static String classId = "";
    public static String className = "";
    public static String schoolId = "";
    public static String school_name = "";
    public static String user_name = "";
    public static String user_avatar = "";
    public static String avatar_color = "";
    public static String user_type = "";
    public static String gender = "";
    public static String birthday = "";
    public static String province = "";
    public static String status = "";
    public static String grade = "";
    public static String enrolment_year = "";
    public static boolean isTeacher = false;

    public static AuthPrincipalEntity principalEntity;

    /** Feature switches of the active child (parent app) or teacher, loaded from the server. */
    public static ParentsDynamicConfigEntity parentDynamicConfigEntity;
    public static TeacherDynamicConfigEntity teacherDynamicConfigEntity;

    /** App-store review mode: screens that are not reviewed stay closed. */
    public static boolean isAuditState = false;
    public static boolean IS_ENABLE_PUBLISH_VIDEO = true;

    /**
     * Forgets the active child or class (before another one is selected, or on logout). The
     * login session, the context and the loaded feature switches stay.
     */
    public static void reset() {
        userId = "";
        studentId = "";
        parentId = "";
        classId = "";
        className = "";
        schoolId = "";
        school_name = "";
        user_name = "";
        user_avatar = "";
        avatar_color = "";
        user_type = "";
        gender = "";
        birthday = "";
        province = "";
        status = "";
        grade = "";
        enrolment_year = "";
        isTeacher = false;
    }
}
