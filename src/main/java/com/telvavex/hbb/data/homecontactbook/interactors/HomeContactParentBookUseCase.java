/*
 * Stores a date string and, on each build, returns getParentHomeContactCard for it from a newly
 * created HomeContactBookRepoImpl.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * 家长端家园联系卡数据请求用例
 */
public class HomeContactParentBookUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    private String mDate;


    public HomeContactParentBookUseCase(String date){
        mDate = date;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        // This matches the false branch of HomeContactBookUseCase, with no flag.
        repo = new HomeContactBookRepoImpl();
        return repo.getParentHomeContactCard(mDate);
    }
}
