/*
 * Builds VisitsDetailsViewModel instances that need a caller-supplied Params value alongside
 * eleven injected dependencies. The constructor and create only store the providers. get(params)
 * resolves every provider on each call, casts the results and passes them with params to
 * newInstance, which calls the view model constructor. The class does not implement Factory, whose
 * get takes no argument; VisitsDetailsPresenter_Factory_Impl wraps it to expose create(params).
 */
package gov.fendabex.mobileapp.visits.presentation.view.details;

import analytics.visits.ListView;

import app.marker.ParkNameProvider;

import dagger.internal.Provider;

import app.context2.ErrorMapper;
import app.visits.VisitMediaMapper;

import gov.fendabex.mobileapp.visits.data.usecase.AddPhotosUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.ChangeCoverUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.ChangeFavoriteUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetCoverByParkCodeUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetMediaByVisitUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetParkVisitsUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.HidePhotoUseCase;

public final class VisitsDetailsPresenter_Factory {
    /**
     * Each field is resolved only inside get, and the casts there fix what each one yields.
     * navigator supplies a VisitMediaMapper, strings a ParkNameProvider, dispatcher a ListView and
     * analytics an ErrorMapper. The rest supply the use case their names match.
     */
    private final Provider addPhotosUseCase;
    private final Provider changeCoverUseCase;
    private final Provider changeFavoriteUseCase;
    private final Provider dispatcher;
    private final Provider analytics;
    private final Provider getCoverByParkCodeUseCase;
    private final Provider getMediaByVisitUseCase;
    private final Provider getParkVisitsUseCase;
    private final Provider hidePhotoUseCase;
    private final Provider strings;
    private final Provider navigator;

    /**
     * Parameters arrive in the order the view model constructor consumes them, not in field
     * declaration order. Any positional wiring of this constructor or of create must keep that
     * order.
     */
    public VisitsDetailsPresenter_Factory(Provider navigator, Provider getParkVisitsUseCase, Provider getMediaByVisitUseCase, Provider strings, Provider getCoverByParkCodeUseCase, Provider changeFavoriteUseCase, Provider changeCoverUseCase, Provider hidePhotoUseCase, Provider addPhotosUseCase, Provider dispatcher, Provider analytics) {
        this.navigator = navigator;
        this.getParkVisitsUseCase = getParkVisitsUseCase;
        this.getMediaByVisitUseCase = getMediaByVisitUseCase;
        this.strings = strings;
        this.getCoverByParkCodeUseCase = getCoverByParkCodeUseCase;
        this.changeFavoriteUseCase = changeFavoriteUseCase;
        this.changeCoverUseCase = changeCoverUseCase;
        this.hidePhotoUseCase = hidePhotoUseCase;
        this.addPhotosUseCase = addPhotosUseCase;
        this.dispatcher = dispatcher;
        this.analytics = analytics;
    }

    public static VisitsDetailsPresenter_Factory create(Provider navigator, Provider getParkVisitsUseCase, Provider getMediaByVisitUseCase, Provider strings, Provider getCoverByParkCodeUseCase, Provider changeFavoriteUseCase, Provider changeCoverUseCase, Provider hidePhotoUseCase, Provider addPhotosUseCase, Provider dispatcher, Provider analytics) {
        return new VisitsDetailsPresenter_Factory(navigator, getParkVisitsUseCase, getMediaByVisitUseCase, strings, getCoverByParkCodeUseCase, changeFavoriteUseCase, changeCoverUseCase, hidePhotoUseCase, addPhotosUseCase, dispatcher, analytics);
    }

    /**
     * Takes the twelve constructor arguments by position, with params last. No null checks are
     * made, so whatever the providers return reaches the constructor unchanged.
     */
    public static VisitsDetailsViewModel newInstance(VisitMediaMapper visitMediaMapper, GetParkVisitsUseCase getParkVisitsUseCase, GetMediaByVisitUseCase getMediaByVisitUseCase, ParkNameProvider parkNameProvider, GetCoverByParkCodeUseCase getCoverByParkCodeUseCase, ChangeFavoriteUseCase changeFavoriteUseCase, ChangeCoverUseCase changeCoverUseCase, HidePhotoUseCase hidePhotoUseCase, AddPhotosUseCase addPhotosUseCase, ListView listView, ErrorMapper errorMapper, VisitsDetailsViewModel.Params params) {
        return new VisitsDetailsViewModel(visitMediaMapper, getParkVisitsUseCase, getMediaByVisitUseCase, parkNameProvider, getCoverByParkCodeUseCase, changeFavoriteUseCase, changeCoverUseCase, hidePhotoUseCase, addPhotosUseCase, listView, errorMapper, params);
    }

    /**
     * Calls get on every provider each time, so whether two view models share a dependency depends
     * on how each provider is scoped. A provider yielding the wrong type fails here with
     * ClassCastException before the view model is constructed.
     */
    public VisitsDetailsViewModel get(VisitsDetailsViewModel.Params params) {
        return newInstance((VisitMediaMapper) this.navigator.get(), (GetParkVisitsUseCase) this.getParkVisitsUseCase.get(), (GetMediaByVisitUseCase) this.getMediaByVisitUseCase.get(), (ParkNameProvider) this.strings.get(), (GetCoverByParkCodeUseCase) this.getCoverByParkCodeUseCase.get(), (ChangeFavoriteUseCase) this.changeFavoriteUseCase.get(), (ChangeCoverUseCase) this.changeCoverUseCase.get(), (HidePhotoUseCase) this.hidePhotoUseCase.get(), (AddPhotosUseCase) this.addPhotosUseCase.get(), (ListView) this.dispatcher.get(), (ErrorMapper) this.analytics.get(), params);
    }
}
