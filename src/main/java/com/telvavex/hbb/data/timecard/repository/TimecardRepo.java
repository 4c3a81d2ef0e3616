package com.telvavex.hbb.data.timecard.repository;

import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardListParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardOptParam;

import rx.Observable;

/**
 * The child's attendance cards: the local copy (L), the server's list (N) and the card operations.
 */
public interface TimecardRepo {

    Observable getTimecardDataL(TimecardListParam param);

    Observable getTimecardDataN(TimecardListParam param);

    Observable bindTimecard(BindTimecardParam param);

    Observable reportLoss(TimecardOptParam param);

    Observable unBind(TimecardOptParam param);
}
