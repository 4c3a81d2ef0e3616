package com.cmcc.hbb.android.phone.parents.smartlab.view;

import com.telvavex.hbb.domain.smartlab.reponseentity.BindDeviceEntity;

/**
 * Outcome of binding a scanned device.

 */
public interface IBindView {

    void onSuccess(BindDeviceEntity entity);

    void onFail(Throwable throwable);
}
