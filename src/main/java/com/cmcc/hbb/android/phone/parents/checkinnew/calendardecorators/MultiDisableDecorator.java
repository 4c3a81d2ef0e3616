package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;

/**
 * The days leave cannot be asked for (days off of the months shown and days that already have a
 * record), greyed and not selectable.
 */
public class MultiDisableDecorator extends DisableDecorator {

    public MultiDisableDecorator(Context context) {
        super(context);
    }
}
