/*
 * Shows a web page in a WebView inside a tab, with a progress bar and an EmptyLayout error screen
 * over it. initViews sets up the WebView and calls loadUrl, which checks the network before
 * loading mUrl. registerListener installs clients that send every tapped in-page link to a phone
 * call or a separate web activity. They also switch isLoadingSuccess between page start, error and
 * finish, and let the back key walk WebView history. EventBus events and tab re-clicks rebuild or
 * reload the page, while a 5-second timer limits how often the error-screen retry button can fire.
 * elayout is created in initViews and used by registerListener's listeners.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.hbbcommonlibrary.event.RefreshCMSWebview;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.ToolPhone;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.ExtendedWebView;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabBarItemProvider;
import com.telvavex.hbb.android.common.widget.tabbar.viewinterface.ITabReClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CMSFragment extends BaseHbbFragment implements ITabBarItemProvider, ITabReClickListener {

    /**
     * Fragment matched against preUrl in onResume; coming back from a tapped link containing it
     * reloads this WebView so it shows current data.
     */
    private static final String CONCERN_URL= "newmyattention/index.jhtml" ;
    @BindView(R.id.webView)
    ExtendedWebView mWebView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    private TabBarItem mTabBarItem;
    /**
     * Page address; resetUrl rebuilds it with the same expression, so a new value from
     * UrlConstants.getParentCMSEndpoint is picked up on the next loadUrl.
     */
    private String mUrl = UrlConstants.getParentCMSEndpoint()+"&source_platform=1";
    /**
     * Last URL caught by shouldOverrideUrlLoading; it is empty until a link is tapped, and
     * onResume clears it again after reloading for it.
     */
    private String preUrl="";
    private EmptyLayout elayout;
    /**
     * Retry gate for the error button: each retry sets it false, and countDownTimer sets it back
     * to true, so taps within 5 seconds of a retry are ignored.
     */
    boolean mCanReload = true;
    /**
     * Reset to true in onPageStarted and set false by onReceivedError; onPageFinished swaps the
     * error screen for content only while it is still true, so an error during a load keeps the
     * error shown.
     */
    private boolean isLoadingSuccess = true;
    /**
     * User id snapshot taken when the page was last built for a child; onFragmentVisible compares it with
     * GlobalConstants.userId to detect a child switch.
     */
    private String mCurrentStudentId = GlobalConstants.userId;

    /**
     * One-shot timer whose interval equals its total, so onTick has nothing to do and onFinish
     * only reopens mCanReload. Example: a retry at 0 s closes the gate, a tap at 3 s does nothing,
     * and from 5 s the next retry works.
     */
    CountDownTimer countDownTimer = new CountDownTimer(5000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            mCanReload = true;
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            KLog.d("chwdownload", msg.arg1 + "/" + msg.arg2 + ",\u72b6\u6001:" + msg.obj);
        }
    };

    @Override
    public TabBarItem providerTabBarItem() {
        // Creates a fresh TabBarItem on every call, with 2 as its first argument plus the CMS
        // icon, label and text colour, and caches it in mTabBarItem.
        mTabBarItem = new TabBarItem(2,R.drawable.sel_tab_cms, R.string.tab_cms  , R.color.sel_tabbar_text_color);
        return mTabBarItem;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        //当孩子被切换后需要重新加载页面
        if (mCurrentStudentId !=null && !mCurrentStudentId.equals(GlobalConstants.userId)) {
            // The new id is adopted before reloading so later visibility changes do not reload
            // again; a null snapshot never triggers this reload.
            mCurrentStudentId = GlobalConstants.userId;
            resetUrl();
            loadUrl();

        }
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_cms;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // EmptyLayout wraps mWebView and switches between the page and an error view that has a
        // retry button.
        elayout = new EmptyLayout(getActivity(), mWebView);
        elayout.setShowErrorButton(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        //兼容https页面
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 this mode lets an HTTPS page load some plain HTTP resources under the
            // WebView's compatibility rules.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // First load of the page; if the device is offline, loadUrl shows the network error
        // instead of loading.
        loadUrl();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Registers the @Subscribe methods below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        elayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry loads mUrl, then closes the gate and starts the 5-second timer; a tap
                // while the gate is closed does nothing.
                if (mCanReload) {
                    loadUrl();
                    mCanReload = false;
                    countDownTimer.start();
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 0 shows the bar and 100 hides it; values in between only move it.
                progressBar.setProgress(newProgress);
                if (newProgress == 0) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link tapped inside the page is stored in preUrl and handled outside this
                // WebView. ToolPhone.callPhoneByUrl gets first try, and when it returns false the
                // URL opens in WebH5Activity. Returning true stops this WebView from navigating
                // itself.
                preUrl = url;
                KLog.d("mWebView",url);
                if (ToolPhone.callPhoneByUrl(getActivity(),url)) {
                } else {
                    WebH5Activity.showWebActivity(getActivity(), url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                KLog.d("mWebView",mUrl);
                // Marks the load as failed so onPageFinished does not hide the error; the message
                // shown depends on whether the network is available when the error arrives.
                isLoadingSuccess = false;
                if(!NetworkUtils.isNetworkAvailable(getActivity())){
                    elayout.setErrorMessage(getString(R.string.msg_net_exception));
                }else{
                    elayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                elayout.showError();
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                KLog.d("mWebView",url);
                // Each new load starts out as successful; only a later onReceivedError changes
                // that.
                isLoadingSuccess = true;
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                KLog.d("mWebView",url);
                // Content appears only when no error was reported for this load and the network is
                // up; otherwise whatever EmptyLayout was showing stays.
                if (isLoadingSuccess) {
                    if(NetworkUtils.isNetworkAvailable(getActivity())) {
                        elayout.showContent();
                    }
                }
            }
        });
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // While the WebView has history, the back key goes back one page; at the first
                // page false is returned, so the key passes on to the host.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) { //表示按返回键
                    mWebView.goBack();   //后退
                    return true;    //已处理
                }
                return false;
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();

    }

    /**
     * Offline, it shows the network error and leaves the WebView alone; online, it presets the
     * general load-error message for the error screen and loads mUrl. It does not check
     * mCanReload, so only the retry button is throttled.
     */
    final void loadUrl(){
        //错误的重试。需要判断是否有网络
        if(!NetworkUtils.isNetworkAvailable(getActivity())){
            elayout.setErrorMessage(getString(R.string.msg_net_exception));
            elayout.showError();
        }else {
            elayout.setErrorMessage(getString(R.string.msg_load_data_error));
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Timers paused in onPause are resumed here; pauseTimers and resumeTimers apply to all
        // WebViews in the process, not just this one.
        mWebView.resumeTimers();
        mWebView.onResume();
        // Reloads once after a return from a tapped link containing CONCERN_URL, then clears
        // preUrl so later resumes skip it; when offline, preUrl is kept and the reload waits for a
        // later resume.
        if(preUrl.contains(CONCERN_URL) && NetworkUtils.isNetworkAvailable(getActivity())) {
            mWebView.reload();
            preUrl="";
        }
    }

    @Override
    public void onPause() {
        mWebView.pauseTimers();
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mWebView.setVisibility(View.GONE);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView and drops the reference, then stops receiving events.
        mWebView.destroy();
        mWebView=null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onNetworkChanged(ConnectivityStatus status) {
        // Any connectivity change reloads the page currently shown, which may differ from mUrl.
        mWebView.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void reloadData(ReloadDataEvent event) {
        // Rebuilds mUrl before loading so it reflects the current endpoint; nothing in the event
        // is read.
        resetUrl();
        loadUrl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void refreshView(RefreshCMSWebview refreshWebview) {
        // A forced refresh goes through reloadData to rebuild the URL and load it; otherwise the
        // current page is reloaded only while the fragment is visible to the user and the network
        // is up.
        if (refreshWebview.isForceReload) {
            reloadData(new ReloadDataEvent(true));
        } else {
            if (mIsVisibleToUser && NetworkUtils.isNetworkAvailable(getActivity())) {
                mWebView.reload();
            }
        }
    }

    @Override
    public void onTabRepeatClick() {
        // Tapping the already selected tab does a non-forced refresh: it reloads the current page
        // only if the fragment is visible and online.
        refreshView(new RefreshCMSWebview(false));
    }

    private void resetUrl() {
        mUrl = UrlConstants.getParentCMSEndpoint()+"&source_platform=1";
    }
}
