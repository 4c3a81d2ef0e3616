// Stand-in for the Vitamio player library (not served; on a phone it unpacks its native players
// before first use). The stand-in VideoView plays through Android's own media framework, which
// needs nothing unpacked, so the library is always ready.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

    public static boolean isInitialized(Context context) {
        return true;
    }
}
