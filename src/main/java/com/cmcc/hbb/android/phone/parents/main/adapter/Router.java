package com.cmcc.hbb.android.phone.parents.main.adapter;

import android.content.Context;

import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailActivity;

/**
 * Pages the class moment lists open by id.
 */
class Router {

    private Router() {
    }

    /**
     * The page of a video moment: its detail, where the video plays from its cover.
     */
    static void invokeVideoCourseDetailPage(Context context, String momentId) {
        ClassGroupDetailActivity.showActivity(context, momentId);
    }
}
