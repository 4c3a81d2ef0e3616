package com.cmcc.hbb.android.phone.parents.main.model;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

/**
 * Posted by the moment detail screen when the moment changed there: state 1 the moment was updated
 * (likes, comments, receipt), state 2 it was deleted. Lists update or remove their copy.
 */
public class DetailBackEntity {

    public static final int STATE_UPDATED = 1;
    public static final int STATE_DELETED = 2;

    private int state;
    private ClassGroupEntity classGroupEntity;

    public DetailBackEntity(int state, ClassGroupEntity classGroupEntity) {
        this.state = state;
        this.classGroupEntity = classGroupEntity;
    }

    public int getState() {
        return state;
    }

    public ClassGroupEntity getClassGroupEntity() {
        return classGroupEntity;
    }
}
