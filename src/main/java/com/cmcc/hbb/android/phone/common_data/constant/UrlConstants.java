/*
 * Builds the web addresses and parameter maps the app uses to open pages and call services, and
 * records which parent, student, teacher or class is currently active. The setter methods copy
 * fields from an auth entity into the static state of GlobalConstants, ParentConstant and
 * TeacherConstant, and save the active student or class id through SharedPreferenceUtil. Most URL
 * and map builders read that shared state at the moment they are called, so the matching setter
 * for the current role must run first. Query strings are built in one of two ways: plain string
 * concatenation, or Android's Uri.Builder, which encodes keys and values. Builder output starts
 * with "?"; most callers strip that character and then join with the separator chosen by
 * getParamConnector.
 */
package com.cmcc.hbb.android.phone.common_data.constant;

import android.net.Uri;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.SchoolEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.DateLayerUtil;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import static com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants.*;
import static com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants.*;

/**
 * Every member is static, so all callers share one copy of the fields and of the global state this
 * class reads and writes.
 */
public class UrlConstants {

    /**
     * This field is not final, so its default of classmoment can be reassigned at run time.
     */
    public static String SHARE_TYPE = "classmoment";//亲子圈
    public static String getParamConnector(String baseUrl) {
        String paramConnector = "?";
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains("?")) {
            paramConnector = "&";
        }
        return paramConnector;
    }

    /**
     * An empty or null url always yields "". An empty params returns url unchanged. Otherwise the
     * connector is inserted, so params must not begin with ? or &. Example: ("h/p?x=1", "y=2")
     * gives h/p?x=1&y=2.
     */
    public static String appendParamWithUrl(String url, String params) {
        String result = "";
        if (TextUtils.isEmpty(url)) {
            result = "";
        } else {
            if (TextUtils.isEmpty(params)) {
                result = url;
            } else {
                result = url + getParamConnector(url) + params;
            }
        }
        return result;
    }

    /**
     * 用于获得当前用户数据统计的地址
     */
    public static String getStatisticsEndPoint() {
        // The fields come from the static imports and are concatenated as they are, without URI
        // encoding. A null field appears as the text null.
        String params = "access_token=" + access_token + "&current_user_id=" + current_user_id
                + "&user_id=" + userId + "&school_id=" + schoolId
                + "&app_customization=" + GlobalConstants.app_customization + "&android_version=" + android.os.Build.VERSION.SDK_INT;
        // The connector is chosen from the endpoint itself, so an endpoint that already carries a
        // query gets "&" rather than a second "?".
        return SCHOOL_STATICS_ENDPOINT + getParamConnector(SCHOOL_STATICS_ENDPOINT) + params;
    }

    /**
     * 获取学院参数
     *
     * @return
     */
    public static String getCollegeParams() {
        // The result always begins with "?" no matter where it is appended, so it fits only a base
        // with no query. The call reads principalEntity.phone directly, so principalEntity must be
        // non-null.
        return "?user_name=" + user_name + "&user_avatar=" + user_avatar + "&phone=" + principalEntity.phone + "&app_customization=" + app_customization + "&android_version=" + android.os.Build.VERSION.SDK_INT;
    }

    /**
     * @param momentId             亲子圈动态的id
     * @param operatorType 操作类型
     * @return 返回加上内部查询参数并进行encode的url
     */

    public static String getMomentShareEndpoint(String momentId, String operatorType, String parentClassId) {
        String params = "";
        // When no share endpoint is configured, the method returns "" and builds nothing.
        if (TextUtils.isEmpty(SHARE_ENDPOINT)) {
            params = "";
        } else {
            // params is still "" at this point, so the builder starts from an empty Uri and yields
            // only ?key=value&…. The class_id value comes from the parentClassId argument, not
            // from GlobalConstants.classId as in the two-argument overload.
            Uri.Builder rsbuilder = Uri.parse(params).buildUpon()//从URL字符串解析builder对象
                    .appendQueryParameter("access_token", GlobalConstants.access_token)
                    .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                    .appendQueryParameter("client_role", GlobalConstants.client_role)
                    .appendQueryParameter("user_id", GlobalConstants.userId)
                    .appendQueryParameter("school_id", GlobalConstants.schoolId)
                    .appendQueryParameter("school_name", GlobalConstants.school_name)
                    .appendQueryParameter("class_id", parentClassId)
                    .appendQueryParameter("moment_id", momentId)
                    .appendQueryParameter("type", operatorType)
                    .appendQueryParameter("student_name", GlobalConstants.user_name)
                    .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                    .appendQueryParameter("android_version", android.os.Build.VERSION.SDK_INT + "");
            // substring(1) removes the builder's leading "?" so that getParamConnector supplies
            // the right separator. Example: h/s gives h/s?access_token=…, and h/s?x=1 gives
            // h/s?x=1&access_token=….
            params = SHARE_ENDPOINT + (getParamConnector(SHARE_ENDPOINT) + rsbuilder.build().toString().substring(1));
        }
        return params;
    }

    /**
     * 功能介绍页面
     */
    public static String getIntroductionEndpoint() {
        // trim() strips whitespace from the configured base before the page name is joined on. No
        // slash is inserted, so a base that ends in "/" produces "//".
        return FUNCTION_INTRODUCTION_ENDPOINT.trim() + "/kindergarten.html";
    }

    /**
     * The token is the MD5 digest, computed by DateLayerUtil.md5, of a fixed path, the given date
     * text and a fixed suffix, joined in that order. Any change to the order or to the date format
     * gives a different token. NoSuchAlgorithmException passes through to the caller.
     */
    public static String generateSecretKeyToken(String date) throws NoSuchAlgorithmException {
        return DateLayerUtil.md5("/sb/authentication/des_secret_key" + date + "SECRET_KEY_PLACEHOLDER");
    }

    /**
     * 表述分类积分明细url
     *
     * @param itemId
     * @return
     */
    public static String getLovePointsUrl(String itemId) {
        // itemId is sent under the key _id. As in the other concatenating builders, the values are
        // not encoded.
        String params = "access_token=" + access_token + "&current_user_id=" + current_user_id + "&_id=" + itemId + "&app_customization=" + GlobalConstants.app_customization + "&android_version=" + android.os.Build.VERSION.SDK_INT;
        return BEHAVIOR_SCORE_ENDPOINT + getParamConnector(BEHAVIOR_SCORE_ENDPOINT) + params;
    }

    /**
     * 表述我的套餐的H5地址
     *
     * @return
     */
    public static String getPackagePaymentEndpoint() {
        String params = "current_user_id=" + current_user_id;
        // Only current_user_id is added. The connector again depends on whether the endpoint
        // already has a query.
        return PACKAGE_PAYMENT_ENDPOINT + getParamConnector(PACKAGE_PAYMENT_ENDPOINT) + params;
    }

    /**
     * 加入班级的地址
     *
     * @param relation
     * @return
     */
    public static String getJoinClassEndpoint(String relation) {
        // getParentCMSParams returns a string that starts with "?", so JOIN_CLASS_ENDPOINT must
        // have no query of its own. relation is appended after "&" without encoding.
        // ParentConstant.currentActiveParent must be set, because the params call dereferences it.
        return JOIN_CLASS_ENDPOINT + getParentCMSParams() + "&" + "relation=" + relation;
    }



    /**
     * 选择孩子（家长）
     * @param parentEntity
     * @param selectedIndex
     */
    public static void setParentChildActiveInfo(AuthParentEntity parentEntity, int selectedIndex) {
        // The active student is replaced with an empty entity first, so a selectedIndex of -1
        // leaves a blank student rather than the previous one.
        ParentConstant.currentActiveStudent = new StudentEntity();
        // The reset runs before the new values are assigned, so it cannot wipe them out.
        GlobalConstants.reset();
        // -1 means no child is selected. Any other value must be a valid index into getStudents(),
        // or List.get throws IndexOutOfBoundsException.
        if (selectedIndex != -1) {
            StudentEntity studentEntity = parentEntity.getStudents().get(selectedIndex);
            // userId and studentId both receive the student's user id, so builders that read
            // either field get the same value.
            GlobalConstants.userId = studentEntity.getUser_id();
            GlobalConstants.classId = studentEntity.getClass_id();
            GlobalConstants.schoolId = studentEntity.getSchool_id();
            GlobalConstants.school_name = studentEntity.getSchool_name();
            GlobalConstants.user_name = studentEntity.getUser_display_name();
            GlobalConstants.user_avatar = studentEntity.getUser_avatar();
            GlobalConstants.avatar_color = studentEntity.getAvatar_color();
            GlobalConstants.studentId = studentEntity.getUser_id();
            GlobalConstants.birthday = studentEntity.getBirthday();
            GlobalConstants.className = studentEntity.getClass_name();
            GlobalConstants.gender = studentEntity.getGender();
            GlobalConstants.status = studentEntity.getStatus();
            GlobalConstants.grade = studentEntity.getGrade();
            GlobalConstants.enrolment_year = studentEntity.getEnrolment_year();
            GlobalConstants.province = studentEntity.getProvince();
            //保存活跃学生ID
            SharedPreferenceUtil.getInstance().setActiveStudentId(studentEntity.getUser_id());
            // This is set last, after the globals and preferences, so the active student matches
            // the values just copied.
            ParentConstant.currentActiveStudent = studentEntity;
        }
        // These lines run for -1 too, so the parent id, the active parent and the non-teacher flag
        // are set in every case.
        GlobalConstants.isTeacher = false;
        GlobalConstants.parentId = parentEntity.getParent_id();
        ParentConstant.currentActiveParent = parentEntity;
    }

    public static void setParentChildActiveInfo(AuthParentEntity parentEntity) {
        // The overload always selects the first child. An empty student list makes get(0) throw.
        setParentChildActiveInfo(parentEntity, 0);
    }

    /**
     * 选择班级（教师）
     * @param teacherEntity
     * @param selectedIndex
     */
    public static void setTeacherClassActiveInfo(AuthTeacherEntity teacherEntity, int selectedIndex) {
        // The active class starts as an empty entity, so the -1 path leaves a blank class.
        // getTeacherCMSEndpoint's class_type-free params still work in that case, but
        // getTeacherCzdaEndpoint reads getClass_type from it.
        TeacherConstant.currentActiveClass = new ClassEntity();
        GlobalConstants.reset();
        //保存班级信息
        if (selectedIndex != -1) {
            // A non-negative index must be within getClasses(), or List.get throws.
            ClassEntity classEntity = teacherEntity.getClasses().get(selectedIndex);

            // Class fields are stored first, then teacher fields, through the two-argument
            // overload.
            setTeacherClassActiveInfo(classEntity, teacherEntity);
        } else {
            // With no class selected, only the teacher's own fields are set. classId and className
            // keep whatever the reset left.
            setTeacherInfo(teacherEntity);
        }
    }

    /**
     * Called directly, this switches class without GlobalConstants.reset(), so any global that is
     * not assigned here or in setTeacherInfo keeps its earlier value.
     */
    public static void setTeacherClassActiveInfo(ClassEntity classEntity, AuthTeacherEntity teacherEntity) {
        GlobalConstants.classId = classEntity.getClass_id();
        GlobalConstants.className = classEntity.getClass_name();
        TeacherConstant.currentActiveClass = classEntity;
        // The class id is saved after it is assigned to GlobalConstants.classId, so the saved and
        // in-memory ids match.
        SharedPreferenceUtil.getInstance().setActiveClassId(GlobalConstants.classId);
        setTeacherInfo(teacherEntity);
    }


    /**
     * This touches neither classId nor className, and it sets isTeacher to true, the reverse of
     * the parent setter.
     */
    public static void setTeacherInfo(AuthTeacherEntity teacherEntity) {
        GlobalConstants.user_type = teacherEntity.getUser_type();
        GlobalConstants.userId = teacherEntity.getUser_id();
        GlobalConstants.schoolId = teacherEntity.getSchool_id();
        GlobalConstants.school_name = teacherEntity.getSchool_name();
        GlobalConstants.user_avatar = teacherEntity.getUser_avatar();
        GlobalConstants.avatar_color = teacherEntity.getAvatar_color();
        GlobalConstants.user_name = teacherEntity.getUser_display_name();
        GlobalConstants.birthday = teacherEntity.getBirthday();
        GlobalConstants.gender = teacherEntity.getGender();
        GlobalConstants.isTeacher = true;
        TeacherConstant.currentActiveTeacher = teacherEntity;
    }


    /***********************************   亲子常态化档案   *******************************************/

    /**
     * 获取亲子常态化下成长档案的地址
     * @return
     */
    public static String getParentCzdaEndpoint() {
        String result = "";
        // An empty PARENT_CZDA_ENDPOINT returns "" without reading any active entity.
        if (TextUtils.isEmpty(PARENT_CZDA_ENDPOINT)) {
            result = "";
        } else {
            // Both ParentConstant.currentActiveParent and currentActiveStudent must be non-null;
            // setParentChildActiveInfo sets both. The token and user id go under outerToken and
            // outerPersonId. The parent phone is sent twice, as phone and as parentPhone.
            Uri.Builder builder = Uri.parse("").buildUpon()
                    .appendQueryParameter("outerToken", GlobalConstants.access_token)
                    .appendQueryParameter("outerPersonId", GlobalConstants.current_user_id)
                    .appendQueryParameter("client_role", GlobalConstants.client_role)
                    .appendQueryParameter("schoolId", GlobalConstants.schoolId)
                    .appendQueryParameter("schoolName", GlobalConstants.school_name)
                    .appendQueryParameter("classId", GlobalConstants.classId)
                    .appendQueryParameter("className", GlobalConstants.className)
                    .appendQueryParameter("studentId", GlobalConstants.studentId)
                    .appendQueryParameter("studentName", GlobalConstants.user_name)
                    .appendQueryParameter("parentId", GlobalConstants.parentId)
                    .appendQueryParameter("parentName", ParentConstant.currentActiveParent.getParent_display_name())
                    .appendQueryParameter("phone", ParentConstant.currentActiveParent.getPhone())
                    .appendQueryParameter("parentBirthday", ParentConstant.currentActiveParent.getBirthday())
                    .appendQueryParameter("parentGender", ParentConstant.currentActiveParent.getGender())
                    .appendQueryParameter("parentPhone", ParentConstant.currentActiveParent.getPhone())
                    .appendQueryParameter("parentAddress", ParentConstant.currentActiveParent.getAddress())
                    .appendQueryParameter("parentAvatar", ParentConstant.currentActiveParent.getAvatar())
                    .appendQueryParameter("studentAvatar", GlobalConstants.user_avatar)
                    .appendQueryParameter("studentBirthday", GlobalConstants.birthday)
                    .appendQueryParameter("studentGender", GlobalConstants.gender)
                    .appendQueryParameter("province", ParentConstant.currentActiveStudent.getProvince())
                    .appendQueryParameter("city", ParentConstant.currentActiveStudent.getCity())
                    .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                    .appendQueryParameter("android_version", android.os.Build.VERSION.SDK_INT + "");

            // The leading "?" of the builder output is dropped, so the connector decides between
            // "?" and "&".
            result = PARENT_CZDA_ENDPOINT + (getParamConnector(PARENT_CZDA_ENDPOINT)
                    + builder.build().toString().substring(1));
        }

        return result;
    }


    /***********************************   教师常态化档案   *******************************************/
    /**
     * 获取教师常态化下     成长档案 的地址
     * @return
     */
    public static String getTeacherCzdaEndpoint() {
        String result = "";
        // An empty TEACHER_CZDA_ENDPOINT returns "" before the active class or teacher is read.
        if (TextUtils.isEmpty(TEACHER_CZDA_ENDPOINT)) {
            result = "";
        } else {
            // TeacherConstant.currentActiveClass and currentActiveTeacher must be non-null. userId
            // is sent as both teacherId and userId, and user_type as both user_type and userType.
            Uri.Builder builder = Uri.parse("").buildUpon()
                    .appendQueryParameter("outerToken", GlobalConstants.access_token)
                    .appendQueryParameter("outerPersonId", GlobalConstants.current_user_id)
                    .appendQueryParameter("client_role", GlobalConstants.client_role)
                    .appendQueryParameter("schoolId", GlobalConstants.schoolId)
                    .appendQueryParameter("schoolName", GlobalConstants.school_name)
                    .appendQueryParameter("classId", GlobalConstants.classId)
                    .appendQueryParameter("className", GlobalConstants.className)
                    .appendQueryParameter("classType", TeacherConstant.currentActiveClass.getClass_type())
                    .appendQueryParameter("phone", TeacherConstant.currentActiveTeacher.getPhone())
                    .appendQueryParameter("teacherId", GlobalConstants.userId)
                    .appendQueryParameter("userId", GlobalConstants.userId)
                    .appendQueryParameter("name", GlobalConstants.user_name)
                    .appendQueryParameter("avatar", GlobalConstants.user_avatar)
                    .appendQueryParameter("user_type", GlobalConstants.user_type)
                    .appendQueryParameter("gender", GlobalConstants.gender)
                    .appendQueryParameter("birthday", GlobalConstants.birthday)
                    .appendQueryParameter("userType", GlobalConstants.user_type)
                    .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                    .appendQueryParameter("android_version", android.os.Build.VERSION.SDK_INT + "");
            // As in the parent version, substring(1) removes the "?" so that the endpoint's own
            // query, if any, is continued with "&".
            result = TEACHER_CZDA_ENDPOINT + (getParamConnector(TEACHER_CZDA_ENDPOINT)
                    + builder.build().toString().substring(1));
        }
        return result;
    }

    /***********************************   常态化获取CMS  *******************************************/
    public static String getParentCMSEndpoint() {
        // The params already start with "?", so the endpoint is expected to have no query of its
        // own.
        return PARENT_CMS_ENDPOINT + getParentCMSParams();
    }

    public static String getTeacherCMSEndpoint() {
        // Same pattern as the parent method, with teacher fields. It requires an active teacher.
        return TEACHER_CMS_ENDPOINT + getTeacherCMSParams();
    }

    public static String getTeacherExerciseUrl(String pageId) {
        // pageId is used as the whole base URL, and the "?"-prefixed teacher params are appended
        // directly.
        return pageId + getTeacherCMSParams();
    }

    public static String getExerciseCMSEndpoint(String pageId) {
        // The parent counterpart of getTeacherExerciseUrl. The "?"-prefixed params are appended
        // straight onto pageId.
        return pageId + getParentCMSParams();

    }

    public static String getParentSignUrl(String signUrl) {
        // Unlike the two methods above, this one drops the leading "?" and picks the connector
        // from signUrl, so a signUrl that already has a query is extended with "&".
        return signUrl + getParamConnector(signUrl) + getParentCMSParams().substring(1);
    }

    /**
     * 传递园长参数，在跳转过程中进行转换
     *
     * @param schoolEntity
     * @return
     */
    public static String buildUrlWithPrincipalParams(String url, SchoolEntity schoolEntity, ClassEntity classEntity) {

        String result = "";
        // An empty url returns "" before principalEntity or either entity argument is read.
        if (TextUtils.isEmpty(url)) {
            result = "";
        } else {
            // principalEntity must be non-null here, because its phone is read unconditionally.
            Uri.Builder builder = Uri.parse("").buildUpon()
                    .appendQueryParameter("access_token", GlobalConstants.access_token)
                    .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                    .appendQueryParameter("client_role", GlobalConstants.client_role)
                    .appendQueryParameter("user_id", GlobalConstants.userId)
                    .appendQueryParameter("user_display_name", GlobalConstants.user_name)
                    .appendQueryParameter("user_avatar", GlobalConstants.user_avatar)
                    .appendQueryParameter("avatar_color", GlobalConstants.avatar_color)
                    .appendQueryParameter("user_type", GlobalConstants.user_type)
                    .appendQueryParameter("gender", GlobalConstants.gender)
                    .appendQueryParameter("phone", principalEntity.getPhone())
                    .appendQueryParameter("birthday", GlobalConstants.birthday)
                    .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                    .appendQueryParameter("android_version", android.os.Build.VERSION.SDK_INT + "");
            // A null schoolEntity simply leaves out school_id, school_name and is_group. is_group
            // is turned into text with + "".
            if (schoolEntity != null) {
                builder.appendQueryParameter("school_id", schoolEntity.getSchool_id())
                        .appendQueryParameter("school_name", schoolEntity.getSchool_name())
                        .appendQueryParameter("is_group", schoolEntity.getIs_group() + "");
            }
            // A null classEntity leaves out the three class keys in the same way.
            if (classEntity != null) {
                builder
                        .appendQueryParameter("class_id", classEntity.getClass_id())
                        .appendQueryParameter("class_name", classEntity.getClass_name())
                        .appendQueryParameter("class_type", classEntity.getClass_type() + "");

            }
            // Example: "h/p" with a school but no class gives
            // h/p?access_token=…&school_id=…&school_name=…&is_group=….
            result = url + getParamConnector(url)
                    + builder.build().toString().substring(1);
        }

        return result;
    }

    /**
     * Description:传递家长参数 ，统一进行uri的编码
     *
     * @param url
     * @return
     */
    public static String buildUrlWithParentParams(String url) {
        String result = "";
        // An empty url returns "" without touching the active parent or student.
        if (TextUtils.isEmpty(url)) {
            result = "";
        } else {
            // These keys use underscores, for example school_id and parent_name. The active parent
            // and the active student must both be non-null.
            Uri.Builder builder = Uri.parse("").buildUpon()
                    .appendQueryParameter("access_token", GlobalConstants.access_token)
                    .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                    .appendQueryParameter("client_role", GlobalConstants.client_role)
                    .appendQueryParameter("school_id", GlobalConstants.schoolId)
                    .appendQueryParameter("school_name", GlobalConstants.school_name)
                    .appendQueryParameter("class_id", GlobalConstants.classId)
                    .appendQueryParameter("class_name", GlobalConstants.className)
                    .appendQueryParameter("student_id", GlobalConstants.studentId)
                    .appendQueryParameter("student_name", GlobalConstants.user_name)
                    .appendQueryParameter("parent_id", GlobalConstants.parentId)
                    .appendQueryParameter("parent_name", ParentConstant.currentActiveParent.getParent_display_name())
                    .appendQueryParameter("phone", ParentConstant.currentActiveParent.getPhone())
                    .appendQueryParameter("parent_birthday", ParentConstant.currentActiveParent.getBirthday())
                    .appendQueryParameter("parent_gender", ParentConstant.currentActiveParent.getGender())
                    .appendQueryParameter("parent_phone", ParentConstant.currentActiveParent.getPhone())
                    .appendQueryParameter("parent_address", ParentConstant.currentActiveParent.getAddress())
                    .appendQueryParameter("parent_avatar", ParentConstant.currentActiveParent.getAvatar())
                    .appendQueryParameter("student_avatar", GlobalConstants.user_avatar)
                    .appendQueryParameter("student_birthday", GlobalConstants.birthday)
                    .appendQueryParameter("student_gender", GlobalConstants.gender)
                    .appendQueryParameter("province", ParentConstant.currentActiveStudent.getProvince())
                    .appendQueryParameter("city", ParentConstant.currentActiveStudent.getCity())
                    .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                    .appendQueryParameter("android_version", android.os.Build.VERSION.SDK_INT + "");
            result = url + getParamConnector(url) + builder.build().toString().substring(1);
        }
        return result;
    }
    /**
     * Description:部分传递参数没有下划线
     *
     * @param url
     * @return
     */
    public static String buildUrlWithParentParams_no_underline(String url) {
        // Only the key style differs from buildUrlWithParentParams. This version uses camelCase
        // keys and adds cms_version 1.0.
        String result = "";
        if (TextUtils.isEmpty(url)) {
            result = "";
        } else {
            // The key set is the same as getParentCMSParams, but empty input is handled here and
            // the connector is chosen from the URL.
            Uri.Builder builder = Uri.parse("").buildUpon()
                    .appendQueryParameter("access_token", GlobalConstants.access_token)
                    .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                    .appendQueryParameter("client_role", GlobalConstants.client_role)
                    .appendQueryParameter("schoolId", GlobalConstants.schoolId)
                    .appendQueryParameter("schoolName", GlobalConstants.school_name)
                    .appendQueryParameter("classId", GlobalConstants.classId)
                    .appendQueryParameter("className", GlobalConstants.className)
                    .appendQueryParameter("studentId", GlobalConstants.studentId)
                    .appendQueryParameter("studentName", GlobalConstants.user_name)
                    .appendQueryParameter("parentId", GlobalConstants.parentId)
                    .appendQueryParameter("parentName", ParentConstant.currentActiveParent.getParent_display_name())
                    .appendQueryParameter("phone", ParentConstant.currentActiveParent.getPhone())
                    .appendQueryParameter("parentBirthday", ParentConstant.currentActiveParent.getBirthday())
                    .appendQueryParameter("parentGender", ParentConstant.currentActiveParent.getGender())
                    .appendQueryParameter("parentPhone", ParentConstant.currentActiveParent.getPhone())
                    .appendQueryParameter("parentAddress", ParentConstant.currentActiveParent.getAddress())
                    .appendQueryParameter("parentAvatar", ParentConstant.currentActiveParent.getAvatar())
                    .appendQueryParameter("studentAvatar", GlobalConstants.user_avatar)
                    .appendQueryParameter("studentBirthday", GlobalConstants.birthday)
                    .appendQueryParameter("studentGender", GlobalConstants.gender)

                    .appendQueryParameter("cms_version", "1.0")
                    .appendQueryParameter("province", ParentConstant.currentActiveStudent.getProvince())
                    .appendQueryParameter("city", ParentConstant.currentActiveStudent.getCity())
                    .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                    .appendQueryParameter("android_version", android.os.Build.VERSION.SDK_INT + "");
            result = url + getParamConnector(url) + builder.build().toString().substring(1);
        }
        return result;
    }
    /**
     * Description:传递教师的参数
     *
     * @param url
     * @return
     */
    public static String buildUrlWithTeacherParams(String url) {
        String result = "";
        // An empty url returns "" before currentActiveClass or currentActiveTeacher is read.
        if (TextUtils.isEmpty(url)) {
            result = "";
        } else {
            // This version includes class_type from the active class; getTeacherCMSParams has no
            // class_type. noShare is always 1.
            Uri.Builder builder = Uri.parse("").buildUpon()
                    .appendQueryParameter("access_token", GlobalConstants.access_token)
                    .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                    .appendQueryParameter("client_role", GlobalConstants.client_role)
                    .appendQueryParameter("school_id", GlobalConstants.schoolId)
                    .appendQueryParameter("school_name", GlobalConstants.school_name)
                    .appendQueryParameter("class_id", GlobalConstants.classId)
                    .appendQueryParameter("class_name", GlobalConstants.className)
                    .appendQueryParameter("class_type", TeacherConstant.currentActiveClass.getClass_type())
                    .appendQueryParameter("phone", TeacherConstant.currentActiveTeacher.getPhone())
                    .appendQueryParameter("teacher_id", GlobalConstants.userId)
                    .appendQueryParameter("user_id", GlobalConstants.userId)
                    .appendQueryParameter("noShare", "1")
                    .appendQueryParameter("user_name", GlobalConstants.user_name)
                    .appendQueryParameter("user_avatar", GlobalConstants.user_avatar)
                    .appendQueryParameter("user_type", GlobalConstants.user_type)
                    .appendQueryParameter("gender", GlobalConstants.gender)
                    .appendQueryParameter("birthday", GlobalConstants.birthday)

                    .appendQueryParameter("cms_version", "1.0")
                    .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                    .appendQueryParameter("android_version", android.os.Build.VERSION.SDK_INT + "");
            result = url + getParamConnector(url) + builder.build().toString().substring(1);
        }
        return result;
    }


    /**
     * The result keeps its leading "?" (Uri.Builder renders a query-only Uri as ?…). Callers
     * either append it directly or strip it with substring(1). currentActiveParent and
     * currentActiveStudent must be non-null.
     */
    public static String getParentCMSParams() {
        String result = Uri.parse("").buildUpon()
                .appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("schoolId", GlobalConstants.schoolId)
                .appendQueryParameter("schoolName", GlobalConstants.school_name)
                .appendQueryParameter("classId", GlobalConstants.classId)
                .appendQueryParameter("className", GlobalConstants.className)
                .appendQueryParameter("studentId", GlobalConstants.studentId)
                .appendQueryParameter("studentName", GlobalConstants.user_name)
                .appendQueryParameter("parentId", GlobalConstants.parentId)
                .appendQueryParameter("parentName", ParentConstant.currentActiveParent.getParent_display_name())
                .appendQueryParameter("phone", ParentConstant.currentActiveParent.getPhone())
                .appendQueryParameter("parentBirthday", ParentConstant.currentActiveParent.getBirthday())
                .appendQueryParameter("parentGender", ParentConstant.currentActiveParent.getGender())
                .appendQueryParameter("parentPhone", ParentConstant.currentActiveParent.getPhone())
                .appendQueryParameter("parentAddress", ParentConstant.currentActiveParent.getAddress())
                .appendQueryParameter("parentAvatar", ParentConstant.currentActiveParent.getAvatar())
                .appendQueryParameter("studentAvatar", GlobalConstants.user_avatar)
                .appendQueryParameter("studentBirthday", GlobalConstants.birthday)
                .appendQueryParameter("studentGender", GlobalConstants.gender)
                .appendQueryParameter("cms_version", "1.0")
                .appendQueryParameter("province", ParentConstant.currentActiveStudent.getProvince())
                .appendQueryParameter("city", ParentConstant.currentActiveStudent.getCity())
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", android.os.Build.VERSION.SDK_INT + "")
                .build().toString();
        return result;
    }

    public static String getTeacherCMSParams() {
        // Only currentActiveTeacher is dereferenced, for the phone, so this works even before any
        // class has been selected.
        String result = Uri.parse("").buildUpon()
                .appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("school_id", GlobalConstants.schoolId)
                .appendQueryParameter("school_name", GlobalConstants.school_name)
                .appendQueryParameter("class_id", GlobalConstants.classId)
                .appendQueryParameter("class_name", GlobalConstants.className)
                .appendQueryParameter("phone", TeacherConstant.currentActiveTeacher.getPhone())
                .appendQueryParameter("teacher_id", GlobalConstants.userId)
                .appendQueryParameter("user_id", GlobalConstants.userId)
                .appendQueryParameter("noShare", "1")
                .appendQueryParameter("user_name", GlobalConstants.user_name)
                .appendQueryParameter("user_avatar", GlobalConstants.user_avatar)
                .appendQueryParameter("user_type", GlobalConstants.user_type)
                .appendQueryParameter("gender", GlobalConstants.gender)
                .appendQueryParameter("birthday", GlobalConstants.birthday)
                .appendQueryParameter("cms_version", "1.0")
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", android.os.Build.VERSION.SDK_INT + "")
                .build().toString();
        return result;
    }



    //传递园长参数
    public static String getPrincipalParams() {
        String result;
        // user_name is sent under both user_display_name and user_name. principalEntity must be
        // non-null, and the result starts with "?".
        result = Uri.parse("").buildUpon()
                .appendQueryParameter("access_token", GlobalConstants.access_token)
                .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                .appendQueryParameter("client_role", GlobalConstants.client_role)
                .appendQueryParameter("school_id", GlobalConstants.schoolId)
                .appendQueryParameter("school_name", GlobalConstants.school_name)
                .appendQueryParameter("user_id", GlobalConstants.userId)
                .appendQueryParameter("user_display_name", GlobalConstants.user_name)
                .appendQueryParameter("user_name", GlobalConstants.user_name)
                .appendQueryParameter("user_avatar", GlobalConstants.user_avatar)
                .appendQueryParameter("avatar_color", GlobalConstants.avatar_color)
                .appendQueryParameter("user_type", GlobalConstants.user_type)
                .appendQueryParameter("gender", GlobalConstants.gender)
                .appendQueryParameter("phone", principalEntity.getPhone())
                .appendQueryParameter("birthday", GlobalConstants.birthday)
                .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                .appendQueryParameter("android_version", android.os.Build.VERSION.SDK_INT + "")
                .build().toString();
        return result;
    }

    /**
     * 获取宝宝成长url
     *
     * @return
     */
    public static String getBabyGrowUrlWithParams(String growthUrl) {
        String result = "";
        // An empty growthUrl returns "" before any active entity is read.
        if (TextUtils.isEmpty(growthUrl)) {
            result = "";
        } else {
            // The keys match buildUrlWithParentParams_no_underline, except that cms_version is not
            // sent.
            Uri.Builder builder = Uri.parse("").buildUpon()
                    .appendQueryParameter("access_token", GlobalConstants.access_token)
                    .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                    .appendQueryParameter("client_role", GlobalConstants.client_role)
                    .appendQueryParameter("schoolId", GlobalConstants.schoolId)
                    .appendQueryParameter("schoolName", GlobalConstants.school_name)
                    .appendQueryParameter("classId", GlobalConstants.classId)
                    .appendQueryParameter("className", GlobalConstants.className)
                    .appendQueryParameter("studentId", GlobalConstants.studentId)
                    .appendQueryParameter("studentName", GlobalConstants.user_name)
                    .appendQueryParameter("parentId", GlobalConstants.parentId)
                    .appendQueryParameter("parentName", ParentConstant.currentActiveParent.getParent_display_name())
                    .appendQueryParameter("phone", ParentConstant.currentActiveParent.getPhone())
                    .appendQueryParameter("parentBirthday", ParentConstant.currentActiveParent.getBirthday())
                    .appendQueryParameter("parentGender", ParentConstant.currentActiveParent.getGender())
                    .appendQueryParameter("parentPhone", ParentConstant.currentActiveParent.getPhone())
                    .appendQueryParameter("parentAddress", ParentConstant.currentActiveParent.getAddress())
                    .appendQueryParameter("parentAvatar", ParentConstant.currentActiveParent.getAvatar())
                    .appendQueryParameter("studentAvatar", GlobalConstants.user_avatar)
                    .appendQueryParameter("studentBirthday", GlobalConstants.birthday)
                    .appendQueryParameter("studentGender", GlobalConstants.gender)
                    .appendQueryParameter("province", ParentConstant.currentActiveStudent.getProvince())
                    .appendQueryParameter("city", ParentConstant.currentActiveStudent.getCity())
                    .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                    .appendQueryParameter("android_version", android.os.Build.VERSION.SDK_INT + "");
            result = growthUrl + getParamConnector(growthUrl) + builder.build().toString().substring(1);
        }

        return result;
    }

    /**
     * 跳转到亲职活动的地址
     */
    public static String getParentActivityEndpoint() {
        // The same fields and raw concatenation as getStatisticsEndPoint, aimed at the
        // parent-activity endpoint.
        String params = "access_token=" + access_token + "&current_user_id=" + current_user_id
                + "&user_id=" + userId + "&school_id=" + schoolId
                + "&app_customization=" + GlobalConstants.app_customization +
                "&android_version=" + android.os.Build.VERSION.SDK_INT;
        return PARENT_ACTIVITY_ENDPOINT + getParamConnector(PARENT_ACTIVITY_ENDPOINT) + params;
    }




    public static String getParentIntroductionEndpoint() {
        // The same trimmed base as getIntroductionEndpoint, with a different page joined on and no
        // separator inserted.
        return FUNCTION_INTRODUCTION_ENDPOINT.trim() + "/parent.html";
    }

    public static String getTeacherIntroductionEndpoint() {
        // The teacher variant of the introduction page, built the same way.
        return FUNCTION_INTRODUCTION_ENDPOINT.trim() + "/teacher.html";
    }

    /**
     * 获取healthy_children的跳转地址，取不到时返回空串
     *
     * @return
     */
    public static String getHealthChildrenEndpoint() {
        String parentStrategy = "";
        try {
            // A null link anywhere in this getter chain throws, and the catch below turns that
            // into "".
            parentStrategy = parentDynamicConfigEntity.getMine().getHealthy_children()
                    .getStrategy().getRedirect_to();
        } catch (Exception exception) {
            // Every exception is caught, so callers get "" rather than an error when the config is
            // missing or incomplete.
            parentStrategy = "";
        }
        return parentStrategy;
    }

    /**
     *
     * 园所介绍地址
     * @return
     */
    public static String getSchoolIntroductionUrl() {
        // Only school-level fields are sent, concatenated without encoding.
        String params = "access_token=" + access_token + "&current_user_id=" + current_user_id
                + "&school_id=" + schoolId + "&app_customization=" + GlobalConstants.app_customization
                + "&android_version=" + android.os.Build.VERSION.SDK_INT;
        return SCHOOL_INTRODUCTION_URL + getParamConnector(SCHOOL_INTRODUCTION_URL) + params;
    }


    /**
     * 获取分享url
     *
     * @param momentId             亲子圈动态的id
     * @param operatorType 操作类型
     * @return 返回加上内部查询参数并进行encode的url
     */

    public static String getMomentShareEndpoint(String momentId, String operatorType) {
        // The two-argument overload takes class_id from GlobalConstants.classId. The
        // three-argument one takes an explicit class id.
        String params = "";
        if (TextUtils.isEmpty(SHARE_ENDPOINT)) {
            params = "";
        } else {
            // As in the other overload, params is "" here, so parsing it gives an empty Uri to
            // build upon.
            Uri.Builder rsbuilder = Uri.parse(params).buildUpon()//从URL字符串解析builder对象
                    .appendQueryParameter("access_token", GlobalConstants.access_token)
                    .appendQueryParameter("current_user_id", GlobalConstants.current_user_id)
                    .appendQueryParameter("client_role", GlobalConstants.client_role)
                    .appendQueryParameter("user_id", GlobalConstants.userId)
                    .appendQueryParameter("school_id", GlobalConstants.schoolId)
                    .appendQueryParameter("school_name", GlobalConstants.school_name)
                    .appendQueryParameter("class_id", GlobalConstants.classId)
                    .appendQueryParameter("moment_id", momentId)
                    .appendQueryParameter("type", operatorType)
                    .appendQueryParameter("student_name", GlobalConstants.user_name)
                    .appendQueryParameter("app_customization", GlobalConstants.app_customization)
                    .appendQueryParameter("android_version", android.os.Build.VERSION.SDK_INT + "");
            params = SHARE_ENDPOINT + (getParamConnector(SHARE_ENDPOINT) + rsbuilder.build().toString().substring(1));
        }
        return params;
    }

    public static Map<String, String> getParentParamMap() {
        // A HashMap keeps no key order. Null global values are stored as null entries, and
        // android_version is not included.
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", access_token);
        params.put("current_user_id", current_user_id);
        params.put("client_role", client_role);
        params.put("school_id", schoolId);
        params.put("school_name", school_name);
        params.put("class_id", classId);
        params.put("class_name", className);
        params.put("user_id", userId);
        params.put("student_id", studentId);
        params.put("student_name", user_name);
        params.put("parent_id", parentId);
        params.put("student_avatar", user_avatar);
        params.put("student_birthday", birthday);
        params.put("student_gender", gender);
        // The null check lets the map be built before any child is selected; province and city are
        // then simply absent.
        if (ParentConstant.currentActiveStudent != null) {
            params.put("province", ParentConstant.currentActiveStudent.getProvince());
            params.put("city", ParentConstant.currentActiveStudent.getCity());
        }
        // With no active parent, every parent_* key and phone are left out, rather than the call
        // throwing as the URL builders do.
        if (ParentConstant.currentActiveParent != null) {
            params.put("parent_name", ParentConstant.currentActiveParent.getParent_display_name());
            params.put("phone", ParentConstant.currentActiveParent.getPhone());
            params.put("parent_birthday", ParentConstant.currentActiveParent.getBirthday());
            params.put("parent_gender", ParentConstant.currentActiveParent.getGender());
            params.put("parent_phone", ParentConstant.currentActiveParent.getPhone());
            params.put("parent_address", ParentConstant.currentActiveParent.getAddress());
            params.put("parent_avatar", ParentConstant.currentActiveParent.getAvatar());
        }
        params.put("app_customization", app_customization);
        return params;
    }

    public static Map<String, String> getTeacherParamMap() {
        // userId is stored as both teacher_id and user_id. No class_type or cms_version is added.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("current_user_id", current_user_id);
        params.put("client_role", client_role);
        params.put("school_id", schoolId);
        params.put("school_name", school_name);
        params.put("class_id", classId);
        params.put("class_name", className);
        params.put("teacher_id", userId);
        params.put("user_id", userId);
        params.put("user_name", user_name);
        params.put("user_avatar", user_avatar);
        params.put("user_type", user_type);
        params.put("gender", gender);
        params.put("birthday", birthday);
        params.put("app_customization", GlobalConstants.app_customization);
        // phone is added only when a teacher is active, so the map can be built before
        // setTeacherInfo runs.
        if (TeacherConstant.currentActiveTeacher != null) {
            params.put("phone", TeacherConstant.currentActiveTeacher.getPhone());
        }

        return params;
    }

    public static Map<String, String> getPrincipalParamMap() {
        // The same fields as getPrincipalParams, but user_name appears only as user_display_name.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("current_user_id", current_user_id);
        params.put("client_role", client_role);
        params.put("school_id", schoolId);
        params.put("school_name", school_name);
        params.put("user_id", userId);
        params.put("user_display_name", user_name);
        params.put("user_avatar", user_avatar);
        params.put("avatar_color", avatar_color);
        params.put("user_type", user_type);
        params.put("gender", gender);
        params.put("birthday", birthday);
        params.put("app_customization", GlobalConstants.app_customization);
        // Unlike the principal URL builders, this checks principalEntity, so a null principal only
        // drops the phone key.
        if (principalEntity != null) {
            params.put("phone", principalEntity.getPhone());
        }
        return params;
    }

}
