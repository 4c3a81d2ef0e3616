package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

/**
 * One task that earns integral: its label, the score it gives, how many times it counts per day
 * and how many of those are done today, and the app route a tap opens (android_redirect, mapped
 * through "/route/path_map_provider"). taskTitle is the title of the task's group, filled in by
 * the presenter when it flattens the groups.
 */
public class IntegralTaskEntity {
    private String _id;
    private String task_label;
    private int score;
    private int finish_count;
    private int total_count;
    private String android_redirect;

    public String taskTitle;

    public String get_id() {
        return _id;
    }

    public String getTask_label() {
        return task_label;
    }

    public int getScore() {
        return score;
    }

    public int getFinish_count() {
        return finish_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    /** True when the task has been done as many times as it counts today. */
    public boolean isFinished() {
        return total_count > 0 && finish_count >= total_count;
    }

    public String getAndroid_redirect() {
        return android_redirect;
    }
}
