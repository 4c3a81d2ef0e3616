/*
 * Wraps a full-screen PopupWindow that holds a DatePicker capped at today, with cancel and OK
 * buttons, and keeps the chosen date as a string in mDate. The constructor inflates and binds the
 * views, loads the given string into the picker, then wires the listeners. Each change in the
 * picker rewrites mDate as year-MM-dd with a zero-padded month and day, and OK hands mDate to the
 * confirm listener. showInCenter reloads the date and dims the activity, and every dismissal
 * restores full brightness through the dismiss listener.
 */
package com.cmcc.hbb.android.phone.parents.settings.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateSettingSelectPopwin {

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.dataPicker)
    DatePicker dataPicker;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.llSelect)
    LinearLayout llSelect;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    private View view;
    private Activity activity;
    private PopupWindow mPopupWindow;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Package-private so that ConfirmClickListener can read it; until the user moves the picker,
     * it holds the input string exactly as given.
     */
    String mDate;

    OnConfirmClickListener mOnConfirmClickListener;
    public DateSettingSelectPopwin(Activity activity, String time){
        this.activity = activity;
        this.mDate = time;
        // Order matters: initViews binds the views that intData and registerListener use.
        initViews();
        intData(mDate);
        registerListener();
    }

    @SuppressWarnings("deprecation")
    private void initViews() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_date_setting_select, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ButterKnife.bind(this, view);
        // Stops the spinners' editable text fields from taking focus, so the date can only be
        // changed by scrolling.
        dataPicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // Dates later than the moment the popup is built cannot be picked.
        dataPicker.setMaxDate(System.currentTimeMillis());
        setDatePickerDividerColor(dataPicker);

        mPopupWindow.setAnimationStyle(R.style.TimeSelect);
        mPopupWindow.setFocusable(true);
    }

    private void intData(String date) {
        this.mDate = date;
        // A null or empty string falls back to today's date in yyyy-MM-dd form.
        if(TextUtils.isEmpty(mDate)){
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            mDate= formatter.format(calendar.getTime());
        }
        // The string must be year-month-day with integer parts. Without a "-", the fields keep
        // their earlier values, which are zero on the first call.
        if(mDate.contains("-")){
            String[] date1 = mDate.split("-");
            mYear = Integer.parseInt(date1[0]);
            mMonth = Integer.parseInt(date1[1]);
            mDay = Integer.parseInt(date1[2]);
        }

        // DatePicker months are zero-based, so month 3 becomes index 2 here.
        dataPicker.init(mYear, mMonth - 1, mDay, new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so 2 with day 5 gives "-03-05".
                mDate =new StringBuilder().append(year)
                        .append("-").append(getFormatDate(monthOfYear+1))
                        .append("-").append(getFormatDate(dayOfMonth)).toString();
            }
        });
    }

    private void registerListener() {
        // The root view must be focusable in touch mode to receive the back key.
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isBack = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }

                    // Returning true consumes the back key so it does not reach the activity.
                    isBack = true;
                }
                return isBack;
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming that showInCenter applies.
                backgroundAlpha(1f, activity);
            }
        });

        llContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches above the top of the picker area close the popup; returning false lets
                // the event continue.
                int top = llSelect.getTop();
                if(event.getY()<top) {
                    popDismiss();
                }
                return false;
            }
        });


        tvCancel.setOnClickListener(new CancelClickListener(this));

        tvOk.setOnClickListener(new ConfirmClickListener(this));
    }

    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Only exactly 1 clears the dim flag; any other value sets it.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public void popDismiss() {
        mPopupWindow.dismiss();
    }

    public void showInBottom(View view) {
        // Unlike showInCenter, this neither reloads the date nor dims the activity.
        mPopupWindow.showAtLocation(view, Gravity.END, 0, 0);
    }
    public void showInCenter(View view,String time) {
        // Reloading replaces any earlier picker changes with the new time.
        intData(time);
        mPopupWindow.update();
        backgroundAlpha(0.5f, activity);
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 不足两位时前面补0
     */
    private String getFormatDate(int time) {
        // For example, 7 becomes "07" and 12 stays "12".
        return time < 10 ? "0" + time : "" + time;
    }

    public interface OnConfirmClickListener{
        void onConfirm(String date);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener){
        this.mOnConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Walks the picker's first child, then that child's first child, and treats every child of the
     * second as a NumberPicker. On each one, reflection replaces the private mSelectionDivider
     * drawable with the wheel divider colour.
     */
    private void setDatePickerDividerColor(DatePicker datePicker) {
        // Divider changing:

        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);

        // 获取 mSpinners
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);

        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);

            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        // An exception from the reflective set is printed and that picker keeps
                        // its default divider; the break stops the field search once the name has
                        // matched.
                        pf.set(picker, new ColorDrawable(ContextCompat.getColor(activity,R.color.wheelpicker_dividercolor)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }
}
