package com.telvavex.hbb.data.temperature.requestentity;

/**
 * Whose readings and which days: the child student_id, start_date and end_date ("yyyy-MM-dd",
 * both included). Null fields are not sent.
 */
public class TemperatureListParam {
    private String student_id;
    private String start_date;
    private String end_date;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
