package com.telvavex.hbb.data.classmoment.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A push message as the message centre keeps it (ActiveAndroid table PushMessage). The DB helpers
 * query it by service_type, operate_type, item_id, operator_id, operated_at (ms) and is_readed
 * (0 unread, 1 read).
 */
@Table(name = "PushMessage")
public class PushMessageModel extends Model {

    @Column(index = true)
    public int service_type;

    @Column
    public int operate_type;

    @Column(index = true)
    public String item_id;

    @Column
    public String operator_id;

    @Column
    public String operator_name;

    @Column
    public String operator_avatar;

    @Column
    public String operator_content;

    @Column(index = true)
    public long operated_at;

    @Column
    public int is_readed;

    @Column
    public String class_id;

    @Column
    public String class_name;

    @Column
    public String extend;

    @Column
    public String url;
}
