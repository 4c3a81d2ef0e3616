/*
 * Reports soft-keyboard height changes for an activity by watching global layout on its content
 * view. Each pass measures how far the content view's bottom lies below the visible window frame,
 * and calls the listener only when that value differs from the last one reported. The listener,
 * the layout callback and the last height are static, so only the latest registration is active,
 * and unregistering removes the callback that was registered last.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class SoftInputUtils {
    private static ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    private static OnSoftInputChangedListener sOnSoftInputChangedListener;
    /**
     * This value is not reset on unregister, so a later registration is notified only once the
     * height differs from the last value seen, which may come from an earlier activity.
     */
    private static int sContentViewInvisibleHeightPre = 0;// 用来记录输入法是否关闭

    // 主要是根据输入法弹出后，activity可见区域大小变化，而进行回调。
    public static void registerSoftInputChangedListener(final Activity activity, OnSoftInputChangedListener listener) {
        final int flags = activity.getWindow().getAttributes().flags;
        // FLAG_LAYOUT_NO_LIMITS is cleared on the window if it is set, and it stays cleared after
        // unregister.
        if ((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final View contentView = activity.findViewById(android.R.id.content);
        sOnSoftInputChangedListener = listener;
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (sOnSoftInputChangedListener != null) {
                    int contentViewInvisibleHeight = getContentViewInvisibleHeight(activity);
                    if (sContentViewInvisibleHeightPre != contentViewInvisibleHeight) {
                        sOnSoftInputChangedListener.onSoftInputChanged(contentViewInvisibleHeight);
                        sContentViewInvisibleHeightPre = contentViewInvisibleHeight;
                    }
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        View contentView = activity.findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        } else {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        sOnSoftInputChangedListener = null;
        onGlobalLayoutListener = null;
    }

    private static int getContentViewInvisibleHeight(final Activity activity) {
        final View contentView = activity.findViewById(android.R.id.content);
        final Rect outRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(outRect);
        // Positive while something covers the lower part of the content view: a bottom of 1800
        // with a visible frame ending at 1000 gives 800. The result is 0 when nothing covers it.
        return contentView.getBottom() - outRect.bottom;
    }

    public static boolean isSoftInputVisible(final Activity activity) {
        return isSoftInputVisible(activity, 200);
    }

    public static boolean isSoftInputVisible(final Activity activity, final int minHeightOfSoftInput) {
        return getContentViewInvisibleHeight(activity) >= minHeightOfSoftInput;
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
