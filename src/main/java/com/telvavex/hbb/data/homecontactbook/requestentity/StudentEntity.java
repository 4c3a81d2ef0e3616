package com.telvavex.hbb.data.homecontactbook.requestentity;

/**
 * A child a teacher's card goes to (sent as one JSON string per child). Teacher side: nothing in
 * this app fills it.
 */
public class StudentEntity {
}
