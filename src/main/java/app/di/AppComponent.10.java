/*
 * Supplies individual screens (activities, fragments and a bottom sheet) with their collaborators.
 * Each builder class implements a subcomponent Factory; its create call takes one screen, passes
 * it to Za.e_2.a and returns a new injector that holds the shared AppComponentImpl. Injectors that
 * need screen-scoped objects build their provider graph once, in the constructor through
 * initialize, by wrapping the screen instance and combining it with providers held on
 * AppComponentImpl. inject then reads those providers with get() and hands each value to a static
 * MembersInjector setter. Every a(Object) entry point casts its argument and delegates to the
 * typed inject or create, so callers must pass the matching screen type.
 */
package app.di;

import alerts.AlertsPresenter;
import app.amenities.AmenitiesFragment;
import amenities.AmenitiesFragment_MembersInjector;
import ar.ArAccessibilityModule;
import ar.ArAccessibilityModule_ProvideRouterFactory;
import arrouting.ArAccessibilityRouter;
import arview.ArAccessibilityActivity_MembersInjector;
import base.BaseActivity_MembersInjector;
import base.BaseFragment_MembersInjector;
import components.AmenitiesGroupingSubcomponent;
import components.AppModule;
import components.AppModule_ProvideParkHomeHelperFactory;
import components.ArAccessibilitySubcomponent;
import components.CreateListBottomSheetSubcomponent;
import app.di2.DataComponent;
import components.GalleryScreenSubcomponent;
import components.ListDetailsScreenSubcomponent;
import app.di2.ListSubcomponent;
import components.MultimediaScreenSubcomponent;
import components.NewParkHomeSubcomponent;
import components.ParkSavedListSubcomponent;
import components.SavedEventsSubcomponent;
import components.TourDetailsSubcomponent;
import components.TourStopsFragmentSubcomponent;
import components.ToursListingSubcomponent;
import app.di2.TripSubcomponent;
import config.FeatureFlags;
import connectivity.ConnectivityObserver;
import createlist.CreateListBottomSheet;
import createlist.CreateListBottomSheet_MembersInjector;
import distance.DistanceCalculator_Factory;
import galleryrouting.GalleryRouter;
import app.globalmessage.GlobalMessagePresenter;
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity_MembersInjector;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryViewModel;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryViewModel_Factory;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryViewModel_Factory_Impl;
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity;
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity_MembersInjector;
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaViewModel;
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaViewModel_Factory;
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaViewModel_Factory_Impl;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.TourDetailsMapper_Factory;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.TourStopMapper_Factory;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.ToursListingMapper_Factory;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.router.details.TourDetailsRouter;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity_MembersInjector;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsViewModel;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsViewModel_Factory;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsViewModel_Factory_Impl;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity_MembersInjector;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingViewModel;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingViewModel_Factory;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingViewModel_Factory_Impl;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourStopsFragment;
import gov.fendabex.mobileapp.ui.userlists.saved.events.SavedEventsActivity;
import gov.fendabex.mobileapp.userlists.data.interaction.GetEntityByIdInteractor_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByUserListUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.UpdateEntriesUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.list.EditUserListUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListByTypeUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsByParkCodeUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.park.GetParksByParkCodesUseCase_Factory;
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity;
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity_MembersInjector;
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsViewModel;
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsViewModel_Factory;
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsViewModel_Factory_Impl;
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity;
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity_MembersInjector;
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListViewModel;
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListViewModel_Factory;
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListViewModel_Factory_Impl;
import homehelper.ParkHomeHelper;
import listdetailsrouting.ListDetailsRouter;
import mappers.ParkHomeMapper_Factory;
import mediamapping.MultimediaMapper_Factory;
import app.di3.GalleryScreenModule;
import modules.GalleryScreenModule_ProvideRouterFactory;
import modules.ListDetailsScreenModule;
import modules.ListDetailsScreenModule_ProvideRouterFactory;
import modules.MultimediaScreenModule;
import modules.MultimediaScreenModule_ProvideRouterFactory;
import app.di3.NewParkHomeModule;
import modules.NewParkHomeModule_ProvideAlertsPresenterFactory;
import modules.NewParkHomeModule_ProvideNavigatorFactory;
import modules.NewParkHomeModule_ProvidePermissionHelperFactory;
import modules.NewParkHomeModule_ProvideRouterFactory;
import modules.NewParkHomeModule_ProvideSectionsFactory;
import modules.ParkSavedListModule;
import modules.ParkSavedListModule_ProvideRouterFactory;
import app.di3.TourDetailsModule;
import modules.TourDetailsModule_ProvideRouterFactory;
import app.di3.ToursListingModule;
import modules.ToursListingModule_ProvidePermissionHelperFactory;
import modules.ToursListingModule_ProvideRouterFactory;
import modules.TripModule;
import multimediarouting.MultimediaRouter;
import navigation.ParkHomeNavigator;
import parkhome.ParkHomeRouter;
import parkhome.ParkHomeSections;
import parkhomeview.NewParkHomeActivity_MembersInjector;
import permissions.PermissionChecker_Factory;
import permissions.PermissionHelper;
import routing.ToursListingRouter;
import savedevents.SavedEventsActivity_MembersInjector;
import savedlistrouting.ParkSavedListRouter;
import sheets.BaseBottomSheetFragment_MembersInjector;
import sorting.TourSorter_Factory;
import trips.AddEditVisitScreen;

// Generated injectors and injector factories that supply dependencies to individual screens.
public abstract class AppComponent  {

  /**
   * Injector for CreateListBottomSheet. It has no initialize step because both of its values come
   * straight from AppComponentImpl when injection runs.
   */
  private static final class CreateListBottomSheetInjector implements CreateListBottomSheetSubcomponent {
    private final CreateListBottomSheetInjector createListBottomSheetInjector = this;

    /**
     * App-wide component handed in by the builder. Every value this injector sets is read from it
     * at injection time rather than stored here.
     */
    private final AppComponent.AppComponentImpl appComponentImpl;

