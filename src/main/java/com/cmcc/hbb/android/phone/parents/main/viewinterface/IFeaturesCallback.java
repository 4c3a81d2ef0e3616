/*
 * Only a success with the list is declared, so no failure or empty result passes through this
 * interface.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.baby.responseentity.FeaturesEntity;

import java.util.List;

/**
 * Featured parenting articles.
 */
public interface IFeaturesCallback {
    void onSuccess(List<FeaturesEntity> data);
}
