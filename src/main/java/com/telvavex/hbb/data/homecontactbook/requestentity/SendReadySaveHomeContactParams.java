package com.telvavex.hbb.data.homecontactbook.requestentity;

/**
 * The teacher's prepared cards of one day to send to the parents (sent as JSON). Teacher side:
 * nothing in this app fills it.
 */
public class SendReadySaveHomeContactParams {
}
