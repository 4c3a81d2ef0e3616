package com.hx.hbb.phone.hbbcommonlibrary.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records voice messages for a hold-to-talk button, driven by the button's touches:
 * press: {@link #startRecord()}; finger slides off: {@link #willCancelRecord()}; slides back:
 * {@link #continueRecord()}; release: {@link #stopRecord()} then {@link #destroyRecord()}.
 *
 * On release the recording is sent ({@link IAudioRecordListener#onFinish}) unless the finger was
 * off the button (thrown away) or it lasted less than a second (thrown away, with a short tip).
 * The last 10 seconds before the longest allowed length are counted down, and at that length the
 * recording ends as if released. Use it from the main thread.
 */
public class AudioRecordManager {

    private static final long MIN_DURATION_MS = 1000;
    private static final int COUNTDOWN_SECONDS = 10;
    private static final long VOLUME_INTERVAL_MS = 150;
    private static final long SHORT_TIP_MS = 1000;

    private static final int IDLE = 0;
    private static final int RECORDING = 1;
    private static final int CANCEL_PENDING = 2;

    private static AudioRecordManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mMaxDurationSeconds = 60;
    private String mAudioSavePath;
    private IAudioRecordListener mListener;

    private int mState = IDLE;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    private final Runnable mHideShortTip = new Runnable() {
        @Override
        public void run() {
            if (mState == IDLE && mListener != null) {
                mListener.destroyTipView();
            }
        }
    };

    private AudioRecordManager() {
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AudioRecordManager();
        }
        return sInstance;
    }

    /** Longest recording, in seconds. */
    public void setMaxVoiceDuration(int seconds) {
        mMaxDurationSeconds = seconds;
    }

    /** Folder the recordings are written to; it must exist. */
    public void setAudioSavePath(String path) {
        mAudioSavePath = path;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        mListener = listener;
    }

    public void startRecord() {
        if (mState != IDLE) {
            return;
        }
        mHandler.removeCallbacks(mHideShortTip);
        if (mListener != null) {
            mListener.initTipView();
        }
        mFile = new File(mAudioSavePath, "voice_" + System.currentTimeMillis() + ".amr");
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // No microphone or no permission: nothing is recorded.
            recorder.release();
            mFile.delete();
            mFile = null;
            if (mListener != null) {
                mListener.destroyTipView();
            }
            return;
        }
        mRecorder = recorder;
        mStartTime = SystemClock.elapsedRealtime();
        mState = RECORDING;
        if (mListener != null) {
            mListener.setRecordingTipView();
            mListener.onStartRecord();
        }
        mHandler.postDelayed(mTick, VOLUME_INTERVAL_MS);
    }

    /** The finger is back on the button: releasing will send again. */
    public void continueRecord() {
        if (mState != CANCEL_PENDING) {
            return;
        }
        mState = RECORDING;
        if (mListener != null) {
            int left = secondsLeft();
            if (left <= COUNTDOWN_SECONDS) {
                mListener.setTimeoutTipView(left);
            } else {
                mListener.setRecordingTipView();
            }
        }
    }

    /** The finger left the button: releasing now throws the recording away. */
    public void willCancelRecord() {
        if (mState != RECORDING) {
            return;
        }
        mState = CANCEL_PENDING;
        if (mListener != null) {
            mListener.setCancelTipView();
        }
    }

    /** Ends the recording and sends, discards or rejects it as too short. */
    public void stopRecord() {
        if (mState == IDLE) {
            return;
        }
        boolean cancel = mState == CANCEL_PENDING;
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        File file = mFile;
        boolean stopped = stopRecorder();
        if (cancel || !stopped) {
            file.delete();
            if (mListener != null) {
                mListener.destroyTipView();
            }
        } else if (duration < MIN_DURATION_MS) {
            file.delete();
            if (mListener != null) {
                mListener.setAudioShortTipView();
            }
            // The short tip stays up a moment, then goes.
            mHandler.postDelayed(mHideShortTip, SHORT_TIP_MS);
        } else {
            if (mListener != null) {
                mListener.destroyTipView();
                int seconds = (int) Math.min(mMaxDurationSeconds, (duration + 500) / 1000);
                mListener.onFinish(Uri.fromFile(file), Math.max(1, seconds));
            }
        }
    }

    /**
     * Releases what a recording still holds. A recording that stopRecord did not end is thrown
     * away.
     */
    public void destroyRecord() {
        if (mState == IDLE) {
            return;
        }
        File file = mFile;
        stopRecorder();
        if (file != null) {
            file.delete();
        }
        if (mListener != null) {
            mListener.destroyTipView();
        }
    }

    private void onTick() {
        if (mState == IDLE) {
            return;
        }
        int left = secondsLeft();
        if (left <= 0) {
            // Longest length reached: ends as if released.
            stopRecord();
            return;
        }
        if (mState == RECORDING && mListener != null) {
            if (left <= COUNTDOWN_SECONDS) {
                mListener.setTimeoutTipView(left);
            } else {
                mListener.onAudioDBChanged(currentDb());
            }
        }
        mHandler.postDelayed(mTick, VOLUME_INTERVAL_MS);
    }

    private int secondsLeft() {
        long elapsed = SystemClock.elapsedRealtime() - mStartTime;
        return (int) ((mMaxDurationSeconds * 1000L - elapsed + 999) / 1000);
    }

    /** Loudness from the recorder's peak amplitude (0 to 32767): 0 at 100 and below, about 50 at the top. */
    private int currentDb() {
        int amplitude;
        try {
            amplitude = mRecorder.getMaxAmplitude();
        } catch (Exception e) {
            return 0;
        }
        if (amplitude <= 100) {
            return 0;
        }
        return (int) (20 * Math.log10(amplitude / 100.0));
    }

    /** @return whether the recorder stopped with a usable file */
    private boolean stopRecorder() {
        mHandler.removeCallbacks(mTick);
        mState = IDLE;
        boolean ok = true;
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                // Stopped right after start: no valid data was written.
                ok = false;
            }
            mRecorder.release();
            mRecorder = null;
        }
        mFile = null;
        return ok;
    }
}
