/*
 * Builds the app's dependency graph with Dagger. AppComponentImpl holds one Provider field per
 * binding and fills them in a row of numbered initialize methods, passing fields to factory create
 * calls. Java passes a field's current value, so a field read before it is assigned is captured as
 * null; the order of calls and statements therefore matters. Bindings meant to be shared are
 * wrapped in DoubleCheck (cached with locking) or SingleCheck (cached without locking). The nested
 * factory and builder classes reject a null screen or service and return a per-screen injector
 * that shares the parent AppComponentImpl.
 */
package app.di;

import app.amenities.AmenitiesFragment;
import app.map.parkentries.ParkEntriesMapBottomSheetFragment;
import app.map.parkentries.ParkEntriesMapBottomSheetFragment_MembersInjector;
import app.visits.addedit.AddEditVisitBottomSheetFragment;
import entrance.EntranceDetailsBinder;
import injection.AddEditVisitBottomSheetFragmentSubcomponent;
import injection.AmenitiesFragmentSubcomponent;
import injection.EntranceDetailsActivitySubcomponent;
import injection.GalleryScreenActivitySubcomponent;
import injection.NpsAutoMediaServiceSubcomponent;
import injection.OnBoardingActivitySubcomponent;
import injection.ParkEntriesMapBottomSheetFragmentSubcomponent;
import mapservice.ParkEntriesMapService;
import modules.AddEditVisitModule;
import app.di3.GalleryScreenModule;
import app.di3.OnBoardingModule;
import modules.ParkEntriesMapModule;
import modules.ParkEntriesMapModule_ProvideMapServiceFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import gov.fendabex.mobileapp.NPSApp;
import gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService;
import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioLocalDataSource_Factory;
import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioRemoteDataSource_Factory;
import gov.fendabex.mobileapp.park.data.RemoveMapPinHiddenAmenitiesUseCase_Factory;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity;
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsActivity;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.list.CreateUserListUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.list.DeleteUserListUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsUseCase_Factory;
import gov.fendabex.mobileapp.webcams.data.usecase.GetWebcamsUseCase_Factory;

/**
 * Declares no members of its own in this part. It encloses the private nested classes, whose
 * private constructors can be called only from code inside AppComponent.
 */
public abstract class AppComponent {

	/**
	 * Injects one ParkEntriesMapBottomSheetFragment through the ShareSubcomponent interface.
	 * App-wide objects come from the shared parent component; the service object comes from a
	 * provider that this instance owns.
	 */
	private static final class MembersInjectorImpl implements modules.ShareSubcomponent {
		/**
		 * Always returns the fragment given to the constructor. It is assigned inside the
		 * initialize expression, so it is null until the constructor has run initialize.
		 */
		Provider inputProvider;

		/**
		 * Wrapped in DoubleCheck, so every get() on one injector instance returns the same object;
		 * injectMembers casts that object to entries.EntriesService.
		 */
		Provider resultProvider;

		private final MembersInjectorImpl self = this;

		/**
		 * The parent graph. injectMembers asks it for a new injector factory, router and media
		 * presenter on every inject call.
		 */
		private final AppComponentImpl component;

		/**
		 * The component is stored before initialize runs because inject reads it later. The module
		 * and fragment are used only to build the two providers and are not kept.
		 */
		MembersInjectorImpl(AppComponentImpl component, app.di3.NotesFragmentModule module, app.map.parkentries.ParkEntriesMapBottomSheetFragment fragment) {
			this.component = component;
			this.initialize(module, fragment);
		}

		/**
		 * Builds both providers in one expression. InstanceFactory wraps the fragment and rejects
		 * null, NotesDependencyFactory combines it with the module, and DoubleCheck caches the
		 * result of the first get().
		 */
		private void initialize(app.di3.NotesFragmentModule module, app.map.parkentries.ParkEntriesMapBottomSheetFragment fragment) {
			this.resultProvider = DoubleCheck.provider(screenmodules.NotesDependencyFactory.create(module, this.inputProvider = InstanceFactory.create(fragment)));
		}

		/**
		 * Sets four members in a fixed order and returns the same fragment it received. The
		 * service cast throws ClassCastException if resultProvider yields an object that is not an
		 * EntriesService.
		 */
		private app.map.parkentries.ParkEntriesMapBottomSheetFragment injectMembers(app.map.parkentries.ParkEntriesMapBottomSheetFragment fragment) {
			app.ui.bottomsheet.FragmentInjector.injectComponent(fragment, this.component.createInjectorFactory());
			parkentries.ParkEntriesMembers.injectRouter(fragment, this.component.createRouter());
			parkentries.ParkEntriesMembers.injectService(fragment, (entries.EntriesService) this.resultProvider.get());
			// The settings member is filled from the parent's getMediaPresenter; the name of the
			// setter and the name of the source differ, but this is the object that is passed.
			parkentries.ParkEntriesMembers.injectSettings(fragment, this.component.getMediaPresenter());
			return fragment;
		}

		/**
		 * Ignores the fragment that injectMembers returns. Callers see the effect only through the
		 * members set on the instance they passed in.
		 */
		@Override
		public void inject(app.map.parkentries.ParkEntriesMapBottomSheetFragment fragment) {
			this.injectMembers(fragment);
		}
	}

	/**
	 * Implements UserListSubcomponent.Builder and makes one NpsAutoMediaServiceInjector for each
	 * NpsAutoMediaService it is given. All of these injectors share the one parent component.
	 */
	private static final class AutoMediaServiceInjectorFactory implements app.di2.UserListSubcomponent.Builder {
		private final AppComponentImpl component;

		@Override
		public app.di2.UserListSubcomponent create(NpsAutoMediaService service) {
			// A null service throws NullPointerException here, before any injector is built.
			Preconditions.checkNotNull(service);
			// Unlike the builders below, this one passes no module instance, only the parent
			// component and the service.
			return new NpsAutoMediaServiceInjector(this.component, service);
		}

		/**
		 * Private, so only code inside AppComponent can create this builder.
		 */
		private AutoMediaServiceInjectorFactory(AppComponentImpl component) {
			this.component = component;
		}
	}

	/**
	 * Implements TripSubcomponent.Builder for an AddEditVisitBottomSheetFragment. The object it
	 * returns is a ScanActivityInjector.
	 */
	private static final class AuthInjectorFactory implements app.di2.TripSubcomponent.Builder {
		private final AppComponentImpl component;

		@Override
		public app.di2.TripSubcomponent create(app.visits.addedit.AddEditVisitBottomSheetFragment fragment) {
			Preconditions.checkNotNull(fragment);
			// A new ParkFragmentModule is made on every call, so module state is never shared
			// between two fragments.
			return new ScanActivityInjector(this.component, new app.di3.ParkFragmentModule(), fragment);
		}

		private AuthInjectorFactory(AppComponentImpl component) {
			this.component = component;
		}
	}

	/**
	 * Implements ApiSubcomponent.Builder and makes one GalleryScreenActivityInjector for each
	 * gallery activity.
	 */
	private static final class GalleryBuilder implements app.di2.ApiSubcomponent.Builder {
		private final AppComponentImpl component;

