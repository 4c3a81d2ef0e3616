/*
 * Opened through showWebActivity with one address, which initParams keeps in collectionUrl and
 * bindData loads. The WebViewClient sets mLoading and mLoadFailed across page start, error and
 * finish, and onPageFinished then switches between the page and the reload view. The
 * WebChromeClient drives the progress bar and the title, and moves full-screen video into
 * videoLayout; hideCustomView undoes that move. Collecting posts the address through
 * CollectionRepoImpl and marks collectImage as selected.
 */
package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.videoEnableWebview.VideoEnabledWebView;
import com.telvavex.hbb.data.mine.repository.CollectionRepoImpl;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;

/**
 * 发现 page: an article or course page of the content service, with a bar to collect it (收藏) or
 * share it. Videos in the page play full screen in videoLayout. A page that failed to load offers
 * a reload, at most once every few seconds. Leaving while the page is still loading asks first.
 */
public class WebH5Activity extends BaseHbbActivity {
    /**
     * Intent extra key, written by showWebActivity and read by initParams.
     */
    private static final String PARAM_URL = "url";
    /** The least time between two reloads the user asks for. */
    private static final long RELOAD_INTERVAL_MS = 3000;

    LinearLayout ll_container;
    ColorTitleBar titleBar;
    ProgressBar progressBar;
    VideoEnabledWebView webView;
    RelativeLayout nonVideoLayout;
    RelativeLayout videoLayout;
    LinearLayout collectLayout;
    ImageView collectImage;
    TextView collectText;
    String collection;
    String transfer;
    String share;
    String collection_success;
    String collection_failure;

    /** False while a reload is kept back by countDownTimer. */
    boolean mCanReload = true;
    CountDownTimer countDownTimer;
    /** The page's title, used as the title of a share. */
    String mShareTitle;
    /** The address collected and shared (the one opened). */
    String collectionUrl;

    private TextView mReloadView;
    private boolean mLoadFailed;
    /**
     * True from onPageStarted to onPageFinished; while it is true, goBack asks before leaving.
     */
    private boolean mLoading;
    /**
     * The full-screen video view and its callback, held from onShowCustomView until
     * hideCustomView.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    public static void showWebActivity(Context context, String url) {
        Intent intent = new Intent(context, WebH5Activity.class);
        intent.putExtra(PARAM_URL, url);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_web_h5;
    }

    @Override
    protected void initParams() {
        // May be null or empty; loadUrl and collect both check for that.
        collectionUrl = getIntent().getStringExtra(PARAM_URL);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mReloadView = (TextView) findViewById(R.id.tvReload);
        // The reload view stays hidden until a load fails.
        mReloadView.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        collectText.setText(collection);
        // Once started, it runs one interval equal to its whole length; onTick does nothing, and
        // onFinish allows reloading again about three seconds later.
        countDownTimer = new CountDownTimer(RELOAD_INTERVAL_MS, RELOAD_INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mCanReload = true;
            }
        };
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An address that ToolPhone.callPhoneByUrl handles is left to it. Any other
                // address loads in this WebView, and returning true keeps it out of other apps.
                if (ToolPhone.callPhoneByUrl(WebH5Activity.this, url)) {
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mLoading = true;
                // Clears the previous failure at each start, so a successful retry shows the page
                // again.
                mLoadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mLoading = false;
                mReloadView.setVisibility(mLoadFailed ? View.VISIBLE : View.GONE);
                // onReceivedError comes before this call, so the flag already tells which of the
                // two views to show.
                webView.setVisibility(mLoadFailed ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only sets the flag; the views switch in onPageFinished.
                mLoadFailed = true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is hidden once progress reaches 100.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are ignored, so the last real title stays for the title bar and for
                // sharing.
                if (!TextUtils.isEmpty(title)) {
                    mShareTitle = title;
                    titleBar.setTitle(title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                mCustomView = view;
                mCustomViewCallback = callback;
                // The video fills videoLayout while the rest of the screen is hidden. The callback
                // is kept so the WebView can be told when the video closes.
                videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                videoLayout.setVisibility(View.VISIBLE);
                nonVideoLayout.setVisibility(View.GONE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                // The title bar's left item runs the same goBack as below.
                if (id == R.id.left_layout) {
                    goBack();
                }
            }
        });
        mReloadView.setOnClickListener(new WebH5Activity$5(this));
        findViewById(R.id.tvShare).setOnClickListener(new WebH5Activity$9(this));
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
    }

    @Override
    protected void bindData() {
        loadUrl();
    }

    /** Loads the page this screen was opened with. */
    void loadUrl() {
        // Resets both views so that an earlier failed state is cleared before the load; with no
        // address nothing loads.
        mReloadView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(collectionUrl)) {
            webView.loadUrl(collectionUrl);
        }
    }

    /** Loads the page now shown again. */
    void reload() {
        // Reloads whatever page is current, which after navigation may differ from collectionUrl;
        // onPageFinished sets the views afterwards.
        webView.reload();
    }

    @Override
    protected void goBack() {
        // Checks are made in order: close the video, then ask while a page is loading, then step
        // back in the page history, and only then finish.
        if (mCustomView != null) {
            hideCustomView();
        } else if (mLoading) {
            showLeaveDialog(false);
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /** Asks before leaving a page that is still loading: all at once (exitNow) or one page back. */
    private void showLeaveDialog(boolean exitNow) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.misc_dialog_leave_loading_page);
        dialog.setNegativeButton(R.string.action_common_cancel, new WebH5Activity$11(this, dialog));
        dialog.setPositiveButton(R.string.action_common_ok, new WebH5Activity$12(this, dialog, exitNow));
        dialog.show();
    }

    private void hideCustomView() {
        // Every step checks for null, so this can run from goBack and from onHideCustomView
        // without harm. The WebView's callback is told once, then dropped.
        if (mCustomView != null) {
            videoLayout.removeView(mCustomView);
            mCustomView = null;
        }
        videoLayout.setVisibility(View.GONE);
        nonVideoLayout.setVisibility(View.VISIBLE);
        if (mCustomViewCallback != null) {
            mCustomViewCallback.onCustomViewHidden();
            mCustomViewCallback = null;
        }
    }

    /** Adds the page to the user's collections. */
    private void collect() {
        // Nothing is sent without an address or once collectImage is selected, which marks the
        // page as already collected.
        if (TextUtils.isEmpty(collectionUrl) || collectImage.isSelected()) {
            return;
        }
        final AddCollectionReqEn request = new AddCollectionReqEn();
        request.setAddress(collectionUrl);
        new BaseUseCase() {
            @Override
            protected Observable buildUseCaseObservable() {
                return new CollectionRepoImpl().addOneCollection(request);
            }
        }.execute(new FeedSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Selecting the image blocks further collect taps.
                collectImage.setSelected(true);
                SingletonToastUtils.showToast(collection_success);
            }

            @Override
            public void onFailed(Throwable throwable) {
                SingletonToastUtils.showToast(collection_failure);
            }
        }, bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused and resumed together with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so onFinish cannot run after the screen is gone; the WebView is destroyed
        // before the base class's teardown.
        countDownTimer.cancel();
        webView.destroy();
        super.onDestroy();
    }
}
