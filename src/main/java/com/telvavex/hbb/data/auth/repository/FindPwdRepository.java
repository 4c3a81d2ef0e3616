package com.telvavex.hbb.data.auth.repository;

import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;

import java.util.Map;

import rx.Observable;

/**
 * The steps of finding a forgotten password; each emits the server's reply when it says success.
 */
public interface FindPwdRepository {

    Observable checkPicture(CheckPicParam params);

    Observable getSms(Map<String, String> params);

    Observable checkSms(CheckSmsParam param);

    Observable modifyPassword(ModifyPwdParam param);

    Observable checkPhone(Map<String, String> params);
}
