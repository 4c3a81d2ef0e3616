/*
 * Shows a full-screen popup where a parent confirms leave for one date, chooses sick or casual
 * leave and submits it. The constructor inflates the layout and wires the listeners, and
 * showPopupWindow must then be called to display it. Every click goes through onClick, which
 * passes it to onClickAdvice to drop rapid repeats before onClickBody acts. Confirming sends the
 * request through a new LeavePresenter, with this class as the ILeaveView, and an optional
 * OnOptSuccessListener hears about dismissal and about a successful submission.
 */
package com.cmcc.hbb.android.phone.parents.checkin.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.checkin.presenter.LeavePresenter;
import com.cmcc.hbb.android.phone.parents.checkin.view.ILeaveView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.Observable;

public class LeavePopWin implements View.OnClickListener, ILeaveView {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LeavePopWin.java", LeavePopWin.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcc.hbb.android.phone.parents.checkin.window.LeavePopWin",
                "android.view.View", "v", "", "void"), 157);
    }

    @Override
    public void onClick(View v) {
        // The join point records this popup as both caller and target and the clicked view as its
        // argument; the advice reads the popup back through getThis.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, point, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Ignores a repeated click on the same object within one second
    private static final void onClickAdvice(LeavePopWin leavePopWin, View v, JoinPoint thisJoinPoint,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // The hash belongs to this LeavePopWin, not to the clicked view, so all controls in one
        // popup share a single throttle: tapping sick leave at 0 ms and OK at 400 ms drops the OK
        // tap, because 400 is below 1000.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // The allow flag is cleared on each accepted click, so setting it permits at most the
            // next fast click.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            try {
                // Any Throwable from the click handling is printed and swallowed rather than
                // passed back to the view framework.
                onClickBody(leavePopWin, v, joinPoint);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private Context context;
    private PopupWindow popupWindow;
    private LinearLayout ll_container;
    private LinearLayout ll_content;

    private TextView tv_leaveDate;
    private TextView tv_sickLeave;
    private TextView tv_casualLeave;
    private Button btn_cancel;
    private Button btn_ok;

    private Date leaveDate;
    private LeavePresenter leavePresenter;
    private LoadingDialog toolDialog;
    private Observable.Transformer mTransformer;
    /**
     * Leave type code sent with the request: "1" for sick leave, the default that matches the
     * initial selection in init, and "0" for casual leave.
     */
    private String leaveType = "1";

    private OnOptSuccessListener onOptSuccessListener;

    public LeavePopWin(Context context, Date leaveDate, Observable.Transformer transformer) {
        this.context = context;
        this.leaveDate = leaveDate;
        this.mTransformer = transformer;
        findViews();
        init();
    }

    /**
     * Builds a new PopupWindow on each call that fills the parent, and shows it at the given
     * gravity with no offset.
     */
    public void showPopupWindow(View parent, int grivate) {
        popupWindow = new PopupWindow(ll_container, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x50000000);
        popupWindow.setAnimationStyle(R.style.WindowFadeStyle);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.update();
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAtLocation(parent, grivate, 0, 0);
            }
        }
        //监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onOptSuccessListener != null) {
                    onOptSuccessListener.onDismiss();
                }
            }
        });
    }

    private void findViews() {
        ll_container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_leave_layout, null);
        ll_content = getViewById(R.id.ll_content);


        tv_leaveDate = getViewById(R.id.tv_leaveDate);
        tv_sickLeave = getViewById(R.id.tv_sickLeave);
        tv_casualLeave = getViewById(R.id.tv_casualLeave);
        tv_leaveDate = getViewById(R.id.tv_leaveDate);

        btn_cancel = getViewById(R.id.btn_cancel);
        btn_ok = getViewById(R.id.btn_ok);

    }


    private void init() {
        // DATE_FORMAT4 is used only for display; the request and the listener use DATE_FORMAT2.
        String showDate = DateUtils.DATE_FORMAT4.format(leaveDate);
        tv_leaveDate.setText(showDate);
        tv_sickLeave.setSelected(true);
        initEvent();
    }


    private void initEvent() {
        //点击空白处取消显示
        ll_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touches above or below the content box close the popup, since the
                // horizontal position is not checked; returning false leaves the event unconsumed.
                int top = ll_content.getTop();
                int bottom = ll_content.getBottom();
                if (event.getY() < top || event.getY() > bottom) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        tv_sickLeave.setOnClickListener(this);
        tv_casualLeave.setOnClickListener(this);
    }

    private static final void onClickBody(LeavePopWin leavePopWin, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                leavePopWin.popupWindow.dismiss();
                break;
            // The popup is dismissed before submitting, so the loading dialog and the result toast
            // appear over the underlying screen.
            case R.id.btn_ok:
                leavePopWin.popupWindow.dismiss();
                leavePopWin.submitLeaveInfo();
                break;
            case R.id.tv_casualLeave:
                // The two options act as a radio pair: selecting one clears the other and sets
                // leaveType to match.
                leavePopWin.tv_sickLeave.setSelected(false);
                leavePopWin.tv_casualLeave.setSelected(true);
                leavePopWin.leaveType ="0";
                break;
            case R.id.tv_sickLeave:
                leavePopWin.tv_sickLeave.setSelected(true);
                leavePopWin.tv_casualLeave.setSelected(false);
                leavePopWin.leaveType ="1";
                break;
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int id) {
        return (T) ll_container.findViewById(id);
    }

    private void submitLeaveInfo() {

        leavePresenter = new LeavePresenter(this, mTransformer);
        String leaveDateParam = DateUtils.DATE_FORMAT2.format(leaveDate);
        List<String> leaveDates = new ArrayList<>();
        leaveDates.add(leaveDateParam);
        leavePresenter.addLeaveInfo(leaveDates,leaveType);
    }

    @Override
    public void onLoading() {
        // A new dialog is made for each request and kept in toolDialog so that onSuccess or onFail
        // can close it.
        toolDialog = new LoadingDialog(context);
        toolDialog.show();
    }

    @Override
    public void onSuccess() {
        toolDialog.dismiss();
        SingletonToastUtils.showLongToast(com.cmcc.hbb.android.phone.parents.R.string.send_leave_success);
        if (onOptSuccessListener != null) {
            // The date uses the same DATE_FORMAT2 as the request, so the listener receives exactly
            // the string that was sent.
            onOptSuccessListener.onSuccess(DateUtils.DATE_FORMAT2.format(leaveDate),leaveType);
        }
    }

    @Override
    public void onFail(String msg) {
        toolDialog.dismiss();
        // The message passed in is not shown; the user always sees the same fixed failure text.
        SingletonToastUtils.showLongToast(com.cmcc.hbb.android.phone.parents.R.string.send_leave_fail);
    }

    public void setOnOptSuccessListener(OnOptSuccessListener onOptSuccessListener) {
        this.onOptSuccessListener = onOptSuccessListener;
    }

    public interface OnOptSuccessListener {
        void onSuccess(String leaveDate,String leaveType);

        void onDismiss();
    }

}
