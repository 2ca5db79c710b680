package app.home2;

import Za.f_2;

import app.activity.GlobalHomeMapper2;
import app.context2.ErrorMapper;
import app.events.CompletableSupplier;
import app.events.MaybeSupplier;
import app.events.MessageSender;
import app.events.PinGalteTroUseCase;
import app.events.RecentlyViewedParksUseCase;
import app.events.SearchActivitiesUseCase;
import app.events.SingleSupplier;
import app.events.StateHolder;
import app.events.TryGalteTroUseCase;
import app.events.UpdatePinVisitCloudUseCase;
import app.events.UpdatePinGalteTroUseCase;
import app.events.UpdateTryGalteTroUseCase;
import app.events.VisitCloudUseCase;
import app.events.VisitEventQuery;
import app.events.VoidAction;
import app.news4.ServicesFetcher;
import app.park.SavedEventsToggler;
import app.tracking.GlobalHomeTracker;

import gov.fendabex.mobileapp.global.data.GlobalHomeRepository;
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository;
import gov.fendabex.mobileapp.visits.data.usecase.DeleteVisitUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetMediaVisitsPreviewByIdUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitsUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.PinVisitUseCase;

/**
 * Builds GlobalHomeViewModel from 27 providers. Every provider has the same declared type, so the
 * compiler cannot catch a misordered argument.
 */
public final class VisitsViewModelFactory implements Za.c_2 {
  private final f_2 recentlyViewedParksUseCaseProvider;

  /**
   * Must yield a SingleSupplier. The cast in get fixes the expected type, not the field name.
   */
  private final f_2 nearbyParksUseCaseProvider;

  /**
   * Must yield a CompletableSupplier.
   */
  private final f_2 recheckSafetyUseCaseProvider;

  /**
   * Must yield a VisitEventQuery.
   */
  private final f_2 globalHomeEventsUseCaseProvider;

  private final f_2 searchActivitiesUseCaseProvider;

  /**
   * Must yield a ServicesFetcher.
   */
  private final f_2 servicesUseCaseProvider;

  /**
   * Must yield a MaybeSupplier.
   */
  private final f_2 globalMessageUseCaseProvider;

  /**
   * Must yield a MessageSender.
   */
  private final f_2 markMessageReadUseCaseProvider;

  private final f_2 globalHomeMapperProvider;

  /**
   * Must yield a VoidAction.
   */
  private final f_2 updateAppVersionUseCaseProvider;

  private final f_2 mediaPreviewUseCaseProvider;

  private final f_2 visitsUseCaseProvider;

  private final f_2 deleteVisitUseCaseProvider;

  private final f_2 pinVisitUseCaseProvider;

  /**
   * Must yield a StateHolder.
   */
  private final f_2 updateMediaUseCaseProvider;

  private final f_2 updatePinGalteTroUseCaseProvider;

  private final f_2 updateTryGalteTroUseCaseProvider;

  private final f_2 pinGalteTroUseCaseProvider;

  private final f_2 tryGalteTroUseCaseProvider;

  private final f_2 updatePinVisitCloudUseCaseProvider;

  private final f_2 visitCloudUseCaseProvider;

  /**
   * Must yield a SingleSource2.
   */
  private final f_2 announcementsProvider;

  private final f_2 globalHomeRepositoryProvider;

  private final f_2 savedEventsRepositoryProvider;

  /**
   * Must yield a SavedEventsToggler.
   */
  private final f_2 toggleSavedEventUseCaseProvider;

  /**
   * Must yield a GlobalHomeTracker.
   */
  private final f_2 globalHomeTrackingProvider;

  private final f_2 errorMapperProvider;

