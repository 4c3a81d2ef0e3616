package com.telvavex.hbb.data.mine.repository;

import rx.Observable;

/**
 * 宝宝时光轴: the baby's own class moments.
 */
public interface TimeLineRepo {

    /** Emits a page of TimeLineEntity older than minPos (created_at). */
    Observable getTimeLineList(String minPos);

    /** Deletes the moment; emits the BaseResponse. */
    Observable detTimeLine(String moment_id);
}
