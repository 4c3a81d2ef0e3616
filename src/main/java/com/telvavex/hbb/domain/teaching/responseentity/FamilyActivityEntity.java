package com.telvavex.hbb.domain.teaching.responseentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A family activity of the class: type 1 is an activity the family does and answers with photos
 * (homework), type 2 a course to look at. status is the user's: 0 not done, 1 done.
 */
public class FamilyActivityEntity implements Serializable {
    private String _id;
    private int type;
    private String content;
    private long updated_at;
    private int status;
    @GenericType(instantiate = ArrayList.class)
    private List<CourseEntity> courses;

    public String get_id() {
        return _id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public int getStatus() {
        return status;
    }

    /** The linked courses; never null. */
    public List<CourseEntity> getCourses() {
        return courses == null ? new ArrayList<CourseEntity>() : courses;
    }
}
