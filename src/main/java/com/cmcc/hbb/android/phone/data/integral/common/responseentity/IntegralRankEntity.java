package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

/** One row of a ranking: place (top), score and who. */
public class IntegralRankEntity {
    private int top;
    private int score;
    private String user_name;
    private String user_avatar;

    public int getTop() {
        return top;
    }

    public int getScore() {
        return score;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }
}
