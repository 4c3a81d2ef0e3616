/*
 * Builds the observable for the home feed. mDataFrom selects the source: 1 uses getDatasL, which
 * takes no parameter, and 2 uses getDatasN with the HomeListParam. When min_pos is empty, that
 * source is zipped with the repository's unsent moments for the param's student_id, so each
 * emitted list carries unsent entries ahead of the source entries.
 */
package com.telvavex.hbb.data.main.interactors;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.HomeListParam;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class HomeAggregationUseCase extends BaseUseCase {

    private HomeAggregationRepo mRepo;
    private HomeListParam mParam;
    /**
     * Only the values 1 and 2 are handled when choosing a source below.
     */
    private int mDataFrom;

    public HomeAggregationUseCase(HomeAggregationRepo repo, HomeListParam param, int dataFrom) {
        mRepo = repo;
        mParam = param;
        mDataFrom = dataFrom;
    }


    @Override
    protected Observable buildUseCaseObservable() {

        Observable observable = null;
        if (mDataFrom == 1) {
            observable = mRepo.getDatasL();
        } else if (mDataFrom == 2) {
            observable = mRepo.getDatasN(mParam);
        }


        // The merge runs only when min_pos is empty; otherwise the chosen source is returned
        // alone.
        if (TextUtils.isEmpty(mParam.getMin_pos())) {
            // zip emits one combined list per pair of emissions and completes when either stream
            // completes.
            Observable unSendObs = mRepo.getUnSendMomentEntities(mParam.getStudent_id());
            //合并合并两条流
            observable = Observable.zip(unSendObs, observable, new Func2<List<HomeAggregationEntity>, List<HomeAggregationEntity>, List<HomeAggregationEntity>>() {
                @Override
                public List<HomeAggregationEntity> call(List<HomeAggregationEntity> unSendObs_entitys, List<HomeAggregationEntity> observable_entitys) {
                    // Unsent entries come first and null lists are skipped; for example, 1 unsent
                    // and 10 source entries yield 11, with the unsent one first.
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
