package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * The latest push message of one kind, shown as one line of the message list with its unread
 * count. The columns are those of PUSH_MSG_MODEL without summary_date, plus UN_READ_COUNT.
 */
@Entity
public class PushLastMsgModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long msg_model_db_id;
    private String item_id;
    @Index
    private int service_type;
    @Index
    private int operate_type;
    private String summary_content;
    private String summary_cover;
    private String operator_id;
    private String operator_name;
    private String operator_avatar;
    @Index
    private long operated_at;
    private String operator_content;
    /**
     * 1 once read.
     */
    private int is_readed;
    private long pos;
    private String class_id;
    private String class_name;
    private int label;
    private String extend;
    private int type;
    private String url;
    private int unReadCount;

    @Generated
    public PushLastMsgModel() {
    }

    public Long getMsg_model_db_id() {
        return this.msg_model_db_id;
    }

    public void setMsg_model_db_id(Long msg_model_db_id) {
        this.msg_model_db_id = msg_model_db_id;
    }

    public String getItem_id() {
        return this.item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public int getService_type() {
        return this.service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public int getOperate_type() {
        return this.operate_type;
    }

    public void setOperate_type(int operate_type) {
        this.operate_type = operate_type;
    }

    public String getSummary_content() {
        return this.summary_content;
    }

    public void setSummary_content(String summary_content) {
        this.summary_content = summary_content;
    }

    public String getSummary_cover() {
        return this.summary_cover;
    }

    public void setSummary_cover(String summary_cover) {
        this.summary_cover = summary_cover;
    }

    public String getOperator_id() {
        return this.operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperator_name() {
        return this.operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_avatar() {
        return this.operator_avatar;
    }

    public void setOperator_avatar(String operator_avatar) {
        this.operator_avatar = operator_avatar;
    }

    public long getOperated_at() {
        return this.operated_at;
    }

    public void setOperated_at(long operated_at) {
        this.operated_at = operated_at;
    }

    public String getOperator_content() {
        return this.operator_content;
    }

    public void setOperator_content(String operator_content) {
        this.operator_content = operator_content;
    }

    public int getIs_readed() {
        return this.is_readed;
    }

    public void setIs_readed(int is_readed) {
        this.is_readed = is_readed;
    }

    public long getPos() {
        return this.pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public String getClass_id() {
        return this.class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return this.class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getLabel() {
        return this.label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getExtend() {
        return this.extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUnReadCount() {
        return this.unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

}
