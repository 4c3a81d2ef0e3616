// Stand-in for the mabeijianxi small-video recorder (not served; on a phone it records with the
// camera and encodes with its native FFmpeg). Here it keeps its settings and makes the folder
// recordings go to.
package mabeijianxi.camera;

import android.content.Context;

import java.io.File;

public class VCamera {
    private static String sVideoCachePath;
    private static boolean sDebugMode;
    private static Context sContext;

    public static void setVideoCachePath(String path) {
        sVideoCachePath = path;
    }

    public static String getVideoCachePath() {
        return sVideoCachePath;
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * Keeps the application context and creates the video cache folder, when one is set.
     */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
        if (sVideoCachePath != null) {
            File dir = new File(sVideoCachePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }
}
