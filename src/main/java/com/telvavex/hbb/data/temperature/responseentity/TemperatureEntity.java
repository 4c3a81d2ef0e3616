package com.telvavex.hbb.data.temperature.responseentity;

/**
 * One reading of a child: the temperature as text (e.g. "36.5"), the day ("yyyy-MM-dd") and the
 * time it was taken (ms).
 */
public class TemperatureEntity {
    private String student_id;
    private String student_name;
    private String date;
    private String temperature;
    private long created_at;

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getDate() {
        return date;
    }

    public String getTemperature() {
        return temperature;
    }

    public long getCreated_at() {
        return created_at;
    }
}
