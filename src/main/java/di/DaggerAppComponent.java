/*
 * Builds the application's object graph out of Dagger provider objects. AppComponentImpl's
 * constructor runs seven initializer methods in a fixed order. Each one stores factories into
 * fields, and later initializers read fields that earlier ones have set. A binding wrapped in
 * DoubleCheck or SingleCheck hands out one cached instance, while a bare factory builds a new
 * object on every get(), so the wrapper chosen for each field decides which objects are shared.
 * Screen injection goes through subcomponent factories, and QuizFragmentSubcomponentFactory builds
 * the quiz screen's subcomponent from a fragment, a new module and this component.
 */
package di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import gov.fendabex.mobileapp.NPSApp;
import gov.fendabex.mobileapp.data.repository.parks.ParkImagesRepositoryImpl_Factory;
import gov.fendabex.mobileapp.data.repository.parks.ParksRepositoryImpl_Factory;
import gov.fendabex.mobileapp.data.source.GlobalHomeRemoteDataSource_Factory;
import gov.fendabex.mobileapp.data.source.NewsLocalDataSource_Factory;
import gov.fendabex.mobileapp.data.source.NewsRemoteDataSource_Factory;
import gov.fendabex.mobileapp.data.source.RecentSearchesLocalDataSource_Factory;
import gov.fendabex.mobileapp.data.source.services.ServicesLocalDataSource_Factory;
import gov.fendabex.mobileapp.data.source.services.ServicesRemoteDataSource_Factory;
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor_Factory;
import gov.fendabex.mobileapp.feature.offline.OfflineContentManager_Factory;
import gov.fendabex.mobileapp.global.data.GlobalHomeLocalDataSource_Factory;
import gov.fendabex.mobileapp.global.data.GlobalHomeMapper_Factory;
import gov.fendabex.mobileapp.ui.global.findapark.view.fragments.FindADalvoBexViewModel_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByParkCodeUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.DeleteVisitUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.GetMediaVisitsPreviewByIdUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.GetParkVisitsUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitsUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.PinVisitUseCase_Factory;
import alertsdata.AlertsRepositoryImpl_Factory;
import analyticsdata.ParkAnalyticsImpl_Factory;
import analyticsevents.HomeAnalytics_Factory;
import analyticsevents.MapAnalytics_Factory;
import analyticsevents.SearchAnalytics_Factory;
import contentsyncers.AudioSyncer_Factory;
import contentsyncers.FeesSyncer_Factory;
import contentsyncers.GalleriesSyncer_Factory;
import contentsyncers.HoursSyncer_Factory;
import contentsyncers.LessonPlansSyncer_Factory;
import contentsyncers.MapsSyncer_Factory;
import contentsyncers.ParkingLotsSyncer_Factory;
import contentsyncers.ZendeNixSyncer_Factory;
import contentsyncers.RoadEventsSyncer_Factory;
import contentsyncers.TourStopsSyncer_Factory;
import contentsyncers.TrailsSyncer_Factory;
import contentsyncers.VideosSyncer_Factory;
import dateparsing.DateParser_Factory;
import eventsdata.EventsDataSource_Factory;
import eventsdata.EventsRepositoryImpl_Factory;
import eventsremote.EventsRemoteDataSource_Factory;
import favoritesdata.FavoritesLocalDataSource_Factory;
import favoritesui.FavoritesViewModel_Factory;
import featureflags.IsFeatureEnabledUseCase_Factory;
import geo.CoordinateMapper_Factory;
import globalhomedata.GlobalHomeRepositoryImpl_Factory;
import homedomain.GetPassesUseCase_Factory;
import homedomain.GetServicesUseCase_Factory;
import homeui.HomeViewModel_Factory;
import injection.AchievementsFragmentSubcomponent;
import injection.AlertDetailsFragmentSubcomponent;
import injection.AlertsFragmentSubcomponent;
import injection.AmenitiesFragmentSubcomponent;
import injection.AnalyticsModule;
import injection.AnalyticsModule_ProvideParkAnalyticsFactory;
import app.di2.AppModule;
import injection.AppModule_ProvideConnectivityMonitorFactory;
import injection.AppModule_ProvideOfflineDownloaderFactory;
import injection.AppModule_ProvideParkContentUseCaseFactory;
import injection.AppModule_ProvideRecentParksDaoFactory;
import injection.CampgroundsFragmentSubcomponent;
import injection.DatabaseModule;
import injection.EventsFragmentSubcomponent;
import injection.FestivalFragmentSubcomponent;
import injection.FindAParkFragmentSubcomponent;
import injection.MainActivitySubcomponent;
import injection.MapFragmentSubcomponent;
import injection.NetworkModule;
import injection.NewsFragmentSubcomponent;
import injection.NotificationsFragmentSubcomponent;
import injection.OfflineFragmentSubcomponent;
import injection.ParkHomeFragmentSubcomponent;
import injection.PassportFragmentSubcomponent;
import injection.PlacesFragmentSubcomponent;
import injection.QuizFragmentSubcomponent;
import injection.RepositoryModule;
import injection.SearchFragmentSubcomponent;
import injection.SettingsFragmentSubcomponent;
import injection.SplashActivitySubcomponent;
import injection.SystemClock_Factory;
import injection.ThingsToDoFragmentSubcomponent;
import injection.ToursFragmentSubcomponent;
import app.di2.UseCaseModule;
import injection.UseCaseModule_ProvideEntriesUseCaseFactory;
import injection.UseCaseModule_ProvideGlobalHomeUseCaseFactory;
import injection.UserListsFragmentSubcomponent;
import injection.VisitorCentersFragmentSubcomponent;
import injection.VisitsFragmentSubcomponent;
import injection.WebcamsFragmentSubcomponent;
import layers.LayerLocalDataSource_Factory;
import layers.LayerRepository_Factory;
import layers.LayerViewModel_Factory;
import locationdata.LocationRepositoryImpl_Factory;
import mapstyle.MapStyleMapper_Factory;
import newsdata.NewsRepositoryImpl_Factory;
import newsdomain.GetNewsUseCase_Factory;
import newsdomain.RefreshNewsUseCase_Factory;
import parkdetails.ParkDetailsViewModel_Factory;
import dalvobex.DalvoBexViewModel_Factory;
import parkmappers.ParkMapper_Factory;
import parksdomain.GetParksUseCase_Factory;
import parsing.JsonParser_Factory;
import passesdata.PassesRepositoryImpl_Factory;
import permissions.LocationPermissionChecker_Factory;
import preferencesdata.PreferencesRepositoryImpl_Factory;
import quiz.QuizFragment;
import quizmodules.QuizFragmentModule;
import recentsearch.RecentSearchMapper_Factory;
import recentsearchdata.RecentSearchesRepositoryImpl_Factory;
import remindermappers.ReminderMapper_Factory;
import reminders.EventReminderScheduler_Factory;
import searchdata.SearchRemoteDataSource_Factory;
import searchdata.SearchResultMapper_Factory;
import searchmappers.SearchQueryMapper_Factory;
import searchui.SearchViewModel_Factory;
import servicemappers.ServiceMapper_Factory;
import servicesdata.ServicesRepositoryImpl_Factory;
import servicesui.ServicesViewModel_Factory;
import serviceuimappers.ServiceUiMapper_Factory;
import settingsdata.SettingsRepositoryImpl_Factory;
import settingsdomain.GetSettingsUseCase_Factory;
import settingslocal.SettingsLocalDataSource_Factory;
import sync.ContentSyncManagerImpl_Factory;
import sync.SyncApiImpl_Factory;
import sync.SyncLogger_Factory;
import sync.SyncPreferencesImpl_Factory;
import syncers.AlertsSyncer_Factory;
import syncers.AmenitiesSyncer_Factory;
import syncers.ArticlesSyncer_Factory;
import syncers.CampgroundsSyncer_Factory;
import syncers.EventsSyncer_Factory;
import syncers.NewsSyncer_Factory;
import syncers.ParksSyncer_Factory;
import syncers.PeopleSyncer_Factory;
import syncers.PhotosSyncer_Factory;
import syncers.PlacesSyncer_Factory;
import syncers.SyncCleaner_Factory;
import syncers.ThingsToDoSyncer_Factory;
import syncers.ToursSyncer_Factory;
import syncers.VisitorCentersSyncer_Factory;
import syncers.WebcamsSyncer_Factory;
import syncmappers.SyncNotifier_Factory;
import syncmappers.SyncResultMapper_Factory;
import syncregistry.ContentSyncers_Factory;
import syncregistry.SyncCleaners_Factory;
import syncsources.LocalContentSource_Factory;
import syncsources.SyncDateFormatter_Factory;
import syncui.SyncViewModel_Factory;
import syncuimappers.SyncUiMapper_Factory;
import syncwork.SyncWorkScheduler_Factory;
import trackers.ClickTracker_Factory;
import trackers.FavoriteTracker_Factory;
import trackers.ScreenViewTracker_Factory;
import trackers.ShareTracker_Factory;
import usecases.DismissTipUseCase_Factory;
import usecases.GetAlertsUseCase_Factory;
import usecases.GetCurrentDateUseCase_Factory;
import usecases.GetEventRemindersUseCase_Factory;
import usecases.GetEventsUseCase_Factory;
import usecases.GetFavoriteParksUseCase_Factory;
import usecases.GetHomeLayoutUseCase_Factory;
import usecases.GetNearbyParksUseCase_Factory;
import usecases.GetRecentlyViewedParksUseCase_Factory;
import usecases.GetUserLocationUseCase_Factory;
import usecases.GetVisitMediaUseCase_Factory;
import usecases.HomeTrackingUseCase_Factory;
import usecases.IsOnboardingShownUseCase_Factory;
import usecases.IsTipDismissedUseCase_Factory;
import usecases.SetHomeLayoutUseCase_Factory;
import usecases.SetOnboardingShownUseCase_Factory;
import visitedtor.VisitEditor_Factory;
import visitphotos.VisitPhotoPicker_Factory;
import visitsdata.VisitMediaRepositoryImpl_Factory;
import visitsdata.VisitsRepositoryImpl_Factory;
import visitstorage.VisitDraftRepositoryImpl_Factory;
import visitstorage.VisitMediaStoreImpl_Factory;
import visitstorage.VisitPhotoStorageImpl_Factory;
import visitsui.VisitsViewModel_Factory;
import visittracking.VisitTracker_Factory;

