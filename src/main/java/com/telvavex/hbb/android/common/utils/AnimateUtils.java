/*
 * Runs view animations for the title bar's expand and collapse indicator: a half-turn rotation
 * each way about the view's centre. It also provides a short pulse that enlarges a view and then
 * shrinks it back.
 */
package com.telvavex.hbb.android.common.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

/**
 * 动画工具类
 * 1.TitleBar 打开 和 收起动画
 */

public class AnimateUtils
{
    public static void openTitleNav(View view)
    {
        // Rotates counter-clockwise from 0 to -180 degrees around the centre (0.5 of its own
        // size). fillAfter keeps the flipped pose once the 300 ms ends.
        RotateAnimation openTitleNavAnimate = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        openTitleNavAnimate.setDuration(300);
        openTitleNavAnimate.setFillAfter(true);
        view.startAnimation(openTitleNavAnimate);
    }

    public static void closeTitleNav(View view)
    {
        // Continues from -180 to -360, which looks the same as 0. The view returns upright while
        // turning in the same direction as the opening animation.
        RotateAnimation closeTitleNavAnimate = new RotateAnimation(-180, -360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        closeTitleNavAnimate.setDuration(300);
        closeTitleNavAnimate.setFillAfter(true);
        view.startAnimation(closeTitleNavAnimate);
    }

    /**
     * @param view
     * @param scale 放大的缩放倍率
     */
    public static void clickScale(View view, float scale)
    {
        ScaleAnimation animation = new ScaleAnimation(1.0f, scale, 1.0f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);//设置动画持续时间
        // REVERSE with one repeat plays forward then backward: 200 ms growing to scale, then 200
        // ms shrinking back to normal size.
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        animation.setRepeatCount(1);
        view.startAnimation(animation);
    }
}
