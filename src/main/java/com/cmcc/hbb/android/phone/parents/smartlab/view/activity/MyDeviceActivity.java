/*
 * Shows the bound device's web page and lets the parent unbind it. initViews reads the wrapper
 * from the intent, finds the views and sets up the web client and the reload timer;
 * registerListener wires the title bar and the reload buttons; bindData creates the presenter and
 * loads the page. A load error swaps the web view for the error view, and loadUrl swaps them back.
 * Unbinding goes through a confirmation dialog and then the presenter.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IUnbindView;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;
import com.trello.rxlifecycle.android.ActivityEvent;

/**
 * 我的设备: the page of the child's bound device (the address the device came with) and its
 * unbinding. When the page fails, the reload buttons load it again, at most once per countdown
 * (RELOAD_INTERVAL), so taps cannot stack reloads. The wrapper ("device_wrapper_obj") goes back
 * with RESULT_OK once the device is unbound, its device then null.
 */
public class MyDeviceActivity extends BaseParentsActivity {
    /**
     * Milliseconds; used as both the countdown length and the tick interval, so the timer lasts
     * 3000 ms and only its onFinish does any work.
     */
    private static final long RELOAD_INTERVAL = 3000L;

    private ColorTitleBar titleBar;
    private WebView webView;
    private View llError;

    /**
     * Read from the intent extra and may be null, so the title, loadUrl and unbind each check it
     * before use.
     */
    private DeviceWrapper mDeviceWrapper;
    /**
     * Created in bindData; unbind calls it without a null check, so unbinding relies on bindData
     * having run first.
     */
    private SmartLabPresenter mPresenter;

    /** Whether a reload tap may load the page now; false while the countdown runs. */
    boolean mCanReload = true;
    /** Lets the reload buttons work again when it finishes. */
    CountDownTimer countDownTimer;

    @Override
    protected int onLayoutInflater() {
        return R.layout.rest_activity_my_device;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The same key carries the wrapper back in the result, so the caller reads both under one
        // name.
        mDeviceWrapper = (DeviceWrapper) getIntent().getSerializableExtra("device_wrapper_obj");
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        webView = (WebView) findViewById(R.id.webView);
        llError = findViewById(R.id.llError);
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(getString(R.string.rest_smartlab_unbind)));
        if (mDeviceWrapper != null) {
            titleBar.setTitle(mDeviceWrapper.getTitle());
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Any load error hides the page and shows the error view; only loadUrl shows the page
        // again.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webView.setVisibility(View.GONE);
                llError.setVisibility(View.VISIBLE);
            }
        });
        // Created but not started here; when a countdown runs out it sets mCanReload back to true.
        countDownTimer = new CountDownTimer(RELOAD_INTERVAL, RELOAD_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mCanReload = true;
            }
        };
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // The left item closes the page without setting a result; the right item, added in
        // initViews, asks before unbinding.
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                } else if (id == R.id.right_layout) {
                    showUnbindDialog();
                }
            }
        });
        findViewById(R.id.ivReload).setOnClickListener(new MyDeviceActivity$3(this));
        findViewById(R.id.tvReload).setOnClickListener(new MyDeviceActivity$4(this));
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Hands the presenter a transformer that ends a stream once the activity reaches DESTROY.
        mPresenter = new SmartLabPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        loadUrl();
    }

    /** Loads the device's page, showing the page again in place of the error view. */
    void loadUrl() {
        // The views are swapped before the address check, so with no address a reload still shows
        // an empty page instead of the error view.
        llError.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        if (mDeviceWrapper != null && mDeviceWrapper.getDevice() != null && mDeviceWrapper.getDevice().getUrl() != null) {
            webView.loadUrl(mDeviceWrapper.getDevice().getUrl());
        }
    }

    private void showUnbindDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.rest_smartlab_unbind_tip);
        dialog.setPositiveButton(R.string.action_common_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                unbind();
            }
        });
        dialog.setNegativeButton(R.string.action_common_cancel, new MyDeviceActivity$9(this, dialog));
        dialog.show();
    }

    private void unbind() {
        // Without a device there is no id to send, so nothing happens and no message is shown.
        if (mDeviceWrapper == null || mDeviceWrapper.getDevice() == null) {
            return;
        }
        // The request carries the device id and the wrapper's type, passed after the callback.
        mPresenter.unbind(new IUnbindView() {
            @Override
            public void onSuccess() {
                // Clearing the device is how the caller learns the unbind succeeded.
                mDeviceWrapper.setDevice(null);
                Intent intent = new Intent();
                intent.putExtra("device_wrapper_obj", mDeviceWrapper);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(String msg) {
                // The server's message is not shown; a failure and an empty answer give the same
                // toast.
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }

            @Override
            public void onEmpty() {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }, mDeviceWrapper.getDevice().getDevice_id(), mDeviceWrapper.getType());
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a running countdown from calling onFinish after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
