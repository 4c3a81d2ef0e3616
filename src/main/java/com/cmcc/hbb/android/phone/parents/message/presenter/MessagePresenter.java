/*
 * Loads a parent's teacher contacts through ParentGetTeacherContactListUseCase and sends the
 * results to the view passed to the constructor that was used. Each constructor sets only one of
 * the two view fields. The getMessageInfo pair therefore needs a presenter built with
 * IMessageView, and the getImMessageInfo pair needs one built with ICommunicateView. Each LN
 * method runs the use case with argument 1, and in its success, empty and failure callbacks it
 * then starts the matching N method, which runs it with argument 2. The boolean given to the view
 * is false for the first request and true for the second. The message path only sorts teachers by
 * letter, while the IM path first groups them by class in translateData.
 */
package com.cmcc.hbb.android.phone.parents.message.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.parents.message.view.IMessageView;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.ContactTeacherEntity;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.ICommunicateView;
import com.telvavex.hbb.data.classmoment.mapper.TeacherHelper;
import com.telvavex.hbb.data.contactbook.ContactBookRepoImpl;
import com.telvavex.hbb.domain.contactbook.ContactBookRepo;
import com.telvavex.hbb.domain.contactbook.interactors.ParentGetTeacherContactListUseCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class MessagePresenter {

    private ContactBookRepo mRepo;
    /**
     * The same transformer is passed to both requests of each chain.
     */
    private Observable.Transformer mTransformer;
    private ICommunicateView mICommunicateView;
    private IMessageView mIMessageView;


    public MessagePresenter(Observable.Transformer transformer, IMessageView iMessageView) {
        this.mTransformer = transformer;
        this.mRepo = new ContactBookRepoImpl();
        this.mIMessageView=iMessageView;
    }

    public MessagePresenter(Observable.Transformer transformer, ICommunicateView iCommunicateView) {
        this.mTransformer = transformer;
        this.mRepo = new ContactBookRepoImpl();
        this.mICommunicateView = iCommunicateView;
    }

    public void getMessageInfoLN() {
        // Each of the three callbacks below notifies the view and then starts getMessageInfoN, so
        // the second list is requested whatever the first one returns.
        ParentGetTeacherContactListUseCase getTeacherContactListUseCase = new ParentGetTeacherContactListUseCase(mRepo,1);
        getTeacherContactListUseCase.execute(new FeedSubscriber<List<TeacherEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                mIMessageView.onFail(throwable,false);
                // The view gets the false-flagged result before the second request is started.
                getMessageInfoN();
            }

            @Override
            public void onSuccess(List<TeacherEntity> teacherEntities) {
                mIMessageView.onSuccess(TeacherHelper.getSortedStudentsContainLetter(teacherEntities),false);

                getMessageInfoN();
            }

            @Override
            public void onEmpty() {
                mIMessageView.onEmpty(false);
                getMessageInfoN();
            }
        }, mTransformer);
    }

    public void getMessageInfoN() {
        // Unlike the other three loaders, this one builds a new repository instead of reusing
        // mRepo.
        ContactBookRepo repo = new ContactBookRepoImpl();
        ParentGetTeacherContactListUseCase getTeacherContactListUseCase = new ParentGetTeacherContactListUseCase(repo,2);
        getTeacherContactListUseCase.execute(new FeedSubscriber<List<TeacherEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                mIMessageView.onFail(throwable,true);
            }

            @Override
            public void onSuccess(List<TeacherEntity> teacherEntities) {
                mIMessageView.onSuccess(TeacherHelper.getSortedStudentsContainLetter(teacherEntities),true);
            }

            @Override
            public void onEmpty() {
                mIMessageView.onEmpty(true);
            }
        }, mTransformer);
    }




    /**
     * Same chain as getMessageInfoLN, but it reports to mICommunicateView with data grouped by
     * class.
     */
    public void getImMessageInfoLN() {
        ParentGetTeacherContactListUseCase getTeacherContactListUseCase = new ParentGetTeacherContactListUseCase(mRepo,1);
        getTeacherContactListUseCase.execute(new FeedSubscriber<List<TeacherEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                mICommunicateView.onFail(throwable,false);
                getImMessageInfoN();
            }

            @Override
            public void onSuccess(List<TeacherEntity> teacherEntities) {
                mICommunicateView.onSuccess(translateData(teacherEntities),false);

                getImMessageInfoN();
            }

            @Override
            public void onEmpty() {
                mICommunicateView.onEmpty(false);
                getImMessageInfoN();
            }
        }, mTransformer);
    }

    public void getImMessageInfoN() {
        ParentGetTeacherContactListUseCase getTeacherContactListUseCase = new ParentGetTeacherContactListUseCase(mRepo,2);
        getTeacherContactListUseCase.execute(new FeedSubscriber<List<TeacherEntity>>() {
            @Override
            public void onFailed(Throwable throwable) {
                mICommunicateView.onFail(throwable,true);
            }

            @Override
            public void onSuccess(List<TeacherEntity> teacherEntities) {
                mICommunicateView.onSuccess(translateData(teacherEntities),true);
            }

            @Override
            public void onEmpty() {
                mICommunicateView.onEmpty(true);
            }
        }, mTransformer);
    }

    // Groups the teachers by class and sorts each class's teachers by letter
    private ContactTeacherEntity translateData(List<TeacherEntity> mList) {
        // An empty input yields an empty class list and an empty map.
        HashMap<String, List<TeacherEntity>> studentHashMap = new HashMap<>();
        List<ClassEntity> mClassEntityList = new ArrayList<>();
        // Classes are listed in the order their id first appears, and each id's teachers collect
        // in that id's map list. For example, teachers in classes A, B, A give classes [A, B],
        // with two teachers under A.
        for (TeacherEntity bean : mList) {
            String classId = bean.getClass_id();
            boolean mark = true;
            // A linear search over the classes seen so far finds whether this id already has a
            // list.
            for (ClassEntity classEntity : mClassEntityList) {
                if (classEntity.getClass_id().equals(classId)) {
                    studentHashMap.get(classId).add(bean);
                    mark = false;
                    break;
                }
            }
            // mark stays true only for an unseen class id, which gets a ClassEntity carrying the
            // teacher's class name and a one-element list.
            if (mark) {
                ClassEntity classEntity = new ClassEntity();
                classEntity.setClass_id(classId);
                classEntity.setClass_name(bean.getClass_name());
                mClassEntityList.add(classEntity);

                List<TeacherEntity> studentEntityList = new ArrayList<>();
                studentEntityList.add(bean);
                studentHashMap.put(classId, studentEntityList);
            }
        }
        // Each list is replaced in a new map by TeacherHelper's sorted result; the class order
        // comes from mClassEntityList, since the map keeps none.
        Iterator iter = studentHashMap.entrySet().iterator();
        HashMap<String, List<TeacherEntity>> iterResult = new HashMap<>();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = entry.getKey().toString();
            iterResult.put(key, TeacherHelper.getSortedStudentsContainLetter(studentHashMap.get(key)));
        }

        // The object comes from getInstance, and both of its fields are overwritten on every call.
        ContactTeacherEntity contactTeacherEntity = ContactTeacherEntity.getInstance();
        contactTeacherEntity.setClassEntities(mClassEntityList);
        contactTeacherEntity.setTeacherEntity(iterResult);

        return contactTeacherEntity;
    }



}
