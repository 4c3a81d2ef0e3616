package com.cmcc.hbb.android.phone.commonalbum.album;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A screen that can take a photo: startCamera() opens the phone's camera; the photo is saved as a
 * JPEG under the app's files ("camera") and handed to onCameraSuccess. The path of the last photo
 * survives re-creation as "ImageFilePath".
 */
public abstract class BaseCameraActivity extends BaseHbbActivity {
    public static final int REQUEST_CODE_CAMERA = 21;
    private static final String STATE_IMAGE_FILE_PATH = "ImageFilePath";

    private String mImageFilePath;

    /**
     * Whether the user may publish photos now: only with a child (user) to publish for. showTip
     * says so in a toast when not.
     */
    public static boolean isAuthoritySend(boolean showTip) {
        boolean canSend = !TextUtils.isEmpty(GlobalConstants.userId);
        if (!canSend && showTip) {
            SingletonToastUtils.showToast(R.string.misc_toast_no_baby_to_publish);
        }
        return canSend;
    }

    /** Called with the path of the photo just taken. */
    public abstract void onCameraSuccess(String cameraPath);

    public void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            SingletonToastUtils.showToast(R.string.misc_toast_no_camera);
            return;
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Object photo = data.getExtras().get("data");
        if (!(photo instanceof Bitmap)) {
            return;
        }
        File dir = new File(getFilesDir(), "camera");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
            mImageFilePath = file.getAbsolutePath();
        } catch (IOException e) {
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        onCameraSuccess(mImageFilePath);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_IMAGE_FILE_PATH, mImageFilePath);
    }
}
