package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.activities.BaseH5Activity;

/**
 * The health reports of the current baby: the health report pages of the parent site, opened with
 * the parent's parameters.
 */
public class MineHealthReportActivity extends BaseH5Activity {

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, MineHealthReportActivity.class);
        // The extras BaseH5Activity reads: the page and its title.
        intent.putExtra("url", EnvUrlConstants.HEALTH_REPORTS_ENDPOINT + UrlConstants.getParentCMSParams());
        intent.putExtra("title", context.getString(R.string.maina_title_health_report));
        context.startActivity(intent);
    }
}
