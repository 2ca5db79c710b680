/*
 * Wires dependencies into a set of activities and fragments at runtime, with one small static
 * class per screen, all tied to one shared AppComponentImpl. Each builder class checks the screen
 * for null and returns a new injector for it. Injectors that need providers call initialize from
 * their constructor, which assigns a graph of raw Provider fields in dependency order. The screen
 * itself is wrapped with InstanceFactory, and the per-injector objects that must be reused are
 * wrapped with DoubleCheck. Each inject call then runs one private method, which sets the Android
 * injector first and then pushes each dependency into the instance through static binder helpers,
 * casting the Provider results to the expected types. Application-wide dependencies come from the
 * component's fields and methods, so every injector shares them, while providers held in an
 * injector's fields belong to that injector alone.
 */
package app.di;

import amenities.AmenitiesBinder;
import app.amenities.AmenitiesFragment;
import quabenix.ArAccessibilityHandlerFactory;
import ar.ArAccessibilityModule;
import quabenix.ArActivityHandlerFactory;
import ar.ArActivityModule;
import app.state.ArSceneFragment;
import app.park.navigation.ArSessionCallback;
import app.zenvolio.ArAccessibilityActivityInjector;
import arview.ArActivityBinder;
import app.audiodescription.AudioDescriptionFragment;
import base.GlobalMessageBinder;
import base.ToolbarBinder;
import builders.ArAccessibilityActivitySubcomponent;
import builders.ArActivitySubcomponent;
import builders.ArSceneFragmentSubcomponent;
import builders.AudioDescriptionFragmentSubcomponent;
import builders.EventsDetailsActivitySubcomponent;
import builders.EventsListingActivitySubcomponent;
import app.di2.FavoriteSubcomponent;
import app.di2.FeatureSubcomponent;
import builders.FeaturedParksActivitySubcomponent;
import app.di2.ListSubcomponent;
import app.di2.MapSubcomponent;
import builders.ParkNewsActivitySubcomponent;
import builders.ParkRoadsActivitySubcomponent;
import builders.ParkWebcamsActivitySubcomponent;
import app.di2.TripSubcomponent;
import builders.VisitsDetailsActivitySubcomponent;
import builders.WebcamsModule;
import roads.InstanceProvider;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eventsdetails.EventsDetailsBinder;
import eventslisting.EventsListingBinder;
import app.events.navigation.EventsDetailsNavigator;
import app.events.navigation.EventsListingNavigator;
import app.resources.FeaturedParksBinder;
import featureddata.FeaturedParksDataFactory;
import featurednav.FeaturedParksCallback;
import featuredui.FeaturedScreenFactory;
import featuredui.FeaturedScreenProvider;
import app.featured.compose2.FeaturedScreenViewModel;
import geyser.GeyserDataSource;
import geysernav.GeyserNavigator;
import app.globalmessage.GlobalMessagePresenter;
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity;
import gov.fendabex.mobileapp.gtfs.data.repository.GtfsRealtimeRepository_Factory;
import gov.fendabex.mobileapp.gtfs.data.repository.fetcher.GtfsRealtimeFetcher_Factory;
import gov.fendabex.mobileapp.gtfs.data.repository.fetcher.GtfsRealtimeUrlFetcher_Factory;
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity;
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivityBindings;
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsPresenterFactory;
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsPresenterFactoryProvider;
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsViewModel;
import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity;
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity;
import gov.fendabex.mobileapp.ui.news.screen.NewsPresenterFactory;
import gov.fendabex.mobileapp.ui.news.screen.NewsPresenterFactoryImpl;
import gov.fendabex.mobileapp.ui.news.screen.NewsScreenBindings;
import gov.fendabex.mobileapp.ui.news.screen.ParkNewsActivity;
import gov.fendabex.mobileapp.ui.news.screen.ParkNewsViewModel;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsBindings;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPresenterFactory;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPresenterFactoryImpl;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserScreenViewModel;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.ParkRoadsActivity;
import gov.fendabex.mobileapp.visits.data.usecase.AddPhotosUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.ChangeCoverUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.ChangeFavoriteUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.GetCoverByParkCodeUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.GetFavoritesPhotosUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.GetMediaByVisitUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.HidePhotoUseCase_Factory;
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity;
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsBindings;
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsPresenterProvider;
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsPresenter_Factory;
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsViewModel;
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsActivity;
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsBindings;
import app.di2.ParkWebcamsPresenterFactory;
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsViewModel;
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.WebcamsPresenterFactory;
import gtfsdata.GtfsSourceFactory;
import gtfsdata.GtfsTransitFactory;
import app.di.factories.GtfsMapProvider;
import gtfsmapper.GtfsRealtimeFactory;
import app.ui.ViewContract;
import gtfsrepo.GtfsOverlayFactory;
import gtfsrepo.TransitOverlayProvider;
import app.di.bindings.TourProvider;
import gtfsui.GtfsMapHelper;
import app.di.factories.PresenterProvider;
import modules.EventsDetailsFactory;
import modules.EventsDetailsModule;
import app.di3.EventsDetailsPresenterFactory;
import modules.EventsListingFactory;
import modules.EventsListingModule;
import app.di3.EventsListingPresenterFactory;
import modules.FeaturedParksFactory;
import app.di3.FeaturedParksModule;
import modules.GeyserFactory;
import modules.GeyserModule;
import modules.GtfsActivityScope;
import modules.ParkNewsFactory;
import modules.ParkNewsModule;
import app.di3.ParkRoadsModule;
import modules.ParkRoadsViewFactory;
import app.di3.VisitsDetailsControllerFactory;
import app.di3.VisitsDetailsModule;
import app.di3.VisitsDetailsRouterFactory;
import newsdata.NewsFormatterFactory;
import app.news.ui.NewsLauncher;
import ui.ar.onboarding.ArSceneOnboardingFragment;
import app.permission.PermissionFlow;
import permissions.PermissionFlowModule;
import app.ar.poi.PoiArFragment;
import app.preferences.AppPreferences;
import roads.ParkRoadsBindings;
import roadsmap.MapController;
import park.roads.ParkRoadsSheetHost;
import roadsui.RoadsPresenterFactory;
import roadsui.RoadsPresenterProvider;
import roadsui.RoadsViewModel;
import app.tracking.ScreenTracking;
import visitsdomain.VisitsDetailsProvider;
import visitsnav.VisitMediaListener;
import webcamsdata.WebcamsMapperFactory;
import app.webcams2.WebcamUrlOpener;

