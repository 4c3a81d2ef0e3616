/*
 * Gathers three inputs at construction: a send-or-save entity, a student list and a card content
 * list. On each build it passes all three together to the repository's
 * pushOrSaveHomeContactBookUseCase and returns that Observable. The use case itself neither
 * combines nor checks them.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.requestentity.StudentEntity;

import java.util.List;

import rx.Observable;

public class SendOrSaveHomeContactBookUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    private SendOrSaveHomeContactBookEntity mParams;
    private List<StudentEntity> mStudentEntities;
    private List<CardContent> mCardContents;

    /**
     * None of the three arguments is copied or checked for null, and a null is forwarded as it is.
     * The lists are kept by reference, so entries added or removed before the build are included
     * in what is sent.
     */
    public SendOrSaveHomeContactBookUseCase(SendOrSaveHomeContactBookEntity sendOrSaveHomeContactBookEntity, List<StudentEntity> studentEntities, List<CardContent> cardContents) {
        mParams = sendOrSaveHomeContactBookEntity;
        mStudentEntities = studentEntities;
        mCardContents = cardContents;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        // Arguments keep their order: entity, then students, then card contents.
        return repo.pushOrSaveHomeContactBookUseCase(mParams, mStudentEntities, mCardContents);
    }
}
