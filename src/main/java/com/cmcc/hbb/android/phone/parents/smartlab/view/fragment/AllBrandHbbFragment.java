/*
 * Shows one web page inside the fragment: newInstence stores the address in the arguments,
 * initViews prepares the web view and bindData loads it.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.fragment;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;

/**
 * 全部品牌: the web page of the smart devices on offer (the address given), shown in place.
 */
public class AllBrandHbbFragment extends BaseHbbFragment {
    private static final String ARG_URL = "url";

    private WebView mWebView;

    /**
     * Keeping the address in the arguments lets it survive the fragment being recreated by the
     * system.
     */
    public static AllBrandHbbFragment newInstence(String url) {
        AllBrandHbbFragment fragment = new AllBrandHbbFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.rest_fragment_all_brand;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps followed links inside this web view rather than
        // handing them to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void bindData() {
        super.bindData();
        // No arguments or an empty address leave the page blank.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        if (url != null && url.length() > 0) {
            mWebView.loadUrl(url);
        }
    }
}
