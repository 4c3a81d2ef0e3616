package com.cmcc.hbb.android.phone.parents.main.event;

/**
 * Posted when another baby was created for the parent, so baby lists load again.
 */
public class NextBabyCreatedEvent {
}
