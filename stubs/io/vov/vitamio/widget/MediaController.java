// Stand-in for the Vitamio player library (not served): the play/pause/seek bar over a
// VideoView, Android's own MediaController.
package io.vov.vitamio.widget;

import android.content.Context;

public class MediaController extends android.widget.MediaController {

    public MediaController(Context context) {
        super(context);
    }
}