/**
 * Abstract outer holder for the nested factory and component classes; it declares no members of
 * its own and cannot be instantiated directly, so all behaviour lives in the private static nested
 * classes.
 */
public abstract class DaggerAppComponent {

    /**
     * Creates the quiz screen's subcomponent. Each create call pairs the one parent
     * AppComponentImpl with a newly constructed QuizFragmentModule and the given fragment, so no
     * two created subcomponents receive the same module instance.
     */
    private static final class QuizFragmentSubcomponentFactory implements QuizFragmentSubcomponent.Factory {
        /**
         * Parent component handed to every subcomponent this factory builds; final and set only by
         * the private constructor.
         */
        private final AppComponentImpl appComponentImpl;

        @Override
        public QuizFragmentSubcomponent create(QuizFragment fragment) {
            // Preconditions.checkNotNull throws NullPointerException for a null fragment, so a
            // subcomponent is never built without its fragment.
            Preconditions.checkNotNull(fragment);
            // A fresh QuizFragmentModule per call; the fragment is passed through unchanged
            // together with the parent component.
            return new QuizFragmentSubcomponentImpl(appComponentImpl, new QuizFragmentModule(), fragment);
        }

        /**
         * Private, so only code inside DaggerAppComponent can create this factory; the caller
         * decides which parent component all subcomponents from this factory will share.
         */
        private QuizFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Implements AppComponent by keeping one Provider field per binding and filling them during
     * construction. Each create call copies the Provider references it is given at that moment, so
     * a field read before it is assigned is captured as null in that factory and stays null there
     * even if the field is assigned later; this is why the initializer order matters.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Every field here is a raw, package-private Provider. None is final, because each is
         * assigned inside an initializer method rather than directly in the constructor. Pairs
         * such as parksRepositoryImplProvider and parksRepositoryProvider hold the bare factory
         * and its caching wrapper; consumers are given the wrapper, so they share one instance.
         */
        Provider amenityDaoProvider;
        Provider localContentSourceProvider;
        Provider alertsRepositoryImplProvider;
        Provider campgroundDaoProvider;
        Provider mapSettingsProvider;
        Provider syncLoggerProvider;
        /**
         * SingleCheck wrapper around alertsRepositoryImplProvider, assigned in
         * initializeDataSourceProviders; every GetAlertsUseCase built from
         * getAlertsUseCaseProvider receives this same wrapper and so the same cached repository.
         */
        Provider alertsRepositoryProvider;
        Provider parkDaoProvider;
        Provider webcamDaoProvider;
        Provider visitDaoProvider;
        Provider parkDetailsUseCaseProvider;
        Provider parksSyncerProvider;
        Provider getAlertsUseCaseProvider;
        Provider tourDaoProvider;
        Provider placesSyncerProvider;
        Provider eventsRemoteDataSourceProvider;
        Provider parkAlertsUseCaseProvider;
        Provider toursSyncerProvider;
        /**
         * Receives an anonymous Provider in initializeSubcomponentFactories; its get() returns a
         * new MainActivitySubcomponent.Factory on each call instead of a cached one.
         */
        Provider mainActivitySubcomponentFactoryProvider;
        Provider workRequestFactoryProvider;
        Provider eventsSyncerProvider;
        Provider splashActivitySubcomponentFactoryProvider;
        Provider visitMediaDaoProvider;
        Provider campgroundsSyncerProvider;
        Provider parkHomeFragmentSubcomponentFactoryProvider;
        Provider audioSyncerProvider;
        Provider searchFragmentSubcomponentFactoryProvider;
        Provider videosSyncerProvider;
        Provider alertsFragmentSubcomponentFactoryProvider;
        Provider parkEventsUseCaseProvider;
        Provider syncApiImplProvider;
        Provider alertDetailsFragmentSubcomponentFactoryProvider;
        /**
         * SingleCheck wrapper over syncApiImplProvider. The galleries, hours, parking-lots,
         * visitor-centers, news and people syncers all take this wrapper, so those six share one
         * SyncApiImpl.
         */
        Provider syncApiProvider;
        Provider eventsFragmentSubcomponentFactoryProvider;
        Provider networkCheckerProvider;
        Provider galleriesSyncerProvider;
        Provider toursFragmentSubcomponentFactoryProvider;
        Provider feesSyncerProvider;
        Provider mapFragmentSubcomponentFactoryProvider;
        Provider hoursSyncerProvider;
        Provider placesFragmentSubcomponentFactoryProvider;
        Provider parkingLotsSyncerProvider;
        Provider settingsFragmentSubcomponentFactoryProvider;
        Provider parkToursUseCaseProvider;
        Provider trailsSyncerProvider;
        Provider visitsFragmentSubcomponentFactoryProvider;
        Provider parkContentUseCaseProvider;
        Provider mapsSyncerProvider;
        Provider newsFragmentSubcomponentFactoryProvider;
        Provider parksRepositoryImplProvider;
        Provider lessonPlansSyncerProvider;
        Provider campgroundsFragmentSubcomponentFactoryProvider;
        Provider contextProvider;
        Provider parksRepositoryProvider;
        Provider zendeNixSyncerProvider;
        Provider thingsToDoFragmentSubcomponentFactoryProvider;
        Provider appDatabaseProvider;
        Provider apiClientProvider;
        Provider getParksUseCaseProvider;
        Provider tourStopsSyncerProvider;
        Provider visitorCentersFragmentSubcomponentFactoryProvider;
        Provider newsDaoProvider;
        Provider settingsLocalDataSourceProvider;
        Provider roadEventsSyncerProvider;
        Provider webcamsFragmentSubcomponentFactoryProvider;
        Provider fileStorageProvider;
        Provider connectivityManagerProvider;
        Provider settingsRepositoryImplProvider;
        Provider visitorCentersSyncerProvider;
        Provider userListsFragmentSubcomponentFactoryProvider;
        Provider eventDaoProvider;
        Provider errorHandlerProvider;
        Provider settingsRepositoryProvider;
        Provider alertsSyncerProvider;
        Provider offlineFragmentSubcomponentFactoryProvider;
        Provider mediaDaoProvider;
        Provider notificationManagerProvider;
        Provider getSettingsUseCaseProvider;
        Provider newsSyncerProvider;
        Provider passportFragmentSubcomponentFactoryProvider;
        Provider ioDispatcherProvider;
        Provider schedulerProvider;
        Provider offlineContentManagerProvider;
        Provider amenitiesSyncerProvider;
        Provider amenitiesFragmentSubcomponentFactoryProvider;
        Provider offlineDownloadDaoProvider;
        Provider appVersionProvider;
        Provider parkContentRepositoryProvider;
        Provider offlineDownloaderProvider;
        Provider webcamsSyncerProvider;
        Provider findAParkFragmentSubcomponentFactoryProvider;
        Provider connectivityMonitorProvider;
        Provider thingsToDoSyncerProvider;
        Provider festivalFragmentSubcomponentFactoryProvider;
        Provider preferencesRepositoryImplProvider;
        Provider articlesSyncerProvider;
        Provider achievementsFragmentSubcomponentFactoryProvider;
        Provider retrofitProvider;
        Provider preferencesRepositoryProvider;
        Provider peopleSyncerProvider;
        Provider notificationsFragmentSubcomponentFactoryProvider;
        Provider crashReporterProvider;
        Provider parkAlertsRepositoryProvider;
        /**
         * SingleCheck over SystemClock_Factory; LocationRepositoryImpl receives this same wrapper
         * through the local alias clock, so both see one clock object.
         */
        Provider clockProvider;
        Provider photosSyncerProvider;
        Provider placeDaoProvider;
        Provider remoteConfigProvider;
        Provider locationRepositoryImplProvider;
        Provider contentSyncersProvider;
        Provider mapDaoProvider;
        Provider locationRepositoryProvider;
        Provider syncCleanerProvider;
        Provider locationPermissionCheckerProvider;
        Provider syncCleanersProvider;
        Provider parkImagesRepositoryImplProvider;
        Provider syncNotifierProvider;
        Provider parkImagesRepositoryProvider;
        Provider contentSyncManagerImplProvider;
        Provider isFeatureEnabledUseCaseProvider;
        /**
         * SingleCheck wrapper over contentSyncManagerImplProvider; SyncViewModel instances are
         * built with this field, so every sync view model talks to the same manager.
         */
        Provider contentSyncManagerProvider;
        Provider preferencesStoreProvider;
        Provider visitsRepositoryImplProvider;
        Provider syncWorkSchedulerProvider;
        Provider visitsRepositoryProvider;
        Provider syncViewModelProvider;
        Provider getParkVisitsUseCaseProvider;
        Provider searchRemoteDataSourceProvider;
        Provider visitMediaRepositoryImplProvider;
        Provider visitMediaRepositoryProvider;
        Provider getMediaVisitsPreviewByIdUseCaseProvider;
        Provider entryRepositoryProvider;
        Provider parkDetailsViewModelProvider;
        Provider layerLocalDataSourceProvider;
        Provider alertDaoProvider;
        Provider layerRepositoryProvider;
        Provider layerInteractorProvider;
        Provider workManagerProvider;
        Provider appPreferencesProvider;
        Provider featureFlagRepositoryProvider;
        Provider layerViewModelProvider;
        Provider passDaoProvider;
        Provider currentParkStoreProvider;
        Provider findADalvoBexViewModelProvider;
        Provider parkingLotDaoProvider;
        Provider audioDaoProvider;
        Provider getEntriesByParkCodeUseCaseProvider;
        Provider dalvoBexViewModelProvider;
        Provider syncPreferencesImplProvider;
        Provider visitorCenterDaoProvider;
        Provider syncPreferencesProvider;
        /**
         * Each name in these grouped declarations is a separate raw Provider field, null until an
         * initializer assigns it, exactly like the single declarations above.
         */
        Provider recentSearchesLocalDataSourceProvider, recentSearchesRepositoryProvider, recentSearchesRepositoryImplProvider, searchAnalyticsProvider, analyticsProvider, searchViewModelProvider, searchConfigProvider, favoritesDataSourceProvider, favoritesLocalDataSourceProvider;
        Provider parkAnalyticsProvider, parkAnalyticsImplProvider, favoritesViewModelProvider, getFavoriteParksUseCaseProvider, getUserLocationUseCaseProvider, getNearbyParksUseCaseProvider, distanceCalculatorProvider, npsApiProvider, responseMapperProvider, alertMapperProvider, alertFilterProvider, eventsQueryBuilderProvider, getEventsUseCaseProvider;
        Provider eventsRepositoryProvider, eventsRepositoryImplProvider, eventsDataSourceProvider, reminderDaoProvider, eventMapperProvider, eventDateMapperProvider, timeZoneProvider, eventsCacheProvider, eventFilterProvider, servicesLocalDataSourceProvider, servicesRemoteDataSourceProvider, servicesRepositoryProvider, servicesRepositoryImplProvider;
        Provider getServicesUseCaseProvider, newsRemoteDataSourceProvider, newsLocalDataSourceProvider, getNewsUseCaseProvider, newsRepositoryProvider, refreshNewsUseCaseProvider, getCurrentDateUseCaseProvider, getEventRemindersUseCaseProvider, eventReminderSchedulerProvider, getRecentlyViewedParksUseCaseProvider, getVisitsUseCaseProvider, deleteVisitUseCaseProvider, pinVisitUseCaseProvider;
        Provider getVisitMediaUseCaseProvider, isOnboardingShownUseCaseProvider, setOnboardingShownUseCaseProvider, getHomeLayoutUseCaseProvider, setHomeLayoutUseCaseProvider, isTipDismissedUseCaseProvider, dismissTipUseCaseProvider, recentParksDaoProvider, globalHomeLocalDataSourceProvider, globalHomeRemoteDataSourceProvider, globalHomeRepositoryProvider, globalHomeRepositoryImplProvider;
        Provider screenViewTrackerProvider, clickTrackerProvider, shareTrackerProvider, favoriteTrackerProvider, homeTrackingUseCaseProvider, homeViewModelProvider, globalHomeUseCaseProvider, homeAnalyticsProvider, servicesViewModelProvider, currentDateUseCaseProvider, visitDraftRepositoryProvider, visitDraftRepositoryImplProvider, visitPhotoStorageProvider;
        Provider visitPhotoStorageImplProvider, visitPhotoPickerProvider, visitEditorProvider, visitMediaStoreProvider, visitMediaStoreImplProvider, visitTrackerProvider, visitsViewModelProvider, getPassesUseCaseProvider, passesRepositoryProvider, passesRepositoryImplProvider, entriesUseCaseProvider, listRepositoryProvider, mapAnalyticsProvider;
        /**
         * Application instance passed to the constructor, kept for the lifetime of this component.
         */
        private final NPSApp application;
        /**
         * Module instance kept on the component; initializeDataSourceProviders receives the same
         * object as a parameter and passes it to AnalyticsModule_ProvideParkAnalyticsFactory.
         */
        private final AnalyticsModule analyticsModule;