    /**
     * The sheet argument is accepted to match the builder's call but is not kept; injection works
     * on whatever instance is later passed to inject.
     */
    CreateListBottomSheetInjector(AppComponent.AppComponentImpl appComponentImpl, CreateListBottomSheet createListBottomSheet) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets the base bottom-sheet android injector first and then the analytics tracker, each taken
     * from AppComponentImpl when this runs. It returns the same instance it was given.
     */
    private CreateListBottomSheet injectCreateListBottomSheet(CreateListBottomSheet createListBottomSheet) {
      BaseBottomSheetFragment_MembersInjector.injectAndroidInjector(createListBottomSheet, appComponentImpl.dispatchingAndroidInjector());
      CreateListBottomSheet_MembersInjector.injectAnalyticsTracker(createListBottomSheet, appComponentImpl.analyticsTracker());
      return createListBottomSheet;
    }

    /**
     * Untyped entry point from the subcomponent interface. The cast throws ClassCastException if
     * anything other than a CreateListBottomSheet is passed.
     */
    @Override
    public void a(Object instance) {
      inject((CreateListBottomSheet) instance);
    }

    /**
     * Typed entry point. It discards the returned instance because injection mutates the sheet in
     * place.
     */
    public void inject(CreateListBottomSheet createListBottomSheet) {
      injectCreateListBottomSheet(createListBottomSheet);
    }
  }

  /**
   * Injector for AmenitiesFragment, registered under ListSubcomponent. Like the bottom-sheet
   * injector, it pulls everything from AppComponentImpl and keeps no providers of its own.
   */
  private static final class AmenitiesFragmentInjector implements ListSubcomponent {
    private final AmenitiesFragmentInjector amenitiesFragmentInjector = this;

    private final AppComponent.AppComponentImpl appComponentImpl;

    AmenitiesFragmentInjector(AppComponent.AppComponentImpl appComponentImpl, AmenitiesFragment amenitiesFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets three members in order: the value from dispatchingAndroidInjector() through Ya.g_2.a, a
     * fresh GlobalMessagePresenter through the base-fragment setter, and the amenities repository.
     */
    private AmenitiesFragment injectAmenitiesFragment(AmenitiesFragment amenitiesFragment) {
      Ya.g_2.a(amenitiesFragment, appComponentImpl.dispatchingAndroidInjector());
      // provideGlobalMessagePresenter() builds a new presenter on every call, so each injected
      // fragment gets its own presenter over the shared global message repository.
      BaseFragment_MembersInjector.injectGlobalMessagePresenter(amenitiesFragment, provideGlobalMessagePresenter());
      AmenitiesFragment_MembersInjector.injectAmenitiesRepository(amenitiesFragment, appComponentImpl.amenitiesRepository());
      return amenitiesFragment;
    }

    /**
     * The cast fails with ClassCastException for any instance that is not an AmenitiesFragment.
     */
    @Override
    public void a(Object instance) {
      inject((AmenitiesFragment) instance);
    }

    /**
     * Not cached: the only shared part is the repository returned by
     * appComponentImpl.globalMessageRepository().
     */
    GlobalMessagePresenter provideGlobalMessagePresenter() {
      return new GlobalMessagePresenter(appComponentImpl.globalMessageRepository());
    }

    public void inject(AmenitiesFragment amenitiesFragment) {
      injectAmenitiesFragment(amenitiesFragment);
    }
  }

  /**
   * Injector for ArAccessibilityActivity. It needs a router tied to the specific activity, so it
   * builds that provider once in the constructor and reads it on each inject.
   */
  private static final class ArAccessibilityInjector implements ArAccessibilitySubcomponent {
    /**
     * Holds the activity wrapped by Za.d_2.a. It is assigned inside initialize as a side effect of
     * building the router provider.
     */
    Za.f_2 arAccessibilityActivityProvider;

    Za.f_2 provideRouterProvider;

    private final ArAccessibilityInjector arAccessibilityInjector = this;

    private final AppComponent.AppComponentImpl appComponentImpl;

    ArAccessibilityInjector(AppComponent.AppComponentImpl appComponentImpl, ArAccessibilityModule arAccessibilityModule, ArAccessibilityActivity arAccessibilityActivity) {
      this.appComponentImpl = appComponentImpl;

      // initialize must finish in the constructor, because injectActivity reads
      // provideRouterProvider and would hit a null field if this call were skipped or moved.
      initialize(arAccessibilityModule, arAccessibilityActivity);

    }

    private void initialize(ArAccessibilityModule arAccessibilityModule, ArAccessibilityActivity arAccessibilityActivity) {
      // The nested assignment both stores the wrapped activity in arAccessibilityActivityProvider
      // and passes it to the router factory together with the module, so the field is set before
      // the router provider exists.
      this.provideRouterProvider = Za.b_2.b(ArAccessibilityModule_ProvideRouterFactory.create(arAccessibilityModule, this.arAccessibilityActivityProvider = Za.d_2.a(arAccessibilityActivity)));
    }

    /**
     * The first step passes dispatchingAndroidInjector() to Ya.c_2.a. Then it sets the analytics
     * tracker, the AR support checker and the router; the router comes from the provider built in
     * initialize.
     */
    private ArAccessibilityActivity injectActivity(ArAccessibilityActivity arAccessibilityActivity) {
      Ya.c_2.a(arAccessibilityActivity, appComponentImpl.dispatchingAndroidInjector());

      ArAccessibilityActivity_MembersInjector.injectAnalyticsTracker(arAccessibilityActivity, appComponentImpl.analyticsTracker());

      ArAccessibilityActivity_MembersInjector.injectArSupportChecker(arAccessibilityActivity, appComponentImpl.arSupportChecker());

      // get() returns an untyped value, so the cast to ArAccessibilityRouter is what ties the
      // provider to the setter's parameter type.
      ArAccessibilityActivity_MembersInjector.injectRouter(arAccessibilityActivity, (ArAccessibilityRouter) provideRouterProvider.get());

      return arAccessibilityActivity;
    }

    @Override
    public void a(Object instance) {
      inject((ArAccessibilityActivity) instance);
    }

    public void inject(ArAccessibilityActivity arAccessibilityActivity) {
      injectActivity(arAccessibilityActivity);
    }
  }

