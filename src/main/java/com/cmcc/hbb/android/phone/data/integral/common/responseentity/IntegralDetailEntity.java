/*
 * Holds one integral history record as received from the server: its id, finish time, task label,
 * the score as text, and an operate flag that says whether the score was added or subtracted.
 * OPT_ADD and OPT_SUB are the two values operate takes for those cases.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

public class IntegralDetailEntity {
    /**
     * operate is a String, so compare it with OPT_ADD.equals(...) or OPT_SUB.equals(...), not with
     * ==.
     */
    public static final String OPT_SUB = "2";
    public static final String OPT_ADD = "1";
    //objectId
    private String _id;
    private long finish_time;
    private String task_label;
    //积分
    private String score;
    //积分增减的标志,1:加积分,2:减积分
    private String operate;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTask_label() {
        return task_label;
    }

    public void setTask_label(String task_label) {
        this.task_label = task_label;
    }

    public long getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }
}
