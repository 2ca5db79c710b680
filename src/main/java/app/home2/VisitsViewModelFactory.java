/*
 * Builds GlobalHomeViewModel for Dagger from 27 raw Provider instances. The constructor and create
 * only store the providers, and nothing is resolved until get. get calls every provider once,
 * casts each result to the matching parameter type, and hands them in a fixed order to
 * newInstance, which constructs a new view model. Because the providers are untyped, a provider
 * that yields the wrong type shows up only at runtime, as a ClassCastException inside get.
 */
package app.home2;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.activity.GlobalHomeMapper2;
import app.context2.ErrorMapper;
import app.events.CompletableSupplier;
import app.events.MaybeSupplier;
import app.events.MessageSender;
import app.events.SingleSupplierD;
import app.events.SingleSupplierB;
import app.events.SingleSupplierE;
import app.events.SingleSupplier;
import app.events.StateHolder;
import usecase.TryVisitHintSupplier;
import app.events.CompletableSupplierB;
import app.events.CompletableSupplierC;
import app.events.CompletableSupplierD;
import usecase.VisitCloudSupplier;
import app.events.VisitEventQuery;
import app.events.VoidAction;
import app.news4.ServicesFetcher;
import app.park.SavedEventsToggler;
import tracking.GlobalHomeTracking;

import gov.fendabex.mobileapp.global.data.GlobalHomeRepository;
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository;
import gov.fendabex.mobileapp.visits.data.usecase.DeleteVisitUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetMediaVisitsPreviewByIdUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitsUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.PinVisitUseCase;

public final class VisitsViewModelFactory implements Factory {
  /**
   * get() casts this value to SingleSupplier and passes it as the first GlobalHomeViewModel
   * argument.
   */
  private final Provider recentlyViewedParksUseCaseProvider;

  /**
   * Cast to SingleSupplierB and passed second.
   */
  private final Provider nearbyParksUseCaseProvider;

  /**
   * Cast to CompletableSupplier and passed third.
   */
  private final Provider recheckSafetyUseCaseProvider;

  /**
   * Cast to VisitEventQuery and passed fourth.
   */
  private final Provider globalHomeEventsUseCaseProvider;

  /**
   * Cast to SingleSupplierE and passed fifth.
   */
  private final Provider searchActivitiesUseCaseProvider;

  /**
   * Cast to ServicesFetcher and passed sixth.
   */
  private final Provider servicesUseCaseProvider;

  /**
   * Cast to MaybeSupplier and passed seventh.
   */
  private final Provider globalMessageUseCaseProvider;

  /**
   * Cast to MessageSender and passed eighth.
   */
  private final Provider markMessageReadUseCaseProvider;

  /**
   * Cast to GlobalHomeMapper2 and passed ninth.
   */
  private final Provider globalHomeMapperProvider;

  /**
   * Cast to VoidAction and passed tenth.
   */
  private final Provider updateAppVersionUseCaseProvider;

  /**
   * Cast to GetMediaVisitsPreviewByIdUseCase and passed eleventh.
   */
  private final Provider mediaPreviewUseCaseProvider;

  /**
   * Cast to GetVisitsUseCase and passed twelfth.
   */
  private final Provider visitsUseCaseProvider;

  /**
   * Cast to DeleteVisitUseCase and passed thirteenth.
   */
  private final Provider deleteVisitUseCaseProvider;

  /**
   * Cast to PinVisitUseCase and passed fourteenth.
   */
  private final Provider pinVisitUseCaseProvider;

  /**
   * Despite its name, get() casts this value to StateHolder and passes it fifteenth.
   */
  private final Provider updateMediaUseCaseProvider;

  /**
   * Cast to CompletableSupplierC and passed sixteenth.
   */
  private final Provider updatePinGalteTroUseCaseProvider;

  /**
   * Cast to CompletableSupplierD and passed seventeenth.
   */
  private final Provider updateTryGalteTroUseCaseProvider;

  /**
   * Cast to SingleSupplierD and passed eighteenth.
   */
  private final Provider pinGalteTroUseCaseProvider;

  /**
   * Cast to TryVisitHintSupplier and passed nineteenth.
   */
  private final Provider tryGalteTroUseCaseProvider;

  /**
   * Cast to CompletableSupplierB and passed twentieth.
   */
  private final Provider updatePinVisitCloudUseCaseProvider;

  /**
   * Cast to VisitCloudSupplier and passed twenty-first.
   */
  private final Provider visitCloudUseCaseProvider;

  /**
   * Cast to SingleSource2 and passed twenty-second, as the argument newInstance names
   * announcementsProvider.
   */
  private final Provider announcementsProvider;

