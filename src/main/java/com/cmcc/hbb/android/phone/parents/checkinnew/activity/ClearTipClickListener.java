package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.view.View;

// Repeated fast clicks are filtered by FastClickBlockAspect, woven in at build time.
class ClearTipClickListener implements View.OnClickListener {
    final CheckinNewActivity activity;

    @Override
    public void onClick(View v) {
        // Hides the tip only for now. The stored flag is unchanged, so the next onResume may show
        // it again.
        activity.mIfLoadRecordSuccess = false;
        activity.llTip.setVisibility(View.GONE);
    }

    ClearTipClickListener(CheckinNewActivity activity) {
        this.activity = activity;
    }
    
}
