package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.ToolPhone;

/**
 * A plain web page of the app (activities, growth records, school introduction, pushed links): the
 * page under a title bar and a loading bar. Links open in the same page and "tel:" links in the
 * dialler; back goes back in the page's history first. With no title given, the page's own title
 * is shown. Opened from a notification (fromPush), closing it starts the app when nothing else of
 * it is open.
 */
public class PureH5Activity extends BaseHbbActivity {
    private static final String PARAM_URL = "url";
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_FROM_PUSH = "from_push";

    private ColorTitleBar titleBar;
    private ProgressBar progressBar;
    private WebView webView;
    private boolean mFromPush;
    private boolean mHasTitle;

    public static void showActivity(Context context, String url, boolean fromPush) {
        context.startActivity(getIntent(context, url, fromPush));
    }

    public static void showActivity(Context context, String url, String title) {
        Intent intent = getIntent(context, url, false);
        intent.putExtra(PARAM_TITLE, title);
        context.startActivity(intent);
    }

    public static Intent getIntent(Context context, String url, boolean fromPush) {
        Intent intent = new Intent(context, PureH5Activity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_FROM_PUSH, fromPush);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_pure_h5;
    }

    @Override
    protected void initParams() {
        mFromPush = getIntent().getBooleanExtra(PARAM_FROM_PUSH, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.webView);
        String title = getIntent().getStringExtra(PARAM_TITLE);
        mHasTitle = !TextUtils.isEmpty(title);
        if (mHasTitle) {
            titleBar.setTitle(title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (ToolPhone.callPhoneByUrl(PureH5Activity.this, url)) {
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (!mHasTitle && !TextUtils.isEmpty(pageTitle)) {
                    titleBar.setTitle(pageTitle);
                }
            }
        });
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    goBack();
                }
            }
        });
    }

    @Override
    protected void bindData() {
        String url = getIntent().getStringExtra(PARAM_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        if (mFromPush && isTaskRoot()) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                startActivity(launch);
            }
        }
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
