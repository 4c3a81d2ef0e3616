/*
 * Wraps the repository's addClassGroupComment call as a BaseUseCase, using the CommentParam fixed
 * at construction.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.CommentParam;

import rx.Observable;

public class CommentsUseCase extends BaseUseCase {

    private HomeAggregationRepo mRepo;
    private CommentParam mParam;

    public CommentsUseCase(HomeAggregationRepo repo,
                           CommentParam param) {
        mRepo = repo;
        mParam = param;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.addClassGroupComment(mParam);
    }
}
