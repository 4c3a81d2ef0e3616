package com.cmcc.hbb.android.phone.common_data.datacollector.config;

import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IUpServer;

/**
 * Settings of the collector, made with CollectorConfig.Buidler.
 */
public class CollectorConfig {
    /** collectorType: send only over Wi-Fi. */
    public static final int TYPE_WIFI = 1;
    /** collectorType: send over any connection. */
    public static final int TYPE_ANY = 2;

    boolean isShowLog;
    int collectorType = TYPE_ANY;
    long pollingTime = 10000L;
    long limitFileSize = 512000L;
    IUpServer upServer;

    private CollectorConfig() {
    }

    public boolean isShowLog() {
        return isShowLog;
    }

    public int getCollectorType() {
        return collectorType;
    }

    public long getPollingTime() {
        return pollingTime;
    }

    public long getLimitFileSize() {
        return limitFileSize;
    }

    public IUpServer getUpServer() {
        return upServer;
    }

    public static class Buidler {
        private final CollectorConfig config = new CollectorConfig();

        /** Print what is collected and sent to the log. */
        public Buidler setIsShowLog(boolean isShowLog) {
            config.isShowLog = isShowLog;
            return this;
        }

        /** TYPE_WIFI or TYPE_ANY: on which connections batches are sent. */
        public Buidler setCollectorType(int collectorType) {
            config.collectorType = collectorType;
            return this;
        }

        /** Milliseconds between two sends. */
        public Buidler setPollingTime(long pollingTime) {
            config.pollingTime = pollingTime;
            return this;
        }

        /** Bytes the record file may hold; records beyond it are dropped until a send succeeds. */
        public Buidler setLimitFileSize(long limitFileSize) {
            config.limitFileSize = limitFileSize;
            return this;
        }

        public Buidler setUpServer(IUpServer upServer) {
            config.upServer = upServer;
            return this;
        }

        public CollectorConfig Build() {
            return config;
        }
    }
}
