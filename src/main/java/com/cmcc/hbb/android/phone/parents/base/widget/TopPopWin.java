/*
 * A full-width popup, pinned to the top of a parent view, shows a message with cancel and detail
 * actions. The constructor inflates the layout and wires both click handlers, so the text views
 * exist before setExeciseMsg or showTopPopWin is called. Each click first passes a shared
 * repeat-click check, then dismisses the popup and passes the view to the registered callback, if
 * one is set.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;

public class TopPopWin extends PopupWindow {

    private static final String TAG = "TopPopWin";
    // 同一监听器在此间隔内的重复点击会被忽略
    private static final long FAST_CLICK_INTERVAL = 1000L;
    /**
     * These are static, so every popup instance shares them, and only the most recently accepted
     * listener and its time are remembered.
     */
    private static long sLastClickTime;
    private static int sLastClickHashCode;

    private Context mContext;
    private View mParentView;
    private TextView mTvExeciseMsg;
    private TextView mTvCancel;
    private TextView mTvDetail;

    public TopPopWin(Context context, View parentView) {
        this.mContext = context;
        this.mParentView = parentView;
        // 初始视图
        initViews();
        initListener();
    }

    private void initViews() {
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.toppopwin, null);
        mTvExeciseMsg = (TextView) contentView.findViewById(R.id.tvExeciseMsg);
        mTvCancel = (TextView) contentView.findViewById(R.id.tvCancel);
        mTvDetail = (TextView) contentView.findViewById(R.id.tvDetail);

        setContentView(contentView);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Returns true when the same listener hash fires again less than 1000 ms after its last
     * accepted click. For example, a click at t=0 is accepted and recorded, a click at t=600 is
     * dropped without updating the record, and a click at t=1100 is accepted. A click from a
     * different listener always replaces the record.
     */
    private static boolean isFastClick(Object listener) {
        int hashCode = listener.hashCode();
        if (sLastClickHashCode == hashCode
                && System.currentTimeMillis() - sLastClickTime < FAST_CLICK_INTERVAL) {
            KLog.d(TAG, "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
            return true;
        }
        sLastClickHashCode = hashCode;
        sLastClickTime = System.currentTimeMillis();
        return false;
    }

    private void initListener() {
        mTvCancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Passing the anonymous listener itself keys the check to this button's handler.
                if (isFastClick(this)) {
                    return;
                }
                try {
                    // Dismissing runs before the callback, so the callback sees the popup already
                    // closed. Any exception from either step is printed rather than propagated.
                    hideTopPopWin();
                    if(clickTopWinListener != null){
                        clickTopWinListener.onClickCancel(v);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

        mTvDetail.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (isFastClick(this)) {
                    return;
                }
                try {
                    hideTopPopWin();
                    if(clickTopWinListener != null){
                        clickTopWinListener.onClickDetail(v);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    public void setExeciseMsg(String msg){
        // Null or empty text leaves the label's current text in place.
        if(!TextUtils.isEmpty(msg)){
            mTvExeciseMsg.setText(msg);
        }
    }

    public void showTopPopWin(){
        if(!isShowing() && this!= null){
            // With Gravity.TOP and zero offsets, the popup sits flush with the top of the window
            // that holds the parent view.
            showAtLocation(mParentView, Gravity.TOP, 0, 0);
        }
    }

    public void hideTopPopWin(){
        if(this.isShowing() && this!= null){
            this.dismiss();
        }
    }

    /**
     * Stays null until it is set, and both click handlers skip the callback while it is null.
     */
    onClickTopWinListener clickTopWinListener;
    public interface onClickTopWinListener{
        void onClickCancel(View v);
        void onClickDetail(View v);
    }

    public void setOnClickTopWinListener(onClickTopWinListener clickTopWinListener){
        this.clickTopWinListener = clickTopWinListener;
    }

}
