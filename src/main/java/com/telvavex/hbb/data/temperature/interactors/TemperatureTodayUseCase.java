/*
 * Builds the Observable for today's temperature readings from a new TemperatureRepositoryImpl each
 * time, and needs no parameters.
 */
package com.telvavex.hbb.data.temperature.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.temperature.repository.TemperatureRepository;
import com.telvavex.hbb.data.temperature.repository.impl.TemperatureRepositoryImpl;

import rx.Observable;

public class TemperatureTodayUseCase extends BaseUseCase{
    @Override
    protected Observable buildUseCaseObservable() {
        TemperatureRepository repo = new TemperatureRepositoryImpl();
        return repo.getTemperatureToday();
    }
}
