/*
 * Builds the application's dependency graph as a set of provider objects. AppComponentImpl holds
 * one Za.f_2 field per dependency, and its constructor fills them by calling eight private init
 * methods in a fixed order. Each provider comes from a factory create call that takes other
 * provider fields as arguments, and some results are passed through Za.b_2.b or Za.g_2.a before
 * they are stored. The scope builder providers are anonymous classes whose get returns a new
 * builder bound to the component; BottomSheetInjectorBuilder is one of those builders and turns a
 * bottom sheet fragment into a ScopeI4 injector. Java passes a field's current value, so any field
 * one step reads must already have been assigned by an earlier step.
 */
package app.di;

import app.di2.BindingsModule;
import app.di2.BindingsModule_ProvideConnectivityFactory;
import app.di2.BindingsModule_ProvideDataCleanupFactory;
import app.di2.BindingsModule_ProvideLocalAudioManifestFactory;
import app.di2.BindingsModule_ProvideTripBannerFactory;
import app.di2.BindingsModule_ProvideTripPlannerFactory;
import app.di2.DaoProvidersModule;
import app.di2.DaoProvidersModule_ProvideAlertDaoFactory;
import app.di2.DaoProvidersModule_ProvideAmenityDaoFactory;
import app.di2.DaoProvidersModule_ProvideArLandmarkDaoFactory;
import app.di2.DaoProvidersModule_ProvideCampgroundDaoFactory;
import app.di2.DaoProvidersModule_ProvideEventDaoFactory;
import app.di2.DaoProvidersModule_ProvideFeeDaoFactory;
import app.di2.DaoProvidersModule_ProvideNewsDaoFactory;
import app.di2.DaoProvidersModule_ProvideOperatingHoursDaoFactory;
import app.di2.DaoProvidersModule_ProvideParkActivityDaoFactory;
import app.di2.DaoProvidersModule_ProvideParkDaoFactory;
import app.di2.DaoProvidersModule_ProvideParkingLotDaoFactory;
import app.di2.DaoProvidersModule_ProvidePlaceDaoFactory;
import app.di2.DaoProvidersModule_ProvideThingToDoDaoFactory;
import app.di2.DaoProvidersModule_ProvideTourDaoFactory;
import app.di2.DaoProvidersModule_ProvideTrailConditionDaoFactory;
import app.di2.DaoProvidersModule_ProvideTrailDaoFactory;
import app.di2.DaoProvidersModule_ProvideUserListDaoFactory;
import app.di2.DaoProvidersModule_ProvideUserListEntryDaoFactory;
import app.di2.DaoProvidersModule_ProvideVisitorCenterDaoFactory;
import app.di2.DaoProvidersModule_ProvideWebcamDaoFactory;
import app.di2.DatabaseModule;
import app.di2.DatabaseModule_ProvideContextFactory;
import app.di2.DatabaseModule_ProvideDatabaseFactory;
import app.di2.DatabaseModule_ProvideHttpClientFactory;
import app.di2.DatabaseModule_ProvidePreferencesFactory;
import app.di2.DatabaseModule_ProvideRetrofitFactory;
import app.di2.FavoritesModule;
import app.di2.FavoritesModule_ProvideUserListsRepositoryFactory;
import app.di2.NetworkModule;
import app.di2.NetworkModule_ProvideApiServiceFactory;
import app.di2.OfflineModule;
import app.di2.OfflineModule_ProvideDownloadManagerFactory;
import app.di2.OfflineModule_ProvideOfflineDataCleanerFactory;
import app.di2.ProvideAudioManifestRepositoryFactory;
import app.di2.ProvideMemberListCacheFactory;
import app.di2.ScopeA;
import app.di2.ScopeA0;
import app.di2.ScopeB;
import app.di2.ScopeB0;
import app.di2.ScopeC;
import app.di2.ScopeC0;
import app.di2.ScopeD;
import app.di2.ScopeD0;
import app.di2.ScopeE;
import app.di2.ScopeE1;
import app.di2.ScopeF;
import app.di2.ScopeF1;
import app.di2.ScopeG;
import app.di2.ScopeG1;
import app.di2.ScopeH;
import app.di2.ScopeH4;
import app.di2.ScopeI;
import app.di2.ScopeI4;
import app.di2.ScopeJ;
import app.di2.ScopeJ4;
import app.di2.ScopeK;
import app.di2.ScopeK4;
import app.di2.ScopeL;
import app.di2.ScopeL4;
import app.di2.ScopeM;
import app.di2.ScopeN;
import app.di2.ScopeO;
import app.di2.ScopeP;
import app.di2.ScopeQ;
import app.di2.ScopeR;
import app.di2.ScopeS;
import app.di2.ScopeT;
import app.di2.ScopeU;
import app.di2.ScopeV;
import app.di2.ScopeW;
import app.di2.ScopeX;
import app.di2.ScopeY;
import app.di2.ScopeZ;
import app.di2.ScopeZ0;

import gov.fendabex.mobileapp.NPSApp;
import gov.fendabex.mobileapp.feature.layer.repository.ZenveVioRepository_Factory;
import gov.fendabex.mobileapp.feature.layer.source.maps.BrochureMapsLocalDataSource_Factory;
import gov.fendabex.mobileapp.feature.layer.source.maps.BrochureMapsRemoteDataSource_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetFavoritesParksUseCase_Factory;

/**
 * Serves only as the outer type for the two private nested classes below, so outside code cannot
 * name the builder or the implementation directly.
 */
public abstract class AppComponent {

    /**
     * Creates ScopeI4 injectors for bottom sheet fragments. Its only state is the component it was
     * built with, and scopeI4BuilderProvider returns a new instance on every get call.
     */
    private static final class BottomSheetInjectorBuilder implements ScopeI4.Builder {
        /**
         * Every injector this builder creates receives this reference. It is set once in the
         * constructor and never changed.
         */
        private final AppComponentImpl appComponentImpl;

        // Untyped entry point that forwards to the typed create method.
        @Override
        public Xa.b_2 a(Object instance) {
            // The cast throws ClassCastException when instance is not a BottomSheetFragment, so
            // callers must pass that type. A null passes the cast and reaches create unchanged.
            return create((bottomsheetui.BottomSheetFragment) instance);
        }

        /**
         * Each call builds a new BottomSheetModule, so two injectors created by the same builder
         * never share module state. The returned injector is tied to both this component and the
         * given fragment.
         */
        public ScopeI4 create(bottomsheetui.BottomSheetFragment fragment) {
            // This call runs before anything is constructed. If it throws, neither the module nor
            // the injector is created.
            Za.e_2.a(fragment);
            return new BottomSheetInjectorImpl(appComponentImpl, new bottomsheet.BottomSheetModule(), fragment);
        }