/**
 * The nested classes are all static, so none holds a reference to an enclosing instance; each one
 * receives the AppComponentImpl explicitly and keeps it in a final field.
 */
public abstract class AppComponent {

    /**
     * Injects an AmenitiesFragment using only component-level dependencies. The fragment given to
     * the constructor is not kept, so injection acts on whatever instance is passed to inject.
     */
    private static final class AmenitiesFragmentInjector implements ListSubcomponent {
        @Override
        public void inject(AmenitiesFragment instance) {
            injectAmenities(instance);
        }

        AmenitiesFragmentInjector(final AppComponentImpl component, final AmenitiesFragment amenitiesFragment) {
            this.component = component;
        }

        private final AmenitiesFragmentInjector self = this;
        private final AppComponentImpl component;

        /**
         * Sets the Android injector first, then the global-message presenter and the amenities
         * dependency, each through its own static binder. It returns the same instance it was
         * given.
         */
        private AmenitiesFragment injectAmenities(AmenitiesFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            GlobalMessageBinder.bind(instance, createEncoder());
            AmenitiesBinder.bind(instance, component.amenitiesDependency());
            return instance;
        }

        /**
         * Creates a new GlobalMessagePresenter on every call. Each injected fragment therefore
         * gets its own presenter, while all of them share the component's global message
         * dependency.
         */
        GlobalMessagePresenter createEncoder() {
            return new GlobalMessagePresenter(component.globalMessageDependency());
        }
    }

    /**
     * Builder for ListSubcomponent. Each create call returns a separate injector bound to the
     * component this factory was built with.
     */
    private static final class AmenitiesFragmentFactory implements ListSubcomponent.Builder {
        @Override
        public ListSubcomponent create(AmenitiesFragment instance) {
            // Preconditions.checkNotNull throws NullPointerException for a null fragment, so no
            // injector is built for a missing screen.
            Preconditions.checkNotNull(instance);
            return new AmenitiesFragmentInjector(component, instance);
        }

        private AmenitiesFragmentFactory(final AppComponentImpl component) {
            this.component = component;
        }

        private final AppComponentImpl component;
    }

    /**
     * Builds the FavoriteSubcomponent for a PoiArFragment by returning a ListInjectorImpl that
     * shares this factory's component.
     */
    private static final class PoiArFragmentFactory implements FavoriteSubcomponent.Builder {
        @Override
        public FavoriteSubcomponent create(PoiArFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ListInjectorImpl(component, instance);
        }

        private PoiArFragmentFactory(AppComponentImpl component) {
            this.component = component;
        }

        private final AppComponentImpl component;
    }

    /**
     * Injects a PoiArFragment. The only member set is the Android injector, taken from the
     * component's injector factory.
     */
    private static final class ListInjectorImpl implements FavoriteSubcomponent {
        @Override
        public void inject(PoiArFragment instance) {
            injectModelMembers(instance);
        }

        ListInjectorImpl(final AppComponentImpl component, final PoiArFragment poiArFragment) {
            this.component = component;
        }

        private final ListInjectorImpl self = this;
        private final AppComponentImpl component;

        /**
         * Returns the instance it was given. The single injector call asks the component for its
         * factory at injection time, not at construction.
         */
        private PoiArFragment injectModelMembers(PoiArFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            return instance;

        }
    }

    /**
     * Builds the ArSceneFragmentSubcomponent. After a null check it returns an
     * ArSceneFragmentInjector for the given fragment, bound to the stored component.
     */
    private static final class RoadsFactory implements ArSceneFragmentSubcomponent.Builder {
        @Override
        public ArSceneFragmentSubcomponent create(ArSceneFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ArSceneFragmentInjector(component, instance);
        }

        private RoadsFactory(AppComponentImpl component) {
            this.component = component;
        }

        private final AppComponentImpl component;
    }

    /**
     * Builds the MapSubcomponent for an ArSceneOnboardingFragment by returning an
     * ArSceneOnboardingFragmentInjector after the same null check used by the other builders.
     */
    private static final class DataSubcomponentBuilder implements MapSubcomponent.Builder {
        @Override
        public MapSubcomponent create(ArSceneOnboardingFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ArSceneOnboardingFragmentInjector(component, instance);
        }

        private DataSubcomponentBuilder(AppComponentImpl component) {
            this.component = component;
        }

        private final AppComponentImpl component;
    }

