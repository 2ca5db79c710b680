/*
 * Builds the per-screen injection graphs for the app's activities and fragments on top of one
 * AppComponentImpl. ComponentFactory creates that component from the NPSApp and six new modules.
 * Each subcomponent factory takes a screen instance and constructs the matching Impl with the same
 * component. Each Impl builds its provider fields in its constructor, so they exist before any
 * inject call. Its a(Object) casts the instance and runs an inject helper, which hands
 * dependencies to static injector methods. The component reference is the only state the
 * subcomponents share; provider fields belong to one Impl and its one screen.
 */
package app.di;

import app.amenities.AmenitiesFragment;
import amenities.AmenitiesFragmentInjector;
import ar.fennerel.ArPlacementFragment;
import app.audiodescription.AudioDescriptionFragment;
import audiodescription.AudioDescriptionFragmentInjector;
import base.BaseMapActivityInjector;
import base.BaseSheetFragmentInjector;
import app.ui.bottomsheet.FragmentInjector;
import distance.DistanceFormatter_Factory;
import app.userlists.edit.EditListBottomSheetFragment;
import app.userlists.edit.EditListSheetInjector;
import app.userlists.edit.EditListViewModel;
import app.userlists.edit.EditUserListPresenterFactory;
import app.userlists.edit.EditUserListPresenterFactoryProvider;
import app.globalmessage.GlobalMessagePresenter;
import gov.fendabex.mobileapp.NPSApp;
import gov.fendabex.mobileapp.data.repository.parks.trails.TrailDetailsRepository_Factory;
import gov.fendabex.mobileapp.data.repository.parks.trails.TrailsRepository_Factory;
import gov.fendabex.mobileapp.gtfs.data.repository.GtfsRealtimeRepository_Factory;
import gov.fendabex.mobileapp.gtfs.data.repository.fetcher.GtfsRealtimeFetcher_Factory;
import gov.fendabex.mobileapp.gtfs.data.repository.fetcher.GtfsRealtimeUrlFetcher_Factory;
import gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity;
import gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivityInjector;
import gov.fendabex.mobileapp.search.global.presentation.view.SearchParkContract;
import gov.fendabex.mobileapp.search.global.presentation.view.SearchParkViewModelFactoryImpl;
import gov.fendabex.mobileapp.search.global.presentation.view.SearchParkViewModel_Factory;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlacesContract;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlacesLoader_Factory;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlacesViewModelFactoryImpl;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlacesViewModel_Factory;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsContract;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsViewModelFactoryImpl;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsViewModel_Factory;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivityInjector;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexContract;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModelFactoryImpl;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel_Factory;
import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity;
import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivityInjector;
import gov.fendabex.mobileapp.ui.renroRen.RenroRenContract;
import gov.fendabex.mobileapp.ui.renroRen.RenroRenViewModelFactoryImpl;
import gov.fendabex.mobileapp.ui.webPage.view.WebPageActivity;
import gov.fendabex.mobileapp.userlists.data.interaction.list.EditUserListUseCase_Factory;
import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity;
import graph.AddEditVisitSheetSubcomponent;
import graph.AmenitiesGroupingSubcomponent;
import graph.AmenitiesSheetSubcomponent;
import app.di2.AppModule;
import graph.ArPlacementSubcomponent;
import graph.AudioDescriptionFragmentSubcomponent;
import app.di2.DaoProvidersModule;
import graph.EditListSheetSubcomponent;
import graph.GalleryScreenSubcomponent;
import app.di2.NotificationsModule;
import app.di2.ParkCategoriesModule;
import graph.ParkMapSubcomponent;
import graph.ParkPickerSubcomponent;
import graph.SearchParkSubcomponent;
import app.di2.ServiceProvidersModule;
import graph.ServiceProvidersModule_ProvideTripContextFactory;
import app.di2.UseCaseModule;
import graph.VisitsListingSubcomponent;
import graph.WebPageSubcomponent;
import gtfsapi.GtfsFeedApi_Factory;
import gtfsapi.GtfsStaticApi_Factory;
import gtfsdata.GtfsFeedDataSource_Factory;
import gtfsdata.GtfsStaticRepository_Factory;
import gtfsparser.GtfsParser_Factory;
import mapcontrol.MapController;
import mapicons.MapIconProvider_Factory;
import mappresenter.MapIconLoader_Factory;
import mappresenter.MapPresenter;
import mapview.MapViewHolder;
import parkhub.ParkHub;
import parkmapper.ParkMapper_Factory;
import parkpickernav.RenroRenNavigator_Factory;
import parkpickerui.ParkListAdapter;
import parkpickervm.RenroRenViewModel_Factory;
import parkstore.ParkStore_Factory;
import placessearch.PlacesFilter_Factory;
import placessearch.PlacesSearchMapper_Factory;
import placessearch.PlacesSearchRepository_Factory;
import placessearch.PlacesSorter_Factory;
import resources.ResourceProvider_Factory;
import screenmodules.ArPlacementModule;
import app.di3.GalleryScreenModule;
import app.di3.ParkHubFactory;
import screenmodules.DalvoBexControllerFactory;
import screenmodules.DalvoBexFactory;
import screenmodules.DalvoBexModule;
import app.di3.DalvoBexPresenterFactory;
import screenmodules.RenroRenFactory;
import app.di3.RenroRenModule;
import screenmodules.SearchParkAdapterFactory;
import app.di3.SearchParkModule;
import app.di3.VisitsListingPresenterFactory;
import searchdata.ParkSearchRepository_Factory;
import searchdata.SearchStore_Factory;
import searchmapper.SearchResultMapper_Factory;
import searchui.SearchAdapter;
import searchvm.SearchMapper_Factory;
import searchvm.SearchResultSorter_Factory;
import searchvm.StringResourceProvider_Factory;
import settings.SettingsRepository_Factory;
import sync.BackgroundWorkManager;
import togglestate.ToggleStateReader_Factory;
import traildetails.ElevationFormatter_Factory;
import traildetails.TrailDetailsMapper_Factory;
import trailsui.TrailsFilterList_Factory;
import trailsui.TrailsFilterState_Factory;
import trailsui.TrailsSorter_Factory;
import trailsui.TrailsViewModel_Factory;
import transit.TransitRepository_Factory;
import transitmapper.TransitMapper_Factory;
import trip.TripContextRepository;
import tripcontext.TripContextRepositoryImpl_Factory;
import undo.UndoObservers_Factory;
import app.visits.addedit.AddEditVisitBottomSheetFragment;
import visitslisting.VisitsListingActivityInjector;
import visitspresenter.VisitsListingPresenter;

