package com.telvavex.hbb.domain.classmoment.models;

import java.io.Serializable;
import java.util.List;

/**
 * A page of class moments and where it came from: source_form 1 the local database, 2 the server.
 */
public class ClassMomentCollection implements Serializable {
    private String min_pos;
    private int source_form;
    private List<MomentEntity> moments;

    public String getMin_pos() {
        return min_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }

    public int getSource_form() {
        return source_form;
    }

    public void setSource_form(int source_form) {
        this.source_form = source_form;
    }

    public List<MomentEntity> getMoments() {
        return moments;
    }

    public void setMoments(List<MomentEntity> moments) {
        this.moments = moments;
    }
}
