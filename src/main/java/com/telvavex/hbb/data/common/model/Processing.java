/*
 * Defines an ActiveAndroid table row for a pending operation. category_type and operation_type
 * pick the kind of work from the static constants, params holds its input as a string, and
 * failed_count counts failed attempts; the accessors only read and write these public columns.
 */
package com.telvavex.hbb.data.common.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

@Table(name = "Processing")
public class  Processing extends Model {

    /**
     * Category values share the numbers 1 and 2 with the operation values below, so an operation
     * number only has meaning together with its category.
     */
    public static int MOMENT = 1;
    public static int ATTENDANCE = 2;
    public static int HOME_CONTACT = 3;

    /**
     * 添加日志
     */
    public static int ADD_MOMENT = 1;

    /**
     * 日志点赞
     */
    public static int ADD_THUMBS_UP = 2;


    /**
     * Copied from GlobalConstants.classId when the object is constructed, so a row built before
     * the class id is set keeps the earlier value.
     */
    @Column
    public String class_id = GlobalConstants.classId;

    /**
     * 分类 参考本类中定义的常量
     */
    @Column
    public int category_type;

    /**
     * 具体操作 参考本类中定义的常量
     */
    @Column
    public int operation_type;

    /**
     * 该待办项构建时的入参
     */
    @Column
    public String params;


    /**
     * 该项未执行成功的次数
     */
    @Column
    public int failed_count;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public int getFailed_count() {
        return failed_count;
    }

    public void setFailed_count(int failed_count) {
        this.failed_count = failed_count;
    }
}
