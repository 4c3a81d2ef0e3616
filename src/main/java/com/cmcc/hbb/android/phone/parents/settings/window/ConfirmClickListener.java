/*
 * Click handler that passes the popup's current mDate string to its confirm listener, which must
 * already be set; it does not close the popup itself.
 */
package com.cmcc.hbb.android.phone.parents.settings.window;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final DateSettingSelectPopwin popwin;

    ConfirmClickListener(DateSettingSelectPopwin popwin) {
        this.popwin = popwin;
    }

    @Override
    public void onClick(View v) {
        this.popwin.mOnConfirmClickListener.onConfirm(this.popwin.mDate);
    }
}
