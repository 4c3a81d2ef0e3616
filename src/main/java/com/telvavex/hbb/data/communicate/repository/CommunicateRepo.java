package com.telvavex.hbb.data.communicate.repository;

import rx.Observable;

/**
 * The teacher's classes and children to chat with: from the device (L) or the server (N); each
 * emits a ContactStudentEntity.
 */
public interface CommunicateRepo {

    Observable GetParentImContactL();

    Observable GetParentImContactN();
}