		@Override
		public app.di2.ApiSubcomponent create(GalleryScreenActivity activity) {
			Preconditions.checkNotNull(activity);
			// Each call gets a new GalleryScreenModule, tied to this activity and the shared
			// parent component.
			return new GalleryScreenActivityInjector(this.component, new app.di3.GalleryScreenModule(), activity);
		}

		private GalleryBuilder(AppComponentImpl component) {
			this.component = component;
		}
	}

	/**
	 * Implements EntranceDetailsSubcomponent.Builder for EntranceDetailsActivity.
	 */
	private static final class EntranceDetailsInjectorFactory implements modules.EntranceDetailsSubcomponent.Builder {
		private final AppComponentImpl component;

		@Override
		public modules.EntranceDetailsSubcomponent create(EntranceDetailsActivity activity) {
			Preconditions.checkNotNull(activity);
			// A new EntranceDetailsBinder is made for each activity and passed where the other
			// builders pass their module.
			return new EntranceDetailsInjector(this.component, new entrance.EntranceDetailsBinder(), activity);
		}

		private EntranceDetailsInjectorFactory(AppComponentImpl component) {
			this.component = component;
		}
	}

	/**
	 * Implements OnboardingSubcomponent.Builder for OnBoardingActivity.
	 */
	private static final class OnBoardingInjectorFactory implements modules.OnboardingSubcomponent.Builder {
		private final AppComponentImpl component;

		@Override
		public modules.OnboardingSubcomponent create(OnBoardingActivity activity) {
			Preconditions.checkNotNull(activity);
			// Each call gets a new OnBoardingModule; a null activity has already thrown on the
			// line above.
			return new OnBoardingActivityInjector(this.component, new app.di3.OnBoardingModule(), activity);
		}

		private OnBoardingInjectorFactory(AppComponentImpl component) {
			this.component = component;
		}
	}

	/**
	 * The root graph. Its Provider fields are assigned inside the constructor's initialize calls,
	 * and many field names do not match what they hold, so the assignment line is what tells you a
	 * field's contents. Reading a field in an earlier initialize method than the one that assigns
	 * it passes null into the factory.
	 */
	private static final class AppComponentImpl implements ActivityComponent {
		Provider amenitiesGroupingActivityProvider;

		Provider parkSourceCacheProvider;

		Provider alertsProvider;

		Provider favoritesDaoProvider;

		Provider mapPinProvider;

		Provider mediaPlayerActivityProvider;

		Provider routeProvider;

		Provider alertProvider;

		Provider entranceDetailsActivityProvider;

		Provider cacheProvider;

		Provider audioDescriptionToursActivityProvider;

		Provider indoorExhibitsActivityProvider;

		Provider mediaProvider;

		Provider campgroundCacheProvider;

		Provider layerProvider;

		Provider campgroundProvider;

		Provider eventSourceProvider;

		Provider arActivityProvider;

		Provider safetyNotificationProvider;

		Provider arAccessibilityActivityProvider;

		Provider visitorCenterInteractorProvider;

		Provider alertsProvider2;

		Provider layerInteractorProvider;

		Provider pageProvider;

		Provider amenityProvider;

		Provider parkSavedListActivityProvider;

		Provider savedEventsActivityProvider;

		Provider parkProvider;

		Provider mapContextProvider;

		Provider trailSearchProvider;

		Provider dispatcherProvider;

		Provider applicationContextProvider;

		Provider clockProvider;

		Provider workManagerProvider;

		Provider analyticsProvider;

		Provider storageProvider;

		Provider settingsProvider;

		/**
		 * Despite its name, holds the station DAO provider cached by DoubleCheck, assigned in
		 * initialize11.
		 */
		Provider retrofitProvider;

		Provider wearableProvider;

		Provider databaseProvider;

		/**
		 * Holds the StationLayerSource factory, not a repository. It is one of the layer providers
		 * passed to MapLayersRepository in initialize12.
		 */
		Provider stationRepositoryProvider;

		Provider calendarProvider;

		/**
		 * Holds the map pin repository from AppModule, cached by DoubleCheck. MapPinsUseCase,
		 * PlaceSyncSource and ExploreViewModel all read it, so they share one instance.
		 */
		Provider authProvider;

		Provider routeProvider2;

		/**
		 * Holds the unscoped MapPinsUseCase factory. initialize16 passes it to the park content
		 * manager.
		 */
		Provider navigationProvider;

		/**
		 * Holds the MapPinLayerSource factory.
		 */
		Provider favoritesProvider;

		/**
		 * Holds the SavedListLayerSource factory.
		 */
		Provider hiddenAmenitiesProvider;

		/**
		 * Holds the EntranceLocalDataSource factory that feeds the entrance repository.
		 */
		Provider locationClientProvider;

		/**
		 * The unscoped EntranceRepository factory. Inject through entranceProvider to get the one
		 * cached instance.
		 */
		Provider pinProvider;

		/**
		 * The EntranceRepository cached by SingleCheck; the entrance layer source and
		 * ExploreViewModel both read this field.
		 */
		Provider entranceProvider;

		/**
		 * Holds the TransitLocalDataSource factory.
		 */
		Provider gtfsRepoProvider;

		/**
		 * The unscoped TransitRepository factory; gtfsRepositoryProvider is its cached form.
		 */
		Provider listRepoProvider;

		/**
		 * The TransitRepository cached by SingleCheck, shared by EntranceLayerSource and
		 * ExploreViewModel.
		 */
		Provider gtfsRepositoryProvider;

		/**
		 * Holds the EntranceLayerSource factory.
		 */
		Provider listAccessProvider;

		Provider transitProvider;

		/**
		 * Holds the BoundaryLayerSource factory.
		 */
		Provider mapModuleProvider;

		Provider suggestionProvider;

		/**
		 * Holds the TrailRepository factory that the trail layer source is built on.
		 */
		Provider mapProvider;

		/**
		 * Holds the TrailLayerSource factory.
		 */
		Provider suggestionRepositoryProvider;

		Provider mapsProvider;

		/**
		 * Holds the category repository built by ParkCategoriesModule.
		 */
		Provider nearbyProvider;

		/**
		 * Holds the category filter built by ParkCategoriesModule.
		 */
		Provider nearbyModuleProvider;

		Provider nearbyMapProvider;

		Provider mapTileProvider2;

		Provider pinListProvider;

		Provider weatherUseCaseProvider;

		Provider cacheStoreProvider;

		/**
		 * Holds the PlaceLabelLayerSource factory, not a notification binding.
		 */
		Provider notificationProvider;

		/**
		 * Holds the MapFilterAnalytics factory used by the map filter event handler.
		 */
		Provider calendarUseCaseProvider;

		/**
		 * Holds the WebcamsScreenAnalytics factory used by WebcamsViewModel.
		 */
		Provider hiddenPinProvider;

		Provider sessionProvider;

		Provider tokenProvider;

