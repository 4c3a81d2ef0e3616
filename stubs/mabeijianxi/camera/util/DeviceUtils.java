// Stand-in for the mabeijianxi small-video recorder (not served): checks of the device's Android
// version.
package mabeijianxi.camera.util;

import android.os.Build;

public class DeviceUtils {

    /** Android 4.1 (API 16) or later. */
    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
