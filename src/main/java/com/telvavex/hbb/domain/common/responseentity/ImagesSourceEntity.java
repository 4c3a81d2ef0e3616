/*
 * Serializable description of a stored picture whose size fields are ints, where ImageExifInfo
 * keeps the same EXIF values as Strings.
 */
package com.telvavex.hbb.domain.common.responseentity;

import java.io.Serializable;

/**
 * A stored picture of a moment: its name (path) and its size, as EXIF width/length or as measured width/height.
 */
public class ImagesSourceEntity implements Serializable {
    private String path;
    /**
     * Both pairs default to 0, so an absent size cannot be told apart from a real zero.
     * imageLength is the EXIF term for height, matching height in the other pair: a picture 1080
     * wide and 1920 long is taller than it is wide.
     */
    private int imageWidth;
    private int imageLength;
    private int width;
    private int height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageLength() {
        return imageLength;
    }

    public void setImageLength(int imageLength) {
        this.imageLength = imageLength;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
