package com.telvavex.hbb.domain.classmoment.requestentity;

import java.io.Serializable;

/**
 * One picture of a moment: the EXIF facts of the photo (time, flash, GPS, size, camera), its file
 * name and byte size, and while it waits to be sent the local file (originPath) and the bytes
 * already uploaded (progress). Once uploaded, path holds the name the file server gave it and
 * originPath is cleared; the whole object is sent as JSON with the moment.
 */
public class ImageExifInfo implements Serializable {

    private String datetime;
    private String flash;
    private String gpsLatitude;
    private String gpsLatitudeRef;
    private String gpsLongitude;
    private String gpsLongitudeRef;
    private String imageLength;
    private String imageWidth;
    private String make;
    private String model;
    private String orientation;
    private String tagWhiteBalance;
    private String name;
    private String size;
    private String originPath;
    private String path;
    private Long progress;

    /**
     * Failed upload attempts of this picture in the current send (not sent to the server).
     */
    public transient int retryCount;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setFlash(String flash) {
        this.flash = flash;
    }

    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public void setGpsLatitudeRef(String gpsLatitudeRef) {
        this.gpsLatitudeRef = gpsLatitudeRef;
    }

    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public void setGpsLongitudeRef(String gpsLongitudeRef) {
        this.gpsLongitudeRef = gpsLongitudeRef;
    }

    public String getImageLength() {
        return imageLength;
    }

    public void setImageLength(String imageLength) {
        this.imageLength = imageLength;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setTagWhiteBalance(String tagWhiteBalance) {
        this.tagWhiteBalance = tagWhiteBalance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getProgress() {
        return progress;
    }

    public void setProgress(Long progress) {
        this.progress = progress;
    }
}
