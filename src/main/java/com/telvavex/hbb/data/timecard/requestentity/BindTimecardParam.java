package com.telvavex.hbb.data.timecard.requestentity;

/**
 * A card to bind: its number, the child it belongs to and its title (the holder's relation).
 */
public class BindTimecardParam {
    private String user_id;
    private String school_id;
    private String card_no;
    private String title;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
