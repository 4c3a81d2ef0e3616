package com.telvavex.hbb.data.classmoment.mapper;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinFormat;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts teachers for the address book: by the first letter of the pinyin of their name.
 */
public class TeacherHelper {

    /**
     * A new list of the same teachers, each with namePinYin set to its index letter (A-Z, "#" for
     * anything else), sorted by it with "#" last. A null or empty input gives an empty list.
     */
    public static List<TeacherEntity> getSortedStudentsContainLetter(List<TeacherEntity> entities) {
        List<TeacherEntity> sorted = new ArrayList<>();
        if (entities == null || entities.isEmpty()) {
            return sorted;
        }
        for (TeacherEntity teacher : entities) {
            String name = teacher.getUser_display_name() == null ? "" : teacher.getUser_display_name();
            String pinyin = PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
            String head = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            teacher.setNamePinYin(head.matches("[A-Z]") ? head : "#");
            sorted.add(teacher);
        }
        Collections.sort(sorted, new Comparator<TeacherEntity>() {
            @Override
            public int compare(TeacherEntity lhs, TeacherEntity rhs) {
                boolean lOther = "#".equals(lhs.getNamePinYin());
                boolean rOther = "#".equals(rhs.getNamePinYin());
                if (lOther != rOther) {
                    return lOther ? 1 : -1;
                }
                return lhs.getNamePinYin().compareTo(rhs.getNamePinYin());
            }
        });
        return sorted;
    }
}
