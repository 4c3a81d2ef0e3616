/*
 * Shows a fixed rule page from its layout. Its only behaviour is closing when the title bar's left
 * item is tapped.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.yunshangyun.parents.R;

/**
 * 积分规则. no use now.
 */

@Deprecated
public class ShellRuleDescriptionActivity extends BaseIntegralActivity {
    @BindView(R.mipmap.icon_video_monitor)
    BaseTitleBar titleBar;


    @Override
    protected int onLayoutInflater() {
        return com.cmcc.hbb.android.phone.integral.R.layout.activity_rule_desc;
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Any title-bar id other than the left item is ignored.
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar baseTitleBar, int id) {
                if (id == com.cmcc.hbb.android.phone.integral.R.id.left_layout) {
                    finish();
                }
            }
        });
    }
}
