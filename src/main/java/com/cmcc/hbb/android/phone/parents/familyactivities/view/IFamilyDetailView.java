package com.cmcc.hbb.android.phone.parents.familyactivities.view;

import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;

/** A family activity's detail screen: loading it and deleting homework. */
public interface IFamilyDetailView {
    void onGetDetailsSuccess(ActivityDetailEntity model);

    void onGetDetailEmpty();

    void onGetDetailFail(Throwable throwable);

    void deleteSuccess();

    void deleteFail();
}
