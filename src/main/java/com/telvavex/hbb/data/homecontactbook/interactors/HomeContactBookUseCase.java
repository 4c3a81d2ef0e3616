/*
 * Loads the card for a date, choosing the teacher or the parent repository call by the flag given
 * at construction.
 */
package com.telvavex.hbb.data.homecontactbook.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.repository.impl.HomeContactBookRepoImpl;

import rx.Observable;

public class HomeContactBookUseCase extends BaseUseCase {
    private HomeContactBookRepo repo;
    private String mData;
    private Boolean mIsTeacher;

    public HomeContactBookUseCase(String date, boolean isTeacher) {
        mData = date;
        // The primitive argument is boxed into the Boolean, so the field is never null and the
        // ternary below cannot fail when it unboxes.
        mIsTeacher = isTeacher;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        repo = new HomeContactBookRepoImpl();
        // For example, isTeacher true calls getTeacherHomeContactCard(date); false calls
        // getParentHomeContactCard(date).
        return mIsTeacher ? repo.getTeacherHomeContactCard(mData) : repo.getParentHomeContactCard(mData);
    }
}
