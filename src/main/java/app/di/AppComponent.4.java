/*
 * Builds and holds the application's object graph with Dagger's runtime helpers. The
 * AppComponentImpl constructor fills its Provider fields in five initializer steps, and each later
 * step wires new providers from fields that earlier steps have already set. A provider wrapped in
 * DoubleCheck gives one instance per component, created under a lock. One wrapped in SingleCheck
 * keeps the first instance it gets, without locking. A bare factory builds a new object on every
 * get(). The finished graph injects NPSApp, hands out per-screen injector factories and builds
 * analytics, interactor and loader objects on demand over the shared scoped instances.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import gov.fendabex.mobileapp.NPSApp;
import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity;

// Dependency graph of the application: providers, injector factories and member injection.
public abstract class AppComponent {

    /**
     * Builds the injector for one ScanActivity. It holds only the component, so every build pairs
     * a new ParkFragmentModule with the same app-wide providers.
     */
    private static final class ScanActivityInjectorFactory implements injection.ScanActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        /**
         * The AndroidInjector factory contract passes an untyped instance. The cast means anything
         * other than a ScanActivity fails with ClassCastException before build runs.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return build((scan.ScanActivity) instance);
        }

        public injection.ScanActivitySubcomponent build(scan.ScanActivity activity) {
            // A null activity is rejected with a NullPointerException, so no injector is ever
            // built around a missing target.
            Preconditions.checkNotNull(activity);
            // The module is new on each call, so nothing held in ParkFragmentModule carries over
            // from one scan screen to the next. The component reference is what gives the injector
            // the shared singletons.
            return new ScanActivityInjector(appComponent, new app.di3.ParkFragmentModule(), activity);
        }

        /**
         * The constructor is private, so only AppComponent creates this factory. Every injector it
         * builds sees the same component.
         */
        private ScanActivityInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Follows the same pattern as the scan factory, for GalleryScreenActivity, and pairs each
     * injector with a new GalleryScreenModule.
     */
    private static final class GalleryScreenActivityInjectorFactory
            implements injection.GalleryScreenActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast fails with ClassCastException for any instance that is not a
            // GalleryScreenActivity.
            return build((GalleryScreenActivity) instance);
        }

        public injection.GalleryScreenActivitySubcomponent build(GalleryScreenActivity activity) {
            // A null activity throws here, before any module or injector object is allocated.
            Preconditions.checkNotNull(activity);
            // Each call gets its own GalleryScreenModule; only the component's providers are
            // shared between gallery screens.
            return new GalleryScreenActivityInjector(appComponent, new app.di3.GalleryScreenModule(), activity);
        }

        private GalleryScreenActivityInjectorFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Concrete ApplicationComponent. The shown code assigns its Provider fields only inside the
     * constructor's initializer steps, so the object is ready only after the constructor returns.
     * The injector factories and accessor methods then only read those fields.
     */
    private static final class AppComponentImpl implements ApplicationComponent {
        /**
         * The declaration order of these fields does not matter. What matters is the order of
         * assignments in the initializer methods, because each Factory.create call captures the
         * field values it is passed at that moment.
         */
        Provider splashScreenSubcomponentFactoryProvider;
        Provider parkDaoProvider;
        Provider parksRepositoryImplProvider;
        Provider thingsToDoScreenSubcomponentFactoryProvider;
        Provider placeDaoProvider;
        Provider parksRepositoryProvider;
        Provider feesScreenSubcomponentFactoryProvider;
        Provider feeDaoProvider;
        Provider eventDaoProvider;
        Provider directionsScreenSubcomponentFactoryProvider;
        Provider operatingHoursDaoProvider;
        Provider eventsRepositoryImplProvider;
        Provider aboutScreenSubcomponentFactoryProvider;
        Provider eventsRepositoryProvider;
        Provider parkEventsRepositoryImplProvider;
        Provider parkEventsRepositoryProvider;
        Provider placesRepositoryImplProvider;
        Provider placesRepositoryProvider;
        Provider placesDownloaderProvider;
        Provider eventsDownloaderProvider;
        Provider lessonPlanDaoProvider;
        Provider newsLocalSourceImplProvider;
        Provider newsLocalSourceProvider;
        Provider newsRemoteSourceImplProvider;
        Provider newsRemoteSourceProvider;
        Provider newsRepositoryImplProvider;
        Provider newsRepositoryProvider;
        Provider newsDownloaderProvider;
        Provider contextProvider;
        Provider webcamsRepositoryImplProvider;
        Provider appPreferencesProvider;
        Provider webcamsRepositoryProvider;
        Provider tourDaoProvider;
        Provider alertDetailScreenSubcomponentFactoryProvider;
        Provider apiServiceProvider;
        Provider toursRepositoryImplProvider;
        Provider compositeFeatureEngageObserverProvider;
        Provider eventDetailScreenSubcomponentFactoryProvider;
        Provider articleDaoProvider;
        Provider toursRepositoryProvider;
        Provider newsDetailScreenSubcomponentFactoryProvider;
        Provider databaseProvider;
        Provider campgroundDaoProvider;
        Provider connectivityProvider;
        Provider campgroundsRepositoryImplProvider;
        Provider parkContainerStoreProvider;
        /**
         * Every field named ...ImplProvider holds the bare factory, and get() on it builds a new
         * instance each time. The matching field without "Impl" wraps that factory in SingleCheck
         * and is the one that yields the shared repository.
         */
        Provider placeDetailScreenSubcomponentFactoryProvider;
        Provider preferencesProvider;
        Provider parkSyncSchedulerImplProvider;
        Provider campgroundsRepositoryProvider;
        Provider parkImageDaoProvider;
        Provider parkSyncSchedulerProvider;
        Provider assetReaderProvider;
        Provider fileStorageProvider;
        Provider assetCacheProvider;
        Provider localCacheSourceProvider;
        Provider assetDownloaderProvider;
        Provider tripStoreProvider;
        Provider appExecutorsProvider;
        Provider visitorCenterDaoProvider;
        Provider safetyNotificationStoreProvider;
        Provider visitorCentersRepositoryImplProvider;
        Provider safetyNotificationSchedulerProvider;
        Provider visitorCentersRepositoryProvider;
        Provider homeScreenSubcomponentFactoryProvider;
        Provider responseCacheProvider;
        Provider idManagerProvider;
        Provider geofenceClientProvider;
        Provider parkDetailScreenSubcomponentFactoryProvider;
        Provider analyticsTrackerProvider;
        Provider distanceCalculatorProvider;
        Provider mapScreenSubcomponentFactoryProvider;
        Provider notificationAnalyticsProvider;
        Provider nearbyDaoProvider;
        Provider alertsScreenSubcomponentFactoryProvider;
        Provider dispatcherProvider;
        Provider safetyNotificationsManagerProvider;
        Provider nearbyRepositoryImplProvider;
        Provider eventsScreenSubcomponentFactoryProvider;
        Provider settingsProvider;
        Provider parkSyncProvider;
        Provider nearbyRepositoryProvider;
        Provider newsScreenSubcomponentFactoryProvider;
        Provider reservationDaoProvider;
        Provider parkDetailsRepositoryImplProvider;
        Provider placesScreenSubcomponentFactoryProvider;
        Provider notificationHelperProvider;
        Provider reservationsRepositoryProvider;
        Provider parkDetailsRepositoryProvider;
        Provider toursScreenSubcomponentFactoryProvider;
        Provider passDaoProvider;
        Provider articlesRepositoryImplProvider;
        Provider campgroundsScreenSubcomponentFactoryProvider;
        Provider passesRepositoryProvider;
        Provider articlesRepositoryProvider;
        Provider visitorCentersScreenSubcomponentFactoryProvider;
        Provider tripDaoProvider;
        Provider peopleCacheProvider;
        Provider workerFactoryProvider;
        Provider webcamsScreenSubcomponentFactoryProvider;
        Provider tripStopDaoProvider;
        Provider peopleRepositoryImplProvider;
        Provider amenitiesScreenSubcomponentFactoryProvider;
        Provider tripNoteDaoProvider;
        Provider peopleRepositoryProvider;
        Provider reviewRequesterProvider;
        Provider searchScreenSubcomponentFactoryProvider;
        Provider tripsAnalyticsProvider;
        Provider thingToDoDaoProvider;
        Provider settingsScreenSubcomponentFactoryProvider;
        Provider tripsViewModelProvider;
        Provider imageUrlBuilderProvider;
        Provider reviewLifecycleCallbackWrapperProvider;
        Provider downloadsScreenSubcomponentFactoryProvider;
        Provider offlineManagerProvider;
        Provider thingsToDoRepositoryImplProvider;
        Provider parkLocationSourceProvider;
        Provider favoritesScreenSubcomponentFactoryProvider;
        Provider mapLayerDaoProvider;
        Provider downloadStateSourceProvider;
        Provider thingsToDoRepositoryProvider;
        Provider trailsScreenSubcomponentFactoryProvider;
        Provider stampDaoProvider;
        Provider alertDaoProvider;
        Provider trailsLocalSourceProvider;
        Provider transitScreenSubcomponentFactoryProvider;
        Provider stampLocationDaoProvider;
        Provider alertsRepositoryImplProvider;
        Provider passportScreenSubcomponentFactoryProvider;
        Provider baseUrlProvider;
        Provider alertsRepositoryProvider;
        Provider onboardingScreenSubcomponentFactoryProvider;
        Provider newsDaoProvider;
        Provider alertsDownloaderProvider;
        Provider trailsRemoteSourceProvider;
        Provider trailsRepositoryProvider;
        Provider trailsRepositoryImplProvider;
        Provider transitRemoteSourceProvider;
        Provider transitLocalSourceProvider;
        Provider gtfsDatabaseProvider;
        Provider routeMapperProvider;
        Provider scheduleMapperProvider;
        Provider gtfsFeedSourceProvider;
        Provider transitRepositoryProvider;
        Provider transitRepositoryImplProvider;
        Provider agencyRepositoryProvider;
        Provider agencyRepositoryImplProvider;
        Provider agencyDaoProvider;
        Provider categoryRepositoryProvider;
        Provider categoryServiceProvider;
        Provider suggestionsLocalSourceProvider;
        Provider suggestionsRemoteSourceProvider;
        Provider searchRepositoryProvider;
        Provider searchRepositoryImplProvider;
        Provider parkContentDownloaderProvider;
        Provider parkContentSourceProvider;
        Provider downloadQueueProvider;
        Provider campgroundsDownloaderProvider;
        Provider mapLayersRepositoryProvider;
        Provider mapLayersRepositoryImplProvider;
        Provider mapLayersDownloaderProvider;
        /**
         * This alias for this is used by the anonymous Provider classes, because inside them this
         * would mean the Provider itself and not the component.
         */
        private final AppComponentImpl self = this;
        /**
         * Keeps the application instance that was passed when the component was built.
         */
        private final NPSApp app;
        /**
         * Holds the ServiceProvidersModule passed to the constructor. alertsScreenAnalytics hands
         * it to that module's static provide method.
         */
        private final app.di2.ServiceProvidersModule dataSource;
        /**
         * Holds the DaoProvidersModule passed to the constructor. The initializer steps use their
         * parameter copy of the same module to create every DAO factory.
         */
        private final app.di2.DaoProvidersModule mainComponentBuilder;
        /**
         * Keeps the AndroidModule passed in, next to the other stored modules.
         */
        private final injection.AndroidModule androidModule;

        /**
         * Stores the modules, then runs the five initializer steps in a fixed order. A step must
         * run after every step whose fields it reads. For example,
         * initializeParkDetailRepositories passes parksRepositoryProvider and
         * newsRepositoryProvider, and initializeParkRepositories is the step that assigns them.
         */
        private AppComponentImpl(injection.AndroidModule androidModule,
                app.di2.DaoProvidersModule daoProvidersModule,
                injection.AlarmNotificationsModule alarmNotificationsModule,
                app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule,
                app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
            this.app = app;
            this.dataSource = serviceProvidersModule;
            this.mainComponentBuilder = daoProvidersModule;
            this.androidModule = androidModule;
            // The core step goes first because it assigns alertsRepositoryProvider. The next step
            // wires that provider into the alerts downloader straight away.
            initializeCoreProviders(androidModule, daoProvidersModule, alarmNotificationsModule,
                    parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
            // This step assigns the parks, events, places, news and tours repositories that the
            // park-detail step combines. It also assigns campgroundDaoProvider, which the next
            // step needs.
            initializeParkRepositories(androidModule, daoProvidersModule, alarmNotificationsModule,
                    parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
            // Must follow the park repositories step: the park-details repository is built from
            // six repository providers assigned there. It also needs alertsRepositoryProvider from
            // the core step.
            initializeParkDetailRepositories(androidModule, daoProvidersModule, alarmNotificationsModule,
                    parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
            // The injector factory providers capture only self, so this step's position in the
            // sequence changes no other wiring.
            initializeInjectorFactories(androidModule, daoProvidersModule, alarmNotificationsModule,
                    parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
            // Runs last because the park content source it builds reads providers from all earlier
            // repository steps. Examples are thingsToDoRepositoryProvider,
            // peopleRepositoryProvider, parkDetailsRepositoryProvider and
            // downloadStateSourceProvider.
            initializeTransitAndSearch(androidModule, daoProvidersModule, alarmNotificationsModule,
                    parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
        }

        /**
         * Wires the shared infrastructure: file storage, cache, executors, analytics, safety
         * notifications, ParkSync, reservations, passes, trips, offline state and alerts. Several
         * singletons created here are reused by later steps and by injectNPSApp.
         */
        private void initializeCoreProviders(injection.AndroidModule androidModule,
                app.di2.DaoProvidersModule daoProvidersModule,
                injection.AlarmNotificationsModule alarmNotificationsModule,
                app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule,
                app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
            // SingleCheck keeps the first scheduler it obtains and returns it afterwards. It wraps
            // whatever parkSyncSchedulerImplProvider holds at this moment, not at get() time.
            parkSyncSchedulerProvider = SingleCheck.provider(parkSyncSchedulerImplProvider);
            // DoubleCheck creates one FileStorage per component, under a lock on the first get().
            // Every ParkSync built later receives that same object.
            fileStorageProvider = DoubleCheck.provider(storage.FileStorage_Factory.create(contextProvider));
            localCacheSourceProvider = DoubleCheck.provider(
                    gov.fendabex.mobileapp.data.source.LocalCacheSource_Factory.create(contextProvider));
            // There is one AppExecutors instance for the component, shared by all ParkSync
            // objects.
            appExecutorsProvider = DoubleCheck.provider(executors.AppExecutors_Factory.create(contextProvider));
            // The store and scheduler are both component singletons, so the safety manager below
            // and anything else using these providers operate on the same pair.
            safetyNotificationStoreProvider = DoubleCheck.provider(
                    safety.SafetyNotificationStore_Factory.create(contextProvider));
            safetyNotificationSchedulerProvider = DoubleCheck.provider(
                    safety.SafetyNotificationScheduler_Factory.create(contextProvider));
            // Builds the analytics chain from the inside out. First comes an IdManager singleton,
            // then an AnalyticsTracker singleton built from it, then an unscoped
            // NotificationAnalytics factory over the tracker. Each piece is also saved to its
            // field. After this, any number of get() calls on analyticsTrackerProvider return the
            // one tracker, while notificationAnalyticsProvider builds a new wrapper per call.
            notificationanalytics.NotificationAnalytics_Factory notificationAnalyticsFactory =
                    (notificationanalytics.NotificationAnalytics_Factory) (notificationAnalyticsProvider =
                            notificationanalytics.NotificationAnalytics_Factory.create(analyticsTrackerProvider =
                                    DoubleCheck.provider(analytics.AnalyticsTracker_Factory.create(idManagerProvider =
                                            DoubleCheck.provider(analytics.IdManager_Factory.create())))));
            // The manager goes into both a field and a local. ParkSync receives the local, which
            // is the same DoubleCheck provider that injectNPSApp reads, so sync code and the
            // application share one manager instance.
            Provider safetyNotifications = safetyNotificationsManagerProvider = DoubleCheck.provider(
                    safety.SafetyNotificationsManagerImpl_Factory.create(contextProvider, notificationHelperProvider,
                            safetyNotificationStoreProvider, safetyNotificationSchedulerProvider,
                            notificationAnalyticsFactory));
            // This provider is unscoped, so every get() builds a new ParkSync. All those instances
            // still share the DoubleCheck providers created earlier in this method: file storage,
            // local cache, executors and the safety manager.
            parkSyncProvider = sync.ParkSync_Factory.create(apiServiceProvider, mapLayerDaoProvider,
                    connectivityProvider, stampDaoProvider, stampLocationDaoProvider, baseUrlProvider,
                    parkImageDaoProvider, preferencesProvider, newsDaoProvider, parkDaoProvider, placeDaoProvider,
                    feeDaoProvider, operatingHoursDaoProvider, lessonPlanDaoProvider, articleDaoProvider,
                    parkSyncSchedulerProvider, fileStorageProvider, localCacheSourceProvider, appExecutorsProvider,
                    safetyNotifications);
            // There is one reservation DAO per component. It is kept in a local so the repository
            // factory below gets exactly this wrapped provider.
            Provider reservationDao = reservationDaoProvider = DoubleCheck.provider(
                    injection.DaoProvidersModule_ProvideReservationDaoFactory.create(daoProvidersModule,
                            databaseProvider));
            // This provider is unscoped: each get() makes a new ReservationsRepository, but all of
            // them read through the single reservation DAO.
            reservationsRepositoryProvider = reservations.ReservationsRepository_Factory.create(apiServiceProvider,
                    reservationDao);
            // The pass DAO is a component singleton, created on first use.
            Provider passDao = passDaoProvider = DoubleCheck.provider(
                    injection.DaoProvidersModule_ProvidePassDaoFactory.create(daoProvidersModule, databaseProvider));
            // A new PassesRepository is built per get(), each over the shared pass DAO and
            // dispatcher.
            passesRepositoryProvider = passes.PassesRepository_Factory.create(apiServiceProvider, passDao,
                    dispatcherProvider);
            // The three trip DAOs are each wrapped in DoubleCheck, so every TripsViewModel built
            // below sees the same DAO objects.
            tripDaoProvider = DoubleCheck.provider(
                    injection.DaoProvidersModule_ProvideTripDaoFactory.create(daoProvidersModule, databaseProvider));
            tripStopDaoProvider = DoubleCheck.provider(
                    injection.DaoProvidersModule_ProvideTripStopDaoFactory.create(daoProvidersModule,
                            databaseProvider));
            tripNoteDaoProvider = DoubleCheck.provider(
                    injection.DaoProvidersModule_ProvideTripNoteDaoFactory.create(daoProvidersModule,
                            databaseProvider));
            // TripsAnalytics is unscoped, so it is rebuilt per use. Every instance reports through
            // the single tracker created above.
            tripanalytics.TripsAnalytics_Factory tripsAnalyticsFactory =
                    (tripanalytics.TripsAnalytics_Factory) (tripsAnalyticsProvider =
                            tripanalytics.TripsAnalytics_Factory.create(analyticsTrackerProvider));
            // This provider is unscoped, so every get() yields a new TripsViewModel. The view
            // models share the trip DAOs and tracker but not their own state.
            tripsViewModelProvider = trips.TripsViewModel_Factory.create(tripStoreProvider, tripDaoProvider,
                    tripStopDaoProvider, tripNoteDaoProvider, settingsProvider, connectivityProvider,
                    tripsAnalyticsFactory);
            // There is one OfflineManager per component. It is held in a local so the download
            // state source below receives the same wrapped provider.
            Provider offlineManager = offlineManagerProvider = DoubleCheck.provider(
                    gov.fendabex.mobileapp.feature.offline.OfflineManager_Factory.create(appPreferencesProvider));
            // A new DownloadStateSource is built per get(), and all of them consult the one
            // OfflineManager.
            downloadStateSourceProvider = gov.fendabex.mobileapp.data.source.DownloadStateSource_Factory.create(
                    preferencesProvider, offlineManager);
            // The alert DAO is a component singleton, created on first use.
            Provider alertDao = alertDaoProvider = DoubleCheck.provider(
                    injection.DaoProvidersModule_ProvideAlertDaoFactory.create(daoProvidersModule, databaseProvider));
            // The Impl factory is stored bare and also wrapped in SingleCheck. Code that needs the
            // shared alerts repository must read alertsRepositoryProvider; calling get() on the
            // Impl field builds a separate instance.
            alertsRepositoryProvider = SingleCheck.provider(alertsRepositoryImplProvider =
                    gov.fendabex.mobileapp.data.repository.parks.AlertsRepositoryImpl_Factory.create(apiServiceProvider,
                            alertDao, responseCacheProvider, dispatcherProvider));
        }

        /**
         * Wires the main park content repositories and their downloaders. The repositories are
         * SingleCheck-wrapped so the downloaders and later steps share them, while the downloaders
         * stay unscoped.
         */
        private void initializeParkRepositories(injection.AndroidModule androidModule,
                app.di2.DaoProvidersModule daoProvidersModule,
                injection.AlarmNotificationsModule alarmNotificationsModule,
                app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule,
                app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
            // The downloader is unscoped, but it receives the SingleCheck alerts repository. Each
            // downloader instance therefore works against the same repository.
            alertsDownloaderProvider = downloads.AlertsDownloader_Factory.create(alertsRepositoryProvider,
                    preferencesProvider);
            // This must be assigned before the park events repository below, which takes
            // parksRepositoryProvider as input.
            parksRepositoryProvider = SingleCheck.provider(parksRepositoryImplProvider =
                    gov.fendabex.mobileapp.data.repository.parks.ParksRepositoryImpl_Factory.create(apiServiceProvider,
                            parkDaoProvider, responseCacheProvider, dispatcherProvider));
            // The event DAO is created inline and saved to its field in the same expression. The
            // resulting SingleCheck repository is both stored and kept in a local for the park
            // events wiring.
            Provider eventsRepository = eventsRepositoryProvider = SingleCheck.provider(eventsRepositoryImplProvider =
                    gov.fendabex.mobileapp.data.repository.parks.EventsRepositoryImpl_Factory.create(eventDaoProvider =
                            DoubleCheck.provider(injection.DaoProvidersModule_ProvideEventDaoFactory.create(
                                    daoProvidersModule, databaseProvider)), apiServiceProvider,
                            responseCacheProvider, dispatcherProvider));
            // Combines the parks and events repositories. Both are SingleCheck providers, so the
            // combined repository reads the same instances that other consumers see.
            Provider parkEventsRepository = parkEventsRepositoryProvider = SingleCheck.provider(
                    parkEventsRepositoryImplProvider =
                            gov.fendabex.mobileapp.data.repository.parks.ParkEventsRepositoryImpl_Factory.create(
                                    parksRepositoryProvider, eventsRepository));
            // The places repository is created inside the downloader's argument list and assigned
            // to its fields there. It depends on the park events repository built just above.
            placesDownloaderProvider = downloads.PlacesDownloader_Factory.create(placesRepositoryProvider =
                    SingleCheck.provider(placesRepositoryImplProvider =
                            gov.fendabex.mobileapp.data.repository.parks.PlacesRepositoryImpl_Factory.create(
                                    apiServiceProvider, placeDaoProvider, responseCacheProvider,
                                    parkEventsRepository, dispatcherProvider)), preferencesProvider,
                    contextProvider);
            // eventsRepositoryProvider is the same provider as the local made above, so this
            // downloader shares the events repository with park events.
            eventsDownloaderProvider = downloads.EventsDownloader_Factory.create(eventsRepositoryProvider,
                    preferencesProvider, contextProvider);
            // The local news source is kept after first creation and is reused by the news
            // repository below.
            newsLocalSourceProvider = SingleCheck.provider(newsLocalSourceImplProvider =
                    news.NewsLocalSource_Factory.create(newsDaoProvider));
            // The remote source gets a NewsMapper factory created inline. That factory is not
            // stored in any field.
            Provider newsRemoteSource = newsRemoteSourceProvider = SingleCheck.provider(newsRemoteSourceImplProvider =
                    news.NewsRemoteSource_Factory.create(apiServiceProvider,
                            newsmapping.NewsMapper_Factory.create()));
            // The news repository is assigned within the downloader call. The park-detail step
            // later reads newsRepositoryProvider, so this assignment must happen first.
            newsDownloaderProvider = downloads.NewsDownloader_Factory.create(newsRepositoryProvider =
                    SingleCheck.provider(newsRepositoryImplProvider = news.NewsRepositoryImpl_Factory.create(
                            newsLocalSourceProvider, newsRemoteSource, responseCacheProvider,
                            dispatcherProvider)), preferencesProvider, contextProvider);
            // The webcams repository depends only on the API service and is kept after its first
            // creation.
            webcamsRepositoryProvider = SingleCheck.provider(webcamsRepositoryImplProvider =
                    webcams.WebcamsRepositoryImpl_Factory.create(apiServiceProvider));
            // The tour DAO is a component singleton, held locally for the repository call below.
            Provider tourDao = tourDaoProvider = DoubleCheck.provider(
                    injection.DaoProvidersModule_ProvideTourDaoFactory.create(daoProvidersModule, databaseProvider));
            // The tours repository follows the same shape as the alerts and parks ones: API, DAO,
            // response cache and dispatcher.
            toursRepositoryProvider = SingleCheck.provider(toursRepositoryImplProvider =
                    gov.fendabex.mobileapp.data.repository.parks.ToursRepositoryImpl_Factory.create(apiServiceProvider,
                            tourDao, responseCacheProvider, dispatcherProvider));
            // The campground DAO is created here, but its first consumer is the campgrounds
            // repository at the start of the next step.
            campgroundDaoProvider = DoubleCheck.provider(
                    injection.DaoProvidersModule_ProvideCampgroundDaoFactory.create(daoProvidersModule,
                            databaseProvider));
        }

        /**
         * Wires the repositories that feed the park-details view, plus people, articles,
         * things-to-do and the local trails source. The aggregate park-details repository depends
         * on most of what the two earlier steps created.
         */
        private void initializeParkDetailRepositories(injection.AndroidModule androidModule,
                app.di2.DaoProvidersModule daoProvidersModule,
                injection.AlarmNotificationsModule alarmNotificationsModule,
                app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule,
                app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
            // Reads campgroundDaoProvider, which the previous step assigned.
            campgroundsRepositoryProvider = SingleCheck.provider(campgroundsRepositoryImplProvider =
                    gov.fendabex.mobileapp.data.repository.parks.CampgroundsRepositoryImpl_Factory.create(
                            apiServiceProvider, campgroundDaoProvider, responseCacheProvider, dispatcherProvider));
            // The asset reader, cache and downloader are unscoped. Each get() makes a new one, and
            // the park-details repository receives them as providers.
            assetReaderProvider = assets.AssetReader_Factory.create(contextProvider);
            assetCacheProvider = assets.AssetCache_Factory.create(contextProvider);
            assetDownloaderProvider = assets.AssetDownloader_Factory.create(contextProvider);
            // The visitor-center DAO is a component singleton, kept in a local for the repository
            // call that follows.
            Provider visitorCenterDao = visitorCenterDaoProvider = DoubleCheck.provider(
                    injection.DaoProvidersModule_ProvideVisitorCenterDaoFactory.create(daoProvidersModule,
                            databaseProvider));
            // This factory takes the response cache as its first argument, unlike the other
            // repository factories here, so the argument order must match that factory's
            // signature.
            visitorCentersRepositoryProvider = SingleCheck.provider(visitorCentersRepositoryImplProvider =
                    gov.fendabex.mobileapp.data.repository.parks.VisitorCentersRepositoryImpl_Factory.create(
                            responseCacheProvider, visitorCenterDao, apiServiceProvider, dispatcherProvider));
            // The geofence client is unscoped, so each get() builds a new client.
            geofenceClientProvider = geofencing.GeofenceClient_Factory.create(contextProvider);
            // The distance calculator comes from UseCaseModule and is built over the connectivity
            // provider. It is also unscoped.
            distanceCalculatorProvider = injection.UseCaseModule_ProvideDistanceCalculatorFactory.create(
                    useCaseModule, connectivityProvider);
            // Unlike the other DAO providers in this component, the nearby DAO is not wrapped in
            // DoubleCheck, so each get() calls through to the module's factory method. The cast
            // keeps the concrete factory type for the repository call.
            injection.DaoProvidersModule_ProvideNearbyDaoFactory nearbyDaoFactory =
                    (injection.DaoProvidersModule_ProvideNearbyDaoFactory) (nearbyDaoProvider =
                            injection.DaoProvidersModule_ProvideNearbyDaoFactory.create(daoProvidersModule,
                                    databaseProvider));
            // The nearby repository combines the API, geofencing, distance calculation, cache and
            // the nearby DAO factory, and is kept after its first creation.
            nearbyRepositoryProvider = SingleCheck.provider(nearbyRepositoryImplProvider =
                    nearby.NearbyRepositoryImpl_Factory.create(apiServiceProvider, geofenceClientProvider,
                            distanceCalculatorProvider, responseCacheProvider, nearbyDaoFactory,
                            dispatcherProvider));
            // The park-details repository aggregates the parks, news, events, places, tours,
            // campgrounds, alerts, visitor centers and nearby repositories. The asset parser and
            // validator factories are created inline and not stored. Each repository argument must
            // already be assigned, which is why this call comes late in the method and after the
            // two earlier steps.
            parkDetailsRepositoryProvider = SingleCheck.provider(parkDetailsRepositoryImplProvider =
                    gov.fendabex.mobileapp.data.repository.parks.ParkDetailsRepositoryImpl_Factory.create(
                            connectivityProvider, responseCacheProvider, apiServiceProvider, parksRepositoryProvider,
                            newsRepositoryProvider, eventsRepositoryProvider, placesRepositoryProvider,
                            toursRepositoryProvider, campgroundsRepositoryProvider, alertsRepositoryProvider,
                            assetReaderProvider, assetCacheProvider, assetDownloaderProvider,
                            assets.AssetParser_Factory.create(), visitorCentersRepositoryProvider,
                            assets.AssetValidator_Factory.create(), nearbyRepositoryProvider, dispatcherProvider));
            // The articles repository needs only the API and dispatcher, and is kept after its
            // first creation.
            articlesRepositoryProvider = SingleCheck.provider(articlesRepositoryImplProvider =
                    articles.ArticlesRepositoryImpl_Factory.create(apiServiceProvider, dispatcherProvider));
            // The people cache is unscoped. The people repository below receives the provider, not
            // a single instance.
            peopleCacheProvider = peoplecache.PeopleCache_Factory.create(contextProvider);
            // The people mapper factory is created inline. The repository itself is SingleCheck,
            // so the park content source shares it.
            peopleRepositoryProvider = SingleCheck.provider(peopleRepositoryImplProvider =
                    people.PeopleRepositoryImpl_Factory.create(apiServiceProvider,
                            people.PeopleMapper_Factory.create(), peopleCacheProvider, dispatcherProvider));
            // The thing-to-do DAO is a component singleton.
            thingToDoDaoProvider = DoubleCheck.provider(
                    injection.DaoProvidersModule_ProvideThingToDoDaoFactory.create(daoProvidersModule,
                            databaseProvider));
            // The image URL builder is unscoped. It is stored in its field and also kept as the
            // concrete factory type for the repository call.
            images.ImageUrlBuilder_Factory imageUrlBuilderFactory =
                    (images.ImageUrlBuilder_Factory) (imageUrlBuilderProvider =
                            images.ImageUrlBuilder_Factory.create(contextProvider));
            // The things-to-do repository's argument list ends with the image URL builder factory,
            // after the dispatcher.
            thingsToDoRepositoryProvider = SingleCheck.provider(thingsToDoRepositoryImplProvider =
                    thingstodo.ThingsToDoRepositoryImpl_Factory.create(apiServiceProvider, thingToDoDaoProvider,
                            responseCacheProvider, dispatcherProvider, imageUrlBuilderFactory));
            // The local trails source is created here, but it is first used by the trails
            // repository in initializeTransitAndSearch.
            trailsLocalSourceProvider = DoubleCheck.provider(
                    gov.fendabex.mobileapp.data.source.trails.TrailsLocalSource_Factory.create(contextProvider));
        }

        /**
         * Fills the application's injected members in place and returns the same object. Each
         * value is taken from its provider and cast to the member type. The scoped providers
         * return the same instances used elsewhere in the graph, so the app holds the shared
         * tracker, IdManager, safety manager and container store.
         */
        private NPSApp injectNPSApp(NPSApp app) {
            // Installs the Android injector first, so it is set on the application before any of
            // the app's own fields.
            DaggerApplication_MembersInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
            appinjection.NPSApp_MembersInjector.injectWorkerFactory(app,
                    (androidx.work.a_2) workerFactoryProvider.get());
            appinjection.NPSApp_MembersInjector.injectAppPreferences(app,
                    (app.preferences.AppPreferences) appPreferencesProvider.get());
            // parkContainerLoader reads the same provider, so the app and any loader both see
            // whatever ParkContainerStore this provider returns.
            appinjection.NPSApp_MembersInjector.injectParkContainerStore(app,
                    (ParkContainerStore) parkContainerStoreProvider.get());
            appinjection.NPSApp_MembersInjector.injectReviewLifecycleCallbackWrapper(app,
                    (lifecycle.ReviewLifecycleCallbackWrapper) reviewLifecycleCallbackWrapperProvider.get());
            appinjection.NPSApp_MembersInjector.injectReviewRequester(app,
                    (app.review.ReviewRequester) reviewRequesterProvider.get());
            appinjection.NPSApp_MembersInjector.injectParkLocationSource(app,
                    (app.park4.ParkLocationSource) parkLocationSourceProvider.get());
            // The tracker comes from a DoubleCheck provider. The IdManager injected next is the
            // same instance the tracker was built with.
            appinjection.NPSApp_MembersInjector.injectAnalyticsTracker(app,
                    (analytics2.AnalyticsTracker) analyticsTrackerProvider.get());
            appinjection.NPSApp_MembersInjector.injectIdManager(app, (analytics.IdManager) idManagerProvider.get());
            appinjection.NPSApp_MembersInjector.injectCompositeFeatureEngageObserver(app,
                    (app.tracking.listeners.CompositeFeatureEngageObserver) compositeFeatureEngageObserverProvider.get());
            // This is the same DoubleCheck manager that every ParkSync instance receives.
            appinjection.NPSApp_MembersInjector.injectSafetyNotificationsManager(app,
                    (gov.fendabex.mobileapp.feature.safetynotifications.SafetyNotificationsManager)
                            safetyNotificationsManagerProvider.get());
            appinjection.NPSApp_MembersInjector.injectNotificationHelper(app,
                    (notifications.NotificationHelper) notificationHelperProvider.get());
            // The returned app is the argument itself, which injectApp ignores.
            return app;
        }

        /**
         * Assigns one provider per screen injector factory. Each is an anonymous Provider whose
         * get() builds a new factory object holding self. Nothing is cached, so every get()
         * returns a distinct factory, but each one wires into the same component.
         */
        private void initializeInjectorFactories(injection.AndroidModule androidModule,
                app.di2.DaoProvidersModule daoProvidersModule,
                injection.AlarmNotificationsModule alarmNotificationsModule,
                app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule,
                app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
            // self is used instead of this because this would refer to the anonymous Provider
            // inside get().
            homeScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.HomeScreenSubcomponent.Factory get() {
                    return new HomeScreenSubcomponentFactory(self);
                }
            };
            parkDetailScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.ParkDetailScreenSubcomponent.Factory get() {
                    return new ParkDetailScreenSubcomponentFactory(self);
                }
            };
            mapScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.MapScreenSubcomponent.Factory get() {
                    return new MapScreenSubcomponentFactory(self);
                }
            };
            alertsScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.AlertsScreenSubcomponent.Factory get() {
                    return new AlertsScreenSubcomponentFactory(self);
                }
            };
            eventsScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.EventsScreenSubcomponent.Factory get() {
                    return new EventsScreenSubcomponentFactory(self);
                }
            };
            newsScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.NewsScreenSubcomponent.Factory get() {
                    return new NewsScreenSubcomponentFactory(self);
                }
            };
            placesScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.PlacesScreenSubcomponent.Factory get() {
                    return new PlacesScreenSubcomponentFactory(self);
                }
            };
            toursScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.ToursScreenSubcomponent.Factory get() {
                    return new ToursScreenSubcomponentFactory(self);
                }
            };
            campgroundsScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.CampgroundsScreenSubcomponent.Factory get() {
                    return new CampgroundsScreenSubcomponentFactory(self);
                }
            };
            visitorCentersScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.VisitorCentersScreenSubcomponent.Factory get() {
                    return new VisitorCentersScreenSubcomponentFactory(self);
                }
            };
            webcamsScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.WebcamsScreenSubcomponent.Factory get() {
                    return new WebcamsScreenSubcomponentFactory(self);
                }
            };
            amenitiesScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.AmenitiesScreenSubcomponent.Factory get() {
                    return new AmenitiesScreenSubcomponentFactory(self);
                }
            };
            searchScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.SearchScreenSubcomponent.Factory get() {
                    return new SearchScreenSubcomponentFactory(self);
                }
            };
            settingsScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.SettingsScreenSubcomponent.Factory get() {
                    return new SettingsScreenSubcomponentFactory(self);
                }
            };
            downloadsScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.DownloadsScreenSubcomponent.Factory get() {
                    return new DownloadsScreenSubcomponentFactory(self);
                }
            };
            favoritesScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.FavoritesScreenSubcomponent.Factory get() {
                    return new FavoritesScreenSubcomponentFactory(self);
                }
            };
            trailsScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.TrailsScreenSubcomponent.Factory get() {
                    return new TrailsScreenSubcomponentFactory(self);
                }
            };
            transitScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.TransitScreenSubcomponent.Factory get() {
                    return new TransitScreenSubcomponentFactory(self);
                }
            };
            passportScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.PassportScreenSubcomponent.Factory get() {
                    return new PassportScreenSubcomponentFactory(self);
                }
            };
            onboardingScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.OnboardingScreenSubcomponent.Factory get() {
                    return new OnboardingScreenSubcomponentFactory(self);
                }
            };
            // The splash screen factory follows the same pattern: a new factory on each get(),
            // bound to this component.
            splashScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.SplashScreenSubcomponent.Factory get() {
                    return new SplashScreenSubcomponentFactory(self);
                }
            };
            thingsToDoScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.ThingsToDoScreenSubcomponent.Factory get() {
                    return new ThingsToDoScreenSubcomponentFactory(self);
                }
            };
            feesScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.FeesScreenSubcomponent.Factory get() {
                    return new FeesScreenSubcomponentFactory(self);
                }
            };
            directionsScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.DirectionsScreenSubcomponent.Factory get() {
                    return new DirectionsScreenSubcomponentFactory(self);
                }
            };
            aboutScreenSubcomponentFactoryProvider = new Provider() {
                @Override
                public injection.AboutScreenSubcomponent.Factory get() {
                    return new AboutScreenSubcomponentFactory(self);
                }
            };
        }

        /**
         * Wires trails, transit with its GTFS data, agencies, categories, search suggestions, the
         * park content downloader, campground downloads and map layers. This step runs last
         * because the park content source reads repositories from all earlier steps.
         */
        private void initializeTransitAndSearch(injection.AndroidModule androidModule,
                app.di2.DaoProvidersModule daoProvidersModule,
                injection.AlarmNotificationsModule alarmNotificationsModule,
                app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule,
                app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
            // The remote trails source is a component singleton, kept in a local for the
            // repository call.
            Provider trailsRemoteSource = trailsRemoteSourceProvider = DoubleCheck.provider(
                    gov.fendabex.mobileapp.data.source.trails.TrailsRemoteSource_Factory.create(apiServiceProvider));
            // Combines the local trails source from the previous step with the remote one. The
            // park content source reads this repository later in this method.
            trailsRepositoryProvider = SingleCheck.provider(trailsRepositoryImplProvider =
                    gov.fendabex.mobileapp.data.repository.parks.trails.TrailsRepositoryImpl_Factory.create(
                            trailsLocalSourceProvider, trailsRemoteSource, responseCacheProvider,
                            dispatcherProvider));
            // The remote and local transit sources are unscoped. The SingleCheck transit
            // repository below is what keeps one set in use.
            transitRemoteSourceProvider = transit.TransitRemoteSource_Factory.create(apiServiceProvider);
            transitLocalSourceProvider = transit.TransitLocalSource_Factory.create(contextProvider);
            // There is one GTFS database per component, built with a GtfsParser factory created
            // inline.
            gtfsDatabaseProvider = DoubleCheck.provider(gov.fendabex.mobileapp.data.source.gtfs.GtfsDatabase_Factory.create(
                    contextProvider, gov.fendabex.mobileapp.data.source.gtfs.GtfsParser_Factory.create()));
            // The route mapper wraps an inline StopMapper factory. Both are unscoped.
            routeMapperProvider = routes.RouteMapper_Factory.create(routes.StopMapper_Factory.create());
            // The schedule mapper is built from three inline mapper factories: departure,
            // frequency and calendar.
            scheduleMapperProvider = schedules.ScheduleMapper_Factory.create(
                    schedulemapping.DepartureMapper_Factory.create(), schedulemapping.FrequencyMapper_Factory.create(),
                    schedulemapping.CalendarMapper_Factory.create());
            // The feed source gets its own inline GtfsParser factory and the shared GTFS database.
            // It is a component singleton and is kept in a local for the transit repository.
            Provider gtfsFeedSource = gtfsFeedSourceProvider = DoubleCheck.provider(
                    gov.fendabex.mobileapp.data.source.gtfs.GtfsFeedSource_Factory.create(gtfsDatabaseProvider,
                            gov.fendabex.mobileapp.data.source.gtfs.GtfsParser_Factory.create()));
            // The transit repository takes nine providers. The argument order matches the
            // factory's create signature, with the feed source last.
            transitRepositoryProvider = SingleCheck.provider(transitRepositoryImplProvider =
                    transit.TransitRepositoryImpl_Factory.create(transitRemoteSourceProvider,
                            transitLocalSourceProvider, responseCacheProvider, gtfsDatabaseProvider,
                            dispatcherProvider, routeMapperProvider, scheduleMapperProvider,
                            notificationHelperProvider, gtfsFeedSource));
            // gtfsFeedSourceProvider is the same DoubleCheck provider passed to the transit
            // repository, so agencies and transit read one feed source.
            agencyRepositoryProvider = SingleCheck.provider(agencyRepositoryImplProvider =
                    gov.fendabex.mobileapp.data.repository.parks.AgencyRepositoryImpl_Factory.create(agencyDaoProvider,
                            contextProvider, agencies.AgencyMapper_Factory.create(), gtfsFeedSourceProvider));
            // Both the category service and the category repository are unscoped, so each get()
            // rebuilds them. The service comes from ParkCategoriesModule and uses the base URL and
            // API service.
            categoryRepositoryProvider = categories.CategoryRepository_Factory.create(categoryServiceProvider =
                    injection.ParkCategoriesModule_ProvideCategoryServiceFactory.create(parkCategoriesModule,
                            baseUrlProvider, apiServiceProvider));
            // The local and remote suggestion sources are each component singletons shared by the
            // search repository.
            suggestionsLocalSourceProvider = DoubleCheck.provider(
                    gov.fendabex.mobileapp.data.source.suggestions.SuggestionsLocalSource_Factory.create(contextProvider));
            suggestionsRemoteSourceProvider = DoubleCheck.provider(
                    gov.fendabex.mobileapp.data.source.suggestions.SuggestionsRemoteSource_Factory.create(
                            apiServiceProvider));
            // The search repository combines agencies, an inline SearchHistory factory, categories
            // and both suggestion sources. It is kept in a local for the park content source.
            Provider searchRepository = searchRepositoryProvider = SingleCheck.provider(searchRepositoryImplProvider =
                    search.SearchRepositoryImpl_Factory.create(agencyRepositoryProvider,
                            searchhistory.SearchHistory_Factory.create(), categoryRepositoryProvider,
                            suggestionsLocalSourceProvider, suggestionsRemoteSourceProvider));
            // The park content source is a component singleton. It collects nearly every
            // repository built so far, plus DAOs, the download queue and the download state. It is
            // stored inside the unscoped downloader's construction, so every downloader instance
            // shares that one source.
            parkContentDownloaderProvider = downloads.ParkContentDownloader_Factory.create(parkContentSourceProvider =
                    DoubleCheck.provider(gov.fendabex.mobileapp.data.source.ParkContentSource_Factory.create(
                            parksRepositoryProvider, parkEventsRepositoryProvider, webcamsRepositoryProvider,
                            responseCacheProvider, parkDetailsRepositoryProvider, articlesRepositoryProvider,
                            peopleRepositoryProvider, agencyDaoProvider, apiServiceProvider,
                            operatingHoursDaoProvider, connectivityProvider, feeDaoProvider,
                            thingsToDoRepositoryProvider, downloadQueueProvider, trailsRepositoryProvider,
                            downloadStateSourceProvider, transitRepositoryProvider, dispatcherProvider,
                            searchRepository)), preferencesProvider, contextProvider);
            // The campgrounds downloader is unscoped and works against the SingleCheck campgrounds
            // repository from the park-detail step.
            campgroundsDownloaderProvider = downloads.CampgroundsDownloader_Factory.create(
                    campgroundsRepositoryProvider, preferencesProvider, contextProvider);
            // The map layers repository is held in a local so the downloader below receives this
            // exact SingleCheck provider.
            Provider mapLayersRepository = mapLayersRepositoryProvider = SingleCheck.provider(
                    mapLayersRepositoryImplProvider =
                            gov.fendabex.mobileapp.data.repository.parks.MapLayersRepositoryImpl_Factory.create(
                                    apiServiceProvider, mapLayerDaoProvider));
            // The map layers downloader takes the context first, unlike the other downloaders, so
            // this argument order follows its own factory signature.
            mapLayersDownloaderProvider = downloads.MapLayersDownloader_Factory.create(contextProvider,
                    mapLayersRepository, preferencesProvider);
        }

        /**
         * Each call returns a new wrapper, but the tracker inside is the single DoubleCheck
         * instance. Every analytics object built by the methods below therefore reports through
         * one tracker.
         */
        tripanalytics.TripMapAnalytics tripMapAnalytics() {
            return new tripanalytics.TripMapAnalytics((analytics2.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Search analytics is built fresh on each call, over the shared tracker.
         */
        searchanalytics.SearchAnalytics searchAnalytics() {
            return new searchanalytics.SearchAnalytics((analytics2.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * alertsScreenAnalytics calls this to get a fresh AlertAnalytics for the module's provide
         * method.
         */
        alertanalytics.AlertAnalytics alertAnalytics() {
            return new alertanalytics.AlertAnalytics((analytics2.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Home analytics is built fresh on each call, over the shared tracker.
         */
        homeanalytics.HomeAnalytics homeAnalytics() {
            return new homeanalytics.HomeAnalytics((analytics2.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Builds a new AlertAnalytics and passes it, together with the stored
         * ServiceProvidersModule, to the module's static provide method. The result is whatever
         * AlertsScreen.Analytics that method returns.
         */
        alerts.AlertsScreen.Analytics alertsScreenAnalytics() {
            return injection.ServiceProvidersModule_ProvideAlertsScreenAnalyticsFactory.provideAlertsScreenAnalytics(
                    dataSource, alertAnalytics());
        }

        /**
         * Trip sharing analytics is a new object per call, using the same tracker as the trip map
         * analytics.
         */
        tripanalytics.TripShareAnalytics tripShareAnalytics() {
            return new tripanalytics.TripShareAnalytics((analytics2.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * The three passport analytics methods each build a new wrapper per call over the same
         * tracker instance.
         */
        passportanalytics.PassportAnalytics passportAnalytics() {
            return new passportanalytics.PassportAnalytics(
                    (analytics2.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        passportanalytics.PassportStampAnalytics passportStampAnalytics() {
            return new passportanalytics.PassportStampAnalytics(
                    (analytics2.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        passportanalytics.PassportSyncAnalytics passportSyncAnalytics() {
            return new passportanalytics.PassportSyncAnalytics(
                    (analytics2.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * App-level analytics is built per call and does not share state beyond the tracker.
         */
        appanalytics.AppAnalytics appAnalytics() {
            return new appanalytics.AppAnalytics((analytics2.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * The settings and notification settings analytics are separate wrappers, each created per
         * call over the shared tracker.
         */
        settingsanalytics.SettingsAnalytics settingsAnalytics() {
            return new settingsanalytics.SettingsAnalytics(
                    (analytics2.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        settingsanalytics.NotificationSettingsAnalytics notificationSettingsAnalytics() {
            return new settingsanalytics.NotificationSettingsAnalytics(
                    (analytics2.AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Each call builds a new ViewModelFactory over the map that viewModelProviderMap returns.
         */
        viewmodel.ViewModelFactory viewModelFactory() {
            return new viewmodel.ViewModelFactory(viewModelProviderMap());
        }

        /**
         * Injects members into the given app. The returned reference from injectNPSApp is dropped
         * because injection happens in place.
         */
        public void injectApp(NPSApp app) {
            injectNPSApp(app);
        }

        /**
         * Implements the generic inject. The cast means any instance that is not an NPSApp fails
         * with ClassCastException before any member is set.
         */
        @Override
        public void inject(Object instance) {
            injectApp((NPSApp) instance);
        }

        /**
         * Each call builds a new LayerInteractor over the Settings object from settingsProvider.
         */
        LayerInteractor layerInteractor() {
            return new LayerInteractor((app.preferences.Settings) settingsProvider.get());
        }

        /**
         * Each call pairs the ParkContainerStore from parkContainerStoreProvider, the same
         * provider injectNPSApp reads, with a new ParkContainerMapper.
         */
        containers.ParkContainerLoader parkContainerLoader() {
            return new containers.ParkContainerLoader((ParkContainerStore) parkContainerStoreProvider.get(),
                    new containermapping.ParkContainerMapper());
        }
    }
}
