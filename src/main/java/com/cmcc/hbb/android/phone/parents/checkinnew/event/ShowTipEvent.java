/*
 * Carries one flag saying whether loading the records succeeded.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.event;

public class ShowTipEvent {

    public boolean mIfLoadRecordSuccess;
}
