/*
 * An EditText that caps input by GBK byte count rather than by character count. limitMaxLength
 * counts two-byte units, so it allows that many Chinese characters or twice as many ASCII ones. A
 * TextWatcher added in init keeps the text at or under 2 × limitMaxLength bytes by deleting one
 * character per pass, and it reports the remaining allowance to an optional listener. A limit of 0
 * or less turns the check off.
 */
package com.beldania.framework.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;

public class LimitEditText extends EditText {

    public int limitMaxLength = 0;
    private CharSequence temp;//监听前的文本
    private int selectionStart;
    private int selectionEnd;
    private String tempCharString;

    public LimitEditText(Context context) {
        super(context);
        init();
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MyTextChangedListener textChangeListener;

    public void init() {
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (limitMaxLength > 0) {

                    selectionStart = getSelectionStart();
                    selectionEnd = getSelectionEnd();

                    try {
                        // Encoding as GBK and decoding as ISO-8859-1 maps each byte to one char,
                        // so the length equals the GBK byte count: an ASCII character is 1 byte
                        // and a Chinese character 2.
                        tempCharString = new String(temp.toString().getBytes("GBK"), "ISO8859_1");
                        if (textChangeListener != null) {
                            textChangeListener.afterTextChanged(s);
                            // Reported before trimming. With limit 10 and text "ab中" (4 bytes) it
                            // is (20 - 4) / 2 = 8; an over-limit text gives 0 at 21 bytes and -1
                            // at 22.
                            textChangeListener.remaindLength((limitMaxLength * 2 - tempCharString.length()) / 2);
                        }
                        if (tempCharString.length() > limitMaxLength * 2) {
                            // Removes the character before the cursor, or the selected range. With
                            // the cursor at 0 or unset, the last character is removed instead.
                            int deleteEnd = selectionStart > 0 ? selectionEnd : s.length();
                            int deleteStart = selectionStart > 0 ? selectionStart - 1 : deleteEnd - 1;
                            s.delete(deleteStart, deleteEnd);

                            int tempSelection = deleteStart;
                            // setText runs this watcher again, so if the text is still too long
                            // another character is removed on that pass.
                            setText(s);
                            // The cursor goes back to where the deleted character was, clamped in
                            // case a nested pass made the text shorter.
                            setSelection(Math.min(tempSelection, getText().length()));
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 剩下多少字符可以输入
     *
     * @return
     */
    public int getRemaindLength() {
        // Same arithmetic as the watcher's report, read from the current text; if GBK is
        // unsupported the full limit is returned.
        int len = limitMaxLength;
        try {
            tempCharString = new String(getText().toString().toString().getBytes("GBK"), "ISO8859_1");
            len = (limitMaxLength * 2 - tempCharString.length()) / 2;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return len;
    }

    /**
     * 设置可输入字符的长度
     *
     * @param length
     */
    public void setLimitMaxLength(int length) {
        this.limitMaxLength = length;
    }

    /**
     * 设置文本改变的监听器
     *
     * @param listener
     */
    public void setMyTextChangedListener(MyTextChangedListener listener) {
        this.textChangeListener = listener;
    }

    public interface MyTextChangedListener {
        /**
         * 文本改变调用
         *
         * @param s
         */
        void afterTextChanged(Editable s);

        /**
         * 剩余长度
         *
         * @param length
         */
        void remaindLength(int length);
    }

}
