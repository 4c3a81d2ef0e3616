package com.cmcc.hbb.android.phone.integral.common.viewinterface;

import com.cmcc.hbb.android.phone.integral.common.model.ClassTeacherEntity;

/** Outcome of loading the teachers of the child's classes, grouped by class. */
public interface IClassTeacherListCallback {
    void onSuccess(ClassTeacherEntity classTeacherEntity);

    void onEmpty();

    void onFailed(Throwable throwable);
}