  /**
   * Cast to GlobalHomeRepository and passed twenty-third.
   */
  private final Provider globalHomeRepositoryProvider;

  /**
   * Cast to ParkSavedEventsRepository and passed twenty-fourth.
   */
  private final Provider savedEventsRepositoryProvider;

  /**
   * Cast to SavedEventsToggler and passed twenty-fifth.
   */
  private final Provider toggleSavedEventUseCaseProvider;

  /**
   * Must yield a GlobalHomeTracking.
   */
  private final Provider globalHomeTrackingProvider;

  /**
   * Cast to ErrorMapper and passed last, as the twenty-seventh argument.
   */
  private final Provider errorMapperProvider;

  public VisitsViewModelFactory(
      Provider recentlyViewedParksUseCaseProvider,
      Provider nearbyParksUseCaseProvider,
      Provider recheckSafetyUseCaseProvider,
      Provider globalHomeEventsUseCaseProvider,
      Provider searchActivitiesUseCaseProvider,
      Provider servicesUseCaseProvider,
      Provider globalMessageUseCaseProvider,
      Provider markMessageReadUseCaseProvider,
      Provider globalHomeMapperProvider,
      Provider updateAppVersionUseCaseProvider,
      Provider mediaPreviewUseCaseProvider,
      Provider visitsUseCaseProvider,
      Provider deleteVisitUseCaseProvider,
      Provider pinVisitUseCaseProvider,
      Provider updateMediaUseCaseProvider,
      Provider updatePinGalteTroUseCaseProvider,
      Provider updateTryGalteTroUseCaseProvider,
      Provider pinGalteTroUseCaseProvider,
      Provider tryGalteTroUseCaseProvider,
      Provider updatePinVisitCloudUseCaseProvider,
      Provider visitCloudUseCaseProvider,
      Provider announcementsProvider,
      Provider globalHomeRepositoryProvider,
      Provider savedEventsRepositoryProvider,
      Provider toggleSavedEventUseCaseProvider,
      Provider globalHomeTrackingProvider,
      Provider errorMapperProvider) {
    // The constructor only stores references. A null provider is accepted here and fails later,
    // with a NullPointerException, when get() calls it.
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
   * Each call resolves all 27 providers anew and returns a fresh view model, so any sharing of
   * dependencies between view models comes only from how the providers themselves are scoped. The
   * casts run left to right, so the first mismatched provider is the one reported.
   */
  @Override
  public GlobalHomeViewModel get() {
    return newInstance((SingleSupplier) recentlyViewedParksUseCaseProvider.get(), (SingleSupplierB) nearbyParksUseCaseProvider.get(), (CompletableSupplier) recheckSafetyUseCaseProvider.get(), (VisitEventQuery) globalHomeEventsUseCaseProvider.get(), (SingleSupplierE) searchActivitiesUseCaseProvider.get(), (ServicesFetcher) servicesUseCaseProvider.get(), (MaybeSupplier) globalMessageUseCaseProvider.get(), (MessageSender) markMessageReadUseCaseProvider.get(), (GlobalHomeMapper2) globalHomeMapperProvider.get(), (VoidAction) updateAppVersionUseCaseProvider.get(), (GetMediaVisitsPreviewByIdUseCase) mediaPreviewUseCaseProvider.get(), (GetVisitsUseCase) visitsUseCaseProvider.get(), (DeleteVisitUseCase) deleteVisitUseCaseProvider.get(), (PinVisitUseCase) pinVisitUseCaseProvider.get(), (StateHolder) updateMediaUseCaseProvider.get(), (CompletableSupplierC) updatePinGalteTroUseCaseProvider.get(), (CompletableSupplierD) updateTryGalteTroUseCaseProvider.get(), (SingleSupplierD) pinGalteTroUseCaseProvider.get(), (TryVisitHintSupplier) tryGalteTroUseCaseProvider.get(), (CompletableSupplierB) updatePinVisitCloudUseCaseProvider.get(), (VisitCloudSupplier) visitCloudUseCaseProvider.get(), (SingleSource2) announcementsProvider.get(), (GlobalHomeRepository) globalHomeRepositoryProvider.get(), (ParkSavedEventsRepository) savedEventsRepositoryProvider.get(), (SavedEventsToggler) toggleSavedEventUseCaseProvider.get(), (GlobalHomeTracking) globalHomeTrackingProvider.get(), (ErrorMapper) errorMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the providers in the same order and does no
   * resolving.
   */
  public static VisitsViewModelFactory create(
      Provider recentlyViewedParksUseCaseProvider,
      Provider nearbyParksUseCaseProvider,
      Provider recheckSafetyUseCaseProvider,
      Provider globalHomeEventsUseCaseProvider,
      Provider searchActivitiesUseCaseProvider,
      Provider servicesUseCaseProvider,
      Provider globalMessageUseCaseProvider,
      Provider markMessageReadUseCaseProvider,
      Provider globalHomeMapperProvider,
      Provider updateAppVersionUseCaseProvider,
      Provider mediaPreviewUseCaseProvider,
      Provider visitsUseCaseProvider,
      Provider deleteVisitUseCaseProvider,
      Provider pinVisitUseCaseProvider,
      Provider updateMediaUseCaseProvider,
      Provider updatePinGalteTroUseCaseProvider,
      Provider updateTryGalteTroUseCaseProvider,
      Provider pinGalteTroUseCaseProvider,
      Provider tryGalteTroUseCaseProvider,
      Provider updatePinVisitCloudUseCaseProvider,
      Provider visitCloudUseCaseProvider,
      Provider announcementsProvider,
      Provider globalHomeRepositoryProvider,
      Provider savedEventsRepositoryProvider,
      Provider toggleSavedEventUseCaseProvider,
      Provider globalHomeTrackingProvider,
      Provider errorMapperProvider) {
    return new VisitsViewModelFactory(recentlyViewedParksUseCaseProvider, nearbyParksUseCaseProvider, recheckSafetyUseCaseProvider, globalHomeEventsUseCaseProvider, searchActivitiesUseCaseProvider, servicesUseCaseProvider, globalMessageUseCaseProvider, markMessageReadUseCaseProvider, globalHomeMapperProvider, updateAppVersionUseCaseProvider, mediaPreviewUseCaseProvider, visitsUseCaseProvider, deleteVisitUseCaseProvider, pinVisitUseCaseProvider, updateMediaUseCaseProvider, updatePinGalteTroUseCaseProvider, updateTryGalteTroUseCaseProvider, pinGalteTroUseCaseProvider, tryGalteTroUseCaseProvider, updatePinVisitCloudUseCaseProvider, visitCloudUseCaseProvider, announcementsProvider, globalHomeRepositoryProvider, savedEventsRepositoryProvider, toggleSavedEventUseCaseProvider, globalHomeTrackingProvider, errorMapperProvider);
  }

  /**
   * Construction path that needs no providers. Each argument is passed through unchanged and in
   * the same order to the GlobalHomeViewModel constructor.
   */
  public static GlobalHomeViewModel newInstance(
      SingleSupplier recentlyViewedParksUseCase,
      SingleSupplierB nearbyParksUseCase, CompletableSupplier recheckSafetyUseCase,
      VisitEventQuery globalHomeEventsUseCase,
      SingleSupplierE searchActivitiesUseCase, ServicesFetcher servicesUseCase,
      MaybeSupplier globalMessageUseCase,
      MessageSender markMessageReadUseCase, GlobalHomeMapper2 globalHomeMapper,
      VoidAction updateAppVersionUseCase,
      GetMediaVisitsPreviewByIdUseCase mediaPreviewUseCase, GetVisitsUseCase visitsUseCase,
      DeleteVisitUseCase deleteVisitUseCase, PinVisitUseCase pinVisitUseCase,
      StateHolder updateMediaUseCase, CompletableSupplierC updatePinGalteTroUseCase,
      CompletableSupplierD updateTryGalteTroUseCase,
      SingleSupplierD pinGalteTroUseCase,
      TryVisitHintSupplier tryGalteTroUseCase,
      CompletableSupplierB updatePinVisitCloudUseCase, VisitCloudSupplier visitCloudUseCase,
      SingleSource2 announcementsProvider, GlobalHomeRepository globalHomeRepository,
      ParkSavedEventsRepository savedEventsRepository, SavedEventsToggler toggleSavedEventUseCase,
      GlobalHomeTracking globalHomeTracking, ErrorMapper errorMapper) {
    return new GlobalHomeViewModel(recentlyViewedParksUseCase, nearbyParksUseCase, recheckSafetyUseCase, globalHomeEventsUseCase, searchActivitiesUseCase, servicesUseCase, globalMessageUseCase, markMessageReadUseCase, globalHomeMapper, updateAppVersionUseCase, mediaPreviewUseCase, visitsUseCase, deleteVisitUseCase, pinVisitUseCase, updateMediaUseCase, updatePinGalteTroUseCase, updateTryGalteTroUseCase, pinGalteTroUseCase, tryGalteTroUseCase, updatePinVisitCloudUseCase, visitCloudUseCase, announcementsProvider, globalHomeRepository, savedEventsRepository, toggleSavedEventUseCase, globalHomeTracking, errorMapper);
  }
}
