package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvavex.hbb.android.common.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The loading, empty and error states of a screen part (a list, a web page). It takes the place
 * of the content view it is given: a state view is put beside the content, with the content's
 * layout params, and showLoading, showEmpty and showError hide the content and show the state;
 * showContent brings the content back.
 * When the content sits in a container that holds one child only (a swipe-refresh layout, a
 * scroll view, a pull-to-refresh frame), that container is the part that is replaced.
 * Empty and error each have a message and a button (shown unless turned off) whose click goes to
 * the listener set for it.
 */
public class EmptyLayout {

    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_EMPTY = 2;
    private static final int STATE_ERROR = 3;

    private final Context mContext;
    private final View mContentView;
    /** The view that is swapped with the state view: the content or its one-child container. */
    private View mTarget;
    private LinearLayout mStateView;
    private ProgressBar mProgressBar;
    private TextView mMessageView;
    private Button mButton;

    private int mState = STATE_CONTENT;
    private String mEmptyMessage;
    private String mErrorMessage;
    private String mEmptyButtonText;
    private String mErrorButtonText;
    private String mLoadingMessage;
    private boolean mShowEmptyButton = true;
    private boolean mShowErrorButton = true;
    private boolean mShowLoadingButton = false;
    private boolean mGravityCenter = true;
    private View.OnClickListener mEmptyButtonClickListener;
    private View.OnClickListener mErrorButtonClickListener;

    public EmptyLayout(Context context, View contentView) {
        mContext = context;
        mContentView = contentView;
        mEmptyMessage = context.getString(R.string.common_empty_message);
        mErrorMessage = context.getString(R.string.common_error_message);
        mEmptyButtonText = context.getString(R.string.common_empty_button);
        mErrorButtonText = context.getString(R.string.common_error_button);
        mLoadingMessage = context.getString(R.string.common_loading);
        attach();
    }

    public void showLoading() {
        show(STATE_LOADING);
    }

    public void showEmpty() {
        show(STATE_EMPTY);
    }

    public void showError() {
        show(STATE_ERROR);
    }

    public void showContent() {
        show(STATE_CONTENT);
    }

    public void setEmptyMessage(String emptyMessage) {
        mEmptyMessage = emptyMessage;
        refresh();
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
        refresh();
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setEmptyButtonText(String emptyButtonText) {
        mEmptyButtonText = emptyButtonText;
        refresh();
    }

    public void setErrorButtonText(String errorButtonText) {
        mErrorButtonText = errorButtonText;
        refresh();
    }

    public void setShowEmptyButton(boolean showEmptyButton) {
        mShowEmptyButton = showEmptyButton;
        refresh();
    }

    public void setShowErrorButton(boolean showErrorButton) {
        mShowErrorButton = showErrorButton;
        refresh();
    }

    /**
     * Whether the loading state shows its "loading" label under the spinner (off by default).
     */
    public void setShowLoadingButton(boolean showLoadingButton) {
        mShowLoadingButton = showLoadingButton;
        refresh();
    }

    public void setEmptyButtonClickListener(View.OnClickListener listener) {
        mEmptyButtonClickListener = listener;
    }

    public void setErrorButtonClickListener(View.OnClickListener listener) {
        mErrorButtonClickListener = listener;
    }

    /**
     * true (the default) centres the state in the content's place; false puts it near the top,
     * for a content that is taller than the screen.
     */
    public void setGravityCenter(boolean gravityCenter) {
        mGravityCenter = gravityCenter;
        if (mStateView != null) {
            applyGravity();
        }
    }

    private void show(int state) {
        mState = state;
        if (mStateView == null) {
            attach();
        }
        refresh();
    }

    /**
     * Puts the state view beside the target, once the content has a parent.
     */
    private void attach() {
        if (mStateView != null) {
            return;
        }
        mTarget = findTarget(mContentView);
        ViewParent parent = mTarget.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        mStateView = createStateView();
        group.addView(mStateView, group.indexOfChild(mTarget) + 1, copyParams(mTarget.getLayoutParams()));
        mStateView.setVisibility(View.GONE);
    }

    private static View findTarget(View content) {
        View target = content;
        ViewParent parent = target.getParent();
        while (parent instanceof View && holdsOneChild((View) parent)) {
            target = (View) parent;
            parent = target.getParent();
        }
        return target;
    }

    private static boolean holdsOneChild(View parent) {
        return parent instanceof SwipeRefreshLayout || parent instanceof ScrollView
                || parent instanceof HorizontalScrollView || parent instanceof NestedScrollView
                || parent instanceof PtrFrameLayout;
    }

    private LinearLayout createStateView() {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout stateView = new LinearLayout(mContext);
        stateView.setOrientation(LinearLayout.VERTICAL);
        // Touches on the state view must not reach the hidden content below it.
        stateView.setClickable(true);
        int padding = Math.round(16 * density);
        stateView.setPadding(padding, padding, padding, padding);

        mProgressBar = new ProgressBar(mContext);
        stateView.addView(mProgressBar, wrap());

        mMessageView = new TextView(mContext);
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setTextColor(ContextCompat.getColor(mContext, R.color.common_empty_text));
        LinearLayout.LayoutParams messageParams = wrap();
        messageParams.topMargin = Math.round(12 * density);
        stateView.addView(mMessageView, messageParams);

        mButton = new Button(mContext);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View.OnClickListener listener = mState == STATE_EMPTY ? mEmptyButtonClickListener
                        : mState == STATE_ERROR ? mErrorButtonClickListener : null;
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        LinearLayout.LayoutParams buttonParams = wrap();
        buttonParams.topMargin = Math.round(12 * density);
        stateView.addView(mButton, buttonParams);
        mStateView = stateView;
        applyGravity();
        return stateView;
    }

    private static LinearLayout.LayoutParams wrap() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        return params;
    }