  /**
   * Factory registered under TripSubcomponent for AddEditVisitScreen. Unlike the other builders
   * shown, it creates a module instance as well as the injector.
   */
  private static final class AddEditVisitBuilder implements TripSubcomponent.Factory {
    private final AppComponent.AppComponentImpl appComponentImpl;

    private AddEditVisitBuilder(AppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public Xa.b_2 a(Object instance) {
      return create((AddEditVisitScreen) instance);
    }

    /**
     * The screen is first passed to Za.e_2.a. A new TripModule is then created per call, so
     * separate screens never share a module instance.
     */
    public TripSubcomponent create(AddEditVisitScreen addEditVisitScreen) {
      Za.e_2.a(addEditVisitScreen);
      // The returned injector is a ScanActivityInjector that receives the shared AppComponentImpl,
      // the new TripModule and the screen.
      return new ScanActivityInjector(appComponentImpl, new TripModule(), addEditVisitScreen);
    }
  }

  /**
   * Factory that produces one CreateListBottomSheetInjector per sheet instance, all sharing the
   * same AppComponentImpl.
   */
  private static final class CreateListBottomSheetBuilder implements CreateListBottomSheetSubcomponent.Factory {
    private final AppComponent.AppComponentImpl appComponentImpl;

    private CreateListBottomSheetBuilder(AppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public Xa.b_2 a(Object instance) {
      return create((CreateListBottomSheet) instance);
    }

    /**
     * Each call builds a new injector, so nothing set up for one sheet carries over to another.
     */
    public CreateListBottomSheetSubcomponent create(CreateListBottomSheet createListBottomSheet) {
      Za.e_2.a(createListBottomSheet);
      return new CreateListBottomSheetInjector(appComponentImpl, createListBottomSheet);
    }
  }

  /**
   * Factory for AmenitiesFragment. It returns the injector under the ListSubcomponent interface.
   */
  private static final class AmenitiesFragmentBuilder implements ListSubcomponent.Factory {
    private final AppComponent.AppComponentImpl appComponentImpl;

    private AmenitiesFragmentBuilder(AppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public Xa.b_2 a(Object instance) {
      return create((AmenitiesFragment) instance);
    }

    /**
     * The fragment goes through Za.e_2.a before the injector is built around the shared
     * AppComponentImpl.
     */
    public ListSubcomponent create(AmenitiesFragment amenitiesFragment) {
      Za.e_2.a(amenitiesFragment);
      return new AmenitiesFragmentInjector(appComponentImpl,  amenitiesFragment);
    }
  }

  /**
   * Factory for TourStopsFragment. Its create returns a ToursFragmentInjectorImpl.
   */
  private static final class TourStopsFragmentBuilder implements TourStopsFragmentSubcomponent.Factory {
    private final AppComponent.AppComponentImpl appComponentImpl;

    private TourStopsFragmentBuilder(AppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public Xa.b_2 a(Object instance) {
      return create((TourStopsFragment) instance);
    }

    /**
     * One ToursFragmentInjectorImpl is created per call with the shared AppComponentImpl and the
     * given fragment.
     */
    public TourStopsFragmentSubcomponent create(TourStopsFragment tourStopsFragment) {
      Za.e_2.a(tourStopsFragment);
      return new ToursFragmentInjectorImpl(appComponentImpl,  tourStopsFragment);
    }
  }

  /**
   * Factory registered under DataComponent for IndoorExhibitsActivity.
   */
  private static final class IndoorExhibitsBuilder implements DataComponent.Factory {
    private final AppComponent.AppComponentImpl appComponentImpl;

    private IndoorExhibitsBuilder(AppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public Xa.b_2 a(Object instance) {
      return create((IndoorExhibitsActivity) instance);
    }

    /**
     * Passes the activity to Za.e_2.a, then returns a new IndoorExhibitsInjector bound to this
     * builder's AppComponentImpl.
     */
    public DataComponent create(IndoorExhibitsActivity indoorExhibitsActivity) {
      Za.e_2.a(indoorExhibitsActivity);
      return new IndoorExhibitsInjector(appComponentImpl,  indoorExhibitsActivity);
    }
  }

  /**
   * Factory for AmenitiesGroupingActivity, following the same create pattern as the other
   * builders.
   */
  private static final class AmenitiesGroupingBuilder implements AmenitiesGroupingSubcomponent.Factory {
    private final AppComponent.AppComponentImpl appComponentImpl;

    private AmenitiesGroupingBuilder(AppComponent.AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public Xa.b_2 a(Object instance) {
      return create((AmenitiesGroupingActivity) instance);
    }

    /**
     * Each call yields a new AmenitiesGroupingInjector over the shared AppComponentImpl.
     */
    public AmenitiesGroupingSubcomponent create(AmenitiesGroupingActivity amenitiesGroupingActivity) {
      Za.e_2.a(amenitiesGroupingActivity);
      return new AmenitiesGroupingInjector(appComponentImpl,  amenitiesGroupingActivity);
    }
  }

  /**
   * Injector for TourDetailsActivity. It builds a router provider and a chain of mapper and
   * view-model factories once, then reads them each time injection runs.
   */
  private static final class TourDetailsActivityInjector implements TourDetailsSubcomponent {
    Za.f_2 tourDetailsActivityProvider;

    Za.f_2 provideRouterProvider;

    Za.f_2 tourStopMapperProvider;

    Za.f_2 tourDetailsMapperProvider;

    /**
     * Keeps the view-model factory created in initialize. Injection reads factoryProvider, which
     * wraps this same object.
     */
    TourDetailsViewModel_Factory tourDetailsViewModelFactory;

    Za.f_2 factoryProvider;

    private final TourDetailsActivityInjector tourDetailsActivityInjector = this;

    private final AppComponent.AppComponentImpl appComponentImpl;

    TourDetailsActivityInjector(AppComponent.AppComponentImpl appComponentImpl, TourDetailsModule tourDetailsModule,
        TourDetailsActivity tourDetailsActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(tourDetailsModule, tourDetailsActivity);

    }

