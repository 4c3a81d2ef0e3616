/*
 * Receives the outcome of loading one page of the class-moment feed: a collection, nothing, or an
 * error.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.viewinterface;

import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;

/** A page of the class-moment feed. */
public interface IClassMomentListCallback {
    void onSuccess(ClassMomentCollection collection);

    void onEmpty();

    void onFailed(Throwable throwable);
}
