/*
 * Plays the loading image's frame animation as soon as the screen's views are set up.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;

/**
 * 描述 顶部加载动画
 */
public class TopLoadingActivity extends BaseParentsActivity{
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_top_loading;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // 布局中的图片是帧动画,启动播放
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getDrawable();
        // The cast above throws ClassCastException if the layout's image is not an
        // AnimationDrawable. Playback begins here, once the views are set up.
        animationDrawable.start();
    }
}