        /**
         * The constructor is private, and within AppComponent the only caller is the
         * scopeI4BuilderProvider get method in initTrailProviders.
         */
        private BottomSheetInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * The init methods are private and are called only from the constructor, so every provider
     * field receives its value while construction is still running. Factory calls store references
     * to other providers rather than building objects, so reading a field here links the graph
     * without creating dependencies.
     */
    private static final class AppComponentImpl implements ActivityComponent {
        /**
         * The provider fields are not final because helper methods assign them, and Java allows a
         * final field to be assigned only directly in a constructor or initializer. Several
         * dependencies have a pair of fields: the Impl field keeps the bare factory, and the other
         * keeps the wrapped or bound provider built from it.
         */
        Za.f_2 scopeWBuilderProvider;
        Za.f_2 tourDaoProvider;
        Za.f_2 thingsToDoRemoteDataSourceProvider;
        Za.f_2 scopeXBuilderProvider;
        Za.f_2 amenityDaoProvider;
        Za.f_2 alertsRepositoryProvider;
        Za.f_2 toursRemoteDataSourceProvider;
        Za.f_2 scopeYBuilderProvider;
        Za.f_2 thingToDoDaoProvider;
        Za.f_2 passportStampDaoProvider;
        Za.f_2 amenitiesRemoteDataSourceProvider;
        Za.f_2 parkingLotDaoProvider;
        Za.f_2 audioDownloaderProvider;
        Za.f_2 lessonPlansRemoteDataSourceProvider;
        Za.f_2 multimediaRemoteDataSourceProvider;
        Za.f_2 galleriesRemoteDataSourceProvider;
        Za.f_2 videosRemoteDataSourceProvider;
        Za.f_2 audioStorageProvider;
        Za.f_2 parkDetailRepositoryProvider;
        Za.f_2 audioRemoteDataSourceProvider;
        Za.f_2 imageDownloaderProvider;
        Za.f_2 visitHistoryProvider;
        Za.f_2 mapLayersRemoteDataSourceProvider;
        Za.f_2 parkShareHelperProvider;
        Za.f_2 placesRemoteDataSourceProvider;
        Za.f_2 parkDetailViewModelProvider;
        Za.f_2 parkMapsRemoteDataSourceProvider;
        Za.f_2 settingsRepositoryProvider;
        Za.f_2 parkMapsRepositoryProvider;
        Za.f_2 settingsViewModelProvider;
        Za.f_2 brochureMapsLocalDataSourceProvider;
        Za.f_2 parkCodeProvider;
        Za.f_2 eventsRemoteDataSourceProvider;
        Za.f_2 brochureMapsRemoteDataSourceProvider;
        Za.f_2 languageProvider;
        Za.f_2 memberListCacheProvider;
        Za.f_2 zenveVioRepositoryProvider;
        Za.f_2 unitsProvider;
        Za.f_2 memberListSourceProvider;
        /**
         * audioFileStoreImplProvider keeps the factory itself, while audioFileStoreProvider keeps
         * the Za.g_2.a result built from it. A single expression in initCoreBindings assigns both.
         */
        Za.f_2 audioFileStoreImplProvider;
        Za.f_2 closuresRemoteDataSourceProvider;
        Za.f_2 themeProvider;
        Za.f_2 settingsStoreProvider;
        Za.f_2 audioFileStoreProvider;
        Za.f_2 tripsRemoteDataSourceProvider;
        Za.f_2 clockProvider;
        /**
         * audioManifestRepositoryImplProvider feeds ProvideAudioManifestRepositoryFactory, and
         * that factory's wrapped result is stored in audioManifestRepositoryProvider.
         */
        Za.f_2 audioManifestRepositoryImplProvider;
        Za.f_2 tripParksRemoteDataSourceProvider;
        Za.f_2 contextProvider;
        Za.f_2 downloadStatusStoreImplProvider;
        Za.f_2 audioManifestRepositoryProvider;
        Za.f_2 tripActivitiesRemoteDataSourceProvider;
        Za.f_2 userSessionProvider;
        Za.f_2 tripBannerImplProvider;
        Za.f_2 dataCleanerImplProvider;
        Za.f_2 tripNotesRemoteDataSourceProvider;
        Za.f_2 articleDaoProvider;
        Za.f_2 dataCleanerProvider;
        Za.f_2 audioPlayerProvider;
        Za.f_2 retrofitProvider;
        Za.f_2 dataCleanupProvider;
        Za.f_2 visitorCentersRemoteDataSourceProvider;
        Za.f_2 offlineMapDaoProvider;
        Za.f_2 analyticsTrackerProvider;
        Za.f_2 localAudioManifestBindingProvider;
        Za.f_2 visitsRemoteDataSourceProvider;
        Za.f_2 personDaoProvider;
        Za.f_2 tripPlansRemoteDataSourceImplProvider;
        Za.f_2 connectivityBindingProvider;
        Za.f_2 tripPlansRemoteDataSourceProvider;
        Za.f_2 webcamsRemoteDataSourceProvider;
        Za.f_2 alertDaoProvider;
        Za.f_2 imageCacheProvider;
        Za.f_2 networkStatusProvider;
        Za.f_2 homeViewModelProvider;
        Za.f_2 tripPlannerBindingProvider;
        Za.f_2 eventDatesRemoteDataSourceProvider;
        Za.f_2 parkingRemoteDataSourceProvider;
        Za.f_2 offlineDataCleanerImplProvider;
        Za.f_2 topicsRemoteDataSourceProvider;
        Za.f_2 multimediaDaoProvider;
        Za.f_2 offlineDataCleanerProvider;
        Za.f_2 activitiesRemoteDataSourceProvider;
        Za.f_2 userListRepositoryProvider;
        Za.f_2 downloadStatusStoreProvider;
        Za.f_2 listEntriesRemoteDataSourceProvider;
        /**
         * initRepositoryProviders sets the scope builder fields from scopeABuilderProvider through
         * scopeYBuilderProvider. initTrailProviders sets the rest, from scopeZBuilderProvider
         * through scopeL4BuilderProvider.
         */
        Za.f_2 scopeABuilderProvider;
        Za.f_2 trailDaoProvider;
        Za.f_2 offlineDownloadsUseCaseProvider;
        Za.f_2 sharedListsRemoteDataSourceProvider;
        Za.f_2 scopeBBuilderProvider;
        Za.f_2 trailConditionDaoProvider;
        Za.f_2 tripPlansApiProvider;
        Za.f_2 eventsViewModelProvider;
        Za.f_2 listCollaboratorsRemoteDataSourceProvider;
        Za.f_2 scopeCBuilderProvider;
        Za.f_2 imagePreloaderProvider;
        Za.f_2 feesRemoteDataSourceProvider;
        Za.f_2 scopeDBuilderProvider;
        Za.f_2 apiClientProvider;
        Za.f_2 connectivityMonitorProvider;
        Za.f_2 galleryImageLoaderImplProvider;
        Za.f_2 roadEventsRemoteDataSourceProvider;
        Za.f_2 scopeEBuilderProvider;
        Za.f_2 galleryImageLoaderProvider;
        Za.f_2 visitStatsRemoteDataSourceProvider;
        Za.f_2 scopeFBuilderProvider;
        Za.f_2 imageDaoProvider;
        Za.f_2 zenveVioDaoProvider;
        Za.f_2 stringResourcesProvider;
        Za.f_2 galleryViewModelProvider;
        Za.f_2 visitBadgesRemoteDataSourceProvider;
        Za.f_2 scopeGBuilderProvider;
        Za.f_2 tripPlannerImplProvider;
        Za.f_2 alertsRemoteDataSourceProvider;
        Za.f_2 scopeHBuilderProvider;
        Za.f_2 remoteAudioManifestProvider;
        Za.f_2 alertFormatterProvider;
        Za.f_2 scopeIBuilderProvider;
        Za.f_2 featureFlagsProvider;
        Za.f_2 alertsViewModelProvider;
        Za.f_2 scopeJBuilderProvider;
        Za.f_2 readStateStoreProvider;
        Za.f_2 scopeKBuilderProvider;
        Za.f_2 localAudioManifestProvider;
        Za.f_2 newsRemoteDataSourceProvider;
        Za.f_2 scopeLBuilderProvider;
        Za.f_2 newsViewModelProvider;
        Za.f_2 scopeMBuilderProvider;
        Za.f_2 lessonPlansViewModelProvider;
        Za.f_2 scopeNBuilderProvider;
        Za.f_2 peopleRemoteDataSourceProvider;
        Za.f_2 scopeOBuilderProvider;
        Za.f_2 lessonPlanDaoProvider;
        Za.f_2 articlesRemoteDataSourceProvider;
        Za.f_2 passportLocationsRemoteDataSourceProvider;
        Za.f_2 locationRepositoryProvider;
        Za.f_2 zendeNixRemoteDataSourceProvider;
        Za.f_2 campgroundDaoProvider;
        Za.f_2 dateFormatterProvider;
        Za.f_2 volunteerRemoteDataSourceProvider;
        Za.f_2 galleryDaoProvider;
        Za.f_2 reservationsRemoteDataSourceProvider;
        Za.f_2 userListsRemoteDataSourceProvider;
        Za.f_2 tripBannerProvider;
        Za.f_2 placeDaoProvider;
        Za.f_2 campgroundsRemoteDataSourceProvider;
        Za.f_2 scopePBuilderProvider;
        Za.f_2 scopeQBuilderProvider;
        Za.f_2 scopeRBuilderProvider;
        Za.f_2 scopeSBuilderProvider;
        Za.f_2 scopeTBuilderProvider;
        Za.f_2 scopeUBuilderProvider;
        Za.f_2 scopeVBuilderProvider;
        Za.f_2 scopeZBuilderProvider;
        Za.f_2 scopeZ0BuilderProvider;
        Za.f_2 scopeA0BuilderProvider;
        Za.f_2 scopeB0BuilderProvider;
        Za.f_2 scopeC0BuilderProvider;
        Za.f_2 scopeD0BuilderProvider;
        Za.f_2 scopeE1BuilderProvider;
        Za.f_2 scopeF1BuilderProvider;
        Za.f_2 scopeG1BuilderProvider;
        Za.f_2 scopeH4BuilderProvider;
        Za.f_2 scopeI4BuilderProvider;
        Za.f_2 scopeJ4BuilderProvider;
        Za.f_2 scopeK4BuilderProvider;
        Za.f_2 scopeL4BuilderProvider;
        /**
         * initTrailProviders builds this field and the core fields that follow it: application,
         * API service, HTTP client and database. They sit at the root of the graph and are read by
         * every later step.
         */
        Za.f_2 networkMonitorProvider;
        /**
         * Built from the app instance through Za.d_2.a. contextProvider is then derived from it,
         * and many factories below depend on that context.
         */
        Za.f_2 applicationProvider;
        Za.f_2 apiServiceProvider;
        Za.f_2 httpClientProvider;
        Za.f_2 databaseProvider;
        Za.f_2 parkDaoProvider;
        Za.f_2 newsDaoProvider;
        Za.f_2 parkUpdatesRepositoryProvider;
        Za.f_2 userListDaoProvider;
        Za.f_2 userListEntryDaoProvider;
        Za.f_2 trailConditionsRepositoryProvider;
        Za.f_2 downloadManagerProvider;
        Za.f_2 downloadManagerImplProvider;
        Za.f_2 downloadSchedulerProvider;
        Za.f_2 featureFlagsImplProvider;
        /**
         * Assigned inside the featureFlagsProvider statement in initParkProviders and built from
         * contextProvider through databaseModule. FeatureFlags is its only consumer here.
         */
        Za.f_2 preferencesProvider;
        Za.f_2 trailsRepositoryProvider;
        Za.f_2 trailsRepositoryImplProvider;
        Za.f_2 favoriteItemsRepositoryProvider;
        Za.f_2 favoriteItemsRepositoryImplProvider;
        Za.f_2 favoriteEntriesRepositoryProvider;
        Za.f_2 favoriteEntriesRepositoryImplProvider;
        Za.f_2 getFavoritesParksUseCaseProvider;
        Za.f_2 userListsRepositoryProvider;
        Za.f_2 visitorCenterDaoProvider;
        Za.f_2 webcamDaoProvider;
        Za.f_2 eventDaoProvider;
        Za.f_2 parksLocalDataSourceProvider;
        Za.f_2 parksRemoteDataSourceProvider;
        Za.f_2 feeDaoProvider;
        Za.f_2 operatingHoursDaoProvider;
        Za.f_2 parkActivityDaoProvider;
        Za.f_2 parksViewModelProvider;
        /**
         * Both parks repository fields are set in one expression in initUserProviders.
         * parksViewModelProvider receives the wrapped form, not the Impl.
         */
        Za.f_2 parksRepositoryProvider;
        Za.f_2 parksRepositoryImplProvider;
        Za.f_2 locationClientProvider;
        Za.f_2 arLandmarkDaoProvider;
        Za.f_2 arLandmarksLocalDataSourceProvider;
        Za.f_2 arAssetsDataSourceProvider;
        Za.f_2 arLandmarksRemoteDataSourceProvider;
        Za.f_2 arModelsDataSourceProvider;
        Za.f_2 userSessionImplProvider;
        Za.f_2 arViewModelProvider;
        Za.f_2 arRepositoryProvider;
        Za.f_2 arRepositoryImplProvider;
        Za.f_2 surveyLocalDataSourceProvider;
        Za.f_2 surveyRemoteDataSourceProvider;
        Za.f_2 surveyRepositoryProvider;
        /**
         * The app and the offline module are kept as fields. The other five modules are not
         * stored; they are only passed along to the init methods.
         */
        private final NPSApp app;
        private final OfflineModule offlineModule;