/*
 * Dependency graph: subcomponent factories and injector implementations that wire
 * activities and fragments into the application component.
 */
public abstract class AppComponent {

    private static final class ComponentFactory implements ActivityComponent.Factory {
        /**
         * Turns the application object into the root component; the AppComponentImpl it returns is
         * the type that every subcomponent below keeps in its component field.
         */
        @Override
        public ActivityComponent create(NPSApp app) {
            // The app is passed to Za.e_2.a before any module is built, and the same app object is
            // then given to the component constructor as its last argument.
            Za.e_2.a(app);
            // Each call creates a fresh set of six modules, so two calls produce two components
            // that share no module instances.
            return new AppComponentImpl(new AppModule(), new DaoProvidersModule(), new NotificationsModule(),
                    new ParkCategoriesModule(), new UseCaseModule(), new ServiceProvidersModule(), app);
        }
    }

    /**
     * Holds no providers of its own, so every dependency is fetched from the component at the
     * moment of injection.
     */
    private static final class AudioDescriptionFragmentSubcomponentImpl implements AudioDescriptionFragmentSubcomponent {
        private final AudioDescriptionFragmentSubcomponentImpl self = this;
        /**
         * The only state this Impl keeps: the root component, used for every lookup during
         * injection.
         */
        private final AppComponentImpl component;

        AudioDescriptionFragmentSubcomponentImpl(AppComponentImpl appComponent, AudioDescriptionFragment fragment) {
            component = appComponent;
        }

        private AudioDescriptionFragment injectAudioDescriptionFragment(AudioDescriptionFragment fragment) {
            // The component's android injector is applied first, through Ya.e_2.a, and the tracker
            // second. Both values come from component methods that are called again on each
            // injection.
            Ya.e_2.a(fragment, component.androidInjector());
            AudioDescriptionFragmentInjector.injectTracker(fragment, component.audioDescriptionTracker());
            return fragment;
        }

        @Override
        public void a(Object instance) {
            inject((AudioDescriptionFragment) instance);
        }

        public void inject(AudioDescriptionFragment fragment) {
            // The helper returns the same reference it was given, so discarding its result loses
            // nothing.
            injectAudioDescriptionFragment(fragment);
        }
    }

    /**
     * Builds a chain of use case factory, presenter factory and view-model factory provider once
     * per subcomponent, and reads the last one at each injection.
     */
    private static final class EditListSheetSubcomponentImpl implements EditListSheetSubcomponent {
        /**
         * These three fields are assigned by initialize during construction, before any inject
         * call can read them.
         */
        Za.f_2 editUserListUseCaseFactory;
        EditUserListPresenterFactory presenterFactory;
        Za.f_2 viewModelFactoryProvider;
        private final EditListSheetSubcomponentImpl self = this;
        private final AppComponentImpl component;

        EditListSheetSubcomponentImpl(AppComponentImpl appComponent, EditListBottomSheetFragment fragment) {
            component = appComponent;
            // initialize runs inside the constructor so that viewModelFactoryProvider is set
            // before the inject helper calls get() on it; with the field unset, that call would
            // throw NullPointerException.
            initialize(fragment);
        }

        private void initialize(EditListBottomSheetFragment fragment) {
            // The use case factory is stored in a field typed Za.f_2, and the cast in the same
            // expression gives the local the concrete EditUserListUseCase_Factory type. That
            // concrete value is then passed to EditUserListPresenterFactory.create. Its only input
            // is the component's userListDataSourceProvider.
            EditUserListUseCase_Factory factory = (EditUserListUseCase_Factory) (editUserListUseCaseFactory = EditUserListUseCase_Factory.create(component.userListDataSourceProvider));
            AppComponentImpl appComponent = component;
            // The presenter factory takes the use case factory, listUpdatesProvider and
            // analyticsProvider in that positional order. It is kept in presenterFactory while
            // createFactoryProvider wraps it into the provider that is read at injection.
            viewModelFactoryProvider = EditUserListPresenterFactoryProvider.createFactoryProvider(presenterFactory = EditUserListPresenterFactory.create(factory, appComponent.listUpdatesProvider, appComponent.analyticsProvider));
        }

