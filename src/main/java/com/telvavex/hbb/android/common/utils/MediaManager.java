package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

public class MediaManager {
    private static MediaPlayer mMediaPlayer = null;

    public static void playRingtone(final Context context) {
        if (context != null) {
            try {
                // Each call replaces the shared player. The completion callback stops, releases
                // and clears whichever player the field holds at that moment.
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                // prepare is synchronous, so this call blocks until the ringtone is ready.
                mMediaPlayer.prepare();
                //播放完成回调
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mMediaPlayer != null) {
                            mMediaPlayer.stop();
                            mMediaPlayer.reset();
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                        }
                    }
                });
                mMediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
