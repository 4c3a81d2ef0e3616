/*
 * Integer codes for home feed business types, plus a list page size. The cache helper compares a
 * stored row's business type against these codes to decide which linked model becomes that feed
 * item's payload.
 */
package com.telvavex.hbb.data.main.constant;

public class HomeConstants {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_EXCITING_MOMENT = 1;
    /**
     * These sub-type codes lie above the 0 to 12 range of the top-level types, so the two sets
     * never share a value.
     */
    public static final int TYPE_EXCITING_MOMENT_PARENTS_TEACHER = 256;
    public static final int TYPE_EXCITING_MOMENT_PRINCIPAL = 257;
    public static final int TYPE_NOTIFICATION = 2;
    public static final int TYPE_NOTIFICATION_CLASS = 512;
    public static final int TYPE_NOTIFICATION_PRINCIPAL = 513;
    public static final int TYPE_COURSE_PLAN = 3;
    public static final int TYPE_WEEKLY_COOKBOOK = 4;

    public static final int TYPE_ATTENDANCE = 6;
    public static final int LIST_PAGE_SIZE = 10;
    public static final int TYPE_FAMILY_ACTIVITY = 7;

    public static final int TYPE_EXCITING_ACTIVITY = 10;
    public static final int TYPE_BEHAVIOR_RECORD = 5;
    public static final int TYPE_TEMPERATURE = 8;
    public static final int TYPE_PUSH_MSG = 9;
    public static final int TYPE_AD = 11;
    public static final int TYPE_CONTENTRE_SOURCE_RECOMMENDATION = 12;

}
