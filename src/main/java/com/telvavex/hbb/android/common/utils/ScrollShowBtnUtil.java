/*
 * Keeps a chosen view visible above the soft keyboard by scrolling a container on every global
 * layout pass. If the root view's height exceeds the bottom of the visible frame by more than 150
 * px, the keyboard is treated as shown; otherwise the container scrolls back to 0.
 */
package com.telvavex.hbb.android.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class ScrollShowBtnUtil {
    public static void addLayoutListener(final View containerView, final View bottomNeedShowView, final int extralScrollHeight) {

        containerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {


                Rect rect = new Rect();
                //获取当前Activity界面可视部分
                containerView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = containerView.getRootView().getHeight();
                //得到屏幕高度后需要减去上述方法得到的结果，结果就是被键盘覆盖的高度。

                int heightDifference = screenHeight-rect.bottom;

                if(heightDifference > 150){//键盘高度一般高于150像素
                    /***
                     * 软键盘显示：该屏幕有键盘弹起
                     * 要做的事情：计算edit text 需要上移动的高度
                     */
                    int[] location = new int[2];

                    bottomNeedShowView.getLocationInWindow(location);

                    // Measures how far the view's bottom edge, plus the extra margin, sits below
                    // the visible frame. For example, top 1000, height 120, visible bottom 1100
                    // and extra 20 give 40, so the container scrolls by 40.
                    int scrollHeight = (location[1] + bottomNeedShowView.getHeight()) - rect.bottom+extralScrollHeight;

                    if(scrollHeight>0){
                        containerView.scrollTo(0,scrollHeight);
                    }

                }else{
                    /***
                     * 软件盘影藏：该屏幕影藏键盘弹起
                     * 要做的事情：服复位
                     */

                    containerView.scrollTo(0,0);


                }


            }
        });
    }
}
