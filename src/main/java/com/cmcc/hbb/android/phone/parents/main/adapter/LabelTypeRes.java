package com.cmcc.hbb.android.phone.parents.main.adapter;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * Name and icon of a class moment label type (1 exciting moments, 2 notifications, 3 course plans,
 * 4 weekly cookbooks), as the class lists, the search and its categories show them.
 */
final class LabelTypeRes {

    private LabelTypeRes() {
    }

    /** Label types 1 to 4 are the class moments' business types of the home feed. */
    private static boolean isLabelType(int labelType) {
        return labelType >= 1 && labelType <= 4;
    }

    static int titleOf(int labelType) {
        return isLabelType(labelType) ? BaseHomeAdapter.getTitleResIdByType(labelType) : R.string.title_empty;
    }

    static int logoOf(int labelType) {
        return isLabelType(labelType) ? BaseHomeAdapter.getTypeLogoResIdByType(labelType)
                : R.drawable.maina_icon_home_type_default;
    }
}
