/*
 * Holds one article of a FeaturesResponse list. It is wrapped by CommendEntity with type 1 in the
 * family recommendation list. image and cover are two separate picture fields, and the whole
 * object can go through Java serialization.
 */
package com.telvavex.hbb.data.baby.responseentity;

import java.io.Serializable;

/**
 * A recommended parenting article: title, summary, pictures and the page it opens.
 */
public class FeaturesEntity implements Serializable {
    private String title;
    private String content;
    private String image;
    private String cover;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
