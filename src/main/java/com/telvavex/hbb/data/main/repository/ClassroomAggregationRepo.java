package com.telvavex.hbb.data.main.repository;

import com.telvavex.hbb.data.main.requestentity.ClassroomParam;

import rx.Observable;

/**
 * The feed of one class: pages from the server (N) or the local cache (L), with the class's
 * unsent moments, plus every operation of the home feed.
 */
public interface ClassroomAggregationRepo extends HomeAggregationRepo {

    Observable getClassroomDatasL(ClassroomParam param);

    Observable getClassroomDatasN(ClassroomParam param);
}
