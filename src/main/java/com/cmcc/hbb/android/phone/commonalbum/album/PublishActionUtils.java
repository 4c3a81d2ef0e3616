package com.cmcc.hbb.android.phone.commonalbum.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Opens the album for a publishing screen. The result comes back to the activity's
 * onActivityResult under {@link #REQUEST_SELECT_PHOTO} (see {@link AlbumMediaActivity}).
 */
public final class PublishActionUtils {

    public static final int REQUEST_SELECT_PHOTO = 22;

    private PublishActionUtils() {
    }

    /**
     * Several photos, with the screen's current ones checked already: the result's "output_list"
     * holds the newly checked, "request_output_removed" those of current that were unchecked.
     */
    public static void selectAlbumPhoto(Activity activity, ArrayList<String> current, int maxCount) {
        Intent intent = new Intent(activity, AlbumMediaActivity.class)
                .putExtra(AlbumMediaActivity.EXTRA_MODE, AlbumMediaActivity.MODE_MULTIPLE)
                .putExtra(AlbumMediaActivity.EXTRA_MAX_COUNT, maxCount)
                .putStringArrayListExtra(AlbumMediaActivity.EXTRA_SELECTED_LIST,
                        current != null ? current : new ArrayList<String>());
        activity.startActivityForResult(intent, REQUEST_SELECT_PHOTO);
    }

    /**
     * Up to maxCount - selectedCount more photos (one alone when only one is left).
     *
     * @param showCamera   a camera cell first in the grid
     * @param isActivity   photos for a family activity
     */
    public static void selectAlbumPhoto(Activity activity, int selectedCount, boolean showCamera,
                                        boolean isActivity, int maxCount) {
        int left = Math.max(1, maxCount - selectedCount);
        Intent intent = new Intent(activity, AlbumMediaActivity.class)
                .putExtra(AlbumMediaActivity.EXTRA_MODE,
                        left > 1 ? AlbumMediaActivity.MODE_MULTIPLE : AlbumMediaActivity.MODE_SINGLE)
                .putExtra(AlbumMediaActivity.EXTRA_MAX_COUNT, left)
                .putExtra(AlbumMediaActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(AlbumMediaActivity.EXTRA_ACTIVITY, isActivity);
        activity.startActivityForResult(intent, REQUEST_SELECT_PHOTO);
    }
}
