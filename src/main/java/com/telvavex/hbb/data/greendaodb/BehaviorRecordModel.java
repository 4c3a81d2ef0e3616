package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A behaviour record of the child (home feed type 5), parsed from the feed JSON and cached in
 * BEHAVIOR_RECORD_MODEL. The feed shows its title and, when there are any, the teacher's comments.
 */
@Entity
public class BehaviorRecordModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long behavior_record_model_db_id;
    private String title;
    /**
     * The teacher's comments as one text; may be empty.
     */
    private String comments;

    @Generated
    public BehaviorRecordModel() {
    }

    public Long getBehavior_record_model_db_id() {
        return this.behavior_record_model_db_id;
    }

    public void setBehavior_record_model_db_id(Long behavior_record_model_db_id) {
        this.behavior_record_model_db_id = behavior_record_model_db_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getComments() {
        return this.comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

}
