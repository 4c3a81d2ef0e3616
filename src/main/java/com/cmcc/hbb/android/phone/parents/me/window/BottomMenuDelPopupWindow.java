/*
 * Shows a full-screen bottom menu with an option entry and a cancel entry over a dimmed backdrop,
 * and passes a tap on the option to a registered OnItemClickListener. The constructor inflates the
 * layout, sets up the window, binds the two text views and then wires their listeners, so the
 * views exist before initEvent runs. onClick filters repeated taps through the
 * FastClickBlockAspect state, dismisses the window and forwards only the option tap. A touch above
 * the option entry also closes the menu.
 */
package com.cmcc.hbb.android.phone.parents.me.window;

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

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;

public class BottomMenuDelPopupWindow extends PopupWindow implements View.OnClickListener {

    @BindView(R.id.tvOpt)
    TextView tvOpt;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    private OnItemClickListener mOnItemClickListener;
    private View mContentView;

    public BottomMenuDelPopupWindow(Context context) {
        mContentView = LayoutInflater.from(context).inflate(R.layout.window_bottom_del_menu, null);
        setContentView(mContentView);
        // Both sizes match the parent, so the content view covers the screen and touches on the
        // dimmed area reach the touch listener set in initEvent.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // An alpha of 75 out of 255 makes the black backdrop partly transparent.
        setBackgroundDrawable(new ColorDrawable(Color.argb(75, 0, 0, 0)));
        setAnimationStyle(R.style.WindowFadeStyle);
        // Binding has to come before initEvent, which dereferences tvOpt and tvCancel.
        ButterKnife.bind(this, mContentView);
        initEvent();
    }

    public void initEvent() {
        tvOpt.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        mContentView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A touch whose Y, measured in the content view, is above the option
                        // entry's top edge counts as a tap on the backdrop.
                        int top = tvOpt.getTop();
                        if (event.getY() < top) {
                            dismiss();
                        }
                        // Returning false leaves the event unconsumed, so normal touch handling
                        // still runs after this check.
                        return false;
                    }
                });
    }

    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The aspect instance holds the allow flag, last hash code and last click time that are
        // read and written below.
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The window's hash code is recorded, not the clicked view's, so both entries share one
        // window of time: an option tap at 0 ms followed by a cancel tap at 500 ms drops the
        // cancel.
        int thisObjHashCode = hashCode();
        // A repeated click on the same window within one second is ignored
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode
                && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // Clearing the flag and storing this hash and the current time arm the filter for the
            // next click.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // The window closes for either entry before the option is dispatched.
                dismiss();
                switch (v.getId()) {
                    case R.id.tvOpt:
                        mOnItemClickListener.onItemClick();
                        break;
                    default:
                        break;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
