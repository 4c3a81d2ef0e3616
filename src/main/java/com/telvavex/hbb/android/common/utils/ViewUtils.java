package com.telvavex.hbb.android.common.utils;

import android.view.View;

public class ViewUtils {

    /**
     * Whether the screen point (rawX, rawY), as MotionEvent.getRawX/getRawY give it, lies on view.
     */
    public static boolean isInViewRect(View view, float rawX, float rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return rawX >= location[0] && rawX < location[0] + view.getWidth()
                && rawY >= location[1] && rawY < location[1] + view.getHeight();
    }
}
