package com.cmcc.hbb.android.phone.parents.classmoment.view;

import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;

/** The class-moment messages screen. */
public interface IClassGroupAlertView {
    void onClearMessageSuccess();

    void onLoadDataSuccess(PushMessageCollection collection);

    void onFailedLoadData();

    void loading();

    void hideLoading();
}
