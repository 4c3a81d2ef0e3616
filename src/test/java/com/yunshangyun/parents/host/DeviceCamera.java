package com.yunshangyun.parents.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The device's camera app (the host's part; a phone has one): asked for a picture
 * (ACTION_IMAGE_CAPTURE), it takes one at once, writes it where EXTRA_OUTPUT points and answers
 * RESULT_OK. A picture here is a JPEG of one solid colour with the time it was taken drawn on it.
 */
public class DeviceCamera extends Activity {

    private static int taken;

    /** Registers the camera app with the device's package manager. */
    static void install() {
        ComponentName camera = new ComponentName(RuntimeEnvironment.getApplication(), DeviceCamera.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    /** Where the camera keeps its pictures. */
    static File folder() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        return dir;
    }

    /** Takes a picture into file. */
    static void draw(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            draw(out);
        }
    }

    private static void draw(OutputStream out) {
        int[] colours = { Color.rgb(0x4c, 0xaf, 0x50), Color.rgb(0x21, 0x96, 0xf3), Color.rgb(0xff, 0x98, 0x00) };
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(colours[taken++ % colours.length]);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
        canvas.drawText(String.valueOf(System.currentTimeMillis()), 40, 240, paint);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            draw(out);
            setResult(RESULT_OK);
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
