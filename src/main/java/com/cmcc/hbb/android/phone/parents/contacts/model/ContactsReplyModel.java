package com.cmcc.hbb.android.phone.parents.contacts.model;

import com.telvavex.hbb.data.homecontact.responseentity.FamilyContactRecordEntity;

/** A behaviour record in the list, under its day (the record's created_date). */
public class ContactsReplyModel {
    private final String date;
    private final FamilyContactRecordEntity entity;

    public ContactsReplyModel(FamilyContactRecordEntity entity) {
        this.entity = entity;
        this.date = entity.getCreated_date();
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public FamilyContactRecordEntity getEntity() {
        return entity;
    }
}
