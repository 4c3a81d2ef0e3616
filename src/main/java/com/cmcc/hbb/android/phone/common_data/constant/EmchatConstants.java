/*
 * Shared key names, so that the screen that puts an extra into an Intent and the screen that reads
 * it use the same string.
 */
package com.cmcc.hbb.android.phone.common_data.constant;

/**
 * Intent extra keys of the family and chat screens.
 */
public class EmchatConstants {
    public static final String PARENT_EXTRA = "parent_extra";
    public static final String STUDENT_ID_EXTRA = "student_id_extra";
    public static final String STUDENT_NAME_EXTRA = "student_name_extra";
    public static final String STUDENT_HEAD_PHOTO = "student_head_photo";
    public static final String STUDENT_ACTIVETED_PARENT = "student_activeted_parent";
}
