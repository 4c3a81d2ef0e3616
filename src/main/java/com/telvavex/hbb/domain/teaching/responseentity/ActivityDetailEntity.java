package com.telvavex.hbb.domain.teaching.responseentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One family activity in full: what to do, the linked courses and the homework the user handed in
 * (newest first). updated_at is in milliseconds, as text.
 */
public class ActivityDetailEntity implements Serializable {
    private String _id;
    private int type;
    private String content;
    private String updated_at;
    private int status;
    @GenericType(instantiate = ArrayList.class)
    private List<CourseEntity> courses;
    @GenericType(instantiate = ArrayList.class)
    private List<HomeworkEntity> homeworks;

    public String get_id() {
        return _id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getStatus() {
        return status;
    }

    /** Never null. */
    public List<CourseEntity> getCourses() {
        return courses == null ? new ArrayList<CourseEntity>() : courses;
    }

    /** Never null. */
    public List<HomeworkEntity> getHomeworks() {
        if (homeworks == null) {
            homeworks = new ArrayList<>();
        }
        return homeworks;
    }
}
