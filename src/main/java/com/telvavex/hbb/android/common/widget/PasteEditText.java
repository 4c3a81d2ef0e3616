package com.telvavex.hbb.android.common.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.util.AttributeSet;

/**
 * An EditText that pastes plain text only: styles, links and pictures copied elsewhere do not come
 * into the text that gets published.
 */
public class PasteEditText extends AppCompatEditText {

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            if (clip == null || clip.getItemCount() == 0) {
                return true;
            }
            CharSequence pasted = clip.getItemAt(0).coerceToText(getContext());
            if (pasted == null) {
                return true;
            }
            Editable text = getText();
            int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
            int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
            // toString drops every span. Length filters of the field still apply on replace.
            text.replace(start, end, pasted.toString());
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
