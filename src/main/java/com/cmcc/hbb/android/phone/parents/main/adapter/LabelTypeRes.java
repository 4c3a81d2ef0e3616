package com.cmcc.hbb.android.phone.parents.main.adapter;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * Name and icon of a class moment label type (1 exciting moments, 2 notifications, 3 course plans,
 * 4 weekly cookbooks), as the class lists, the search and its categories show them.
 */
final class LabelTypeRes {

    private LabelTypeRes() {
    }

    static int titleOf(int labelType) {
        switch (labelType) {
            case 1:
                return R.string.list_title_class_exciting_moment;
            case 2:
                return R.string.list_title_class_notification;
            case 3:
                return R.string.list_title_class_course_plan;
            case 4:
                return R.string.list_title_class_weekly_cookbook;
            default:
                return R.string.title_empty;
        }
    }

    static int logoOf(int labelType) {
        switch (labelType) {
            case 1:
                return R.mipmap.icon_class_exciting_moment;
            case 2:
                return R.drawable.icon_class_notification;
            case 3:
                return R.drawable.icon_class_course_plan;
            case 4:
                return R.mipmap.icon_class_weekly_cookbook;
            default:
                return R.drawable.maina_icon_home_type_default;
        }
    }
}