  /**
   * Parameter order here must match create. A swap still compiles, and it fails only as a
   * ClassCastException in get, or not at all when both providers yield the same type.
   */
  public VisitsViewModelFactory(
      f_2 recentlyViewedParksUseCaseProvider,
      f_2 nearbyParksUseCaseProvider,
      f_2 recheckSafetyUseCaseProvider,
      f_2 globalHomeEventsUseCaseProvider,
      f_2 searchActivitiesUseCaseProvider,
      f_2 servicesUseCaseProvider,
      f_2 globalMessageUseCaseProvider,
      f_2 markMessageReadUseCaseProvider,
      f_2 globalHomeMapperProvider,
      f_2 updateAppVersionUseCaseProvider,
      f_2 mediaPreviewUseCaseProvider,
      f_2 visitsUseCaseProvider,
      f_2 deleteVisitUseCaseProvider,
      f_2 pinVisitUseCaseProvider,
      f_2 updateMediaUseCaseProvider,
      f_2 updatePinGalteTroUseCaseProvider,
      f_2 updateTryGalteTroUseCaseProvider,
      f_2 pinGalteTroUseCaseProvider,
      f_2 tryGalteTroUseCaseProvider,
      f_2 updatePinVisitCloudUseCaseProvider,
      f_2 visitCloudUseCaseProvider,
      f_2 announcementsProvider,
      f_2 globalHomeRepositoryProvider,
      f_2 savedEventsRepositoryProvider,
      f_2 toggleSavedEventUseCaseProvider,
      f_2 globalHomeTrackingProvider,
      f_2 errorMapperProvider) {
    // These are plain field copies. Nothing is resolved until get runs, so a provider yielding the
    // wrong type goes unnoticed at construction.
    this.recentlyViewedParksUseCaseProvider = recentlyViewedParksUseCaseProvider;
    this.nearbyParksUseCaseProvider = nearbyParksUseCaseProvider;
    this.recheckSafetyUseCaseProvider = recheckSafetyUseCaseProvider;
    this.globalHomeEventsUseCaseProvider = globalHomeEventsUseCaseProvider;
    this.searchActivitiesUseCaseProvider = searchActivitiesUseCaseProvider;
    this.servicesUseCaseProvider = servicesUseCaseProvider;
    this.globalMessageUseCaseProvider = globalMessageUseCaseProvider;
    this.markMessageReadUseCaseProvider = markMessageReadUseCaseProvider;
    this.globalHomeMapperProvider = globalHomeMapperProvider;
    this.updateAppVersionUseCaseProvider = updateAppVersionUseCaseProvider;
    this.mediaPreviewUseCaseProvider = mediaPreviewUseCaseProvider;
    this.visitsUseCaseProvider = visitsUseCaseProvider;
    this.deleteVisitUseCaseProvider = deleteVisitUseCaseProvider;
    this.pinVisitUseCaseProvider = pinVisitUseCaseProvider;
    this.updateMediaUseCaseProvider = updateMediaUseCaseProvider;
    this.updatePinGalteTroUseCaseProvider = updatePinGalteTroUseCaseProvider;
    this.updateTryGalteTroUseCaseProvider = updateTryGalteTroUseCaseProvider;
    this.pinGalteTroUseCaseProvider = pinGalteTroUseCaseProvider;
    this.tryGalteTroUseCaseProvider = tryGalteTroUseCaseProvider;
    this.updatePinVisitCloudUseCaseProvider = updatePinVisitCloudUseCaseProvider;
    this.visitCloudUseCaseProvider = visitCloudUseCaseProvider;
    this.announcementsProvider = announcementsProvider;
    this.globalHomeRepositoryProvider = globalHomeRepositoryProvider;
    this.savedEventsRepositoryProvider = savedEventsRepositoryProvider;
    this.toggleSavedEventUseCaseProvider = toggleSavedEventUseCaseProvider;
    this.globalHomeTrackingProvider = globalHomeTrackingProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Resolves all 27 providers on each call, so every call builds a new view model. Casts are
   * checked one by one in argument order, so the first mismatched provider raises the
   * ClassCastException.
   */
  @Override
  public GlobalHomeViewModel get() {
    return newInstance((RecentlyViewedParksUseCase) recentlyViewedParksUseCaseProvider.get(), (SingleSupplier) nearbyParksUseCaseProvider.get(), (CompletableSupplier) recheckSafetyUseCaseProvider.get(), (VisitEventQuery) globalHomeEventsUseCaseProvider.get(), (SearchActivitiesUseCase) searchActivitiesUseCaseProvider.get(), (ServicesFetcher) servicesUseCaseProvider.get(), (MaybeSupplier) globalMessageUseCaseProvider.get(), (MessageSender) markMessageReadUseCaseProvider.get(), (GlobalHomeMapper2) globalHomeMapperProvider.get(), (VoidAction) updateAppVersionUseCaseProvider.get(), (GetMediaVisitsPreviewByIdUseCase) mediaPreviewUseCaseProvider.get(), (GetVisitsUseCase) visitsUseCaseProvider.get(), (DeleteVisitUseCase) deleteVisitUseCaseProvider.get(), (PinVisitUseCase) pinVisitUseCaseProvider.get(), (StateHolder) updateMediaUseCaseProvider.get(), (UpdatePinGalteTroUseCase) updatePinGalteTroUseCaseProvider.get(), (UpdateTryGalteTroUseCase) updateTryGalteTroUseCaseProvider.get(), (PinGalteTroUseCase) pinGalteTroUseCaseProvider.get(), (TryGalteTroUseCase) tryGalteTroUseCaseProvider.get(), (UpdatePinVisitCloudUseCase) updatePinVisitCloudUseCaseProvider.get(), (VisitCloudUseCase) visitCloudUseCaseProvider.get(), (SingleSource2) announcementsProvider.get(), (GlobalHomeRepository) globalHomeRepositoryProvider.get(), (ParkSavedEventsRepository) savedEventsRepositoryProvider.get(), (SavedEventsToggler) toggleSavedEventUseCaseProvider.get(), (GlobalHomeTracker) globalHomeTrackingProvider.get(), (ErrorMapper) errorMapperProvider.get());
  }

  /**
   * Forwards every provider unchanged to the constructor, so its parameter order must stay in step
   * with it.
   */
  public static VisitsViewModelFactory create(
      f_2 recentlyViewedParksUseCaseProvider,
      f_2 nearbyParksUseCaseProvider,
      f_2 recheckSafetyUseCaseProvider,
      f_2 globalHomeEventsUseCaseProvider,
      f_2 searchActivitiesUseCaseProvider,
      f_2 servicesUseCaseProvider,
      f_2 globalMessageUseCaseProvider,
      f_2 markMessageReadUseCaseProvider,
      f_2 globalHomeMapperProvider,
      f_2 updateAppVersionUseCaseProvider,
      f_2 mediaPreviewUseCaseProvider,
      f_2 visitsUseCaseProvider,
      f_2 deleteVisitUseCaseProvider,
      f_2 pinVisitUseCaseProvider,
      f_2 updateMediaUseCaseProvider,
      f_2 updatePinGalteTroUseCaseProvider,
      f_2 updateTryGalteTroUseCaseProvider,
      f_2 pinGalteTroUseCaseProvider,
      f_2 tryGalteTroUseCaseProvider,
      f_2 updatePinVisitCloudUseCaseProvider,
      f_2 visitCloudUseCaseProvider,
      f_2 announcementsProvider,
      f_2 globalHomeRepositoryProvider,
      f_2 savedEventsRepositoryProvider,
      f_2 toggleSavedEventUseCaseProvider,
      f_2 globalHomeTrackingProvider,
      f_2 errorMapperProvider) {
    return new VisitsViewModelFactory(recentlyViewedParksUseCaseProvider, nearbyParksUseCaseProvider, recheckSafetyUseCaseProvider, globalHomeEventsUseCaseProvider, searchActivitiesUseCaseProvider, servicesUseCaseProvider, globalMessageUseCaseProvider, markMessageReadUseCaseProvider, globalHomeMapperProvider, updateAppVersionUseCaseProvider, mediaPreviewUseCaseProvider, visitsUseCaseProvider, deleteVisitUseCaseProvider, pinVisitUseCaseProvider, updateMediaUseCaseProvider, updatePinGalteTroUseCaseProvider, updateTryGalteTroUseCaseProvider, pinGalteTroUseCaseProvider, tryGalteTroUseCaseProvider, updatePinVisitCloudUseCaseProvider, visitCloudUseCaseProvider, announcementsProvider, globalHomeRepositoryProvider, savedEventsRepositoryProvider, toggleSavedEventUseCaseProvider, globalHomeTrackingProvider, errorMapperProvider);
  }

  /**
   * Takes already-resolved dependencies and skips the providers. Each parameter here has its own
   * type, so a swapped pair fails to compile unless the types are related.
   */
  public static GlobalHomeViewModel newInstance(
      RecentlyViewedParksUseCase recentlyViewedParksUseCase,
      SingleSupplier nearbyParksUseCase, CompletableSupplier recheckSafetyUseCase,
      VisitEventQuery globalHomeEventsUseCase,
      SearchActivitiesUseCase searchActivitiesUseCase, ServicesFetcher servicesUseCase,
      MaybeSupplier globalMessageUseCase,
      MessageSender markMessageReadUseCase, GlobalHomeMapper2 globalHomeMapper,
      VoidAction updateAppVersionUseCase,
      GetMediaVisitsPreviewByIdUseCase mediaPreviewUseCase, GetVisitsUseCase visitsUseCase,
      DeleteVisitUseCase deleteVisitUseCase, PinVisitUseCase pinVisitUseCase,
      StateHolder updateMediaUseCase, UpdatePinGalteTroUseCase updatePinGalteTroUseCase,
      UpdateTryGalteTroUseCase updateTryGalteTroUseCase,
      PinGalteTroUseCase pinGalteTroUseCase,
      TryGalteTroUseCase tryGalteTroUseCase,
      UpdatePinVisitCloudUseCase updatePinVisitCloudUseCase, VisitCloudUseCase visitCloudUseCase,
      SingleSource2 announcementsProvider, GlobalHomeRepository globalHomeRepository,
      ParkSavedEventsRepository savedEventsRepository, SavedEventsToggler toggleSavedEventUseCase,
      GlobalHomeTracker globalHomeTracking, ErrorMapper errorMapper) {
    // The constructor receives the same 27 values in the same order as the parameters above.
    return new GlobalHomeViewModel(recentlyViewedParksUseCase, nearbyParksUseCase, recheckSafetyUseCase, globalHomeEventsUseCase, searchActivitiesUseCase, servicesUseCase, globalMessageUseCase, markMessageReadUseCase, globalHomeMapper, updateAppVersionUseCase, mediaPreviewUseCase, visitsUseCase, deleteVisitUseCase, pinVisitUseCase, updateMediaUseCase, updatePinGalteTroUseCase, updateTryGalteTroUseCase, pinGalteTroUseCase, tryGalteTroUseCase, updatePinVisitCloudUseCase, visitCloudUseCase, announcementsProvider, globalHomeRepository, savedEventsRepository, toggleSavedEventUseCase, globalHomeTracking, errorMapper);
  }
}
