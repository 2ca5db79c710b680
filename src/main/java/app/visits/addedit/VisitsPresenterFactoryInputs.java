/*
 * Holds nine providers and, combined with caller-supplied params, turns them into a new
 * AddEditVisitViewModel on each createPresenter call. createPresenter pulls one value from every
 * provider and casts it to the matching constructor type. It then hands all ten arguments to the
 * static create, which calls the constructor in the same order. PresenterFactoryProvider wraps an
 * instance of this class and delegates its assisted create here.
 */
package app.visits.addedit;

import analytics.visits.LoadingView;
import analytics.visits.ParkView;

import app.marker.GetParkByParkCodeUseCase;

import app.context2.ErrorMapper;

import dagger.internal.Provider;

import gov.fendabex.mobileapp.visits.data.usecase.AddPhotosUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.AddVisitsUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.EditVisitsUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitByIdUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitByParkCodeAndYearUseCase;

public final class VisitsPresenterFactoryInputs {
  /**
   * Field names and supplied types differ here: this one supplies the GetParkByParkCodeUseCase,
   * dataProvider a LoadingView, mediaProvider a ParkView and syncProvider an ErrorMapper.
   */
  private final Provider repositoryProvider;
  private final Provider getVisitByParkCodeAndYearUseCaseProvider;
  private final Provider addVisitsUseCaseProvider;
  private final Provider editVisitsUseCaseProvider;
  private final Provider getVisitByIdUseCaseProvider;
  private final Provider dataProvider;
  private final Provider mediaProvider;
  private final Provider addPhotosUseCaseProvider;
  private final Provider syncProvider;

  /**
   * Argument order is the order createPresenter reads them in; since every parameter is a raw
   * Provider, swapped arguments still compile and only surface as ClassCastException inside
   * createPresenter.
   */
  public VisitsPresenterFactoryInputs(Provider repositoryProvider,
                                      Provider getVisitByParkCodeAndYearUseCaseProvider,
                                      Provider addVisitsUseCaseProvider,
                                      Provider editVisitsUseCaseProvider,
                                      Provider getVisitByIdUseCaseProvider,
                                      Provider dataProvider, Provider mediaProvider,
                                      Provider addPhotosUseCaseProvider, Provider syncProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getVisitByParkCodeAndYearUseCaseProvider = getVisitByParkCodeAndYearUseCaseProvider;
    this.addVisitsUseCaseProvider = addVisitsUseCaseProvider;
    this.editVisitsUseCaseProvider = editVisitsUseCaseProvider;
    this.getVisitByIdUseCaseProvider = getVisitByIdUseCaseProvider;
    this.dataProvider = dataProvider;
    this.mediaProvider = mediaProvider;
    this.addPhotosUseCaseProvider = addPhotosUseCaseProvider;
    this.syncProvider = syncProvider;
  }

  /**
   * Static factory taking the constructor's parameters in the same order.
   */
  public static VisitsPresenterFactoryInputs of(Provider repositoryProvider, Provider getVisitByParkCodeAndYearUseCaseProvider, Provider addVisitsUseCaseProvider, Provider editVisitsUseCaseProvider, Provider getVisitByIdUseCaseProvider, Provider dataProvider, Provider mediaProvider, Provider addPhotosUseCaseProvider, Provider syncProvider) {
    return new VisitsPresenterFactoryInputs(repositoryProvider, getVisitByParkCodeAndYearUseCaseProvider, addVisitsUseCaseProvider, editVisitsUseCaseProvider, getVisitByIdUseCaseProvider, dataProvider, mediaProvider, addPhotosUseCaseProvider, syncProvider);
  }

  /**
   * Builds the view model from already resolved values without touching the providers, passing
   * every argument to the constructor unchanged and in order.
   */
  public static AddEditVisitViewModel create(GetParkByParkCodeUseCase getParkByParkCodeUseCase, GetVisitByParkCodeAndYearUseCase getVisitByParkCodeAndYearUseCase, AddVisitsUseCase addVisitsUseCase, EditVisitsUseCase editVisitsUseCase, GetVisitByIdUseCase getVisitByIdUseCase, LoadingView loadingView, ParkView parkView, AddPhotosUseCase addPhotosUseCase, ErrorMapper errorMapper, AddEditVisitViewModel.Params params) {
    return new AddEditVisitViewModel(getParkByParkCodeUseCase, getVisitByParkCodeAndYearUseCase, addVisitsUseCase, editVisitsUseCase, getVisitByIdUseCase, loadingView, parkView, addPhotosUseCase, errorMapper, params);
  }

  /**
   * Each call invokes get() on all nine providers, so a provider that returns new objects gives
   * each view model fresh dependencies; params is passed through as the last argument.
   */
  public AddEditVisitViewModel createPresenter(AddEditVisitViewModel.Params params) {
    return create((GetParkByParkCodeUseCase) repositoryProvider.get(), (GetVisitByParkCodeAndYearUseCase) getVisitByParkCodeAndYearUseCaseProvider.get(), (AddVisitsUseCase) addVisitsUseCaseProvider.get(), (EditVisitsUseCase) editVisitsUseCaseProvider.get(), (GetVisitByIdUseCase) getVisitByIdUseCaseProvider.get(), (LoadingView) dataProvider.get(), (ParkView) mediaProvider.get(), (AddPhotosUseCase) addPhotosUseCaseProvider.get(), (ErrorMapper) syncProvider.get(), params);
  }
}
