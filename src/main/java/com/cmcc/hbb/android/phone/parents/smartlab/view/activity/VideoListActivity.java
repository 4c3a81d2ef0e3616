/*
 * Shows a page listing monitoring videos in a WebView, built from the URL passed by showVideoList
 * with the current student's display name and class name added as query parameters. initParams
 * builds the URL, initViews sets up the title bar, an EmptyLayout over the container and the
 * WebView, and registerListener then replaces the WebView clients with ones that track progress
 * and errors. loadUrl is the one load path: offline it shows the error state, online it shows
 * content and loads. isLoadingSuccess, set when a page starts and cleared on error, decides
 * whether onPageFinished reveals the content.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;

/**
 * 监控列表
 */
public class VideoListActivity extends BaseParentsActivity {

    private static final String URL = "http://203.0.113.10/home/index";

    private static final String URL_TEMPLATE = "http://203.0.113.10:8080/ts/%s/live.m3u8";

    /**
     * Intent extra key shared by showVideoList and initParams, so both must use this same string.
     */
    private static final String VEDIO_URL = "vedio_url";
    private String url;

    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    WebView webView;
    private EmptyLayout elayout;
    /**
     * Reset to true by onPageStarted for each load and cleared by onReceivedError, so it reflects
     * only the current load.
     */
    private boolean isLoadingSuccess = true;
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the WebView's saved state is restored instead of loading again; a first
        // start calls loadUrl, which needs url and elayout already set.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            loadUrl();
        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // The extra is used as a base URL without its own query string; Uri.encode keeps spaces or
        // '&' in the names from breaking the query, e.g. "class 1" becomes "class%201".
        url = getIntent().getStringExtra(VEDIO_URL) + "?userName=" + Uri.encode(ParentConstant.currentActiveStudent.getUser_display_name()) + "&className=" +
                Uri.encode(ParentConstant.currentActiveStudent.getClass_name());
        Log.e("url",url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();

    }

    @Override
    protected void onPause() {
        // Timers are paused before the WebView's own onPause, the reverse of onResume's order.
        webView.pauseTimers();
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // On stop the page is reloaded only when the network is available; offline it is left as
        // it is.
        if (NetworkUtils.isNetworkAvailable(this)) {
            webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is hidden and destroyed, then the field is cleared to drop the reference.
        webView.setVisibility(View.GONE);
        webView.destroy();
        webView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate.
        webView.saveState(outState);
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        // bar
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(getString(R.string.title_video_list)));
        titleBar.showDivider();
        // layout
        elayout = new EmptyLayout(this, ll_container);
        // The error button is the retry control; its listener is set in registerListener.
        elayout.setShowErrorButton(true);
        initWebView();
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // 启用支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // The clients set here are replaced in registerListener; only the JavaScript settings and
        // the "jsInterface" binding carry over.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.addJavascriptInterface(new JsInterface(), "jsInterface");
        // 避免在加载网页的时候,有些网页会跳到浏览器中打开
        webView.setWebViewClient(new webViewClient());
        // The page icon database lives in a private app directory named "icons".
        String dir = getDir("icons", Context.MODE_PRIVATE).getPath();
        // 打开网页图标数据库
        WebIconDatabase.getInstance().open(dir);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar baseTitleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        //点击重试
        elayout.setErrorButtonClickListener(new VideoListActivity$3(this));
        //加载进度变化
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar appears when progress reads 0 and hides at 100; values in between only
                // move the fill.
                if (newProgress == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        //页面加载完成
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isLoadingSuccess = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link opens in this WebView rather than an outside browser; returning true
                // marks the load as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Content is shown only when online and no error came since onPageStarted;
                // otherwise the error view from onReceivedError stays.
                if (NetworkUtils.isNetworkAvailable(VideoListActivity.this)) {
                    if (isLoadingSuccess) {
                        elayout.showContent();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isLoadingSuccess = false;
                // The message is chosen by connectivity at the time of the error: network text
                // when offline, a general load error otherwise.
                if (!NetworkUtils.isNetworkAvailable(VideoListActivity.this)) {
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                elayout.showError();
            }
        });
    }


    /**
     * Package-private so the retry listener can call it. Showing content before loading clears any
     * earlier error view.
     */
    final void loadUrl() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        } else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            elayout.showContent();
            webView.loadUrl(url);
        }
    }

    /**
     * The given URL becomes the base that initParams extends with the student's details.
     */
    public static void showVideoList(Context context, String vedio_url) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra(VEDIO_URL, vedio_url);
        context.startActivity(intent);
    }

    /**
     * Cleared by the retry listener after a reload and set back by countDownTimer's onFinish;
     * interval and duration are both 5000 ms, so onTick has nothing to do.
     */
    boolean mCanReload = true;
    CountDownTimer countDownTimer = new CountDownTimer(5000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            mCanReload = true;
        }
    };


    private class JsInterface {
        /**
         * Only methods with this annotation can be called from page script through "jsInterface";
         * offline the call only shows a toast.
         */
        @JavascriptInterface
        public void playVideo(String url, String videoName) {
            if (!NetworkUtils.isNetworkAvailable(VideoListActivity.this)) {
                SingletonToastUtils.showToast(R.string.msg_net_exception);
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        }
    }

    /**
     * Used by initWebView only; it loads links in place like the client set in registerListener.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
