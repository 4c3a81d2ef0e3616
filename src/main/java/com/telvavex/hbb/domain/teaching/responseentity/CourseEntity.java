package com.telvavex.hbb.domain.teaching.responseentity;

import java.io.Serializable;

/** A course (web page) linked to a family activity: its title, cover and address. */
public class CourseEntity implements Serializable {
    private String _id;
    private String title;
    private String cover;
    private String url;

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
