// Stand-in for the mabeijianxi small-video recorder (not served). On a phone this screen records
// with the camera, encodes with FFmpeg and then opens the named screen with "video_uri" and
// "video_screenshot". A device's camera and codecs are not rebuilt here: the screen records at
// once, the shortest recording its config allows, in the config's size and lowest frame rate, as
// an MP4 file whose frames are JPEG pictures (what the camera sees: a colour and the time), takes
// the frame at the config's thumbnail second as the cover, opens the named screen with both paths
// and closes.
package mabeijianxi.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mabeijianxi.camera.model.MediaRecorderConfig;

public class MediaRecorderActivity extends Activity {
    /** Class name of the screen to open with the recording. */
    public static final String OVER_ACTIVITY_NAME = "over_activity_name";
    public static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";
    public static final String VIDEO_URI = "video_uri";
    public static final String VIDEO_SCREENSHOT = "video_screenshot";

    public static void goVideoPlayActivity(Activity activity, String overActivityName,
                                           MediaRecorderConfig config) {
        Intent intent = new Intent(activity, MediaRecorderActivity.class)
                .putExtra(OVER_ACTIVITY_NAME, overActivityName)
                .putExtra(MEDIA_RECORDER_CONFIG_KEY, config);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaRecorderConfig config = (MediaRecorderConfig) getIntent().getSerializableExtra(MEDIA_RECORDER_CONFIG_KEY);
        String name = String.valueOf(System.currentTimeMillis());
        File video = new File(VCamera.getVideoCachePath(), name + ".mp4");
        File cover = new File(VCamera.getVideoCachePath(), name + ".jpg");
        try {
            record(config, video, cover);
        } catch (IOException e) {
            finish();
            return;
        }
        startActivity(new Intent().setClassName(this, getIntent().getStringExtra(OVER_ACTIVITY_NAME))
                .putExtra(VIDEO_URI, video.getAbsolutePath())
                .putExtra(VIDEO_SCREENSHOT, cover.getAbsolutePath()));
        finish();
    }

    private static void record(MediaRecorderConfig config, File video, File cover) throws IOException {
        int width = config.getSmallVideoWidth();
        int height = config.getSmallVideoHeight();
        int frameMs = 1000 / config.getMinFrameRate();
        int count = (config.getRecordTimeMin() + frameMs - 1) / frameMs;
        int coverFrame = Math.min(count - 1, config.getCaptureThumbnailsTime() * 1000 / frameMs);
        List<byte[]> frames = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(height / 8f);
        long start = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            canvas.drawColor(Color.HSVToColor(new float[]{i * 360f / count, 0.6f, 0.8f}));
            canvas.drawText(String.valueOf(start + i * frameMs), width / 10f, height / 2f, paint);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
            frames.add(jpeg.toByteArray());
        }
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(frames.get(coverFrame));
        }
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(mp4(frames, width, height, frameMs));
        }
    }

    /** An MP4 file (ISO base media format) of one video track whose samples are JPEG pictures. */
    private static byte[] mp4(List<byte[]> frames, int width, int height, int frameMs) throws IOException {
        int duration = frames.size() * frameMs;
        byte[] ftyp = box("ftyp", "isom", 0x200, "isomiso2mp41");
        ByteArrayOutputStream samples = new ByteArrayOutputStream();
        ByteArrayOutputStream sizes = new ByteArrayOutputStream();
        DataOutputStream sizesOut = new DataOutputStream(sizes);
        for (byte[] frame : frames) {
            samples.write(frame);
            sizesOut.writeInt(frame.length);
        }
        byte[] mdat = box("mdat", samples.toByteArray());
        byte[] matrix = box("", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        // MPEG-4 elementary stream descriptor: object type 0x6C (JPEG), stream type visual.
        byte[] esds = box("esds", 0, new byte[]{3, 21, 0, 1, 0, 4, 13, 0x6C, 0x11, 0, 0, 0},
                0, 0, new byte[]{6, 1, 2});
        byte[] sampleEntry = box("mp4v", new byte[6], (short) 1, new byte[16], (short) width, (short) height,
                0x480000, 0x480000, 0, (short) 1, new byte[32], (short) 0x18, (short) -1, esds);
        byte[] stbl = box("stbl",
                box("stsd", 0, 1, sampleEntry),
                box("stts", 0, 1, frames.size(), frameMs),
                box("stsc", 0, 1, 1, frames.size(), 1),
                box("stsz", 0, 0, frames.size(), sizes.toByteArray()),
                box("stco", 0, 1, ftyp.length + 8));
        byte[] minf = box("minf",
                box("vmhd", 1, 0, 0),
                box("dinf", box("dref", 0, 1, box("url ", 1))),
                stbl);
        byte[] mdia = box("mdia",
                box("mdhd", 0, 0, 0, 1000, duration, (short) 0x55C4, (short) 0),
                box("hdlr", 0, 0, "vide", 0, 0, 0, "VideoHandler\0"),
                minf);
        byte[] trak = box("trak",
                box("tkhd", 3, 0, 0, 1, 0, duration, 0, 0, 0, 0, matrix, width << 16, height << 16),
                mdia);
        byte[] moov = box("moov",
                box("mvhd", 0, 0, 0, 1000, duration, 0x10000, (short) 0x100, (short) 0, 0, 0, matrix,
                        new byte[24], 2),
                trak);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        file.write(ftyp);
        file.write(mdat);
        file.write(moov);
        return file.toByteArray();
    }

    /** A box: its size, its type and its parts (ints, shorts, ASCII text, bytes); no type: the parts alone. */
    private static byte[] box(String type, Object... parts) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        for (Object part : parts) {
            if (part instanceof Integer) {
                out.writeInt((Integer) part);
            } else if (part instanceof Short) {
                out.writeShort((Short) part);
            } else if (part instanceof String) {
                out.write(((String) part).getBytes("US-ASCII"));
            } else {
                out.write((byte[]) part);
            }
        }
        if (type.isEmpty()) {
            return body.toByteArray();
        }
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        DataOutputStream wholeOut = new DataOutputStream(whole);
        wholeOut.writeInt(8 + body.size());
        wholeOut.write(type.getBytes("US-ASCII"));
        body.writeTo(whole);
        return whole.toByteArray();
    }
}
