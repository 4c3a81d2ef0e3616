/*
 * Puts teacher lists in order by the pinyin of each display name. getSortedTeachers stores each
 * teacher's full pinyin in namePinYin and sorts by it. getSortedTeachersContainLetter instead cuts
 * namePinYin down to an uppercase first letter, or "#" when the pinyin does not start with a
 * letter, and sorts those keys with PinyinComparators. Both methods write namePinYin on the
 * caller's own entities.
 */
package com.cmcc.hbb.android.phone.data.integral.common.util;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.PinyinUtils;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinFormat;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TeacherHelper {
    /**
     * Overwrites namePinYin on each given entity in place and returns the same list; null or empty
     * input is returned unchanged.
     */
    public static List<TeacherEntity> settingTeacherNamePinYin(List<TeacherEntity> entities) {
        if (entities != null && entities.size() > 0) {
            for (TeacherEntity item : entities) {
                item.namePinYin = PinyinUtils.getNamePinYin(item.getUser_display_name());
            }
        }
        return entities;
    }

    /**
     * Sorts the caller's list in place by full pinyin and returns that same list, so the input
     * order changes too. Null or empty input gives Collections.EMPTY_LIST, which cannot be
     * modified.
     */
    public static List<TeacherEntity> getSortedTeachers(List<TeacherEntity> entities) {
        List<TeacherEntity> entitiesList;
        if (entities == null || entities.size() == 0) {
            return Collections.EMPTY_LIST;
        }
        entitiesList = TeacherHelper.settingTeacherNamePinYin(entities);
        Collections.sort(entitiesList, new Comparator<TeacherEntity>() {
            @Override
            public int compare(TeacherEntity lhs, TeacherEntity rhs) {
                // String.compareTo orders by character code, so a key of "li" sorts before "wang".
                return lhs.namePinYin.compareTo(rhs.namePinYin);
            }
        });
        return entitiesList;
    }

    /**
     * Builds a new list holding the same entities and sorts it; the input list keeps its order,
     * but its entities still change, since model refers to the same object as item.
     */
    public static List<TeacherEntity> getSortedTeachersContainLetter(List<TeacherEntity> entities) {
        List<TeacherEntity> entitiesList = new ArrayList<TeacherEntity>();
        if (entities == null || entities.size() == 0) {
            return Collections.EMPTY_LIST;
        }
        TeacherEntity model;
        for (TeacherEntity item : entities) {
            model = item;
            String pinyin = PinyinHelper.convertToPinyinString(item.getUser_display_name(), "", PinyinFormat.WITHOUT_TONE);
            // Only the first pinyin character counts: pinyin starting with "z" gives key "Z",
            // while a leading digit or symbol fails the [A-Z] test and gives "#".
            String headStr = pinyin.substring(0, 1).toUpperCase();
            if (headStr.matches("[A-Z]")) {
                model.setNamePinYin(headStr.toUpperCase());
            } else {
                model.setNamePinYin("#");
            }
            entitiesList.add(model);
        }
        Collections.sort(entitiesList, new PinyinComparators());
        return entitiesList;
    }

    /**
     * Orders group keys alphabetically, with "@" placed before every other key and "#" after every
     * other key. For example, comparing "B" with "#" returns -1, so B comes first.
     */
    static class PinyinComparators implements Comparator<TeacherEntity> {
        @Override
        public int compare(TeacherEntity o1, TeacherEntity o2) {
            // 按首字母ABCDEFG...排序
            if (o1.getNamePinYin().equals(o2.getNamePinYin())) {
                return 0;
            } else if (o1.getNamePinYin().equals("@") || o2.getNamePinYin().equals("#")) {
                return -1;
            } else if (o1.getNamePinYin().equals("#") || o2.getNamePinYin().equals("@")) {
                return 1;
            } else {
                return o1.getNamePinYin().compareTo(o2.getNamePinYin());
            }
        }
    }
}
