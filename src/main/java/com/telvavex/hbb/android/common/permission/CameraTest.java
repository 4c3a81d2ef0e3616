package com.telvavex.hbb.android.common.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v4.content.ContextCompat;

/**
 * Tells whether the camera can really be used. Some systems grant the permission on paper and
 * still refuse the camera, so the camera is opened once and released again.
 */
public class CameraTest {

    private final Context mContext;

    public CameraTest(Context context) {
        mContext = context;
    }

    /**
     * True when the camera opened; false when the permission is missing or it would not open.
     */
    @SuppressWarnings("deprecation")
    public boolean test() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Camera camera = null;
        try {
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            // Some systems only refuse once the camera is asked for something.
            camera.getParameters();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
