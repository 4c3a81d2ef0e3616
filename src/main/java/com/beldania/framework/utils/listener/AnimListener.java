package com.beldania.framework.utils.listener;

/**
 * 动画监听器
 *
 */
public class AnimListener {
    //动画开始时调用
    public void onStart() {
    }

    //动画结束时调用
    public void onEnd() {
    }
}
