package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.content.Intent;
import android.view.View;

// Repeated fast clicks are filtered by FastClickBlockAspect, woven in at build time.
class OpenRecordClickListener implements View.OnClickListener {
    final CheckinNewActivity activity;

    @Override
    public void onClick(View v) {
        // Opens the check-in record screen. On return, onResume reloads the month and re-reads the
        // stored tip flag.
        Intent intent = CheckinRecordActivity.newInstence(activity, false);
        activity.startActivity(intent);
    }

    OpenRecordClickListener(CheckinNewActivity activity) {
        this.activity = activity;
    }
    
}
