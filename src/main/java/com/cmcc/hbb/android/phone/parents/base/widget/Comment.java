/*
 * Runs a comment-entry screen. On creation it binds its views and makes the root background fully
 * transparent. It then focuses the input field and opens the soft keyboard after a 100 ms delay.
 * Tapping the top area closes the screen, and the send button only shows a confirmation toast.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class Comment extends Activity{
    @BindView(R.id.comment_edit_id)
    EditText editText;

    @BindView(R.id.comment_post_id)
    Button send;

    @BindView(R.id.comment_up)
    FrameLayout comment_up;

    @BindView(R.id.comment)
    RelativeLayout comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        comment.getBackground().setAlpha(0);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard request is deferred by 100 ms on a Timer so the input field can finish
        // getting attached and focused before showSoftInput runs.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                // Cancelling inside the task ends the Timer's thread after this single run.
                timer.cancel(); }
        }, 100L);

        // Repeated clicks on these listeners are filtered by FastClickBlockAspect
        comment_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final String content = editText.getText().toString().trim();
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingletonToastUtils.showToast("点击发送了");
            }
        });

    }
}
