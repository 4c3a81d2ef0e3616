/*
 * Wraps the repository request for all behaviour records of GlobalConstants.userId in a one-off
 * use case and passes each of its three outcomes to the view unchanged. The transformer given at
 * construction is applied to every request. ContactsActivity uses it to stop the request when the
 * activity is destroyed.
 */
package com.cmcc.hbb.android.phone.parents.contacts.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.parents.contacts.viewinterface.IContactsView;
import com.telvavex.hbb.data.homecontact.repository.HomeContactRepo;
import com.telvavex.hbb.domain.homecontact.responseentity.ParentGetAllContactRespEn;

import rx.Observable;

/** Loads the active child's behaviour records. */
public class ContactsPresenter {
    private final Observable.Transformer mTransformer;
    private final HomeContactRepo mRepo = new HomeContactRepo();

    public ContactsPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    public void getContacts(final IContactsView view) {
        // Each call builds a new use case, so every call makes its own request.
        new BaseUseCase() {
            @Override
            protected Observable buildUseCaseObservable() {
                return mRepo.getParentAllContacts(GlobalConstants.userId);
            }
        }.execute(new FeedSubscriber<ParentGetAllContactRespEn.DataEntity>() {
            @Override
            public void onSuccess(ParentGetAllContactRespEn.DataEntity data) {
                view.onSuccess(data);
            }

            @Override
            public void onEmpty() {
                view.onEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                view.onFailed(throwable);
            }
        }, mTransformer);
    }
}
