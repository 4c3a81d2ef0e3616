/*
 * Three outcomes reach an implementer: a list of ClassGroupEntity in onSuccess, the error in
 * onFailed, or onEmpty.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.List;

/**
 * One page of class group moments.
 */
public interface IClassGroupCallback {
    void onSuccess(List<ClassGroupEntity> datas);
    void onFailed(Throwable throwable);
    void onEmpty();
}
