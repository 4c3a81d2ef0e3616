/*
 * Holds one push message's fields as plain mutable properties, each with a getter and setter and
 * no other logic. The field and accessor names mirror the columns that PushLastMsgModelDao binds
 * and reads, plus summary_date, which has no column in that table. The DAO is typed to
 * PushLastMsgModel, not to this class, so it never reads or writes instances of this class.
 */
package com.telvavex.hbb.data.greendaodb;

public class PushMsgModel {

    /**
     * Primitive fields start at 0 until set, while the String fields and the boxed id start as
     * null.
     */
    private long pos;
    private int service_type;
    private int operate_type;

    private String summary_content;
    private String summary_cover;
    private String operator_id;
    private String operator_name;
    private String operator_avatar;
    private long operated_at;
    private String operator_content;
    // 是否已读
    private int is_readed = 0;


    private String class_id;
    private String class_name;
    private int label;
    private String extend;
    private int type;
    private String url;

    private String item_id;
    /**
     * The id is a boxed Long, so it can stay null before any row exists, matching the Long key
     * type the DAO uses for _id.
     */
    private Long msg_model_db_id;
    /**
     * summary_date is the one field with no matching column in the DAO's table, and it is stored
     * as a String rather than a long like operated_at.
     */
    private String summary_date;

    public Long getMsg_model_db_id() {
        return msg_model_db_id;
    }

    public void setMsg_model_db_id(Long msg_model_db_id) {
        this.msg_model_db_id = msg_model_db_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public int getOperate_type() {
        return operate_type;
    }

    public void setOperate_type(int operate_type) {
        this.operate_type = operate_type;
    }

    public String getSummary_content() {
        return summary_content;
    }

    public void setSummary_content(String summary_content) {
        this.summary_content = summary_content;
    }

    public String getSummary_cover() {
        return summary_cover;
    }

    public void setSummary_cover(String summary_cover) {
        this.summary_cover = summary_cover;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_avatar() {
        return operator_avatar;
    }

    public void setOperator_avatar(String operator_avatar) {
        this.operator_avatar = operator_avatar;
    }

    public long getOperated_at() {
        return operated_at;
    }

    public void setOperated_at(long operated_at) {
        this.operated_at = operated_at;
    }

    public String getOperator_content() {
        return operator_content;
    }

    public void setOperator_content(String operator_content) {
        this.operator_content = operator_content;
    }

    public int getIs_readed() {
        return is_readed;
    }

    /**
     * is_readed is an int flag rather than a boolean, matching the int the DAO binds for
     * IS_READED; the setter accepts any int with no range check.
     */
    public void setIs_readed(int is_readed) {
        this.is_readed = is_readed;
    }

    public long getPos() {
        return pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSummary_date() {
        return summary_date;
    }

    public void setSummary_date(String summary_date) {
        this.summary_date = summary_date;
    }
}
