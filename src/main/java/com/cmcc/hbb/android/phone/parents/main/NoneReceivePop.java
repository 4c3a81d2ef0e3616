/*
 * Shows a bubble-shaped popup next to an anchor view and dims the host window while it is open.
 * The constructor inflates and measures the content first, then wires the listeners.
 * showPopupWindow chooses an upward or downward placement from the anchor's screen position, and
 * the dismiss listener restores full brightness. Taps on the content go to the listener set
 * through setonClickItemListener, if one is set.
 */
package com.cmcc.hbb.android.phone.parents.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.telvavex.hbb.android.common.utils.ScreenUtils;

/**
 * 案例无人接手POP
 */
public class NoneReceivePop  extends PopupWindow {
    onClickItemListener mOnClickItemListener;
    /**
     * Must be an Activity, because setBackgroundAlpha casts it to reach the window; any other
     * Context throws ClassCastException when the popup is shown or dismissed.
     */
    private Context mContext;
    private View mContentView;

    public NoneReceivePop(Context context) {
        mContext = context;
        initView();
        initListener();

    }

    private void initView() {
        mContentView = View.inflate(mContext, R.layout.pop_none_receive, null);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setContentView(mContentView);

        // Measuring with unspecified specs up front makes getMeasuredHeight valid in
        // showPopupWindow before the popup is first laid out.
        getContentView().measure(0, 0);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
    }

    private void initListener() {
        // 重复点击由FastClickBlockAspect在1秒内过滤
        mContentView.setOnClickListener(new View.OnClickListener() {
            @FastClickBlock
            @Override
            public void onClick(View view) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClickItem(view);
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming from showPopupWindow, however the popup was closed.
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * 显示在指定控件的上方或下方，(x,y)以控件左下角为原点做偏移
     */
    public void showPopupWindow(View view) {
        setBackgroundAlpha(0.5f);
        int[] temp = new int[2];
        view.getLocationOnScreen(temp);//坐标位置
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        // temp[1] is the anchor's top edge in screen pixels; with a screen height of 1920, the
        // popup opens upward once that edge is below 960.
        if (temp[1] > screenHeight / 2) {//控件位于屏幕下半部分时向上弹出
            int height = getContentView().getMeasuredHeight();//获取高度
            // 根据我们的需求在x y轴进行偏移（左右、上下）
            this.setAnimationStyle(R.style.popNoneUpRecerve);//弹窗动画效果
            this.getContentView().setBackgroundResource(R.drawable.home_list_leftdown_bubble);
            // Offsets are measured from the anchor's bottom-left corner. With a popup height of
            // 200 and an anchor height of 60, y is -230, so the popup's bottom sits 30 px above
            // the anchor's bottom.
            this.showAsDropDown(view, view.getWidth() / 3, -height-view.getHeight()/2);
        } else {
            this.setAnimationStyle(R.style.popNoneDownRecerve);
            this.getContentView().setBackgroundResource(R.drawable.home_list_leftup_bubble);
            // With an anchor height of 60, y is -20, so the popup's top overlaps the anchor's
            // lower 20 px.
            this.showAsDropDown(view, view.getWidth() / 3, -view.getHeight()/3);
        }
    }



    /**
     * 设置添加屏幕的背景透明度
     * 值越小越灰，0~1
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }


    public interface onClickItemListener {
        void onClickItem(View view);
    }


    /**
     * 点击事件
     */
    public void setonClickItemListener(onClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;

    }

}
