package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hx.hbb.phone.widget.model.TitleBarItem;

/**
 * What ColorTitleBar and BaseTitleBar share: a left item (a back arrow by default, id
 * R.id.left_layout), a centred title (R.id.center_text inside R.id.center_layout), right items
 * (inside R.id.right_layout) and a bottom divider. Every click on an item reaches
 * {@link #onItemClicked(int)} with the id of the item that was clicked.
 *
 * The two bars keep separate listener types, so this class holds no listener: a bar with two
 * setOnItemClickListener overloads would make the callers' lambdas ambiguous.
 *
 * XML attributes (styleable ColorTitleBar, read by both bars): tb_title, tb_title_color,
 * tb_show_back (default true), tb_back_icon, tb_left_text, tb_show_divider, tb_right_text (a right
 * item reporting R.id.right_layout), tb_center_icon (an icon after the title, R.id.center_icon).
 */
abstract class TitleBarLayout extends RelativeLayout {

    private static final int DEFAULT_HEIGHT_DP = 48;
    private static final int ITEM_PADDING_DP = 12;

    private LinearLayout mLeftLayout;
    private ImageView mLeftIcon;
    private TextView mLeftText;
    private LinearLayout mCenterLayout;
    private TextView mCenterText;
    private LinearLayout mRightLayout;
    private View mDivider;
    private ColorStateList mTextColor;

    TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorTitleBar, defStyleAttr, 0);
        String title = a.getString(R.styleable.ColorTitleBar_tb_title);
        mTextColor = a.getColorStateList(R.styleable.ColorTitleBar_tb_title_color);
        boolean showBack = a.getBoolean(R.styleable.ColorTitleBar_tb_show_back, true);
        Drawable backIcon = a.getDrawable(R.styleable.ColorTitleBar_tb_back_icon);
        String leftText = a.getString(R.styleable.ColorTitleBar_tb_left_text);
        boolean showDivider = a.getBoolean(R.styleable.ColorTitleBar_tb_show_divider, false);
        String rightText = a.getString(R.styleable.ColorTitleBar_tb_right_text);
        Drawable centerIcon = a.getDrawable(R.styleable.ColorTitleBar_tb_center_icon);
        a.recycle();

        if (mTextColor == null) {
            mTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.hxbase_titlebar_text));
        }
        if (backIcon == null) {
            backIcon = ContextCompat.getDrawable(context, R.drawable.hxbase_ic_titlebar_back);
        }
        // A background from XML wins over the bar's own colour.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.hxbase_titlebar_bg));
        }
        setMinimumHeight(dp(DEFAULT_HEIGHT_DP));

        initLeft(backIcon, leftText, showBack);
        initCenter(title);
        initRight();
        initDivider(showDivider);
        if (centerIcon != null) {
            ImageView icon = new ImageView(context);
            icon.setId(R.id.center_icon);
            icon.setImageDrawable(centerIcon);
            icon.setPadding(dp(ITEM_PADDING_DP) / 2, 0, 0, 0);
            setClickId(icon, R.id.center_icon);
            mCenterLayout.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (!TextUtils.isEmpty(rightText)) {
            addRightItem(new TitleBarItem(rightText));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A bar laid out as wrap_content takes its default height: its bottom-aligned divider
        // would otherwise stretch it over all the room its parent offers.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(DEFAULT_HEIGHT_DP), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Called with the id of the clicked item. */
    abstract void onItemClicked(int id);

    private void initLeft(Drawable backIcon, String leftText, boolean showBack) {
        mLeftLayout = new LinearLayout(getContext());
        mLeftLayout.setId(R.id.left_layout);
        mLeftLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLeftLayout.setGravity(Gravity.CENTER_VERTICAL);
        mLeftLayout.setPadding(dp(ITEM_PADDING_DP), 0, dp(ITEM_PADDING_DP), 0);

        mLeftIcon = new ImageView(getContext());
        mLeftIcon.setImageDrawable(backIcon);
        mLeftIcon.setDuplicateParentStateEnabled(true);
        mLeftLayout.addView(mLeftIcon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mLeftText = newTextView(16, mTextColor);
        mLeftText.setDuplicateParentStateEnabled(true);
        mLeftText.setText(leftText);
        mLeftText.setVisibility(TextUtils.isEmpty(leftText) ? GONE : VISIBLE);
        mLeftLayout.addView(mLeftText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setClickId(mLeftLayout, R.id.left_layout);
        mLeftLayout.setVisibility(showBack ? VISIBLE : GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftLayout, lp);
    }

    private void initCenter(String title) {
        mCenterLayout = new LinearLayout(getContext());
        mCenterLayout.setId(R.id.center_layout);
        mCenterLayout.setGravity(Gravity.CENTER);
        mCenterText = newTextView(18, mTextColor);
        mCenterText.setId(R.id.center_text);
        mCenterText.setSingleLine(true);
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        mCenterText.setMaxEms(12);
        mCenterText.setText(title);
        mCenterLayout.addView(mCenterText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mCenterLayout, lp);
    }

    private void initRight() {
        mRightLayout = new LinearLayout(getContext());
        mRightLayout.setId(R.id.right_layout);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        mRightLayout.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightLayout, lp);
    }

    private void initDivider(boolean show) {
        mDivider = new View(getContext());
        mDivider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hxbase_titlebar_divider_color));
        mDivider.setVisibility(show ? VISIBLE : GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mDivider, lp);
    }

    // ---- left ----

    /**
     * Replaces the left item. The left container takes the given id, and a click on it reports
     * that id.
     */
    public void addLeftItem(int id, TitleBarItem item) {
        mLeftLayout.setId(id);
        setClickId(mLeftLayout, id);
        if (item.isIcon()) {
            mLeftIcon.setImageDrawable(item.getDrawable());
            mLeftIcon.setVisibility(VISIBLE);
            mLeftText.setVisibility(GONE);
        } else {
            mLeftText.setText(item.getText());
            applyTextColor(mLeftText, item);
            mLeftText.setVisibility(VISIBLE);
            mLeftIcon.setVisibility(GONE);
        }
        mLeftLayout.setVisibility(VISIBLE);
    }

    /**
     * Shows or hides the left icon and the left text; the left item is hidden, and so takes no
     * clicks, while both are hidden.
     */
    public void setLeftItem(boolean showIcon, boolean showText) {
        mLeftIcon.setVisibility(showIcon ? VISIBLE : GONE);
        mLeftText.setVisibility(showText && !TextUtils.isEmpty(mLeftText.getText()) ? VISIBLE : GONE);
        mLeftLayout.setVisibility(mLeftIcon.getVisibility() == VISIBLE || mLeftText.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    // ---- center ----

    public void setTitle(CharSequence title) {
        mCenterText.setText(title);
    }

    public void setTitle(int resId) {
        mCenterText.setText(resId);
    }

    public void addCenterText(int resId) {
        setTitle(resId);
    }

    /**
     * Sets the title from the item. The id names the centre container, except R.id.center_text,
     * which always names the title view; an item id names the title view.
     */
    public void addCenterText(int id, TitleBarItem item) {
        if (id == R.id.center_text) {
            mCenterText.setId(id);
        } else {
            mCenterLayout.setId(id);
        }
        if (item.getId() != View.NO_ID) {
            mCenterText.setId(item.getId());
        }
        mCenterText.setText(item.getText());
        applyTextColor(mCenterText, item);
    }

    // ---- right ----

    /**
     * Adds an item that takes its own clicks: they report the item's id, or R.id.right_layout
     * for an item without one.
     */
    public void addRightItem(TitleBarItem item) {
        View view = newItemView(item);
        if (item.getId() != View.NO_ID) {
            view.setId(item.getId());
        }
        setClickId(view, item.getId() != View.NO_ID ? item.getId() : R.id.right_layout);
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mRightLayout.setVisibility(VISIBLE);
    }

    /** Adds a text item R.id.right_text, whose clicks report R.id.right_text. */
    public void addRightItem(int textResId, int textColorRes) {
        addRightItem(new TitleBarItem(R.id.right_text, getContext().getString(textResId), textColorRes));
    }

    /**
     * Adds an item inside the right container, which takes the given id and the clicks: they
     * report that id. The item follows the container's state, so disabling the container
     * greys the item and blocks its clicks.
     */
    public void addRightItem(int id, TitleBarItem item) {
        View view = newItemView(item);
        if (item.getId() != View.NO_ID && item.getId() != id) {
            view.setId(item.getId());
        }
        view.setDuplicateParentStateEnabled(true);
        mRightLayout.setId(id);
        setClickId(mRightLayout, id);
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mRightLayout.setVisibility(VISIBLE);
    }

    // ---- look ----

    public void setBackgroundBg(Drawable drawable) {
        ViewCompat.setBackground(this, drawable);
    }

    public void setBackgroundBg(int resId) {
        setBackgroundResource(resId);
    }

    public void showDivider() {
        mDivider.setVisibility(VISIBLE);
    }

    // ---- helpers ----

    private View newItemView(TitleBarItem item) {
        if (item.isIcon()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(item.getDrawable());
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setPadding(dp(ITEM_PADDING_DP), 0, dp(ITEM_PADDING_DP), 0);
            return imageView;
        }
        // Right texts default to the selector that greys them out while disabled.
        TextView textView = newTextView(16, ContextCompat.getColorStateList(getContext(), R.color.sel_titlebar_right_text_color));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(ITEM_PADDING_DP), 0, dp(ITEM_PADDING_DP), 0);
        textView.setText(item.getText());
        applyTextColor(textView, item);
        return textView;
    }

    private TextView newTextView(int sp, ColorStateList color) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        return textView;
    }

    private void applyTextColor(TextView textView, TitleBarItem item) {
        if (item.getTextColorRes() != 0) {
            ColorStateList colors = ContextCompat.getColorStateList(getContext(), item.getTextColorRes());
            if (colors != null) {
                textView.setTextColor(colors);
            }
        }
    }

    private void setClickId(View view, final int id) {
        view.setClickable(true);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(id);
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
