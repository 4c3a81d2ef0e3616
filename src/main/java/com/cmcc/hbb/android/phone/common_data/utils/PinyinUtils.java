package com.cmcc.hbb.android.phone.common_data.utils;

import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinFormat;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinHelper;

/**
 * Sort key of a person's name: its pinyin without tones or separators, e.g. "张三" gives
 * "zhangsan". A null name gives "".
 */
public class PinyinUtils {

    public static String getNamePinYin(String name) {
        if (name == null) {
            return "";
        }
        return PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
    }
}
