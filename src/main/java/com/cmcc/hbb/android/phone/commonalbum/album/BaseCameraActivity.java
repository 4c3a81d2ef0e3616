package com.cmcc.hbb.android.phone.commonalbum.album;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A screen that can take a photo with the device's camera app: {@link #startCamera()} asks the
 * camera for a full-size picture in DCIM/Camera, and {@link #onCameraSuccess(String)} gets its
 * path once the picture is there (it is also added to the media store, so albums list it).
 * The path of a pending picture survives the screen being recreated, under "ImageFilePath".
 */
public abstract class BaseCameraActivity extends BaseHbbActivity {

    static final int REQUEST_CAMERA = 31;
    private static final String STATE_IMAGE_FILE_PATH = "ImageFilePath";

    private String mImageFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mImageFilePath = savedInstanceState.getString(STATE_IMAGE_FILE_PATH);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_IMAGE_FILE_PATH, mImageFilePath);
    }

    /** Opens the camera app; without one a toast says so. */
    public void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.libs_album_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(pictureDir(), "IMG_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        mImageFilePath = file.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".commonalbum.fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        int grant = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        intent.addFlags(grant);
        // Old systems do not pass the flags on with EXTRA_OUTPUT: grant each camera app directly.
        List<ResolveInfo> cameras = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo camera : cameras) {
            grantUriPermission(camera.activityInfo.packageName, uri, grant);
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private File pictureDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (dir.isDirectory() || dir.mkdirs()) {
            return dir;
        }
        File own = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return own != null ? own : getFilesDir();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || mImageFilePath == null) {
            return;
        }
        File file = new File(mImageFilePath);
        if (resultCode == RESULT_OK && file.length() > 0) {
            MediaScannerConnection.scanFile(this, new String[] { mImageFilePath }, null, null);
            onCameraSuccess(mImageFilePath);
        } else {
            // Cancelled: the camera may have left an empty file behind.
            file.delete();
            mImageFilePath = null;
        }
    }

    /** A photo was taken and saved at cameraPath. */
    public abstract void onCameraSuccess(String cameraPath);
}
