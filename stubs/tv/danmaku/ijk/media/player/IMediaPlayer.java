// Stand-in for the ijkplayer Java library (not served): the player interface its video views hand
// to their listeners, with the members the app calls. AndroidMediaPlayer implements it on
// Android's own MediaPlayer.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    void start();

    void setVolume(float leftVolume, float rightVolume);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
