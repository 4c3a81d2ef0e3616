package com.telvavex.hbb.data.baby.responseentity;

import java.io.Serializable;

/**
 * One item of the "my family" recommendation list: type 0 holds a NewestEntity (the newest topic), type 1 a FeaturesEntity (an article).
 */
public class CommendEntity implements Serializable {
    private int commendType;
    private Object entity;

    public CommendEntity(int commendType, Object entity) {
        this.commendType = commendType;
        this.entity = entity;
    }

    public int getCommendType() {
        return commendType;
    }

    public Object getEntity() {
        return entity;
    }
}
