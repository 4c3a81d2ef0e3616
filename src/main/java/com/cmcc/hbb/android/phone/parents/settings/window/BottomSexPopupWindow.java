/*
 * Shows a full-screen menu at the bottom of the screen with two sex options and a cancel row, over
 * a translucent dark backdrop. The constructor inflates and configures the window, binds the three
 * text views and wires their clicks. A tapped option is reported to the listener as "1" or "0",
 * and every click then closes the window.
 */
package com.cmcc.hbb.android.phone.parents.settings.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * 描述：底部弹出popwindow
 */
public class BottomSexPopupWindow extends PopupWindow implements View.OnClickListener {


    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.tvWoman)
    TextView tvWoman;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    private View mContentView;
    private OnItemClickListener mOnItemClickListener;

    /**
     * These codes are what onItemClick receives: "1" for the man row and "0" for the woman row.
     */
    public static final String TYPE_MAN = "1";
    public static final String TYPE_WOMAN = "0";

    public BottomSexPopupWindow(Context context) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.window_bottom_menu, null);
        this.setContentView(mContentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // Alpha 75 of 255 on black gives a faint dark layer, and it covers the whole screen
        // because the window is MATCH_PARENT in both directions.
        ColorDrawable dw = new ColorDrawable(Color.argb(75,0,0,0));
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.WindowFadeStyle);
        // Binding must come before initEvent, which uses tvMan, tvWoman and tvCancel right away.
        ButterKnife.bind(this, mContentView);
        initEvent();
    }

    public void initEvent() {
        tvMan.setOnClickListener(this);
        tvWoman.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // 点击选项区域上方的空白处时关闭
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch whose Y is above the top of the man row counts as a tap on the empty
                // area and closes the window; returning false lets the event continue.
                int top = tvMan.getTop();
                if (event.getY() < top) {
                    dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMan:
                // setOnItemClickListener must have been called before an option is tapped, since
                // the listener is used here without a null check.
                mOnItemClickListener.onItemClick(TYPE_MAN);
                break;
            case R.id.tvWoman:
                mOnItemClickListener.onItemClick(TYPE_WOMAN);
                break;
            case R.id.tvCancel:
                break;
        }
        // This runs for every click, cancel included, so the window always closes after a choice.
        dismiss();
    }

    public void showPopupWindow(View parent){
        // The parent view only anchors the window; it sits at the bottom centre with no offset.
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface OnItemClickListener{
        void onItemClick(String sex);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

}