        /**
         * Each init method receives all seven arguments, even though most of them use only a few.
         * The call order is a dependency order. For example, initParkProviders reads
         * databaseProvider, which initTrailProviders assigns; swapping those two calls would pass
         * null into every DAO factory in initParkProviders.
         */
        private AppComponentImpl(DatabaseModule databaseModule, DaoProvidersModule daoProvidersModule, FavoritesModule favoritesModule, NetworkModule networkModule, BindingsModule bindingsModule, OfflineModule offlineModule, NPSApp app) {
            this.app = app;
            this.offlineModule = offlineModule;
            // The providers created here do nothing until their get is called, and get reads only
            // AppComponentImpl.this. This step reads no other field, so it is safe to run first.
            initRepositoryProviders(databaseModule, daoProvidersModule, favoritesModule, networkModule, bindingsModule, offlineModule, app);
            // Assigns contextProvider, retrofitProvider, httpClientProvider and databaseProvider.
            // Almost every later step reads at least one of them.
            initTrailProviders(databaseModule, daoProvidersModule, favoritesModule, networkModule, bindingsModule, offlineModule, app);
            // Assigns featureFlagsProvider and the trail, tour, place, campground and trail
            // condition DAO providers. initUserProviders reads feature flags, and the DataCleaner
            // in initCoreBindings reads the DAOs.
            initParkProviders(databaseModule, daoProvidersModule, favoritesModule, networkModule, bindingsModule, offlineModule, app);
            // Assigns userSessionProvider and the amenity, thing-to-do and parking lot DAO
            // providers. initApiBindings needs the session and initCoreBindings needs the DAOs, so
            // this step has to come before both.
            initUserProviders(databaseModule, daoProvidersModule, favoritesModule, networkModule, bindingsModule, offlineModule, app);
            // Assigns galleryImageLoaderProvider, which initApiBindings reads on its very first
            // line.
            initCoreBindings(databaseModule, daoProvidersModule, favoritesModule, networkModule, bindingsModule, offlineModule, app);
            // From here on, most providers are remote data sources built on apiClientProvider, and
            // they only add leaves to the graph.
            initApiBindings(databaseModule, daoProvidersModule, favoritesModule, networkModule, bindingsModule, offlineModule, app);
            // Reads retrofitProvider and contextProvider from initTrailProviders to build the
            // brochure map sources.
            initBrochureBindings(databaseModule, daoProvidersModule, favoritesModule, networkModule, bindingsModule, offlineModule, app);
            // Runs last and adds three remote sources that no earlier step reads.
            initMapBindings(databaseModule, daoProvidersModule, favoritesModule, networkModule, bindingsModule, offlineModule, app);
        }

