package com.telvavex.hbb.data.smartlab.responseentity;

import java.io.Serializable;
import java.util.List;

/**
 * A video monitor of the class: its label, the live address, its state (1 open now, 2 closed by
 * the school, 3 outside its opening times), the player it needs on Android ("2" the new player)
 * and its opening times ("HH:mm-HH:mm").
 */
public class VideoListEntity implements Serializable {
    private String _id;
    private String label;
    private String live_url;
    private String cover;
    private int status;
    private String stream_android;
    private List<String> open_times;

    public String get_id() {
        return _id;
    }

    public String getLabel() {
        return label;
    }

    public String getLive_url() {
        return live_url;
    }

    public String getCover() {
        return cover;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStream_android() {
        return stream_android;
    }

    public List<String> getOpen_times() {
        return open_times;
    }
}
