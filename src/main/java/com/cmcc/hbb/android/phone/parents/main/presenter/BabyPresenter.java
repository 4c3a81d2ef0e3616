/*
 * Wraps the data layer's baby, class-circle, timeline and task-sign use cases for views. Each
 * public method builds a fresh use case over one shared BabyRepoImpl, executes it with a
 * FeedSubscriber, and relays that subscriber's outcomes to a view callback. Reads that take a
 * source number use 1 for local data and 2 for the network. The LN variants chain a local read
 * into a network read, so one call can reach the caller's callback twice, first with cached data
 * and then with fresh data. In most methods the transformer given to the constructor is also
 * handed to execute.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import android.support.v4.util.ArrayMap;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IAcceptInvitationCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IClassStatisticsCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICommendCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICreateBabyCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICreateShortUrlCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IDelGrowupTimelineCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IFamilyMemberCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IFeaturesCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IGrowupTimelineCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.INewestCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ITaskSignCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IUnbindReleationCallback;
import com.telvavex.hbb.data.baby.interactors.AcceptInvitationUseCase;
import com.telvavex.hbb.data.baby.interactors.ClassStatisticsUseCase;
import com.telvavex.hbb.data.baby.interactors.CommendUseCase;
import com.telvavex.hbb.data.baby.interactors.CreateBabyUseCase;
import com.telvavex.hbb.data.baby.interactors.DelGrowupTimelineUseCase;
import com.telvavex.hbb.data.baby.interactors.FamilyMemberUseCase;
import com.telvavex.hbb.data.baby.interactors.FeaturesUseCase;
import com.telvavex.hbb.data.baby.interactors.GrowupTimelineUseCase;
import com.telvavex.hbb.data.baby.interactors.NewestUseCase;
import com.telvavex.hbb.data.baby.interactors.ShortUrlCreateUseCase;
import com.telvavex.hbb.data.baby.interactors.TaskSignGetUseCase;
import com.telvavex.hbb.data.baby.interactors.TaskSignPostUseCase;
import com.telvavex.hbb.data.baby.interactors.UnBindRelationUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.repository.BabyRepoImpl;
import com.telvavex.hbb.data.baby.requestentity.AcceptInvitationParam;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;
import com.telvavex.hbb.data.baby.requestentity.GrowupTimelineParam;
import com.telvavex.hbb.data.baby.requestentity.InvitationLinkParam;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;
import com.telvavex.hbb.data.baby.responseentity.ClassStatisticsEntity;
import com.telvavex.hbb.data.baby.responseentity.CommendEntity;
import com.telvavex.hbb.data.baby.responseentity.FeaturesEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestEntity;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;
import com.telvavex.hbb.data.greendaodb.TaskSignModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BabyPresenter {

    /**
     * Set once in the constructor and passed unchanged to each execute call that takes a
     * transformer, so every such request shares it.
     */
    private Observable.Transformer mTransformer;
    /**
     * A single repository, created with the presenter and shared by every use case the presenter
     * builds.
     */
    private BabyRepo mRepo;

    public BabyPresenter(Observable.Transformer ts) {
        mTransformer = ts;
        mRepo = new BabyRepoImpl();
    }

    // Local data first (1), then network (2)
    public void getFamilyMembersLN(String student_id, IFamilyMemberCallback callback) {
        // Local read with source 1, wrapped in an inner callback. A non-empty local list is
        // forwarded, and the network read then starts in every branch and reports straight to the
        // caller's callback. A caller can therefore get onSuccess twice, cached first and then
        // fresh. It gets onFailed or onEmpty only from the network read.
        getFamilyMembers(1, student_id, new IFamilyMemberCallback() {

            @Override
            public void onSuccess(List<FamilyMemberModel> data) {
                // A local list of size 0 is not passed on, so the network result alone decides
                // what the caller sees when the cache holds nothing.
                if (data.size() > 0)
                    callback.onSuccess(data);
                getFamilyMembersN(student_id,callback);
            }

            @Override
            public void onFailed(Throwable throwable) {
                // A local failure is swallowed here; the caller learns only the network outcome.
                getFamilyMembersN(student_id,callback);
            }

            @Override
            public void onEmpty() {
                getFamilyMembersN(student_id,callback);
            }
        });
    }

    /**
     * Network-only read with source 2, with the caller's callback wired directly to the outcomes.
     */
    public void getFamilyMembersN(String student_id, IFamilyMemberCallback callback) {
        getFamilyMembers(2, student_id, callback);
    }


    /**
     * Shared worker for both sources. It maps each FeedSubscriber outcome one-to-one onto the
     * callback method with the same name.
     */
    public void getFamilyMembers(int dataFrom, String student_id, IFamilyMemberCallback callback) {

        FamilyMemberUseCase useCase = new FamilyMemberUseCase(mRepo, student_id, dataFrom);
        useCase.execute(new FeedSubscriber<List<FamilyMemberModel>>() {
            @Override
            public void onSuccess(List<FamilyMemberModel> data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }
        }, mTransformer);
    }

    /**
     * 获取朋友圈
     *
     * @param callback 回调
     */
    public void getGrowupTimelineL(GrowupTimelineParam param, IGrowupTimelineCallback callback) {
        // Local-only read with source 1. Unlike getGrowupTimelineLN, no network request follows,
        // so the callback gets only the cached outcome.
        GrowupTimelineUseCase useCase = new GrowupTimelineUseCase(mRepo, param, 1);
        useCase.execute(new FeedSubscriber<List<ClassGroupEntity>>() {

            @Override
            public void onFailed(Throwable throwable) {
                // Runs FeedSubscriber's own handler first, then relays to the callback; the same
                // order holds in every override here that calls super.
                super.onFailed(throwable);
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onSuccess(List<ClassGroupEntity> data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }

    /**
     * 获取朋友圈
     *
     * @param callback 回调
     */
    public void getGrowupTimelineLN(GrowupTimelineParam param, IGrowupTimelineCallback callback) {
        // Uses the same local-then-network chain as getFamilyMembersLN, but a local success is
        // forwarded whatever the list size. Local failure or empty falls through to
        // getGrowupTimelineN without telling the caller.
        GrowupTimelineUseCase useCase = new GrowupTimelineUseCase(mRepo, param, 1);
        useCase.execute(new FeedSubscriber<List<ClassGroupEntity>>() {

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                getGrowupTimelineN(param,callback);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                getGrowupTimelineN(param,callback);
            }

            @Override
            public void onSuccess(List<ClassGroupEntity> data) {
                super.onSuccess(data);
                callback.onSuccess(data);
                // The network refresh reports to the same callback. So onEmpty or onFailed can
                // follow an earlier onSuccess that carried cached data, and the view must accept a
                // later outcome replacing an earlier one.
                getGrowupTimelineN(param,callback);
            }
        }, mTransformer);
    }

    /**
     * 获取朋友圈
     *
     * @param callback 回调
     */
    public void getGrowupTimelineN(GrowupTimelineParam param, IGrowupTimelineCallback callback) {
        // Network read with source 2; each outcome goes straight to the callback.
        GrowupTimelineUseCase useCase = new GrowupTimelineUseCase(mRepo, param, 2);
        useCase.execute(new FeedSubscriber<List<ClassGroupEntity>>() {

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
            public void onSuccess(List<ClassGroupEntity> data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }

    /**
     * 获取班级圈子统计数据
     *
     * @param class_id
     * @param callback  @{@link IClassStatisticsCallback}
     */
    public void getClassStatisticsLN(String school_id, String class_id, IClassStatisticsCallback callback) {
        // The local read (1) runs first, and the network read follows whatever its outcome.
        ClassStatisticsUseCase useCase = new ClassStatisticsUseCase(mRepo, school_id, class_id, 1);
        useCase.execute(new FeedSubscriber<ClassStatisticsEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                getClassStatisticsN(school_id,class_id,callback);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                getClassStatisticsN(school_id,class_id,callback);
            }

            @Override
            public void onSuccess(ClassStatisticsEntity entity) {

                // A null local entity is skipped, so the callback receives only real data before
                // the network read, which starts in all three branches.
                if (entity != null) {
                    callback.onSuccess(entity);
                }
                getClassStatisticsN(school_id,class_id,callback);
            }
        }, mTransformer);
    }

    /**
     * 获取班级圈子统计数据
     *
     * @param class_id
     * @param callback  @{@link IClassStatisticsCallback}
     */
    public void getClassStatisticsN(String school_id, String class_id, IClassStatisticsCallback callback) {
        // Network read through getClassStatistics with source 2.
        getClassStatistics(2, school_id, class_id, callback);
    }

    /**
     * 获取班级圈子统计数据
     *
     * @param class_id
     * @param callback  @{@link IClassStatisticsCallback}
     */
    public void getClassStatistics(int dataFrom, String school_id, String class_id, IClassStatisticsCallback callback) {
        // Only success is relayed. Failure and empty results stay with FeedSubscriber's own
        // handlers, and the callback hears nothing. Traced through getClassStatisticsLN: if the
        // local read fails and the network read also fails, the caller gets no callback at all.
        ClassStatisticsUseCase useCase = new ClassStatisticsUseCase(mRepo, school_id, class_id, dataFrom);
        useCase.execute(new FeedSubscriber<ClassStatisticsEntity>() {
            @Override
            public void onSuccess(ClassStatisticsEntity data) {
                callback.onSuccess(data);
            }
        }, mTransformer);
    }

    /**
     * The BaseResponse body is dropped, and callback.onSuccess takes no arguments. onEmpty is not
     * overridden, so an empty result reaches only FeedSubscriber's default handler.
     * unBindReleation and acceptInvitation follow the same pattern.
     */
    public void createBaby(CreateBabyParam param, final ICreateBabyCallback callback) {
        CreateBabyUseCase useCase = new CreateBabyUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }


    public void unBindReleation(UnBindRelationParam param, final IUnbindReleationCallback callback) {
        // Success and failure are relayed; success carries no data.
        UnBindRelationUseCase useCase = new UnBindRelationUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }


    public void acceptInvitation(AcceptInvitationParam param, final IAcceptInvitationCallback callback) {
        // Success and failure are relayed; success carries no data.
        AcceptInvitationUseCase useCase = new AcceptInvitationUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }


    @Deprecated
    public void getFeaturesByParents(int pager, int count, final IFeaturesCallback callback) {
        // Paging values go to the use case as a map with keys "page" and "count", passed through
        // without change.
        Map<String, Integer> params = new ArrayMap<>();
        params.put("page", pager);
        params.put("count", count);
        FeaturesUseCase useCase = new FeaturesUseCase(mRepo, params);
        useCase.execute(new FeedSubscriber<List<FeaturesEntity>>() {

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);

                List<FeaturesEntity> data = new ArrayList<>();

                for (int i = 0; i < 10; i++) {

                    FeaturesEntity entity = new FeaturesEntity();
                    entity.setContent("" + i);
                    entity.setTitle("" + i);
                    entity.setImage("http://pic.58pic.com/58pic/13/74/51/99d58PIC6vm_1024.jpg");

                    data.add(entity);
                }

                callback.onSuccess(data);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();

                List<FeaturesEntity> data = new ArrayList<>();

                FeaturesEntity entity = new FeaturesEntity();
                entity.setContent("fdasf");
                entity.setTitle("123456");
                entity.setImage("http://pic.58pic.com/58pic/13/74/51/99d58PIC6vm_1024.jpg");

                data.add(entity);
                callback.onSuccess(data);
            }

            @Override
            public void onSuccess(List<FeaturesEntity> data) {
                super.onSuccess(data);

                callback.onSuccess(data);
            }
        }, mTransformer);
    }


    @Deprecated
    public void getNewest(final INewestCallback callback) {
        // Takes no parameters. Each of the three outcomes is relayed to the callback method with
        // the same name, after FeedSubscriber's own handler.
        NewestUseCase useCase = new NewestUseCase(mRepo);
        useCase.execute(new FeedSubscriber<NewestEntity>() {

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
            public void onSuccess(NewestEntity data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }


    public void getCommends(int pager, int count, final ICommendCallback callback) {
        // Uses the same map as getFeaturesByParents: for example, pager 2 and count 20 become
        // {page=2, count=20}. Values are not adjusted, so the caller decides where page numbering
        // starts.
        Map<String, Integer> params = new ArrayMap<>();
        params.put("page", pager);
        params.put("count", count);
        CommendUseCase useCase = new CommendUseCase(mRepo, params);
        useCase.execute(new FeedSubscriber<List<CommendEntity>>() {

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
            public void onSuccess(List<CommendEntity> data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }

    public void createShortUrl(InvitationLinkParam param, final ICreateShortUrlCallback callback) {
        ShortUrlCreateUseCase useCase = new ShortUrlCreateUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            // An empty result is turned into a failure whose exception message says creating the
            // short link failed. The callback therefore sees only onSuccess with the link string
            // or onFailed.
            @Override
            public void onEmpty() {
                callback.onFailed(new Exception("生成短链接失败"));
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    public void delGrowupTimeline(String momentId, final IDelGrowupTimelineCallback callback) {
        // Only failure and success are relayed, with success carrying no data. An empty result
        // reaches only FeedSubscriber's default handler.
        DelGrowupTimelineUseCase useCase = new DelGrowupTimelineUseCase(mRepo, momentId);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                callback.onFailed(throwable);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                callback.onSuccess();
            }
        });
    }

    public void getTaskSign(String sign_date, ITaskSignCallback callback) {
        // Looks up the sign record for sign_date. All three outcomes are forwarded, and on success
        // the TaskSignModel is handed to the callback as received.
        TaskSignGetUseCase useCase = new TaskSignGetUseCase(mRepo, sign_date);
        useCase.execute(new FeedSubscriber<TaskSignModel>() {
            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(TaskSignModel data) {
                callback.onSuccess(data);
            }
        });
    }


    public void postTaskSign(String sign_date, IOptCallback callback) {
        // Posts a sign for sign_date and hands the CommonDataResponse to the callback. An empty
        // result is not relayed to the callback.
        TaskSignPostUseCase useCase = new TaskSignPostUseCase(mRepo, sign_date);
        useCase.execute(new FeedSubscriber<CommonDataResponse>() {
            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }

            @Override
            public void onSuccess(CommonDataResponse data) {
                callback.onSuccess(data);
            }
        });
    }
}
