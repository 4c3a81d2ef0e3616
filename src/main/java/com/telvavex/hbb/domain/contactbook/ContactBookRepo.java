package com.telvavex.hbb.domain.contactbook;

import rx.Observable;

/**
 * The parent's address book: the teachers of the child's classes (ContactBookRepoImpl).
 */
public interface ContactBookRepo {

    /** Stored teacher list, read from the device. */
    int TYPE_LOCAL = 1;
    /** Teacher list fetched from the server (and stored for TYPE_LOCAL). */
    int TYPE_NETWORK = 2;

    /**
     * Emits the teachers (common_data TeacherEntity, one per teacher and class) of the given
     * source; an EmptyException when there are none.
     */
    Observable parentGetTeacherContactList(int type);
}
