package com.cmcc.hbb.android.phone.integral.common.viewinterface;

/** Outcome of rewarding a teacher. */
public interface IRewardTeacherCallback {
    void onSuccess();

    void onFailed(Throwable throwable);
}
