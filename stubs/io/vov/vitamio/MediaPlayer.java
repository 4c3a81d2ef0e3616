// Stand-in for the Vitamio player library (not served): the player a VideoView hands to its
// listeners. It drives the Android MediaPlayer that the stand-in VideoView plays with.
package io.vov.vitamio;

public class MediaPlayer {
    private final android.media.MediaPlayer mPlayer;

    public MediaPlayer(android.media.MediaPlayer player) {
        mPlayer = player;
    }

    public void start() {
        mPlayer.start();
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mPlayer.setVolume(leftVolume, rightVolume);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnInfoListener {
        /** what: Android's MEDIA_INFO_* codes, e.g. 701/702 buffering start/end. */
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }
}
