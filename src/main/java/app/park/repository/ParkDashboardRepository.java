/*
 * Contract for dashboard data. loadParks returns a Maybe for a list of park codes, so it can
 * complete without a value. buildPredictionRequest turns a geyser prediction and two flags into a
 * Typed request. combineParkData merges parks data, items, prediction, road closure, codes and AR
 * data into one Single.
 */
package app.park.repository;

import gov.fendabex.mobileapp.park.data.response.ar.ArParkData;
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse;
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse;
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure;

import app.typed.Typed;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface ParkDashboardRepository {
    public Maybe loadParks(List parkCodes);

    public Typed buildPredictionRequest(String parkCode, GeyserPredictionResponse prediction, boolean firstOption, boolean secondOption);

    public Single combineParkData(ParksDataResponse parksData, List items, GeyserPredictionResponse prediction, RoadClosure roadClosure, List parkCodes, boolean enabled, ArParkData arParkData);
}
