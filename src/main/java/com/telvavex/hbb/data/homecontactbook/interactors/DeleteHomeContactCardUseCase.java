/*
 * Fixes a date string at construction, then passes it to the repository's deleteHomeContactCard
 * each time buildUseCaseObservable runs, returning that Observable.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * 删除联系卡
 */
public class DeleteHomeContactCardUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    private String mDate;


    public DeleteHomeContactCardUseCase(String date){
        mDate = date;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        // Each build creates a new HomeContactBookRepoImpl and replaces the one held in the field.
        repo = new HomeContactBookRepoImpl();
        return repo.deleteHomeContactCard(mDate);
    }
}
