package com.telvavex.hbb.data.mine.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

import java.util.List;

/**
 * The babies bound to the parent account.
 */
public class MineBabyEntity {

    private List<StudentEntity> students;

    public List<StudentEntity> getStudents() {
        return students;
    }
}
