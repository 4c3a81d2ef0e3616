package com.hx.hbb.phone.hbbcommonlibrary.model;

/**
 * A promotion ("exercise") to show in a popup over the main screen: an image that opens a web
 * page when tapped.
 */
public class ExerciseEntity {

    /** Address of the image. */
    public String img;
    /** 1: the image is an animation (GIF) and plays by itself; any other value: a still image. */
    public int img_type;
    /** Where the popup sits: 1 at the bottom, above the tab bar; any other value in the centre. */
    public int position;
    /** Address of the web page the image opens. */
    public String url;
}
