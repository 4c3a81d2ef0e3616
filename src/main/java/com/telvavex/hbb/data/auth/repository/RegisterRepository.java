package com.telvavex.hbb.data.auth.repository;

import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;

import java.util.Map;

import rx.Observable;

/**
 * A parent's self-registration; each step emits the server's reply when it says success.
 */
public interface RegisterRepository {

    Observable getSms(Map<String, String> params);

    Observable register(RegisterParam param);

    Observable setPwd(RegisterPwdParam param);
}
