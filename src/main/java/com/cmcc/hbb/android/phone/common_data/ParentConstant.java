package com.cmcc.hbb.android.phone.common_data;

import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

/**
 * The logged-in parent and the child that is active (UrlConstants.setParentChildActiveInfo).
 */
public class ParentConstant {
    public static AuthParentEntity currentActiveParent;
    public static StudentEntity currentActiveStudent;
}
