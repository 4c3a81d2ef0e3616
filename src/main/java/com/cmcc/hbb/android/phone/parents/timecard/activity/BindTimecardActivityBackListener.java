/*
 * Closes BindTimecardActivity when the back icon is clicked, without setting a result, so the
 * caller gets the default cancelled result.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.view.View;

class BindTimecardActivityBackListener implements View.OnClickListener {
    final BindTimecardActivity activity;

    BindTimecardActivityBackListener(BindTimecardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