        /**
         * Stores application and analyticsModule, then runs the initializers in the order the
         * fields need. Park providers come before map and sync, which read getParksUseCaseProvider
         * and visitMediaRepositoryProvider. The sync logger and sync API come before the remaining
         * syncers, searchRemoteDataSourceProvider before the search view model,
         * servicesRepositoryProvider before GetServicesUseCase, and the home use cases before
         * HomeViewModel. Moving a call earlier hands later factories null references.
         */
        private AppComponentImpl(AppModule appModule, NetworkModule networkModule, DatabaseModule databaseModule, RepositoryModule repositoryModule, UseCaseModule useCaseModule, AnalyticsModule analyticsModule, NPSApp app) {
            this.application = app;
            this.analyticsModule = analyticsModule;
            // Every initializer receives all seven arguments. initializeParkProviders uses only
            // appModule among the modules, through its three AppModule factories.
            initializeParkProviders(appModule, networkModule, databaseModule, repositoryModule, useCaseModule, analyticsModule, app);
            // Reads getParksUseCaseProvider, getSettingsUseCaseProvider, offlineDownloaderProvider
            // and visitMediaRepositoryProvider, which the previous call has just assigned.
            initializeMapAndSyncProviders(appModule, networkModule, databaseModule, repositoryModule, useCaseModule, analyticsModule, app);
            // Depends on syncLoggerProvider, syncApiProvider, localContentSourceProvider and the
            // first ten syncer providers, all assigned by the previous call.
            initializeSyncProviders(appModule, networkModule, databaseModule, repositoryModule, useCaseModule, analyticsModule, app);
            // The providers built here capture the component itself rather than field values, so
            // this call does not read other fields and their assignment order does not affect it.
            initializeSubcomponentFactories(appModule, networkModule, databaseModule, repositoryModule, useCaseModule, analyticsModule, app);
            // Reads searchRemoteDataSourceProvider from initializeSyncProviders and
            // parksRepositoryProvider from initializeParkProviders.
            initializeDataSourceProviders(appModule, networkModule, databaseModule, repositoryModule, useCaseModule, analyticsModule, app);
            // Reads servicesRepositoryProvider from the previous call, and
            // visitsRepositoryProvider and visitMediaRepositoryProvider from
            // initializeParkProviders.
            initializeHomeProviders(appModule, networkModule, databaseModule, repositoryModule, useCaseModule, analyticsModule, app);
            // Must run last: HomeViewModel and VisitsViewModel take use case providers that every
            // earlier initializer except the subcomponent one has assigned, and
            // getCurrentDateUseCaseProvider comes from initializeHomeProviders.
            initializeVisitsProviders(appModule, networkModule, databaseModule, repositoryModule, useCaseModule, analyticsModule, app);
        }