    /**
     * Builds the AudioDescriptionFragmentSubcomponent. A null fragment is rejected before any
     * injector is created.
     */
    private static final class AudioSubcomponentBuilder implements AudioDescriptionFragmentSubcomponent.Builder {
        @Override
        public AudioDescriptionFragmentSubcomponent create(AudioDescriptionFragment instance) {
            Preconditions.checkNotNull(instance);
            return new AudioDescriptionFragmentInjector(component, instance);
        }

        private AudioSubcomponentBuilder(final AppComponentImpl component) {
            this.component = component;
        }

        private final AppComponentImpl component;
    }

    /**
     * Injects an EventsListingActivity. Its navigator and permission flow are each created once
     * per injector and then reused, while toolbar, preferences and view-model factory come from
     * the component.
     */
    private static final class EventsListingActivityInjector implements EventsListingActivitySubcomponent {

        @Override
        public void inject(EventsListingActivity instance) {
            injectEventsListing(instance);
        }

        /**
         * The constructor calls initialize at once, so every provider field is assigned before
         * inject can run. The module and activity are used only during that setup.
         */
        EventsListingActivityInjector(final AppComponentImpl component, EventsListingModule module, final EventsListingActivity eventsListingActivity) {
            this.component = component;
            initialize(module, eventsListingActivity);
        }

        private final EventsListingActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * Raw providers filled in by initialize. activityProvider returns the activity given to
         * the constructor; handlerProvider and presenterProvider memoize their first result.
         */
        Provider activityProvider;
        Provider handlerProvider;
        Provider presenterProvider;

        /**
         * Order matters here: activityProvider must be assigned before the two DoubleCheck
         * providers are built. Their factories receive the field's current value, and before
         * assignment that value is null.
         */
        private void initialize(EventsListingModule module, EventsListingActivity eventsListingActivity) {
            this.activityProvider = InstanceFactory.create(eventsListingActivity);
            // DoubleCheck makes the first get() create the navigator through EventsListingFactory;
            // later calls on this injector return that same object.
            this.handlerProvider =
                    DoubleCheck.provider(EventsListingFactory.create(module, activityProvider));
            // PermissionFlowModule.create() is called inline, giving this injector its own
            // factory. eventsPresenterProvider is a component field that the details and visits
            // injectors also use.
            this.presenterProvider =
                    DoubleCheck.provider(
                            EventsListingPresenterFactory.create(
                                    module,
                                    activityProvider,
                                    PermissionFlowModule.create(),
                                    component.eventsPresenterProvider));
        }

        /**
         * Sets members in a fixed order, starting with the Android injector. The raw Provider
         * results are cast to EventsListingNavigator and PermissionFlow, so a provider yielding
         * another type fails here with ClassCastException.
         */
        private EventsListingActivity injectEventsListing(EventsListingActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            // getApp is a static accessor on AppComponentImpl that takes the component as its
            // argument.
            ToolbarBinder.bindApp(instance, AppComponentImpl.getApp(component));
            // The cast is needed because appPreferencesProvider is a raw Provider, whose get()
            // returns Object.
            ToolbarBinder.bindPreferences(instance, (AppPreferences) component.appPreferencesProvider.get());
            EventsListingBinder.injectViewModel(
                    instance, component.getViewModelFactory());
            EventsListingBinder.injectDispatcher(
                    instance, (EventsListingNavigator) handlerProvider.get());
            EventsListingBinder.injectLifecycleFactory(
                    instance, (PermissionFlow) presenterProvider.get());
            return instance;
        }
    }

    /**
     * Injects an EventsDetailsActivity with the same set of members as the listing injector,
     * except that its navigator also depends on the component's map presenter.
     */
    private static final class EventsDetailsActivityInjector implements EventsDetailsActivitySubcomponent {

        @Override
        public void inject(EventsDetailsActivity instance) {
            injectEventsDetails(instance);
        }

        EventsDetailsActivityInjector(final AppComponentImpl component, EventsDetailsModule module, final EventsDetailsActivity eventsDetailsActivity) {
            this.component = component;
            initialize(module, eventsDetailsActivity);
        }

        private final EventsDetailsActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * Same roles as in the listing injector: the activity wrapper, a memoized navigator and a
         * memoized permission flow.
         */
        Provider activityProvider;
        Provider handlerProvider;
        Provider presenterProvider;

        /**
         * activityProvider is assigned first because both factories below take it as an argument.
         */
        private void initialize(EventsDetailsModule module, EventsDetailsActivity eventsDetailsActivity) {
            this.activityProvider = InstanceFactory.create(eventsDetailsActivity);
            // The navigator factory receives component.mapPresenterProvider in addition to the
            // module and activity. DoubleCheck keeps one navigator per injector.
            this.handlerProvider =
                    DoubleCheck.provider(
                            EventsDetailsFactory.create(
                                    module, activityProvider, component.mapPresenterProvider));
            // Built from the same inputs as the listing screen's permission flow, but through
            // EventsDetailsPresenterFactory.
            this.presenterProvider =
                    DoubleCheck.provider(
                            EventsDetailsPresenterFactory.create(
                                    module,
                                    activityProvider,
                                    PermissionFlowModule.create(),
                                    component.eventsPresenterProvider));
        }

