package com.telvavex.hbb.data.main.entity;

import java.io.Serializable;

/**
 * One course of a family activity. The list of them is kept in one TEXT column through
 * FamilyActivityCourseStringConvert; an H5 activity (type 2) opens the first course's url.
 */
public class FamilyActivityCourseEntity implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
