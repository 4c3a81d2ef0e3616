package com.telvavex.hbb.data.homecontactbook.responseentity;

/**
 * One teacher's card of a day, as HomeContactBookResponse lists it. Teacher side: nothing in this
 * app reads its fields.
 */
public class HomeContactBookEntity {
}
