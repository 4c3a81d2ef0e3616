package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;

import java.util.List;

/**
 * The business-activity (饭否) messages, or why they could not be read.
 */
public interface IBusinessExeciseView {

    void onSuccess(List<BusinessExeciseEntity> entities);

    void onFailed(String message);
}
