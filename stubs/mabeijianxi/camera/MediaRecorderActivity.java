// Stand-in for the mabeijianxi small-video recorder (not served). On a phone this screen records
// with the camera, encodes with FFmpeg and then opens the named screen with "video_uri" and
// "video_screenshot". There is no camera or encoder here: the screen closes at once, with no
// recording and no result, as if the user had backed out.
package mabeijianxi.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import mabeijianxi.camera.model.MediaRecorderConfig;

public class MediaRecorderActivity extends Activity {
    /** Class name of the screen to open with the recording. */
    public static final String OVER_ACTIVITY_NAME = "over_activity_name";
    public static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";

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
        finish();
    }
}
