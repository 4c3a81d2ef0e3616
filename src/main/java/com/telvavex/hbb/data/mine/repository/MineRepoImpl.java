/*
 * Implements the mine-module repository. Each method wraps one MineApi request in an RxJava
 * Observable whose work runs only when subscribed, and each subscription repeats that work. A
 * response counts as success only when return_code equals "0"; any other code becomes an error
 * carrying the server's error_msg. On success, the avatar and profile methods first write the
 * change into shared static state (ParentConstant.currentActiveParent,
 * TeacherConstant.currentActiveTeacher or GlobalConstants) and then persist it through
 * UserDBHelper. Avatar changes upload the image through CommonRepoImpl first and put the returned
 * string into the request.
 */
package com.telvavex.hbb.data.mine.repository;

import com.alibaba.android.arouter.utils.TextUtils;
import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.TeacherConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.auth.db.UserDBHelper;
import com.telvavex.hbb.data.common.net.CommonRepoImpl;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.mine.net.MineApi;
import com.telvavex.hbb.data.mine.requestentity.BabyInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.CancelInvitationParam;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.ParentInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallResponse;
import com.telvavex.hbb.data.mine.responseentity.MineBabyEntity;
import com.telvavex.hbb.data.mine.responseentity.MineBabyListResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Description: 我的模块的接口实现
 */

public class MineRepoImpl implements MineRepo {

    /**
     * Built once per repository instance from RestAdapterBuilder's adapter, and shared by every
     * request method below.
     */
    private MineApi  mApi = RestAdapterBuilder.restAdapter().create(MineApi.class);


    @Override
    public Observable updateParentAvatar(final ParentAvatarUpdateParam param) {
        // Nothing here runs until subscription, and the upload and request run on the subscribing
        // thread, because execute's result is read directly in the next statement.
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    CommonRepoImpl commonRepo = new CommonRepoImpl();
                    // This method always uploads param.photoFileUrl, unlike updateBabyInfo, which
                    // uploads only when a file path is present.
                    String avatarMd5 = commonRepo.uploadImage(param.photoFileUrl);
                    // The returned string must be stored in param before the request is built,
                    // because mApi.updateParentAvatar(param) sends that same object.
                    param.setAvatar(avatarMd5);
                    BaseResponse res = OkHttpUtils.execute(mApi.updateParentAvatar(param));

                    // Putting the "0" literal on the left keeps a null return_code from throwing,
                    // so a null code falls into the error branch instead.
                    if("0".equals(res.getReturn_code())){
                        //家长头像上传成功，将md5存入数据库

                        //更新内存中对象
                        AuthParentEntity paretnEntity = ParentConstant.currentActiveParent;
                        // The cached parent and the database change only after the server accepts
                        // the update. A failed upload throws before any request is sent, and a
                        // rejected update leaves both untouched.
                        paretnEntity.setAvatar(avatarMd5);

                        //更新数据库
                        UserDBHelper userDBHelper = new UserDBHelper();
                        userDBHelper.updateParentAvatar(avatarMd5);

                        // Emits the uploaded image string, not the BaseResponse, so subscribers
                        // receive the new avatar value directly.
                        subscriber.onNext(avatarMd5);
                        subscriber.onCompleted();
                    }else {
                        // A non-zero code becomes a TipException carrying the server message, and
                        // no local state is modified.
                        subscriber.onError(new TipException(res.getError_msg()));
                    }
                }catch(Exception e){
                    // Every exception raised in the block ends up here with the subscriber,
                    // whether it comes from the upload, the request, or the cache and database
                    // writes.
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }

    @Override
    public Observable updateParentInfo(final ParentInfoUpdateParam param) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse res = OkHttpUtils.execute(mApi.updateParentInfo(param));

