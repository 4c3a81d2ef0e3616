// Stand-in for the app's own build of zxing-android-embedded's CaptureManager (its fork is not
// served; Maven Central's 3.6.0 has neither decode(BarcodeCallback) nor playBeep()): drives a
// DecoratedBarcodeView on a screen of the app, which gets each code decoded through its own
// callback and asks for the beep itself. Compiled before the library's class of this name.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.client.android.BeepManager;

public class CaptureManager {
    private final DecoratedBarcodeView barcodeView;
    private final BeepManager beepManager;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.barcodeView = barcodeView;
        this.beepManager = new BeepManager(activity);
    }

    /**
     * Takes the scan settings (formats, camera, character set, beep) from the launching intent.
     * The saved state is not used: the view starts scanning afresh.
     */
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        if (intent != null) {
            barcodeView.initializeFromIntent(intent);
            beepManager.setBeepEnabled(intent.getBooleanExtra("BEEP_ENABLED", true));
        }
    }

    /** Decodes one code and hands it to the callback. */
    public void decode(BarcodeCallback callback) {
        barcodeView.decodeSingle(callback);
    }

    /** Beeps (and vibrates, if set) as for a code read. */
    public void playBeep() {
        beepManager.playBeepSoundAndVibrate();
    }
}