        private EditListBottomSheetFragment injectEditListBottomSheetFragment(EditListBottomSheetFragment fragment) {
            // This fragment gets its android injector through
            // FragmentInjector.injectAndroidInjector, not through one of the Ya calls the other
            // screens use.
            FragmentInjector.injectAndroidInjector(fragment, component.androidInjector());
            // get() runs on every injection and its result is cast to EditListViewModel.Factory; a
            // provider yielding any other type fails here with ClassCastException.
            EditListSheetInjector.injectViewModelFactory(fragment, (EditListViewModel.Factory) viewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void a(Object instance) {
            inject((EditListBottomSheetFragment) instance);
        }

        public void inject(EditListBottomSheetFragment fragment) {
            injectEditListBottomSheetFragment(fragment);
        }
    }

    /**
     * Only the component's android injector is set, through Ya.g_2.a, the same call the amenities
     * sheet uses.
     */
    private static final class AddEditVisitSheetSubcomponentImpl implements AddEditVisitSheetSubcomponent {
        private final AddEditVisitSheetSubcomponentImpl self = this;
        private final AppComponentImpl component;

        AddEditVisitSheetSubcomponentImpl(AppComponentImpl appComponent, AddEditVisitBottomSheetFragment fragment) {
            component = appComponent;
        }

        private AddEditVisitBottomSheetFragment injectAddEditVisitBottomSheetFragment(AddEditVisitBottomSheetFragment fragment) {
            Ya.g_2.a(fragment, component.androidInjector());
            return fragment;
        }

        @Override
        public void a(Object instance) {
            inject((AddEditVisitBottomSheetFragment) instance);
        }

        public void inject(AddEditVisitBottomSheetFragment fragment) {
            injectAddEditVisitBottomSheetFragment(fragment);
        }
    }

    /**
     * Sets the android injector, then a global message presenter, then the amenities navigator, in
     * that order.
     */
    private static final class AmenitiesSheetSubcomponentImpl implements AmenitiesSheetSubcomponent {
        private final AmenitiesSheetSubcomponentImpl self = this;
        private final AppComponentImpl component;

        AmenitiesSheetSubcomponentImpl(AppComponentImpl appComponent, AmenitiesFragment fragment) {
            component = appComponent;
        }

        private AmenitiesFragment injectAmenitiesFragment(AmenitiesFragment fragment) {
            Ya.g_2.a(fragment, component.androidInjector());
            // globalMessagePresenter() is called here rather than stored, so each injection
            // receives its own presenter instance.
            BaseSheetFragmentInjector.injectGlobalMessagePresenter(fragment, globalMessagePresenter());
            AmenitiesFragmentInjector.injectAmenitiesNavigator(fragment, component.amenitiesNavigator());
            return fragment;
        }

        @Override
        public void a(Object instance) {
            inject((AmenitiesFragment) instance);
        }

        /**
         * Returns a new GlobalMessagePresenter on every call, built from the component's
         * globalMessageFetcher(). Nothing is held between calls, so two fragments injected by the
         * same subcomponent never share a presenter.
         */
        GlobalMessagePresenter globalMessagePresenter() {
            return new GlobalMessagePresenter(component.globalMessageFetcher());
        }

        public void inject(AmenitiesFragment fragment) {
            injectAmenitiesFragment(fragment);
        }
    }

    /**
     * Creates the AR placement subcomponent for one fragment and pairs it with a new
     * ArPlacementModule on each create call.
     */
    private static final class ArPlacementSubcomponentFactory implements ArPlacementSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((ArPlacementFragment) instance);
        }

        public ArPlacementSubcomponent create(ArPlacementFragment fragment) {
            // The fragment goes through Za.e_2.a before the Impl is constructed, as in each
            // factory in this file.
            Za.e_2.a(fragment);
            return new ArPlacementSubcomponentImpl(component, new ArPlacementModule(), fragment);
        }

        /**
         * Private constructor, so only code inside AppComponent can build this factory. The
         * component it stores is handed to each subcomponent it creates.
         */
        private ArPlacementSubcomponentFactory(AppComponentImpl appComponent) {
            component = appComponent;
        }
    }

