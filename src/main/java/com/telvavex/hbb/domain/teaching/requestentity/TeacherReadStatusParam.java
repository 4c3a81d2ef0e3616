/*
 * Request parameter that adds a single activity id to BaseParam. The no-argument constructor
 * leaves the id null until setActivity_id is called.
 */
package com.telvavex.hbb.domain.teaching.requestentity;

import com.telvavex.hbb.domain.common.requestentity.BaseParam;

public class TeacherReadStatusParam extends BaseParam{

    private String activity_id;

    public TeacherReadStatusParam(String activity_id) {
        this.activity_id = activity_id;
    }

    public TeacherReadStatusParam() {
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
