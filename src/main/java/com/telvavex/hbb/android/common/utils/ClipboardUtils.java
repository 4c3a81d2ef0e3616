package com.telvavex.hbb.android.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.telvavex.hbb.android.common.R;

public class ClipboardUtils {

    /**
     * Puts text on the clipboard as plain text under label; showToast tells the user so.
     */
    public static void copyText(Context context, String label, CharSequence text, boolean showToast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        if (showToast) {
            Toast.makeText(context, R.string.common_clipboard_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
