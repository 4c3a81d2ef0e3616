/*
 * Callback for one student's contact-book detail: delivers the loaded entity or the failure.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface;

import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;

public interface IHomeDetailView{
    void onSuccess(HomeContactBookStudentEntity entity);

    void onFail(Throwable throwable);
}
