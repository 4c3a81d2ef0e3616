/*
 * Requests temperature statistics: at build time the parameter entity is turned into a string map
 * and passed to a new TemperatureRepositoryImpl.
 */
package com.telvavex.hbb.data.temperature.interactors;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.temperature.repository.TemperatureRepository;
import com.telvavex.hbb.data.temperature.repository.impl.TemperatureRepositoryImpl;
import com.telvavex.hbb.data.temperature.requestentity.TemperatureListParam;

import java.util.Map;

import rx.Observable;

public class TemperatureListUseCase extends BaseUseCase{

    private TemperatureListParam mParam;

    public TemperatureListUseCase(TemperatureListParam param){
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The conversion runs on each build, so the map reflects mParam as it is when the
        // Observable is built, not as it was at construction.
        Map<String, String> params = DataConvertorUtils.convertEntityToMap(mParam, true);
        TemperatureRepository repo = new TemperatureRepositoryImpl();
        return repo.getTemperatureStatistics(params);
    }
}
