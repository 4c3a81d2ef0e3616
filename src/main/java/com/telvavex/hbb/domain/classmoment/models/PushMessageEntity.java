/*
 * Plain serializable holder for one push message, filled through its setters and read through its
 * getters, with no checks of its own. PushMessageCollection groups these per key and picks the
 * newest by comparing getOperated_at values, so operated_at is the one field another class here
 * computes with. No serialVersionUID is declared, so Java derives one from the class's shape.
 * Adding or removing a field therefore makes copies serialized before the change fail to read
 * back.
 */
package com.telvavex.hbb.domain.classmoment.models;

import java.io.Serializable;

/**
 * A push message as the screens see it: what happened (service_type, operate_type), to which item,
 * by whom, when (operated_at, ms) and whether it was read (is_readed 1). extend holds the
 * type-specific content as JSON.
 */
public class PushMessageEntity implements Serializable {

    private int service_type;
    private int operate_type;
    private String item_id;
    private String operator_id;
    private String operator_name;
    private String operator_avatar;
    private String operator_content;
    /**
     * PushMessageCollection.getLastMsg compares this with a strict >, so of messages at 500, 900
     * and 900 the first one at 900 is returned. An unset value stays 0 and loses to any positive
     * time.
     */
    private long operated_at;
    /**
     * Kept as the int it is set with; only getIs_readed turns it into a boolean, and no getter
     * returns the raw number.
     */
    private int is_readed;
    private String class_id;
    private String class_name;
    private String extend;
    private String url;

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

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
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

    public String getOperator_content() {
        return operator_content;
    }

    public void setOperator_content(String operator_content) {
        this.operator_content = operator_content;
    }

    public long getOperated_at() {
        return operated_at;
    }

    public void setOperated_at(long operated_at) {
        this.operated_at = operated_at;
    }

    /** Read when is_readed is 1 (the message-centre lists take it as a flag). */
    public boolean getIs_readed() {
        // Only exactly 1 counts as read: setIs_readed(0), setIs_readed(2) or never calling the
        // setter all give false here.
        return is_readed == 1;
    }

    public void setIs_readed(int is_readed) {
        this.is_readed = is_readed;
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

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
