package com.cmcc.hbb.android.phone.data.integral.common.repository;

import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;

import java.util.Map;

import rx.Observable;

/**
 * Integral data: tasks from the phone's cache (L) or the server (N, cached on the way), the
 * history, the rankings, the class's teachers and rewarding a teacher.
 */
public interface IntegralRepo {

    Observable getIntegralTasksL();

    Observable getIntegralTasksN();

    Observable getIntegralDetailsN(Map<String, String> params);

    Observable getIntegralTeacherTop();

    Observable getIntegralParentTop();

    Observable getClassTeachers();

    Observable rewardsTeacher(RewardsTeacherParam param);
}
