// Stand-in for the ijkplayer Java library (not served): its IMediaPlayer over Android's own
// MediaPlayer, as the library's AndroidMediaPlayer does.
package tv.danmaku.ijk.media.player;

public class AndroidMediaPlayer implements IMediaPlayer {
    private final android.media.MediaPlayer mPlayer;

    public AndroidMediaPlayer(android.media.MediaPlayer player) {
        mPlayer = player;
    }

    @Override
    public void start() {
        mPlayer.start();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mPlayer.setVolume(leftVolume, rightVolume);
    }
}
