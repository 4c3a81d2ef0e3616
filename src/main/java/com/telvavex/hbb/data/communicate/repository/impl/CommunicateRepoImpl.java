/*
 * Supplies a teacher's student contacts as single-value Observables, either from a locally stored
 * copy or from the server. The network path saves the raw response to the contact book database
 * when the server reports success. Both paths then produce a ContactStudentEntity and emit it
 * followed by onCompleted, or signal one error. Nothing runs until subscription, and each
 * subscription repeats the work.
 */
package com.telvavex.hbb.data.communicate.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.communicate.convert.TeacherConvert;
import com.telvavex.hbb.data.communicate.net.CommunicateApi;
import com.telvavex.hbb.data.communicate.repository.CommunicateRepo;
import com.telvavex.hbb.data.communicate.requestentity.ContactStudentEntity;
import com.telvavex.hbb.data.communicate.responseentity.CommunicateResponse;
import com.telvavex.hbb.data.contactbook.db.ContactBookDB;

import rx.Observable;
import rx.Subscriber;

/**
 * 说明:教师端获取老师联系人数据仓库
 */
public class CommunicateRepoImpl implements CommunicateRepo {
    /**
     * Created with the repository, so each instance holds its own client for the configured API
     * endpoint.
     */
    private CommunicateApi mApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, true, false, true).create(CommunicateApi.class);

    @Override
    public Observable GetParentImContactL() {
        return Observable.create(new Observable.OnSubscribe<ContactStudentEntity>() {
            @Override
            public void call(Subscriber<? super ContactStudentEntity> sub) {
                try {
                    // Reads the stored contacts only; this path makes no network call.
                    ContactStudentEntity contactStudentEntity = TeacherConvert.getNativeContactStudents();
                    // A missing cache or one with no classes is reported as EmptyException instead
                    // of an empty value. A loaded value is followed by onCompleted.
                    if (contactStudentEntity == null || contactStudentEntity.getClassEntities().size() == 0) {
                        sub.onError(new EmptyException());
                    } else {
                        sub.onNext(contactStudentEntity);
                        sub.onCompleted();
                    }
                } catch (Exception e) {
                    // Any failure while reading or converting reaches the subscriber as onError
                    // with the original exception, including a null class list, which throws on
                    // size().
                    e.printStackTrace();
                    sub.onError(e);
                }
            }
        });
    }

    @Override
    public Observable GetParentImContactN() {
        return Observable.create(new Observable.OnSubscribe<ContactStudentEntity>() {
            @Override
            public void call(Subscriber<? super ContactStudentEntity> sub) {
                try {
                    // The request runs inside call(), so every subscription sends a new request.
                    CommunicateResponse communicateResponse = OkHttpUtils.execute(mApi.teacherGetImContact());
                    // Only return code "0" saves the response. On any other code nothing is
                    // stored, but the unsaved response is still converted below. A null return
                    // code throws and ends in onError.
                    if (communicateResponse.getReturn_code().equals("0")) {
                        ContactBookDB.saveClassInfo(communicateResponse);
                    }
                    ContactStudentEntity contactStudentEntity = TeacherConvert.transforContactStudentEntity(communicateResponse);
                    // An empty class list becomes EmptyException, so the subscriber gets no value,
                    // and a loaded value is followed by onCompleted.
                    if (contactStudentEntity.getClassEntities().size() == 0) {
                        sub.onError(new EmptyException());
                    } else {
                        sub.onNext(contactStudentEntity);
                        sub.onCompleted();
                    }
                } catch (Exception e) {
                    // Errors from the request, the save or the conversion all end here as onError.
                    e.printStackTrace();
                    sub.onError(e);
                }
            }
        });
    }
}
