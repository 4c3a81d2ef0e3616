/*
 * Loads the home feed list and carries out actions on feed items: receipt confirmation, thumbs-up,
 * deletions, hiding, comments, single-moment lookup and top ads. Each public method builds a
 * request param and wraps it with a repository in a use case. It runs that use case with the
 * shared transformer and turns the FeedSubscriber outcome into calls on the caller's view
 * callback. Every list loader goes through getDatas, and the loaders differ only in the dataFrom
 * value (1 or 2) and the param; getDatasLN chains a source-1 load into a source-2 load on the same
 * param. Several param builders read user, parent and student details from the global
 * ParentConstant and GlobalConstants state at call time.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICommentCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICommentDelCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IHomeListCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOneClassGroupCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ITopAdCallback;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.interactors.AggregationDelByBusinessIdUseCase;
import com.telvavex.hbb.data.main.interactors.AggregationDelUseCase;
import com.telvavex.hbb.data.main.interactors.AggregationDontAttentionUseCase;
import com.telvavex.hbb.data.main.interactors.CommentsDelUsecase;
import com.telvavex.hbb.data.main.interactors.CommentsUseCase;
import com.telvavex.hbb.data.main.interactors.FindOneUseCase;
import com.telvavex.hbb.data.main.interactors.HomeAggregationUseCase;
import com.telvavex.hbb.data.main.interactors.NotificationConfirmUseCase;
import com.telvavex.hbb.data.main.interactors.ThumbupsUseCase;
import com.telvavex.hbb.data.main.interactors.TopAdUseCase;
import com.telvavex.hbb.data.main.repository.AdRepo;
import com.telvavex.hbb.data.main.repository.AdRepoImpl;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepoImpl;
import com.telvavex.hbb.data.main.requestentity.AdParam;
import com.telvavex.hbb.data.main.requestentity.CommentParam;
import com.telvavex.hbb.data.main.requestentity.DontAttentionParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelByBusinessIdParam;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelParam;
import com.telvavex.hbb.data.main.requestentity.HomeListParam;
import com.telvavex.hbb.data.main.requestentity.NotificationConfirmParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.data.main.responseentity.TopAdEntity;

import java.util.List;

import rx.Observable;

public class HomeListPresenter {
    /**
     * Created once in the constructor and passed to every use case here except the top-ad lookup,
     * which builds its own repository.
     */
    private HomeAggregationRepo mRepo;
    /**
     * Handed to every use case execute call, so whatever transformation the caller supplies
     * applies to all requests from this presenter.
     */
    protected Observable.Transformer mTransformer;

    public HomeListPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
        mRepo = new HomeAggregationRepoImpl();
    }

    /**
     * Single load from source 1 with an empty param; failures and onEmpty are forwarded unchanged.
     */
    public void getDatasL(IHomeListCallback callback) {
        HomeListParam param = new HomeListParam();
        getDatas(1, param, new IHomeListCallback() {
            @Override
            public void onSuccess(List<HomeAggregationEntity> datas) {
                // A non-empty list is forwarded, but an empty list triggers no callback at all,
                // which is different from onEmpty being forwarded.
                if (datas.size() > 0)
                    callback.onSuccess(datas);
            }

            @Override
            public void onRequestFailed(int errorCode) {
                callback.onRequestFailed(errorCode);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }
        });
    }
    /**
     * Loads source 1, then always loads source 2 with the same param object, whatever the first
     * load's outcome; only the second load's failures and empty result reach the caller.
     */
    public void getDatasLN(IHomeListCallback callback) {
        HomeListParam param = new HomeListParam();
        getDatas(1, param,  new IHomeListCallback() {
            @Override
            public void onSuccess(List<HomeAggregationEntity> datas) {
                if (datas.size() > 0)
                    callback.onSuccess(datas);
                // Source 2 is requested even after source 1 delivered data, so the caller's
                // onSuccess can fire twice: once with the non-empty source-1 list and once with
                // the source-2 result.
                getDatasN(param, callback);

            }

            @Override
            public void onRequestFailed(int errorCode) {
                // Source-1 errors, including the two codes mapped to onRequestFailed in getDatas,
                // are not reported; a source-2 attempt replaces them.
                getDatasN(param, callback);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getDatasN(param, callback);
            }

            @Override
            public void onEmpty() {
                getDatasN(param, callback);
            }
        });
    }

    /**
     * Source-2 load with a caller-supplied param, which lets getDatasLN reuse the param from its
     * first load.
     */
    public void getDatasN(HomeListParam param, IHomeListCallback callback) {
        getDatas(2,param,callback);
    }

    /**
     * Same as getDatasN but with a fresh param that has no min_pos set.
     */
    public void getRefreshDatas(IHomeListCallback callback) {
        HomeListParam param =  new HomeListParam();
        getDatas(2,param,callback);
    }

    /**
     * Source-2 load with min_pos set to the given value, which is the only difference from
     * getRefreshDatas.
     */
    public void getMoreDatas(String minPos, IHomeListCallback callback) {
        HomeListParam param =  new HomeListParam();
        param.setMin_pos(minPos);
        getDatas(2,param,callback);
    }

    /**
     * 首页列表
     *
     * @param dataFrom 数据来源
     */
    public void getDatas(int dataFrom, HomeListParam param, final IHomeListCallback callback) {
        // dataFrom goes to the use case untouched; this method adds only the error-code mapping
        // below on top of plain forwarding.
        HomeAggregationUseCase useCase = new HomeAggregationUseCase(mRepo, param, dataFrom);
        useCase.execute(new FeedSubscriber<List<HomeAggregationEntity>>() {
            @Override
            public void onSuccess(List<HomeAggregationEntity> datas) {
                callback.onSuccess(datas);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Only a TipException whose code is exactly 70200001 or 70200002 goes to
                // onRequestFailed with that code, and the return skips onFailed. A TipException
                // with any other code, and any other throwable, goes to onFailed. For example,
                // code 70200002 yields onRequestFailed(70200002), while code 70200003 yields
                // onFailed.
                if (throwable instanceof TipException) {
                    TipException tipException = (TipException) throwable;
                    int errorCode = tipException.getErrorCode();
                    if (errorCode == 70200001 || errorCode == 70200002) {
                        callback.onRequestFailed(errorCode);
                        return;
                    }
                }
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }
        }, mTransformer);
    }

    /**
     * 学生确认任务回执
     */
    public void confirmReceipts(String moment_id, String business_id, String creator_id, final IOptCallback callback) {
        NotificationConfirmParam param = new NotificationConfirmParam(moment_id, business_id, creator_id);
        // The current user id is set only when an active student exists; otherwise the param
        // carries just the three ids from the constructor.
        if (ParentConstant.currentActiveStudent != null) {
            param.setCurrent_user_id(ParentConstant.currentActiveStudent.getUser_id());
        }
        NotificationConfirmUseCase useCase = new NotificationConfirmUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse tData) {
                // The response body is not passed on, and the callback receives null as its
                // success value.
                callback.onSuccess(null);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * 点赞
     */
    public void thumbups(String moment_id, final IOptCallback callback) {
        // Combines the moment id with user, class and school ids from GlobalConstants and the
        // parent name, avatar and relation from the active parent and student. All of that global
        // state must be populated before this is called.
        ThumbupsParam param = new ThumbupsParam(moment_id);
        param.setUser_display_name(GlobalConstants.user_name);
        param.setUser_avatar(GlobalConstants.user_avatar);
        param.setUser_id(GlobalConstants.userId);
        param.setClass_id(GlobalConstants.classId);
        param.setSchool_id(GlobalConstants.schoolId);

        param.setParent_id(GlobalConstants.parentId);
        param.setParent_name(ParentConstant.currentActiveParent.getParent_display_name());
        param.setParent_avatar(ParentConstant.currentActiveParent.getAvatar());
        param.setRelation(ParentConstant.currentActiveStudent.getRelation());
        ThumbupsUseCase useCase = new ThumbupsUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<CommonDataResponse>() {
            @Override
            public void onSuccess(CommonDataResponse tData) {
                callback.onSuccess(tData);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * 家长删除自己的状态
     */
    public void deleteData(final String _id, final String business_id, final String business_type, final IOptCallback callback) {
        // Deletion is addressed by the feed item id plus business id and type;
        // deleteDataByBusinessId below sends only business id and type.
        HomeAggregationDelParam param = new HomeAggregationDelParam(_id, business_id, business_type);
        AggregationDelUseCase useCase = new AggregationDelUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<CommonDataResponse>() {
            @Override
            public void onSuccess(CommonDataResponse tData) {
                callback.onSuccess(tData);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * 按业务ID删除首页数据
     */
    public void deleteDataByBusinessId(final String business_id, final String business_type, final IOptCallback callback) {
        HomeAggregationDelByBusinessIdParam param = new HomeAggregationDelByBusinessIdParam(business_id, business_type);
        AggregationDelByBusinessIdUseCase useCase = new AggregationDelByBusinessIdUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<CommonDataResponse>() {
            @Override
            public void onSuccess(CommonDataResponse tData) {
                callback.onSuccess(tData);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * 家长屏蔽消息
     */
    public void dontAttention(final String _id, final String business_id, final String business_type, final IOptCallback callback) {
        // Same three-id request shape as deleteData, but it runs the hide use case instead of a
        // deletion.
        DontAttentionParam param = new DontAttentionParam(_id, business_id, business_type);
        AggregationDontAttentionUseCase useCase = new AggregationDontAttentionUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<CommonDataResponse>() {
            @Override
            public void onSuccess(CommonDataResponse tData) {
                callback.onSuccess(tData);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * Uses a fresh AdRepoImpl rather than mRepo, with an empty AdParam.
     */
    public void getTopAdsNL(final ITopAdCallback callback) {
        AdParam param = new AdParam();
        AdRepo repo = new AdRepoImpl();
        TopAdUseCase useCase = new TopAdUseCase(repo, param);
        // Only onSuccess is overridden, so failures and empty results go to FeedSubscriber's own
        // methods and never reach the ITopAdCallback.
        useCase.execute(new FeedSubscriber<List<TopAdEntity>>() {
            @Override
            public void onSuccess(List<TopAdEntity> datas) {
                callback.onSuccess(datas);
            }
        }, mTransformer);
    }

    /**
     * 增加评论
     *
     * @param moment_id          动态ID
     * @param reply_to_user_id   回复用户ID
     * @param reply_to_user_name 回复用户昵称
     * @param content            回复内容
     */
    public void addClassMomentComment(String moment_id, String reply_to_user_id, String reply_to_user_name, String content,
                                          final ICommentCallback callback) {
        // Author fields come from GlobalConstants and the active parent and student, as in
        // thumbups; the reply_to fields and content are passed as given.
        CommentParam commentParam = new CommentParam();
        commentParam.setMoment_id(moment_id);
        commentParam.setReply_to_user_id(reply_to_user_id);
        commentParam.setReply_to_user_name(reply_to_user_name);
        commentParam.setUser_display_name(GlobalConstants.user_name);
        commentParam.setUser_avatar(GlobalConstants.user_avatar);
        commentParam.setContent(content);
        commentParam.setParent_id(GlobalConstants.parentId);
        commentParam.setParent_name(ParentConstant.currentActiveParent.getParent_display_name());
        commentParam.setParent_avatar(ParentConstant.currentActiveParent.getAvatar());
        commentParam.setRelation(ParentConstant.currentActiveStudent.getRelation());
        CommentsUseCase useCase = new CommentsUseCase(mRepo, commentParam);
        useCase.execute(new FeedSubscriber<CommonDataResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                // In this method and the two below, each override runs the base FeedSubscriber
                // handling before the callback, unlike the list and action methods above, which
                // skip it.
                super.onFailed(throwable);
                callback.onFailed(throwable);
            }

            @Override
            public void onSuccess(CommonDataResponse entity) {
                super.onSuccess(entity);
                callback.onSuccess(entity);
            }
        }, mTransformer);
    }

    /**
     * 删除评论
     */
    public void deleteClassMomentComment(String comment_db_id, String _id, final ICommentDelCallback callback) {
        // Both ids go straight to the use case constructor, and no param object is built.
        CommentsDelUsecase usecase = new CommentsDelUsecase(mRepo, comment_db_id, _id);
        usecase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                callback.onFailed(throwable);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                super.onSuccess(data);
                // The callback gets only the success signal, with no response data.
                callback.onSuccess();
            }
        }, mTransformer);
    }

    /**
     * 获取一条班级圈数据
     */
    public void getOneMomentData(String moment_id, final IOneClassGroupCallback callback) {
        // Looks up a single moment by id; success, empty and failure each run the base handling
        // and then reach the matching callback method.
        FindOneUseCase useCase = new FindOneUseCase(mRepo, moment_id);
        useCase.execute(new FeedSubscriber<ClassGroupEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(ClassGroupEntity data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }
}