        /**
         * Casts to EventsDetailsNavigator and PermissionFlow depend on what the two memoized
         * providers return; each get() after the first hands back the cached object.
         */
        private EventsDetailsActivity injectEventsDetails(EventsDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            ToolbarBinder.bindApp(instance, AppComponentImpl.getApp(component));
            ToolbarBinder.bindPreferences(instance, (AppPreferences) component.appPreferencesProvider.get());
            EventsDetailsBinder.injectViewModelFactory(
                    instance, component.getViewModelFactory());
            EventsDetailsBinder.injectNavigator(
                    instance, (EventsDetailsNavigator) handlerProvider.get());
            EventsDetailsBinder.injectPermissionFlow(
                    instance, (PermissionFlow) presenterProvider.get());
            return instance;
        }
    }

    /**
     * Injects a GeyserPredictionsActivity with an assisted view-model factory and a navigator. The
     * view-model chain runs from data source to presenter factory to provider wrapper, and only
     * the navigator is memoized.
     */
    private static final class GeyserPredictionsActivityInjector implements FeatureSubcomponent {

        @Override
        public void inject(GeyserPredictionsActivity instance) {
            injectGeyserPredictions(instance);
        }

        GeyserPredictionsActivityInjector(final AppComponentImpl component, GeyserModule module, final GeyserPredictionsActivity activity) {
            this.component = component;
            initialize(module, activity);
        }

        private final GeyserPredictionsActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * viewModelProvider yields the assisted factory, navigatorProvider the memoized navigator,
         * and dataSourceProvider the geyser data source. geyserFactory holds the presenter factory
         * between them.
         */
        Provider activityProvider;
        Provider viewModelProvider;
        Provider navigatorProvider;
        Provider dataSourceProvider;
        GeyserPresenterFactory geyserFactory;

        /**
         * The data source has to exist before geyserFactory, and geyserFactory before
         * viewModelProvider, since each is passed into the next create call.
         */
        private void initialize(GeyserModule module, GeyserPredictionsActivity activity) {
            // The assignment stores the provider in dataSourceProvider and also yields it, cast to
            // GeyserDataSource, for the presenter factory. The cast holds only if create returns a
            // GeyserDataSource.
            GeyserDataSource geyserDataSource = (GeyserDataSource) (this.dataSourceProvider =
                    GeyserDataSource.create(component.applicationContextProvider, component.pinProvider));
            // Combines the component's geyser repository, hidden-amenities and dispatcher
            // providers with the local data source.
            this.geyserFactory =
                    GeyserPresenterFactory.create(
                            component.geyserRepositoryProvider, component.hiddenAmenitiesProvider, geyserDataSource, component.dispatcherProvider);
            this.activityProvider = InstanceFactory.create(activity);
            // Not wrapped in DoubleCheck, so this injector does not memoize get() on the assisted
            // factory provider.
            this.viewModelProvider = GeyserPresenterFactoryImpl.create(geyserFactory);
            // activityProvider is assigned on the line above, so the navigator factory receives a
            // non-null provider.
            this.navigatorProvider =
                    DoubleCheck.provider(GeyserFactory.create(module, activityProvider));
        }

        /**
         * Only two members besides the Android injector are set. The view-model factory is cast to
         * GeyserScreenViewModel.AssistedFactory and the navigator to GeyserNavigator.
         */
        private GeyserPredictionsActivity injectGeyserPredictions(GeyserPredictionsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            GeyserPredictionsBindings.injectViewModelFactory(
                    instance, (GeyserScreenViewModel.AssistedFactory) viewModelProvider.get());
            GeyserPredictionsBindings.injectPresenter(
                    instance, (GeyserNavigator) navigatorProvider.get());
            return instance;
        }
    }

    /**
     * Injects a GtfsActivity through a chain of providers built from the component's gtfsContext.
     * Source and transit factories feed a transit overlay, a URL fetcher feeds a realtime
     * repository, and four GTFS table providers feed a tour provider. All of these, together with
     * hidden amenities and GTFS preferences, form the map interactor behind the assisted presenter
     * factory.
     */
    private static final class GtfsActivityInjector implements TripSubcomponent {

        @Override
        public void inject(GtfsActivity instance) {
            injectGtfs(instance);
        }

        GtfsActivityInjector(final AppComponentImpl component, final GtfsActivity gtfsActivity) {
            this.component = component;
            initialize(gtfsActivity);
        }

        private final GtfsActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * Of these fields, injectGtfs reads only presenterFactoryProvider and gtfsViewProvider;
         * the rest hold intermediate stages of the graph.
         */
        Provider activityProvider;
        Provider interactorProvider;
        Provider viewModelProvider;
        Provider presenterFactoryProvider;
        Provider gtfsViewProvider;
        Provider mapperProvider;
        Provider dataProvider;
        Provider overlayProvider;
        Provider fetcherProvider;
        Provider repositoryProvider;
        Provider gtfsTourProvider;
        Provider gtfsContextProvider;
        GtfsPresenterFactory gtfsPresenterFactory;

