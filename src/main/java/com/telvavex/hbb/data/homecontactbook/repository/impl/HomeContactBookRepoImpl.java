/*
 * Wraps each home contact book endpoint in a lazily run RxJava Observable. The constructor builds
 * the API proxy once, and every method returns an Observable whose subscribe callback makes a
 * blocking call through OkHttpUtils.execute. The callback then checks the response's return code
 * against "0" and emits either one value followed by completion, or an error. Exceptions thrown
 * during the call or the check are handed to ErrorParse.parse together with the same subscriber.
 * No request is sent until subscription, and each new subscription repeats the network call.
 */
package com.telvavex.hbb.data.homecontactbook.repository.impl;

import com.cmcc.hbb.android.phone.common_data.exception.ErrorParse;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.homecontactbook.net.HomeContactBookApi;
import com.telvavex.hbb.data.homecontactbook.repository.HomeContactBookRepo;
import com.telvavex.hbb.data.homecontactbook.requestentity.CardContent;
import com.telvavex.hbb.data.homecontactbook.requestentity.CreateContactBookParam;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReadySaveHomeContactParams;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReplyParams;
import com.telvavex.hbb.data.homecontactbook.requestentity.StudentEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookResponse;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentResponse;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactParentCardEntity;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactParentCardResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class HomeContactBookRepoImpl implements HomeContactBookRepo {

    /**
     * Shared by every Observable below; it is assigned only in the constructor, so all requests
     * from one repository go through the same proxy.
     */
    private HomeContactBookApi bookApi;

    public HomeContactBookRepoImpl() {
        // Builds the typed API proxy from the common adapter; the requests themselves happen
        // later, inside each subscribe callback.
        bookApi = RestAdapterBuilder.restAdapter().create(HomeContactBookApi.class);
    }

    @Override
    public Observable getTeacherHomeContactCard(final String date) {

        // Unlike the other fetch methods, this one emits the whole response object rather than
        // only its data, so the subscriber reads the fields itself.
        return Observable.create(new Observable.OnSubscribe<HomeContactBookResponse>() {
            @Override
            public void call(Subscriber<? super HomeContactBookResponse> subscriber) {

                try {
                    HomeContactBookResponse bookResponse = OkHttpUtils.execute(bookApi.getTeacherHomeContactCard(date));
                    // trim() lets a code padded with whitespace, such as " 0 ", count as success;
                    // a null code throws inside the try and reaches ErrorParse instead of the
                    // error branch.
                    if (!bookResponse.getReturn_code().trim().equals("0")) {
                        subscriber.onError(new Exception(bookResponse.getError_msg()));
                    } else {
                        subscriber.onNext(bookResponse);
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable pushTeacherHomeContactCard(final SendReadySaveHomeContactParams params) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                try {
                    // The params object is turned into JSON text and wrapped in a request body
                    // here, whereas pushOrSaveHomeContactBookUseCase and parentReplay hand their
                    // entity objects straight to the API.
                    BaseResponse response = OkHttpUtils.execute(bookApi.sendReadySaveHomeContactBook(MyRequestBody.getRequestBody(JsonParser.toJson(params))));
                    // Constant-first equals makes a null return code a plain failure rather than
                    // an exception; there is no trim, so " 0" is also treated as failure.
                    if (!"0".equals(response.getReturn_code())) {
                        // this error code is reported to the user as a tip
                        if (String.valueOf(10200002).equals(response.getError_code())) {
                            // String.valueOf turns the constant into its decimal text, so the
                            // match needs error_code to be exactly that text, with no padding or
                            // sign.
                            subscriber.onError(new TipException(response.getError_msg()));
                        } else {
                            subscriber.onError(new Exception(response.getError_msg()));
                        }
                    } else {
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    @Override
    public Observable deleteHomeContactCard(final String date) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                try {
                    BaseResponse response = OkHttpUtils.execute(bookApi.deleteHomeContactCard(date));
                    // Compared without trim, so a padded "0" falls into the error branch, and a
                    // null code throws and is routed to ErrorParse.
                    if (!response.getReturn_code().equals("0")) {
                        subscriber.onError(new Exception(response.getError_msg()));
                    } else {
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * 发送家园备忘录
     *
     * @param params
     * @param cardContents
     * @return
     */
    @Override
    public Observable pushOrSaveHomeContactBookUseCase(final SendOrSaveHomeContactBookEntity params,
                                                       final List<StudentEntity> studentEntities,
                                                       final List<CardContent> cardContents) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                try {
                    // Each card is serialized to its own JSON string, so the request carries a
                    // list of JSON strings rather than nested objects; an empty list produces an
                    // empty list.
                    List<String> stringList = new ArrayList<>();
                    for (CardContent cardContent : cardContents) {
                        String cardJson = JsonParser.toJson(cardContent);
                        stringList.add(cardJson);
                    }
                    // Students are encoded the same way; for example, two students give a
                    // two-element list of separate JSON texts.
                    List<String> stringStuList = new ArrayList<>();
                    for(StudentEntity studentEntity: studentEntities){
                        String stuJson = JsonParser.toJson(studentEntity);
                        stringStuList.add(stuJson);
                    }
                    // Overwrites fields on the caller's params object, so after subscription the
                    // caller sees these lists replaced; a later subscription rebuilds them from
                    // the lists captured at call time.
                    params.setCard_content(stringList);
                    params.setStudents(stringStuList);

                    BaseResponse commonResponse = OkHttpUtils.execute(bookApi.sendOrSaveHomeContactBook(params));
                    if (!commonResponse.getReturn_code().trim().equals("0")) {
                        subscriber.onError(new Exception(commonResponse.getError_msg()));
                    } else {
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }

            }
        });
    }

    /**
     * 获取监护卡片数据
     *
     * @param date
     * @return
     */
    @Override
    public Observable getHomeContactStudent(final String date) {

        return Observable.create(new Observable.OnSubscribe<List<HomeContactBookStudentEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeContactBookStudentEntity>> subscriber) {

                try {
                    HomeContactBookStudentResponse parse = OkHttpUtils.execute(bookApi.getHomeContactStudent(date));
                    // A null data list counts as failure even when the code is "0", so subscribers
                    // get onError instead of a null list; the message then comes from error_msg.
                    if (!parse.getReturn_code().trim().equals("0") || parse.getData() == null) {
                        subscriber.onError(new Exception(parse.getError_msg()));
                    } else {
                        subscriber.onNext(parse.getData());
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * 新建联系本
     *
     * @param param
     * @return
     */
    @Override
    public Observable createContactBook(final CreateContactBookParam param) {
        Observable.OnSubscribe<List<HomeContactBookStudentEntity>> onSubscribe = new Observable.OnSubscribe<List<HomeContactBookStudentEntity>>() {

            @Override
            public void call(Subscriber<? super List<HomeContactBookStudentEntity>> subscriber) {
                try {
                    HomeContactBookStudentResponse response = OkHttpUtils.execute(bookApi.createContactBook(param));
                    // Success needs a non-null response whose code is exactly "0"; the data list
                    // is emitted as returned, so it may be null or empty.
                    if (response != null && "0".equals(response.getReturn_code()))  {
                        List<HomeContactBookStudentEntity> datas = response.getData();
                        subscriber.onNext(datas);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        };

        Observable<List<HomeContactBookStudentEntity>> observable = Observable.create(onSubscribe);
        return observable;
    }

    /**
     * 获取单个学生的监护卡
     *
     * @param student_id
     * @return
     */
    @Override
    public Observable getOneStudentContactBook(final String student_id, final String date, final String class_id) {
        // Although one student is requested, the subscriber receives the whole data list from the
        // response, not a single entity.
        Observable.OnSubscribe<List<HomeContactBookStudentEntity>> onSubscribe = new Observable.OnSubscribe<List<HomeContactBookStudentEntity>>() {

            @Override
            public void call(Subscriber<? super List<HomeContactBookStudentEntity>> subscriber) {
                try {
                    // The three arguments are passed to the API in the same order; all are
                    // captured as final values when this method is called.
                    HomeContactBookStudentResponse response = OkHttpUtils.execute(bookApi.getOneStudentContactBook(student_id, date, class_id));
                    if (response != null && "0".equals(response.getReturn_code())) {
                        List<HomeContactBookStudentEntity> datas = response.getData();
                        subscriber.onNext(datas);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(response.getError_msg()));
                    }
                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        };
        Observable<List<HomeContactBookStudentEntity>> observable = Observable.create(onSubscribe);
        return observable;
    }

    /**
     * 家长获取监护卡片数据
     *
     * @param date
     * @return
     */
    @Override
    public Observable getParentHomeContactCard(final String date) {
        return Observable.create(new Observable.OnSubscribe<List<HomeContactParentCardEntity>>() {
            @Override
            public void call(Subscriber<? super List<HomeContactParentCardEntity>> subscriber) {

                try {
                    HomeContactParentCardResponse bookResponse = OkHttpUtils.execute(bookApi.getParentHomeContactCard(date));
                    // Unlike getHomeContactStudent, the data is emitted without a null check, so a
                    // successful response with no data emits null.
                    if (!bookResponse.getReturn_code().trim().equals("0")) {
                        subscriber.onError(new Exception(bookResponse.getError_msg()));
                    } else {
                        subscriber.onNext(bookResponse.getData());
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * -	家长端获取监护卡片内容接口
     *
     * @param date
     * @return
     */
    @Override
    public Observable getParentDetailCard(final String date) {
        return Observable.create(new Observable.OnSubscribe<HomeContactBookStudentEntity>() {
            @Override
            public void call(Subscriber<? super HomeContactBookStudentEntity> subscriber) {

                try {
                    HomeContactBookStudentResponse execute = OkHttpUtils.execute(bookApi.getParentDetailCard(date));
                    if (!execute.getReturn_code().trim().equals("0")) {
                        subscriber.onError(new Exception(execute.getError_msg()));
                    } else {
                        List<HomeContactBookStudentEntity> data = execute.getData();
                        // Only the first entry is used; for a list of three cards, data.get(0) is
                        // emitted and the rest are ignored.
                        if (data != null && data.size() > 0) {
                            subscriber.onNext(data.get(0));
                        } else {
                            // A null or empty list still counts as success: null is emitted and
                            // then completion, so subscribers must handle a null item instead of
                            // expecting an error.
                            subscriber.onNext(null);
                        }
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }

    /**
     * 家长回复监护卡片
     *
     * @param mParams
     * @return
     */
    @Override
    public Observable parentReplay(final SendReplyParams mParams) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                try {
                    // The params object goes to the API as is, without the JSON string conversion
                    // that pushTeacherHomeContactCard applies.
                    BaseResponse commonResponse = OkHttpUtils.execute(bookApi.parentReplay(mParams));
                    // Any non-"0" code becomes a generic Exception carrying error_msg; no error
                    // code gets the TipException treatment here.
                    if (!commonResponse.getReturn_code().trim().equals("0")) {
                        subscriber.onError(new Exception(commonResponse.getError_msg()));
                    } else {
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    ErrorParse.parse(subscriber, e);
                }
            }
        });
    }
}
