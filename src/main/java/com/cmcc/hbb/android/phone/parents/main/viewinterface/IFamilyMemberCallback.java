/*
 * Results are handed over as a FamilyMemberModel list, an error in onFailed, or a call to onEmpty.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;

import java.util.List;

/**
 * Family members of a baby.
 */
public interface IFamilyMemberCallback {
    void onSuccess(List<FamilyMemberModel> data);
    void onFailed(Throwable throwable);
    void onEmpty();
}
