package com.telvavex.hbb.data.exercise.responseentity;

/**
 * A promotion ("exercise") as the server sends it: the image (img_type 1: an animation), where the
 * popup sits (position 1: at the bottom) and the page the image opens.
 */
public class ExerciseEntity {

    private String img;
    private int img_type;
    private int position;
    private String url;

    public String getImg() {
        return img;
    }

    public int getImg_type() {
        return img_type;
    }

    public int getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }
}