                    if("0".equals(res.getReturn_code())){

                        //更新内存中对象
                        //将修改后的数据保存至内存
                        AuthParentEntity paretnEntity = ParentConstant.currentActiveParent;
                        // Only the display name, gender and birthday are copied from param; the
                        // other fields of the cached parent keep their current values.
                        paretnEntity.setParent_display_name(param.getParent_name());
                        paretnEntity.setGender(param.getSex());
                        paretnEntity.setBirthday(param.getBirthday());

                        //更新数据库
                        UserDBHelper userDBHelper = new UserDBHelper();
                        // The whole cached parent entity is written, so the database row ends up
                        // matching memory after the three setters above.
                        userDBHelper.updateParentInfo(paretnEntity);

                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }else {
                        subscriber.onError(new TipException(res.getError_msg()));
                    }
                }catch(Exception e){
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }


    @Override
    public Observable updateBabyInfo(final BabyInfoUpdateParam param) {


        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // Starts from the avatar already in param, so when no new photo file is given,
                    // for example with an empty photoFileUrl, the existing avatar is sent back
                    // unchanged.
                    String photoMd5 = param.getAvatar();
                    if (!TextUtils.isEmpty(param.photoFileUrl)){
                        CommonRepoImpl commonRepo = new CommonRepoImpl();
                        photoMd5 = commonRepo.uploadImage(param.photoFileUrl);
                    }

                    // Reassigning the avatar covers both cases, because either the uploaded string
                    // or the original value ends up in the request body.
                    param.setAvatar(photoMd5);
                    BaseResponse res = OkHttpUtils.execute(mApi.updateBabyInfo(param));

                    if("0".equals(res.getReturn_code())){
                        //遍历内存中的所有宝贝对象信息，更新选中的宝贝信息
                        AuthParentEntity parentEntity = ParentConstant.currentActiveParent;
                        List<StudentEntity> students = parentEntity.getStudents();

                        // Linear search by user_id that updates only the first matching student.
                        // If no student matches, the list stays as it was but the parent is still
                        // saved below.
                        for(StudentEntity student : students){
                            if(student.getUser_id().equals(param.getStudent_id())){
                                student.setUser_avatar(param.getAvatar());
                                // The sex value is turned into a String with +"" for
                                // StudentEntity, while GlobalConstants.gender receives
                                // param.getSex() as it is.
                                student.setGender(param.getSex()+"");
                                student.setUser_display_name(param.getStudent_name());
                                student.setBirthday(param.getBirthday());
                                student.setPhone(param.getPhone());
                                break;
                            }
                        }
                        //如果更新的是当前登录的宝贝，则保存到userConstant中
                        if(GlobalConstants.userId.equals(param.getStudent_id())){
                            // Runs only when the edited student is the one in
                            // GlobalConstants.userId. Phone is not mirrored into the globals, only
                            // avatar, gender, name and birthday.
                            GlobalConstants.user_avatar = param.getAvatar();
                            GlobalConstants.gender = param.getSex();
                            GlobalConstants.user_name = param.getStudent_name();
                            GlobalConstants.birthday = param.getBirthday();
                        }

                        //更新数据库
                        UserDBHelper userDBHelper = new UserDBHelper();
                        // The students are reached through the parent entity, so saving the parent
                        // through updateParentInfo persists the edited student as well.
                        userDBHelper.updateParentInfo(parentEntity);

                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }else {
                        subscriber.onError(new TipException(res.getError_msg()));
                    }
                }catch(Exception e){
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable deleteBabyInfo(final String student_id) {

        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // The server deletion comes first, and the local list is pruned only when it
                    // returns "0".
                    BaseResponse res = OkHttpUtils.execute(mApi.deleteBabyInfo(student_id));

                    if("0".equals(res.getReturn_code())){

                        //遍历内存中的所有宝贝对象信息，删除被删除的宝贝信息
                        AuthParentEntity parentEntity = ParentConstant.currentActiveParent;
                        List<StudentEntity> students = parentEntity.getStudents();

                        for(StudentEntity student : students){
                            if(student.getUser_id().equals(student_id)){
                                // Removing from the list inside the for-each loop is workable only
                                // because break follows at once. Continuing the iteration after a
                                // removal would make the iterator throw
                                // ConcurrentModificationException.
                                students.remove(student);
                                break;
                            }
                        }
                        //更新数据库
                        UserDBHelper userDBHelper = new UserDBHelper();
                        // Persists the parent with the student removed. If no id matched, the
                        // unchanged parent is written anyway.
                        userDBHelper.updateParentInfo(parentEntity);


                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }else {
                        subscriber.onError(new TipException(res.getError_msg()));
                    }
                }catch(Exception e){
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }

    @Override
    public Observable getMineBabyList() {
        Observable<MineBabyEntity> observable = Observable.create(new Observable.OnSubscribe<MineBabyEntity>() {
            @Override
            public void call(Subscriber<? super MineBabyEntity> subscriber) {
                try {
                    MineBabyListResponse  res = OkHttpUtils.execute(mApi.getMineBabyList());
                    if ("0".equals(res.getReturn_code())){
                        MineBabyEntity mineBabyEntity = res.getData();
                        // A successful response with null data, a null student list or an empty
                        // list is reported as an EmptyException rather than emitted. This lets
                        // subscribers tell the case of no bound baby apart from a request failure.
                        if (mineBabyEntity!=null && mineBabyEntity.getStudents()!=null && !mineBabyEntity.getStudents().isEmpty()){
                            subscriber.onNext(mineBabyEntity);
                            subscriber.onCompleted();
                        } else {
                            //暂未绑定宝贝
                            subscriber.onError(new EmptyException());
                        }

                    } else {
                        // Server rejection here is reported as a plain Exception, not the
                        // TipException that the update methods use.
                        subscriber.onError(new Exception(res.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
        return observable;
    }

    @Override
    public Observable cancelInvitation(final CancelInvitationParam param) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    // Only relays the server result; no cached entity, global or database row is
                    // changed.
                    BaseResponse res = OkHttpUtils.execute(mApi.cancelInvitation(param));
                    if ("0".equals(res.getReturn_code())){
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(res.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
        return observable;
    }


    @Override
    public Observable getInvitationCode() {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    CommonDataResponse res = OkHttpUtils.execute(mApi.getInvitationCode());
                    if ("0".equals(res.getReturn_code())){
                        // Emits just the code field of CommonDataResponse, not the whole response.
                        subscriber.onNext(res.getCode());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(res.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
        return observable;
    }

    //修改老师头像
    @Override
    public Observable updateTeacherAvatar(final TeacherAvatarUpdateParam param) {

        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {

                    CommonRepoImpl commonRepo = new CommonRepoImpl();
                    // Like the parent case, the upload happens unconditionally and must finish
                    // before the update request is built from param.
                    String avatarMd5 = commonRepo.uploadImage(param.photoFileUrl);
                    param.setAvatar(avatarMd5);
                    BaseResponse res = OkHttpUtils.execute(mApi.updateTeacherAvatar(param));


                    if("0".equals(res.getReturn_code())){
                        //老师头像上传成功，将md5存入数据库

                        //修改用户基础信息中的老师头像
                        GlobalConstants.user_avatar = avatarMd5;

                        //更新内存中对象
                        AuthTeacherEntity teacherEntity = TeacherConstant.currentActiveTeacher;
                        // A teacher avatar change is written in three places in order:
                        // GlobalConstants.user_avatar, the cached teacher entity, then the
                        // database through UserDBHelper.
                        teacherEntity.setUser_avatar(avatarMd5);

                        //更新数据库
                        UserDBHelper userDBHelper = new UserDBHelper();
                        userDBHelper.updateTeacherAvatar(avatarMd5);


                        subscriber.onNext(avatarMd5);
                        subscriber.onCompleted();
                    }else {
                        subscriber.onError(new TipException(res.getError_msg()));
                    }
                }catch(Exception e){
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }

    @Override
    public Observable updateTeacherInfo(final TeacherInfoUpdateParam param) {
        Observable<BaseResponse> observable = Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    BaseResponse res = OkHttpUtils.execute(mApi.updateTeacherInfo(param));

                    if("0".equals(res.getReturn_code())){
                        //修改用户基础信息
                        GlobalConstants.user_name = param.getUser_name();
                        // Name, gender and birthday are set both in GlobalConstants and on the
                        // cached teacher entity, so the two copies stay equal after a successful
                        // update.
                        GlobalConstants.gender = param.getGender();
                        GlobalConstants.birthday = param.getBirthday();

                        //更新内存中对象
                        //将修改后的数据保存至内存
                        AuthTeacherEntity teacherEntity = TeacherConstant.currentActiveTeacher;
                        teacherEntity.setUser_display_name(param.getUser_name());
                        teacherEntity.setGender(param.getGender());
                        teacherEntity.setBirthday(param.getBirthday());

                        //更新数据库
                        UserDBHelper userDBHelper = new UserDBHelper();
                        // Saves the full cached teacher entity after the setters, mirroring how
                        // updateParentInfo persists the parent.
                        userDBHelper.updateTeacherInfo(teacherEntity);

                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    }else {
                        subscriber.onError(new TipException(res.getError_msg()));
                    }
                }catch(Exception e){
                    ErrorParse.parse(subscriber,e);
                }
            }
        });

        return observable;
    }

    //我的-积分商城
    @Override
    public Observable getIntegralMall() {
        Observable<IntegralMallEntity> observable = Observable.create(new Observable.OnSubscribe<IntegralMallEntity>() {
            @Override
            public void call(Subscriber<? super IntegralMallEntity> subscriber) {
                try {
                    IntegralMallResponse res = OkHttpUtils.execute(mApi.getIntegralMall());
                    if ("0".equals(res.getReturn_code())){
                        IntegralMallEntity data = res.getData();
                        // The mall data counts as usable only when it is non-null and its url is
                        // non-empty; otherwise the subscriber gets an EmptyException.
                        if (data != null && !TextUtils.isEmpty(data.getUrl())){
                            subscriber.onNext(data);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new EmptyException());
                        }
                    } else {
                        // A non-zero return code is passed on as a plain Exception with the server
                        // message, as in the other query methods.
                        subscriber.onError(new Exception(res.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber,e);
                }
            }
        });
        return observable;
    }
}
