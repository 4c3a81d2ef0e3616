package com.telvavex.hbb.data.homecontactbook.requestentity;

import java.util.List;

/**
 * A teacher's card for some children, sent or saved: each card item and each child as its own
 * JSON string (HomeContactBookRepoImpl fills both lists).
 */
public class SendOrSaveHomeContactBookEntity {
    private List<String> card_content;
    private List<String> students;

    public void setCard_content(List<String> card_content) {
        this.card_content = card_content;
    }

    public void setStudents(List<String> students) {
        this.students = students;
    }
}
