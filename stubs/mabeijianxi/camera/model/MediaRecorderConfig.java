// Stand-in for the mabeijianxi small-video recorder (not served): how a recording is made (size,
// frame rates, length limits, compression), built with MediaRecorderConfig.Buidler.
package mabeijianxi.camera.model;

import java.io.Serializable;

/**
 * Holds the recording settings a Buidler copies in at build(), which checks nothing, so a setting
 * that was never set stays 0 or null; getters exist only for width, height, shortest time, lowest
 * frame rate and thumbnail time.
 */
public class MediaRecorderConfig implements Serializable {
    private final AutoVBRMode mCompressConfig;
    private final AutoVBRMode mBitrateConfig;
    private final int mSmallVideoWidth;
    private final int mSmallVideoHeight;
    private final int mRecordTimeMax;
    private final int mRecordTimeMin;
    private final int mMaxFrameRate;
    private final int mMinFrameRate;
    private final int mCaptureThumbnailsTime;

    private MediaRecorderConfig(Buidler b) {
        mCompressConfig = b.mCompressConfig;
        mBitrateConfig = b.mBitrateConfig;
        mSmallVideoWidth = b.mSmallVideoWidth;
        mSmallVideoHeight = b.mSmallVideoHeight;
        mRecordTimeMax = b.mRecordTimeMax;
        mRecordTimeMin = b.mRecordTimeMin;
        mMaxFrameRate = b.mMaxFrameRate;
        mMinFrameRate = b.mMinFrameRate;
        mCaptureThumbnailsTime = b.mCaptureThumbnailsTime;
    }

    public int getSmallVideoWidth() {
        return mSmallVideoWidth;
    }

    public int getSmallVideoHeight() {
        return mSmallVideoHeight;
    }

    public int getRecordTimeMin() {
        return mRecordTimeMin;
    }

    public int getMinFrameRate() {
        return mMinFrameRate;
    }

    public int getCaptureThumbnailsTime() {
        return mCaptureThumbnailsTime;
    }

    public static class Buidler {
        private AutoVBRMode mCompressConfig;
        private AutoVBRMode mBitrateConfig;
        private int mSmallVideoWidth;
        private int mSmallVideoHeight;
        private int mRecordTimeMax;
        private int mRecordTimeMin;
        private int mMaxFrameRate;
        private int mMinFrameRate;
        private int mCaptureThumbnailsTime;

        /** Compress the recording to H.264 with this bit rate mode. */
        public Buidler doH264Compress(AutoVBRMode compressConfig) {
            mCompressConfig = compressConfig;
            return this;
        }

        /** Bit rate mode of the recording itself. */
        public Buidler setMediaBitrateConfig(AutoVBRMode bitrateConfig) {
            mBitrateConfig = bitrateConfig;
            return this;
        }

        public Buidler smallVideoWidth(int width) {
            mSmallVideoWidth = width;
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            mSmallVideoHeight = height;
            return this;
        }

        /** Longest recording, in ms. */
        public Buidler recordTimeMax(int ms) {
            mRecordTimeMax = ms;
            return this;
        }

        /** Shortest recording that can be kept, in ms. */
        public Buidler recordTimeMin(int ms) {
            mRecordTimeMin = ms;
            return this;
        }

        public Buidler maxFrameRate(int fps) {
            mMaxFrameRate = fps;
            return this;
        }

        public Buidler minFrameRate(int fps) {
            mMinFrameRate = fps;
            return this;
        }

        /** Second of the recording the cover image is taken at. */
        public Buidler captureThumbnailsTime(int second) {
            mCaptureThumbnailsTime = second;
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