        private void initialize(final GtfsActivity gtfsActivity) {
            // component.gtfsContext is passed to several factories in this method, so they all
            // draw on the same component-level provider.
            this.gtfsContextProvider = GtfsSourceFactory.create(component.gtfsContext);
            this.dataProvider = GtfsTransitFactory.create(component.gtfsContext);
            // mapperProvider is built from dataProvider, so the transit factory on the previous
            // line must be assigned first.
            this.mapperProvider = GtfsOverlayFactory.create(dataProvider);
            // Needs gtfsContextProvider and mapperProvider already assigned. A new
            // GtfsRealtimeFactory is created inline each time initialize runs.
            this.overlayProvider =
                    TransitOverlayProvider.create(
                            GtfsRealtimeFactory.create(),
                            gtfsContextProvider,
                            component.gtfsContext,
                            mapperProvider);
            // The URL fetcher is built before the repository because the repository factory takes
            // it as its second argument.
            this.fetcherProvider = GtfsRealtimeUrlFetcher_Factory.create(component.gtfsContext);
            // Pairs a fresh GtfsRealtimeFetcher_Factory with the URL fetcher provider to build the
            // realtime repository.
            this.repositoryProvider =
                    GtfsRealtimeRepository_Factory.create(
                            GtfsRealtimeFetcher_Factory.create(), fetcherProvider);
            // Stores the tour provider in gtfsTourProvider and reuses it, cast to TourProvider, as
            // a typed argument to the interactor below. It reads the component's routes, stops,
            // trips and shapes providers.
            TourProvider tourProvider = (TourProvider) (this.gtfsTourProvider =
                    TourProvider.create(
                            component.gtfsRoutesProvider,
                            component.gtfsStopsProvider,
                            component.gtfsTripsProvider,
                            component.gtfsShapesProvider));
            // Combines hidden amenities, the transit overlay, the realtime repository, the tour
            // provider and GTFS preferences. Every one of these must already be assigned, which is
            // why this step comes after them.
            this.interactorProvider =
                    GtfsMapProvider.create(
                            component.hiddenAmenitiesProvider,
                            overlayProvider,
                            repositoryProvider,
                            tourProvider,
                            component.gtfsPreferencesProvider);
            // viewModelProvider and the local presenterProvider point to the same object: the
            // field keeps it, and the typed local feeds GtfsPresenterFactory.
            PresenterProvider presenterProvider =
                    (PresenterProvider) (this.viewModelProvider = PresenterProvider.create(component.resourceProvider));
            // Built from the interactor and the resource-based presenter provider, so both must
            // exist first.
            this.gtfsPresenterFactory =
                    GtfsPresenterFactory.create(interactorProvider, presenterProvider);
            this.presenterFactoryProvider =
                    GtfsPresenterFactoryProvider.create(gtfsPresenterFactory);
            this.activityProvider = InstanceFactory.create(gtfsActivity);
            // activityProvider is assigned just above. DoubleCheck makes repeated get() calls
            // within this injector return one ViewContract.
            this.gtfsViewProvider = DoubleCheck.provider(GtfsActivityScope.create(activityProvider));
        }

        /**
         * Builds a new GtfsMapHelper on every call from the component's GTFS layer interactor and
         * shared map dependency. injectGtfs calls it once per injection.
         */
        GtfsMapHelper createPresenter() {
            return new GtfsMapHelper(component.gtfsLayerInteractor(), component.sharedMapDependency());
        }

        /**
         * Sets four members after the Android injector: a new map helper, the assisted view-model
         * factory, the component's view-model factory and the memoized activity-scoped view.
         */
        private GtfsActivity injectGtfs(GtfsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            GtfsActivityBindings.injectViewModelFactory(instance, createPresenter());
            GtfsActivityBindings.injectAssistedFactory(
                    instance, (GtfsViewModel.AssistedFactory) presenterFactoryProvider.get());
            GtfsActivityBindings.injectAppViewModelFactory(
                    instance, component.getViewModelFactory());
            GtfsActivityBindings.injectPresenterFactory(
                    instance, (ViewContract) gtfsViewProvider.get());
            return instance;
        }
    }


    /**
     * Injects a ParkRoadsActivity with the component's roads repository, an assisted view-model
     * factory, a memoized sheet host and the shared map dependency.
     */
    private static final class ParkRoadsActivityInjector implements ParkRoadsActivitySubcomponent {

        @Override
        public void inject(ParkRoadsActivity roadsActivity) {
            injectParkRoads(roadsActivity);
        }

        ParkRoadsActivityInjector(AppComponentImpl component, ParkRoadsModule module, ParkRoadsActivity activity) {
            this.component = component;
            initialize(module, activity);
        }

        private final ParkRoadsActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * listenerProvider is the only memoized provider here. mapControllerProvider and
         * presenterProvider are plain providers built in initialize.
         */
        Provider activityProvider;
        Provider listenerProvider;
        Provider presenterProvider;
        RoadsPresenterFactory roadsFactory;
        Provider mapControllerProvider;

        private void initialize(ParkRoadsModule module, ParkRoadsActivity activity) {
            // The assignment stores the map controller provider in its field and also yields it,
            // cast to MapController, for the presenter factory. ScreenTracking.create() and
            // InstanceProvider.create() are called inline.
            MapController mapController = (MapController) (this.mapControllerProvider =
                    MapController.create(
                            component.roadsApiProvider,
                            component.roadsDaoProvider,
                            ScreenTracking.create(),
                            component.networkStateProvider,
                            component.locationProvider,
                            InstanceProvider.create()));
            // InstanceProvider.create() is called again here instead of reusing the call passed to
            // MapController. The factory also takes the road events repository, hidden amenities,
            // resources and analytics from the component.
            this.roadsFactory =
                    RoadsPresenterFactory.create(
                            component.roadEventsRepositoryProvider,
                            component.hiddenAmenitiesProvider,
                            component.resourceProvider,
                            mapController,
                            InstanceProvider.create(),
                            component.analyticsProvider);
            // Wraps roadsFactory, so roadsFactory has to be assigned first.
            this.presenterProvider = RoadsPresenterProvider.create(roadsFactory);
            this.activityProvider = InstanceFactory.create(activity);
            // DoubleCheck keeps one ParkRoadsSheetHost per injector. It needs activityProvider
            // from the line above.
            this.listenerProvider =
                    DoubleCheck.provider(ParkRoadsViewFactory.create(module, activityProvider));
        }

