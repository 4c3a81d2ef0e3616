/*
 * Plays the default notification sound through one static MediaPlayer shared by all callers. Each
 * call tears down any previous player before building a new one, so a second call cuts the first
 * sound short instead of mixing with it.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

public class MediaManager {
    private static MediaPlayer mMediaPlayer = null;

    public static void playRingtone(final Context context) {
        // A null context does nothing.
        if (context != null) {
            try {
                // Each call releases and replaces the shared player. The completion callback stops
                // and releases the player that finished, and clears the field if it still holds it.
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                // prepare is synchronous, so the data is ready before start. Any failure in
                // setDataSource, prepare or start goes to the catch, which releases the half-built
                // player.
                mMediaPlayer.prepare();
                //播放完成回调
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.reset();
                        mp.release();
                        if (mMediaPlayer == mp) {
                            mMediaPlayer = null;
                        }
                    }
                });
                mMediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
                if (mMediaPlayer != null) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
            }

        }
    }
}
