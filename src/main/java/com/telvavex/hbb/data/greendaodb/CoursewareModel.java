package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Unique;

/**
 * A courseware item of the user. The server id (column unique_id) and the address (URL) are each unique, so
 * saving the same item again replaces its row; json_data keeps the whole entity.
 */
@Entity
public class CoursewareModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long courseware_model_db_id;
    /**
     * The server id, stored in the column "unique_id" (the "_id" column is the local key).
     */
    @Property(nameInDb = "unique_id")
    @Unique
    private String _id;
    @Unique
    private String url;
    private String json_data;
    /**
     * When the item was saved, in milliseconds.
     */
    private long date;
    private String user_id;

    @Generated
    public CoursewareModel() {
    }

    public Long getCourseware_model_db_id() {
        return this.courseware_model_db_id;
    }

    public void setCourseware_model_db_id(Long courseware_model_db_id) {
        this.courseware_model_db_id = courseware_model_db_id;
    }

    public String get_id() {
        return this._id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson_data() {
        return this.json_data;
    }

    public void setJson_data(String json_data) {
        this.json_data = json_data;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