        /**
         * Sets the repository and shared map dependency straight from component methods, and the
         * other two members from this injector's providers.
         */
        private ParkRoadsActivity injectParkRoads(ParkRoadsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            ParkRoadsBindings.injectRoadsRepository(
                    instance, component.roadsRepository());
            ParkRoadsBindings.injectRoadsService(
                    instance, (RoadsViewModel.AssistedFactory) presenterProvider.get());
            ParkRoadsBindings.injectRoadsNavigator(
                    instance, (ParkRoadsSheetHost) listenerProvider.get());
            ParkRoadsBindings.injectRoadsListener(
                    instance, component.sharedMapDependency());
            return instance;
        }
    }

    /**
     * Injects a ParkWebcamsActivity. Unlike the other activity injectors shown, it keeps the
     * activity in a field, because the URL opener is built from it at injection time.
     */
    private static final class ParkWebcamsActivityInjector implements ParkWebcamsActivitySubcomponent {

        @Override
        public void inject(ParkWebcamsActivity instance) {
            injectParkWebcams(instance);
        }

        ParkWebcamsActivityInjector(AppComponentImpl component, final ParkWebcamsActivity activity) {
            this.component = component;
            // Stored before initialize runs so that provideUrlOpener can use it later.
            this.activity = activity;
            initialize(activity);
        }

        private final ParkWebcamsActivityInjector self = this;
        private final AppComponentImpl component;
        private final ParkWebcamsActivity activity;

        Provider presenterProvider;
        WebcamsPresenterFactory webcamsPresenter;

        /**
         * Combines the component's webcam repository, webcam preferences and dispatcher with a
         * fresh mapper factory. No provider in this injector depends on the activity.
         */
        private void initialize(ParkWebcamsActivity activity) {
            this.webcamsPresenter =
                    WebcamsPresenterFactory.create(
                            component.webcamRepositoryProvider,
                            WebcamsMapperFactory.create(),
                            component.webcamPreferencesProvider,
                            component.dispatcherProvider);
            // presenterProvider wraps webcamsPresenter, so the presenter factory has to be
            // assigned on the line above.
            this.presenterProvider =
                    ParkWebcamsPresenterFactory.create(webcamsPresenter);
        }

        private ParkWebcamsActivity injectParkWebcams(ParkWebcamsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            ParkWebcamsBindings.injectViewModelFactory(
                    instance, (ParkWebcamsViewModel.AssistedFactory) presenterProvider.get());
            // Each injection creates a new WebcamUrlOpener from the stored activity and passes it
            // to injectTracker.
            ParkWebcamsBindings.injectTracker(instance, provideUrlOpener());
            return instance;
        }

        /**
         * Delegates to the static WebcamsModule.provideUrlOpener with the activity captured by the
         * constructor.
         */
        WebcamUrlOpener provideUrlOpener() {
            return WebcamsModule.provideUrlOpener(activity);
        }
    }

    /**
     * Injects a ParkNewsActivity with an assisted view-model factory and a memoized NewsLauncher.
     */
    private static final class ParkNewsActivityInjector implements ParkNewsActivitySubcomponent {

        @Override
        public void inject(ParkNewsActivity instance) {
            injectParkNews(instance);
        }

        ParkNewsActivityInjector(AppComponentImpl component, ParkNewsModule module, final ParkNewsActivity activity) {
            this.component = component;
            initialize(module, activity);
        }

        private final ParkNewsActivityInjector self = this;
        private final AppComponentImpl component;

        Provider activityProvider;
        Provider presenterProvider;
        Provider viewModelProvider;
        NewsPresenterFactory newsPresenter;

        private void initialize(ParkNewsModule module, ParkNewsActivity activity) {
            // Combines the component's park data source, dispatcher and news repository with a new
            // formatter factory.
            this.newsPresenter =
                    NewsPresenterFactory.create(
                            component.parkDataSource,
                            component.dispatcherProvider,
                            NewsFormatterFactory.create(),
                            component.newsRepositoryProvider);
            // viewModelProvider is built from newsPresenter, so the presenter factory must be
            // assigned first.
            this.viewModelProvider = NewsPresenterFactoryImpl.create(newsPresenter);
            this.activityProvider = InstanceFactory.create(activity);
            // DoubleCheck keeps one NewsLauncher per injector, built from the module and
            // activityProvider assigned above.
            this.presenterProvider =
                    DoubleCheck.provider(ParkNewsFactory.create(module, activityProvider));
        }

        private ParkNewsActivity injectParkNews(ParkNewsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            // injectPresenter receives the assisted view-model factory, and injectViewModelFactory
            // receives the NewsLauncher. Swapping the two providers would throw ClassCastException
            // at the casts.
            NewsScreenBindings.injectPresenter(
                    instance, (ParkNewsViewModel.AssistedFactory) viewModelProvider.get());
            NewsScreenBindings.injectViewModelFactory(
                    instance, (NewsLauncher) presenterProvider.get());
            return instance;
        }
    }