    /**
     * Order matters here: the stop mapper factory must exist before the details mapper factory
     * that takes it, and the details mapper must exist before the view-model factory that takes
     * it.
     */
    private void initialize(TourDetailsModule tourDetailsModule, TourDetailsActivity tourDetailsActivity) {
      // The router factory takes the module, the wrapped activity (stored in
      // tourDetailsActivityProvider by the nested assignment) and the app-level connectivity
      // observer provider.
      this.provideRouterProvider = Za.b_2.b(TourDetailsModule_ProvideRouterFactory.create(tourDetailsModule, this.tourDetailsActivityProvider = Za.d_2.a(tourDetailsActivity), this.appComponentImpl.connectivityObserverProvider));
      // The stop mapper only needs the app context provider, so it is built straight from
      // AppComponentImpl.
      TourStopMapper_Factory tourStopMapperFactory = TourStopMapper_Factory.create(appComponentImpl.contextProvider);
      this.tourStopMapperProvider = tourStopMapperFactory;
      // Takes tourStopMapperProvider, which was assigned just above; moving this line earlier
      // would pass null.
      TourDetailsMapper_Factory tourDetailsMapperFactory = TourDetailsMapper_Factory.create(tourStopMapperProvider);
      this.tourDetailsMapperProvider = tourDetailsMapperFactory;
      // The arguments bind by position to create's parameters, in this order: app state, details
      // mapper, tour repo, audio repo, bookmark repo, download manager, dispatcher. Their order
      // must follow that signature.
      TourDetailsViewModel_Factory viewModelFactory = TourDetailsViewModel_Factory.create(appComponentImpl.appStateProvider, tourDetailsMapperFactory, appComponentImpl.tourRepositoryProvider, appComponentImpl.audioRepositoryProvider, appComponentImpl.bookmarkRepositoryProvider, appComponentImpl.downloadManagerProvider, appComponentImpl.dispatcherProvider);
      this.tourDetailsViewModelFactory = viewModelFactory;
      // Turns the view-model factory into the provider that injectActivity reads and casts to
      // TourDetailsViewModel.Factory.
      this.factoryProvider = TourDetailsViewModel_Factory_Impl.createFactoryProvider(viewModelFactory);
    }

    /**
     * Sets the router, the view-model factory, the tour audio player and the analytics tracker,
     * after the initial Ya.c_2.a step that uses dispatchingAndroidInjector().
     */
    private TourDetailsActivity injectActivity(TourDetailsActivity tourDetailsActivity) {
      Ya.c_2.a(tourDetailsActivity, appComponentImpl.dispatchingAndroidInjector());

      TourDetailsActivity_MembersInjector.injectRouter(tourDetailsActivity, (TourDetailsRouter) provideRouterProvider.get());

      // The activity receives a TourDetailsViewModel.Factory rather than a view model, so the
      // activity itself decides when the view model is created.
      TourDetailsActivity_MembersInjector.injectViewModelFactory(tourDetailsActivity, (TourDetailsViewModel.Factory) factoryProvider.get());

      TourDetailsActivity_MembersInjector.injectTourAudioPlayer(tourDetailsActivity, appComponentImpl.tourAudioPlayer());

      TourDetailsActivity_MembersInjector.injectAnalyticsTracker(tourDetailsActivity, appComponentImpl.analyticsTracker());

      return tourDetailsActivity;
    }

    @Override
    public void a(Object instance) {
      inject((TourDetailsActivity) instance);
    }

    public void inject(TourDetailsActivity tourDetailsActivity) {
      injectActivity(tourDetailsActivity);
    }
  }

  /**
   * Injector for ToursListingActivity. It builds providers for the router, mapper, distance
   * calculator, view-model factory and permission helper.
   */
  private static final class ToursListingActivityInjector implements ToursListingSubcomponent {
    Za.f_2 toursListingActivityProvider;

    Za.f_2 provideRouterProvider;

    Za.f_2 toursListingMapperProvider;

    Za.f_2 distanceCalculatorProvider;

    ToursListingViewModel_Factory toursListingViewModelFactory;

    Za.f_2 factoryProvider;

    Za.f_2 providePermissionHelperProvider;

    private final ToursListingActivityInjector toursListingActivityInjector = this;

    private final AppComponent.AppComponentImpl appComponentImpl;

    ToursListingActivityInjector(AppComponent.AppComponentImpl appComponentImpl, ToursListingModule toursListingModule,
        ToursListingActivity toursListingActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(toursListingModule, toursListingActivity);

    }

    /**
     * toursListingActivityProvider is assigned inside the first statement and reused by the
     * permission helper line at the end, so that statement must stay first.
     */
    private void initialize(ToursListingModule toursListingModule, ToursListingActivity toursListingActivity) {
      // The router factory takes only the module and the wrapped activity; the same wrapped
      // activity also feeds the permission helper.
      this.provideRouterProvider = Za.b_2.b(ToursListingModule_ProvideRouterFactory.create(toursListingModule, this.toursListingActivityProvider = Za.d_2.a(toursListingActivity)));
      this.toursListingMapperProvider = ToursListingMapper_Factory.create(appComponentImpl.toursDaoProvider);
      DistanceCalculator_Factory distanceCalculatorFactory = DistanceCalculator_Factory.create(appComponentImpl.locationServiceProvider);
      // The distance calculator factory is wrapped with Za.g_2.a, whereas the router and
      // permission helper use Za.b_2.b.
      this.distanceCalculatorProvider = Za.g_2.a(distanceCalculatorFactory);
      // A new TourSorter_Factory is created inline because it takes no arguments. The other
      // arguments come from fields set above or from AppComponentImpl, matched by position.
      ToursListingViewModel_Factory viewModelFactory = ToursListingViewModel_Factory.create(appComponentImpl.appStateProvider, toursListingMapperProvider, distanceCalculatorProvider, TourSorter_Factory.create(), appComponentImpl.favoritesRepositoryProvider, appComponentImpl.dispatcherProvider);
      this.toursListingViewModelFactory = viewModelFactory;
      this.factoryProvider = ToursListingViewModel_Factory_Impl.createFactoryProvider(viewModelFactory);
      // Combines the module, the wrapped activity from the first line, a new
      // PermissionChecker_Factory and the app-level permission manager provider.
      this.providePermissionHelperProvider = Za.b_2.b(ToursListingModule_ProvidePermissionHelperFactory.create(toursListingModule, toursListingActivityProvider, PermissionChecker_Factory.create(), appComponentImpl.permissionManagerProvider));
    }

