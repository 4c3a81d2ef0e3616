package com.telvavex.hbb.data.classmoment.mapper;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinFormat;
import com.cmcc.hbb.android.phone.common_data.utils.jpinyin.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts children for the address book: by the first letter of the pinyin of their name, as
 * TeacherHelper does for teachers.
 */
public class StudentHelper {

    /**
     * A new list of the same children sorted by their index letter (A-Z, then "#" for names that
     * start with anything else). A null or empty input gives an empty list.
     */
    public static List<StudentEntity> getSortedStudentsContainLetter(List<StudentEntity> entities) {
        List<StudentEntity> sorted = new ArrayList<>();
        if (entities == null || entities.isEmpty()) {
            return sorted;
        }
        sorted.addAll(entities);
        Collections.sort(sorted, new Comparator<StudentEntity>() {
            @Override
            public int compare(StudentEntity lhs, StudentEntity rhs) {
                String l = letterOf(lhs);
                String r = letterOf(rhs);
                boolean lOther = "#".equals(l);
                boolean rOther = "#".equals(r);
                if (lOther != rOther) {
                    return lOther ? 1 : -1;
                }
                return l.compareTo(r);
            }
        });
        return sorted;
    }

    private static String letterOf(StudentEntity student) {
        String name = student.getUser_display_name() == null ? "" : student.getUser_display_name();
        String pinyin = PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
        String head = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
        return head.matches("[A-Z]") ? head : "#";
    }
}
