/*
 * Builds ParkWebcamsViewModel instances from four injected providers plus a Params value supplied
 * on each call. The constructor and create only store the providers. get(params) resolves each
 * provider, casts it and calls newInstance, which passes everything to the view model constructor.
 * Callers reach get through the adapter in ParkWebcamsPresenter_Factory_Impl.
 */
package gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams;

import dagger.internal.Provider;

import app.context2.ErrorMapper;

import app.tracking.WebcamsTracking;

import gov.fendabex.mobileapp.webcams.data.usecase.GetParkWebcamsUseCase;

import mappers.WebcamMapper;

public final class ParkWebcamsPresenter_Factory {
    private final Provider analytics;
    private final Provider getParkWebcamsUseCase;
    private final Provider router;
    private final Provider scheduler;

    public ParkWebcamsPresenter_Factory(Provider getParkWebcamsUseCase, Provider router, Provider scheduler, Provider analytics) {
        this.getParkWebcamsUseCase = getParkWebcamsUseCase;
        this.router = router;
        this.scheduler = scheduler;
        this.analytics = analytics;
    }

    public static ParkWebcamsPresenter_Factory create(Provider getParkWebcamsUseCase, Provider router, Provider scheduler, Provider analytics) {
        return new ParkWebcamsPresenter_Factory(getParkWebcamsUseCase, router, scheduler, analytics);
    }

    public static ParkWebcamsViewModel newInstance(GetParkWebcamsUseCase getParkWebcamsUseCase, WebcamMapper webcamMapper, ParkWebcamsViewModel.Params params, WebcamsTracking webcamsTracking, ErrorMapper errorMapper) {
        return new ParkWebcamsViewModel(getParkWebcamsUseCase, webcamMapper, params, webcamsTracking, errorMapper);
    }

    public ParkWebcamsViewModel get(ParkWebcamsViewModel.Params params) {
        // router yields the WebcamMapper, scheduler the WebcamsTracking and analytics the
        // ErrorMapper. params sits third, between the mapper and the tracker, to match the
        // constructor. A provider of the wrong type fails here with ClassCastException.
        return newInstance((GetParkWebcamsUseCase) getParkWebcamsUseCase.get(), (WebcamMapper) router.get(), params, (WebcamsTracking) scheduler.get(), (ErrorMapper) analytics.get());
    }
}
