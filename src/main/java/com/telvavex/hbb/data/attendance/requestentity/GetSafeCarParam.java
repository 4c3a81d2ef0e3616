/*
 * Holds paging positions and a class id for a safe-car request; each constructor sets class_id
 * plus exactly one of max_pos or min_pos, leaving the other null.
 */
package com.telvavex.hbb.data.attendance.requestentity;

public class GetSafeCarParam {
    private String max_pos;
    private String min_pos;
    private String class_id;

    /**
     * Sets max_pos and class_id only, so min_pos stays null.
     */
    public GetSafeCarParam(String max_pos,boolean pageReset,String class_id) {
        this.max_pos = max_pos;
        this.class_id = class_id;
    }

    public GetSafeCarParam(String min_pos, String class_id) {
        this.min_pos=min_pos;
        this.class_id=class_id;
    }

    public String getMax_pos() {
        return max_pos;
    }

    public void setMax_pos(String max_pos) {
        this.max_pos = max_pos;
    }

    public String getMin_pos() {
        return min_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
