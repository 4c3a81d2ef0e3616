package com.telvavex.hbb.data.homecontactbook.responseentity;

/**
 * A day ("yyyy-MM-dd") of the month that holds a card for the parent's child.
 */
public class HomeContactParentCardEntity {
    private String current_date;

    public String getCurrent_date() {
        return current_date;
    }
}
