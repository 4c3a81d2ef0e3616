/*
 * Runs the profile-area requests: parent avatar and info updates, baby info update and deletion,
 * the baby list, invitation cancel, invitation code and the integral mall entry. Each method wraps
 * mRepo and its input in a use case and runs it with the stored transformer. It then forwards the
 * FeedSubscriber outcome to a view callback, often dropping the payload. deleteBabyInfo also
 * resets global user state when the deleted student is the current user. getMineBabyList turns the
 * returned students into view models, with main-account babies placed first and each tagged with a
 * type.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.parents.main.model.MineBabyDataModel;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IBabyInfoUpdateCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICancelInvitationCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IIntegralMallCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IInvitationCodeCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMineBabyListCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IParentInfoUpdateCallback;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.mine.interactors.BabyInfoDeleteUseCase;
import com.telvavex.hbb.data.mine.interactors.BabyInfoUpdateUseCase;
import com.telvavex.hbb.data.mine.interactors.CancelInvitationUseCase;
import com.telvavex.hbb.data.mine.interactors.IntegralMallGetUseCase;
import com.telvavex.hbb.data.mine.interactors.InvitationCodeGetUseCase;
import com.telvavex.hbb.data.mine.interactors.MineBabyListUseCase;
import com.telvavex.hbb.data.mine.interactors.ParentAvatarUpdateUseCase;
import com.telvavex.hbb.data.mine.interactors.ParentInfoUpdateUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.repository.MineRepoImpl;
import com.telvavex.hbb.data.mine.requestentity.BabyInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.CancelInvitationParam;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.ParentInfoUpdateParam;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;
import com.telvavex.hbb.data.mine.responseentity.MineBabyEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MinePresenter {

    /**
     * Created once in the constructor and reused by every use case in this presenter.
     */
    private MineRepo mRepo;
    /**
     * Passed to every execute call so all requests get the caller's transformation.
     */
    private Observable.Transformer mTransformer;

    public MinePresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
        mRepo = new MineRepoImpl();
    }

    /**
     * 更新家长头像
     *
     * @param param    参数
     * @param callback 回调
     */
    public void updateParentAvatar(ParentAvatarUpdateParam param, final IParentInfoUpdateCallback callback) {
        ParentAvatarUpdateUseCase useCase = new ParentAvatarUpdateUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<String>() {
            @Override
            public void onSuccess(String avatarMd5) {
                // The returned string is discarded, and the callback only learns that the update
                // succeeded.
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * 更新家长信息
     *
     * @param param    参数
     * @param callback 回调
     */
    public void updateParentInfo(ParentInfoUpdateParam param, final IParentInfoUpdateCallback callback) {
        ParentInfoUpdateUseCase useCase = new ParentInfoUpdateUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse entity) {
                // The response is dropped; success carries no data, as in updateBabyInfo and
                // cancelInvitation.
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * 更新宝贝信息
     *
     * @param param    参数
     * @param callback 回调
     */
    public void updateBabyInfo(BabyInfoUpdateParam param, final IBabyInfoUpdateCallback callback) {
        BabyInfoUpdateUseCase useCase = new BabyInfoUpdateUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse entity) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * 删除宝贝信息
     *
     * @param student_id 宝贝ID
     * @param callback   回调
     */
    public void deleteBabyInfo(final String student_id, final IOptCallback callback) {
        BabyInfoDeleteUseCase useCase = new BabyInfoDeleteUseCase(mRepo, student_id);
        useCase.execute(new FeedSubscriber<CommonDataResponse>() {
            @Override
            public void onSuccess(CommonDataResponse entity) {
                // Global state is touched only when the deleted student's id equals
                // GlobalConstants.userId; deleting any other baby just forwards the response.
                if (student_id.equals(GlobalConstants.userId)) {
                    // The reset happens before any re-selection, so when the active parent has no
                    // students left, the globals stay in their reset state.
                    GlobalConstants.reset();
                    List<StudentEntity> studentEntities = ParentConstant.currentActiveParent.getStudents();
                    if (studentEntities != null && studentEntities.size() > 0) {
                        // When the active parent's student list has at least one entry, active
                        // info is set from that parent with index 0. The list is read from
                        // ParentConstant as it stands, not from the delete response.
                        UrlConstants.setParentChildActiveInfo(ParentConstant.currentActiveParent, 0);
                    }
                }
                callback.onSuccess(entity);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * 我的宝贝列表数据
     *
     * @param callback 回调
     */
    public void getMineBabyList(final IMineBabyListCallback callback) {
        MineBabyListUseCase useCase = new MineBabyListUseCase(mRepo);
        useCase.execute(new FeedSubscriber<MineBabyEntity>() {
            @Override
            public void onSuccess(MineBabyEntity entities) {
                // The entity is converted before delivery, so a response whose student list is
                // null or empty still arrives as onSuccess with an empty list, not as onEmpty.
                callback.onSuccess(convertMineBabyEntity(entities));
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
     * 取消邀请
     *
     * @param receivePhone 手机号
     * @param callback     回调
     */
    public void cancelInvitation(String receivePhone, final ICancelInvitationCallback callback) {
        CancelInvitationParam param = new CancelInvitationParam();
        // The phone number is the only field set on the cancel request.
        param.setPhone(receivePhone);
        CancelInvitationUseCase useCase = new CancelInvitationUseCase(mRepo, param);
        useCase.execute(new FeedSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse entity) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * 获取邀请码
     */
    public void getInvitationCode(final IInvitationCodeCallback callback) {
        InvitationCodeGetUseCase useCase = new InvitationCodeGetUseCase(mRepo);
        useCase.execute(new FeedSubscriber<String>() {
            @Override
            public void onSuccess(String code) {
                callback.onSuccess(code);
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * 获取积分商城
     *
     * @param callback 回调
     */
    public void getIntegralMall(final IIntegralMallCallback callback) {
        IntegralMallGetUseCase useCase = new IntegralMallGetUseCase(mRepo);
        useCase.execute(new FeedSubscriber<IntegralMallEntity>() {
            @Override
            public void onSuccess(IntegralMallEntity entity) {
                callback.onSuccess(entity);
            }

            // Unlike the other overrides in this presenter, onEmpty runs the base FeedSubscriber
            // handling before it notifies the callback.
            @Override
            public void onEmpty() {
                super.onEmpty();
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * Builds one view model per student and keeps the original entity in realObj. Type 1 marks
     * main-account babies and type 2 the rest. A null or empty student list gives an empty list,
     * never null.
     */
    private List<MineBabyDataModel> convertMineBabyEntity(MineBabyEntity entity) {
        List<MineBabyDataModel> dataModels = new ArrayList<>();
        List<StudentEntity> students = entity.getStudents();
        if (students != null && !students.isEmpty()) {
            for (StudentEntity confirmedEntity : students) {
                MineBabyDataModel dataModel = new MineBabyDataModel();
                dataModel.realObj = confirmedEntity;
                // 主账号的宝贝排在最前面
                if (StudentDataUtils.isMainAccountBaby(confirmedEntity.getPhone())) {
                    dataModel.type = 1;
                    // Each main-account baby is inserted at index 0, so several of them end up in
                    // reverse order while the others keep theirs. For students A, B(main),
                    // C(main), D the list grows as A, then B A, then C B A, and ends as C B A D.
                    dataModels.add(0, dataModel);
                } else {
                    dataModel.type = 2;
                    dataModels.add(dataModel);
                }
            }
        }
        return dataModels;
    }
}
