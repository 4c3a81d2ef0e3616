package com.telvavex.hbb.data.temperature.responseentity;

import java.util.List;

/**
 * A child's readings over a date range, newest first, with how many were normal (above 36 and
 * below 37.5) and how many were not.
 */
public class TemperatureDataEntity {
    private int normal_count;
    private int abnormal_count;
    private List<TemperatureEntity> records;

    public int getNormal_count() {
        return normal_count;
    }

    public int getAbnormal_count() {
        return abnormal_count;
    }

    public List<TemperatureEntity> getRecords() {
        return records;
    }
}
