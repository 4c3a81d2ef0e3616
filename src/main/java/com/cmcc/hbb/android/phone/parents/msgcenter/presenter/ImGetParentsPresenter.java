/*
 * Fetches how parents map to students for the given request parameters and hands the outcome to an
 * IMGroupsCallback. Each call builds a fresh use case over the one repository created in the
 * constructor and runs it with the transformer the caller supplied. Failure, empty and success
 * results each reach the matching callback method.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMGroupsCallback;
import com.telvavex.hbb.data.im.interactors.IMGroupGetStudentsUseCase;
import com.telvavex.hbb.data.im.repository.IMGroupGetStudentsRepo;
import com.telvavex.hbb.data.im.repository.impl.IMGroupGetStudentsRepoImpl;
import com.telvavex.hbb.data.im.requestentity.IMStudengsInfoParam;
import com.telvavex.hbb.data.im.responseentity.ClassStudentsEntity;

import java.util.List;

import rx.Observable;

public class ImGetParentsPresenter {
    private Observable.Transformer mTransformer;
    private IMGroupGetStudentsRepo mGetStudentsRepo;

    /**
     * The transformer is kept and applied to every execution, and the repository created here is
     * shared by all calls.
     */
    public ImGetParentsPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mGetStudentsRepo = new IMGroupGetStudentsRepoImpl();
    }

    /**
     * @param studentsInfoParam
     * @param iMGroupsCallback
     * 功能描述: 获取家长和学生的对应关系
     */
    public void getClassParentsInfoN(IMStudengsInfoParam studentsInfoParam, final IMGroupsCallback iMGroupsCallback) {
        IMGroupGetStudentsUseCase studentsUseCase = new IMGroupGetStudentsUseCase(mGetStudentsRepo, studentsInfoParam);
        // The subscriber overrides all three outcomes, so the callback hears about failure and
        // empty results as well as success.
        studentsUseCase.execute(new FeedSubscriber<List<ClassStudentsEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                iMGroupsCallback.onFail(throwable);
            }

            @Override
            public void onEmpty() {
                iMGroupsCallback.onEmpty();
            }

            @Override
            public void onSuccess(List<ClassStudentsEntity> classStudentsEntity) {
                iMGroupsCallback.onSuccess(classStudentsEntity);
            }
        }, mTransformer);
    }
}
