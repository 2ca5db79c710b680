/*
 * Builds ParkHomeViewModel instances for dependency injection from twenty-two providers. create
 * and the constructor only store them. Each get() asks every provider for a value, casts it to the
 * matching parameter type of newInstance and passes it on, and newInstance forwards everything to
 * the view-model constructor unchanged and in the same order. Several provider names do not match
 * what they supply, so the casts in get(), not the field names, define which dependency each
 * provider must yield.
 */
package app.park.screen;

import app.park.ParkCodeLookup;
import app.park.ParkDataSaver;
import app.park.ParkDownloadApi;
import app.lookup.DoubleLookup;
import app.ar.sites.SiteStore;
import app.park.ParkNameResolver;
import app.park.SavedEventsToggler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.park4.ParkLocationSource;

import feedback.data.MessageSource;

import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource;
import gov.fendabex.mobileapp.park.data.OfflineParkRepository;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.park.data.ParkDownloadPromptRepository;
import gov.fendabex.mobileapp.park.data.ParkNearbyRepository;
import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository;
import gov.fendabex.mobileapp.park.data.RecentlyParkRepository;
import gov.fendabex.mobileapp.visits.data.usecase.GetMediaVisitsPreviewByIdUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetParkVisitsUseCase;

public final class ParkViewModelFactory implements Factory {
   /**
    * Fields are declared in a different order from the constructor parameters; only the names tie
    * each field to its assignment. The casts in get() fix what each one must hold, for example a
    * ParkListProvider for nearbyListProvider and a ParkContainerStore for storeProvider.
    */
   private final Provider listProvider;
   private final Provider filterProvider;
   private final Provider storeProvider;
   private final Provider offlineSyncProvider;
   private final Provider settingsProvider;
   private final Provider savedEventsProvider;
   private final Provider parksProvider;
   private final Provider visitsProvider;
   private final Provider eventsProvider;
   private final Provider downloadProvider;
   private final Provider profileProvider;
   private final Provider nearbyListProvider;
   private final Provider promptRepositoryProvider;
   private final Provider recentRepositoryProvider;
   private final Provider locationProvider;
   private final Provider placesProvider;
   private final Provider parkVisitsUseCaseProvider;
   private final Provider mediaPreviewUseCaseProvider;
   private final Provider cacheProvider;
   private final Provider offlineRepositoryProvider;
   private final Provider offlineStateProvider;
   private final Provider nearbyRepositoryProvider;

   /**
    * All twenty-two parameters are raw Provider, so passing two in the wrong slots still compiles.
    * The mistake then surfaces as a ClassCastException in get(), or, where both values happen to
    * fit the cast type, as two dependencies swapped without any error.
    */
   public ParkViewModelFactory(Provider storeProvider, Provider parksProvider, Provider eventsProvider, Provider cacheProvider, Provider settingsProvider, Provider listProvider, Provider nearbyListProvider, Provider filterProvider, Provider offlineSyncProvider, Provider offlineRepositoryProvider, Provider offlineStateProvider, Provider downloadProvider, Provider visitsProvider, Provider promptRepositoryProvider, Provider profileProvider, Provider recentRepositoryProvider, Provider locationProvider, Provider nearbyRepositoryProvider, Provider savedEventsProvider, Provider placesProvider, Provider parkVisitsUseCaseProvider, Provider mediaPreviewUseCaseProvider) {
      this.storeProvider = storeProvider;
      this.parksProvider = parksProvider;
      this.eventsProvider = eventsProvider;
      this.cacheProvider = cacheProvider;
      this.settingsProvider = settingsProvider;
      this.listProvider = listProvider;
      this.nearbyListProvider = nearbyListProvider;
      this.filterProvider = filterProvider;
      this.offlineSyncProvider = offlineSyncProvider;
      this.offlineRepositoryProvider = offlineRepositoryProvider;
      this.offlineStateProvider = offlineStateProvider;
      this.downloadProvider = downloadProvider;
      this.visitsProvider = visitsProvider;
      this.promptRepositoryProvider = promptRepositoryProvider;
      this.profileProvider = profileProvider;
      this.recentRepositoryProvider = recentRepositoryProvider;
      this.locationProvider = locationProvider;
      this.nearbyRepositoryProvider = nearbyRepositoryProvider;
      this.savedEventsProvider = savedEventsProvider;
      this.placesProvider = placesProvider;
      this.parkVisitsUseCaseProvider = parkVisitsUseCaseProvider;
      this.mediaPreviewUseCaseProvider = mediaPreviewUseCaseProvider;
   }