    /**
     * Injects the router, view-model factory, permission helper and analytics tracker in that
     * order, after the shared Ya.c_2.a step.
     */
    private ToursListingActivity injectActivity(ToursListingActivity toursListingActivity) {
      Ya.c_2.a(toursListingActivity, appComponentImpl.dispatchingAndroidInjector());

      ToursListingActivity_MembersInjector.injectRouter(toursListingActivity, (ToursListingRouter) provideRouterProvider.get());

      ToursListingActivity_MembersInjector.injectViewModelFactory(toursListingActivity, (ToursListingViewModel.Factory) factoryProvider.get());

      // The value from providePermissionHelperProvider is cast to PermissionHelper, the parameter
      // type the setter expects.
      ToursListingActivity_MembersInjector.injectPermissionHelper(toursListingActivity, (PermissionHelper) providePermissionHelperProvider.get());

      ToursListingActivity_MembersInjector.injectAnalyticsTracker(toursListingActivity, appComponentImpl.analyticsTracker());

      return toursListingActivity;
    }

    @Override
    public void a(Object instance) {
      inject((ToursListingActivity) instance);
    }

    public void inject(ToursListingActivity toursListingActivity) {
      injectActivity(toursListingActivity);
    }
  }

  /**
   * Injector for NewParkHomeActivity, the screen with the most collaborators in this file. It
   * wires a router, navigator, sections, alerts presenter, home helper and permission helper, plus
   * several app-level values.
   */
  private static final class NewParkHomeActivityInjector implements NewParkHomeSubcomponent {
    Za.f_2 newParkHomeActivityProvider;

    Za.f_2 provideRouterProvider;

    Za.f_2 provideNavigatorProvider;

    Za.f_2 provideSectionsProvider;

    Za.f_2 provideAlertsPresenterProvider;

    Za.f_2 provideParkHomeHelperProvider;

    Za.f_2 providePermissionHelperProvider;

    private final NewParkHomeActivityInjector newParkHomeActivityInjector = this;

    private final AppComponent.AppComponentImpl appComponentImpl;

    NewParkHomeActivityInjector(AppComponent.AppComponentImpl appComponentImpl, NewParkHomeModule newParkHomeModule,
        NewParkHomeActivity newParkHomeActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(newParkHomeModule, newParkHomeActivity);

    }

    /**
     * newParkHomeActivityProvider is set in the first statement and read by the navigator and
     * permission helper statements, so those must stay after it.
     */
    private void initialize(NewParkHomeModule newParkHomeModule, NewParkHomeActivity newParkHomeActivity) {
      // Both the router and the navigator take appComponentImpl.parkCodeProvider, so the two are
      // tied to the same park code source.
      this.provideRouterProvider = Za.b_2.b(NewParkHomeModule_ProvideRouterFactory.create(newParkHomeModule, this.newParkHomeActivityProvider = Za.d_2.a(newParkHomeActivity), appComponentImpl.parkCodeProvider));
      this.provideNavigatorProvider = Za.b_2.b(NewParkHomeModule_ProvideNavigatorFactory.create(newParkHomeModule, newParkHomeActivityProvider, appComponentImpl.navigationStateProvider, appComponentImpl.parkCodeProvider));
      // Passes nine app-level section providers in a fixed order: alerts, events, news, tours,
      // places, things to do, visitor centers, campgrounds, amenities. They bind to create's
      // parameters by position.
      this.provideSectionsProvider = Za.b_2.b(NewParkHomeModule_ProvideSectionsFactory.create(newParkHomeModule, appComponentImpl.alertsSectionProvider, appComponentImpl.eventsSectionProvider, appComponentImpl.newsSectionProvider, appComponentImpl.toursSectionProvider, appComponentImpl.placesSectionProvider, appComponentImpl.thingsToDoSectionProvider, appComponentImpl.visitorCentersSectionProvider, appComponentImpl.campgroundsSectionProvider, appComponentImpl.amenitiesSectionProvider));
      this.provideAlertsPresenterProvider = Za.b_2.b(NewParkHomeModule_ProvideAlertsPresenterFactory.create(newParkHomeModule, appComponentImpl.alertsRepositoryProvider));
      // The home helper comes from the app-level AppModule held on AppComponentImpl, not from
      // NewParkHomeModule, and it uses a new ParkHomeMapper_Factory.
      AppModule appModule = appComponentImpl.appModule;
      AppModule_ProvideParkHomeHelperFactory parkHomeHelperFactory = AppModule_ProvideParkHomeHelperFactory.create(appModule, ParkHomeMapper_Factory.create());
      // Wrapped with Za.g_2.a, unlike the module-based providers above, which use Za.b_2.b.
      this.provideParkHomeHelperProvider = Za.g_2.a(parkHomeHelperFactory);
      // Same construction as the permission helper in the tours listing injector, but built on
      // NewParkHomeModule and this activity.
      this.providePermissionHelperProvider = Za.b_2.b(NewParkHomeModule_ProvidePermissionHelperFactory.create(newParkHomeModule, newParkHomeActivityProvider,  PermissionChecker_Factory.create(), appComponentImpl.permissionManagerProvider));
    }

