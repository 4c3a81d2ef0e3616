/*
 * Builds the observable for a classroom feed request. mDataForm selects the source: 1 uses
 * getClassroomDatasL and 2 uses getClassroomDatasN, both given the same ClassroomParam. When the
 * param's min_pos is empty, that source is zipped with the repository's unsent moments for the
 * param's unique_id, so the emitted list holds unsent entries followed by fetched ones.
 */
package com.telvavex.hbb.data.main.interactors;

import com.alibaba.android.arouter.utils.TextUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.ClassroomAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.ClassroomParam;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class ClassroomAggregationUseCase extends BaseUseCase {

    private ClassroomAggregationRepo mRepo;
    private ClassroomParam mParam;
    /**
     * Only the values 1 and 2 are handled when choosing a source below.
     */
    private int mDataForm;

    public ClassroomAggregationUseCase(ClassroomAggregationRepo repo, ClassroomParam param, int dataForm) {
        mRepo = repo;
        mParam = param;
        mDataForm = dataForm;
    }


    @Override
    protected Observable buildUseCaseObservable() {

        Observable observable = null;
        if (mDataForm == 1) {
            observable = mRepo.getClassroomDatasL(mParam);
        } else if (mDataForm == 2) {
            observable = mRepo.getClassroomDatasN(mParam);
        }

        // The unsent-moment merge happens only when min_pos is empty; with a min_pos set, the
        // chosen source is returned alone.
        if (TextUtils.isEmpty(mParam.getMin_pos())) {
            // zip pairs the two streams item by item, so it emits one merged list per pair and
            // ends once either stream completes.
            Observable unSendObs = mRepo.getUnSendMomentEntities(mParam.unique_id);

            //合并合并两条流
            observable = Observable.zip(unSendObs, observable, new Func2<List<HomeAggregationEntity>, List<HomeAggregationEntity>, List<HomeAggregationEntity>>() {
                @Override
                public List<HomeAggregationEntity> call(List<HomeAggregationEntity> unSendObs_entitys, List<HomeAggregationEntity> observable_entitys) {
                    // Unsent entries go first, then source entries, and a null list on either side
                    // is skipped; for example, 2 unsent plus 5 fetched give a list of 7 with the 2
                    // unsent at the top.
                    List<HomeAggregationEntity> entities = new ArrayList<>();
                    if (unSendObs_entitys != null) {
                        entities.addAll(unSendObs_entitys);
                    }
                    if (observable_entitys != null) {
                        entities.addAll(observable_entitys);
                    }
                    return entities;
                }
            });
        }

        return observable;
    }
}