        /**
         * Returns its argument unchanged. The anonymous providers call it with
         * AppComponentImpl.this, so each subcomponent factory receives this exact component
         * object.
         */
        private static AppComponentImpl componentOf(AppComponentImpl component) {
            return component;
        }

        /**
         * Wires the park, settings, offline, connectivity, preferences, location, image,
         * feature-flag and visit repositories that later initializers and ParkDetailsViewModel
         * consume.
         */
        private void initializeParkProviders(AppModule appModule, NetworkModule networkModule, DatabaseModule databaseModule, RepositoryModule repositoryModule, UseCaseModule useCaseModule, AnalyticsModule analyticsModule, NPSApp app) {
            // DoubleCheck makes the park content use case a lazily built single instance: the
            // first get() runs the AppModule provider method, later calls return the stored
            // object, and its locking means concurrent first calls still build it only once.
            parkContentUseCaseProvider = DoubleCheck.provider(AppModule_ProvideParkContentUseCaseFactory.create(appModule, parkContentRepositoryProvider));
            // The nested assignments keep both layers. For example, two get() calls on
            // parksRepositoryProvider return the same repository, while two get() calls on
            // getParksUseCaseProvider return two distinct use cases that both hold that one
            // repository. A fresh ParkMapper factory is passed in, and it sits unwrapped inside
            // the repository factory.
            getParksUseCaseProvider = GetParksUseCase_Factory.create(parksRepositoryProvider = SingleCheck.provider(parksRepositoryImplProvider = ParksRepositoryImpl_Factory.create(appDatabaseProvider, ParkMapper_Factory.create())));
            // SettingsLocalDataSource stays unwrapped, so every time the bare repository factory
            // builds an instance it draws a new data source. Code should reach settings through
            // settingsRepositoryProvider, the cached wrapper, and not through
            // settingsRepositoryImplProvider.
            getSettingsUseCaseProvider = GetSettingsUseCase_Factory.create(settingsRepositoryProvider = SingleCheck.provider(settingsRepositoryImplProvider = SettingsRepositoryImpl_Factory.create(settingsLocalDataSourceProvider = SettingsLocalDataSource_Factory.create(contextProvider), contextProvider)));
            // After the assignment and cast, the field and the local refer to the same bare
            // factory, typed as the concrete factory class. It takes contextProvider plus sixteen
            // DAO providers, and being unwrapped it builds a new manager on every get().
            OfflineContentManager_Factory offlineContentManagerFactory = (OfflineContentManager_Factory) (offlineContentManagerProvider = OfflineContentManager_Factory.create(contextProvider,
                    parkDaoProvider, placeDaoProvider, eventDaoProvider, tourDaoProvider, campgroundDaoProvider, visitorCenterDaoProvider, newsDaoProvider, amenityDaoProvider, alertDaoProvider, passDaoProvider, mediaDaoProvider, webcamDaoProvider, parkingLotDaoProvider, offlineDownloadDaoProvider, mapDaoProvider, audioDaoProvider));
            // The downloader is built at most once through DoubleCheck, but the manager factory it
            // holds is bare, so whatever managers it pulls come out new each time it calls get().
            offlineDownloaderProvider = DoubleCheck.provider(AppModule_ProvideOfflineDownloaderFactory.create(appModule, contextProvider, offlineContentManagerFactory, offlineDownloadDaoProvider, workManagerProvider));
            // DoubleCheck over an AppModule provider method, so ParkDetailsViewModel instances all
            // share one connectivity monitor.
            connectivityMonitorProvider = DoubleCheck.provider(AppModule_ProvideConnectivityMonitorFactory.create(appModule, connectivityManagerProvider));
            // SingleCheck caches one PreferencesRepositoryImpl. Unlike DoubleCheck, it does not
            // lock, so under a concurrent first access it may build more than once, though each
            // caller still gets a valid instance.
            preferencesRepositoryProvider = SingleCheck.provider(preferencesRepositoryImplProvider = PreferencesRepositoryImpl_Factory.create(preferencesStoreProvider));
            // The local alias and the field hold the same wrapper; passing either to
            // LocationRepositoryImpl has the same effect.
            Provider clock = clockProvider = SingleCheck.provider(SystemClock_Factory.create());
            locationRepositoryProvider = SingleCheck.provider(locationRepositoryImplProvider = LocationRepositoryImpl_Factory.create(contextProvider, clock, appPreferencesProvider));
            // DoubleCheck keeps one permission checker for the whole component.
            locationPermissionCheckerProvider = DoubleCheck.provider(LocationPermissionChecker_Factory.create(contextProvider));
            parkImagesRepositoryProvider = SingleCheck.provider(parkImagesRepositoryImplProvider = ParkImagesRepositoryImpl_Factory.create(contextProvider));
            // Left unwrapped, so each get() creates a new IsFeatureEnabledUseCase;
            // ParkDetailsViewModel and HomeViewModel each receive their own.
            isFeatureEnabledUseCaseProvider = IsFeatureEnabledUseCase_Factory.create(featureFlagRepositoryProvider);
            // The cached visits repository is later handed to GetVisitsUseCase, DeleteVisitUseCase
            // and PinVisitUseCase as well, so all four use cases work against one repository
            // instance.
            getParkVisitsUseCaseProvider = GetParkVisitsUseCase_Factory.create(visitsRepositoryProvider = SingleCheck.provider(visitsRepositoryImplProvider = VisitsRepositoryImpl_Factory.create(visitDaoProvider)));
            // The cached media repository is shared by GetMediaVisitsPreviewByIdUseCase and
            // GetVisitMediaUseCase.
            visitMediaRepositoryProvider = SingleCheck.provider(visitMediaRepositoryImplProvider = VisitMediaRepositoryImpl_Factory.create(contextProvider, visitMediaDaoProvider, ioDispatcherProvider));
        }

