package com.telvavex.hbb.data.homecontactbook.requestentity;

/**
 * A new contact book for a class (sent as JSON). Teacher side: nothing in this app fills it.
 */
public class CreateContactBookParam {
}
