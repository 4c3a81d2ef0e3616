package com.cmcc.hbb.android.phone.common_data.utils.jpinyin;

/**
 * Output form of PinyinHelper.
 */
public enum PinyinFormat {
    WITHOUT_TONE
}
