package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.activities.BaseH5Activity;

/**
 * The allergy records of the current baby: the allergy record pages of the parent site, opened
 * with the parent's parameters.
 */
public class AllergyRecordsActivity extends BaseH5Activity {

    public static void showActivity(Context context) {
        Intent intent = new Intent(context, AllergyRecordsActivity.class);
        // The extras BaseH5Activity reads: the page and its title.
        intent.putExtra("url", EnvUrlConstants.ALLERGY_RECORDS_ENDPOINT + UrlConstants.getParentCMSParams());
        intent.putExtra("title", context.getString(R.string.maina_title_allergy_records));
        context.startActivity(intent);
    }
}
