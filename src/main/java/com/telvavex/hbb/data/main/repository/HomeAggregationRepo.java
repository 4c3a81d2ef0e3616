package com.telvavex.hbb.data.main.repository;

import com.telvavex.hbb.data.main.requestentity.CommentParam;
import com.telvavex.hbb.data.main.requestentity.DontAttentionParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelByBusinessIdParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelParam;
import com.telvavex.hbb.data.main.requestentity.HomeListParam;
import com.telvavex.hbb.data.main.requestentity.NotificationConfirmParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;

import rx.Observable;

/**
 * The home feed: pages from the server (N) or the local cache (L), the unsent moments shown in
 * front of it, and what a parent does to an item (confirm, like, comment, delete, hide, reload).
 */
public interface HomeAggregationRepo {

    Observable getDatasN(HomeListParam param);

    Observable getDatasL();

    Observable getUnSendMomentEntities(String unique_id);

    Observable confirmReceipts(NotificationConfirmParam param);

    Observable thumbups(ThumbupsParam param);

    Observable deleteData(HomeAggregationDelParam param);

    Observable deleteDataByBusinessId(HomeAggregationDelByBusinessIdParam param);

    Observable dontAttention(DontAttentionParam param);

    Observable addClassGroupComment(CommentParam param);

    Observable deleteClassGroupComment(String comment_db_id, String _id);

    Observable findOne(String moment_id);
}
