package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with four custom drawable states (app:state_1 .. app:state_4) that colour and
 * drawable selectors can match, for example a like button that is grey in state_1 and red in
 * state_4. At most one state is on: turning one on turns the others off, so a recycled list
 * row can switch from one state to another with a single call.
 */
public class ColorTextView extends TextView {

    private static final int[][] STATE_SETS = {
            {R.attr.state_1}, {R.attr.state_2}, {R.attr.state_3}, {R.attr.state_4}};

    /**
     * Number (1 to 4) of the state that is on, or 0 for none. 0 is also the value the super
     * constructor sees when it first asks for the drawable state.
     */
    private int mState;

    public ColorTextView(Context context) {
        this(context, null);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorTextView, defStyleAttr, 0);
        int[] indexes = {R.styleable.ColorTextView_state_1, R.styleable.ColorTextView_state_2,
                R.styleable.ColorTextView_state_3, R.styleable.ColorTextView_state_4};
        for (int i = 0; i < indexes.length; i++) {
            if (a.getBoolean(indexes[i], false)) {
                mState = i + 1;
            }
        }
        a.recycle();
        refreshDrawableState();
    }

    public void setState_1(boolean on) {
        setState(1, on);
    }

    public void setState_2(boolean on) {
        setState(2, on);
    }

    public void setState_4(boolean on) {
        setState(4, on);
    }

    private void setState(int number, boolean on) {
        int state = on ? number : (mState == number ? 0 : mState);
        if (state != mState) {
            mState = state;
            refreshDrawableState();
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mState > 0) {
            mergeDrawableStates(drawableState, STATE_SETS[mState - 1]);
        }
        return drawableState;
    }
}