        /**
         * Returns its argument unchanged. The anonymous providers use it to pass the enclosing
         * component to each builder constructor.
         */
        private static AppComponentImpl self(AppComponentImpl appComponentImpl) {
            return appComponentImpl;
        }

        /**
         * Builds view models and shared services on top of the providers set by the four earlier
         * init methods. Several lines assign intermediate fields inside argument expressions, and
         * the innermost assignment happens first.
         */
        private void initCoreBindings(DatabaseModule databaseModule, DaoProvidersModule daoProvidersModule, FavoritesModule favoritesModule, NetworkModule networkModule, BindingsModule bindingsModule, OfflineModule offlineModule, NPSApp app) {
            // DispatcherProvider_Factory.create() is called inline and is not stored in any field,
            // so only this view model factory holds it.
            this.parkDetailViewModelProvider = parkdetail.ParkDetailViewModel_Factory.create(this.parkDetailRepositoryProvider, dispatchers.DispatcherProvider_Factory.create(), this.visitHistoryProvider, this.parkShareHelperProvider, this.analyticsTrackerProvider);
            // The inner assignment stores the SettingsRepository factory in
            // settingsRepositoryProvider, and its value becomes the first argument. The field and
            // the argument therefore refer to the same object.
            this.settingsViewModelProvider = settingsui.SettingsViewModel_Factory.create(this.settingsRepositoryProvider = settings.SettingsRepository_Factory.create(this.contextProvider), this.settingsStoreProvider);
            this.eventsRemoteDataSourceProvider = events.EventsRemoteDataSource_Factory.create(this.apiClientProvider);
            // The member list cache is wrapped with Za.g_2.a before it is stored.
            this.memberListCacheProvider = Za.g_2.a(ProvideMemberListCacheFactory.create(this.memberListSourceProvider));
            // Evaluated from the inside out. First the AudioFileStore factory is built from the
            // downloader, storage and context and stored as audioFileStoreImplProvider. Its
            // Za.g_2.a wrapper becomes audioFileStoreProvider. That wrapper, the local and remote
            // manifests and the context make up audioManifestRepositoryImplProvider. Finally, the
            // module factory's result is wrapped and stored as audioManifestRepositoryProvider.
            this.audioManifestRepositoryProvider = Za.g_2.a(ProvideAudioManifestRepositoryFactory.create(this.audioManifestRepositoryImplProvider = audiomanifest.AudioManifestRepositoryImpl_Factory.create(this.audioFileStoreProvider = Za.g_2.a(this.audioFileStoreImplProvider = audiofiles.AudioFileStore_Factory.create(this.audioDownloaderProvider, this.audioStorageProvider, this.contextProvider)), this.localAudioManifestProvider, this.remoteAudioManifestProvider, this.contextProvider), this.contextProvider));
            Za.f_2 multimediaDao;
            // The DataCleaner factory takes DAO providers that are mostly assigned in
            // initTrailProviders, initParkProviders and initUserProviders. Its wrapped result is
            // stored in dataCleanerProvider and then bound through bindingsModule as
            // dataCleanupProvider, which the home view model uses.
            this.dataCleanupProvider = BindingsModule_ProvideDataCleanupFactory.create(bindingsModule, this.dataCleanerProvider = Za.g_2.a(this.dataCleanerImplProvider = cleanup.DataCleaner_Factory.create(this.trailConditionDaoProvider, this.alertDaoProvider, this.amenityDaoProvider, this.parkingLotDaoProvider, this.thingToDoDaoProvider, this.trailDaoProvider, this.placeDaoProvider, this.articleDaoProvider, this.tourDaoProvider, this.lessonPlanDaoProvider, this.campgroundDaoProvider, this.personDaoProvider, this.passportStampDaoProvider, this.galleryDaoProvider, multimediaDao = this.multimediaDaoProvider, multimediaDao)));
            // Exposes localAudioManifestProvider through bindingsModule. HomeViewModel receives
            // both this binding and the audio manifest repository.
            this.localAudioManifestBindingProvider = BindingsModule_ProvideLocalAudioManifestFactory.create(bindingsModule, this.localAudioManifestProvider);
            // The Impl factory is built from tripPlansApiProvider and stored first. The wrapped
            // result is what HomeViewModel and other consumers see.
            this.tripPlansRemoteDataSourceProvider = Za.g_2.a(this.tripPlansRemoteDataSourceImplProvider = trips.TripPlansRemoteDataSourceImpl_Factory.create(this.tripPlansApiProvider));
            // This takes nine providers, and every field among them must be assigned before this
            // line. TimeProvider_Factory.create() is called inline, so the time source is not
            // shared with any other view model through a field.
            this.homeViewModelProvider = home.HomeViewModel_Factory.create(this.userListRepositoryProvider, this.featureFlagsProvider, this.eventsRemoteDataSourceProvider, this.memberListCacheProvider, clock.TimeProvider_Factory.create(), this.audioManifestRepositoryProvider, this.dataCleanupProvider, this.localAudioManifestBindingProvider, this.tripPlansRemoteDataSourceProvider);
            // Both event data sources use the same apiClientProvider. Only this date source feeds
            // EventsViewModel.
            this.eventDatesRemoteDataSourceProvider = events.EventDatesRemoteDataSource_Factory.create(this.apiClientProvider);
            // The OfflineDataCleaner factory gets the context and twelve DAO providers, including
            // offlineMapDaoProvider. It is passed through the offline module factory and then
            // wrapped, so offlineDataCleanerProvider holds the outermost form.
            this.offlineDataCleanerProvider = Za.g_2.a(OfflineModule_ProvideOfflineDataCleanerFactory.create(offlineModule, this.offlineDataCleanerImplProvider = gov.fendabex.mobileapp.feature.offline.OfflineDataCleaner_Factory.create(this.contextProvider, this.tourDaoProvider, this.placeDaoProvider, this.passportStampDaoProvider, this.amenityDaoProvider, this.thingToDoDaoProvider, this.parkingLotDaoProvider, this.articleDaoProvider, this.personDaoProvider, this.galleryDaoProvider, this.offlineMapDaoProvider, this.lessonPlanDaoProvider, this.campgroundDaoProvider)));
            // The chained assignment puts the same wrapped provider into both the field and the
            // local. The use case on the next line reads the local.
            Za.f_2 downloadStatusStore = this.downloadStatusStoreProvider = Za.g_2.a(this.downloadStatusStoreImplProvider);
            // The cast narrows the Za.f_2 result of the assignment back to the factory type so it
            // can be passed on typed. It throws ClassCastException if create returns any other
            // Za.f_2.
            offlinedownloads.OfflineDownloadsUseCase_Factory offlineDownloadsUseCase = (offlinedownloads.OfflineDownloadsUseCase_Factory) (this.offlineDownloadsUseCaseProvider = offlinedownloads.OfflineDownloadsUseCase_Factory.create(this.offlineDataCleanerProvider, downloadStatusStore));
            // Combines the date source, the formatter, the offline downloads use case, network
            // status and analytics. The use case comes from the local assigned on the line above.
            this.eventsViewModelProvider = eventsui.EventsViewModel_Factory.create(this.eventDatesRemoteDataSourceProvider, this.dateFormatterProvider, offlineDownloadsUseCase, this.networkStatusProvider, this.analyticsTrackerProvider);
            // Uses Za.b_2.b, the same wrapper the DAO providers use, not Za.g_2.a. The local keeps
            // that wrapped value for the next line.
            Za.f_2 imagePreloader = this.imagePreloaderProvider = Za.b_2.b(imageloading.ImagePreloader_Factory.create(this.imageCacheProvider, this.imageDownloaderProvider, this.imageDaoProvider));
            // The gallery loader receives the wrapped image preloader through the local. The Impl
            // factory is stored separately in galleryImageLoaderImplProvider.
            this.galleryImageLoaderProvider = Za.g_2.a(this.galleryImageLoaderImplProvider = gallery.GalleryImageLoader_Factory.create(this.contextProvider, imagePreloader));
        }