		Provider dataProvider;

		Provider campgroundPresenterProvider;

		private final AppComponentImpl self = this;

		private final NPSApp app;

		/**
		 * Holds the ServiceProvidersModule passed to the constructor.
		 */
		private final app.di2.ServiceProvidersModule dataSource;

		/**
		 * Holds the DaoProvidersModule passed to the constructor.
		 */
		private final app.di2.DaoProvidersModule mainComponentBuilder;

		/**
		 * Holds the AppModule passed to the constructor.
		 */
		private final app.di2.AppModule entranceBuilder;

		/**
		 * Holds the UseCaseModule passed to the constructor.
		 */
		private final app.di2.UseCaseModule mapViewBuilder;

		/**
		 * The four module fields are set before any initialize call. notificationsModule and
		 * parkCategoriesModule are not stored in a field; they reach only the initialize methods.
		 * Every initialize method receives the same seven arguments, whether it uses them or not.
		 */
		AppComponentImpl(app.di2.AppModule appModule, app.di2.DaoProvidersModule daoProvidersModule, app.di2.NotificationsModule notificationsModule, app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule, app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
			this.app = app;
			this.dataSource = serviceProvidersModule;
			this.mainComponentBuilder = daoProvidersModule;
			this.entranceBuilder = appModule;
			this.mapViewBuilder = useCaseModule;
			// Provider setup is split over the numbered initialize methods, run in order
			this.initialize(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize2(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize3(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize4(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize5(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize6(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize7(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize8(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize9(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize10(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize11(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize12(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize13(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize14(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize15(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize16(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize17(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize18(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize19(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize20(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize21(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize22(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize23(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize24(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize25(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
			this.initialize26(appModule, daoProvidersModule, notificationsModule, parkCategoriesModule, useCaseModule, serviceProvidersModule, app);
		}

		/**
		 * Builds the map layer sources for stations, pins, saved lists, entrances, boundaries,
		 * trails, categories and POIs, then the first links of the place data chain. It reads
		 * fields assigned earlier, such as mapContextProvider and routeProvider2, and assigns
		 * placeDaoProvider and placeCacheProvider, which initialize12 reads.
		 */
		private void initialize11(app.di2.AppModule appModule, app.di2.DaoProvidersModule daoProvidersModule, app.di2.NotificationsModule notificationsModule, app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule, app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
			// One DoubleCheck-cached DAO goes into both retrofitProvider and the local stationDao,
			// which the next line passes to StationLayerSource. databaseProvider must already be
			// assigned.
			Provider stationDao = this.retrofitProvider = DoubleCheck.provider(modules.DaoProvidersModule_ProvideStationDaoFactory.create(daoProvidersModule, databaseProvider));
			this.stationRepositoryProvider = layers.StationLayerSource_Factory.create(suggestionProvider, routeProvider2, stationDao, mapContextProvider);
			// Sets three things in one expression. authProvider gets the cached map pin
			// repository, built with a new RemoveMapPinHiddenAmenitiesUseCase factory.
			// navigationProvider gets the MapPinsUseCase factory over that repository. The cast
			// turns the factory back into its concrete type so it can be passed to
			// MapPinLayerSource.
			mappins.MapPinsUseCase_Factory mapPinsUseCase = (mappins.MapPinsUseCase_Factory) (this.navigationProvider = mappins.MapPinsUseCase_Factory.create(this.authProvider = DoubleCheck.provider(modules.AppModule_ProvideMapPinRepositoryFactory.create(appModule, parkSavedListActivityProvider, campgroundCacheProvider,
					RemoveMapPinHiddenAmenitiesUseCase_Factory.create(), mapsProvider)), workManagerProvider, mapContextProvider, transitProvider));
			this.favoritesProvider = layers.MapPinLayerSource_Factory.create(calendarProvider, routeProvider2, mapContextProvider, mapPinsUseCase);
			this.hiddenAmenitiesProvider = layers.SavedListLayerSource_Factory.create(parkSavedListActivityProvider, routeProvider2, mapContextProvider);
			// Builds the chain from the inside out: EntranceMapper, then the local source
			// (locationClientProvider), then the unscoped repository (pinProvider), then the
			// SingleCheck wrapper (entranceProvider).
			this.entranceProvider = SingleCheck.provider(this.pinProvider = repositories.EntranceRepository_Factory.create(this.locationClientProvider = entrances.EntranceLocalDataSource_Factory.create(mapContextProvider, mappers.EntranceMapper_Factory.create()), dispatchers.IoDispatcher_Factory.create(), mapsProvider));
			// The same inside-out pattern for transit. The local transitRepository is the cached
			// form and is passed to EntranceLayerSource on the next line.
			Provider transitRepository = this.gtfsRepositoryProvider = SingleCheck.provider(this.listRepoProvider = repositories.TransitRepository_Factory.create(this.gtfsRepoProvider = transit.TransitLocalDataSource_Factory.create(mapContextProvider, mappers.TransitMapper_Factory.create()), dispatchers.IoDispatcher_Factory.create(), mapsProvider));
			// Reads entranceProvider and the cached transit repository from the two lines above,
			// so it must stay after them.
			this.listAccessProvider = layers.EntranceLayerSource_Factory.create(routeProvider2, mapContextProvider, entranceProvider, transitRepository, analyticsProvider);
			this.mapModuleProvider = layers.BoundaryLayerSource_Factory.create(mapContextProvider, settingsProvider, routeProvider2);
			// The TrailRepository factory is stored in mapProvider and also passed straight into
			// TrailLayerSource.
			this.suggestionRepositoryProvider = layersources.TrailLayerSource_Factory.create(this.mapProvider = trails.TrailRepository_Factory.create(mapContextProvider, workManagerProvider, favoritesDaoProvider, routeProvider, cacheProvider, routeProvider2, calendarProvider), alertProvider, routeProvider2, mapContextProvider);
			this.nearbyProvider = modules.ParkCategoriesModule_ProvideCategoryRepositoryFactory.create(parkCategoriesModule, mapContextProvider, parkSourceCacheProvider, favoritesDaoProvider, routeProvider, cacheProvider, alertProvider, routeProvider2, workManagerProvider, parkSavedListActivityProvider, eventSourceProvider);
			// The category filter is cast back to its factory type so it can be passed to
			// CategoryLayerSource on the next line, along with nearbyProvider.
			modules.ParkCategoriesModule_ProvideCategoryFilterFactory categoryFilter = (modules.ParkCategoriesModule_ProvideCategoryFilterFactory) (this.nearbyModuleProvider = modules.ParkCategoriesModule_ProvideCategoryFilterFactory.create(parkCategoriesModule, mapContextProvider, parkSourceCacheProvider, routeProvider2, workManagerProvider, mapPinProvider));
			this.categoryLayerSourceProvider = layers.CategoryLayerSource_Factory.create(mapContextProvider, routeProvider2, nearbyProvider, categoryFilter, mapPinProvider);
			this.poiLayerSourceProvider = layersources.PoiLayerSource_Factory.create(mapContextProvider, poiRepositoryProvider, routeProvider2);
			// Not wrapped in DoubleCheck or SingleCheck, unlike the station DAO on the first line
			// of this method, so nothing here caches the place DAO.
			this.placeDaoProvider = modules.DaoProvidersModule_ProvidePlaceDaoFactory.create(daoProvidersModule, databaseProvider);
			// placeFileSourceProvider is assigned inside this expression, and initialize12 reads
			// it. PlaceMapper_Factory.create is called twice, once for the file source and once
			// for the cache.
			cache.PlaceCache_Factory placeCache = (cache.PlaceCache_Factory) (this.placeCacheProvider = cache.PlaceCache_Factory.create(this.placeFileSourceProvider = places.PlaceFileDataSource_Factory.create(placedomain.PlaceMapper_Factory.create(), dispatcherProvider, mapContextProvider), placedomain.PlaceMapper_Factory.create()));
			this.placeLocalSourceProvider = placedata.PlaceLocalDataSource_Factory.create(placeDaoProvider, placeCache);
			// Uses new formatter and normalizer factories, not shared fields.
			this.placeSearchSourceProvider = places.PlaceSearchDataSource_Factory.create(mapContextProvider, formatters.DistanceFormatter_Factory.create(), text.StringNormalizer_Factory.create(), formatters.CoordinateFormatter_Factory.create());
		}

		/**
		 * Finishes the place chain, builds MapLayersRepository from the layer sources, and then
		 * builds the data sources for alerts, news, widgets and weather. Several of these fields
		 * are read by ParkRepository in initialize13.
		 */
		private void initialize12(app.di2.AppModule appModule, app.di2.DaoProvidersModule daoProvidersModule, app.di2.NotificationsModule notificationsModule, app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule, app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
			// The sync source reads authProvider, so it uses the same map pin repository instance
			// as MapPinsUseCase.
			placedata.PlaceSyncSource_Factory placeSyncSource = (placedata.PlaceSyncSource_Factory) (this.placeSyncSourceProvider = placedata.PlaceSyncSource_Factory.create(authProvider, places.PlaceEntityMapper_Factory.create()));
			// placeDaoProvider, placeFileSourceProvider and placeCacheProvider must already have
			// been set in initialize11.
			placedata.PlaceRepository_Factory placeRepository = (placedata.PlaceRepository_Factory) (this.placeRepositoryProvider = placedata.PlaceRepository_Factory.create(placeDaoProvider, placeFileSourceProvider, workManagerProvider, placeCacheProvider, placeSyncSource));
			placedomain.PlaceInteractor_Factory placeInteractor = (placedomain.PlaceInteractor_Factory) (this.placeInteractorProvider = placedomain.PlaceInteractor_Factory.create(routeProvider2, placeLocalSourceProvider, placeSearchSourceProvider, placeRepository));
			this.placeLayerSourceProvider = layers.PlaceLayerSource_Factory.create(mapContextProvider, placeInteractor, formatters.CoordinateFormatter_Factory.create(), markers.MarkerStyle_Factory.create(), routeProvider2);
			// Reads the placeInteractorProvider field, which was assigned two lines above, and
			// builds the label layer with new formatter and marker style factories.
			this.notificationProvider = layers.PlaceLabelLayerSource_Factory.create(mapContextProvider, placeInteractorProvider, formatters.CoordinateFormatter_Factory.create(), markers.MarkerStyle_Factory.create(), routeProvider2);
			layers.UserLocationLayerSource_Factory userLocationLayerSource = (layers.UserLocationLayerSource_Factory) (this.userLocationLayerSourceProvider = layers.UserLocationLayerSource_Factory.create(locationRepositoryProvider, routeProvider2));
			// Arguments are matched by position to the factory's create signature. Eleven of them
			// were assigned in initialize11 and just above: station, map pin, saved list,
			// entrance, boundary, trail, category, POI, place, place label and user location.
			// Reordering them changes which layer lands in which slot.
			this.mapLayersRepositoryProvider = layers.MapLayersRepository_Factory.create(weatherUseCaseProvider, roadLayerSourceProvider, parkingLayerSourceProvider, restroomLayerSourceProvider, campsiteLayerSourceProvider, visitorCenterLayerSourceProvider, webcamLayerSourceProvider, stationRepositoryProvider, favoritesProvider, hiddenAmenitiesProvider, listAccessProvider, mapModuleProvider, suggestionRepositoryProvider, categoryLayerSourceProvider, poiLayerSourceProvider, placeLayerSourceProvider, notificationProvider, userLocationLayerSource);
			this.tourDaoProvider = modules.DaoProvidersModule_ProvideTourDaoFactory.create(daoProvidersModule, databaseProvider);
			this.alertDaoProvider = modules.DaoProvidersModule_ProvideAlertDaoFactory.create(daoProvidersModule, databaseProvider);
			this.alertsRepositoryProvider = alerts.AlertsRepository_Factory.create(this.alertsLocalSourceProvider = alertsdata.AlertsLocalDataSource_Factory.create(mapContextProvider));
			this.eventDaoProvider = modules.DaoProvidersModule_ProvideEventDaoFactory.create(daoProvidersModule, databaseProvider);
			this.newsLocalSourceProvider = DoubleCheck.provider(news.NewsLocalDataSource_Factory.create(mapContextProvider));
			// The preferences store is cached by DoubleCheck. The news repository on the next line
			// uses it, and so does the sync manager in initialize14, so both see one instance.
			Provider preferencesStore = this.preferencesStoreProvider = DoubleCheck.provider(preferences.PreferencesStore_Factory.create(mapContextProvider));
			this.newsRepositoryProvider = newsdata.NewsRepository_Factory.create(newsLocalSourceProvider, preferencesStore, alertDaoProvider);
			// Both trackers read the shared eventTrackerProvider.
			this.alertEventsTrackerProvider = alertanalytics.AlertEventsTracker_Factory.create(eventTrackerProvider);
			this.newsEventsTrackerProvider = newsanalytics.NewsEventsTracker_Factory.create(eventTrackerProvider);
			this.widgetLocalSourceProvider = DoubleCheck.provider(gov.fendabex.mobileapp.feature.widget.source.WidgetLocalDataSource_Factory.create(mapContextProvider));
			this.widgetRemoteSourceProvider = DoubleCheck.provider(gov.fendabex.mobileapp.feature.widget.source.WidgetRemoteDataSource_Factory.create(workManagerProvider));
			this.weatherLocalSourceProvider = weather.WeatherLocalDataSource_Factory.create(mapContextProvider);
			weather.WeatherRemoteDataSource_Factory weatherRemoteSource = (weather.WeatherRemoteDataSource_Factory) (this.weatherRemoteSourceProvider = weather.WeatherRemoteDataSource_Factory.create(workManagerProvider, transitProvider));
			// Reads the local source field and the remote source from the line above, with a new
			// WeatherMapper factory.
			this.weatherRepositoryProvider = weather.WeatherRepository_Factory.create(weatherLocalSourceProvider, weatherRemoteSource, weathermappers.WeatherMapper_Factory.create());
			this.weatherLocationsLocalSourceProvider = DoubleCheck.provider(gov.fendabex.mobileapp.feature.weather.source.locations.WeatherLocationsLocalDataSource_Factory.create(mapContextProvider));
			Provider weatherLocationsRemoteSource = this.weatherLocationsRemoteSourceProvider = DoubleCheck.provider(gov.fendabex.mobileapp.feature.weather.source.locations.WeatherLocationsRemoteDataSource_Factory.create(workManagerProvider));
			// Both location sources are cached by DoubleCheck, but the repository built over them
			// is not wrapped.
			this.weatherLocationsRepositoryProvider = gov.fendabex.mobileapp.feature.weather.source.locations.WeatherLocationsRepository_Factory.create(weatherLocationsLocalSourceProvider, weatherLocationsRemoteSource);
		}

		/**
		 * Builds weather forecast, location, connectivity and widget bindings, then ParkRepository
		 * with its DoubleCheck data source, and finally search storage.
		 */
		private void initialize13(app.di2.AppModule appModule, app.di2.DaoProvidersModule daoProvidersModule, app.di2.NotificationsModule notificationsModule, app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule, app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
			// The forecast use case reads the two weather repositories from initialize12.
			// SingleCheck caches it, while weatherForecastUseCaseProvider keeps the unscoped form.
			this.scopedWeatherForecastUseCaseProvider = SingleCheck.provider(this.weatherForecastUseCaseProvider = forecast.WeatherForecastUseCase_Factory.create(calendarProvider, weatherRepositoryProvider, weatherLocationsRepositoryProvider));
			// The fused location client is cached, and the location service built on it is cached
			// again.
			this.locationServiceProvider = SingleCheck.provider(modules.ServiceProvidersModule_ProvideLocationServiceFactory.create(serviceProvidersModule, this.fusedLocationClientProvider = SingleCheck.provider(modules.ServiceProvidersModule_ProvideFusedLocationClientFactory.create(serviceProvidersModule))));
			this.connectivityProvider = SingleCheck.provider(this.connectivityMonitorProvider = network.ConnectivityMonitor_Factory.create(mapContextProvider));
			// Five links built from the inside out: the cached park weather DAO, the store
			// factory, the store cached by SingleCheck, the local source, and the unscoped
			// repository with a new ParkWeatherMapper factory.
			this.parkWeatherRepositoryProvider = parkweather.ParkWeatherRepository_Factory.create(this.parkWeatherLocalSourceProvider = parkweather.ParkWeatherLocalDataSource_Factory.create(this.parkWeatherStoreProvider = SingleCheck.provider(this.unscopedParkWeatherStoreProvider = parkweatherdata.ParkWeatherStore_Factory.create(this.parkWeatherDaoProvider = DoubleCheck.provider(modules.DaoProvidersModule_ProvideParkWeatherDaoFactory.create(daoProvidersModule, databaseProvider))))), parkweathermappers.ParkWeatherMapper_Factory.create());
			// Uses the scoped forecast, location and connectivity providers from this method and a
			// new CurrentTimeProvider factory. The cast lets the widget repository below take it
			// as a factory.
			widgetweather.WidgetWeatherUseCase_Factory widgetWeatherUseCase = (widgetweather.WidgetWeatherUseCase_Factory) (this.widgetWeatherUseCaseProvider = widgetweather.WidgetWeatherUseCase_Factory.create(calendarProvider, scopedWeatherForecastUseCaseProvider, locationServiceProvider, connectivityProvider, time.CurrentTimeProvider_Factory.create(), parkWeatherRepositoryProvider, dispatcherProvider));
			// The widget repository is cached by SingleCheck; unscopedWidgetRepositoryProvider
			// keeps the factory form.
			this.widgetRepositoryProvider = SingleCheck.provider(this.unscopedWidgetRepositoryProvider = widgets.WidgetRepository_Factory.create(widgetLocalSourceProvider, widgetRemoteSourceProvider, widgetWeatherUseCase));
			this.widgetEventsTrackerProvider = widgetanalytics.WidgetEventsTracker_Factory.create(eventTrackerProvider);
			this.zenveVioLocalDataSourceProvider = ZenveVioLocalDataSource_Factory.create(mapContextProvider);
			this.zenveVioRemoteDataSourceProvider = ZenveVioRemoteDataSource_Factory.create(workManagerProvider);
			Provider gtfsRemoteSource = this.gtfsRemoteSourceProvider = DoubleCheck.provider(gov.fendabex.mobileapp.data.source.gtfs.GtfsRemoteDataSource_Factory.create(workManagerProvider));
			// Reads gtfsLocalSourceProvider and the cached remote source from the line above. Both
			// the cached and unscoped forms are kept.
			Provider gtfsFeedRepository = this.gtfsFeedRepositoryProvider = SingleCheck.provider(this.unscopedGtfsFeedRepositoryProvider = transitfeeds.GtfsFeedRepository_Factory.create(gtfsLocalSourceProvider, gtfsRemoteSource));
			// ParkRepository takes 24 providers by position. These include
			// mapLayersRepositoryProvider from initialize12, widgetRepositoryProvider and
			// gtfsFeedRepository from just above, and the trackers. Moving those assignments after
			// this line would pass null. The repository is cached by DoubleCheck, and the
			// AppModule data source built on it is cached again.
			this.parkDataSourceProvider = DoubleCheck.provider(modules.AppModule_ProvideParkDataSourceFactory.create(appModule,
					this.parkRepositoryProvider = DoubleCheck.provider(parkdata.ParkRepository_Factory.create(parkDaoProvider, parkLocalSourceProvider, parkRemoteSourceProvider, parkMapperProvider, suggestionProvider, thingsToDoRepositoryProvider, toursRepositoryProvider, eventsRepositoryProvider, campgroundsRepositoryProvider, visitorCentersRepositoryProvider, mapLayersRepositoryProvider, tourDaoProvider, alertDaoProvider, alertsRepositoryProvider, eventDaoProvider, newsRepositoryProvider, alertEventsTrackerProvider, newsEventsTrackerProvider, widgetRepositoryProvider,
					widgetEventsTrackerProvider, zenveVioLocalDataSourceProvider, zenveVioRemoteDataSourceProvider, gtfsFeedRepository, workManagerProvider))));
			this.parkSearchIndexProvider = DoubleCheck.provider(modules.AppModule_ProvideParkSearchIndexFactory.create(appModule, parkDaoProvider));
			// The search history store is cached and passed to the search repository on the next
			// line, together with the park search index.
			Provider searchHistory = this.searchHistoryStoreProvider = DoubleCheck.provider(modules.AppModule_ProvideSearchHistoryStoreFactory.create(appModule, mapContextProvider));
			this.searchRepositoryProvider = DoubleCheck.provider(search.SearchRepository_Factory.create(parkSearchIndexProvider, searchHistory));
		}

		/**
		 * Builds the search interactor and sync manager, then one analytics and event handler pair
		 * per feature, each over eventTrackerProvider.
		 */
		private void initialize14(app.di2.AppModule appModule, app.di2.DaoProvidersModule daoProvidersModule, app.di2.NotificationsModule notificationsModule, app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule, app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
			this.searchInteractorProvider = DoubleCheck.provider(search.SearchInteractor_Factory.create(searchRepositoryProvider));
			// Reads connectivityProvider from initialize13 and preferencesStoreProvider from
			// initialize12, so it must run after both.
			this.syncManagerProvider = DoubleCheck.provider(modules.AppModule_ProvideSyncManagerFactory.create(appModule, connectivityProvider, preferencesStoreProvider, syncSchedulerProvider));
			// Each line in this run makes an analytics factory over eventTrackerProvider, stores
			// it in a field, and wraps it in its event handler. The handler fields are collected
			// by AnalyticsDispatcher in initialize15.
			this.homeEventHandlerProvider = analytics.HomeEventHandler_Factory.create(this.homeAnalyticsProvider = homeanalytics.HomeAnalytics_Factory.create(eventTrackerProvider));
			this.mapEventHandlerProvider = analytics.MapEventHandler_Factory.create(this.mapAnalyticsProvider = mapanalytics.MapAnalytics_Factory.create(eventTrackerProvider));
			// calendarUseCaseProvider holds the MapFilterAnalytics factory, despite its name.
			this.mapFilterEventHandlerProvider = analytics.MapFilterEventHandler_Factory.create(this.calendarUseCaseProvider = mapanalytics.MapFilterAnalytics_Factory.create(eventTrackerProvider));
			this.parkEventHandlerProvider = analytics.ParkEventHandler_Factory.create(this.parkAnalyticsProvider = parkanalytics.ParkAnalytics_Factory.create(eventTrackerProvider));
			this.searchEventHandlerProvider = analytics.SearchEventHandler_Factory.create(this.searchAnalyticsProvider = searchanalytics.SearchAnalytics_Factory.create(eventTrackerProvider));
			this.tourEventHandlerProvider = analytics.TourEventHandler_Factory.create(this.tourAnalyticsProvider = touranalytics.TourAnalytics_Factory.create(eventTrackerProvider));
			this.calendarEventHandlerProvider = analytics.CalendarEventHandler_Factory.create(this.calendarAnalyticsProvider = calendaranalytics.CalendarAnalytics_Factory.create(eventTrackerProvider));
			this.webcamEventHandlerProvider = analytics.WebcamEventHandler_Factory.create(this.webcamAnalyticsProvider = webcamanalytics.WebcamAnalytics_Factory.create(eventTrackerProvider));
			this.settingsEventHandlerProvider = analytics.SettingsEventHandler_Factory.create(this.settingsAnalyticsProvider = settingsanalytics.SettingsAnalytics_Factory.create(eventTrackerProvider));
			this.downloadEventHandlerProvider = analytics.DownloadEventHandler_Factory.create(this.downloadAnalyticsProvider = downloadanalytics.DownloadAnalytics_Factory.create(eventTrackerProvider));
			this.tourStopEventHandlerProvider = analytics.TourStopEventHandler_Factory.create(this.tourStopAnalyticsProvider = touranalytics.TourStopAnalytics_Factory.create(eventTrackerProvider));
			// Only the analytics part is built here. Its handler is the first statement of
			// initialize15, which must run after this method.
			this.onboardingAnalyticsProvider = onboardinganalytics.OnboardingAnalytics_Factory.create(eventTrackerProvider);
		}

		/**
		 * Builds the analytics dispatcher, the park screen view models, tracking, notification
		 * handling, the explore screen and the first user list use cases.
		 */
		private void initialize15(app.di2.AppModule appModule, app.di2.DaoProvidersModule daoProvidersModule, app.di2.NotificationsModule notificationsModule, app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule, app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
			this.onboardingEventHandlerProvider = analytics.OnboardingEventHandler_Factory.create(onboardingAnalyticsProvider);
			analytics.ShareEventHandler_Factory shareEventHandler = (analytics.ShareEventHandler_Factory) (this.shareEventHandlerProvider = analytics.ShareEventHandler_Factory.create(this.shareAnalyticsProvider = shareanalytics.ShareAnalytics_Factory.create(eventTrackerProvider)));
			// Takes 13 handler providers by position: eleven from initialize14 and the onboarding
			// and share handlers from the two lines above. DoubleCheck makes one dispatcher for
			// the app.
			this.analyticsDispatcherProvider = DoubleCheck.provider(analytics.AnalyticsDispatcher_Factory.create(homeEventHandlerProvider, mapEventHandlerProvider, mapFilterEventHandlerProvider, parkEventHandlerProvider, searchEventHandlerProvider, tourEventHandlerProvider, calendarEventHandlerProvider, webcamEventHandlerProvider, settingsEventHandlerProvider, downloadEventHandlerProvider, tourStopEventHandlerProvider, onboardingEventHandlerProvider, shareEventHandler));
			resources.ResourceProvider_Factory resourceProvider = (resources.ResourceProvider_Factory) (this.resourcesProvider = resources.ResourceProvider_Factory.create(mapContextProvider));
			// Reads selectedParkProvider and the resource provider from the line above; the view
			// model factory itself is not cached.
			this.parkInfoViewModelProvider = parkinfo.ParkInfoViewModel_Factory.create(dispatcherProvider, selectedParkProvider, resourceProvider);
			this.parkPhotosRepositoryProvider = gov.fendabex.mobileapp.data.repository.parks.ParkPhotosRepository_Factory.create(mapContextProvider);
			this.userPreferencesProvider = DoubleCheck.provider(modules.AppModule_ProvideUserPreferencesFactory.create(appModule, mapContextProvider));
			gov.fendabex.mobileapp.data.repository.parks.ParkHoursRepository_Factory parkHoursRepository = (gov.fendabex.mobileapp.data.repository.parks.ParkHoursRepository_Factory) (this.parkHoursRepositoryProvider = gov.fendabex.mobileapp.data.repository.parks.ParkHoursRepository_Factory.create(mapContextProvider));
			// Shares userPreferencesProvider, cached by DoubleCheck, with the onboarding state in
			// initialize16.
			this.parkHomeViewModelProvider = parkhome.ParkHomeViewModel_Factory.create(selectedParkProvider, parkPhotosRepositoryProvider, userPreferencesProvider, parkHoursRepository);
			this.parkAlertsViewModelProvider = parkalerts.ParkAlertsViewModel_Factory.create(selectedParkProvider);
			// The screen tracker is cached by SingleCheck, while the event logger on the next line
			// is unscoped; both read analyticsProvider.
			this.screenTrackerProvider = SingleCheck.provider(tracking.ScreenTracker_Factory.create(analyticsProvider));
			this.eventLoggerProvider = tracking.EventLogger_Factory.create(analyticsProvider);
			this.deepLinkHandlerProvider = gov.fendabex.mobileapp.utils.handler.DeepLinkHandler_Factory.create(mapContextProvider, parkDaoProvider);
			// The park list repository is cached; the scheduler below receives the cached form.
			this.parkListRepositoryProvider = SingleCheck.provider(this.unscopedParkListRepositoryProvider = gov.fendabex.mobileapp.data.repository.parks.ParkListRepository_Factory.create(workManagerProvider, calendarProvider, transitProvider, mapsProvider));
			// Gets a new NotificationMapper factory and reads notificationManagerProvider and
			// notificationChannelsProvider, which must already be set.
			notifications.ParkNotificationScheduler_Factory parkNotificationScheduler = (notifications.ParkNotificationScheduler_Factory) (this.parkNotificationSchedulerProvider = notifications.ParkNotificationScheduler_Factory.create(notificationManagerProvider, notificationmappers.NotificationMapper_Factory.create(), mapPinProvider, parkListRepositoryProvider, calendarProvider, settingsProvider, notificationChannelsProvider));
			// The notification handler is cached by SingleCheck and combines deep link handling,
			// the scheduler and push messaging. ExploreViewModel receives it two lines below.
			this.notificationHandlerProvider = SingleCheck.provider(modules.ServiceProvidersModule_ProvideNotificationHandlerFactory.create(serviceProvidersModule, deepLinkHandlerProvider, parkNotificationScheduler, pushMessagingProvider));
			exploreanalytics.ExploreAnalytics_Factory exploreAnalytics = (exploreanalytics.ExploreAnalytics_Factory) (this.exploreAnalyticsProvider = exploreanalytics.ExploreAnalytics_Factory.create(eventTrackerProvider));
			// Takes ten providers, including authProvider, the cached transit and entrance
			// repositories from initialize11, and the notification handler above.
			this.exploreViewModelProvider = explore.ExploreViewModel_Factory.create(mapContextProvider, screenTrackerProvider, eventLoggerProvider, dispatcherProvider, authProvider, gtfsRepositoryProvider, entranceProvider, notificationHandlerProvider, exploreAnalytics, resourcesProvider);
			// The create, get and delete use cases all read userListsRepositoryProvider and none
			// of them is cached.
			this.createUserListUseCaseProvider = CreateUserListUseCase_Factory.create(userListsRepositoryProvider);
			userlistanalytics.CreateListAnalytics_Factory createListAnalytics = (userlistanalytics.CreateListAnalytics_Factory) (this.createListAnalyticsProvider = userlistanalytics.CreateListAnalytics_Factory.create(eventTrackerProvider));
			this.createUserListViewModelProvider = createlist.CreateUserListViewModel_Factory.create(createUserListUseCaseProvider, createListAnalytics, resourcesProvider);
			this.getUserListsUseCaseProvider = GetUserListsUseCase_Factory.create(userListsRepositoryProvider);
			this.deleteUserListUseCaseProvider = DeleteUserListUseCase_Factory.create(userListsRepositoryProvider);
		}

		/**
		 * Builds the user list, webcam, favorite and onboarding view model bindings, then the park
		 * pages chain and the park content manager.
		 */
		private void initialize16(app.di2.AppModule appModule, app.di2.DaoProvidersModule daoProvidersModule, app.di2.NotificationsModule notificationsModule, app.di2.ParkCategoriesModule parkCategoriesModule, app.di2.UseCaseModule useCaseModule, app.di2.ServiceProvidersModule serviceProvidersModule, NPSApp app) {
			this.syncUserListsUseCaseProvider = listsync.SyncUserListsUseCase_Factory.create(listSyncRepositoryProvider);
			// The user list item DAO factory comes from DaoProvidersModule and is wrapped with the
			// remote source into a repository cached by SingleCheck.
			this.userListItemsRepositoryProvider = SingleCheck.provider(this.unscopedUserListItemsRepositoryProvider = listitems.UserListItemsRepository_Factory.create(this.userListItemDaoProvider = modules.DaoProvidersModule_ProvideUserListItemDaoFactory.create(daoProvidersModule, databaseProvider), userListItemsRemoteSourceProvider));
			userlistanalytics.UserListsAnalytics_Factory userListsAnalytics = (userlistanalytics.UserListsAnalytics_Factory) (this.userListsAnalyticsProvider = userlistanalytics.UserListsAnalytics_Factory.create(eventTrackerProvider));
			// Reads the get and delete use cases from initialize15 and the sync use case and items
			// repository built just above.
			this.userListsViewModelProvider = listsui.UserListsViewModel_Factory.create(getUserListsUseCaseProvider, deleteUserListUseCaseProvider, syncUserListsUseCaseProvider, userListItemsRepositoryProvider, userListsAnalytics, resourcesProvider);
			this.getWebcamsUseCaseProvider = GetWebcamsUseCase_Factory.create(webcamsRepositoryProvider);
			// Both webcam use cases read webcamsRepositoryProvider; the stream use case comes from
			// the UseCaseModule passed in.
			this.webcamStreamUseCaseProvider = modules.UseCaseModule_ProvideWebcamStreamUseCaseFactory.create(useCaseModule, webcamsRepositoryProvider);
			webcamsanalytics.WebcamsScreenAnalytics_Factory webcamsScreenAnalytics = (webcamsanalytics.WebcamsScreenAnalytics_Factory) (this.hiddenPinProvider = webcamsanalytics.WebcamsScreenAnalytics_Factory.create(eventTrackerProvider));
			this.webcamsViewModelProvider = app.webcams2.WebcamsViewModel_Factory.create(getWebcamsUseCaseProvider, webcamStreamUseCaseProvider, webcamsScreenAnalytics, webcamsmappers.WebcamUiMapper_Factory.create(), resourcesProvider);
			// isFavorite wraps GetEntriesByItemIdUseCase, whose factory is also kept in its own
			// field.
			this.isFavoriteUseCaseProvider = favorites.IsFavoriteUseCase_Factory.create(this.getEntriesByItemIdUseCaseProvider = GetEntriesByItemIdUseCase_Factory.create(userListEntriesRepositoryProvider));
			// Toggling a favorite wraps AddItemToFavoritesUseCase, which reads both the lists and
			// the entries repositories.
			this.toggleFavoriteUseCaseProvider = favoriteactions.ToggleFavoriteUseCase_Factory.create(this.addItemToFavoritesUseCaseProvider = AddItemToFavoritesUseCase_Factory.create(userListsRepositoryProvider, userListEntriesRepositoryProvider));
			this.locationPermissionCheckerProvider = DoubleCheck.provider(modules.AppModule_ProvideLocationPermissionCheckerFactory.create(appModule, mapContextProvider));
			// Reads userPreferencesProvider, which initialize15 assigned, so this method must run
			// after it.
			this.onboardingStateProvider = DoubleCheck.provider(modules.AppModule_ProvideOnboardingStateFactory.create(appModule, userPreferencesProvider));
			// The settings checker factory is kept in its own field, and the location settings
			// built over it are cached by SingleCheck.
			Provider locationSettings = this.locationSettingsProvider = SingleCheck.provider(modules.ServiceProvidersModule_ProvideLocationSettingsFactory.create(serviceProvidersModule, this.locationSettingsCheckerProvider = location.LocationSettingsChecker_Factory.create(mapContextProvider)));
			this.onboardingViewModelProvider = onboardingui.OnboardingViewModel_Factory.create(locationPermissionCheckerProvider, onboardingStateProvider, locationSettings, mapContextProvider, permissions.PermissionMapper_Factory.create());
			this.pagesLocalSourceProvider = DoubleCheck.provider(gov.fendabex.mobileapp.data.source.pages.PagesLocalDataSource_Factory.create(mapContextProvider));
			Provider pagesRemoteSource = this.pagesRemoteSourceProvider = DoubleCheck.provider(gov.fendabex.mobileapp.data.source.pages.PagesRemoteDataSource_Factory.create(workManagerProvider));
			// The pages store is cached by SingleCheck over the local and remote sources. The
			// pages repository over it also gets mapsProvider and dispatcherProvider.
			gov.fendabex.mobileapp.data.repository.parks.ParkPagesRepository_Factory parkPagesRepository = (gov.fendabex.mobileapp.data.repository.parks.ParkPagesRepository_Factory) (this.parkPagesRepositoryProvider = gov.fendabex.mobileapp.data.repository.parks.ParkPagesRepository_Factory.create(this.pagesStoreProvider = SingleCheck.provider(this.unscopedPagesStoreProvider = pages.PagesStore_Factory.create(pagesLocalSourceProvider,
					pagesRemoteSource)), mapsProvider, dispatcherProvider));
			// Reads navigationProvider, which holds the MapPinsUseCase factory from initialize11,
			// and the pages repository from the line above. The result is cached by DoubleCheck.
			this.parkContentManagerProvider = DoubleCheck.provider(modules.AppModule_ProvideParkContentManagerFactory.create(appModule, contentCacheProvider, analyticsProvider, navigationProvider, parkPagesRepository, mapContextProvider));
		}
	}


    // Moved from AppComponent.java: these target screens that are not in the build yet; they
    // move back with their screens.
    private static final class ParkEntriesMapBottomSheetFragmentSubcomponentImpl implements ParkEntriesMapBottomSheetFragmentSubcomponent {
        /**
         * Returns the fragment passed to the constructor; it is assigned inside initialize.
         */
        Provider fragmentProvider;
        /**
         * Cached by DoubleCheck, so repeated injections through one subcomponent get the same
         * ParkEntriesMapService.
         */
        Provider mapServiceProvider;
        private final ParkEntriesMapBottomSheetFragmentSubcomponentImpl subcomponentImpl = this;
        /**
         * Parent graph. It supplies the dispatching injector, the view model factory and the
         * offline view model on every injection.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * The parent must be stored before initialize, because injection reads it later. The
         * module and fragment are used only to build providers.
         */
        ParkEntriesMapBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ParkEntriesMapModule module,
                ParkEntriesMapBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            initialize(module, fragment);
        }

        /**
         * InstanceFactory rejects a null fragment. The module's map service factory receives the
         * fragment provider, and DoubleCheck caches the service it makes.
         */
        private void initialize(ParkEntriesMapModule module, ParkEntriesMapBottomSheetFragment fragment) {
            mapServiceProvider = DoubleCheck.provider(ParkEntriesMapModule_ProvideMapServiceFactory.create(module,
                    fragmentProvider = InstanceFactory.create(fragment)));
        }

        private ParkEntriesMapBottomSheetFragment injectParkEntriesMapBottomSheetFragment(
                ParkEntriesMapBottomSheetFragment fragment) {
            // Members are set in a fixed order. The call to fc.b_2.a with the parent's dispatching
            // injector comes first, then the view model factory, the map service and the offline
            // view model.
            fc.b_2.a(fragment, appComponentImpl.getDispatchingAndroidInjector());
            ParkEntriesMapBottomSheetFragment_MembersInjector.injectViewModelFactory(fragment,
                    appComponentImpl.getViewModelFactory());
            // The cast throws ClassCastException if the cached provider yields anything other than
            // a ParkEntriesMapService.
            ParkEntriesMapBottomSheetFragment_MembersInjector.injectMapService(fragment,
                    (ParkEntriesMapService) mapServiceProvider.get());
            ParkEntriesMapBottomSheetFragment_MembersInjector.injectMapOfflineViewModel(fragment,
                    appComponentImpl.getMapOfflineViewModel());
            return fragment;
        }

        /**
         * Ignores the fragment that the helper returns; its effect is seen only through the fields
         * set on the passed instance.
         */
        @Override
        public void inject(ParkEntriesMapBottomSheetFragment fragment) {
            injectParkEntriesMapBottomSheetFragment(fragment);
        }
    }

    /**
     * Builds one NpsAutoMediaServiceSubcomponentImpl for each service, linked to the shared parent
     * component and given no module.
     */
    private static final class NpsAutoMediaServiceSubcomponentFactory implements NpsAutoMediaServiceSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public NpsAutoMediaServiceSubcomponent create(NpsAutoMediaService service) {
            // A null service throws NullPointerException before the subcomponent is constructed.
            Preconditions.checkNotNull(service);
            return new NpsAutoMediaServiceSubcomponentImpl(appComponentImpl, service);
        }

        private NpsAutoMediaServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Builds the add/edit visit subcomponent for one bottom sheet fragment.
     */
    private static final class AddEditVisitBottomSheetFragmentSubcomponentFactory
            implements AddEditVisitBottomSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AddEditVisitBottomSheetFragmentSubcomponent create(AddEditVisitBottomSheetFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // A new AddEditVisitModule is made per fragment, so two open sheets never share module
            // state.
            return new AddEditVisitBottomSheetFragmentSubcomponentImpl(appComponentImpl, new AddEditVisitModule(), fragment);
        }

        private AddEditVisitBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Builds the amenities subcomponent from the parent and the fragment only; no module instance
     * is passed.
     */
    private static final class AmenitiesFragmentSubcomponentFactory implements AmenitiesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AmenitiesFragmentSubcomponent create(AmenitiesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AmenitiesFragmentSubcomponentImpl(appComponentImpl, fragment);
        }

        private AmenitiesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Builds the gallery screen subcomponent with a new GalleryScreenModule for each activity.
     */
    private static final class GalleryScreenActivitySubcomponentFactory implements GalleryScreenActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public GalleryScreenActivitySubcomponent create(GalleryScreenActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GalleryScreenActivitySubcomponentImpl(appComponentImpl, new GalleryScreenModule(), activity);
        }

        private GalleryScreenActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }


    /**
     * Builds the onboarding subcomponent with a new OnBoardingModule for each activity, after the
     * null check.
     */
    private static final class OnBoardingActivitySubcomponentFactory implements OnBoardingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public OnBoardingActivitySubcomponent create(OnBoardingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OnBoardingActivitySubcomponentImpl(appComponentImpl, new OnBoardingModule(), activity);
        }

        private OnBoardingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

}