   /**
    * Takes the same parameters in the same order as the constructor and only forwards them, so
    * callers can obtain the factory without new.
    */
   public static ParkViewModelFactory create(Provider storeProvider, Provider parksProvider, Provider eventsProvider, Provider cacheProvider, Provider settingsProvider, Provider listProvider, Provider nearbyListProvider, Provider filterProvider, Provider offlineSyncProvider, Provider offlineRepositoryProvider, Provider offlineStateProvider, Provider downloadProvider, Provider visitsProvider, Provider promptRepositoryProvider, Provider profileProvider, Provider recentRepositoryProvider, Provider locationProvider, Provider nearbyRepositoryProvider, Provider savedEventsProvider, Provider placesProvider, Provider parkVisitsUseCaseProvider, Provider mediaPreviewUseCaseProvider) {
      return new ParkViewModelFactory(storeProvider, parksProvider, eventsProvider, cacheProvider, settingsProvider, listProvider, nearbyListProvider, filterProvider, offlineSyncProvider, offlineRepositoryProvider, offlineStateProvider, downloadProvider, visitsProvider, promptRepositoryProvider, profileProvider, recentRepositoryProvider, locationProvider, nearbyRepositoryProvider, savedEventsProvider, placesProvider, parkVisitsUseCaseProvider, mediaPreviewUseCaseProvider);
   }

   /**
    * The cast types show the real mapping: settingsProvider supplies the ParkScreenStateBuilder,
    * listProvider the ParkRepository, filterProvider the ParkDataSaver, offlineSyncProvider the
    * DoubleLookup (download size estimate), downloadProvider the SiteStore (AR data), visitsProvider
    * the ParkRemoteSource, profileProvider the MessageSource, placesProvider the SavedEventsToggler,
    * eventsProvider the ParkCodeLookup and cacheProvider the ParkDownloadApi (add to favorites). A provider yielding any other type throws ClassCastException here.
    */
   @Override
   public ParkHomeViewModel get() {
      // Every call pulls a value from each of the twenty-two providers in argument order; whether
      // these are new objects or shared ones is up to each provider. The casts not listed in the
      // doc comment follow the names, for example an OfflineParkRepository from
      // offlineRepositoryProvider, an OfflineStateSource from offlineStateProvider, a
      // ParkLocationSource from locationProvider and a ParkSavedEventsRepository from
      // savedEventsProvider.
      return newInstance((ParkContainerStore) this.storeProvider.get(), (ParkNameResolver) this.parksProvider.get(), (ParkCodeLookup) this.eventsProvider.get(), (ParkDownloadApi) this.cacheProvider.get(), (ParkScreenStateBuilder) this.settingsProvider.get(), (ParkRepository) this.listProvider.get(), (ParkListProvider) this.nearbyListProvider.get(), (ParkDataSaver) this.filterProvider.get(), (DoubleLookup) this.offlineSyncProvider.get(), (OfflineParkRepository) this.offlineRepositoryProvider.get(), (OfflineStateSource) this.offlineStateProvider.get(), (SiteStore) this.downloadProvider.get(), (ParkRemoteSource) this.visitsProvider.get(), (ParkDownloadPromptRepository) this.promptRepositoryProvider.get(), (MessageSource) this.profileProvider.get(), (RecentlyParkRepository) this.recentRepositoryProvider.get(), (ParkLocationSource) this.locationProvider.get(), (ParkNearbyRepository) this.nearbyRepositoryProvider.get(), (ParkSavedEventsRepository) this.savedEventsProvider.get(), (SavedEventsToggler) this.placesProvider.get(), (GetParkVisitsUseCase) this.parkVisitsUseCaseProvider.get(), (GetMediaVisitsPreviewByIdUseCase) this.mediaPreviewUseCaseProvider.get());
   }

   /**
    * Takes already-resolved dependencies, so a ParkHomeViewModel can be built without any
    * Provider. The parameter names follow the provider names rather than the types, so settings is
    * the ParkScreenStateBuilder, list the ParkRepository, filter the ParkDataSaver and places the
    * SavedEventsToggler.
    */
   public static ParkHomeViewModel newInstance(ParkContainerStore store, ParkNameResolver parks, ParkCodeLookup events, ParkDownloadApi cache, ParkScreenStateBuilder settings, ParkRepository list, ParkListProvider nearbyList, ParkDataSaver filter, DoubleLookup offlineSync, OfflineParkRepository offlineRepository, OfflineStateSource offlineState, SiteStore download, ParkRemoteSource visits, ParkDownloadPromptRepository promptRepository, MessageSource profile, RecentlyParkRepository recentRepository, ParkLocationSource location, ParkNearbyRepository nearbyRepository, ParkSavedEventsRepository savedEvents, SavedEventsToggler places, GetParkVisitsUseCase parkVisitsUseCase, GetMediaVisitsPreviewByIdUseCase mediaPreviewUseCase) {
      return new ParkHomeViewModel(store, parks, events, cache, settings, list, nearbyList, filter, offlineSync, offlineRepository, offlineState, download, visits, promptRepository, profile, recentRepository, location, nearbyRepository, savedEvents, places, parkVisitsUseCase, mediaPreviewUseCase);
   }
}
