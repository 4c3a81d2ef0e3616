package com.cmcc.hbb.android.phone.commonalbum.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Opens the album picker for a publish screen. The picked pictures come back to the screen's
 * onActivityResult under REQUEST_CODE_ALBUM, as "output_list" (newly picked) and
 * "request_output_removed" (earlier picks unticked).
 */
public class PublishActionUtils {
    public static final int REQUEST_CODE_ALBUM = 22;

    /** Picks up to maxCount pictures in all, the ones already picked shown ticked. */
    public static void selectAlbumPhoto(Activity activity, ArrayList<String> selectedImages, int maxCount) {
        Intent intent = new Intent(activity, AlbumMediaActivity.class);
        intent.putExtra(AlbumMediaActivity.EXTRA_MODE, AlbumMediaActivity.MODE_MULTIPLE);
        intent.putStringArrayListExtra(AlbumMediaActivity.EXTRA_SELECTED_LIST, selectedImages);
        intent.putExtra(AlbumMediaActivity.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * Picks pictures when selectedCount are picked already: several (multiple) or one, for an
     * activity's homework (forActivity), up to maxCount in all.
     */
    public static void selectAlbumPhoto(Activity activity, int selectedCount, boolean multiple, boolean forActivity, int maxCount) {
        Intent intent = new Intent(activity, AlbumMediaActivity.class);
        intent.putExtra(AlbumMediaActivity.EXTRA_MODE, multiple ? AlbumMediaActivity.MODE_MULTIPLE : AlbumMediaActivity.MODE_SINGLE);
        intent.putExtra(AlbumMediaActivity.EXTRA_ACTIVITY, forActivity);
        intent.putExtra(AlbumMediaActivity.EXTRA_MAX_COUNT, Math.max(1, maxCount - selectedCount));
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }
}
