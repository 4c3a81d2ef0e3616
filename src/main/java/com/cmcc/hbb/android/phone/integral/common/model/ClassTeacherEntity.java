/*
 * Keeps one shared object holding teachers grouped by class id and a list of classes, which
 * IntegralPresenter.convertData fills after loading the teacher list. getAllTeachers and
 * getTeacherById read only the grouped map, scanning every class list. The map is static, so a
 * write through any instance replaces it for all instances, while the class list belongs to each
 * instance.
 */
package com.cmcc.hbb.android.phone.integral.common.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ClassTeacherEntity {
    /**
     * Class id mapped to that class's teachers, as built by convertData. Being static, it is
     * shared by every instance.
     */
    private static Map<String, List<TeacherEntity>> teacherEntity;

    public Map<String, List<TeacherEntity>> getTeacherEntity() {
        return teacherEntity;
    }

    public void setTeacherEntity(Map<String, List<TeacherEntity>> teacherEntity) {
        ClassTeacherEntity.teacherEntity = teacherEntity;
    }

    public List<ClassEntity> getClassEntities() {
        return classEntities;
    }

    public void setClassEntities(List<ClassEntity> classEntities) {
        this.classEntities = classEntities;
    }

    /**
     * Instance field, unlike teacherEntity, so it is kept only on the object it was set on.
     */
    private List<ClassEntity> classEntities;

    private static ClassTeacherEntity mContactTeacherEntity;

    /**
     * Double-checked creation: the second null check inside the class lock stops two threads that
     * both saw null from each creating an instance.
     */
    public static ClassTeacherEntity getInstance() {
        if (null == mContactTeacherEntity) {
            synchronized (ClassTeacherEntity.class) {
                if (null == mContactTeacherEntity) {
                    mContactTeacherEntity = new ClassTeacherEntity();
                }
            }
        }
        return mContactTeacherEntity;
    }

    /**
     * 获取所有的老师
     *
     * @return 返回所有老师，如果不存在数据，则返回一个空列表
     */
    @NonNull
    public List<TeacherEntity> getAllTeachers() {
        // Concatenates every class's list in the map's iteration order, so a teacher listed under
        // two classes appears twice. A null or empty map yields the immutable
        // Collections.emptyList(), so callers must not add to the result.
        List<TeacherEntity> all;
        if (teacherEntity != null && teacherEntity.size() != 0) {
            all = new ArrayList<>();
            for (List<TeacherEntity> list : teacherEntity.values()) {
                all.addAll(list);
            }
        } else {
            all = Collections.emptyList();
        }
        return all;
    }

    /**
     * 根据id查询老师实体
     *
     * @param userId 要查询的老师Id
     * @return 返回老师实体，没有则返回null
     */
    @Nullable
    public TeacherEntity getTeacherById(String userId) {
        // Linear scan across all classes that returns the first match in map iteration order, or
        // null when nothing matches or the map is null or empty.
        if (teacherEntity != null && teacherEntity.size() != 0) {
            for (List<TeacherEntity> list : teacherEntity.values()) {
                for (TeacherEntity entity : list) {
                    if (entity.getUser_id().equals(userId)) {
                        return entity;
                    }
                }
            }
        } else {
            return null;
        }
        return null;
    }
}
