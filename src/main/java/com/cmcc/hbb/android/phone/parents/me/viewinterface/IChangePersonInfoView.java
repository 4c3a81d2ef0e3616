package com.cmcc.hbb.android.phone.parents.me.viewinterface;

/**
 * Outcome of changing the parent's details; type tells which detail
 * (ChangePersonInfoPresenter.TYPE_*).
 */
public interface IChangePersonInfoView {

    void onSuccess(int type);

    void onFail(Throwable e);
}
