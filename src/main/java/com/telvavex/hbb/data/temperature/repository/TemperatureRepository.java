package com.telvavex.hbb.data.temperature.repository;

import java.util.Map;

import rx.Observable;

/**
 * The children's temperatures: today's readings and a child's statistics over a date range.
 */
public interface TemperatureRepository {

    Observable getTemperatureToday();

    Observable getTemperatureStatistics(Map<String, String> params);
}
