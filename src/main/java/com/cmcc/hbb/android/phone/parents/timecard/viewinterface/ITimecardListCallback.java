/*
 * Callers get one of three results: the cards, a failure with its cause, or no cards at all.
 */
package com.cmcc.hbb.android.phone.parents.timecard.viewinterface;

import com.telvavex.hbb.data.greendaodb.TimecardModel;

import java.util.List;

/**
 * Outcome of loading the child's cards.
 */
public interface ITimecardListCallback {

    void onSuccess(List<TimecardModel> datas);

    void onFailed(Throwable throwable);

    void onEmpty();
}
