package app.visits.addedit;

import analytics.visits.LoadingView;
import analytics.visits.ParkView;

import app.marker.GetParkByParkCodeUseCase;

import app.context2.ErrorMapper;

import Za.f_2;

import gov.fendabex.mobileapp.visits.data.usecase.AddPhotosUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.AddVisitsUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.EditVisitsUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitByIdUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitByParkCodeAndYearUseCase;

/**
 * Holds one source for each view-model dependency; params alone comes from the caller of
 * createPresenter.
 */
public final class VisitsPresenterFactoryInputs {
  /**
   * Field names differ from what they supply: repositoryProvider gives GetParkByParkCodeUseCase,
   * dataProvider LoadingView, mediaProvider ParkView, syncProvider ErrorMapper.
   */
  private final f_2 repositoryProvider;
  private final f_2 getVisitByParkCodeAndYearUseCaseProvider;
  private final f_2 addVisitsUseCaseProvider;
  private final f_2 editVisitsUseCaseProvider;
  private final f_2 getVisitByIdUseCaseProvider;
  private final f_2 dataProvider;
  private final f_2 mediaProvider;
  private final f_2 addPhotosUseCaseProvider;
  private final f_2 syncProvider;

  public VisitsPresenterFactoryInputs(f_2 repositoryProvider,
                                      f_2 getVisitByParkCodeAndYearUseCaseProvider,
                                      f_2 addVisitsUseCaseProvider,
                                      f_2 editVisitsUseCaseProvider,
                                      f_2 getVisitByIdUseCaseProvider,
                                      f_2 dataProvider, f_2 mediaProvider,
                                      f_2 addPhotosUseCaseProvider, f_2 syncProvider) {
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
   * Arguments are positional; swapping two sources compiles but fails with ClassCastException once
   * createPresenter runs.
   */
  public static VisitsPresenterFactoryInputs of(f_2 repositoryProvider, f_2 getVisitByParkCodeAndYearUseCaseProvider, f_2 addVisitsUseCaseProvider, f_2 editVisitsUseCaseProvider, f_2 getVisitByIdUseCaseProvider, f_2 dataProvider, f_2 mediaProvider, f_2 addPhotosUseCaseProvider, f_2 syncProvider) {
    return new VisitsPresenterFactoryInputs(repositoryProvider, getVisitByParkCodeAndYearUseCaseProvider, addVisitsUseCaseProvider, editVisitsUseCaseProvider, getVisitByIdUseCaseProvider, dataProvider, mediaProvider, addPhotosUseCaseProvider, syncProvider);
  }

  /**
   * Needs no instance, so the view model can also be built from directly supplied dependencies.
   */
  public static AddEditVisitViewModel create(GetParkByParkCodeUseCase getParkByParkCodeUseCase, GetVisitByParkCodeAndYearUseCase getVisitByParkCodeAndYearUseCase, AddVisitsUseCase addVisitsUseCase, EditVisitsUseCase editVisitsUseCase, GetVisitByIdUseCase getVisitByIdUseCase, LoadingView loadingView, ParkView parkView, AddPhotosUseCase addPhotosUseCase, ErrorMapper errorMapper, AddEditVisitViewModel.Params params) {
    return new AddEditVisitViewModel(getParkByParkCodeUseCase, getVisitByParkCodeAndYearUseCase, addVisitsUseCase, editVisitsUseCase, getVisitByIdUseCase, loadingView, parkView, addPhotosUseCase, errorMapper, params);
  }

  /**
   * Every call reads all nine sources again before building a new view model.
   */
  public AddEditVisitViewModel createPresenter(AddEditVisitViewModel.Params params) {
    // A source yielding the wrong type throws here, not when this holder is constructed.
    return create((GetParkByParkCodeUseCase) repositoryProvider.get(), (GetVisitByParkCodeAndYearUseCase) getVisitByParkCodeAndYearUseCaseProvider.get(), (AddVisitsUseCase) addVisitsUseCaseProvider.get(), (EditVisitsUseCase) editVisitsUseCaseProvider.get(), (GetVisitByIdUseCase) getVisitByIdUseCaseProvider.get(), (LoadingView) dataProvider.get(), (ParkView) mediaProvider.get(), (AddPhotosUseCase) addPhotosUseCaseProvider.get(), (ErrorMapper) syncProvider.get(), params);
  }
}