        /**
         * None of the providers built here is passed through Za.b_2.b or Za.g_2.a. Most of them
         * take only apiClientProvider.
         */
        private void initApiBindings(DatabaseModule databaseModule, DaoProvidersModule daoProvidersModule, FavoritesModule favoritesModule, NetworkModule networkModule, BindingsModule bindingsModule, OfflineModule offlineModule, NPSApp app) {
            // Reads galleryImageLoaderProvider, which initCoreBindings assigns. That is why
            // initCoreBindings must run before this method.
            this.galleryViewModelProvider = galleryui.GalleryViewModel_Factory.create(this.galleryImageLoaderProvider);
            this.alertsRemoteDataSourceProvider = parkinfo.AlertsRemoteDataSource_Factory.create(this.apiClientProvider);
            // The alert formatter gets its own TimeFormatter factory. The cast keeps the local
            // typed as the AlertFormatter factory, and it throws ClassCastException if create
            // returns any other type.
            alerts.AlertFormatter_Factory alertFormatter = (alerts.AlertFormatter_Factory) (this.alertFormatterProvider = alerts.AlertFormatter_Factory.create(timeformat.TimeFormatter_Factory.create()));
            this.alertsViewModelProvider = alertsui.AlertsViewModel_Factory.create(this.alertsRemoteDataSourceProvider, this.alertsRepositoryProvider, this.locationRepositoryProvider, this.stringResourcesProvider, alertFormatter, this.analyticsTrackerProvider);
            // Depends on userSessionProvider, which initUserProviders assigns earlier in the
            // constructor.
            this.readStateStoreProvider = alerts.ReadStateStore_Factory.create(this.userSessionProvider);
            // The assignment stores the news source in its field, and the cast keeps a typed local
            // for the news view model on the next line.
            parkinfo.NewsRemoteDataSource_Factory newsRemoteDataSource = (parkinfo.NewsRemoteDataSource_Factory) (this.newsRemoteDataSourceProvider = parkinfo.NewsRemoteDataSource_Factory.create(this.apiClientProvider));
            this.newsViewModelProvider = newsui.NewsViewModel_Factory.create(this.readStateStoreProvider, this.userSessionProvider, newsRemoteDataSource, this.locationRepositoryProvider, this.stringResourcesProvider, this.connectivityMonitorProvider);
            this.lessonPlansViewModelProvider = lessons.LessonPlansViewModel_Factory.create(this.locationRepositoryProvider, this.lessonPlanDaoProvider, timeformat.TimeFormatter_Factory.create(), this.analyticsTrackerProvider);
            // Each of the following remote sources takes only apiClientProvider, so their order
            // among themselves has no effect on the result.
            this.peopleRemoteDataSourceProvider = people.PeopleRemoteDataSource_Factory.create(this.apiClientProvider);
            this.articlesRemoteDataSourceProvider = content.ArticlesRemoteDataSource_Factory.create(this.apiClientProvider);
            this.passportLocationsRemoteDataSourceProvider = passport.PassportLocationsRemoteDataSource_Factory.create(this.apiClientProvider);
            this.zendeNixRemoteDataSourceProvider = passport.ZendeNixRemoteDataSource_Factory.create(this.apiClientProvider);
            this.volunteerRemoteDataSourceProvider = volunteer.VolunteerRemoteDataSource_Factory.create(this.apiClientProvider);
            this.reservationsRemoteDataSourceProvider = reservations.ReservationsRemoteDataSource_Factory.create(this.apiClientProvider);
            this.userListsRemoteDataSourceProvider = lists.UserListsRemoteDataSource_Factory.create(this.apiClientProvider);
            // Binds tripBannerImplProvider through bindingsModule. tripBannerProvider holds the
            // bound form.
            this.tripBannerProvider = BindingsModule_ProvideTripBannerFactory.create(bindingsModule, this.tripBannerImplProvider);
            // More single-argument remote sources on apiClientProvider. Reordering them is safe
            // because none of them reads another.
            this.campgroundsRemoteDataSourceProvider = parkinfo.CampgroundsRemoteDataSource_Factory.create(this.apiClientProvider);
            this.thingsToDoRemoteDataSourceProvider = content.ThingsToDoRemoteDataSource_Factory.create(this.apiClientProvider);
            this.toursRemoteDataSourceProvider = content.ToursRemoteDataSource_Factory.create(this.apiClientProvider);
            this.amenitiesRemoteDataSourceProvider = content.AmenitiesRemoteDataSource_Factory.create(this.apiClientProvider);
            this.lessonPlansRemoteDataSourceProvider = content.LessonPlansRemoteDataSource_Factory.create(this.apiClientProvider);
            this.multimediaRemoteDataSourceProvider = content.MultimediaRemoteDataSource_Factory.create(this.apiClientProvider);
            this.galleriesRemoteDataSourceProvider = content.GalleriesRemoteDataSource_Factory.create(this.apiClientProvider);
            this.videosRemoteDataSourceProvider = content.VideosRemoteDataSource_Factory.create(this.apiClientProvider);
            this.audioRemoteDataSourceProvider = content.AudioRemoteDataSource_Factory.create(this.apiClientProvider);
        }

