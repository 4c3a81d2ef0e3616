/*
 * Inflates a tip text and an animated image into this layout and switches the text as a caller
 * reports pull, release and refresh stages; only onRefresh starts the image's frame animation, and
 * onPositionChange stops it.
 */
package com.cmcc.hbb.android.phone.parents.main;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;

public class TopLoadingView extends RelativeLayout {

    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvTip)
    TextView tvTip;
    private AnimationDrawable mLoadingDrawable;

    public TopLoadingView(Context context) {
        this(context, null);
    }

    public TopLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_top_loading, this);
        // Inflating with this view as root returns this view, so binding fills ivLoading and
        // tvTip; it must come before the next line reads ivLoading.
        ButterKnife.bind(headerView);
        // The layout's image drawable must be an AnimationDrawable or this cast throws.
        mLoadingDrawable = (AnimationDrawable) ivLoading.getDrawable();
    }


    /**
     * releaseProgress is ignored; every call resets the tip and stops the animation.
     */
    public void onPositionChange(float releaseProgress) {
        tvTip.setText("下拉可以刷新");
        mLoadingDrawable.stop();
    }

    /**
     * Leaves the animation as it is.
     */
    public void onReleaseRefresh() {
        tvTip.setText("松开立即刷新");
    }


    public void onRefresh() {
        tvTip.setText("正在刷新数据中...");
        mLoadingDrawable.start();
    }
}