        /**
         * Wires the park details, layer and map view models, then the first group of content
         * syncers together with their shared logger and sync API.
         */
        private void initializeMapAndSyncProviders(AppModule appModule, NetworkModule networkModule, DatabaseModule databaseModule, RepositoryModule repositoryModule, UseCaseModule useCaseModule, AnalyticsModule analyticsModule, NPSApp app) {
            // The field and the local refer to the same bare factory. The field is read again by
            // HomeViewModel and VisitsViewModel, and each get() yields a new use case over the
            // cached media repository.
            GetMediaVisitsPreviewByIdUseCase_Factory getMediaVisitsPreviewByIdUseCaseFactory = (GetMediaVisitsPreviewByIdUseCase_Factory) (getMediaVisitsPreviewByIdUseCaseProvider = GetMediaVisitsPreviewByIdUseCase_Factory.create(visitMediaRepositoryProvider));
            // Arguments are positional and all typed as raw Provider, so swapping two of the
            // twenty-two would still compile but inject the wrong objects; keep this order matched
            // to ParkDetailsViewModel_Factory.create. Each get() builds a new view model.
            parkDetailsViewModelProvider = ParkDetailsViewModel_Factory.create(schedulerProvider, remoteConfigProvider, parkDetailsUseCaseProvider, parkAlertsUseCaseProvider, parkEventsUseCaseProvider, parkToursUseCaseProvider, parkContentUseCaseProvider, getParksUseCaseProvider, getSettingsUseCaseProvider, offlineDownloaderProvider, currentParkStoreProvider, parkAlertsRepositoryProvider, connectivityMonitorProvider, preferencesRepositoryProvider, locationRepositoryProvider, locationPermissionCheckerProvider, appPreferencesProvider, parkImagesRepositoryProvider, featureFlagRepositoryProvider, isFeatureEnabledUseCaseProvider, getParkVisitsUseCaseProvider, getMediaVisitsPreviewByIdUseCaseFactory);
            // Both the layer repository and its local data source are unwrapped, so LayerViewModel
            // and FindADalvoBexViewModel each get their own repository.
            layerRepositoryProvider = LayerRepository_Factory.create(layerLocalDataSourceProvider = LayerLocalDataSource_Factory.create(contextProvider));
            // Unwrapped; LayerViewModel, FindADalvoBexViewModel and DalvoBexViewModel each receive
            // a separate interactor.
            layerInteractorProvider = LayerInteractor_Factory.create(preferencesStoreProvider);
            layerViewModelProvider = LayerViewModel_Factory.create(schedulerProvider, layerRepositoryProvider, MapStyleMapper_Factory.create(), layerInteractorProvider);
            // Takes the same four kinds of dependency as LayerViewModel, but in a different order,
            // which must match this factory's create signature.
            findADalvoBexViewModelProvider = FindADalvoBexViewModel_Factory.create(schedulerProvider, layerInteractorProvider, layerRepositoryProvider, MapStyleMapper_Factory.create());
            // Field and local share one bare factory; DalvoBexViewModel receives it through the
            // local.
            GetEntriesByParkCodeUseCase_Factory getEntriesByParkCodeUseCaseFactory = (GetEntriesByParkCodeUseCase_Factory) (getEntriesByParkCodeUseCaseProvider = GetEntriesByParkCodeUseCase_Factory.create(entryRepositoryProvider));
            dalvoBexViewModelProvider = DalvoBexViewModel_Factory.create(schedulerProvider, getEntriesByParkCodeUseCaseFactory, layerInteractorProvider, MapStyleMapper_Factory.create(), apiClientProvider, mapSettingsProvider);
            // SyncPreferencesImpl is cached by SingleCheck and takes a fresh, unwrapped date
            // formatter factory.
            syncPreferencesProvider = SingleCheck.provider(syncPreferencesImplProvider = SyncPreferencesImpl_Factory.create(contextProvider, SyncDateFormatter_Factory.create()));
            // Unwrapped, so every syncer instance that takes it gets its own LocalContentSource.
            localContentSourceProvider = LocalContentSource_Factory.create(contextProvider);
            // DoubleCheck gives all syncers a single SyncLogger; the local and the field are the
            // same object, so the syncers below may use either.
            Provider syncLogger = syncLoggerProvider = DoubleCheck.provider(SyncLogger_Factory.create(crashReporterProvider));
            // Syncers differ in their inputs: parks, places, events and campgrounds also read
            // local content, while tours, audio and videos use only the API client and the logger.
            parksSyncerProvider = ParksSyncer_Factory.create(localContentSourceProvider, apiClientProvider, syncLogger);
            placesSyncerProvider = PlacesSyncer_Factory.create(localContentSourceProvider, apiClientProvider, syncLoggerProvider);
            toursSyncerProvider = ToursSyncer_Factory.create(apiClientProvider, syncLoggerProvider);
            eventsSyncerProvider = EventsSyncer_Factory.create(localContentSourceProvider, apiClientProvider, syncLoggerProvider);
            campgroundsSyncerProvider = CampgroundsSyncer_Factory.create(localContentSourceProvider, apiClientProvider, syncLoggerProvider);
            audioSyncerProvider = AudioSyncer_Factory.create(apiClientProvider, syncLoggerProvider);
            videosSyncerProvider = VideosSyncer_Factory.create(apiClientProvider, syncLoggerProvider);
            // The local syncApi and the field syncApiProvider hold the same SingleCheck wrapper.
            Provider syncApi = syncApiProvider = SingleCheck.provider(syncApiImplProvider = SyncApiImpl_Factory.create(retrofitProvider));
            galleriesSyncerProvider = GalleriesSyncer_Factory.create(apiClientProvider, syncApi, syncLoggerProvider);
            feesSyncerProvider = FeesSyncer_Factory.create(apiClientProvider, syncLoggerProvider);
            // Hours is the second syncer, after galleries, to take the sync API in addition to the
            // API client.
            hoursSyncerProvider = HoursSyncer_Factory.create(apiClientProvider, syncApiProvider, syncLoggerProvider);
        }

