package com.cmcc.hbb.android.phone.parents.base;

import com.telvavex.hbb.data.common.responseentity.VersionEntity;

/**
 * Gets the latest release the server offers, or why asking failed.
 */
public interface IVersionView {

    void onSuccess(VersionEntity entity);

    void onFail(Throwable e);
}
