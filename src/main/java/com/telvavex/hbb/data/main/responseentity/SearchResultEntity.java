/*
 * Carries one search hit as Gson fills it from the search reply, one field per JSON key of the
 * same name, with plain getters and setters only. _id keeps its leading underscore because the
 * mapping goes by the exact field name, so renaming it leaves the value null. A hit holds less
 * than a full ClassGroupEntity: there are no thumbups, comments or creator id, so only what is
 * stored here can be shown for it.
 */
package com.telvavex.hbb.data.main.responseentity;

import java.io.Serializable;
import java.util.List;

/**
 * A moment found by the search, with what the result list shows of it.
 */
public class SearchResultEntity implements Serializable {
    private String _id;
    private int label_type;
    private String title;
    private String content;
    private List<String> images;
    private String creator_display_name;
    private long created_at;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getLabel_type() {
        return label_type;
    }

    public void setLabel_type(int label_type) {
        this.label_type = label_type;
    }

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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
