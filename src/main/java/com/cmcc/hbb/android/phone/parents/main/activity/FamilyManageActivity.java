package com.cmcc.hbb.android.phone.parents.main.activity;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.EmchatConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

import java.util.List;

/**
 * The family members screen opened from the baby tab with the baby's id (EmchatConstants extras)
 * instead of the baby itself: the baby is looked up among the parent's babies, and the members are
 * shown and managed as on FamilyMemberActivity. An id that is no baby of the parent (the "my
 * family" page passes the parent's open id) lists that family's members, without managing rights.
 */
public class FamilyManageActivity extends FamilyMemberActivity {

    @Override
    protected void initParams() {
        String studentId = getIntent().getStringExtra(EmchatConstants.STUDENT_ID_EXTRA);
        StudentEntity student = findStudent(studentId);
        if (student == null) {
            student = new StudentEntity();
            student.setUser_id(studentId);
            student.setUser_display_name(getIntent().getStringExtra(EmchatConstants.STUDENT_NAME_EXTRA));
            student.setPhone("");
        }
        // The extra FamilyMemberActivity reads its baby from.
        getIntent().putExtra("student_entity", student);
        super.initParams();
    }

    private static StudentEntity findStudent(String studentId) {
        if (TextUtils.isEmpty(studentId) || ParentConstant.currentActiveParent == null) {
            return null;
        }
        List<StudentEntity> students = ParentConstant.currentActiveParent.getStudents();
        if (students != null) {
            for (StudentEntity student : students) {
                if (studentId.equals(student.getUser_id())) {
                    return student;
                }
            }
        }
        return null;
    }
}
