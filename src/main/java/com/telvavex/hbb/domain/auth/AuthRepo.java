package com.telvavex.hbb.domain.auth;

import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;

import rx.Observable;

/**
 * Signing in and loading the signed-in account. Each login emits the account's profile once it
 * is stored; loadUserInfo reloads the profile of the current role and emits true.
 */
public interface AuthRepo {

    Observable<AuthTeacherEntity> teacherLogin(String username, String password);

    Observable<AuthParentEntity> parentLogin(String username, String password);

    Observable loadUserInfo();
}
