/*
 * Starts three requests for the home contact book: the marks for a month's calendar, one day's
 * student details, and a parent reply. Each method builds its use case from the arguments and
 * executes it with a FeedSubscriber, passing the single Transformer given at construction. Results
 * arrive only through the subscriber callbacks, so the caller's view must still be able to handle
 * onSuccess or onFail after the method has returned.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface.IHomeContactCardView;
import com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface.IHomeDetailView;
import com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface.IReplayView;
import com.telvavex.hbb.android.common.utils.DateUtils;
import com.telvavex.hbb.data.homecontactbook.interactors.HomeContactParentBookUseCase;
import com.telvavex.hbb.data.homecontactbook.interactors.HomeParentDetailUseCase;
import com.telvavex.hbb.data.homecontactbook.interactors.ParentReplayUseCase;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReplyParams;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactParentCardEntity;

import java.util.Calendar;
import java.util.List;

import rx.Observable;

public class HomeContactPresenter {

    /**
     * This is applied to every use case execution and the presenter does not inspect it, so any
     * scheduling comes entirely from what the caller supplies.
     */
    private Observable.Transformer mTransformer;

    public HomeContactPresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;
    }

    /**
     * 获取日历标记列表
     *
     * @param cal
     * @param iHomeContactBookView
     */
    public void getHomeContactBook(Calendar cal, final IHomeContactCardView iHomeContactBookView) {
        // The calendar's moment becomes a string through DATE_FORMAT5, and only that string
        // reaches the use case, so only the parts of cal kept by that format affect the request.
        String dateMonth = DateUtils.formartToDate(cal.getTime(), DateUtils.DATE_FORMAT5);
        HomeContactParentBookUseCase homeContactBookUseCase = new HomeContactParentBookUseCase(dateMonth);
        homeContactBookUseCase.execute(new FeedSubscriber<List<HomeContactParentCardEntity>>() {
            @Override
            public void onSuccess(List<HomeContactParentCardEntity> entityList) {
                // The base subscriber's handling runs first, and then the list is passed to the
                // view unchanged.
                super.onSuccess(entityList);
                iHomeContactBookView.onSuccess(entityList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iHomeContactBookView.onFail(e);
            }
        }, mTransformer);
    }

    /**
     * 查看学生详情数据
     *
     * @param calDay
     * @param iHomeDetailView
     */
    public void getStudentDetailMsg(String calDay, final IHomeDetailView iHomeDetailView) {
        // calDay is passed through exactly as given, with no formatting here, so the caller must
        // already supply the string the use case expects.
        HomeParentDetailUseCase homeDetailUseCase = new HomeParentDetailUseCase(calDay);
        homeDetailUseCase.execute(new FeedSubscriber<HomeContactBookStudentEntity>(){
            @Override
            public void onSuccess(HomeContactBookStudentEntity entity) {
                super.onSuccess(entity);
                iHomeDetailView.onSuccess(entity);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                iHomeDetailView.onFail(e);

            }
        },mTransformer);


    }


    /**
     * 评论
     * @param cal
     * @param id
     * @param content
     * @param student_name
     * @param student_avatar
     * @param teacher_id
     * @param replayView
     */
    public void parentReplay(String cal,String id, String content, String student_name, String student_avatar, String teacher_id, final IReplayView replayView) {
        SendReplyParams params = new SendReplyParams();
        // Each argument fills one request field: id goes into _id, and cal, set below, goes into
        // the date field.
        params.set_id(id);
        params.setContent(content);
        //用户名
        params.setUser_name(student_name);
        //头像
        params.setUser_avatar(student_avatar);
        //老师id
        params.setTeacher_id(teacher_id);
        params.setDate(cal);
        //回复评论
        ParentReplayUseCase replayUseCase =new ParentReplayUseCase(params);
        replayUseCase.execute(new FeedSubscriber<Boolean>(){
            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                // The view receives true on any success, whatever Boolean the use case delivered,
                // and failures reach only onFail.
                replayView.onSuccess(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                replayView.onFail(e);
            }
        },mTransformer);

    }

}