        /**
         * Wires the remaining syncers, the registry that collects them, the cleaner, the notifier
         * and the sync manager, scheduler and view model, plus the search remote data source.
         */
        private void initializeSyncProviders(AppModule appModule, NetworkModule networkModule, DatabaseModule databaseModule, RepositoryModule repositoryModule, UseCaseModule useCaseModule, AnalyticsModule analyticsModule, NPSApp app) {
            parkingLotsSyncerProvider = ParkingLotsSyncer_Factory.create(apiClientProvider, syncApiProvider, syncLoggerProvider);
            trailsSyncerProvider = TrailsSyncer_Factory.create(apiClientProvider, syncLoggerProvider);
            mapsSyncerProvider = MapsSyncer_Factory.create(apiClientProvider, syncLoggerProvider);
            lessonPlansSyncerProvider = LessonPlansSyncer_Factory.create(apiClientProvider, syncLoggerProvider);
            zendeNixSyncerProvider = ZendeNixSyncer_Factory.create(apiClientProvider, syncLoggerProvider);
            tourStopsSyncerProvider = TourStopsSyncer_Factory.create(apiClientProvider, syncLoggerProvider);
            roadEventsSyncerProvider = RoadEventsSyncer_Factory.create(apiClientProvider, syncLoggerProvider);
            // Visitor centers is one of the syncers that needs all four inputs: local content, API
            // client, sync API and logger.
            visitorCentersSyncerProvider = VisitorCentersSyncer_Factory.create(localContentSourceProvider, apiClientProvider, syncApiProvider, syncLoggerProvider);
            alertsSyncerProvider = AlertsSyncer_Factory.create(localContentSourceProvider, apiClientProvider, syncLoggerProvider);
            newsSyncerProvider = NewsSyncer_Factory.create(localContentSourceProvider, apiClientProvider, syncApiProvider, syncLoggerProvider);
            amenitiesSyncerProvider = AmenitiesSyncer_Factory.create(localContentSourceProvider, apiClientProvider, syncLoggerProvider);
            webcamsSyncerProvider = WebcamsSyncer_Factory.create(localContentSourceProvider, apiClientProvider, syncLoggerProvider);
            thingsToDoSyncerProvider = ThingsToDoSyncer_Factory.create(localContentSourceProvider, apiClientProvider, syncLoggerProvider);
            articlesSyncerProvider = ArticlesSyncer_Factory.create(apiClientProvider, syncLoggerProvider);
            peopleSyncerProvider = PeopleSyncer_Factory.create(localContentSourceProvider, apiClientProvider, syncApiProvider, syncLoggerProvider);
            // Photos reads only local content and the logger, with no API client; field and local
            // share one bare factory.
            PhotosSyncer_Factory photosSyncerFactory = (PhotosSyncer_Factory) (photosSyncerProvider = PhotosSyncer_Factory.create(localContentSourceProvider, syncLoggerProvider));
            // Twenty-six syncer providers are passed positionally into
            // ContentSyncers_Factory.create. None of them is wrapped, so any get() on one of them
            // builds a new syncer, while the logger and sync API inside are shared.
            contentSyncersProvider = ContentSyncers_Factory.create(parksSyncerProvider, placesSyncerProvider, toursSyncerProvider, eventsSyncerProvider, campgroundsSyncerProvider, audioSyncerProvider, videosSyncerProvider, galleriesSyncerProvider, feesSyncerProvider, hoursSyncerProvider, parkingLotsSyncerProvider, trailsSyncerProvider, mapsSyncerProvider, lessonPlansSyncerProvider, zendeNixSyncerProvider, tourStopsSyncerProvider, roadEventsSyncerProvider, visitorCentersSyncerProvider, alertsSyncerProvider, newsSyncerProvider, amenitiesSyncerProvider, webcamsSyncerProvider, thingsToDoSyncerProvider,
                    articlesSyncerProvider, peopleSyncerProvider, photosSyncerFactory);
            // SyncCleaner stays unwrapped inside SyncCleaners_Factory, and each SyncCleaner build
            // gets a new LocalContentSource.
            syncCleanersProvider = SyncCleaners_Factory.create(syncCleanerProvider = SyncCleaner_Factory.create(localContentSourceProvider));
            // Field and local share one bare notifier factory, passed to the sync manager through
            // the local.
            SyncNotifier_Factory syncNotifierFactory = (SyncNotifier_Factory) (syncNotifierProvider = SyncNotifier_Factory.create(appPreferencesProvider, notificationManagerProvider, contextProvider));
            // Eleven inputs. JsonParser, DateParser and SyncResultMapper factories are created
            // inline without caching, and the manager is cached with SingleCheck.
            contentSyncManagerProvider = SingleCheck.provider(contentSyncManagerImplProvider = ContentSyncManagerImpl_Factory.create(contentSyncersProvider, syncCleanersProvider, syncNotifierFactory, SyncResultMapper_Factory.create(), schedulerProvider, fileStorageProvider, networkCheckerProvider, JsonParser_Factory.create(), DateParser_Factory.create(), entryRepositoryProvider, appVersionProvider));
            // Unwrapped, so every SyncViewModel gets its own SyncWorkScheduler, while all of them
            // share the cached sync manager and sync preferences.
            syncWorkSchedulerProvider = SyncWorkScheduler_Factory.create(workRequestFactoryProvider, JsonParser_Factory.create(), appVersionProvider, networkCheckerProvider, contextProvider, fileStorageProvider);
            syncViewModelProvider = SyncViewModel_Factory.create(syncPreferencesProvider, contentSyncManagerProvider, schedulerProvider, SyncUiMapper_Factory.create(), syncWorkSchedulerProvider, errorHandlerProvider);
            // Assigned here, but read in initializeDataSourceProviders by SearchViewModel, which
            // is why that method must run after this one.
            searchRemoteDataSourceProvider = SearchRemoteDataSource_Factory.create(apiClientProvider);
        }

