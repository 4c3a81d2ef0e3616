/*
 * Receives the per-row actions of the details adapter and turns them into activity calls: opening
 * a course link, starting photo selection for a homework reply, or confirming a delete. It reads
 * and writes the activity's package-private fields. The two dialog-button listeners it creates
 * refer back to it.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.view.activity;

import com.cmcc.hbb.android.phone.commonalbum.album.PublishActionUtils;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.familyactivities.adapter.FamilyDetailsAdapter;
import com.hx.hbb.phone.widget.MaterialDialog;

class FamilyDetailsActivity$4 implements FamilyDetailsAdapter.OnItemOptionsClicklistener {

    final FamilyDetailsActivity activity;

    FamilyDetailsActivity$4(FamilyDetailsActivity familydetailsactivity) {
        activity = familydetailsactivity;
    }
    public void onCourseClick(String url) {
        activity.gotoH5Page(url);
    }

    public void onPublishClick(String activityId, boolean checked) {
        // A false result from featureControll lets publishing go ahead. isSync is stored so
        // onActivityResult can pass it to submitHomeWork once the photos come back.
        if (!activity.featureControll()) {
            activity.isSync = checked;
            PublishActionUtils.selectAlbumPhoto(activity, 0, true, true, 9);
        }

    }

    /**
     * The confirm and cancel listeners both get the same dialog so either can dismiss it.
     */
    public void onItemDelete(int position, String activityId) {
        MaterialDialog dialog = new MaterialDialog(activity);
        dialog.setMessage(activity.getResources().getString(R.string.if_del));
        dialog.setPositiveButton(activity.getResources().getString(R.string.btn_ok)
                , new FamilyDetailsActivity$4$1(this, position, activityId, dialog));
        dialog.setNegativeButton(activity.getResources().getString(R.string.btn_cancel)
                , new FamilyDetailsActivity$4$2(this, dialog));
        dialog.show();
    }

}
