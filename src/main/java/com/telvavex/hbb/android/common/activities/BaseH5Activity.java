/*
 * Opening the page goes through showActivity, which packs the address and title into the intent
 * that onCreate reads back. onCreate stacks the web view and a progress bar in one frame, then
 * sets up two clients: one routes each link to the dialler or back into the same view, the other
 * drives the bar and the title. mHasTitle, set once from the intent, is the state both onCreate
 * and the title callback share. The activity's pause, resume and destroy calls are passed on to
 * the web view.
 */
package com.telvavex.hbb.android.common.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.ExtendedWebView;

/**
 * Shows a web page (a help or rules page) under a title. Links open in the same page, "tel:"
 * links open the dialler; a thin bar shows the loading progress. Back goes back in the page's
 * history first and closes the screen at its start. Without a title the page's own title is
 * shown.
 */
public class BaseH5Activity extends AppCompatActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    protected WebView mWebView;
    private ProgressBar mProgressBar;
    private boolean mHasTitle;

    public static void showActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, BaseH5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // Starting an activity from a context that is not an activity needs a new task, or the
        // system refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mWebView = new ExtendedWebView(this);
        root.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the web view, so the frame draws the bar on top of the page; its height is
        // 3dp in pixels, e.g. 6 at density 2.0.
        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // Matches the 0 to 100 range that onProgressChanged reports.
        mProgressBar.setMax(100);
        root.addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(3 * getResources().getDisplayMetrics().density)));
        setContentView(root);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A null or empty extra counts as no title and lets the page's title be shown instead.
        mHasTitle = !TextUtils.isEmpty(title);
        if (mHasTitle) {
            setTitle(title);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow closes the screen in onOptionsItemSelected without going back through
            // the page history.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in both branches keeps every link inside this activity instead of
                // handing it to another app.
                if (ToolPhone.callPhoneByUrl(BaseH5Activity.this, url)) {
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Progress 40 shows the bar at 40; 100 hides it, and the next page's first lower
                // value shows it again.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title from the intent is kept, so pages loaded later never replace it.
                if (!mHasTitle && !TextUtils.isEmpty(pageTitle)) {
                    setTitle(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without an address the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back with history, e.g. after two followed links, steps back one page per press.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        // Out of the window first, so the page stops before it is destroyed.
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        // destroy comes after the view has left its parent and before the activity's own teardown.
        mWebView.destroy();
        super.onDestroy();
    }
}
