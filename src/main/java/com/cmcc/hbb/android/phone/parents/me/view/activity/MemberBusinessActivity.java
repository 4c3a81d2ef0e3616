/*
 * Opens the member package page in an H5 screen, passing its address and a fixed title as extras.
 */
package com.cmcc.hbb.android.phone.parents.me.view.activity;

import android.content.Context;
import android.content.Intent;

import com.cmcc.hbb.android.phone.parents.R;
import com.telvavex.hbb.android.common.activities.BaseH5Activity;

/**
 * 成员业务: the member-package payment page (an H5 page at the given address).
 */
public class MemberBusinessActivity extends BaseH5Activity {

    public static void showMemberBusiness(Context context, String url) {
        Intent intent = new Intent(context, MemberBusinessActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", context.getString(R.string.member_business));
        // A context that is not an activity, such as the application context, needs a new task,
        // otherwise Android throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
