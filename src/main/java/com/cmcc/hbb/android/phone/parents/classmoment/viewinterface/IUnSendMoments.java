package com.cmcc.hbb.android.phone.parents.classmoment.viewinterface;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.List;

/** The moments kept on the phone that have not reached the server yet. */
public interface IUnSendMoments {
    void onSuccess(List<ClassGroupEntity> unSendEntities);
}
