package com.cmcc.hbb.android.phone.parents.settings.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IChangePersonInfoView;
import com.telvavex.hbb.data.mine.interactors.ParentInfoUpdateUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepoImpl;
import com.telvavex.hbb.data.mine.requestentity.ParentInfoUpdateParam;

import rx.Observable;

/**
 * Changes the logged-in parent's details on the server (the repository then updates the parent in
 * memory and on the device).
 */
public class ChangePersonInfoPresenter {

    public static final int TYPE_NAME = 1;

    private final Observable.Transformer mTransformer;

    public ChangePersonInfoPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    /**
     * A new name; gender and birthday are sent unchanged (as the current parent holds them).
     */
    public void changName(String name, final IChangePersonInfoView view) {
        ParentInfoUpdateParam param = new ParentInfoUpdateParam();
        param.setParent_name(name);
        AuthParentEntity parent = ParentConstant.currentActiveParent;
        if (parent != null) {
            param.setSex(parent.getGender());
            param.setBirthday(parent.getBirthday());
        }
        new ParentInfoUpdateUseCase(new MineRepoImpl(), param).execute(new FeedSubscriber<Object>() {
            @Override
            public void onSuccess(Object response) {
                view.onSuccess(TYPE_NAME);
            }

            @Override
            public void onFailed(Throwable throwable) {
                view.onFail(throwable);
            }
        }, mTransformer);
    }
}