        /**
         * Builds the map layer, place, park map and brochure map providers, along with further
         * remote sources. The brochure sources use contextProvider and retrofitProvider, not
         * apiClientProvider.
         */
        private void initBrochureBindings(DatabaseModule databaseModule, DaoProvidersModule daoProvidersModule, FavoritesModule favoritesModule, NetworkModule networkModule, BindingsModule bindingsModule, OfflineModule offlineModule, NPSApp app) {
            this.mapLayersRemoteDataSourceProvider = maps.MapLayersRemoteDataSource_Factory.create(this.apiClientProvider);
            this.placesRemoteDataSourceProvider = people.PlacesRemoteDataSource_Factory.create(this.apiClientProvider);
            // The inner assignment stores the park maps remote source, which then becomes the
            // repository factory's only argument.
            this.parkMapsRepositoryProvider = parkmaps.ParkMapsRepository_Factory.create(this.parkMapsRemoteDataSourceProvider = maps.ParkMapsRemoteDataSource_Factory.create(this.apiClientProvider));
            // The local brochure source is built from contextProvider alone and wrapped with
            // Za.b_2.b.
            this.brochureMapsLocalDataSourceProvider = Za.b_2.b(BrochureMapsLocalDataSource_Factory.create(this.contextProvider));
            // Built on retrofitProvider, unlike the remote sources around it that use
            // apiClientProvider. The local holds the wrapped value for the repository line below.
            Za.f_2 brochureMapsRemoteDataSource = this.brochureMapsRemoteDataSourceProvider = Za.b_2.b(BrochureMapsRemoteDataSource_Factory.create(this.retrofitProvider));
            // Reads zenveVioDaoProvider, which must already be assigned. It is built on the
            // wrapped local and remote sources from the two lines above.
            this.zenveVioRepositoryProvider = Za.b_2.b(ZenveVioRepository_Factory.create(this.contextProvider, this.zenveVioDaoProvider, this.brochureMapsLocalDataSourceProvider, brochureMapsRemoteDataSource));
            this.closuresRemoteDataSourceProvider = closures.ClosuresRemoteDataSource_Factory.create(this.apiClientProvider);
            this.tripsRemoteDataSourceProvider = tripapi.TripsRemoteDataSource_Factory.create(this.apiClientProvider);
            this.tripParksRemoteDataSourceProvider = tripapi.TripParksRemoteDataSource_Factory.create(this.apiClientProvider);
            this.tripActivitiesRemoteDataSourceProvider = tripapi.TripActivitiesRemoteDataSource_Factory.create(this.apiClientProvider);
            this.tripNotesRemoteDataSourceProvider = tripapi.TripNotesRemoteDataSource_Factory.create(this.apiClientProvider);
            // AudioPlayer_Factory.create() takes no providers, so this line does not depend on any
            // earlier step.
            this.audioPlayerProvider = Za.b_2.b(audioplayer.AudioPlayer_Factory.create());
            this.visitorCentersRemoteDataSourceProvider = parkinfo.VisitorCentersRemoteDataSource_Factory.create(this.apiClientProvider);
            this.visitsRemoteDataSourceProvider = visits.VisitsRemoteDataSource_Factory.create(this.apiClientProvider);
            // Exposes connectivityMonitorProvider through bindingsModule as
            // connectivityBindingProvider.
            this.connectivityBindingProvider = BindingsModule_ProvideConnectivityFactory.create(bindingsModule, this.connectivityMonitorProvider);
            this.webcamsRemoteDataSourceProvider = parkinfo.WebcamsRemoteDataSource_Factory.create(this.apiClientProvider);
            // Exposes tripPlannerImplProvider through bindingsModule in the same way as the trip
            // banner binding.
            this.tripPlannerBindingProvider = BindingsModule_ProvideTripPlannerFactory.create(bindingsModule, this.tripPlannerImplProvider);
            this.parkingRemoteDataSourceProvider = parkinfo.ParkingRemoteDataSource_Factory.create(this.apiClientProvider);
            this.topicsRemoteDataSourceProvider = content.TopicsRemoteDataSource_Factory.create(this.apiClientProvider);
            this.activitiesRemoteDataSourceProvider = content.ActivitiesRemoteDataSource_Factory.create(this.apiClientProvider);
            this.listEntriesRemoteDataSourceProvider = lists.ListEntriesRemoteDataSource_Factory.create(this.apiClientProvider);
            this.sharedListsRemoteDataSourceProvider = lists.SharedListsRemoteDataSource_Factory.create(this.apiClientProvider);
            this.listCollaboratorsRemoteDataSourceProvider = lists.ListCollaboratorsRemoteDataSource_Factory.create(this.apiClientProvider);
            this.feesRemoteDataSourceProvider = parkinfo.FeesRemoteDataSource_Factory.create(this.apiClientProvider);
        }

        /**
         * Adds the road event, visit stats and visit badge sources on apiClientProvider. No other
         * init method reads these fields.
         */
        private void initMapBindings(DatabaseModule databaseModule, DaoProvidersModule daoProvidersModule, FavoritesModule favoritesModule, NetworkModule networkModule, BindingsModule bindingsModule, OfflineModule offlineModule, NPSApp app) {
            this.roadEventsRemoteDataSourceProvider = content.RoadEventsRemoteDataSource_Factory.create(this.apiClientProvider);
            this.visitStatsRemoteDataSourceProvider = visits.VisitStatsRemoteDataSource_Factory.create(this.apiClientProvider);
            this.visitBadgesRemoteDataSourceProvider = visits.VisitBadgesRemoteDataSource_Factory.create(this.apiClientProvider);
        }