    private void applyGravity() {
        if (mGravityCenter) {
            mStateView.setGravity(Gravity.CENTER);
        } else {
            mStateView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
        int top = mGravityCenter ? mStateView.getPaddingBottom()
                : Math.round(60 * mContext.getResources().getDisplayMetrics().density);
        mStateView.setPadding(mStateView.getPaddingLeft(), top, mStateView.getPaddingRight(),
                mStateView.getPaddingBottom());
    }

    /**
     * Shows the current state with the current texts and switches.
     */
    private void refresh() {
        if (mStateView == null) {
            return;
        }
        if (mState == STATE_CONTENT) {
            mStateView.setVisibility(View.GONE);
            mTarget.setVisibility(View.VISIBLE);
            return;
        }
        // In a LinearLayout the content gives its space up to the state view; elsewhere it keeps
        // its place (other views may be laid out against it) and the state view covers it.
        mTarget.setVisibility(mTarget.getParent() instanceof LinearLayout ? View.GONE : View.INVISIBLE);
        mStateView.setVisibility(View.VISIBLE);
        if (mState == STATE_LOADING) {
            mProgressBar.setVisibility(View.VISIBLE);
            setMessage(mShowLoadingButton ? mLoadingMessage : null);
            mButton.setVisibility(View.GONE);
        } else {
            boolean empty = mState == STATE_EMPTY;
            mProgressBar.setVisibility(View.GONE);
            setMessage(empty ? mEmptyMessage : mErrorMessage);
            boolean showButton = empty ? mShowEmptyButton : mShowErrorButton;
            mButton.setText(empty ? mEmptyButtonText : mErrorButtonText);
            mButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
        }
    }

    private void setMessage(String message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A copy of the content's layout params for the state view (views must not share one: a
     * RelativeLayout writes its layout results into them). The parent converts what it does not
     * know itself.
     */
    private static ViewGroup.LayoutParams copyParams(ViewGroup.LayoutParams source) {
        if (source == null) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (source instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams s = (LinearLayout.LayoutParams) source;
            LinearLayout.LayoutParams copy = new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) s);
            copy.weight = s.weight;
            copy.gravity = s.gravity;
            return copy;
        }
        if (source instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams s = (FrameLayout.LayoutParams) source;
            FrameLayout.LayoutParams copy = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) s);
            copy.gravity = s.gravity;
            return copy;
        }
        if (source instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams s = (RelativeLayout.LayoutParams) source;
            RelativeLayout.LayoutParams copy = new RelativeLayout.LayoutParams((ViewGroup.MarginLayoutParams) s);
            int[] rules = s.getRules();
            for (int verb = 0; verb < rules.length; verb++) {
                if (rules[verb] != 0) {
                    copy.addRule(verb, rules[verb]);
                }
            }
            return copy;
        }
        if (source instanceof ViewGroup.MarginLayoutParams) {
            return new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) source);
        }
        return new ViewGroup.LayoutParams(source);
    }
}