    /**
     * Sets the base-activity members (application, connectivity observer) before the
     * screen-specific ones, and reads every provider with get() at the moment of injection.
     */
    private NewParkHomeActivity injectActivity(NewParkHomeActivity newParkHomeActivity) {
      Ya.c_2.a(newParkHomeActivity, appComponentImpl.dispatchingAndroidInjector());

      BaseActivity_MembersInjector.injectApplication(newParkHomeActivity, appComponentImpl.application);

      // The connectivity observer is read from the app-level provider each time injection runs,
      // not captured in initialize.
      BaseActivity_MembersInjector.injectConnectivityObserver(newParkHomeActivity, (ConnectivityObserver) appComponentImpl.connectivityObserverProvider.get());

      NewParkHomeActivity_MembersInjector.injectRouter(newParkHomeActivity, (ParkHomeRouter) provideRouterProvider.get());

      NewParkHomeActivity_MembersInjector.injectNavigator(newParkHomeActivity, (ParkHomeNavigator) provideNavigatorProvider.get());

      NewParkHomeActivity_MembersInjector.injectSections(newParkHomeActivity, (ParkHomeSections) provideSectionsProvider.get());

      NewParkHomeActivity_MembersInjector.injectAlertsPresenter(newParkHomeActivity, (AlertsPresenter) provideAlertsPresenterProvider.get());

      NewParkHomeActivity_MembersInjector.injectParkHomeHelper(newParkHomeActivity, (ParkHomeHelper) provideParkHomeHelperProvider.get());

      NewParkHomeActivity_MembersInjector.injectPermissionHelper(newParkHomeActivity, (PermissionHelper) providePermissionHelperProvider.get());

      // Feature flags are read from an app-level provider and cast to FeatureFlags, just like the
      // injector-local providers.
      NewParkHomeActivity_MembersInjector.injectFeatureFlags(newParkHomeActivity, (FeatureFlags)  appComponentImpl.featureFlagsProvider.get());

      NewParkHomeActivity_MembersInjector.injectAnalyticsTracker(newParkHomeActivity, appComponentImpl.analyticsTracker());

      return newParkHomeActivity;
    }

    @Override
    public void a(Object instance) {
      inject((NewParkHomeActivity) instance);
    }

    public void inject(NewParkHomeActivity newParkHomeActivity) {
      injectActivity(newParkHomeActivity);
    }
  }

  /**
   * Injector for MultimediaScreenActivity. It prepares a mapper-backed view-model factory and an
   * activity-bound router.
   */
  private static final class MultimediaScreenActivityInjector implements MultimediaScreenSubcomponent {
    Za.f_2 multimediaMapperProvider;

    MultimediaViewModel_Factory multimediaViewModelFactory;

    Za.f_2 factoryProvider;

    Za.f_2 multimediaScreenActivityProvider;

    Za.f_2 provideRouterProvider;

    private final MultimediaScreenActivityInjector multimediaScreenActivityInjector = this;

    private final AppComponent.AppComponentImpl appComponentImpl;

    MultimediaScreenActivityInjector(AppComponent.AppComponentImpl appComponentImpl, MultimediaScreenModule multimediaScreenModule,
        MultimediaScreenActivity multimediaScreenActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(multimediaScreenModule, multimediaScreenActivity);

    }

    /**
     * The view-model chain and the router do not depend on each other, so their relative order
     * here does not matter. Within the chain, the mapper factory comes first.
     */
    private void initialize(MultimediaScreenModule multimediaScreenModule, MultimediaScreenActivity multimediaScreenActivity) {
      MultimediaMapper_Factory multimediaMapperFactory = MultimediaMapper_Factory.create(appComponentImpl.contextProvider);
      this.multimediaMapperProvider = multimediaMapperFactory;
      // Arguments bind by position: multimedia repository, app state, mapper factory, dispatcher.
      MultimediaViewModel_Factory viewModelFactory = MultimediaViewModel_Factory.create(appComponentImpl.multimediaRepositoryProvider, appComponentImpl.appStateProvider, multimediaMapperFactory, appComponentImpl.dispatcherProvider);
      this.multimediaViewModelFactory = viewModelFactory;
      this.factoryProvider = MultimediaViewModel_Factory_Impl.createFactoryProvider(viewModelFactory);
      // The nested assignment stores the wrapped activity in multimediaScreenActivityProvider and
      // passes it to the router factory in one step.
      this.provideRouterProvider = Za.b_2.b(MultimediaScreenModule_ProvideRouterFactory.create(multimediaScreenModule, this.multimediaScreenActivityProvider = Za.d_2.a(multimediaScreenActivity)));
    }

    /**
     * Sets the view-model factory first and the router second, after the Ya.c_2.a step.
     */
    private MultimediaScreenActivity injectActivity(MultimediaScreenActivity multimediaScreenActivity) {
      Ya.c_2.a(multimediaScreenActivity, appComponentImpl.dispatchingAndroidInjector());

      MultimediaScreenActivity_MembersInjector.injectViewModelFactory(multimediaScreenActivity, (MultimediaViewModel.Factory) factoryProvider.get());

      MultimediaScreenActivity_MembersInjector.injectRouter(multimediaScreenActivity, (MultimediaRouter) provideRouterProvider.get());

      return multimediaScreenActivity;
    }

    @Override
    public void a(Object instance) {
      inject((MultimediaScreenActivity) instance);
    }

    public void inject(MultimediaScreenActivity multimediaScreenActivity) {
      injectActivity(multimediaScreenActivity);
    }
  }

  /**
   * Injector for GalleryScreenActivity. It holds only a router provider and a view-model factory
   * provider.
   */
  private static final class GalleryScreenActivityInjector implements GalleryScreenSubcomponent {
    Za.f_2 galleryScreenActivityProvider;

    Za.f_2 provideRouterProvider;

    GalleryViewModel_Factory galleryViewModelFactory;

    Za.f_2 factoryProvider;

    private final GalleryScreenActivityInjector galleryScreenActivityInjector = this;

    private final AppComponent.AppComponentImpl appComponentImpl;

    GalleryScreenActivityInjector(AppComponent.AppComponentImpl appComponentImpl, GalleryScreenModule galleryScreenModule,
        GalleryScreenActivity galleryScreenActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(galleryScreenModule, galleryScreenActivity);

    }

    /**
     * The router is built from the module and the wrapped activity. The view-model factory uses
     * only app-level providers.
     */
    private void initialize(GalleryScreenModule galleryScreenModule, GalleryScreenActivity galleryScreenActivity) {
      this.provideRouterProvider = Za.b_2.b(GalleryScreenModule_ProvideRouterFactory.create(galleryScreenModule, this.galleryScreenActivityProvider = Za.d_2.a(galleryScreenActivity)));
      // Three positional arguments: gallery repository, image loader, dispatcher.
      GalleryViewModel_Factory viewModelFactory = GalleryViewModel_Factory.create(appComponentImpl.galleryRepositoryProvider, appComponentImpl.imageLoaderProvider, appComponentImpl.dispatcherProvider);
      this.galleryViewModelFactory = viewModelFactory;
      this.factoryProvider = GalleryViewModel_Factory_Impl.createFactoryProvider(viewModelFactory);
    }

