/*
 * Loads a growth timeline from one of two repository sources and, when no min_pos is set, puts
 * locally unsent moments in front of the fetched ones. mDataFrom 1 picks getGrowupTimelineL and 2
 * picks getGrowupTimelineN.
 */
package com.telvavex.hbb.data.baby.interactors;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.GrowupTimelineParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class GrowupTimelineUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private GrowupTimelineParam mParam;
    private int mDataFrom;

    public GrowupTimelineUseCase(BabyRepo repo, GrowupTimelineParam param, int dataFrom) {
        mRepo = repo;
        mParam = param;
        mDataFrom = dataFrom;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Observable observable = null;
        if (mDataFrom == 1) {
            observable = mRepo.getGrowupTimelineL(mParam);
        } else if (mDataFrom == 2) {
            observable = mRepo.getGrowupTimelineN(mParam);
        }

        // TextUtils.isEmpty is true for both null and "", so either case counts as a request
        // without a position and triggers the merge.
        if (TextUtils.isEmpty(mParam.getMin_pos())) {
            Observable unSendObs = mRepo.getUnSendMomentEntities(mParam.getPublish_type(), mParam.getUnique_id());
            // zip pairs items from both sources in order, emitting one merged list per pair and
            // stopping once either source has no more items.
            observable = Observable.zip(unSendObs, observable, new Func2<List<ClassGroupEntity>, List<ClassGroupEntity>, List<ClassGroupEntity>>() {
                @Override
                public List<ClassGroupEntity> call(List<ClassGroupEntity> unSendObs_entitys, List<ClassGroupEntity> observable_entitys) {
                    // Unsent entries come first: 2 unsent and 10 fetched give 12 items with the
                    // unsent ones at indices 0 and 1; a null list counts as empty.
                    List<ClassGroupEntity> entities = new ArrayList<>();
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
