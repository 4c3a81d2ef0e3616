/*
 * Holds a teacher's classes and, keyed by string, lists of their students. It also provides a
 * lazily created shared instance and a lookup of a student by user id across every list. The class
 * list belongs to each object, while the student map is static, so setting it through any instance
 * replaces it for all.
 */
package com.telvavex.hbb.data.communicate.requestentity;

import android.support.annotation.Nullable;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

import java.util.List;
import java.util.Map;

/**
 * 老师联系人多班级的学生信息
 */
public class ContactStudentEntity {
    private static ContactStudentEntity mContactStudentEntity;
    private List<ClassEntity> classEntities;
    private static Map<String, List<StudentEntity>> studentEntityMap;

    public List<ClassEntity> getClassEntities() {
        return classEntities;
    }

    public void setClassEntities(List<ClassEntity> classEntities) {
        this.classEntities = classEntities;
    }

    public Map<String, List<StudentEntity>> getStudentEntityMap() {
        return studentEntityMap;
    }

    public void setStudentEntityMap(Map<String, List<StudentEntity>> studentEntityMap) {
        ContactStudentEntity.studentEntityMap = studentEntityMap;
    }


    /**
     * 单例模式对象
     *
     * @return 单例对象
     */
    public static ContactStudentEntity getInstance() {
        // The first call creates the shared object under the class lock, and later calls return
        // that same object.
        if (mContactStudentEntity == null) {
            synchronized (ContactStudentEntity.class) {
                if (mContactStudentEntity == null) {
                    mContactStudentEntity = new ContactStudentEntity();
                }
            }
        }
        return mContactStudentEntity;
    }

    @Nullable
    public static StudentEntity getStudentEntityById(String user_id) {
        // Scans the lists in map order and returns the first student whose user_id equals the
        // argument. A null map or no match yields null.
        if (studentEntityMap != null) {
            for (List<StudentEntity> studentEntities : studentEntityMap.values()) {
                for (StudentEntity studentEntity : studentEntities) {
                    if (studentEntity.getUser_id().equals(user_id)) {
                        return studentEntity;
                    }
                }
            }
        } else {
            return null;
        }
        return null;
    }

}