    /* Injectors */
    private static final class ArAccessibilityInjector implements ArAccessibilityActivitySubcomponent {

        /**
         * Injects an ArAccessibilityActivity with the shared view-model factory, the component's
         * AR helper and an ArSessionCallback memoized per injector.
         */
        @Override
        public void inject(ArAccessibilityActivity activity) {
            injectActivity(activity);
        }

        /**
         * The module argument is an ArAccessibilityHandlerFactory, used only once, in initialize.
         */
        ArAccessibilityInjector(AppComponentImpl component, ArAccessibilityHandlerFactory mapsModule,
                final ArAccessibilityActivity mapsActivity) {
            this.component = component;
            initialize(mapsModule, mapsActivity);
        }

        private final ArAccessibilityInjector self = this;
        private final AppComponentImpl component;

        Provider activityProvider;
        Provider presenterProvider;

        private void initialize(
                ArAccessibilityHandlerFactory mapsModule, final ArAccessibilityActivity mapsActivity) {
            this.activityProvider = InstanceFactory.create(mapsActivity);
            // provideHandler builds the callback factory from the handler factory and
            // activityProvider. DoubleCheck keeps one callback per injector.
            this.presenterProvider =
                    DoubleCheck.provider(ArAccessibilityModule.provideHandler(mapsModule, activityProvider));
        }

        /**
         * The helper comes from a component method on every injection, while the callback comes
         * from this injector's memoized provider.
         */
        private ArAccessibilityActivity injectActivity(ArAccessibilityActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            ArAccessibilityActivityInjector.injectViewModelFactory(instance, component.getViewModelFactory());
            ArAccessibilityActivityInjector.injectHelper(instance, component.arHelper());
            ArAccessibilityActivityInjector.injectPresenter(
                    instance, (ArSessionCallback) presenterProvider.get());
            return instance;
        }
    }

    /**
     * Injects an ArActivity the same way as the accessibility injector, except that no AR helper
     * is set.
     */
    private static final class ArActivityInjector implements ArActivitySubcomponent {

        @Override
        public void inject(ArActivity instance) {
            injectAr(instance);
        }

        ArActivityInjector(AppComponentImpl component, ArActivityHandlerFactory mapsModule, final ArActivity mapsActivity) {
            this.component = component;
            initialize(mapsModule, mapsActivity);
        }

        private final ArActivityInjector self = this;
        private final AppComponentImpl component;

        Provider activityProvider;
        Provider presenterProvider;

        private void initialize(ArActivityHandlerFactory mapsModule, final ArActivity mapsActivity) {
            this.activityProvider = InstanceFactory.create(mapsActivity);
            // activityProvider has to be assigned first, because provideHandler receives its
            // current value.
            this.presenterProvider =
                    DoubleCheck.provider(ArActivityModule.provideHandler(mapsModule, activityProvider));
        }

        /**
         * The callback is cast to ArSessionCallback, the same type the accessibility screen
         * receives.
         */
        private ArActivity injectAr(ArActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            ArActivityBinder.injectViewModelFactory(instance, component.getViewModelFactory());
            ArActivityBinder.injectPresenter(
                    instance, (ArSessionCallback) presenterProvider.get());
            return instance;
        }
    }

    /**
     * Injects a VisitsDetailsActivity. initialize builds one use-case factory per operation on the
     * component's visit media repository. It combines them with component-level repositories,
     * share helper and dispatcher into the presenter factory, and adds a memoized navigator and
     * permission flow.
     */
    private static final class VisitsDetailsActivityInjector implements VisitsDetailsActivitySubcomponent {

        @Override
        public void inject(VisitsDetailsActivity instance) {
            injectVisitsDetails(instance);
        }

        VisitsDetailsActivityInjector(AppComponentImpl component, VisitsDetailsModule mapsModule,
                final VisitsDetailsActivity mapsActivity) {
            this.component = component;
            initialize(mapsModule, mapsActivity);
        }

        private final VisitsDetailsActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * Only presenterProvider, navigatorProvider and permissionProvider are read at injection;
         * the use-case providers feed the presenter factory.
         */
        Provider factoryProvider;
        Provider presenterProvider;
        Provider hidePhotoProvider;
        Provider activityProvider;
        Provider navigatorProvider;
        Provider permissionProvider;
        Provider getMediaProvider;
        Provider getCoverProvider;
        Provider changeCoverProvider;
        Provider changeFavoriteProvider;
        Provider getFavoritesProvider;
        Provider addPhotosProvider;
        VisitsDetailsPresenter_Factory visitsPresenter;

