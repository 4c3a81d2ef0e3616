/*
 * Fills a titled screen with a WebView page: BaseHbbActivity's onCreate calls onLayoutInflater,
 * initViews, registerListener and bindData in that order, so both views are found and the title
 * set before the listener is attached and the page is loaded.
 */
package com.hx.hbb.phone.hbbcommonlibrary.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.hx.hbb.phone.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * Shows the user protocol that registering asks the user to accept. The text is the page
 * assets/hxbase_protocol.html; the title bar's back arrow closes the screen.
 */
public class ProtocolActivity extends BaseHbbActivity {

    static final String PROTOCOL_URL = "file:///android_asset/hxbase_protocol.html";

    private ColorTitleBar mTitleBar;
    private WebView mWebView;

    @Override
    protected int onLayoutInflater() {
        return R.layout.hxbase_activity_protocol;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar = (ColorTitleBar) findViewById(R.id.hxbase_protocol_titlebar);
        mWebView = (WebView) findViewById(R.id.hxbase_protocol_webview);
        mTitleBar.setTitle(R.string.hxbase_title_protocol);
    }

    @Override
    protected void registerListener() {
        mTitleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                // Clicks on any other title bar item are ignored.
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void bindData() {
        mWebView.loadUrl(PROTOCOL_URL);
    }
}
