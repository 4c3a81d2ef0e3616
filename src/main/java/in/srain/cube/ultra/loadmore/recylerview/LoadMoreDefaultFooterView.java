package in.srain.cube.ultra.loadmore.recylerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.ultra.loadmore.R;

/**
 * Footer of a load-more list (layout_loadingmore): a progress wheel while loading and a text for
 * each state. Hidden it takes no height.
 */
public class LoadMoreDefaultFooterView extends FrameLayout {

    private final View mContent;
    private final TextView mTextView;
    private final View mProgressWheel;
    private final View mVerticalLine;

    public LoadMoreDefaultFooterView(Context context) {
        super(context);
        mContent = LayoutInflater.from(context).inflate(R.layout.layout_loadingmore, this, false);
        addView(mContent);
        mTextView = (TextView) mContent.findViewById(R.id.loading_text);
        mProgressWheel = mContent.findViewById(R.id.progress_wheel);
        mVerticalLine = mContent.findViewById(R.id.vVerticalLine);
        hide();
    }

    public void hide() {
        mContent.setVisibility(GONE);
    }

    public void showLoading() {
        show(getContext().getString(R.string.cube_views_load_more_loading), true, true);
    }

    public void showWaitToLoadMore() {
        show(getContext().getString(R.string.cube_views_load_more_click_to_load_more), false, true);
    }

    public void showLoadError(String errorMessage) {
        String text = TextUtils.isEmpty(errorMessage)
                ? getContext().getString(R.string.cube_views_load_more_error) : errorMessage;
        show(text, false, true);
    }

    /**
     * With more to come the footer steps aside; at the end it says why the list stops.
     */
    public void showLoadFinish(boolean emptyResult, boolean hasMore) {
        if (hasMore) {
            hide();
        } else {
            show(getContext().getString(emptyResult ? R.string.cube_views_load_more_loaded_empty
                    : R.string.cube_views_load_more_loaded_no_more), false, false);
        }
    }

    private void show(String text, boolean loading, boolean listGoesOn) {
        mContent.setVisibility(VISIBLE);
        mTextView.setText(text);
        mProgressWheel.setVisibility(loading ? VISIBLE : GONE);
        // The list's line runs on into the footer while more rows may follow.
        mVerticalLine.setVisibility(listGoesOn ? VISIBLE : INVISIBLE);
    }
}