        private void initialize(VisitsDetailsModule mapsModule, final VisitsDetailsActivity mapsActivity) {
            // Stores the favorites use case in its field and reuses it, cast to
            // GetFavoritesPhotosUseCase_Factory, as the second input to VisitsDetailsProvider.
            GetFavoritesPhotosUseCase_Factory getFavoritesFactory = (GetFavoritesPhotosUseCase_Factory) (this.getFavoritesProvider =
                    GetFavoritesPhotosUseCase_Factory.create(component.visitMediaRepositoryProvider));
            this.factoryProvider = VisitsDetailsProvider.create(component.applicationContextProvider, getFavoritesFactory);
            // Each of these use cases is built from the same visitMediaRepositoryProvider, so they
            // all read one repository source.
            this.getMediaProvider = GetMediaByVisitUseCase_Factory.create(component.visitMediaRepositoryProvider);
            this.getCoverProvider = GetCoverByParkCodeUseCase_Factory.create(component.visitMediaRepositoryProvider);
            this.changeFavoriteProvider = ChangeFavoriteUseCase_Factory.create(component.visitMediaRepositoryProvider);
            this.changeCoverProvider = ChangeCoverUseCase_Factory.create(component.visitMediaRepositoryProvider);
            this.hidePhotoProvider = HidePhotoUseCase_Factory.create(component.visitMediaRepositoryProvider);
            // AddPhotos also needs photo storage. Its typed local, rather than the raw field, goes
            // to the presenter factory.
            AddPhotosUseCase_Factory addPhotosFactory = (AddPhotosUseCase_Factory) (this.addPhotosProvider =
                    AddPhotosUseCase_Factory.create(component.visitMediaRepositoryProvider, component.photoStorageProvider));
            // Arguments must follow the order of VisitsDetailsPresenter_Factory.create. Most are
            // raw Providers, so the compiler would not catch a swap between them.
            this.visitsPresenter =
                    VisitsDetailsPresenter_Factory.create(
                            factoryProvider,
                            component.visitsRepositoryProvider,
                            getMediaProvider,
                            component.parksRepositoryProvider,
                            getCoverProvider,
                            changeFavoriteProvider,
                            changeCoverProvider,
                            hidePhotoProvider,
                            addPhotosFactory,
                            component.shareHelperProvider,
                            component.dispatcherProvider);
            // Wraps the presenter factory as the provider that injection reads and casts to
            // VisitsDetailsViewModel.ViewModelFactory.
            this.presenterProvider = VisitsDetailsPresenterProvider.create(visitsPresenter);
            this.activityProvider = InstanceFactory.create(mapsActivity);
            // activityProvider is assigned on the line above. The router is memoized per injector.
            this.navigatorProvider =
                    DoubleCheck.provider(VisitsDetailsRouterFactory.create(mapsModule, activityProvider));
            // Uses the same PermissionFlowModule and eventsPresenterProvider inputs as the events
            // injectors, but goes through VisitsDetailsControllerFactory.
            this.permissionProvider =
                    DoubleCheck.provider(VisitsDetailsControllerFactory.create(mapsModule, activityProvider, PermissionFlowModule.create(), component.eventsPresenterProvider));
        }

        /**
         * The permission flow is passed to injectTracker, and the memoized router, cast to
         * VisitMediaListener, to injectNavigator.
         */
        private VisitsDetailsActivity injectVisitsDetails(VisitsDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            VisitsDetailsBindings.injectPresenterFactory(
                    instance, (VisitsDetailsViewModel.ViewModelFactory) presenterProvider.get());
            VisitsDetailsBindings.injectNavigator(
                    instance, (VisitMediaListener) navigatorProvider.get());
            VisitsDetailsBindings.injectTracker(
                    instance, (PermissionFlow) permissionProvider.get());
            return instance;
        }
    }

    /**
     * Injects a FeaturedParksActivity with a view-model factory built from the featured parks
     * repository and a callback memoized per injector.
     */
    private static final class FeaturedParksActivityInjector implements FeaturedParksActivitySubcomponent {

        @Override
        public void inject(FeaturedParksActivity instance) {
            injectFeatured(instance);
        }

        FeaturedParksActivityInjector(AppComponentImpl component, FeaturedParksModule featuredParksModule, FeaturedParksActivity activity) {
            this.component = component;
            initialize(featuredParksModule, activity);
        }

        private final FeaturedParksActivityInjector self = this;
        private final AppComponentImpl component;

        /**
         * featuredFactory keeps the data factory, featuredProvider the screen factory, and
         * presenterProvider the wrapper that injection reads.
         */
        Provider activityProvider;
        FeaturedScreenFactory featuredProvider;
        Provider callbackProvider;
        Provider presenterProvider;
        Provider featuredFactory;

        private void initialize(FeaturedParksModule mapsModule, final FeaturedParksActivity featuredParksActivity) {
            // Stores the data factory in featuredFactory and reuses it, cast to
            // FeaturedParksDataFactory, as input to the screen factory.
            FeaturedParksDataFactory dataFactory = (FeaturedParksDataFactory) (this.featuredFactory =
                    FeaturedParksDataFactory.create(component.featuredParksRepositoryProvider));
            // Also takes the component's dispatcher and featuredDependency. It has to exist before
            // presenterProvider wraps it.
            this.featuredProvider = FeaturedScreenFactory.create(dataFactory, component.dispatcherProvider, component.featuredDependency);
            this.presenterProvider = FeaturedScreenProvider.create(featuredProvider);
            this.activityProvider = InstanceFactory.create(featuredParksActivity);
            // DoubleCheck keeps one FeaturedParksCallback per injector, built from the module and
            // the activity provider assigned just above.
            this.callbackProvider = DoubleCheck.provider(FeaturedParksFactory.create(mapsModule, activityProvider));
        }

        /**
         * Sets the view-model factory and the callbacks after the Android injector, casting each
         * raw Provider result to its expected type.
         */
        private FeaturedParksActivity injectFeatured(FeaturedParksActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createInjectorFactory());
            FeaturedParksBinder.injectPresenter(
                    instance, (FeaturedScreenViewModel.Factory) presenterProvider.get());
            FeaturedParksBinder.injectCallbacks(instance, (FeaturedParksCallback) callbackProvider.get());
            return instance;
        }
    }
}
