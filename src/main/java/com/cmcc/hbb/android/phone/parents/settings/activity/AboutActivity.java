/*
 * Shows the about screen: a title bar whose back item closes it, a version line built from
 * UpdateManager, and an introduction row that opens a web page through IntroduceClickListener. The
 * overridden hooks supply the layout, listeners and version text.
 */
package com.cmcc.hbb.android.phone.parents.settings.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.UpdateManager;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * Description: 关于页面
 */

public class AboutActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @BindView(R.id.llIntroduce)
    LinearLayout llIntroduce;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_about;
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                // Only the left item is handled; any other id does nothing.
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });

        // The listener holds this activity so it can start the introduction page from it.
        llIntroduce.setOnClickListener(new IntroduceClickListener(this));
    }

    @Override
    protected void bindData() {
        // The version name and version code fill format_about_version in that order.
        UpdateManager mUpdateManager = new UpdateManager(this);

        // 设置版本
        tvVersion.setText(String.format(getString(R.string.format_about_version), mUpdateManager.getVersionName(), mUpdateManager.getVersionCode()));
    }
}
