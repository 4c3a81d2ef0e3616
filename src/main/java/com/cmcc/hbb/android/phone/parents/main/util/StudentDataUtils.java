/*
 * Answers questions about the signed-in parent's children by reading the global
 * ParentConstant.currentActiveParent, and switches the active child. A child counts as the main
 * account's when its phone equals the parent's phone. A child has joined a class when its class id
 * is non-empty. The queries handle a missing parent with a default, but switchBaby reads it
 * without a null check, so a parent with a student list must already be set.
 */
package com.cmcc.hbb.android.phone.parents.main.util;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Months;

/**
 * desc: 学生的帮助类
 */

public class StudentDataUtils {

    /**
     * 没有孩子的状态
     */
    public static boolean isNotHasBaby(){
        // Starts true, so a null parent, a null list and an empty list all report no children.
        boolean isNotExitBaby = true;
        AuthParentEntity currentActiveParent = ParentConstant.currentActiveParent;
        if (currentActiveParent != null){
            List<StudentEntity> students = currentActiveParent.getStudents();
            if (students != null && !students.isEmpty()){
                isNotExitBaby = false;
            }
        }
        return isNotExitBaby;
    }

    /**
     * 获取有几个孩子
     */
    public static int getStudentCount(){
        int num = 0;
        AuthParentEntity currentActiveParent = ParentConstant.currentActiveParent;
        if (currentActiveParent != null){
            List<StudentEntity> students = currentActiveParent.getStudents();
            if (students != null ){
                num = students.size();
            }
        }
        return num;
    }

    /**
     * 查看是否是当前的家长
     */
    public static boolean isCurrentParent(String parentId){
        boolean isCurrentParent = false;
        AuthParentEntity currentActiveParent = ParentConstant.currentActiveParent;
        if (currentActiveParent != null){
            // With a parent set, getParent_id must be non-null; a null parentId then compares
            // false.
            isCurrentParent = currentActiveParent.getParent_id().equals(parentId);
        }
        return isCurrentParent;
    }

    /**
     * 0下标是主账号的孩子 1下标是子帐号的孩子
     */
    public static int[] getBabyCategoryCount(){
        // Each student lands in exactly one slot; for example, three students where one has the
        // parent's phone give {1, 2}. With no parent or no list, both stay 0.
        int[] counts = new int[2];
        AuthParentEntity currentActiveParent = ParentConstant.currentActiveParent;
        if (currentActiveParent != null){
            List<StudentEntity> students = currentActiveParent.getStudents();
            if (students != null ){
                 for (StudentEntity entity:students){
                     if (isMainAccountBaby(entity)){
                         counts[0] = counts[0] + 1;
                     }else {
                         counts[1] = counts[1] + 1;
                     }
                 }
            }
        }
        return counts;
    }

    /**
     * 是否是主账号孩子
     */
    public static boolean isMainAccountBaby(StudentEntity student){
        if (student == null) return false;
        return isMainAccountBaby(student.getPhone());
    }

    /**
     * 是否是主账号孩子
     */
    public static boolean isMainAccountBaby(String studentPhone){
        boolean isMain = false;
        AuthParentEntity currentActiveParent = ParentConstant.currentActiveParent;
        if (currentActiveParent != null){
            String phone = currentActiveParent.getPhone();
            // An empty parent phone makes every child count as non-main, even one whose own phone
            // is also empty.
            if (!TextUtils.isEmpty(phone)){
                isMain = phone.equals(studentPhone);
            }
        }
        return isMain;
    }


    /**
     * 当前选中的学生是否是主账号
     */
    public static boolean currentStudentIsMainBaby(){
        // Starts true, so with no parent or no children the current student is reported as main; a
        // null active entity yields false through the null check in isMainAccountBaby.
        boolean isMain = true;
        AuthParentEntity currentActiveParent = ParentConstant.currentActiveParent;
        if (currentActiveParent != null  && !isNotHasBaby()){
            StudentEntity currentStudent = currentActiveParent.getActiveEntity();
            isMain = isMainAccountBaby(currentStudent);
        }
        return isMain;
    }

    /**
     * 当前的学生是否是没有绑定班级
     */
    public static boolean isCurrentStudentNotBindToClass(){
        // Starts true; it turns false only when an active student exists and has a non-empty class
        // id.
        boolean isNot = true;
        AuthParentEntity currentActiveParent = ParentConstant.currentActiveParent;
        if (currentActiveParent != null  && !isNotHasBaby()){
            StudentEntity currentStudent = currentActiveParent.getActiveEntity();
            if (currentStudent != null && !TextUtils.isEmpty(currentStudent.getClass_id())){
                isNot = false;
            }
        }
        return isNot;
    }
    public static boolean isAlreadyJoinClass(StudentEntity student){
        if (student == null)return false;
        return isAlreadyJoinClass(student.getClass_id());
    }
    public static boolean isAlreadyJoinClass(String classId){
        return !TextUtils.isEmpty(classId);
    }

    /**
     * Synchronized on the class so two switches cannot interleave their flag updates. Every entry
     * is cleared first, then only the match is set active. If no user id matches, the position
     * stays 0 and the first child becomes active. needSelectStudent and its user id must be
     * non-null.
     */
    public synchronized  static void switchBaby(StudentEntity needSelectStudent) {
        AuthParentEntity entity =  ParentConstant.currentActiveParent;
        List<StudentEntity>  studentEntities = entity.getStudents();
        int studentEntitiesSize = studentEntities.size();
        int needSelectedPosition = 0;
        for (int studentEntitiesPosition = 0;studentEntitiesPosition < studentEntitiesSize; studentEntitiesPosition++){
            StudentEntity studentEntity   = studentEntities.get(studentEntitiesPosition);
            studentEntity.setActive(false);
            if (needSelectStudent.getUser_id().equals(studentEntity.getUser_id())){
                needSelectedPosition = studentEntitiesPosition;
            }
        }
        studentEntities.get(needSelectedPosition).setActive(true);
        // The chosen index, which may be the fallback 0, is passed on to UrlConstants together
        // with the parent.
        UrlConstants.setParentChildActiveInfo(ParentConstant.currentActiveParent, needSelectedPosition);
    }

    /**
     * 根据生日获取孩子的月龄计算年龄
     */
    public static String getComputeAge(String birthday){
        try {
            // An unparsable birthday throws, and the exception is caught below, giving the zero
            // result.
            DateTime dateTimeBirth = new DateTime(birthday);
            DateTime now = new DateTime();
            Months months = Months.monthsBetween(dateTimeBirth, now);
            int sumMonth = months.getMonths();
            // For example, 27 whole months give "2岁3个月"; a future birthday or one under a month
            // old gives a count of 0 and falls to "0岁0个月".
            if (sumMonth > 0) {
                return String.format("%d岁%d个月", sumMonth / 12, sumMonth % 12);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "0岁0个月";
    }

    /**
     * True when the trimmed display name differs from the trimmed phone; false with no parent.
     * Both fields must be non-null when a parent is set.
     */
    public static boolean isParentNameChanged(){
        boolean isCanChanged  = false;
        AuthParentEntity parent = ParentConstant.currentActiveParent;
        if (parent != null){
            String phone = parent.getPhone().trim();
            String parentDisplayName = parent.getParent_display_name().trim();

            if (!phone.equals(parentDisplayName)){
                isCanChanged = true;
            }
        }
        return isCanChanged;
    }
}
