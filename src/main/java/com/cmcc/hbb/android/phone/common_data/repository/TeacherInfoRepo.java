package com.cmcc.hbb.android.phone.common_data.repository;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.util.List;

import rx.Observable;

/**
 * The teachers of the current school: from the server (N), from the local cache (L), or from the
 * server with the cache as fallback (NL).
 */
public interface TeacherInfoRepo {

    Observable<List<TeacherEntity>> getTeacherInfoNL();

    Observable getTeachersInfoL();

    Observable getTeachersInfoN();
}
