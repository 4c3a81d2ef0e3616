// Stand-in for the ijkplayer Java library (not served): only the one-time loading of the player's
// native libraries and the native profiling hooks that PlayerSupport calls. The native code is the
// device's part; where it is absent, loading throws UnsatisfiedLinkError as on a device without it.
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {

    private static final String[] NATIVE_LIBRARIES = {"ijkffmpeg", "ijksdl", "ijkplayer"};

    private static boolean sLibrariesLoaded;

    private IjkMediaPlayer() {
    }

    /**
     * Loads the native libraries the first time it is called; later calls do nothing.
     *
     * @param libLoader how to load each library; null loads them with System.loadLibrary
     */
    public static synchronized void loadLibrariesOnce(IjkLibLoader libLoader) {
        if (sLibrariesLoaded) {
            return;
        }
        for (String name : NATIVE_LIBRARIES) {
            if (libLoader != null) {
                libLoader.loadLibrary(name);
            } else {
                System.loadLibrary(name);
            }
        }
        sLibrariesLoaded = true;
    }

    public static native void native_profileBegin(String libName);

    public static native void native_profileEnd();
}