    /**
     * The router and the view-model factory are each cast from their providers to the setter's
     * parameter type.
     */
    private GalleryScreenActivity injectActivity(GalleryScreenActivity galleryScreenActivity) {
      Ya.c_2.a(galleryScreenActivity, appComponentImpl.dispatchingAndroidInjector());

      GalleryScreenActivity_MembersInjector.injectRouter(galleryScreenActivity, (GalleryRouter) provideRouterProvider.get());

      GalleryScreenActivity_MembersInjector.injectViewModelFactory(galleryScreenActivity, (GalleryViewModel.Factory) factoryProvider.get());

      return galleryScreenActivity;
    }

    @Override
    public void a(Object instance) {
      inject((GalleryScreenActivity) instance);
    }

    public void inject(GalleryScreenActivity galleryScreenActivity) {
      injectActivity(galleryScreenActivity);
    }
  }

  /**
   * Injector for SavedEventsActivity. It builds no providers of its own, because every value it
   * sets comes from AppComponentImpl.
   */
  private static final class SavedEventsActivityInjector implements SavedEventsSubcomponent {
    private final SavedEventsActivityInjector savedEventsActivityInjector = this;

    private final AppComponent.AppComponentImpl appComponentImpl;

    /**
     * The activity argument is not stored; only the app-wide component is kept.
     */
    SavedEventsActivityInjector(AppComponent.AppComponentImpl appComponentImpl,
        SavedEventsActivity savedEventsActivity) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Sets the base-activity members (application, connectivity observer) and the analytics
     * tracker, after the Ya.c_2.a step.
     */
    private SavedEventsActivity injectActivity(SavedEventsActivity savedEventsActivity) {
      Ya.c_2.a(savedEventsActivity, appComponentImpl.dispatchingAndroidInjector());

      BaseActivity_MembersInjector.injectApplication(savedEventsActivity, appComponentImpl.application);

      // get() is called at each injection, so each activity receives the object the app-level
      // provider returns at that moment.
      BaseActivity_MembersInjector.injectConnectivityObserver(savedEventsActivity, (ConnectivityObserver) appComponentImpl.connectivityObserverProvider.get());

      SavedEventsActivity_MembersInjector.injectAnalyticsTracker(savedEventsActivity, appComponentImpl.analyticsTracker());

      return savedEventsActivity;
    }

    @Override
    public void a(Object instance) {
      inject((SavedEventsActivity) instance);
    }

    public void inject(SavedEventsActivity savedEventsActivity) {
      injectActivity(savedEventsActivity);
    }
  }

  /**
   * Injector for ParkSavedListActivity. It builds three use-case providers, feeds them to a
   * view-model factory, and adds an activity-bound router.
   */
  private static final class ParkSavedListActivityInjector implements ParkSavedListSubcomponent {
    Za.f_2 getUserListsByParkCodeUseCaseProvider;

    Za.f_2 deleteEntryUseCaseProvider;

    Za.f_2 getEntityByIdInteractorProvider;

    ParkSavedListViewModel_Factory parkSavedListViewModelFactory;

    Za.f_2 factoryProvider;

    Za.f_2 parkSavedListActivityProvider;

    Za.f_2 provideRouterProvider;

    private final ParkSavedListActivityInjector parkSavedListActivityInjector = this;

    private final AppComponent.AppComponentImpl appComponentImpl;

    ParkSavedListActivityInjector(AppComponent.AppComponentImpl appComponentImpl, ParkSavedListModule parkSavedListModule,
        ParkSavedListActivity parkSavedListActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(parkSavedListModule, parkSavedListActivity);

    }

    /**
     * The three use-case providers must be assigned before the view-model factory line that reads
     * them; otherwise it would receive null.
     */
    private void initialize(ParkSavedListModule parkSavedListModule, ParkSavedListActivity parkSavedListActivity) {
      this.getUserListsByParkCodeUseCaseProvider = GetUserListsByParkCodeUseCase_Factory.create(appComponentImpl.userListRepositoryProvider);
      this.deleteEntryUseCaseProvider = DeleteEntryUseCase_Factory.create(appComponentImpl.entryRepositoryProvider);
      // Held in a local of type Za.f_2 and then wrapped with Za.g_2.a. Only the wrapped form is
      // stored and passed on.
      Za.f_2 getEntityByIdInteractorFactory = GetEntityByIdInteractor_Factory.create(appComponentImpl.parkRepositoryProvider);
      this.getEntityByIdInteractorProvider = Za.g_2.a(getEntityByIdInteractorFactory);
      // Five positional arguments: saved-list mapper, list lookup by park code, entry deletion,
      // entity lookup, dispatcher.
      ParkSavedListViewModel_Factory viewModelFactory = ParkSavedListViewModel_Factory.create(appComponentImpl.savedListMapperProvider, getUserListsByParkCodeUseCaseProvider, deleteEntryUseCaseProvider, getEntityByIdInteractorProvider, appComponentImpl.dispatcherProvider);
      this.parkSavedListViewModelFactory = viewModelFactory;
      this.factoryProvider = ParkSavedListViewModel_Factory_Impl.createFactoryProvider(viewModelFactory);
      // The router provider is built last, from the module and the activity, which is stored in
      // parkSavedListActivityProvider along the way.
      this.provideRouterProvider = Za.b_2.b(ParkSavedListModule_ProvideRouterFactory.create(parkSavedListModule, this.parkSavedListActivityProvider = Za.d_2.a(parkSavedListActivity)));
    }

