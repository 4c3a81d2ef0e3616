package com.telvavex.hbb.data.checkin.responseentity;

import java.io.Serializable;
import java.util.List;

/**
 * A check-in of the child at the school's attendance card reader: when (checkin_time, ms), in or
 * out (checkin_type "1" arrived, "2" left), where (device_name) and the photos taken.
 */
public class CheckinRecordEntity implements Serializable {
    private String _id;
    private long checkin_time;
    private String checkin_type;
    private String device_name;
    private List<String> images;

    public String get_id() {
        return _id;
    }

    public long getCheckin_time() {
        return checkin_time;
    }

    public String getCheckin_type() {
        return checkin_type;
    }

    public String getDevice_name() {
        return device_name;
    }

    public List<String> getImages() {
        return images;
    }
}