        /**
         * Installs the first group of scope builder providers. Each one is an anonymous Za.f_2
         * whose get returns a new builder on every call, so no builder exists until a caller asks
         * for one.
         */
        private void initRepositoryProviders(DatabaseModule databaseModule, DaoProvidersModule daoProvidersModule, FavoritesModule favoritesModule, NetworkModule networkModule, BindingsModule bindingsModule, OfflineModule offlineModule, NPSApp app) {
            this.scopeABuilderProvider = new Za.f_2() {
                @Override
                public ScopeA.Builder get() {
                    // AppComponentImpl.this is the enclosing component. self passes it through
                    // unchanged, so every builder refers to the same component instance.
                    return new ArActivityComponentFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeBBuilderProvider = new Za.f_2() {
                @Override
                public ScopeB.Builder get() {
                    return new ArActivityInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeCBuilderProvider = new Za.f_2() {
                @Override
                public ScopeC.Builder get() {
                    return new CyvoRixInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeDBuilderProvider = new Za.f_2() {
                @Override
                public ScopeD.Builder get() {
                    return new BkMembersInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeEBuilderProvider = new Za.f_2() {
                @Override
                public ScopeE.Builder get() {
                    return new CardMemberInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeFBuilderProvider = new Za.f_2() {
                @Override
                public ScopeF.Builder get() {
                    return new DetailSubcomponentBuilder(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeGBuilderProvider = new Za.f_2() {
                @Override
                public ScopeG.Builder get() {
                    return new EventMemberFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeHBuilderProvider = new Za.f_2() {
                @Override
                public ScopeH.Builder get() {
                    return new ExhibitInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeIBuilderProvider = new Za.f_2() {
                @Override
                public ScopeI.Builder get() {
                    return new GeyserFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeJBuilderProvider = new Za.f_2() {
                @Override
                public ScopeJ.Builder get() {
                    return new ImageCarouselFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeKBuilderProvider = new Za.f_2() {
                @Override
                public ScopeK.Builder get() {
                    return new ListInjectorImpl(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeLBuilderProvider = new Za.f_2() {
                @Override
                public ScopeL.Builder get() {
                    return new MapInjectorImpl(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeMBuilderProvider = new Za.f_2() {
                @Override
                public ScopeM.Builder get() {
                    return new NavigationInjectorImpl(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeNBuilderProvider = new Za.f_2() {
                @Override
                public ScopeN.Builder get() {
                    return new OnboardingFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeOBuilderProvider = new Za.f_2() {
                @Override
                public ScopeO.Builder get() {
                    return new DalvoBexFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopePBuilderProvider = new Za.f_2() {
                @Override
                public ScopeP.Builder get() {
                    return new ParkMemberFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeQBuilderProvider = new Za.f_2() {
                @Override
                public ScopeQ.Builder get() {
                    return new PostcardFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeRBuilderProvider = new Za.f_2() {
                @Override
                public ScopeR.Builder get() {
                    return new ProcessInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeSBuilderProvider = new Za.f_2() {
                @Override
                public ScopeS.Builder get() {
                    return new ProfileSubcomponentBuilder(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeTBuilderProvider = new Za.f_2() {
                @Override
                public ScopeT.Builder get() {
                    return new QkMembersInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeUBuilderProvider = new Za.f_2() {
                @Override
                public ScopeU.Builder get() {
                    return new RoadsFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeVBuilderProvider = new Za.f_2() {
                @Override
                public ScopeV.Builder get() {
                    return new SafetySubcomponentBuilder(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeWBuilderProvider = new Za.f_2() {
                @Override
                public ScopeW.Builder get() {
                    return new TourFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeXBuilderProvider = new Za.f_2() {
                @Override
                public ScopeX.Builder get() {
                    return new UserListEntryInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeYBuilderProvider = new Za.f_2() {
                @Override
                public ScopeY.Builder get() {
                    return new VisitFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
        }

        /**
         * Finishes the scope builder providers, then builds the root infrastructure: application,
         * context, network, HTTP client, Retrofit, database and the first DAOs.
         */
        private void initTrailProviders(DatabaseModule databaseModule, DaoProvidersModule daoProvidersModule, FavoritesModule favoritesModule, NetworkModule networkModule, BindingsModule bindingsModule, OfflineModule offlineModule, NPSApp app) {
            this.scopeZBuilderProvider = new Za.f_2() {
                @Override
                public ScopeZ.Builder get() {
                    return new VolunteerOpportunitiesInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeZ0BuilderProvider = new Za.f_2() {
                @Override
                public ScopeZ0.Builder get() {
                    return new WeatherSubcomponentBuilder(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeA0BuilderProvider = new Za.f_2() {
                @Override
                public ScopeA0.Builder get() {
                    return new TourFragmentInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeB0BuilderProvider = new Za.f_2() {
                @Override
                public ScopeB0.Builder get() {
                    return new TrailInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeC0BuilderProvider = new Za.f_2() {
                @Override
                public ScopeC0.Builder get() {
                    return new TourDetailInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeD0BuilderProvider = new Za.f_2() {
                @Override
                public ScopeD0.Builder get() {
                    return new UpdateEntriesInjectorImpl(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeE1BuilderProvider = new Za.f_2() {
                @Override
                public ScopeE1.Builder get() {
                    return new TourDetailsFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeF1BuilderProvider = new Za.f_2() {
                @Override
                public ScopeF1.Builder get() {
                    return new TourFragmentSubcomponentBuilder(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeG1BuilderProvider = new Za.f_2() {
                @Override
                public ScopeG1.Builder get() {
                    return new TourListFragmentSubcomponentBuilder(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeH4BuilderProvider = new Za.f_2() {
                @Override
                public ScopeH4.Builder get() {
                    return new ToursFactory(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeI4BuilderProvider = new Za.f_2() {
                @Override
                public ScopeI4.Builder get() {
                    // This builder is the AppComponent.BottomSheetInjectorBuilder defined in this
                    // file. It gets the same component reference as every other builder.
                    return new AppComponent.BottomSheetInjectorBuilder(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeJ4BuilderProvider = new Za.f_2() {
                @Override
                public ScopeJ4.Builder get() {
                    return new TourDetailsActivityInjector(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeK4BuilderProvider = new Za.f_2() {
                @Override
                public ScopeK4.Builder get() {
                    return new UserListsInjectorImpl(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            this.scopeL4BuilderProvider = new Za.f_2() {
                @Override
                public ScopeL4.Builder get() {
                    return new ViewModelInjectorImpl(AppComponentImpl.self(AppComponentImpl.this));
                }
            };
            // Evaluated from the inside out: applicationProvider comes from app, contextProvider
            // comes from databaseModule and the application, and the network monitor is built from
            // the context and wrapped with Za.b_2.b.
            this.networkMonitorProvider = Za.b_2.b(connectivity.NetworkMonitor_Factory.create(this.contextProvider = DatabaseModule_ProvideContextFactory.create(databaseModule, this.applicationProvider = Za.d_2.a(app))));
            // The HTTP client is built from the contextProvider assigned on the line above and
            // wrapped. Retrofit is built from the client, and the API service from Retrofit
            // through networkModule. retrofitProvider itself stays unwrapped.
            this.apiServiceProvider = NetworkModule_ProvideApiServiceFactory.create(networkModule, this.retrofitProvider = DatabaseModule_ProvideRetrofitFactory.create(databaseModule, this.httpClientProvider = Za.b_2.b(DatabaseModule_ProvideHttpClientFactory.create(databaseModule, this.contextProvider))));
            // databaseProvider is wrapped once here and reused by every DAO factory afterwards.
            // The park DAO is the first one built from it.
            this.parkDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideParkDaoFactory.create(daoProvidersModule, this.databaseProvider = Za.b_2.b(DatabaseModule_ProvideDatabaseFactory.create(databaseModule, this.contextProvider))));
            this.alertDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideAlertDaoFactory.create(daoProvidersModule, this.databaseProvider));
            // The local newsDao holds the same wrapped provider as newsDaoProvider, so the
            // repository on the next line gets that wrapped form.
            Za.f_2 newsDao = this.newsDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideNewsDaoFactory.create(daoProvidersModule, this.databaseProvider));
            // ParkUpdatesRepository combines the park, alert and news DAOs with retrofitProvider.
            // All four are assigned in the statements just above.
            this.parkUpdatesRepositoryProvider = parkupdates.ParkUpdatesRepository_Factory.create(this.parkDaoProvider, this.alertDaoProvider, newsDao, this.retrofitProvider);
        }

        /**
         * Builds the user list, trail, download, feature flag and favorites providers. The
         * statements form a chain in which each one reads fields that earlier statements assigned.
         */
        private void initParkProviders(DatabaseModule databaseModule, DaoProvidersModule daoProvidersModule, FavoritesModule favoritesModule, NetworkModule networkModule, BindingsModule bindingsModule, OfflineModule offlineModule, NPSApp app) {
            this.userListDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideUserListDaoFactory.create(daoProvidersModule, this.databaseProvider));
            // Unlike userListDaoProvider on the line above, this entry DAO provider is stored
            // without Za.b_2.b.
            this.userListEntryDaoProvider = DaoProvidersModule_ProvideUserListEntryDaoFactory.create(daoProvidersModule, this.databaseProvider);
            this.trailDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideTrailDaoFactory.create(daoProvidersModule, this.databaseProvider));
            // The trail condition DAO is assigned inline and is the repository factory's only
            // input. The DataCleaner in initCoreBindings reads the same field later.
            this.trailConditionsRepositoryProvider = gov.fendabex.mobileapp.data.repository.parks.TrailConditionsRepository_Factory.create(this.trailConditionDaoProvider = DaoProvidersModule_ProvideTrailConditionDaoFactory.create(daoProvidersModule, this.databaseProvider));
            // Evaluated from the inside out: a DownloadQueue factory feeds the DownloadScheduler
            // factory, which is stored in its own field. That feeds DownloadManagerImpl, which is
            // wrapped and stored. The result is passed through offlineModule and wrapped again as
            // downloadManagerProvider.
            this.downloadManagerProvider = Za.b_2.b(OfflineModule_ProvideDownloadManagerFactory.create(offlineModule, this.downloadManagerImplProvider = Za.b_2.b(downloads.DownloadManagerImpl_Factory.create(this.downloadSchedulerProvider = downloadqueue.DownloadScheduler_Factory.create(downloadqueue.DownloadQueue_Factory.create())))));
            // Preferences are built from the context and wrapped, then passed to the FeatureFlags
            // factory. That factory's Za.g_2.a wrapper is held both in the field and in the local
            // featureFlags.
            Za.f_2 featureFlags = this.featureFlagsProvider = Za.g_2.a(this.featureFlagsImplProvider = flags.FeatureFlags_Factory.create(this.preferencesProvider = Za.b_2.b(DatabaseModule_ProvidePreferencesFactory.create(databaseModule, this.contextProvider))));
            // The trails repository reads the trail DAO and trail conditions repository assigned
            // above, plus downloadManagerProvider and the featureFlags local. Its wrapped form is
            // kept in a local for the next statement.
            Za.f_2 trailsRepository = this.trailsRepositoryProvider = Za.g_2.a(this.trailsRepositoryImplProvider = gov.fendabex.mobileapp.data.repository.parks.trails.TrailsRepository_Factory.create(this.retrofitProvider, this.trailDaoProvider, this.trailConditionsRepositoryProvider, this.downloadManagerProvider, featureFlags));
            // Favorite items are built from the user list entry DAO and the wrapped trails
            // repository, so favorites depend on the same trails repository that other code uses.
            this.favoriteItemsRepositoryProvider = Za.g_2.a(this.favoriteItemsRepositoryImplProvider = favorites.FavoriteItemsRepository_Factory.create(this.userListEntryDaoProvider, trailsRepository));
            // Favorite entries need only the entry DAO. The wrapped result is kept in a local for
            // the use case below.
            Za.f_2 favoriteEntriesRepository = this.favoriteEntriesRepositoryProvider = Za.g_2.a(this.favoriteEntriesRepositoryImplProvider = favorites.FavoriteEntriesRepository_Factory.create(this.userListEntryDaoProvider));
            // The cast narrows the assignment result to the use case factory type and throws
            // ClassCastException if create returns any other Za.f_2. The use case combines the
            // favorite items and favorite entries providers.
            GetFavoritesParksUseCase_Factory getFavoritesParksUseCase = (GetFavoritesParksUseCase_Factory) (this.getFavoritesParksUseCaseProvider = GetFavoritesParksUseCase_Factory.create(this.favoriteItemsRepositoryProvider, favoriteEntriesRepository));
            // The user lists repository is bound through favoritesModule and receives
            // retrofitProvider, the user list DAO and the typed use case.
            this.userListsRepositoryProvider = FavoritesModule_ProvideUserListsRepositoryFactory.create(favoritesModule, this.retrofitProvider, this.userListDaoProvider, getFavoritesParksUseCase);
            // The remaining DAO providers all share databaseProvider and are wrapped with
            // Za.b_2.b. The tour, place and campground DAOs are later read by both cleaners in
            // initCoreBindings.
            this.campgroundDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideCampgroundDaoFactory.create(daoProvidersModule, this.databaseProvider));
            this.visitorCenterDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideVisitorCenterDaoFactory.create(daoProvidersModule, this.databaseProvider));
            this.webcamDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideWebcamDaoFactory.create(daoProvidersModule, this.databaseProvider));
            this.eventDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideEventDaoFactory.create(daoProvidersModule, this.databaseProvider));
            this.placeDaoProvider = Za.b_2.b(DaoProvidersModule_ProvidePlaceDaoFactory.create(daoProvidersModule, this.databaseProvider));
            this.tourDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideTourDaoFactory.create(daoProvidersModule, this.databaseProvider));
        }

        /**
         * Builds the amenity, thing-to-do and parking lot DAOs, the parks repository, location,
         * AR, user session and survey providers. Feature flags, context, Retrofit and the database
         * come from earlier steps.
         */
        private void initUserProviders(DatabaseModule databaseModule, DaoProvidersModule daoProvidersModule, FavoritesModule favoritesModule, NetworkModule networkModule, BindingsModule bindingsModule, OfflineModule offlineModule, NPSApp app) {
            this.amenityDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideAmenityDaoFactory.create(daoProvidersModule, this.databaseProvider));
            this.thingToDoDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideThingToDoDaoFactory.create(daoProvidersModule, this.databaseProvider));
            this.parkingLotDaoProvider = Za.b_2.b(DaoProvidersModule_ProvideParkingLotDaoFactory.create(daoProvidersModule, this.databaseProvider));
            // The local parks source takes only the context and is wrapped. The remote source on
            // the next line takes the context plus Retrofit and is left unwrapped.
            this.parksLocalDataSourceProvider = Za.b_2.b(gov.fendabex.mobileapp.data.source.ParksLocalDataSource_Factory.create(this.contextProvider));
            this.parksRemoteDataSourceProvider = gov.fendabex.mobileapp.data.source.ParksRemoteDataSource_Factory.create(this.contextProvider, this.retrofitProvider);
            // The fee and operating hours DAO providers are stored without Za.b_2.b and feed the
            // parks repository below.
            this.feeDaoProvider = DaoProvidersModule_ProvideFeeDaoFactory.create(daoProvidersModule, this.databaseProvider);
            this.operatingHoursDaoProvider = DaoProvidersModule_ProvideOperatingHoursDaoFactory.create(daoProvidersModule, this.databaseProvider);
            // The cast keeps a typed local for the parks repository factory and throws
            // ClassCastException if create returns any other Za.f_2.
            DaoProvidersModule_ProvideParkActivityDaoFactory parkActivityDao = (DaoProvidersModule_ProvideParkActivityDaoFactory) (this.parkActivityDaoProvider = DaoProvidersModule_ProvideParkActivityDaoFactory.create(daoProvidersModule, this.databaseProvider));
            // Evaluated from the inside out: ParksRepositoryImpl is built from the context, both
            // parks sources and four DAOs and stored as the Impl. Its Za.g_2.a wrapper becomes
            // parksRepositoryProvider, and that wrapper is the view model's only input.
            this.parksViewModelProvider = parksui.ParksViewModel_Factory.create(this.parksRepositoryProvider = Za.g_2.a(this.parksRepositoryImplProvider = gov.fendabex.mobileapp.data.repository.parks.ParksRepositoryImpl_Factory.create(this.contextProvider, this.parksLocalDataSourceProvider, this.parksRemoteDataSourceProvider, this.parkDaoProvider, this.feeDaoProvider, this.operatingHoursDaoProvider, parkActivityDao)));
            // The location client is built from the context and wrapped. The AR repository below
            // reads it.
            this.locationClientProvider = Za.b_2.b(location.LocationClient_Factory.create(this.contextProvider));
            // The typed local carries the AR landmark DAO into the local landmark source on the
            // next line. The cast throws ClassCastException if create returns any other type.
            DaoProvidersModule_ProvideArLandmarkDaoFactory arLandmarkDao = (DaoProvidersModule_ProvideArLandmarkDaoFactory) (this.arLandmarkDaoProvider = DaoProvidersModule_ProvideArLandmarkDaoFactory.create(daoProvidersModule, this.databaseProvider));
            this.arLandmarksLocalDataSourceProvider = gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArLandmarksLocalDataSource_Factory.create(this.contextProvider, arLandmarkDao);
            this.arAssetsDataSourceProvider = gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArAssetsDataSource_Factory.create(this.contextProvider);
            this.arLandmarksRemoteDataSourceProvider = gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArLandmarksRemoteDataSource_Factory.create(this.retrofitProvider);
            // The AR models source reads featureFlagsProvider, which initParkProviders assigns.
            // This is one reason that method must run before this one.
            this.arModelsDataSourceProvider = Za.b_2.b(gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArModelsDataSource_Factory.create(this.contextProvider, this.retrofitProvider, this.featureFlagsProvider));
            // The user session is built from the context and wrapped. The local holds the same
            // value as userSessionProvider for the AR repository below, and initApiBindings reads
            // the field later.
            Za.f_2 userSession = this.userSessionProvider = Za.g_2.a(this.userSessionImplProvider = session.UserSession_Factory.create(this.contextProvider));
            // ArRepositoryImpl is built from the location client, the four AR sources, feature
            // flags, the session and the context. Its wrapper becomes arRepositoryProvider, which
            // is the view model's only input.
            this.arViewModelProvider = arui.ArViewModel_Factory.create(this.arRepositoryProvider = Za.g_2.a(this.arRepositoryImplProvider = arrepo.ArRepositoryImpl_Factory.create(this.locationClientProvider, this.arLandmarksLocalDataSourceProvider, this.arAssetsDataSourceProvider, this.arLandmarksRemoteDataSourceProvider, this.arModelsDataSourceProvider, this.featureFlagsProvider, userSession, this.contextProvider)));
            // The survey local source is built from the context and wrapped. The remote source on
            // the next line uses retrofitProvider and is not wrapped.
            this.surveyLocalDataSourceProvider = Za.b_2.b(surveys.SurveyLocalDataSource_Factory.create(this.contextProvider));
            surveys.SurveyRemoteDataSource_Factory surveyRemoteDataSource = (surveys.SurveyRemoteDataSource_Factory) (this.surveyRemoteDataSourceProvider = surveys.SurveyRemoteDataSource_Factory.create(this.retrofitProvider));
            // The survey repository reads the wrapped local source from its field and the remote
            // source from the typed local.
            this.surveyRepositoryProvider = surveyrepo.SurveyRepository_Factory.create(this.surveyLocalDataSourceProvider, surveyRemoteDataSource);
        }
    }
}