    /**
     * Creates AmenitiesSheetSubcomponentImpl without any module; that Impl needs only the
     * component.
     */
    private static final class AmenitiesSheetSubcomponentFactory implements AmenitiesSheetSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((AmenitiesFragment) instance);
        }

        /**
         * The same component object is passed to every sheet this factory creates, so all of them
         * resolve against one root graph.
         */
        public AmenitiesSheetSubcomponent create(AmenitiesFragment fragment) {
            Za.e_2.a(fragment);
            return new AmenitiesSheetSubcomponentImpl(component, fragment);
        }

        private AmenitiesSheetSubcomponentFactory(AppComponentImpl appComponent) {
            component = appComponent;
        }
    }

    /**
     * Creates the gallery subcomponent, giving each activity its own new GalleryScreenModule.
     */
    private static final class GalleryScreenSubcomponentFactory implements GalleryScreenSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((GalleryScreenActivity) instance);
        }

        public GalleryScreenSubcomponent create(GalleryScreenActivity activity) {
            Za.e_2.a(activity);
            return new GalleryScreenSubcomponentImpl(component, new GalleryScreenModule(), activity);
        }

        private GalleryScreenSubcomponentFactory(AppComponentImpl appComponent) {
            component = appComponent;
        }
    }

    /**
     * Creates the amenities grouping subcomponent from the activity and the component alone, with
     * no module.
     */
    private static final class AmenitiesGroupingSubcomponentFactory implements AmenitiesGroupingSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((AmenitiesGroupingActivity) instance);
        }

        public AmenitiesGroupingSubcomponent create(AmenitiesGroupingActivity activity) {
            Za.e_2.a(activity);
            return new AmenitiesGroupingSubcomponentImpl(component, activity);
        }

        private AmenitiesGroupingSubcomponentFactory(AppComponentImpl appComponent) {
            component = appComponent;
        }
    }

    /**
     * Builds its presenter from a provider of this very activity, so each Impl serves the one
     * activity it was created with.
     */
    private static final class VisitsListingSubcomponentImpl implements VisitsListingSubcomponent {
        Za.f_2 activityProvider;
        Za.f_2 presenterProvider;
        private final VisitsListingSubcomponentImpl self = this;
        private final AppComponentImpl component;

        VisitsListingSubcomponentImpl(AppComponentImpl appComponent, VisitsListingActivity activity) {
            component = appComponent;
            // Construction runs initialize, so presenterProvider is already assigned when inject
            // reads it.
            initialize(activity);
        }

        private void initialize(VisitsListingActivity activity) {
            // Za.d_2.a receives the activity, and its result, kept in activityProvider, is the
            // input to VisitsListingPresenterFactory. That factory is passed through Za.b_2.b and
            // stored, and injection reads it through presenterProvider.get().
            presenterProvider = Za.b_2.b(VisitsListingPresenterFactory.create(activityProvider = Za.d_2.a(activity)));
        }

        private VisitsListingActivity injectVisitsListingActivity(VisitsListingActivity activity) {
            // The android injector comes first, then the session manager and visits repository
            // from component methods, then the presenter. The cast to VisitsListingPresenter
            // throws ClassCastException if the provider yields another type, after the earlier
            // fields are already set.
            Ya.c_2.a(activity, component.androidInjector());
            VisitsListingActivityInjector.injectSessionManager(activity, component.sessionManager());
            VisitsListingActivityInjector.injectVisitsRepository(activity, component.visitsRepository());
            VisitsListingActivityInjector.injectPresenter(activity, (VisitsListingPresenter) presenterProvider.get());
            return activity;
        }

        @Override
        public void a(Object instance) {
            inject((VisitsListingActivity) instance);
        }

        public void inject(VisitsListingActivity activity) {
            injectVisitsListingActivity(activity);
        }
    }

    /**
     * Injects RenroRenActivity. Its view model factory and list adapter are built once here.
     */
    private static final class RenroRenSubcomponentImpl implements ParkPickerSubcomponent {
        /**
         * The park store appears twice: parkStoreFactory is the raw ParkStore_Factory and
         * parkStoreProvider is its Za.g_2.a result. Only the second is handed on.
         */
        Za.f_2 parkStoreFactory;
        Za.f_2 parkStoreProvider;
        Za.f_2 navigatorFactory;
        RenroRenViewModel_Factory viewModelDelegateFactory;
        Za.f_2 viewModelFactoryProvider;
        Za.f_2 activityProvider;
        Za.f_2 parkListAdapterProvider;
        private final RenroRenSubcomponentImpl self = this;
        private final AppComponentImpl component;

        RenroRenSubcomponentImpl(AppComponentImpl appComponent, RenroRenModule module, RenroRenActivity activity) {
            component = appComponent;
            initialize(module, activity);
        }

        private void initialize(RenroRenModule module, RenroRenActivity activity) {
            // ParkStore_Factory combines the component's parkDaoProvider with a new
            // ParkMapper_Factory. The Za.g_2.a result, not the raw factory, becomes the park store
            // argument of the view model.
            parkStoreProvider = Za.g_2.a(parkStoreFactory = ParkStore_Factory.create(component.parkDaoProvider, ParkMapper_Factory.create()));
            // The navigator needs only the application context; the cast back to
            // RenroRenNavigator_Factory lets it be passed as the fourth view-model argument.
            RenroRenNavigator_Factory navigator = (RenroRenNavigator_Factory) (navigatorFactory = RenroRenNavigator_Factory.create(component.applicationContextProvider));
            AppComponentImpl appComponent = component;
            // Takes five positional arguments: the renroRen repository, the user list repository,
            // the park store, the navigator and analytics. Several share the Za.f_2 type, so
            // swapping two of them still compiles while wiring the wrong dependency.
            viewModelFactoryProvider = RenroRenViewModelFactoryImpl.createFactoryProvider(viewModelDelegateFactory = RenroRenViewModel_Factory.create(appComponent.renroRenRepositoryProvider, appComponent.userListRepositoryProvider, parkStoreProvider, navigator, appComponent.analyticsProvider));
            // Built last, from the module and a Za.d_2.a provider of the activity, so the adapter
            // is tied to the activity this Impl was created for.
            parkListAdapterProvider = Za.b_2.b(RenroRenFactory.create(module, activityProvider = Za.d_2.a(activity)));
        }

        private RenroRenActivity injectRenroRenActivity(RenroRenActivity activity) {
            Ya.c_2.a(activity, component.androidInjector());
            // Both values come from get() at injection time. The view model factory is cast to
            // RenroRenContract.ViewModelFactory and the adapter to ParkListAdapter. A mismatch in
            // the first cast throws ClassCastException before the adapter is injected.
            RenroRenActivityInjector.injectViewModelFactory(activity, (RenroRenContract.ViewModelFactory) viewModelFactoryProvider.get());
            RenroRenActivityInjector.injectAdapter(activity, (ParkListAdapter) parkListAdapterProvider.get());
            return activity;
        }

        @Override
        public void a(Object instance) {
            inject((RenroRenActivity) instance);
        }

        public void inject(RenroRenActivity activity) {
            injectRenroRenActivity(activity);
        }
    }

    /**
     * Injects DalvoBexActivity. The map, trails, transit, places and trail details providers are
     * all built once in the constructor.
     */
    private static final class DalvoBexSubcomponentImpl implements ParkMapSubcomponent {
        /**
         * Each field is written once during construction. Several are read again by the second
         * initialization step, which is why the constructor's call order matters.
         */
        Za.f_2 placesLoaderFactory;
        Za.f_2 settingsRepositoryFactory;
        PlacesViewModel_Factory placesViewModelFactory;
        Za.f_2 placesViewModelFactoryProvider;
        Za.f_2 trailDetailsRepositoryFactory;
        Za.f_2 trailDetailsRepositoryProvider;
        Za.f_2 trailDetailsMapperFactory;
        TrailDetailsViewModel_Factory trailDetailsViewModelFactory;
        Za.f_2 trailDetailsViewModelFactoryProvider;
        Za.f_2 activityProvider;
        Za.f_2 mapViewHolderProvider;
        Za.f_2 mapControllerProvider;
        Za.f_2 parkHubProvider;
        Za.f_2 tripContextRepositoryProvider;
        Za.f_2 mapPresenterProvider;
        Za.f_2 trailsRepositoryFactory;
        Za.f_2 trailsRepositoryProvider;
        Za.f_2 trailsViewModelFactory;
        Za.f_2 trailsFilterStateFactory;
        Za.f_2 trailsFilterListFactory;
        Za.f_2 toggleStateReaderFactory;
        Za.f_2 gtfsStaticApiFactory;
        Za.f_2 gtfsFeedApiFactory;
        Za.f_2 gtfsFeedDataSourceFactory;
        Za.f_2 gtfsStaticRepositoryFactory;
        Za.f_2 realtimeUrlFetcherFactory;
        Za.f_2 realtimeRepositoryFactory;
        Za.f_2 transitMapperFactory;
        Za.f_2 transitRepositoryFactory;
        DalvoBexViewModel_Factory dalvoBexViewModelFactory;
        Za.f_2 dalvoBexViewModelFactoryProvider;
        Za.f_2 placesSearchRepositoryFactory;
        Za.f_2 placesSearchMapperFactory;
        private final DalvoBexSubcomponentImpl self = this;
        private final AppComponentImpl component;

        DalvoBexSubcomponentImpl(AppComponentImpl appComponent, DalvoBexModule module, DalvoBexActivity activity) {
            component = appComponent;
            // initializeMapProviders must run before initializeSheetProviders. The second step
            // reads placesSearchRepositoryFactory, placesLoaderFactory and
            // trailsRepositoryProvider, which only the first step assigns; in the reverse order
            // they would be passed on as null.
            initializeMapProviders(module, activity);
            initializeSheetProviders(module, activity);
        }

        private void initializeMapProviders(DalvoBexModule module, DalvoBexActivity activity) {
            // activityProvider is assigned inside this expression and reused by the map controller
            // and the map presenter below, so all three objects are built around the same
            // activity.
            mapViewHolderProvider = Za.b_2.b(DalvoBexFactory.create(module, activityProvider = Za.d_2.a(activity)));
            Za.f_2 activityInstance = activityProvider;
            AppComponentImpl controllerDeps = component;
            // The controller takes the module, the activity provider, and the component's layer
            // and search repository providers, in that order.
            mapControllerProvider = Za.b_2.b(DalvoBexControllerFactory.create(module, activityInstance, controllerDeps.layerRepositoryProvider, controllerDeps.searchRepositoryProvider));
            parkHubProvider = Za.b_2.b(ParkHubFactory.create(module, component.hubDataProvider));
            // The trip context repository comes from the module object returned by
            // AppComponentImpl.getServiceProvidersModule(component), given a new
            // TripContextRepositoryImpl_Factory. It is wrapped with Za.g_2.a rather than Za.b_2.b
            // like the map objects around it.
            tripContextRepositoryProvider = Za.g_2.a(ServiceProvidersModule_ProvideTripContextFactory.create(AppComponentImpl.getServiceProvidersModule(component), TripContextRepositoryImpl_Factory.create()));
            // Relies on activityProvider having been set at the top of this method;
            // MapIconLoader_Factory is created fresh here, and the presenter config comes from the
            // component.
            mapPresenterProvider = Za.b_2.b(DalvoBexPresenterFactory.create(module, activityProvider, MapIconLoader_Factory.create(), component.mapPresenterConfigProvider));
            // The trails repository depends only on the component's workManagerProvider. The same
            // wrapped provider later goes to both the map view model and the trail details view
            // model.
            trailsRepositoryProvider = Za.g_2.a(trailsRepositoryFactory = TrailsRepository_Factory.create(component.workManagerProvider));
            AppComponentImpl trailsDeps = component;
            Za.f_2 userListRepository = trailsDeps.userListRepositoryProvider;
            Za.f_2 toggleState = trailsDeps.toggleStateDataStore;
            UndoObservers_Factory undoObservers = UndoObservers_Factory.create();
            AppComponentImpl feedbackDeps = component;
            // Takes six arguments: user lists, toggle state, a new UndoObservers_Factory, undo
            // manager, snackbar service and a new ResourceProvider_Factory. The factory is passed
            // unwrapped as the tenth argument of DalvoBexViewModel_Factory.
            trailsViewModelFactory = TrailsViewModel_Factory.create(userListRepository, toggleState, undoObservers, feedbackDeps.undoManagerProvider, feedbackDeps.snackbarServiceProvider, ResourceProvider_Factory.create());
            AppComponentImpl filterDeps = component;
            trailsFilterStateFactory = TrailsFilterState_Factory.create(filterDeps.viewModelScopeProvider, filterDeps.toggleStateDataStore);
            // Reads trailsFilterStateFactory from the line above, so the two lines cannot be
            // swapped; in the reverse order the filter list would receive null.
            trailsFilterListFactory = TrailsFilterList_Factory.create(TrailsSorter_Factory.create(), trailsFilterStateFactory);
            toggleStateReaderFactory = ToggleStateReader_Factory.create(component.toggleStateDataStore);
            // This starts the static transit chain: the feed API feeds a feed data source, which
            // the static repository combines with a new GtfsParser_Factory, the static API and
            // retrofitProvider. Each step reads a factory assigned just before it.
            gtfsStaticApiFactory = GtfsStaticApi_Factory.create(component.retrofitProvider);
            gtfsFeedDataSourceFactory = GtfsFeedDataSource_Factory.create(gtfsFeedApiFactory = GtfsFeedApi_Factory.create(component.retrofitProvider));
            gtfsStaticRepositoryFactory = GtfsStaticRepository_Factory.create(GtfsParser_Factory.create(), gtfsStaticApiFactory, component.retrofitProvider, gtfsFeedDataSourceFactory);
            // On the realtime side, a URL fetcher built on retrofitProvider is combined with a new
            // GtfsRealtimeFetcher_Factory into the realtime repository.
            realtimeUrlFetcherFactory = GtfsRealtimeUrlFetcher_Factory.create(component.retrofitProvider);
            realtimeRepositoryFactory = GtfsRealtimeRepository_Factory.create(GtfsRealtimeFetcher_Factory.create(), realtimeUrlFetcherFactory);
            AppComponentImpl transitDeps = component;
            // The mapper reads the agency, routes, stops and trips providers from the component;
            // the cast back gives the concrete TransitMapper_Factory for the repository call.
            TransitMapper_Factory transitMapper = (TransitMapper_Factory) (transitMapperFactory = TransitMapper_Factory.create(transitDeps.transitAgencyProvider, transitDeps.transitRoutesProvider, transitDeps.transitStopsProvider, transitDeps.transitTripsProvider));
            AppComponentImpl transitRepositoryDeps = component;
            // Joins park data, the static and realtime repositories, the mapper and the
            // component's schedule provider. The result is the last argument of the map view model
            // factory.
            transitRepositoryFactory = TransitRepository_Factory.create(transitRepositoryDeps.parkDataProvider, gtfsStaticRepositoryFactory, realtimeRepositoryFactory, transitMapper, transitRepositoryDeps.transitScheduleProvider);
            AppComponentImpl viewModelDeps = component;
            // The locals from here on only restate component fields and earlier factories, in the
            // exact positional order DalvoBexViewModel_Factory.create takes them. Most share the
            // Za.f_2 type, so a reordering compiles but silently feeds the wrong dependency.
            Za.f_2 mapState = viewModelDeps.mapStateProvider;
            Za.f_2 deviceLocation = viewModelDeps.deviceLocationProvider;
            Za.f_2 placesRepository = viewModelDeps.placesRepositoryProvider;
            Za.f_2 mapLayers = viewModelDeps.mapLayersProvider;
            Za.f_2 offlineStatus = viewModelDeps.offlineStatusProvider;
            Za.f_2 parkData = viewModelDeps.parkDataProvider;
            Za.f_2 mapStyle = viewModelDeps.mapStyleProvider;
            Za.f_2 trailsRepository = trailsRepositoryProvider;
            Za.f_2 dispatcher = viewModelDeps.dispatcherProvider;
            Za.f_2 trailsViewModel = trailsViewModelFactory;
            // The formatter, sorter, resource and icon factories are created fresh here and not
            // stored in fields. trailsSorter is a different TrailsSorter_Factory object from the
            // one inside trailsFilterListFactory.
            DistanceFormatter_Factory distanceFormatter = DistanceFormatter_Factory.create();
            TrailsSorter_Factory trailsSorter = TrailsSorter_Factory.create();
            AppComponentImpl markerDeps = component;
            Za.f_2 favorites = markerDeps.favoritesProvider;
            Za.f_2 entrances = markerDeps.entranceProvider;
            Za.f_2 trailsFilterList = trailsFilterListFactory;
            Za.f_2 pins = markerDeps.pinProvider;
            Za.f_2 hiddenAmenities = markerDeps.hiddenAmenitiesProvider;
            ResourceProvider_Factory resourceProvider = ResourceProvider_Factory.create();
            Za.f_2 toggleStateReader = toggleStateReaderFactory;
            MapIconProvider_Factory mapIcons = MapIconProvider_Factory.create();
            AppComponentImpl trackingDeps = component;
            // Takes twenty-three arguments, ending with the tracker, the map annotations and the
            // transit repository. The resulting factory is kept in a field, and
            // createFactoryProvider wraps it into the provider injected as the activity's main
            // view model factory.
            dalvoBexViewModelFactoryProvider = DalvoBexViewModelFactoryImpl.createFactoryProvider(dalvoBexViewModelFactory = DalvoBexViewModel_Factory.create(mapState,
                    deviceLocation, placesRepository, mapLayers, offlineStatus, parkData, mapStyle, trailsRepository, dispatcher, trailsViewModel, distanceFormatter, trailsSorter, favorites, entrances, trailsFilterList, pins, hiddenAmenities, resourceProvider, toggleStateReader, mapIcons, trackingDeps.trackerProvider,
                    trackingDeps.mapAnnotationsProvider, transitRepositoryFactory));
            AppComponentImpl searchDeps = component;
            // Built in the map step because the sheet step reads it as the places view model's
            // search repository. It combines the application context, the user list repository and
            // toggle state.
            placesSearchRepositoryFactory = PlacesSearchRepository_Factory.create(searchDeps.applicationContextProvider, searchDeps.userListRepositoryProvider, searchDeps.toggleStateDataStore);
            // The places search mapper gets its own UndoObservers_Factory, separate from the one
            // given to the trails view model.
            PlacesSearchMapper_Factory placesSearchMapper = (PlacesSearchMapper_Factory) (placesSearchMapperFactory = PlacesSearchMapper_Factory.create(UndoObservers_Factory.create()));
            AppComponentImpl placesDeps = component;
            // Takes eight arguments: the component's DAO, category, park data and content
            // repository providers, plus the search mapper. The resulting loader is read by the
            // places view model in the sheet step.
            placesLoaderFactory = PlacesLoader_Factory.create(placesDeps.placesDaoProvider, placesDeps.parkDaoProvider, placesDeps.placeCategoriesProvider, placesDeps.parkDataProvider, placesDeps.amenitiesRepositoryProvider,
                    placesDeps.toursRepositoryProvider, placesDeps.eventsRepositoryProvider, placesSearchMapper);
        }

        /**
         * Builds the places and trail details view model factories, reusing providers that the map
         * step already assigned.
         */
        private void initializeSheetProviders(DalvoBexModule module, DalvoBexActivity activity) {
            AppComponentImpl settingsDeps = component;
            // Created before the places view model because it is the fourteenth of that call's
            // fifteen arguments.
            settingsRepositoryFactory = SettingsRepository_Factory.create(settingsDeps.settingsStoreProvider, settingsDeps.settingsDefaultsProvider);
            AppComponentImpl placesDeps = component;
            Za.f_2 parkData = placesDeps.parkDataProvider;
            Za.f_2 placesRepository = placesDeps.placesRepositoryProvider;
            Za.f_2 favorites = placesDeps.favoritesProvider;
            Za.f_2 visitedPlaces = placesDeps.visitedPlacesProvider;
            Za.f_2 albeZa = placesDeps.albeZaProvider;
            Za.f_2 offlineStatus = placesDeps.offlineStatusProvider;
            Za.f_2 layerRepository = placesDeps.layerRepositoryProvider;
            Za.f_2 hiddenAmenities = placesDeps.hiddenAmenitiesProvider;
            Za.f_2 placesSearchRepository = placesSearchRepositoryFactory;
            PlacesSorter_Factory placesSorter = PlacesSorter_Factory.create();
            PlacesFilter_Factory placesFilter = PlacesFilter_Factory.create();
            AppComponentImpl placesViewModelDeps = component;
            // Takes fifteen positional arguments. placesSearchRepository, placesLoaderFactory and
            // settingsRepositoryFactory come from this Impl's fields; the rest come from the
            // component or from new sorter and filter factories.
            placesViewModelFactoryProvider = PlacesViewModelFactoryImpl.createFactoryProvider(placesViewModelFactory = PlacesViewModel_Factory.create(parkData,
                    placesRepository, favorites, visitedPlaces, albeZa, offlineStatus, layerRepository, hiddenAmenities, placesSearchRepository, placesSorter, placesFilter, placesViewModelDeps.mapStateProvider, placesLoaderFactory, settingsRepositoryFactory, placesViewModelDeps.analyticsProvider));
            // The trail details repository reads from the component's parkContentDaoProvider and
            // is wrapped with Za.g_2.a, like the trails repository.
            trailDetailsRepositoryProvider = Za.g_2.a(trailDetailsRepositoryFactory = TrailDetailsRepository_Factory.create(component.parkContentDaoProvider));
            AppComponentImpl mapperDeps = component;
            // The mapper uses the component's trail filter and toggle state; the cast back lets it
            // be passed as the eighth view model argument.
            TrailDetailsMapper_Factory trailDetailsMapper = (TrailDetailsMapper_Factory) (trailDetailsMapperFactory = TrailDetailsMapper_Factory.create(mapperDeps.trailFilterProvider, mapperDeps.toggleStateDataStore));
            AppComponentImpl detailsDeps = component;
            Za.f_2 trailParkData = detailsDeps.parkDataProvider;
            // This is the same trailsRepositoryProvider the map view model received, so both view
            // models draw on one provider object.
            Za.f_2 trailsRepository = trailsRepositoryProvider;
            Za.f_2 analytics = detailsDeps.analyticsProvider;
            Za.f_2 trailOfflineStatus = detailsDeps.offlineStatusProvider;
            Za.f_2 trailPlacesRepository = detailsDeps.placesRepositoryProvider;
            Za.f_2 trailProfile = detailsDeps.trailProfileProvider;
            Za.f_2 trailDetailsRepository = trailDetailsRepositoryProvider;
            ElevationFormatter_Factory elevationFormatter = ElevationFormatter_Factory.create();
            AppComponentImpl conditionsDeps = component;
            // Takes eleven arguments, ending with the layer repository and trail conditions; the
            // factory is wrapped by createFactoryProvider just as the places factory is.
            trailDetailsViewModelFactoryProvider = TrailDetailsViewModelFactoryImpl.createFactoryProvider(trailDetailsViewModelFactory = TrailDetailsViewModel_Factory.create(trailParkData,
                    trailsRepository, analytics, trailOfflineStatus, trailPlacesRepository, trailProfile, trailDetailsRepository, trailDetailsMapper, elevationFormatter, conditionsDeps.layerRepositoryProvider, conditionsDeps.trailConditionsProvider));
        }

        private DalvoBexActivity injectDalvoBexActivity(DalvoBexActivity activity) {
            // Injection order is: the android injector, the base map fields (app and work
            // manager), the map objects, the view model factories, and finally the session manager
            // and image loader. Each provider's get() runs here, on every inject call.
            Ya.c_2.a(activity, component.androidInjector());
            BaseMapActivityInjector.injectApp(activity, AppComponentImpl.getApp(component));
            // workManagerProvider.get() is cast to BackgroundWorkManager; any other type throws
            // ClassCastException partway through injection.
            BaseMapActivityInjector.injectWorkManager(activity, (BackgroundWorkManager) component.workManagerProvider.get());
            DalvoBexActivityInjector.injectMapViewHolder(activity, (MapViewHolder) mapViewHolderProvider.get());
            DalvoBexActivityInjector.injectMapController(activity, (MapController) mapControllerProvider.get());
            // mapDownloadManager(), sessionManager() and imageLoader() are component methods
            // called at injection time, not provider fields of this Impl.
            DalvoBexActivityInjector.injectMapDownloadManager(activity, component.mapDownloadManager());
            DalvoBexActivityInjector.injectParkHub(activity, (ParkHub) parkHubProvider.get());
            DalvoBexActivityInjector.injectTripContextRepository(activity, (TripContextRepository) tripContextRepositoryProvider.get());
            DalvoBexActivityInjector.injectMapPresenter(activity, (MapPresenter) mapPresenterProvider.get());
            DalvoBexActivityInjector.injectWorkManager(activity, (BackgroundWorkManager) component.workManagerProvider.get());
            // The three view model factory casts target the Contract interfaces of the map, places
            // and trail details screens respectively.
            DalvoBexActivityInjector.injectViewModelFactory(activity,
                    (DalvoBexContract.ViewModelFactory) dalvoBexViewModelFactoryProvider.get());
            DalvoBexActivityInjector.injectSessionManager(activity, component.sessionManager());
            DalvoBexActivityInjector.injectPlacesViewModelFactory(activity,
                    (PlacesContract.ViewModelFactory) placesViewModelFactoryProvider.get());
            DalvoBexActivityInjector.injectTrailDetailsViewModelFactory(activity,
                    (TrailDetailsContract.ViewModelFactory) trailDetailsViewModelFactoryProvider.get());
            DalvoBexActivityInjector.injectBaseSessionManager(activity, component.sessionManager());
            DalvoBexActivityInjector.injectImageLoader(activity, component.imageLoader());
            return activity;
        }

        @Override
        public void a(Object instance) {
            inject((DalvoBexActivity) instance);
        }

        public void inject(DalvoBexActivity activity) {
            injectDalvoBexActivity(activity);
        }
    }

    /**
     * Sets the android injector and a session manager, both read from the component at injection
     * time.
     */
    private static final class WebPageSubcomponentImpl implements WebPageSubcomponent {
        private final WebPageSubcomponentImpl self = this;
        private final AppComponentImpl component;

        WebPageSubcomponentImpl(AppComponentImpl appComponent, WebPageActivity activity) {
            component = appComponent;
        }

        private WebPageActivity injectWebPageActivity(WebPageActivity activity) {
            Ya.c_2.a(activity, component.androidInjector());
            // The injector is referenced by its fully qualified webpage package name because it is
            // not imported.
            webpage.WebPageActivityInjector.injectSessionManager(activity, component.sessionManager());
            return activity;
        }

        @Override
        public void a(Object instance) {
            inject((WebPageActivity) instance);
        }

        public void inject(WebPageActivity activity) {
            injectWebPageActivity(activity);
        }
    }

    /**
     * Sets a navigator, a search adapter tied to this activity and a view model factory, all wired
     * in the constructor except the navigator.
     */
    private static final class SearchParkSubcomponentImpl implements SearchParkSubcomponent {
        Za.f_2 activityProvider;
        Za.f_2 searchAdapterProvider;
        Za.f_2 searchStoreFactory;
        Za.f_2 searchStoreProvider;
        Za.f_2 parkSearchRepositoryFactory;
        Za.f_2 parkSearchRepositoryProvider;
        Za.f_2 stringResourceFactory;
        SearchParkViewModel_Factory searchParkViewModelFactory;
        Za.f_2 searchParkViewModelFactoryProvider;
        private final SearchParkSubcomponentImpl self = this;
        private final AppComponentImpl component;

        SearchParkSubcomponentImpl(AppComponentImpl appComponent, SearchParkModule module, SearchParkActivity activity) {
            component = appComponent;
            initialize(module, activity);
        }

        private void initialize(SearchParkModule module, SearchParkActivity activity) {
            // activityProvider is assigned inside this call and used only by the adapter factory,
            // which is passed through Za.b_2.b.
            searchAdapterProvider = Za.b_2.b(SearchParkAdapterFactory.create(module, activityProvider = Za.d_2.a(activity)));
            // The search store combines the application context with a new
            // SearchResultMapper_Factory and is wrapped by Za.g_2.a before becoming the view
            // model's second argument.
            searchStoreProvider = Za.g_2.a(searchStoreFactory = SearchStore_Factory.create(component.applicationContextProvider, SearchResultMapper_Factory.create()));
            AppComponentImpl repositoryDeps = component;
            // Five component providers feed the park search repository, in this order: search
            // index, search history, park content DAO, recent searches and search results DAO.
            parkSearchRepositoryProvider = Za.g_2.a(parkSearchRepositoryFactory = ParkSearchRepository_Factory.create(repositoryDeps.searchIndexProvider, repositoryDeps.searchHistoryProvider, repositoryDeps.parkContentDaoProvider, repositoryDeps.recentSearchesProvider, repositoryDeps.searchResultsDaoProvider));
            // The string resource factory also reads the application context; the cast returns its
            // concrete type for the view model call.
            StringResourceProvider_Factory stringResources = (StringResourceProvider_Factory) (stringResourceFactory = StringResourceProvider_Factory.create(component.applicationContextProvider));
            Za.f_2 searchQuery = component.searchQueryProvider;
            Za.f_2 searchStore = searchStoreProvider;
            Za.f_2 parkSearchRepository = parkSearchRepositoryProvider;
            SearchMapper_Factory searchMapper = SearchMapper_Factory.create();
            SearchResultSorter_Factory resultSorter = SearchResultSorter_Factory.create();
            AppComponentImpl viewModelDeps = component;
            // Takes eight positional arguments: query, store, repository, strings, mapper, sorter,
            // analytics and filters. Swapping two Za.f_2 arguments compiles but wires the wrong
            // dependency.
            searchParkViewModelFactoryProvider = SearchParkViewModelFactoryImpl.createFactoryProvider(searchParkViewModelFactory = SearchParkViewModel_Factory.create(searchQuery,
                    searchStore, parkSearchRepository, stringResources, searchMapper, resultSorter, viewModelDeps.analyticsProvider, viewModelDeps.searchFiltersProvider));
        }

        private SearchParkActivity injectSearchParkActivity(SearchParkActivity activity) {
            Ya.c_2.a(activity, component.androidInjector());
            // The navigator comes from a component method, while the adapter and view model
            // factory are read from this Impl's providers and cast. A type mismatch throws
            // ClassCastException after the navigator is already set.
            SearchParkActivityInjector.injectSearchNavigator(activity, component.searchNavigator());
            SearchParkActivityInjector.injectSearchAdapter(activity, (SearchAdapter) searchAdapterProvider.get());
            SearchParkActivityInjector.injectViewModelFactory(activity,
                    (SearchParkContract.ViewModelFactory) searchParkViewModelFactoryProvider.get());
            return activity;
        }

        @Override
        public void a(Object instance) {
            inject((SearchParkActivity) instance);
        }

        public void inject(SearchParkActivity activity) {
            injectSearchParkActivity(activity);
        }
    }
}
