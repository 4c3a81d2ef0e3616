/*
 * Serializable record of one picture, built through setters, that joins EXIF tags read from the
 * file with upload bookkeeping. Every EXIF value, numeric ones included, is kept as a String, so
 * callers must parse size, imageWidth or imageLength before doing arithmetic with them.
 * MomentRequestEntity holds a list of these in imageInfos, one per picture.
 */
package com.telvavex.hbb.domain.classmoment.requestentity;

import java.io.Serializable;

/**
 * One picture of a moment being published: its EXIF data, size in bytes (size), the local original (originPath), the stored name once uploaded (path), and, while unsent, the bytes already sent (progress) and retries after time-outs (retryCount).
 */
public class ImageExifInfo implements Serializable {
    private String name;
    /**
     * A String although it counts bytes: a value such as "204800" must go through Long.parseLong
     * before it can be set against progress, and non-numeric text makes that call throw
     * NumberFormatException.
     */
    private String size;
    private String datetime;
    private String flash;
    private String gpsLatitude;
    /**
     * In EXIF a Ref tag says which hemisphere its coordinate lies in: N or S for the latitude
     * here, E or W for gpsLongitudeRef.
     */
    private String gpsLatitudeRef;
    private String gpsLongitude;
    private String gpsLongitudeRef;
    /**
     * EXIF ImageLength is the picture's height in rows, paired with imageWidth for its width.
     */
    private String imageLength;
    private String imageWidth;
    private String make;
    private String model;
    /**
     * EXIF orientation is a code from 1 to 8 telling how the stored pixels must be rotated or
     * flipped for display.
     */
    private String orientation;
    private String tagWhiteBalance;
    /**
     * originPath and path are set separately, so one can hold a value while the other is still
     * null.
     */
    private String originPath;
    private String path;
    /**
     * Boxed, so null (nothing sent yet) stays distinct from 0; unboxing a null value into a long
     * throws NullPointerException.
     */
    private Long progress;

    /** Retries of this picture after a time-out or refused connection (at most 3). */
    public int retryCount;

    public String getName() {
        return name;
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

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getFlash() {
        return flash;
    }

    public void setFlash(String flash) {
        this.flash = flash;
    }

    public String getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public String getGpsLatitudeRef() {
        return gpsLatitudeRef;
    }

    public void setGpsLatitudeRef(String gpsLatitudeRef) {
        this.gpsLatitudeRef = gpsLatitudeRef;
    }

    public String getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public String getGpsLongitudeRef() {
        return gpsLongitudeRef;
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

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getTagWhiteBalance() {
        return tagWhiteBalance;
    }

    public void setTagWhiteBalance(String tagWhiteBalance) {
        this.tagWhiteBalance = tagWhiteBalance;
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
