package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.TopAdEntity;

import java.util.List;

/**
 * The ads shown at the top of the home feed; only a loaded list is reported.
 */
public interface ITopAdCallback {
    void onSuccess(List<TopAdEntity> entities);
}
