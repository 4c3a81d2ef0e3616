package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A home feed item that leads to a web page (type 9 push message, 10 exciting activity, 11 ad),
 * parsed from the feed JSON and cached in URLRELEVANT_MODEL.
 */
@Entity
public class URLRelevantModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long url_relevant_model_model_db_id;
    private String title;
    private String content;
    /**
     * Picture rule of the feed: a push message shows source_url for type 1, an activity for type 2.
     */
    private int type;
    /**
     * Address of the picture.
     */
    private String source_url;
    /**
     * The page opened when the item is tapped.
     */
    private String jump_url;
    /**
     * Added in schema 7 (column appended by the upgrade from version 6).
     */
    private String sub_title;

    @Generated
    public URLRelevantModel() {
    }

    public Long getUrl_relevant_model_model_db_id() {
        return this.url_relevant_model_model_db_id;
    }

    public void setUrl_relevant_model_model_db_id(Long url_relevant_model_model_db_id) {
        this.url_relevant_model_model_db_id = url_relevant_model_model_db_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSource_url() {
        return this.source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public String getJump_url() {
        return this.jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getSub_title() {
        return this.sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

}
