package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;

/**
 * A long text shown folded to its first lines, with a label to unfold and fold it. The layout
 * holds the text as a TextView with id expandable_text and the label (any view) with id
 * expand_collapse; the label shows only when the text is longer than the folded lines. Each tap
 * on it tells the OnExpandStateChangeListener the new state, which sets the label's text.
 * In a list, setText with a SparseBooleanArray keeps each row's state by position.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 6;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private TextView mTextView;
    private View mToggleView;
    private boolean mCollapsed = true;
    private boolean mRelayout;
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        if (mTextView != null) {
            return;
        }
        mTextView = (TextView) findViewById(R.id.expandable_text);
        mToggleView = findViewById(R.id.expand_collapse);
        if (mToggleView != null) {
            mToggleView.setOnClickListener(this);
        }
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * Shows text folded.
     */
    public void setText(CharSequence text) {
        mCollapsedStatus = null;
        mCollapsed = true;
        applyText(text);
    }

    /**
     * Shows text in the state kept for position (folded when none is kept yet).
     */
    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        mCollapsedStatus = collapsedStatus;
        mPosition = position;
        mCollapsed = collapsedStatus.get(position, true);
        applyText(text);
    }

    public CharSequence getText() {
        findViews();
        return mTextView == null ? "" : mTextView.getText();
    }

    private void applyText(CharSequence text) {
        findViews();
        mRelayout = true;
        mTextView.setText(text);
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        if (mToggleView == null || mToggleView.getVisibility() != VISIBLE) {
            return;
        }
        mCollapsed = !mCollapsed;
        if (mCollapsedStatus != null) {
            mCollapsedStatus.put(mPosition, mCollapsed);
        }
        mTextView.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        requestLayout();
        if (mListener != null) {
            mListener.onExpandStateChanged(mTextView, !mCollapsed);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout || getVisibility() == GONE || mTextView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // First measure the whole text to learn how many lines it takes.
        if (mToggleView != null) {
            mToggleView.setVisibility(GONE);
        }
        mTextView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTextView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (mCollapsed) {
            mTextView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        if (mToggleView != null) {
            mToggleView.setVisibility(VISIBLE);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
