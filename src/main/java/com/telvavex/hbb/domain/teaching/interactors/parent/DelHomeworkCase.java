/*
 * Keeps one homework id and the repository, both final, and builds its observable from the
 * repository's delete call, so each deletion needs its own instance.
 */
package com.telvavex.hbb.domain.teaching.interactors.parent;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.teaching.TeachingRepo;

import rx.Observable;

/** Deletes the user's homework. */
public class DelHomeworkCase extends BaseUseCase {
    private final String homework_id;
    private final TeachingRepo teachingRepo;

    public DelHomeworkCase(String homework_id, TeachingRepo teachingRepo) {
        this.homework_id = homework_id;
        this.teachingRepo = teachingRepo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Only the homework id is passed; nothing here checks whose homework it is.
        return teachingRepo.delHomework(homework_id);
    }
}
