/*
 * Click handler that closes the date popup it was given by calling popDismiss on it.
 */
package com.cmcc.hbb.android.phone.parents.settings.window;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final DateSettingSelectPopwin popwin;

    CancelClickListener(DateSettingSelectPopwin popwin) {
        this.popwin = popwin;
    }

    @Override
    public void onClick(View v) {
        this.popwin.popDismiss();
    }
}
