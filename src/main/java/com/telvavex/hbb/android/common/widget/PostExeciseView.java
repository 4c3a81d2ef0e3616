package com.telvavex.hbb.android.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * An invisible anchor at the top of an activity's window, for popups about a business exercise
 * (an event notice) that are shown over the screen. It adds itself to the window when made with
 * an activity, so runnables posted to it run once the window is there, and a popup can be shown
 * at its location.
 */
public class PostExeciseView extends View {

    public PostExeciseView(Context context) {
        super(context);
        if (context instanceof Activity) {
            // The decor view, not the content: setContentView empties the content frame.
            ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0, Gravity.TOP);
            decor.addView(this, params);
        }
    }
}
