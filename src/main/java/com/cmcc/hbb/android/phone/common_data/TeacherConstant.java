package com.cmcc.hbb.android.phone.common_data;

import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;

/**
 * The logged-in teacher and the class that is active (UrlConstants.setTeacherClassActiveInfo).
 */
public class TeacherConstant {
    public static AuthTeacherEntity currentActiveTeacher;
    public static ClassEntity currentActiveClass;
}
