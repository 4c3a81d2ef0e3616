package com.cmcc.hbb.android.phone.parents.base.event;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

/**
 * Posted when a child's info was changed; carries the child as it is now.
 */
public class BabyInfoUpdatedEvent {
    public StudentEntity mEntity;

    public BabyInfoUpdatedEvent(StudentEntity entity) {
        mEntity = entity;
    }
}
