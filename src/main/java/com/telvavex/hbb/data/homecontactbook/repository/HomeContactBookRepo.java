/*
 * Declares the 家园联系本 operations as raw Observables, one for each HomeContactBookApi endpoint and
 * in the same order. Because the return type has no type parameter, callers must cast whatever
 * each Observable emits.
 */
package com.telvavex.hbb.data.homecontactbook.repository;

import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.requestentity.CreateContactBookParam;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReadySaveHomeContactParams;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReplyParams;
import com.telvavex.hbb.data.homecontactbook.requestentity.StudentEntity;

import java.util.List;

import rx.Observable;

/**
 * 家园联系本 requests (HomeContactBookRepoImpl).
 */
public interface HomeContactBookRepo {

    Observable getTeacherHomeContactCard(String date);

    /**
     * Takes a typed params object, whereas the matching endpoint posts a raw RequestBody.
     */
    Observable pushTeacherHomeContactCard(SendReadySaveHomeContactParams params);

    Observable deleteHomeContactCard(String date);

    /**
     * Besides the request entity, it takes the students and the card contents as separate lists.
     */
    Observable pushOrSaveHomeContactBookUseCase(SendOrSaveHomeContactBookEntity params,
                                                List<StudentEntity> studentEntities,
                                                List<CardContent> cardContents);

    Observable getHomeContactStudent(String date);

    Observable createContactBook(CreateContactBookParam param);

    Observable getOneStudentContactBook(String student_id, String date, String class_id);

    /**
     * Here date is a month as yyyy-MM, while getParentDetailCard below takes a single day as
     * yyyy-MM-dd.
     */
    Observable getParentHomeContactCard(String date);

    Observable getParentDetailCard(String date);

    Observable parentReplay(SendReplyParams params);
}
