// Stand-in for the mabeijianxi small-video recorder (not served): variable bit rate chosen by the
// encoder, with an optional quality factor (crf; lower is better, 0 = the encoder's default).
package mabeijianxi.camera.model;

import java.io.Serializable;

public class AutoVBRMode implements Serializable {
    private final int mCrfSize;

    public AutoVBRMode() {
        this(0);
    }

    public AutoVBRMode(int crfSize) {
        mCrfSize = crfSize;
    }
}
