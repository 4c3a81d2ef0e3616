package com.cmcc.hbb.android.phone.parents.familyactivities.view;

/** Outcome of handing homework in. */
public interface IFamilyPubView {
    void onPostFamilyHomeworkSuccess();

    void onPostFamilyHomeworkFail(Throwable throwable);
}
