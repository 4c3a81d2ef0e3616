package com.cmcc.hbb.android.phone.parents.base.event;

/**
 * Posted when the parent's own info was changed; receivers read the new values from
 * ParentConstant.
 */
public class ParentInfoUpdatedEvent {
}
