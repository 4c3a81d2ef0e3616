package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.telvavex.hbb.android.common.R;

/**
 * A red badge with a count: white text on a red shape that is a circle for one character and
 * grows into a pill for longer texts (never narrower than high). Without text it is a dot of the
 * badge's size.
 */
public class SquartTextView extends AppCompatTextView {

    private static final int DEFAULT_SIZE_DP = 16;
    private final GradientDrawable mBackground = new GradientDrawable();
    private int mSquartSize;

    public SquartTextView(Context context) {
        this(context, null);
    }

    public SquartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setIncludeFontPadding(false);
        mBackground.setColor(ContextCompat.getColor(context, R.color.common_badge_red));
        setBackgroundDrawable(mBackground);
        setSquartSize(DEFAULT_SIZE_DP);
    }

    /**
     * Height (and smallest width) of the badge in dp; the text is sized to fit it.
     */
    public void setSquartSize(int sizeDp) {
        mSquartSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                getResources().getDisplayMetrics()));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mSquartSize * 0.7f);
        int padding = mSquartSize / 4;
        setPadding(padding, 0, padding, 0);
        mBackground.setCornerRadius(mSquartSize / 2f);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getText().length() <= 1 ? mSquartSize : Math.max(getMeasuredWidth(), mSquartSize);
        setMeasuredDimension(width, mSquartSize);
    }
}
