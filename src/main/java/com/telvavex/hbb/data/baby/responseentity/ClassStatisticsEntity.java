/*
 * Holds the data object of a class statistics reply: three head counts with getters and setters.
 * The fields are ints, so a count missing from the reply reads as 0. A caller therefore cannot
 * tell an empty class from an absent count.
 */
package com.telvavex.hbb.data.baby.responseentity;

import java.io.Serializable;

/**
 * Head counts of a class.
 */
public class ClassStatisticsEntity implements Serializable {
    private int student_count;
    private int parent_count;
    private int teacher_count;

    public int getStudent_count() {
        return student_count;
    }

    public void setStudent_count(int student_count) {
        this.student_count = student_count;
    }

    public int getParent_count() {
        return parent_count;
    }

    public void setParent_count(int parent_count) {
        this.parent_count = parent_count;
    }

    public int getTeacher_count() {
        return teacher_count;
    }

    public void setTeacher_count(int teacher_count) {
        this.teacher_count = teacher_count;
    }
}
