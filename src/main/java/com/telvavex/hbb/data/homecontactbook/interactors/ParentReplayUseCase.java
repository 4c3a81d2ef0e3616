/*
 * Keeps a SendReplyParams given at construction and, on each build, passes it to the repository's
 * parentReplay, returning that Observable.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReplyParams;

import rx.Observable;

/**
 * 家长评论
 */
public class ParentReplayUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    private SendReplyParams mParams;


    public ParentReplayUseCase(SendReplyParams param){
        // Held by reference, so changes made to the params object before the build are the ones
        // that get sent.
        mParams = param;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        return repo.parentReplay(mParams);
    }
}
