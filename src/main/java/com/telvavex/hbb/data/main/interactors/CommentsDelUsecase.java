/*
 * Wraps the repository's class-group comment deletion as a BaseUseCase, passing the stored comment
 * db id and _id.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;

import rx.Observable;

public class CommentsDelUsecase extends BaseUseCase {

    private HomeAggregationRepo mRepo;
    private String mComment_db_id;
    private String mId;


    public CommentsDelUsecase(HomeAggregationRepo repo, String comment_db_id, String _id) {
        mRepo = repo;
        mComment_db_id = comment_db_id;
        mId = _id;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deleteClassGroupComment(mComment_db_id, mId);
    }
}
