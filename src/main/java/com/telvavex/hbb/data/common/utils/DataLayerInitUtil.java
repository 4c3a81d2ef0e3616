/*
 * Startup helpers for the data layer: loading the stored dynamic configuration into global state,
 * building the signed extra request parameter, and checking whether a login is stored.
 * GlobalConstants.client_role picks the path, "1" for parent and "0" for teacher; any other value
 * skips both branches. The one-argument initDynamicConfig hands a parsed parent config to the
 * two-argument overload, which attaches it to the matching student of
 * ParentConstant.currentActiveParent, so that parent should be set first.
 */
package com.telvavex.hbb.data.common.utils;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.DateLayerUtil;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.ParentsDynamicConfigEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.teachers.TeacherDynamicConfigEntity;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.common.AuthHelper;
import com.telvavex.hbb.data.greendaodb.DynamicConfigDBModel;
import com.telvavex.hbb.data.greendaodb.DynamicConfigDBModelDao;

import java.util.Iterator;
import java.util.List;

public class DataLayerInitUtil {
    public static final String TAG = "DataLayerInitUtil";

    /**
     * 初始化app对应的动态配置
     *
     * @param user_id
     */
    public static void initDynamicConfig(String user_id) {
        try {
            // Looks up the single stored config row for this user id; any exception inside the
            // try, from the query or the JSON parse, is printed and swallowed.
            DynamicConfigDBModel configModel = DataDbInit.getInstance().getDynamicConfigDBModelDao().queryBuilder()
                    .where(DynamicConfigDBModelDao.Properties.User_id.eq(user_id)).build().unique();

            if (configModel != null && configModel.getJsonData() != null) {
                //Json转实体类
                if ("1".equals(GlobalConstants.client_role)) {
                    ParentsDynamicConfigEntity configEntity = JsonParser.parse(configModel.getJsonData(), ParentsDynamicConfigEntity.class);
                    if (configEntity != null) {
                        GlobalConstants.parentDynamicConfigEntity = configEntity;
                        // Only the parent role also copies the config onto the matching child; the
                        // teacher branch has no such step.
                        initDynamicConfig(user_id, configEntity);
                    }
                } else if ("0".equals(GlobalConstants.client_role)) {
                    TeacherDynamicConfigEntity configEntity = JsonParser.parse(configModel.getJsonData(), TeacherDynamicConfigEntity.class);
                    if (configEntity != null) {
                        GlobalConstants.teacherDynamicConfigEntity = configEntity;
                    }
                }
            } else {
                // No stored row or no JSON clears both role configs, but a parse above that
                // returns null leaves the previous global in place.
                GlobalConstants.parentDynamicConfigEntity = null;
                GlobalConstants.teacherDynamicConfigEntity = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把动态配置文件放入当前孩子中
     *
     * @param user_id        学生ID
     * @param configEntity   动态配置类
     */
    public static void initDynamicConfig(String user_id, ParentsDynamicConfigEntity configEntity) {
        AuthParentEntity parentEntity = ParentConstant.currentActiveParent;
        if (parentEntity != null) {
            List<StudentEntity> studentEntities = parentEntity.getStudents();
            if (studentEntities != null && !studentEntities.isEmpty()) {
                for (StudentEntity studentEntity : studentEntities) {
                    // Stops at the first student with this user id; user_id must be non-null or
                    // this line throws NullPointerException.
                    if (user_id.equals(studentEntity.getUser_id())) {
                        studentEntity.parentDynamicConfigEntity = configEntity;
                        break;
                    }
                }

            }
        }
    }

    public static void initDateLayer() {
        // The same time string goes into both the plain parameter and the hash, so the two must
        // come from this one call.
        String time = DateLayerUtil.getDateString();
        //时间拼接密钥后做MD5，作为附加参数
        CommonConstants.ex_para = "time=" + time + "&key=" + DateLayerUtil.md5(CommonConstants.FILE_SECRET_KEY + time);
    }

    public static boolean checkIsLogin() {
        boolean isLogined = false;
        // Logged in needs both a non-empty stored user id and a cached last account for the
        // current role; an unknown role returns false.
        if ("1".equals(GlobalConstants.client_role)) {
            if (!TextUtils.isEmpty(new SharedPreferenceUtil().getCurrentUserId()) &&
                    AuthHelper.getInstance().loadLastParent() != null) {
                isLogined = true;
            }
        } else if ("0".equals(GlobalConstants.client_role)) {
            if (!TextUtils.isEmpty(new SharedPreferenceUtil().getCurrentUserId()) &&
                    AuthHelper.getInstance().loadLastTeacher() != null) {
                isLogined = true;
            }
        }
        return isLogined;
    }
}
