/*
 * Opens the relation picker for BindTimecardActivity, first preselecting the entry that matches
 * tvRelation's current text so that an earlier choice appears selected again.
 */
package com.cmcc.hbb.android.phone.parents.timecard.activity;

import android.view.View;

class BindTimecardActivityRelationListener implements View.OnClickListener {
    final BindTimecardActivity activity;

    BindTimecardActivityRelationListener(BindTimecardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mReleationPickerPop.setSelectedItem(activity.tvRelation.getText().toString());
        activity.mReleationPickerPop.show();
    }
}
