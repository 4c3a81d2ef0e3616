package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.telvavex.hbb.data.im.responseentity.ClassStudentsEntity;

import java.util.List;

/**
 * The members (children with their parents) of a class's family group chat.
 */
public interface IMGroupsCallback {

    void onSuccess(List<ClassStudentsEntity> data);

    void onEmpty();

    void onFail(Throwable throwable);
}