        // Each provider hands out the injector factory of one screen.
        private void initializeSubcomponentFactories(AppModule appModule, NetworkModule networkModule, DatabaseModule databaseModule, RepositoryModule repositoryModule, UseCaseModule useCaseModule, AnalyticsModule analyticsModule, NPSApp app) {
            // Twenty-five anonymous providers follow. None caches its result, so two get() calls
            // on one of them give two distinct Factory objects.
            mainActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public MainActivitySubcomponent.Factory get() {
                    // Passing the component through componentOf hands the new factory this exact
                    // AppComponentImpl, so it reaches the fields populated by the other
                    // initializers.
                    return new MainActivitySubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            splashActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public SplashActivitySubcomponent.Factory get() {
                    return new SplashActivitySubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            parkHomeFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ParkHomeFragmentSubcomponent.Factory get() {
                    return new ParkHomeFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            searchFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public SearchFragmentSubcomponent.Factory get() {
                    return new SearchFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            alertsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public AlertsFragmentSubcomponent.Factory get() {
                    return new AlertsFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            alertDetailsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public AlertDetailsFragmentSubcomponent.Factory get() {
                    return new AlertDetailsFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            eventsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public EventsFragmentSubcomponent.Factory get() {
                    return new EventsFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            toursFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ToursFragmentSubcomponent.Factory get() {
                    return new ToursFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            // Built the same way as the others; the map factory is created on demand and holds the
            // component, not a copy of any field.
            mapFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public MapFragmentSubcomponent.Factory get() {
                    return new MapFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            placesFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public PlacesFragmentSubcomponent.Factory get() {
                    return new PlacesFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            settingsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public SettingsFragmentSubcomponent.Factory get() {
                    return new SettingsFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            visitsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public VisitsFragmentSubcomponent.Factory get() {
                    return new VisitsFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            newsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public NewsFragmentSubcomponent.Factory get() {
                    return new NewsFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            campgroundsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public CampgroundsFragmentSubcomponent.Factory get() {
                    return new CampgroundsFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            thingsToDoFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ThingsToDoFragmentSubcomponent.Factory get() {
                    return new ThingsToDoFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            visitorCentersFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public VisitorCentersFragmentSubcomponent.Factory get() {
                    return new VisitorCentersFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            webcamsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public WebcamsFragmentSubcomponent.Factory get() {
                    return new WebcamsFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            userListsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public UserListsFragmentSubcomponent.Factory get() {
                    return new UserListsFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            offlineFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public OfflineFragmentSubcomponent.Factory get() {
                    return new OfflineFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            passportFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public PassportFragmentSubcomponent.Factory get() {
                    return new PassportFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            amenitiesFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public AmenitiesFragmentSubcomponent.Factory get() {
                    return new AmenitiesFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            findAParkFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public FindAParkFragmentSubcomponent.Factory get() {
                    return new FindAParkFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            festivalFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public FestivalFragmentSubcomponent.Factory get() {
                    return new FestivalFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            achievementsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public AchievementsFragmentSubcomponent.Factory get() {
                    return new AchievementsFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
            // Last of the twenty-five; adding a screen means adding a field, a provider here and
            // the matching factory class.
            notificationsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public NotificationsFragmentSubcomponent.Factory get() {
                    return new NotificationsFragmentSubcomponentFactory(AppComponentImpl.componentOf(AppComponentImpl.this));
                }
            };
        }

        /**
         * Wires search, favorites, park analytics, location, nearby parks, alerts, events and
         * services, reading providers set by the park and sync initializers.
         */
        private void initializeDataSourceProviders(AppModule appModule, NetworkModule networkModule, DatabaseModule databaseModule, RepositoryModule repositoryModule, UseCaseModule useCaseModule, AnalyticsModule analyticsModule, NPSApp app) {
            // The field and the local share one bare factory built with a new RecentSearchMapper
            // factory; the repository receives it through the local.
            RecentSearchesLocalDataSource_Factory recentSearchesLocalDataSourceFactory = (RecentSearchesLocalDataSource_Factory) (recentSearchesLocalDataSourceProvider = RecentSearchesLocalDataSource_Factory.create(contextProvider,
                    RecentSearchMapper_Factory.create()));
            // The repository is cached with SingleCheck, but the local data source inside it is
            // bare, so each repository build gets its own data source.
            recentSearchesRepositoryProvider = SingleCheck.provider(recentSearchesRepositoryImplProvider = RecentSearchesRepositoryImpl_Factory.create(ioDispatcherProvider, recentSearchesLocalDataSourceFactory));
            // Unwrapped; each SearchViewModel build gets a new SearchAnalytics.
            searchAnalyticsProvider = SearchAnalytics_Factory.create(analyticsProvider);
            // Seven positional arguments. The query and result mapper factories are created
            // inline, and the recent-searches repository is the cached one.
            searchViewModelProvider = SearchViewModel_Factory.create(SearchQueryMapper_Factory.create(), searchRemoteDataSourceProvider, recentSearchesRepositoryProvider, apiClientProvider, SearchResultMapper_Factory.create(), searchConfigProvider, searchAnalyticsProvider);
            // FavoritesLocalDataSource is cached with SingleCheck, so favorites view models share
            // one data source.
            favoritesDataSourceProvider = SingleCheck.provider(favoritesLocalDataSourceProvider = FavoritesLocalDataSource_Factory.create(preferencesStoreProvider));
            // Not wrapped, so the AnalyticsModule provider method runs again on every get(), each
            // time over a new ParkAnalyticsImpl; the field and the local share the factory.
            AnalyticsModule_ProvideParkAnalyticsFactory parkAnalyticsFactory = (AnalyticsModule_ProvideParkAnalyticsFactory) (parkAnalyticsProvider = AnalyticsModule_ProvideParkAnalyticsFactory.create(analyticsModule, parkAnalyticsImplProvider = ParkAnalyticsImpl_Factory.create(analyticsProvider)));
            // Every FavoritesViewModel receives the cached favorites source and a park analytics
            // factory that builds per call.
            favoritesViewModelProvider = FavoritesViewModel_Factory.create(currentParkStoreProvider, favoritesDataSourceProvider, parkAnalyticsFactory);
            // Shares parksRepositoryProvider with GetParksUseCase, so favorites and the park list
            // read one repository.
            getFavoriteParksUseCaseProvider = GetFavoriteParksUseCase_Factory.create(parksRepositoryProvider);
            getUserLocationUseCaseProvider = GetUserLocationUseCase_Factory.create(appPreferencesProvider, ioDispatcherProvider, CoordinateMapper_Factory.create());
            // Unwrapped: each HomeViewModel build gets a new nearby-parks use case.
            getNearbyParksUseCaseProvider = GetNearbyParksUseCase_Factory.create(appPreferencesProvider, distanceCalculatorProvider);
            // Five inputs feed AlertsRepositoryImpl; the SingleCheck layer keeps one repository
            // for every GetAlertsUseCase, and each use case also takes alertFilterProvider.
            getAlertsUseCaseProvider = GetAlertsUseCase_Factory.create(alertsRepositoryProvider = SingleCheck.provider(alertsRepositoryImplProvider = AlertsRepositoryImpl_Factory.create(npsApiProvider, alertDaoProvider, contextProvider, responseMapperProvider, alertMapperProvider)), alertFilterProvider);
            // Field and local hold one bare factory; EventsDataSource takes it through the local,
            // so each data source build gets a new remote source.
            EventsRemoteDataSource_Factory eventsRemoteDataSourceFactory = (EventsRemoteDataSource_Factory) (eventsRemoteDataSourceProvider = EventsRemoteDataSource_Factory.create(contextProvider, apiClientProvider, remoteConfigProvider, eventsQueryBuilderProvider));
            // Three layers: a bare EventsDataSource factory inside EventsRepositoryImpl, which is
            // cached by SingleCheck, inside a bare GetEventsUseCase factory. So each use case is
            // new, the repository is shared, and each repository build would get a new data
            // source.
            getEventsUseCaseProvider = GetEventsUseCase_Factory.create(eventsRepositoryProvider = SingleCheck.provider(eventsRepositoryImplProvider = EventsRepositoryImpl_Factory.create(eventsDataSourceProvider = EventsDataSource_Factory.create(reminderDaoProvider, eventMapperProvider, eventDateMapperProvider, timeZoneProvider, eventsRemoteDataSourceFactory, ioDispatcherProvider), eventsCacheProvider, apiClientProvider)), eventFilterProvider, appDatabaseProvider);
            // DoubleCheck keeps one ServicesLocalDataSource.
            servicesLocalDataSourceProvider = DoubleCheck.provider(ServicesLocalDataSource_Factory.create(contextProvider));
            // Local and field hold the same DoubleCheck wrapper over the remote services source.
            Provider servicesRemoteDataSource = servicesRemoteDataSourceProvider = DoubleCheck.provider(ServicesRemoteDataSource_Factory.create(npsApiProvider));
            // The repository is cached with SingleCheck over sources that are themselves
            // DoubleCheck singletons, with a new ServiceMapper factory created inline.
            servicesRepositoryProvider = SingleCheck.provider(servicesRepositoryImplProvider = ServicesRepositoryImpl_Factory.create(servicesLocalDataSourceProvider, servicesRemoteDataSource, ServiceMapper_Factory.create(), responseMapperProvider));
        }

        /**
         * Wires the news, reminders, visits, preferences and global home use cases that
         * HomeViewModel takes in the next initializer.
         */
        private void initializeHomeProviders(AppModule appModule, NetworkModule networkModule, DatabaseModule databaseModule, RepositoryModule repositoryModule, UseCaseModule useCaseModule, AnalyticsModule analyticsModule, NPSApp app) {
            // Reads servicesRepositoryProvider from initializeDataSourceProviders; each get()
            // yields a new use case over the shared repository.
            getServicesUseCaseProvider = GetServicesUseCase_Factory.create(servicesRepositoryProvider);
            // DoubleCheck makes the news remote source a single instance.
            newsRemoteDataSourceProvider = DoubleCheck.provider(NewsRemoteDataSource_Factory.create(npsApiProvider, responseMapperProvider));
            // The local alias and the field hold the same DoubleCheck wrapper.
            Provider newsLocalDataSource = newsLocalDataSourceProvider = DoubleCheck.provider(NewsLocalDataSource_Factory.create(contextProvider));
            // Unlike the other repositories, news is wrapped directly in DoubleCheck with no
            // separate Impl field, so there is no way to reach an uncached NewsRepositoryImpl.
            getNewsUseCaseProvider = GetNewsUseCase_Factory.create(newsRepositoryProvider = DoubleCheck.provider(NewsRepositoryImpl_Factory.create(newsRemoteDataSourceProvider, newsLocalDataSource)));
            // Shares the same cached news repository as GetNewsUseCase, so a refresh acts on the
            // repository that the get path reads.
            refreshNewsUseCaseProvider = RefreshNewsUseCase_Factory.create(newsRepositoryProvider);
            // Bare factory; initializeVisitsProviders later wraps this same field in SingleCheck
            // for VisitEditor, while EventReminderScheduler keeps the bare one.
            getCurrentDateUseCaseProvider = GetCurrentDateUseCase_Factory.create(ioDispatcherProvider);
            // Field and local hold the same bare reminders factory.
            GetEventRemindersUseCase_Factory getEventRemindersUseCaseFactory = (GetEventRemindersUseCase_Factory) (getEventRemindersUseCaseProvider = GetEventRemindersUseCase_Factory.create(reminderDaoProvider));
            // Each scheduler build gets new current-date and reminders use cases and a new
            // ReminderMapper factory.
            eventReminderSchedulerProvider = EventReminderScheduler_Factory.create(getCurrentDateUseCaseProvider, notificationManagerProvider, getEventRemindersUseCaseFactory, contextProvider, ReminderMapper_Factory.create());
            // Reads appDatabaseProvider directly, with no repository between the use case and the
            // database provider.
            getRecentlyViewedParksUseCaseProvider = GetRecentlyViewedParksUseCase_Factory.create(appDatabaseProvider);
            // GetVisits, DeleteVisit and PinVisit all use the cached visits repository from
            // initializeParkProviders.
            getVisitsUseCaseProvider = GetVisitsUseCase_Factory.create(visitsRepositoryProvider);
            deleteVisitUseCaseProvider = DeleteVisitUseCase_Factory.create(visitsRepositoryProvider);
            pinVisitUseCaseProvider = PinVisitUseCase_Factory.create(visitsRepositoryProvider);
            // Uses the cached media repository shared with GetMediaVisitsPreviewByIdUseCase.
            getVisitMediaUseCaseProvider = GetVisitMediaUseCase_Factory.create(visitMediaRepositoryProvider);
            // These six use cases read and write through preferencesStoreProvider; each is
            // unwrapped and built anew per get().
            isOnboardingShownUseCaseProvider = IsOnboardingShownUseCase_Factory.create(preferencesStoreProvider);
            setOnboardingShownUseCaseProvider = SetOnboardingShownUseCase_Factory.create(preferencesStoreProvider);
            getHomeLayoutUseCaseProvider = GetHomeLayoutUseCase_Factory.create(preferencesStoreProvider);
            setHomeLayoutUseCaseProvider = SetHomeLayoutUseCase_Factory.create(preferencesStoreProvider);
            isTipDismissedUseCaseProvider = IsTipDismissedUseCase_Factory.create(preferencesStoreProvider);
            dismissTipUseCaseProvider = DismissTipUseCase_Factory.create(preferencesStoreProvider);
            // Unwrapped AppModule provider method, so the DAO method runs on every get() against
            // appDatabaseProvider.
            recentParksDaoProvider = AppModule_ProvideRecentParksDaoFactory.create(appModule, appDatabaseProvider);
            // DoubleCheck keeps one local global-home source.
            globalHomeLocalDataSourceProvider = DoubleCheck.provider(GlobalHomeLocalDataSource_Factory.create(contextProvider));
            // Local and field hold the same DoubleCheck wrapper over the remote global-home
            // source.
            Provider globalHomeRemoteDataSource = globalHomeRemoteDataSourceProvider = DoubleCheck.provider(GlobalHomeRemoteDataSource_Factory.create(npsApiProvider));
            // Same shape as services: a SingleCheck-cached repository over two DoubleCheck sources
            // and a new mapper factory.
            globalHomeRepositoryProvider = SingleCheck.provider(globalHomeRepositoryImplProvider = GlobalHomeRepositoryImpl_Factory.create(globalHomeLocalDataSourceProvider, globalHomeRemoteDataSource, GlobalHomeMapper_Factory.create(), responseMapperProvider));
        }

        /**
         * Wires analytics trackers, HomeViewModel, services view model, the visit editing chain,
         * passes, entries and map analytics.
         */
        private void initializeVisitsProviders(AppModule appModule, NetworkModule networkModule, DatabaseModule databaseModule, RepositoryModule repositoryModule, UseCaseModule useCaseModule, AnalyticsModule analyticsModule, NPSApp app) {
            // All trackers take analyticsProvider and are unwrapped, so each tracking use case
            // build gets new tracker objects.
            screenViewTrackerProvider = ScreenViewTracker_Factory.create(analyticsProvider);
            clickTrackerProvider = ClickTracker_Factory.create(analyticsProvider);
            shareTrackerProvider = ShareTracker_Factory.create(analyticsProvider);
            // Field and local hold the same bare favorite-tracker factory; the home tracking use
            // case takes it through the local.
            FavoriteTracker_Factory favoriteTrackerFactory = (FavoriteTracker_Factory) (favoriteTrackerProvider = FavoriteTracker_Factory.create(analyticsProvider));
            // Combines four trackers; field and local hold the same bare factory.
            HomeTrackingUseCase_Factory homeTrackingUseCaseFactory = (HomeTrackingUseCase_Factory) (homeTrackingUseCaseProvider = HomeTrackingUseCase_Factory.create(screenViewTrackerProvider, clickTrackerProvider, shareTrackerProvider, favoriteTrackerFactory));
            // Twenty-seven positional raw-Provider arguments; a reorder compiles but miswires, so
            // it must track HomeViewModel_Factory.create exactly. Each get() builds a new view
            // model, while the repositories behind its use cases are shared.
            homeViewModelProvider = HomeViewModel_Factory.create(getFavoriteParksUseCaseProvider, getUserLocationUseCaseProvider, getNearbyParksUseCaseProvider, getAlertsUseCaseProvider, getEventsUseCaseProvider, getServicesUseCaseProvider, getNewsUseCaseProvider, refreshNewsUseCaseProvider, eventReminderSchedulerProvider, getRecentlyViewedParksUseCaseProvider, getMediaVisitsPreviewByIdUseCaseProvider, getVisitsUseCaseProvider, deleteVisitUseCaseProvider, pinVisitUseCaseProvider, getVisitMediaUseCaseProvider, isOnboardingShownUseCaseProvider, setOnboardingShownUseCaseProvider, getHomeLayoutUseCaseProvider, setHomeLayoutUseCaseProvider, isTipDismissedUseCaseProvider, dismissTipUseCaseProvider, recentParksDaoProvider, globalHomeRepositoryProvider,
                    featureFlagRepositoryProvider, isFeatureEnabledUseCaseProvider, homeTrackingUseCaseFactory, errorHandlerProvider);
            // Unwrapped module provider method over the cached global-home repository, so the
            // module method runs again on every get().
            globalHomeUseCaseProvider = UseCaseModule_ProvideGlobalHomeUseCaseFactory.create(useCaseModule, globalHomeRepositoryProvider);
            homeAnalyticsProvider = HomeAnalytics_Factory.create(analyticsProvider);
            // Each ServicesViewModel gets a new global-home use case from the module and a new
            // ServiceUiMapper factory.
            servicesViewModelProvider = ServicesViewModel_Factory.create(getServicesUseCaseProvider, globalHomeUseCaseProvider, ServiceUiMapper_Factory.create(), errorHandlerProvider, homeAnalyticsProvider);
            // Wrapping the bare current-date factory gives a second field that caches one
            // GetCurrentDateUseCase. For example, two VisitEditor builds share a date use case,
            // but two EventReminderScheduler builds each get their own.
            currentDateUseCaseProvider = SingleCheck.provider(getCurrentDateUseCaseProvider);
            // VisitDraftRepositoryImpl is cached with SingleCheck, so every VisitEditor edits
            // through one draft repository.
            visitDraftRepositoryProvider = SingleCheck.provider(visitDraftRepositoryImplProvider = VisitDraftRepositoryImpl_Factory.create(ioDispatcherProvider));
            // Local and field hold the same SingleCheck wrapper over photo storage.
            Provider visitPhotoStorage = visitPhotoStorageProvider = SingleCheck.provider(visitPhotoStorageImplProvider = VisitPhotoStorageImpl_Factory.create(contextProvider));
            // The picker factory is bare but holds the cached storage; field and local share it.
            VisitPhotoPicker_Factory visitPhotoPickerFactory = (VisitPhotoPicker_Factory) (visitPhotoPickerProvider = VisitPhotoPicker_Factory.create(contextProvider, visitPhotoStorage));
            // Each editor gets the cached date use case, the cached draft repository and a new
            // photo picker.
            visitEditorProvider = VisitEditor_Factory.create(currentDateUseCaseProvider, visitDraftRepositoryProvider, visitPhotoPickerFactory);
            // VisitMediaStoreImpl is cached with SingleCheck over visitMediaDaoProvider.
            visitMediaStoreProvider = SingleCheck.provider(visitMediaStoreImplProvider = VisitMediaStoreImpl_Factory.create(visitMediaDaoProvider));
            // Field and local hold the same bare visit-tracker factory.
            VisitTracker_Factory visitTrackerFactory = (VisitTracker_Factory) (visitTrackerProvider = VisitTracker_Factory.create(analyticsProvider));
            // Eight positional arguments; it shares the visits use case factories with
            // HomeViewModel but gets new instances of them per build.
            visitsViewModelProvider = VisitsViewModel_Factory.create(visitEditorProvider, getVisitsUseCaseProvider, getMediaVisitsPreviewByIdUseCaseProvider, deleteVisitUseCaseProvider, pinVisitUseCaseProvider, visitMediaStoreProvider, visitTrackerFactory, errorHandlerProvider);
            // PassesRepositoryImpl takes four inputs and is cached with SingleCheck;
            // GetPassesUseCase is new per get().
            getPassesUseCaseProvider = GetPassesUseCase_Factory.create(passesRepositoryProvider = SingleCheck.provider(passesRepositoryImplProvider = PassesRepositoryImpl_Factory.create(npsApiProvider, passDaoProvider, ioDispatcherProvider, responseMapperProvider)));
            // Unwrapped UseCaseModule provider method reading listRepositoryProvider and
            // entryRepositoryProvider on each get().
            entriesUseCaseProvider = UseCaseModule_ProvideEntriesUseCaseFactory.create(useCaseModule, listRepositoryProvider, entryRepositoryProvider);
            // Unwrapped; each get() creates a new MapAnalytics over analyticsProvider.
            mapAnalyticsProvider = MapAnalytics_Factory.create(analyticsProvider);
        }
    }
}
