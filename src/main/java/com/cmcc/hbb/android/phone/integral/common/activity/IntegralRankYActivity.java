/*
 * Hosts the ranking fragment under a title bar; showActivity opens it with no extras. initViews
 * finds the title bar and, only on first creation, adds IntegralRankPTYFragment with argument "0"
 * into flContainer. registerListener reads titleBar, so it depends on initViews having run first.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.fragment.IntegralRankPTYFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * 积分排行 for the principal (role "2"): the ranking of the school's teachers only.
 */
public class IntegralRankYActivity extends BaseIntegralActivity {

    private ColorTitleBar titleBar;

    public static void showActivity(Context context) {
        context.startActivity(new Intent(context, IntegralRankYActivity.class));
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_integral_rank_y;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        // On recreation the FragmentManager restores the fragment it already holds, so adding
        // again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, IntegralRankPTYFragment.getFragment("0"))
                    .commit();
        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                // Only the left item closes the screen; every other item id is ignored.
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
    }
}
