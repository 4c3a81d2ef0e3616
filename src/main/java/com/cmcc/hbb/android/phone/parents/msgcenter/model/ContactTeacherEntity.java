/*
 * Holds teacher lists grouped by string key and a list of classes behind one lazily created shared
 * instance, and offers lookups across all the teacher lists. The teacher map is a static field, so
 * every instance and the singleton read and write the same map, while the class list belongs to
 * each instance. Both lookups find nothing until setTeacherEntity has stored a non-empty map.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ContactTeacherEntity {

    public Map<String, List<TeacherEntity>> getTeacherEntity() {
        return teacherEntity;
    }

    public void setTeacherEntity(Map<String, List<TeacherEntity>> entity) {
        teacherEntity = entity;
    }

    /**
     * Static, so calling setTeacherEntity on any instance replaces the map that all instances see.
     */
    private static Map<String, List<TeacherEntity>> teacherEntity;

    public List<ClassEntity> getClassEntities() {
        return classEntities;
    }

    public void setClassEntities(List<ClassEntity> entities) {
        classEntities = entities;
    }

    private List<ClassEntity> classEntities;

    private static ContactTeacherEntity mContactTeacherEntity = null;

    /**
     * Creates the instance on the first call, and checks again inside the class lock so a thread
     * that waited on the lock reuses the instance already made.
     */
    public static ContactTeacherEntity getInstance() {
        if (mContactTeacherEntity == null) {
            synchronized (ContactTeacherEntity.class) {
                if (mContactTeacherEntity == null) {
                    mContactTeacherEntity = new ContactTeacherEntity();
                }
            }
        }
        return mContactTeacherEntity;
    }

    @NonNull
    public List<TeacherEntity> getAllTeachers() {
        // A null or empty map yields the shared immutable empty list rather than a new one, so
        // callers must not add to the result.
        if (teacherEntity == null || teacherEntity.size() == 0) return Collections.emptyList();

        // Flattens every group into one new list in the map's iteration order, so a teacher held
        // in two groups appears twice.
        List<TeacherEntity> allTeachers = new ArrayList<>();
        for (List<TeacherEntity> subList : teacherEntity.values()) {
            allTeachers.addAll(subList);
        }

        return allTeachers;
    }

    @Nullable
    public TeacherEntity getTeacherById(String userId) {
        if (teacherEntity == null || teacherEntity.size() == 0) return null;

        // Scans groups and then the teachers in each, and returns the first teacher whose user id
        // equals userId, or null when none matches.
        for (List<TeacherEntity> subTeachers : teacherEntity.values()) {
            for (TeacherEntity aTeacher : subTeachers) {
                if (aTeacher.getUser_id().equals(userId)) {
                    return aTeacher;
                }
            }
        }

        return null;
    }
}
