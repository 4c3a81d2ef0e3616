/*
 * Stores a date string and, on each build, returns getHomeContactStudent for it from a newly
 * created repository.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;

import rx.Observable;

/**
 * 获取家园联系卡的学生
 */
public class HomeContactStudentUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    private String mData;


    public HomeContactStudentUseCase(String date){
        mData = date;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        // The date is forwarded as it is, with no check for null or empty.
        return repo.getHomeContactStudent(mData);
    }
}
