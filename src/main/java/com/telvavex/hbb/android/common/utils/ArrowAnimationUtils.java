package com.telvavex.hbb.android.common.utils;

import android.view.View;

/**
 * Turns a drop-down arrow: downToUp when its panel opens, upToDown when it closes.
 */
public class ArrowAnimationUtils {

    private static final long DURATION = 200;

    public static void downToUp(View arrow) {
        arrow.animate().rotation(180f).setDuration(DURATION).start();
    }

    public static void upToDown(View arrow) {
        arrow.animate().rotation(0f).setDuration(DURATION).start();
    }
}
