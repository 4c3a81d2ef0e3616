package com.cmcc.hbb.android.phone.parents.main.event;

/**
 * Posted when another baby was created for the parent; the baby lists reload.
 */
public class NextBabyCreatedEvent {
}
