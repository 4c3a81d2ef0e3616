/*
 * Keeps emoji out of the edit text. Typed input containing emoji is undone by restoring the text
 * from before the change, and a paste is fed a cleaned copy of the clipboard. The resetText flag
 * lets the watcher ignore the change caused by its own setText. prePasteText carries the original
 * clipboard from onTextContextMenuItem to afterTextChanged, which puts it back once the paste has
 * landed.
 */
package com.hx.hbb.phone.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.EditText;

import com.hx.hbb.phone.widget.util.EmojiUtils;

@SuppressLint("AppCompatCustomView")
public class ConstraintEmojiEditText extends EditText {

    /**
     * EditText之间的替换是非常频繁的，因此定义一个标记位，判断是否进行Text的重置
     */
    private boolean resetText;
    /**
     * 光标的位置
     */
    private int cursorPos;
    /**
     * 记录输入之前的文本
     */
    private String inputBeforeText;
    /**
     * 新输入的文字
     */
    private CharSequence newInputText;

    /**
     * Non-null only between a paste request and the next afterTextChanged.
     */
    private String prePasteText=null;

    public ConstraintEmojiEditText(Context context) {
        super(context);
        initEvent();
    }

    public ConstraintEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEvent();
    }

    public ConstraintEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEvent();
    }


    /**
     * 注册编辑框的内容发生改变时的事件监听器
     */
    private void initEvent() {
        addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
                // Skipped while resetText is set, so the snapshot keeps the text from before the
                // rejected input.
                if (!resetText) {
                    //记录文本框改变之前的光标的位置
                    cursorPos = ConstraintEmojiEditText.this.getSelectionEnd();
                    //获取输入之前的所有文本
                    inputBeforeText = paramCharSequence.toString();
                    Log.d("chw_edit","beforeTextChanged--> "+inputBeforeText);
                    Log.d("chw_edit","cursorPos--> "+cursorPos);
                }
            }

            public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
                //在这个回调中就可以进行是否输入了Emoji表情的判断
                if (!resetText) {
                    // The last argument is the number of inserted characters, so deletions (0) are
                    // not checked; e.g. a two-char emoji typed at index 5 gives the range 5..7.
                    if (paramInt3 >= 1) {
                        //1、获取新增内容
                        newInputText = paramCharSequence.toString().subSequence(paramInt1, paramInt1 + paramInt3);
                        //2、判断新增的内容是否含有Emoji表情
                        if (EmojiUtils.containsEmoji(newInputText.toString())){
                            resetText = true;
                            // This setText re-enters the watcher synchronously. The nested
                            // onTextChanged takes the else branch and clears resetText, so the
                            // flag is clear again once this call returns.
                            ConstraintEmojiEditText.this.setText(inputBeforeText);//恢复到输入表情之前的字符串
                            CharSequence localCharSequence = getText();
                            if ((localCharSequence instanceof Spannable)) {
                                Spannable localSpannable = (Spannable) localCharSequence;
                                // The caret goes to the end of the restored text, not back to
                                // cursorPos.
                                Selection.setSelection(localSpannable, localCharSequence.length());
                            }
                        }
                    }
                } else {
                    resetText = false;
                }
            }

            public void afterTextChanged(Editable paramEditable) {
                // 粘贴后把剪贴板恢复为原来的内容，没有粘贴则直接跳过
                if (prePasteText==null){
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", prePasteText);
                clipboard.setPrimaryClip(clip);
                prePasteText=null;
            }
        });
    }

    /**
     * 重载了一个剪贴板的处理方法，去除掉粘贴内容中包括的emoji表情
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        if(id==android.R.id.paste){
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
            ClipData primaryClip = clipboard.getPrimaryClip();
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                CharSequence sourcePasteStr=primaryClip.getItemAt(0).coerceToText(getContext());

                // The unfiltered text is kept so afterTextChanged can give the user their
                // clipboard back.
                prePasteText = sourcePasteStr.toString();
                String targerStr = EmojiUtils.filterEmoji(prePasteText); //过滤掉emoji表情

                // Matches C0 controls except line feed (0x0A) and carriage return (0x0D), plus DEL
                // and the C1 range; each match becomes a space, so line breaks survive a paste.
                String ctrl = "[\\x00-\\x09\\x0b\\x0c\\x0e-\\x1f\\x7F\\x80-\\x9F]"; //剔除掉其他控制字符
                targerStr = targerStr.replaceAll(ctrl," ");
                ClipData clip = ClipData.newPlainText("label", targerStr); //内容已经被过滤了emoji表情
                clipboard.setPrimaryClip(clip);
            }
        }

        // The superclass performs the paste from the now filtered clipboard, and the resulting
        // text change lets afterTextChanged restore the original clip.
        return super.onTextContextMenuItem(id);
    }
}
