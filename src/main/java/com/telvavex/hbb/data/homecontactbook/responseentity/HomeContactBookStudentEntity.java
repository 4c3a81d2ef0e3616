/*
 * Read-only holder of one child's daily card: it has no constructor with arguments and no setters,
 * so every field stays null until the object is filled from a server reply by reflection, and
 * callers read it only through the getters. Each text field is returned exactly as received, so
 * any numbers or times must be parsed by the caller.
 */
package com.telvavex.hbb.data.homecontactbook.responseentity;

import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;

import java.util.List;

/**
 * One child's contact card of a day: the teacher's items and comment, the overall stars
 * (a number as text) and the parent's answer. *_at are milliseconds as text.
 */
public class HomeContactBookStudentEntity {
    private String _id;
    private String student_name;
    private String student_avatar;
    private String teacher_id;
    private String teacher_name;
    private String teacher_avatar;
    private String teacher_comment;
    /**
     * Milliseconds as a string; parse it, for example with Long.parseLong, before formatting, and
     * guard for null because nothing in this class sets it.
     */
    private String teacher_comment_at;
    private String parent_comment;
    private String parent_comment_at;
    /**
     * The overall stars as text, for example "4"; convert it before using it as a number.
     */
    private String overall_comment;
    /**
     * Typed as the request-side CardContent, so one item class serves both sending and reading
     * cards.
     */
    private List<CardContent> card_content;

    public String get_id() {
        return _id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public String getTeacher_comment() {
        return teacher_comment;
    }

    public String getTeacher_comment_at() {
        return teacher_comment_at;
    }

    public String getParent_comment() {
        return parent_comment;
    }

    public String getParent_comment_at() {
        return parent_comment_at;
    }

    public String getOverall_comment() {
        return overall_comment;
    }

    public List<CardContent> getCard_content() {
        return card_content;
    }
}