    /**
     * Sets the view-model factory, the router and the park saved-list tracker, which is taken from
     * AppComponentImpl when this runs.
     */
    private ParkSavedListActivity injectActivity(ParkSavedListActivity parkSavedListActivity) {
      Ya.c_2.a(parkSavedListActivity, appComponentImpl.dispatchingAndroidInjector());

      ParkSavedListActivity_MembersInjector.injectViewModelFactory(parkSavedListActivity, (ParkSavedListViewModel.Factory) factoryProvider.get());

      ParkSavedListActivity_MembersInjector.injectRouter(parkSavedListActivity, (ParkSavedListRouter) provideRouterProvider.get());

      // parkSavedListTracker() is called on the app component for each injection, not held in a
      // field here.
      ParkSavedListActivity_MembersInjector.injectParkSavedListTracker(parkSavedListActivity, appComponentImpl.parkSavedListTracker());

      return parkSavedListActivity;
    }

    @Override
    public void a(Object instance) {
      inject((ParkSavedListActivity) instance);
    }

    public void inject(ParkSavedListActivity parkSavedListActivity) {
      injectActivity(parkSavedListActivity);
    }
  }

  /**
   * Injector for ListDetailsScreenActivity. It builds seven use-case providers over three
   * app-level repositories and combines them into one view-model factory.
   */
  private static final class ListDetailsScreenActivityInjector implements ListDetailsScreenSubcomponent {
    Za.f_2 getEntriesByUserListUseCaseProvider;

    Za.f_2 getParksByParkCodesUseCaseProvider;

    Za.f_2 getUserListByTypeUseCaseProvider;

    Za.f_2 deleteEntryUseCaseProvider;

    Za.f_2 updateEntriesUseCaseProvider;

    Za.f_2 editUserListUseCaseProvider;

    Za.f_2 addItemUseCaseProvider;

    ListDetailsViewModel_Factory listDetailsViewModelFactory;

    Za.f_2 factoryProvider;

    Za.f_2 listDetailsScreenActivityProvider;

    Za.f_2 provideRouterProvider;

    private final ListDetailsScreenActivityInjector listDetailsScreenActivityInjector = this;

    private final AppComponent.AppComponentImpl appComponentImpl;

    ListDetailsScreenActivityInjector(AppComponent.AppComponentImpl appComponentImpl, ListDetailsScreenModule listDetailsScreenModule,
        ListDetailsScreenActivity listDetailsScreenActivity) {
      this.appComponentImpl = appComponentImpl;

      initialize(listDetailsScreenModule, listDetailsScreenActivity);

    }

    /**
     * Four of the seven use cases are built on the entry repository, two on the user-list
     * repository and one on the park repository. All of them must exist before the view-model
     * factory line.
     */
    private void initialize(ListDetailsScreenModule listDetailsScreenModule, ListDetailsScreenActivity listDetailsScreenActivity) {
      // Each use-case provider here is separate from the providers with the same names in other
      // injectors; nothing is shared between screens except the repositories themselves.
      this.getEntriesByUserListUseCaseProvider = GetEntriesByUserListUseCase_Factory.create(appComponentImpl.entryRepositoryProvider);
      this.getParksByParkCodesUseCaseProvider = GetParksByParkCodesUseCase_Factory.create(appComponentImpl.parkRepositoryProvider);
      this.getUserListByTypeUseCaseProvider = GetUserListByTypeUseCase_Factory.create(appComponentImpl.userListRepositoryProvider);
      this.deleteEntryUseCaseProvider = DeleteEntryUseCase_Factory.create(appComponentImpl.entryRepositoryProvider);
      this.updateEntriesUseCaseProvider = UpdateEntriesUseCase_Factory.create(appComponentImpl.entryRepositoryProvider);
      this.editUserListUseCaseProvider = EditUserListUseCase_Factory.create(appComponentImpl.userListRepositoryProvider);
      this.addItemUseCaseProvider = AddItemUseCase_Factory.create(appComponentImpl.entryRepositoryProvider);
      // Ten arguments bind by position: the seven use cases in field order, then the list-details
      // mapper, the share manager and the dispatcher. Reordering them changes what each parameter
      // receives.
      ListDetailsViewModel_Factory viewModelFactory = ListDetailsViewModel_Factory.create(getEntriesByUserListUseCaseProvider, getParksByParkCodesUseCaseProvider, getUserListByTypeUseCaseProvider, deleteEntryUseCaseProvider, updateEntriesUseCaseProvider, editUserListUseCaseProvider, addItemUseCaseProvider, appComponentImpl.listDetailsMapperProvider, appComponentImpl.shareManagerProvider, appComponentImpl.dispatcherProvider);
      this.listDetailsViewModelFactory = viewModelFactory;
      this.factoryProvider = ListDetailsViewModel_Factory_Impl.createFactoryProvider(viewModelFactory);
      // Built after the view-model chain. It stores the wrapped activity in
      // listDetailsScreenActivityProvider and passes it to the router factory.
      this.provideRouterProvider = Za.b_2.b(ListDetailsScreenModule_ProvideRouterFactory.create(listDetailsScreenModule, this.listDetailsScreenActivityProvider = Za.d_2.a(listDetailsScreenActivity)));
    }

    /**
     * Sets the view-model factory, the router and the list-details tracker in that order, after
     * the Ya.c_2.a step.
     */
    private ListDetailsScreenActivity injectActivity(ListDetailsScreenActivity listDetailsScreenActivity) {
      Ya.c_2.a(listDetailsScreenActivity, appComponentImpl.dispatchingAndroidInjector());

      ListDetailsScreenActivity_MembersInjector.injectViewModelFactory(listDetailsScreenActivity, (ListDetailsViewModel.Factory) factoryProvider.get());

      ListDetailsScreenActivity_MembersInjector.injectRouter(listDetailsScreenActivity, (ListDetailsRouter) provideRouterProvider.get());

      ListDetailsScreenActivity_MembersInjector.injectListDetailsTracker(listDetailsScreenActivity, appComponentImpl.listDetailsTracker());

      return listDetailsScreenActivity;
    }

    @Override
    public void a(Object instance) {
      inject((ListDetailsScreenActivity) instance);
    }

    public void inject(ListDetailsScreenActivity listDetailsScreenActivity) {
      injectActivity(listDetailsScreenActivity);
    }
  }
}
