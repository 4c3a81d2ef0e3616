/*
 * Shows the prompt before scanning a device code and routes the scan outcome. The scan button
 * starts ScannerDeviceIdActivity with request code 200 and the device wrapper taken from the
 * launching intent. A 201 result is passed up to this screen's caller as RESULT_OK and the screen
 * closes. A 202 result carries a throwable: if DataExceptionUtils.showException returns false, the
 * screen switches to its error layout and shows a message chosen from the error code.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

/**
 * 扫一扫提示页面
 */
public class ScanTipActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.tv_scan)
    TextView tvScan;

    @BindView(R.id.tv_scanTip)
    TextView tvScanTip;

    @BindView(R.id.tv_scanErrorTip)
    TextView tvScanErrorTip;

    @BindView(R.id.tv_scanErrorSubTip)
    TextView tvScanErrorSubTip;

    /**
     * Read from the launching intent under "device_wrapper_obj" and passed unchanged to the
     * scanner. initViews dereferences it without a null check, so the launching intent must carry
     * it.
     */
    DeviceWrapper deviceWrapper;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initParams() {
        super.initParams();
        deviceWrapper = (DeviceWrapper) getIntent().getSerializableExtra("device_wrapper_obj");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used when the scan button starts the scanner, so only results
        // from that screen are handled here.
        if (requestCode == 200) {
            // 处理异常
            if (resultCode == 202) {
                // 202 is what the scanner's failure callback sets, with the throwable stored under
                // "throwable_obj". This line assumes the result intent is present.
                Throwable throwable = (Throwable) data.getSerializableExtra("throwable_obj");
                boolean isShowError = DataExceptionUtils.showException(throwable);
                // The error layout and message are applied only when showException returns false.
                if (!isShowError) {
                    // 变更界面
                    showTip(true);
                    if (throwable instanceof CommonException) {
                        CommonException exception = (CommonException) throwable;
                        int errorCode = exception.getErrorCode();
                        // 10110002 maps to the already-bound message and 10110003 to the scan
                        // error tips. Any other code, and any throwable that is not a
                        // CommonException, falls back to the generic bind failure text.
                        if (errorCode == 10110002) {
                            tvScanErrorTip.setText(R.string.error_device_has_binded);
                        } else if (errorCode == 10110003) {
                            tvScanErrorTip.setText(R.string.msg_scan_error_tips);
                        } else {
                            tvScanErrorTip.setText(R.string.error_bind_failure);
                        }
                    } else {
                        tvScanErrorTip.setText(R.string.error_bind_failure);
                    }
                }
            } else if (resultCode == 201) {
                // 201 is set by the scanner after a successful bind, and its intent carries the
                // updated wrapper. The scanner has already opened MyDeviceActivity itself, so this
                // screen only forwards the data and closes.
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setTitle(deviceWrapper.getTitle());
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position) {
                // Only a click on the left area of the title bar closes the screen; other
                // positions are ignored.
                if (position == R.id.left_layout) {
                    finish();
                }
            }
        });

        // 重复点击由 FastClickBlockAspect 过滤
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //准备扫描二维码
                Intent intent = new Intent(ScanTipActivity.this, ScannerDeviceIdActivity.class);
                intent.putExtra("device_wrapper_obj", deviceWrapper);
                startActivityForResult(intent, 200);
            }
        });
    }

    /**
     * Passing true hides the normal tip, shows both error texts and relabels the button as
     * restart. Passing false restores the initial state. In this class it is only called with
     * true.
     */
    private void showTip(boolean isShowError) {
        if (isShowError) {
            tvScanTip.setVisibility(View.GONE);
            tvScanErrorTip.setVisibility(View.VISIBLE);
            tvScanErrorSubTip.setVisibility(View.VISIBLE);
            tvScan.setText(R.string.action_restart_scan);
        } else {
            tvScanTip.setVisibility(View.VISIBLE);
            tvScanErrorTip.setVisibility(View.GONE);
            tvScanErrorSubTip.setVisibility(View.GONE);
            tvScan.setText(R.string.action_start_scan);
        }
    }

}
