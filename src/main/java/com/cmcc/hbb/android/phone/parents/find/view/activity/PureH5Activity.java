package com.cmcc.hbb.android.phone.parents.find.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvavex.hbb.android.common.activities.BaseH5Activity;

/**
 * A web page alone on a screen (a pushed exercise, an ad, a redirect of the dynamic config), shown
 * by BaseH5Activity. Opened from a notification, closing it goes on to the main screen (route
 * "/main/index"), since nothing of the app lies under it then.
 */
public class PureH5Activity extends BaseH5Activity {
    /** The extras BaseH5Activity reads. */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_FROM_NOTIFICATION = "is_from_notification";

    private boolean mIsFromNotification;

    public static Intent getIntent(Context context, String url, boolean isFromNotification) {
        Intent intent = new Intent(context, PureH5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FROM_NOTIFICATION, isFromNotification);
        return intent;
    }

    public static void showActivity(Context context, String url, boolean isFromNotification) {
        start(context, getIntent(context, url, isFromNotification));
    }

    public static void showActivity(Context context, String url, String title) {
        start(context, getIntent(context, url, false).putExtra(EXTRA_TITLE, title));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsFromNotification = getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false);
    }

    @Override
    public void finish() {
        if (mIsFromNotification) {
            ARouter.getInstance().build("/main/index").navigation(this);
        }
        super.finish();
    }
}
