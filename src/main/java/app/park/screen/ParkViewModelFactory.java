package app.park.screen;

import app.park.ParkCodeLookup;
import app.park.ParkDataSaver;
import app.park.ParkDownloadApi;
import app.park.ParkLookup;
import app.park.ParkNameResolver;
import app.park.ParkRepositoryLike;
import app.park.SavedEventsToggler;

import Za.c_2;
import Za.f_2;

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

/**
 * This builds a new ParkHomeViewModel on every get() call, from 22 providers matched by position,
 * not by field name.
 */
public final class ParkViewModelFactory implements c_2 {
   private final f_2 listProvider;
   private final f_2 filterProvider;
   private final f_2 storeProvider;
   private final f_2 offlineSyncProvider;
   private final f_2 settingsProvider;
   private final f_2 savedEventsProvider;
   private final f_2 parksProvider;
   private final f_2 visitsProvider;
   private final f_2 eventsProvider;
   private final f_2 downloadProvider;
   private final f_2 profileProvider;
   private final f_2 nearbyListProvider;
   private final f_2 promptRepositoryProvider;
   private final f_2 recentRepositoryProvider;
   private final f_2 locationProvider;
   private final f_2 placesProvider;
   private final f_2 parkVisitsUseCaseProvider;
   private final f_2 mediaPreviewUseCaseProvider;
   private final f_2 cacheProvider;
   private final f_2 offlineRepositoryProvider;
   private final f_2 offlineStateProvider;
   private final f_2 nearbyRepositoryProvider;

   /**
    * The field declarations follow a different order from this parameter list. The constructor,
    * create, newInstance and the call in get() must all keep this same order, because every
    * parameter has the same type and a swap still compiles.
    */
   public ParkViewModelFactory(f_2 storeProvider, f_2 parksProvider, f_2 eventsProvider, f_2 cacheProvider, f_2 settingsProvider, f_2 listProvider, f_2 nearbyListProvider, f_2 filterProvider, f_2 offlineSyncProvider, f_2 offlineRepositoryProvider, f_2 offlineStateProvider, f_2 downloadProvider, f_2 visitsProvider, f_2 promptRepositoryProvider, f_2 profileProvider, f_2 recentRepositoryProvider, f_2 locationProvider, f_2 nearbyRepositoryProvider, f_2 savedEventsProvider, f_2 placesProvider, f_2 parkVisitsUseCaseProvider, f_2 mediaPreviewUseCaseProvider) {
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

   public static ParkViewModelFactory create(f_2 storeProvider, f_2 parksProvider, f_2 eventsProvider, f_2 cacheProvider, f_2 settingsProvider, f_2 listProvider, f_2 nearbyListProvider, f_2 filterProvider, f_2 offlineSyncProvider, f_2 offlineRepositoryProvider, f_2 offlineStateProvider, f_2 downloadProvider, f_2 visitsProvider, f_2 promptRepositoryProvider, f_2 profileProvider, f_2 recentRepositoryProvider, f_2 locationProvider, f_2 nearbyRepositoryProvider, f_2 savedEventsProvider, f_2 placesProvider, f_2 parkVisitsUseCaseProvider, f_2 mediaPreviewUseCaseProvider) {
      return new ParkViewModelFactory(storeProvider, parksProvider, eventsProvider, cacheProvider, settingsProvider, listProvider, nearbyListProvider, filterProvider, offlineSyncProvider, offlineRepositoryProvider, offlineStateProvider, downloadProvider, visitsProvider, promptRepositoryProvider, profileProvider, recentRepositoryProvider, locationProvider, nearbyRepositoryProvider, savedEventsProvider, placesProvider, parkVisitsUseCaseProvider, mediaPreviewUseCaseProvider);
   }

   /**
    * The cast types show the real mapping: settingsProvider supplies the ParkScreenStateBuilder,
    * listProvider the ParkRepository, filterProvider the ParkDataSaver, offlineSyncProvider the
    * ParkLookup, visitsProvider the ParkRemoteSource, profileProvider the MessageSource,
    * placesProvider the SavedEventsToggler, eventsProvider the ParkCodeLookup and cacheProvider
    * the ParkRepositoryLike. A provider yielding any other type throws ClassCastException here.
    */
   @Override
   public ParkHomeViewModel get() {
      return newInstance((ParkContainerStore) this.storeProvider.get(), (ParkNameResolver) this.parksProvider.get(), (ParkCodeLookup) this.eventsProvider.get(), (ParkRepositoryLike) this.cacheProvider.get(), (ParkScreenStateBuilder) this.settingsProvider.get(), (ParkRepository) this.listProvider.get(), (ParkListProvider) this.nearbyListProvider.get(), (ParkDataSaver) this.filterProvider.get(), (ParkLookup) this.offlineSyncProvider.get(), (OfflineParkRepository) this.offlineRepositoryProvider.get(), (OfflineStateSource) this.offlineStateProvider.get(), (ParkDownloadApi) this.downloadProvider.get(), (ParkRemoteSource) this.visitsProvider.get(), (ParkDownloadPromptRepository) this.promptRepositoryProvider.get(), (MessageSource) this.profileProvider.get(), (RecentlyParkRepository) this.recentRepositoryProvider.get(), (ParkLocationSource) this.locationProvider.get(), (ParkNearbyRepository) this.nearbyRepositoryProvider.get(), (ParkSavedEventsRepository) this.savedEventsProvider.get(), (SavedEventsToggler) this.placesProvider.get(), (GetParkVisitsUseCase) this.parkVisitsUseCaseProvider.get(), (GetMediaVisitsPreviewByIdUseCase) this.mediaPreviewUseCaseProvider.get());
   }

   /**
    * Parameter names follow the provider fields, not the types, so settings is a
    * ParkScreenStateBuilder and list a ParkRepository. Arguments reach the ParkHomeViewModel
    * constructor in exactly this order.
    */
   public static ParkHomeViewModel newInstance(ParkContainerStore store, ParkNameResolver parks, ParkCodeLookup events, ParkRepositoryLike cache, ParkScreenStateBuilder settings, ParkRepository list, ParkListProvider nearbyList, ParkDataSaver filter, ParkLookup offlineSync, OfflineParkRepository offlineRepository, OfflineStateSource offlineState, ParkDownloadApi download, ParkRemoteSource visits, ParkDownloadPromptRepository promptRepository, MessageSource profile, RecentlyParkRepository recentRepository, ParkLocationSource location, ParkNearbyRepository nearbyRepository, ParkSavedEventsRepository savedEvents, SavedEventsToggler places, GetParkVisitsUseCase parkVisitsUseCase, GetMediaVisitsPreviewByIdUseCase mediaPreviewUseCase) {
      return new ParkHomeViewModel(store, parks, events, cache, settings, list, nearbyList, filter, offlineSync, offlineRepository, offlineState, download, visits, promptRepository, profile, recentRepository, location, nearbyRepository, savedEvents, places, parkVisitsUseCase, mediaPreviewUseCase);
   }
}
