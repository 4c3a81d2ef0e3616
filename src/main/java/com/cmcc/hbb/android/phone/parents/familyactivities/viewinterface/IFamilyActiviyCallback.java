/*
 * Callback that a family activity load ends on exactly one of three ways: with activities, empty,
 * or with its error.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.viewinterface;

import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.List;

/** A page of family activities. */
public interface IFamilyActiviyCallback {
    void onSuccess(List<FamilyActivityEntity> datas);

    void onFailed(Throwable throwable);

    void onEmpty();
}
