package com.telvavex.hbb.data.greendaodb;

/**
 * The day's task sign of the user, identified by its date. Not an entity of the schema: DaoMaster
 * has no table for it, so TaskSignDBHelper keeps nothing and finds no sign, and every sign goes to
 * the server.
 */
public class TaskSignModel {

    private String sign_date;

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }
}
