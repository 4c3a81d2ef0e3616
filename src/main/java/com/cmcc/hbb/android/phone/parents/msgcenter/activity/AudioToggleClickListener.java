/*
 * Toggles the chat input between the text field and the hold-to-talk button. If the button is
 * showing, it restores the field and raises the keyboard. Otherwise it drops focus and the
 * keyboard, and shows the button only when recording permission is cached or a fresh test passes;
 * if not, it opens the settings dialog.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;

class AudioToggleClickListener implements View.OnClickListener {
    final HuanxinChatActivity activity;

    AudioToggleClickListener(HuanxinChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.btnAudio.isShown()) {
            activity.hideAudioButton();
            activity.etContent.requestFocus();
            activity.showSoftInput(activity.etContent);
        } else {
            activity.etContent.clearFocus();
            activity.hideSoftInput();
            if (activity.mHasRecordPermission || activity.hasRecordAudioPermission()) {
                activity.showAudioButton();
            } else {
                activity.showSettingDialog(R.string.permission_record_audio_denied);
            }
        }
    }
}
