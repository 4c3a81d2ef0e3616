/*
 * Callback contract for loading the home contact-book cards: onSuccess receives the parent card
 * entities, onFail the error.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface;

import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactParentCardEntity;

import java.util.List;

/**
 * 首页-联系本 view
 *
 */
public interface IHomeContactCardView {
    void onSuccess(List<HomeContactParentCardEntity> entities);

    void onFail(Throwable throwable);
}
