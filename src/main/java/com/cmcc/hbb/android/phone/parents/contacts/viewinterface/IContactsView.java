/*
 * Receives the outcome of loading the child's behaviour records: the data, nothing, or an error.
 */
package com.cmcc.hbb.android.phone.parents.contacts.viewinterface;

import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

/** The child's behaviour records. */
public interface IContactsView {
    void onSuccess(ParentGetAllContactRespEn.DataEntity data);

    void onEmpty();

    void onFailed(Throwable throwable);
}
