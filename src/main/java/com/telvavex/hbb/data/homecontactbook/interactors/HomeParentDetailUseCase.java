/*
 * Stores a date string and, on each build, returns getParentDetailCard for it from a newly created
 * repository.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * 获取家长端联系卡详情
 */
public class HomeParentDetailUseCase  extends BaseUseCase{

    private HomeContactBookRepo repo;
    private String mDate;


    public HomeParentDetailUseCase(String date){
        mDate = date;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        // The date is forwarded as it is, with no check or formatting.
        return repo.getParentDetailCard(mDate);
    }
}
