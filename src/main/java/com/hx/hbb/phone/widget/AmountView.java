/*
 * A horizontal quantity stepper inflated from a layout whose first three children must be the
 * minus button, the edit field and the plus button, in that order. mValue holds the current amount
 * inside the range mMixValue..mMaxValue. Button taps go through toValue, which clamps the value
 * and rewrites the field. Typed text goes through the TextWatcher, which parses, clamps and
 * rewrites it. After every change, each button is enabled only while a further step stays inside
 * the range, and taps and edits that change the value report it to the listener.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品数量加减控件！
 */
public class AmountView extends LinearLayout {

    private Context mContext;

    private EditText etShow;
    private TextView TvDown;
    private TextView TvUp;

    private int mValue = 0;//当前显示数量
    private int mMaxValue = 5;//最大数量
    private int mMixValue = 0;//最小数量

    private onClickAmountListener clickAmountListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        setOrientation(HORIZONTAL);
        View.inflate(context, R.layout.layout_amount_view, this);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Children are found by position, so the layout must keep minus, field and plus as
        // children 0, 1 and 2, or these casts fail.
        TvDown = (TextView) getChildAt(0);
        etShow = (EditText) getChildAt(1);
        TvUp = (TextView) getChildAt(2);

        // Attributes are read before toValue, so the starting value is clamped against the XML
        // range; with value 9 and maxValue 5 the field starts at 5.
        initData(attrs);
        initListener();

        toValue(mValue);
    }

    private void initData(AttributeSet attrs) {

        // The one-argument constructor passes null attributes, in which case the defaults 5, 0 and
        // 0 apply.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.AmountView);
        mMaxValue = typedArray.getInt(R.styleable.AmountView_maxValue, 5);
        mMixValue = typedArray.getInt(R.styleable.AmountView_mixValue, 0);
        mValue = typedArray.getInt(R.styleable.AmountView_value, 0);
        typedArray.recycle();
    }

    private void initListener() {
        TvDown.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The step runs first, so downValue receives the already clamped new value.
                downAmount();
                etShow.clearFocus();
                // Puts the cursor after the last digit, for example at position 2 for the text 12.
                etShow.setSelection((mValue + "").length());
                closeKeyboard(mContext, v);
                if (clickAmountListener != null) {
                    clickAmountListener.downValue(v, mValue);
                }
            }
        });

        TvUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                upAmount();
                etShow.clearFocus();
                etShow.setSelection((mValue + "").length());
                closeKeyboard(mContext, v);
                if (clickAmountListener != null) {
                    clickAmountListener.upValue(v, mValue);
                }
            }
        });

        etShow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                // Clearing the field resets it to the minimum and reports that through downValue.
                // The setText here re-enters this watcher, which then parses the minimum, finds it
                // equal to mValue and stops.
                if (TextUtils.isEmpty(str)) {
                    mValue = mMixValue;
                    etShow.setText(mValue + "");
                    etShow.setSelection((mValue + "").length());
                    // Button states are set here because this path does not go through toValue.
                    TvDown.setEnabled(mValue > mMixValue);
                    TvUp.setEnabled(mValue < mMaxValue);
                    if (clickAmountListener != null) {
                        clickAmountListener.downValue(etShow, mValue);
                    }
                } else {
                    int inputValue;
                    try {
                        // Text that is not a valid int, such as a number past the int range, falls
                        // back to mValue; that equals the current value, so no rewrite or callback
                        // follows.
                        inputValue = Integer.parseInt(str);
                    } catch (Exception e) {
                        inputValue = mValue;
                    }

                    // The inequality stops the re-entry caused by the setText below. Negative
                    // values are rejected here, and other values are clamped to the range.
                    int clamped = Math.max(mMixValue, Math.min(mMaxValue, inputValue));
                    if (inputValue >= 0 && (mValue != clamped || clamped != inputValue)) {
                        // Any typed change is reported through upValue, even a decrease. Example
                        // with range 0..5 and mValue 2: typing 9 clamps to 5, the field becomes 5
                        // and upValue reports 5. The re-entered watcher then reads 5, finds it
                        // equal to mValue and stops.
                        boolean changed = mValue != clamped;
                        mValue = clamped;

                        etShow.setText(mValue + "");
                        etShow.setSelection((mValue + "").length());
                        TvDown.setEnabled(mValue > mMixValue);
                        TvUp.setEnabled(mValue < mMaxValue);
                        if (changed && clickAmountListener != null) {
                            clickAmountListener.upValue(etShow, mValue);
                        }
                    }
                }
            }
        });


    }

    /**
     * A maximum below the current minimum swaps the two: with minimum 3, setMaxValue(1) gives the
     * range 1..3. Neither mValue nor the buttons are updated until the next step or edit.
     */
    public void setMaxValue(int maxValue) {
        if (maxValue < mMixValue) {
            int tmp = maxValue;
            maxValue = mMixValue;
            mMixValue = tmp;
        }
        mMaxValue = maxValue;
    }

    /**
     * Mirrors setMaxValue: with maximum 5, setMinValue(8) gives the range 5..8.
     */
    public void setMinValue(int minValue) {
        if (minValue > mMaxValue) {
            int tmp = minValue;
            minValue = mMaxValue;
            mMaxValue = tmp;
        }
        mMixValue = minValue;
    }

    /**
     * Does not notify the listener. toValue sets mValue before setText, so the watcher finds the
     * text equal to mValue.
     */
    public void setValue(int value) {
        toValue(value);
    }

    /**
     * toValue and the watcher set the buttons by range again, so this state only lasts until the
     * next value change.
     */
    public void setEnable(boolean enable) {
        TvDown.setEnabled(enable);
        TvUp.setEnabled(enable);
        etShow.setEnabled(enable);
    }

    private void upAmount() {
        int value = mValue + 1;
        toValue(value);
    }

    private void downAmount() {
        int value = mValue - 1;
        toValue(value);
    }

    /**
     * Clamps to the range: with 0..5, 7 becomes 5 and -1 becomes 0. mValue is updated before
     * setText so that the watcher triggered by setText sees no change.
     */
    private void toValue(int value) {
        if (value < mMixValue) value = mMixValue;
        if (value > mMaxValue) value = mMaxValue;

        this.mValue = value;
        etShow.setText(mValue + "");

        TvDown.setEnabled(mValue > mMixValue);
        TvUp.setEnabled(mValue < mMaxValue);
    }

    /**
     * Hides the soft keyboard for the window that the given view is attached to.
     */
    public static void closeKeyboard(Context context, View view) {
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setClickAmountListener(onClickAmountListener listener) {
        this.clickAmountListener = listener;
    }


    /**
     * 数量点击监听
     */
    public interface onClickAmountListener {
        void downValue(View view, int value);

        void upValue(View view, int value);
    }
}
