/*
 * Turns view requests for the points feature into use cases built on one shared IntegralRepoimpl
 * repository. Each use case runs with the transformer given at construction, and its
 * FeedSubscriber results are forwarded to the view callback. getIntegralTasksLN chains the task
 * request for source 1 into the one for source 2. getIntegralDetailsN sends its paging values as a
 * string map. getClassTeachers groups the teacher list by class, sorts each group, and stores the
 * result in the ClassTeacherEntity singleton before handing it to the callback.
 */
package com.cmcc.hbb.android.phone.integral.common.presenter;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.ClassEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.ClassTeacherListUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.GetIntegralDetailsUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.IntegralParentTopUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.IntegralTasksGetUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.IntegralTeacherTopUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.interactors.RewardsTeacherUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepoimpl;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailDataEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskItemEntity;
import com.cmcc.hbb.android.phone.data.integral.common.util.TeacherHelper;
import com.cmcc.hbb.android.phone.integral.common.model.ClassTeacherEntity;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IClassTeacherListCallback;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralDetailCallback;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralRankCallback;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralTasksCallback;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IRewardTeacherCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class IntegralPresenter {
    /**
     * Raw transformer applied to every use case's stream; from the ranking fragment it is a
     * lifecycle binding that ends at DESTROY.
     */
    private Observable.Transformer mTransformer;
    /**
     * One repository instance shared by all use cases this presenter creates.
     */
    private IntegralRepo mRepo;

    public IntegralPresenter(Observable.Transformer transformer) {
        this.mTransformer = transformer;

        mRepo = new IntegralRepoimpl();
    }

    /**
     * 获取积分任务(先取来源1，再取来源2)
     *
     * @param callback 回调
     */
    public void getIntegralTasksLN(final IIntegralTasksCallback callback) {
        // Source 2 is always requested after source 1 finishes, whatever source 1's outcome.
        // Source 1's empty result and its failures never reach the caller. With 3 tasks from
        // source 1, callback.onSuccess runs with those 3, and then once more with source 2's
        // outcome.
        getIntegralTasks(1, new IIntegralTasksCallback() {
            @Override
            public void onSuccess(int total, int integral_top, int unfinish_total, List<IntegralTaskEntity> datas) {
                // A successful source 1 response that flattens to no tasks is dropped instead of
                // being reported.
                if (datas.size() > 0) {
                    callback.onSuccess(total, integral_top, unfinish_total, datas);
                }
                getIntegralTasksN(callback);
            }

            @Override
            public void onEmpty() {
                getIntegralTasksN(callback);
            }

            @Override
            public void onFailed(Throwable throwable) {
                getIntegralTasksN(callback);
            }
        });
    }

    /**
     * 获取积分任务(来源2)
     *
     * @param callback 回调
     */
    public void getIntegralTasksN(IIntegralTasksCallback callback) {
        getIntegralTasks(2, callback);
    }

    /**
     * 获取积分任务
     *
     * @param dataFrom 数据来源
     * @param callback 回调
     */
    private void getIntegralTasks(final int dataFrom, final IIntegralTasksCallback callback) {
        // A new use case is built per call; dataFrom selects the source, 1 or 2 as the callers
        // pass it.
        IntegralTasksGetUseCase useCase = new IntegralTasksGetUseCase(mRepo, dataFrom);
        useCase.execute(new FeedSubscriber<IntegralTaskDataEntity>() {
            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onSuccess(IntegralTaskDataEntity data) {
                // Tasks are flattened before the callback sees them, while total, integral_top and
                // unfinish_total come straight from the response. A response with no tasks still
                // arrives here as onSuccess with an empty list.
                List<IntegralTaskEntity> list = buildTaskDatas(data);
                callback.onSuccess(data.getTotal(), data.getIntegral_top(), data.getUnfinish_total(), list);
            }
        }, mTransformer);
    }

    /**
     * 重构数据
     */
    private List<IntegralTaskEntity> buildTaskDatas(IntegralTaskDataEntity dataEntity) {
        // Flattens grouped tasks into one list and copies each group's title into taskTitle on the
        // response's own objects. A null items list, a group with a null list and null tasks are
        // skipped. For groups A [t1, t2] and B (null list) the result is [t1, t2], both titled A.
        List<IntegralTaskEntity> results = new ArrayList<>();
        List<IntegralTaskItemEntity> items = dataEntity.getItems();
        if (items != null) {
            for (IntegralTaskItemEntity itemEntity : items) {
                List<IntegralTaskEntity> list = itemEntity.getList();
                if (list != null) {
                    for (IntegralTaskEntity taskEntity : list) {
                        if (taskEntity != null) {
                            taskEntity.taskTitle = itemEntity.getTitle();
                            results.add(taskEntity);
                        }
                    }
                }
            }
        }
        return results;
    }

    /**
     * 查询积分明细
     */
    public void getIntegralDetailsN(String max_pos, String min_pos, int current_page, final IIntegralDetailCallback callback) {
        // All values go in as strings; current_page 3 becomes "3".
        Map<String, String> params = new HashMap<>();
        params.put("max_pos", max_pos);
        params.put("min_pos", min_pos);
        params.put("current_page", "" + current_page);

        GetIntegralDetailsUseCase useCase = new GetIntegralDetailsUseCase(mRepo, params);
        useCase.execute(new FeedSubscriber<IntegralDetailDataEntity>() {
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
            public void onSuccess(IntegralDetailDataEntity data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }

    /**
     * 老师排行请求数据
     */
    public void getIntegralTeacherTop(final IIntegralRankCallback callback) {
        IntegralTeacherTopUseCase useCase = new IntegralTeacherTopUseCase(mRepo);
        useCase.execute(new FeedSubscriber<List<IntegralRankEntity>>() {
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
            public void onSuccess(List<IntegralRankEntity> data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }

    /**
     * 家长排行请求数据
     */
    public void getIntegralParentTop(final IIntegralRankCallback callback) {
        IntegralParentTopUseCase useCase = new IntegralParentTopUseCase(mRepo);
        useCase.execute(new FeedSubscriber<List<IntegralRankEntity>>() {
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
            public void onSuccess(List<IntegralRankEntity> data) {
                super.onSuccess(data);
                callback.onSuccess(data);
            }
        }, mTransformer);
    }

    /**
     * 获取班级老师列表
     */
    public void getClassTeachers(final IClassTeacherListCallback callback) {
        ClassTeacherListUseCase useCase = new ClassTeacherListUseCase(mRepo);
        // The callback gets the grouped ClassTeacherEntity rather than the raw list. Building it
        // also replaces the data held in the shared singleton.
        useCase.execute(new FeedSubscriber<List<TeacherEntity>>() {
            @Override
            public void onSuccess(List<TeacherEntity> teacherEntities) {
                callback.onSuccess(convertData(teacherEntities));
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }
        }, mTransformer);
    }

    /**
     * 奖赏老师
     */
    public void rewardsTeacher(RewardsTeacherParam teacherParam, final IRewardTeacherCallback callback) {
        RewardsTeacherUseCase useCase = new RewardsTeacherUseCase(mRepo, teacherParam);
        // The callback has only success and failure; an empty result is left to FeedSubscriber's
        // own handling.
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

    //数据转化
    private ClassTeacherEntity convertData(List<TeacherEntity> data) {
        // hashMap holds each class id's teachers, and classEntities keeps classes in the order
        // they first appear.
        HashMap<String, List<TeacherEntity>> hashMap = new HashMap<>();
        List<ClassEntity> classEntities = new ArrayList<>();

        String classId;
        for (TeacherEntity teacherEntity : data) {
            classId = teacherEntity.getClass_id();
            boolean isUnInsert = true;

            // Linear search over the classes seen so far. Teachers (c1,A), (c2,B), (c1,C) give
            // classEntities [c1, c2] and map c1:[A, C], c2:[B].
            for (ClassEntity entity : classEntities) {
                if (entity.getClass_id().equals(classId)) {
                    hashMap.get(classId).add(teacherEntity);
                    isUnInsert = false;
                    break;
                }
            }
            if (isUnInsert) {
                // A class's name is taken from the first teacher seen in that class.
                ClassEntity classEntity = new ClassEntity();
                classEntity.setClass_id(classId);
                classEntity.setClass_name(teacherEntity.getClass_name());
                classEntities.add(classEntity);

                List<TeacherEntity> teacherEntities = new ArrayList<>();
                teacherEntities.add(teacherEntity);
                hashMap.put(classId, teacherEntities);
            }
        }

        // A second map is built in which each class's list is replaced by the list
        // TeacherHelper.getSortedTeachersContainLetter returns.
        Iterator iterator = hashMap.entrySet().iterator();
        Map<String, List<TeacherEntity>> newHashMap = new HashMap<>();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = entry.getKey().toString();
            newHashMap.put(key, TeacherHelper.getSortedTeachersContainLetter(hashMap.get(key)));//将字母排序
        }

        //存储值
        ClassTeacherEntity contactTeacherEntity = ClassTeacherEntity.getInstance();
        contactTeacherEntity.setClassEntities(classEntities);
        contactTeacherEntity.setTeacherEntity(newHashMap);

        return contactTeacherEntity;
    }
}
