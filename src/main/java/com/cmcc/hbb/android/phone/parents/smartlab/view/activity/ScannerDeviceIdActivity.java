/*
 * Runs a camera barcode scanner, treats the decoded text as a device id, and asks
 * SmartLabPresenter to bind it for the wrapper's device type. On success it stores a new Device in
 * the wrapper, opens MyDeviceActivity, returns 201 with the wrapper and finishes. On failure it
 * returns 202 with the throwable and finishes. The scanner view follows the activity's pause and
 * resume, and it is also paused after each decoded code while the bind request runs.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IBindView;
import com.google.zxing.ResultPoint;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.smartlab.reponseentity.BindDeviceEntity;
import com.telvavex.hbb.domain.smartlab.reponseentity.Device;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

/**
 * 扫描设备ID
 */
public class ScannerDeviceIdActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.barcode_scanner)
    CompoundBarcodeView barcodeView;

    private DeviceWrapper deviceWrapper;
    private SmartLabPresenter presenter;
    private LoadingDialog loadingDialog;

    private CaptureManager capture;
    /**
     * The view is paused before binding so that no further codes are decoded during the request.
     * When the text is null, no bind starts and the scanner stays paused.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            capture.playBeep();
            barcodeView.pause();
            // 绑定设备
            if (result.getText() != null) {
                String deviceId = result.getText();
                barcodeView.setStatusText(deviceId);
                bindDevice(deviceId);
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化扫描器
        startScanner(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_scanner_device;
    }

    @Override
    protected void initParams() {
        super.initParams();
        deviceWrapper = (DeviceWrapper) getIntent().getSerializableExtra("device_wrapper_obj");
    }

    private void startScanner(Bundle savedInstanceState) {
        capture = new CaptureManager(this, barcodeView);
        // Scanner options come from the launching intent and any saved state. decode then
        // registers the callback that receives the result.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode(callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // The presenter gets a lifecycle transformer that ends at DESTROY, so its requests stop
        // delivering once the activity is destroyed.
        presenter = new SmartLabPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position) {
                if (position == R.id.left_layout) {
                    finish();
                }
            }
        });
    }

    private void bindDevice(String deviceId) {
        // The dialog opened here is dismissed by both BindCallback branches before the activity
        // finishes.
        loadingDialog.show(R.string.msg_toast_binding);
        // The device type comes from the wrapper passed in by ScanTipActivity, so the wrapper must
        // not be null here.
        presenter.bindDevice(deviceWrapper.getType(), deviceId, new BindCallback());
    }

    /**
     * Receives the bind outcome. Each branch hides the loading dialog, sets a result code that
     * ScanTipActivity checks, and finishes this activity.
     */
    private class BindCallback implements IBindView {
        @Override
        public void onSuccess(BindDeviceEntity entity) {
            loadingDialog.dismiss();
            Device device = new Device();
            // Only the id and url from the bind response are copied into the new Device.
            device.setDevice_id(entity.getDevice_id());
            device.setUrl(entity.getUrl());
            // 设置设备
            deviceWrapper.setDevice(device);

            // 打开我的设备页面
            Intent intent = new Intent(
                    ScannerDeviceIdActivity.this, MyDeviceActivity.class);
            intent.putExtra("device_wrapper_obj", deviceWrapper);
            startActivity(intent);
            // The same intent both opens MyDeviceActivity and is returned with 201, so
            // ScanTipActivity can pass the updated wrapper up to its own caller.
            setResult(201, intent);
            finish();
        }

        @Override
        public void onFail(Throwable throwable) {
            loadingDialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("throwable_obj", throwable);
            // ScanTipActivity reads this throwable back under "throwable_obj" when it receives
            // result 202.
            setResult(202, intent);
            finish();
        }
    }
}
