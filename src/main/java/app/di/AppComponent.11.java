/*
 * Runs member injection for a set of activities and fragments, and every nested class shares one
 * AppComponentImpl that it keeps in a final field. Each factory's untyped a(Object) casts its
 * argument to one screen type and passes it to Za.e_2.a. It then constructs the matching
 * subcomponent, and some factories add a new module. Each subcomponent constructor runs initialize
 * where one exists, so screen-level providers are built before any injection. The subcomponent's
 * a(Object) casts and calls inject. That first hands the screen and the app component's
 * dispatching injector to Ya.c_2.a for activities or Ya.g_2.a for fragments, then sets the
 * remaining members through static injector helpers.
 */
package app.di;

import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity;
import gov.fendabex.mobileapp.ui.mediaplayer.view.MediaPlayerActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsActivity;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase_Factory;
import gov.fendabex.mobileapp.userlists.presentation.view.lists.UserListsScreenActivity;

// Android injector subcomponents and their factories for the application component.
public abstract class AppComponent {

  /**
   * Injects ArContentFragment. It passes the dispatching injector, then a content repository built
   * inside this subcomponent, then the app-level deep-link handler.
   */
  private static final class ArContentFragmentSubcomponentImpl implements injectors.ArContentFragmentSubcomponent {
    /**
     * Built once, by initialize, from the app component's contentSourceProvider.
     * injectArContentFragment calls get() on it for every fragment it injects.
     */
    Za.f_2 contentRepositoryProvider;

    private final ArContentFragmentSubcomponentImpl arContentFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    ArContentFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, arcontent.ArContentFragment fragment) {
      // appComponentImpl must be assigned before initialize runs, because initialize reads
      // appComponentImpl.contentSourceProvider. Swapping the two lines would throw
      // NullPointerException.
      this.appComponentImpl = appComponentImpl;
      initialize(fragment);
    }

    private void initialize(arcontent.ArContentFragment fragment) {
      // Za.g_2.a receives the ContentRepositoryImpl factory, not a repository. Its result is what
      // injectArContentFragment later calls get() on and casts to ContentRepository.
      this.contentRepositoryProvider = Za.g_2.a(content.ContentRepositoryImpl_Factory.create(appComponentImpl.contentSourceProvider));
    }

    private arcontent.ArContentFragment injectArContentFragment(arcontent.ArContentFragment fragment) {
      Ya.g_2.a(fragment, appComponentImpl.dispatchingAndroidInjector());
      // The repository is set through the ArBaseFragment helper, which accepts this fragment as
      // its base type. The deep-link handler then goes through ArContentFragment's own helper.
      // Each cast throws ClassCastException if a provider yields another type.
      arbase.ArBaseFragment_MembersInjector.injectContentRepository(fragment, (content.ContentRepository) contentRepositoryProvider.get());
      arcontent.ArContentFragment_MembersInjector.injectDeepLinkHandler(fragment,
          (gov.fendabex.mobileapp.utils.handler.DeepLinkHandler) appComponentImpl.deepLinkHandlerProvider.get());
      return fragment;
    }

    // Untyped entry point of the injector; forwards to the typed one.
    @Override
    public void a(Object instance) {
      inject((arcontent.ArContentFragment) instance);
    }

    /**
     * Typed entry point. It returns nothing, although injectArContentFragment hands back the same
     * fragment it received.
     */
    public void inject(arcontent.ArContentFragment fragment) {
      injectArContentFragment(fragment);
    }
  }

  /**
   * Injects ArListFragment. It holds no screen-level providers, so it has no initialize step and
   * takes every member from the app component.
   */
  private static final class ArListFragmentSubcomponentImpl implements injectors.ArListFragmentSubcomponent {
    private final ArListFragmentSubcomponentImpl arListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    ArListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, arlist.ArListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private arlist.ArListFragment injectArListFragment(arlist.ArListFragment fragment) {
      Ya.g_2.a(fragment, appComponentImpl.dispatchingAndroidInjector());
      // globalMessageDelegate() builds a new delegate for this call instead of reusing a stored
      // one.
      base.BaseFragment_MembersInjector.injectGlobalMessageDelegate(fragment, globalMessageDelegate());
      arlist.ArListFragment_MembersInjector.injectAlertService(fragment, appComponentImpl.alertService());
      return fragment;
    }

    @Override
    public void a(Object instance) {
      inject((arlist.ArListFragment) instance);
    }

    /**
     * Each call constructs a new GlobalMessageDelegate around the app component's global message
     * presenter. Nothing is kept on this subcomponent.
     */
    globalmessage.GlobalMessageDelegate globalMessageDelegate() {
      return new globalmessage.GlobalMessageDelegate(appComponentImpl.globalMessagePresenter());
    }

    public void inject(arlist.ArListFragment fragment) {
      injectArListFragment(fragment);
    }
  }

  /**
   * Injects PriroTixActivity, with a presenter tied to this one activity through the
   * module.
   */
  private static final class PriroTixActivitySubcomponentImpl implements injectors.PriroTixActivitySubcomponent {
    /**
     * Holds the value Za.d_2.a returned for the activity. It is assigned inside the argument
     * expression in initialize, so it is set by the time PriroTixFactory.create runs.
     */
    Za.f_2 activityProvider;

    /**
     * Read by injectPriroTixActivity, which casts its get() result to PriroTixPresenter.
     */
    Za.f_2 presenterProvider;

    private final PriroTixActivitySubcomponentImpl priroTixActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The caller supplies the module and the activity, and only initialize uses them.
     */
    PriroTixActivitySubcomponentImpl(AppComponentImpl appComponentImpl, modules.PriroTixModule priroTixModule,
        PriroTixActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(priroTixModule, activity);
    }

    private void initialize(modules.PriroTixModule priroTixModule, PriroTixActivity activity) {
      // The assignment to activityProvider is evaluated as an argument. The same object is
      // therefore stored in the field and handed to PriroTixFactory.create together with the
      // module, and the resulting factory is then passed through Za.b_2.b.
      this.presenterProvider = Za.b_2.b(app.di3.PriroTixFactory.create(priroTixModule, activityProvider = Za.d_2.a(activity)));
    }

    private PriroTixActivity injectPriroTixActivity(PriroTixActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      // The view model factory and the presenter are set after the dispatching injector. The
      // presenter value is cast to PriroTixPresenter.
      downloaded.PriroTixActivity_MembersInjector.injectViewModelFactory(activity, appComponentImpl.viewModelFactory());
      downloaded.PriroTixActivity_MembersInjector.injectPresenter(activity, (downloads.PriroTixPresenter) presenterProvider.get());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((PriroTixActivity) instance);
    }

    public void inject(PriroTixActivity activity) {
      injectPriroTixActivity(activity);
    }
  }

  /**
   * Creates ArSceneOnboardingFragment subcomponents from the fragment alone, with no module.
   */
  private static final class ArSceneOnboardingFragmentSubcomponentFactory implements injectors.ArSceneOnboardingFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public Xa.b_2 a(Object instance) {
      return create((renrovia.ArSceneOnboardingFragment) instance);
    }

    public injectors.ArSceneOnboardingFragmentSubcomponent create(renrovia.ArSceneOnboardingFragment fragment) {
      // The fragment goes to Za.e_2.a before the subcomponent is constructed, and the return value
      // of that call is ignored.
      Za.e_2.a(fragment);
      return new ArSceneOnboardingFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    /**
     * Private constructor, so only code inside AppComponent can build this factory. Each factory
     * stays bound to one AppComponentImpl.
     */
    private ArSceneOnboardingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Unlike the onboarding factory, this one builds a new AddEditVisitModule on every create call.
   * Two bottom sheets therefore never receive the same module instance from here.
   */
  private static final class AddEditVisitBottomSheetFragmentSubcomponentFactory implements injectors.AddEditVisitBottomSheetFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public Xa.b_2 a(Object instance) {
      return create((app.visits.addedit.AddEditVisitBottomSheetFragment) instance);
    }

    public injectors.AddEditVisitBottomSheetFragmentSubcomponent create(app.visits.addedit.AddEditVisitBottomSheetFragment fragment) {
      Za.e_2.a(fragment);
      return new AddEditVisitBottomSheetFragmentSubcomponentImpl(appComponentImpl, new modules.AddEditVisitModule(), fragment);
    }

    private AddEditVisitBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Creates PoiArFragment subcomponents from the fragment alone, with no module.
   */
  private static final class PoiArFragmentSubcomponentFactory implements injectors.PoiArFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public Xa.b_2 a(Object instance) {
      return create((app.ar.poi.PoiArFragment) instance);
    }

    public injectors.PoiArFragmentSubcomponent create(app.ar.poi.PoiArFragment fragment) {
      Za.e_2.a(fragment);
      return new PoiArFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private PoiArFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Builds the ArListFragmentSubcomponentImpl defined above. Each create call yields a separate
   * subcomponent for the given fragment.
   */
  private static final class ArListFragmentSubcomponentFactory implements injectors.ArListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public Xa.b_2 a(Object instance) {
      return create((arlist.ArListFragment) instance);
    }

    public injectors.ArListFragmentSubcomponent create(arlist.ArListFragment fragment) {
      Za.e_2.a(fragment);
      return new ArListFragmentSubcomponentImpl(appComponentImpl, fragment);
    }

    private ArListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Supplies a new ArActivityModule per activity. ArActivitySubcomponentImpl hands that module to
   * the presenter factory in its initialize.
   */
  private static final class ArActivitySubcomponentFactory implements injectors.ArActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public Xa.b_2 a(Object instance) {
      return create((ArActivity) instance);
    }

    public injectors.ArActivitySubcomponent create(ArActivity activity) {
      Za.e_2.a(activity);
      return new ArActivitySubcomponentImpl(appComponentImpl, new armodules.ArActivityModule(), activity);
    }

    private ArActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Passes no module. AmenitiesGroupingActivitySubcomponentImpl builds its presenter only from the
   * activity and two app-level repository providers.
   */
  private static final class AmenitiesGroupingActivitySubcomponentFactory implements injectors.AmenitiesGroupingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public Xa.b_2 a(Object instance) {
      return create((AmenitiesGroupingActivity) instance);
    }

    public injectors.AmenitiesGroupingActivitySubcomponent create(AmenitiesGroupingActivity activity) {
      Za.e_2.a(activity);
      return new AmenitiesGroupingActivitySubcomponentImpl(appComponentImpl, activity);
    }

    private AmenitiesGroupingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects UserListsScreenActivity with the dispatching injector and the app's view model
   * factory. No providers are held per activity.
   */
  private static final class UserListsScreenActivitySubcomponentImpl implements injectors.UserListsScreenActivitySubcomponent {
    private final UserListsScreenActivitySubcomponentImpl userListsScreenActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    UserListsScreenActivitySubcomponentImpl(AppComponentImpl appComponentImpl, UserListsScreenActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private UserListsScreenActivity injectUserListsScreenActivity(UserListsScreenActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      // Goes through UserListsScreenBinder rather than a _MembersInjector class.
      // viewModelFactory() is fetched from the app component each time this method runs.
      app.userlists3.UserListsScreenBinder.injectViewModelFactory(activity, appComponentImpl.viewModelFactory());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((UserListsScreenActivity) instance);
    }

    public void inject(UserListsScreenActivity activity) {
      injectUserListsScreenActivity(activity);
    }
  }

  /**
   * Injects CyvoRixScreenActivity. It holds its own presenter and view model factory providers,
   * and both are built at construction.
   */
  private static final class CyvoRixScreenActivitySubcomponentImpl implements injectors.CyvoRixScreenActivitySubcomponent {
    /**
     * Stores the value of Za.d_2.a for the activity. It is assigned within the presenter factory
     * call in initialize.
     */
    Za.f_2 activityProvider;

    /**
     * The result of Za.b_2.b over the presenter factory. injectCyvoRixScreenActivity casts its
     * get() result to CyvoRixPresenter.
     */
    Za.f_2 presenterProvider;

    gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenViewModel_Factory cyvoRixScreenViewModelFactory;

    /**
     * Source of the CyvoRixScreenViewModel.Factory that is injected into the activity.
     */
    Za.f_2 factoryProvider;

    private final CyvoRixScreenActivitySubcomponentImpl cyvoRixScreenActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    CyvoRixScreenActivitySubcomponentImpl(AppComponentImpl appComponentImpl, app.di3.CyvoRixModule cyvoRixModule,
        CyvoRixScreenActivity activity) {
      // appComponentImpl must be set first, because initialize copies it into a local and reads
      // four of its AR providers.
      this.appComponentImpl = appComponentImpl;
      initialize(cyvoRixModule, activity);
    }

    private void initialize(app.di3.CyvoRixModule cyvoRixModule, CyvoRixScreenActivity activity) {
      // The presenter factory gets the module and the value stored in activityProvider within this
      // same expression.
      this.presenterProvider = Za.b_2.b(modules.CyvoRixPresenterFactory.create(cyvoRixModule, activityProvider = Za.d_2.a(activity)));
      AppComponentImpl component = appComponentImpl;
      // The plain CyvoRixScreenViewModel_Factory is kept in its own field and is also wrapped by
      // the _Impl create call. factoryProvider then yields the CyvoRixScreenViewModel.Factory
      // that the activity receives. Its four inputs are positional: catalog, location, download,
      // then preferences.
      this.factoryProvider = gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenViewModel_Factory_Impl.create(
          cyvoRixScreenViewModelFactory = gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenViewModel_Factory.create(
              component.arCatalogProvider, component.arLocationProvider, component.arDownloadProvider, component.arPreferencesProvider));
    }

    private CyvoRixScreenActivity injectCyvoRixScreenActivity(CyvoRixScreenActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      // Setters run in this order: the presenter, then the view model factory, then the AR support
      // checker fetched from the app component.
      gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenBindings.injectPresenter(activity,
          (cyvorix.CyvoRixPresenter) presenterProvider.get());
      gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenBindings.injectViewModelFactory(activity,
          (gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenViewModel.Factory) factoryProvider.get());
      gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenBindings.injectArSupportChecker(activity,
          appComponentImpl.arSupportChecker());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((CyvoRixScreenActivity) instance);
    }

    public void inject(CyvoRixScreenActivity activity) {
      injectCyvoRixScreenActivity(activity);
    }
  }

  /**
   * Injects ArAccessibilityActivity. Its presenter provider is built per subcomponent from
   * ArAccessibilityModule and the activity.
   */
  private static final class ArAccessibilityActivitySubcomponentImpl implements injectors.ArAccessibilityActivitySubcomponent {
    Za.f_2 activityProvider;

    Za.f_2 presenterProvider;

    private final ArAccessibilityActivitySubcomponentImpl arAccessibilityActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    ArAccessibilityActivitySubcomponentImpl(AppComponentImpl appComponentImpl, armodules.ArAccessibilityModule arAccessibilityModule,
        ArAccessibilityActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(arAccessibilityModule, activity);
    }

    private void initialize(armodules.ArAccessibilityModule arAccessibilityModule, ArAccessibilityActivity activity) {
      // The module's presenter factory receives the value also stored in activityProvider, and the
      // result is passed through Za.b_2.b.
      this.presenterProvider = Za.b_2.b(armodules.ArAccessibilityModule_ProvidePresenterFactory.create(arAccessibilityModule,
          activityProvider = Za.d_2.a(activity)));
    }

    private ArAccessibilityActivity injectArAccessibilityActivity(ArAccessibilityActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      // The view model factory and the accessibility helper come from the app component, ahead of
      // the screen-level presenter. The presenter is cast to ArPresenter, the same type
      // ArActivitySubcomponentImpl casts to.
      app.zenvolio.ArAccessibilityActivityInjector.injectViewModelFactory(activity, appComponentImpl.viewModelFactory());
      app.zenvolio.ArAccessibilityActivityInjector.injectHelper(activity, appComponentImpl.accessibilityHelper());
      app.zenvolio.ArAccessibilityActivityInjector.injectPresenter(activity, (arpresenter.ArPresenter) presenterProvider.get());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((ArAccessibilityActivity) instance);
    }

    public void inject(ArAccessibilityActivity activity) {
      injectArAccessibilityActivity(activity);
    }
  }

  /**
   * Same shape as ArAccessibilityActivitySubcomponentImpl, but without the accessibility helper.
   * It uses ArActivityModule, which ArActivitySubcomponentFactory creates new for each activity.
   */
  private static final class ArActivitySubcomponentImpl implements injectors.ArActivitySubcomponent {
    Za.f_2 activityProvider;

    Za.f_2 presenterProvider;

    private final ArActivitySubcomponentImpl arActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    ArActivitySubcomponentImpl(AppComponentImpl appComponentImpl, armodules.ArActivityModule arActivityModule, ArActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(arActivityModule, activity);
    }

    private void initialize(armodules.ArActivityModule arActivityModule, ArActivity activity) {
      this.presenterProvider = Za.b_2.b(armodules.ArActivityModule_ProvidePresenterFactory.create(arActivityModule,
          activityProvider = Za.d_2.a(activity)));
    }

    private ArActivity injectArActivity(ArActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      // Uses zenvolio.ArActivityInjector, which is a different class from the
      // app.zenvolio.ArAccessibilityActivityInjector used by the accessibility screen.
      zenvolio.ArActivityInjector.injectViewModelFactory(activity, appComponentImpl.viewModelFactory());
      zenvolio.ArActivityInjector.injectPresenter(activity, (arpresenter.ArPresenter) presenterProvider.get());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((ArActivity) instance);
    }

    public void inject(ArActivity activity) {
      injectArActivity(activity);
    }
  }

  /**
   * Injects ExhibitRoomsActivity with a view model factory and a screen router factory, both taken
   * from the app component at injection time.
   */
  private static final class ExhibitRoomsActivitySubcomponentImpl implements injectors.ExhibitRoomsActivitySubcomponent {
    private final ExhibitRoomsActivitySubcomponentImpl exhibitRoomsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    ExhibitRoomsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ExhibitRoomsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private ExhibitRoomsActivity injectExhibitRoomsActivity(ExhibitRoomsActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      exhibitrooms.ExhibitRoomsActivity_MembersInjector.injectViewModelFactory(activity, appComponentImpl.viewModelFactory());
      exhibitrooms.ExhibitRoomsActivity_MembersInjector.injectScreenRouterFactory(activity, appComponentImpl.screenRouterFactory());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((ExhibitRoomsActivity) instance);
    }

    public void inject(ExhibitRoomsActivity activity) {
      injectExhibitRoomsActivity(activity);
    }
  }

  /**
   * Injects RoomExhibitsActivity. After the dispatching injector, only the view model factory is
   * set.
   */
  private static final class RoomExhibitsActivitySubcomponentImpl implements injectors.RoomExhibitsActivitySubcomponent {
    private final RoomExhibitsActivitySubcomponentImpl roomExhibitsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    RoomExhibitsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, RoomExhibitsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private RoomExhibitsActivity injectRoomExhibitsActivity(RoomExhibitsActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      roomexhibits.RoomExhibitsActivity_MembersInjector.injectViewModelFactory(activity, appComponentImpl.viewModelFactory());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((RoomExhibitsActivity) instance);
    }

    public void inject(RoomExhibitsActivity activity) {
      injectRoomExhibitsActivity(activity);
    }
  }

  /**
   * ExhibitActivity receives nothing beyond the Ya.c_2.a call. There is no typed members step.
   */
  private static final class ExhibitActivitySubcomponentImpl implements injectors.ExhibitActivitySubcomponent {
    private final ExhibitActivitySubcomponentImpl exhibitActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    ExhibitActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ExhibitActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private ExhibitActivity injectExhibitActivity(ExhibitActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((ExhibitActivity) instance);
    }

    public void inject(ExhibitActivity activity) {
      injectExhibitActivity(activity);
    }
  }

  /**
   * Mirrors RoomExhibitsActivitySubcomponentImpl: the dispatching injector first, then the view
   * model factory.
   */
  private static final class IndoorExhibitsActivitySubcomponentImpl implements injectors.IndoorExhibitsActivitySubcomponent {
    private final IndoorExhibitsActivitySubcomponentImpl indoorExhibitsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    IndoorExhibitsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, IndoorExhibitsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private IndoorExhibitsActivity injectIndoorExhibitsActivity(IndoorExhibitsActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      indoorexhibits.IndoorExhibitsActivity_MembersInjector.injectViewModelFactory(activity, appComponentImpl.viewModelFactory());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((IndoorExhibitsActivity) instance);
    }

    public void inject(IndoorExhibitsActivity activity) {
      injectIndoorExhibitsActivity(activity);
    }
  }

  /**
   * Injects AudioDescriptionToursActivity with a presenter assembled here from a screen-level
   * repository and the app's audio description interactor. It also sets an app-level tracker.
   */
  private static final class AudioDescriptionToursActivitySubcomponentImpl implements injectors.AudioDescriptionToursActivitySubcomponent {
    Za.f_2 activityProvider;

    /**
     * Holds the repository source, built by AudioDescriptionToursFactory from the module and
     * activityProvider. audioDescriptionToursPresenter() reads it.
     */
    Za.f_2 repositoryProvider;

    private final AudioDescriptionToursActivitySubcomponentImpl audioDescriptionToursActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    AudioDescriptionToursActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        audiomodules.AudioDescriptionToursModule audioDescriptionToursModule, AudioDescriptionToursActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(audioDescriptionToursModule, activity);
    }

    private void initialize(audiomodules.AudioDescriptionToursModule audioDescriptionToursModule, AudioDescriptionToursActivity activity) {
      this.repositoryProvider = Za.b_2.b(app.ui.audiodescription.AudioDescriptionToursFactory.create(audioDescriptionToursModule,
          activityProvider = Za.d_2.a(activity)));
    }

    private AudioDescriptionToursActivity injectAudioDescriptionToursActivity(AudioDescriptionToursActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      // audioDescriptionToursPresenter() constructs a new presenter each time it is called.
      albeza.AudioDescriptionToursActivity_MembersInjector.injectPresenter(activity, audioDescriptionToursPresenter());
      albeza.AudioDescriptionToursActivity_MembersInjector.injectTracker(activity, appComponentImpl.audioDescriptionTracker());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((AudioDescriptionToursActivity) instance);
    }

    /**
     * Calls repositoryProvider.get() on every invocation and casts the result to
     * AudioDescriptionToursRepository. The interactor comes from the app component.
     */
    albeza.AudioDescriptionToursPresenter audioDescriptionToursPresenter() {
      return new albeza.AudioDescriptionToursPresenter((audiodata.AudioDescriptionToursRepository) repositoryProvider.get(),
          appComponentImpl.audioDescriptionInteractor());
    }

    public void inject(AudioDescriptionToursActivity activity) {
      injectAudioDescriptionToursActivity(activity);
    }
  }

  /**
   * Injects EntranceDetailsActivity in three layers of members. BaseActivity members come first,
   * then the BaseMessageActivity delegate, then the screen's own presenter and router.
   */
  private static final class EntranceDetailsActivitySubcomponentImpl implements injectors.EntranceDetailsActivitySubcomponent {
    Za.f_2 activityProvider;

    /**
     * Holds the EntranceDetailsView source, built from the module and activityProvider.
     */
    Za.f_2 viewProvider;

    /**
     * Built from the app component's entranceApiProvider and handed on to the repository factory.
     */
    Za.f_2 entranceServiceProvider;

    /**
     * Holds the result of Za.g_2.a over the repository factory, which is built on
     * entranceServiceProvider. entranceDetailsPresenter() reads it.
     */
    Za.f_2 entranceRepositoryProvider;

    private final EntranceDetailsActivitySubcomponentImpl entranceDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    EntranceDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, entrancemodules.EntranceDetailsModule entranceDetailsModule,
        EntranceDetailsActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(entranceDetailsModule, activity);
    }

    private void initialize(entrancemodules.EntranceDetailsModule entranceDetailsModule, EntranceDetailsActivity activity) {
      // activityProvider is assigned inside this call, so it is set before the view factory is
      // created.
      this.viewProvider = Za.b_2.b(entrancemodules.EntranceDetailsModule_ProvideViewFactory.create(entranceDetailsModule,
          activityProvider = Za.d_2.a(activity)));
      // The service factory is built over the app's entance API provider and passed through
      // Za.g_2.a, and the result is stored in entranceServiceProvider. That same value feeds the
      // repository factory, which also goes through Za.g_2.a. Unlike viewProvider, neither step
      // uses the activity.
      this.entranceRepositoryProvider = Za.g_2.a(entrancedata.EntranceRepositoryImpl_Factory.create(
          entranceServiceProvider = Za.g_2.a(entranceapi.EntranceServiceImpl_Factory.create(appComponentImpl.entranceApiProvider))));
    }

    private EntranceDetailsActivity injectEntranceDetailsActivity(EntranceDetailsActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      // application(...) is a static accessor on AppComponentImpl that takes the instance. The
      // activity helper comes from a provider and is cast to ActivityHelper.
      base.BaseActivity_MembersInjector.injectApplication(activity, AppComponentImpl.application(appComponentImpl));
      base.BaseActivity_MembersInjector.injectActivityHelper(activity, (activityhelpers.ActivityHelper) appComponentImpl.activityHelperProvider.get());
      base.BaseMessageActivity_MembersInjector.injectGlobalMessageDelegate(activity, globalMessageDelegate());
      // entranceDetailsPresenter() builds a new presenter from whatever the view and repository
      // providers return at this moment.
      entranceui.EntranceDetailsActivity_MembersInjector.injectPresenter(activity, entranceDetailsPresenter());
      entranceui.EntranceDetailsActivity_MembersInjector.injectEntranceRouter(activity, appComponentImpl.entranceRouter());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((EntranceDetailsActivity) instance);
    }

    /**
     * Casts viewProvider.get() to EntranceDetailsView and entranceRepositoryProvider.get() to
     * EntranceRepository. The constructor always runs initialize first, so both providers are set
     * before any call here.
     */
    gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsPresenter entranceDetailsPresenter() {
      return new gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsPresenter(
          (entranceview.EntranceDetailsView) viewProvider.get(), (entrancedata.EntranceRepository) entranceRepositoryProvider.get());
    }

    /**
     * Same construction as the ArListFragmentSubcomponentImpl helper. Each subcomponent class
     * keeps its own copy.
     */
    globalmessage.GlobalMessageDelegate globalMessageDelegate() {
      return new globalmessage.GlobalMessageDelegate(appComponentImpl.globalMessagePresenter());
    }

    public void inject(EntranceDetailsActivity activity) {
      injectEntranceDetailsActivity(activity);
    }
  }

  /**
   * Injects MediaPlayerActivity from app-level objects only. It has no initialize step and no
   * screen-level providers.
   */
  private static final class MediaPlayerActivitySubcomponentImpl implements injectors.MediaPlayerActivitySubcomponent {
    private final MediaPlayerActivitySubcomponentImpl mediaPlayerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    MediaPlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MediaPlayerActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      base.BaseActivity_MembersInjector.injectApplication(activity, AppComponentImpl.application(appComponentImpl));
      base.BaseActivity_MembersInjector.injectActivityHelper(activity, (activityhelpers.ActivityHelper) appComponentImpl.activityHelperProvider.get());
      // Six media collaborators follow, in this order: playback, queue, session, error handler,
      // completion handler, manager. Each is fetched from the app component during this call.
      mediaplayerui.MediaPlayerActivity_MembersInjector.injectPlaybackOwner(activity, appComponentImpl.playbackOwner());
      mediaplayerui.MediaPlayerActivity_MembersInjector.injectQueueOwner(activity, appComponentImpl.queueOwner());
      mediaplayerui.MediaPlayerActivity_MembersInjector.injectSessionOwner(activity, appComponentImpl.sessionOwner());
      mediaplayerui.MediaPlayerActivity_MembersInjector.injectErrorHandler(activity, appComponentImpl.mediaErrorHandler());
      mediaplayerui.MediaPlayerActivity_MembersInjector.injectCompletionHandler(activity, appComponentImpl.completionHandler());
      mediaplayerui.MediaPlayerActivity_MembersInjector.injectMediaPlayerManager(activity, appComponentImpl.mediaPlayerManager());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((MediaPlayerActivity) instance);
    }

    public void inject(MediaPlayerActivity activity) {
      injectMediaPlayerActivity(activity);
    }
  }

  /**
   * Injects AssetsListingActivity. Its presenter comes from a module factory that also reads the
   * app's assets and park repository providers.
   */
  private static final class AssetsListingActivitySubcomponentImpl implements injectors.AssetsListingActivitySubcomponent {
    Za.f_2 activityProvider;

    Za.f_2 presenterProvider;

    private final AssetsListingActivitySubcomponentImpl assetsListingActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    AssetsListingActivitySubcomponentImpl(AppComponentImpl appComponentImpl, app.di3.AssetsListingModule assetsListingModule,
        AssetsListingActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(assetsListingModule, activity);
    }

    private void initialize(app.di3.AssetsListingModule assetsListingModule, AssetsListingActivity activity) {
      // The value from Za.d_2.a is stored in activityProvider. Through a cast to Za.c_2, it also
      // goes into a local that is passed to the presenter factory. The cast throws
      // ClassCastException if Za.d_2.a returns another type.
      Za.c_2 activityInstanceFactory = (Za.c_2) (activityProvider = Za.d_2.a(activity));
      AppComponentImpl component = appComponentImpl;
      // Inputs are positional: the module, the activity value, the assets repository provider,
      // then the park repository provider.
      this.presenterProvider = Za.b_2.b(app.di3.AssetsListingPresenterFactory.create(assetsListingModule, activityInstanceFactory,
          component.assetsRepositoryProvider, component.parkRepositoryProvider));
    }

    private AssetsListingActivity injectAssetsListingActivity(AssetsListingActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      base.BaseActivity_MembersInjector.injectApplication(activity, AppComponentImpl.application(appComponentImpl));
      base.BaseActivity_MembersInjector.injectActivityHelper(activity, (activityhelpers.ActivityHelper) appComponentImpl.activityHelperProvider.get());
      // After the base activity members, the screen gets its presenter. Then come the map,
      // location and permission helpers and the screen router factory, all from the app component.
      gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingBindings.injectPresenter(activity,
          (assets.AssetsListingPresenter) presenterProvider.get());
      gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingBindings.injectMapHelper(activity,
          appComponentImpl.mapHelper());
      gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingBindings.injectLocationHelper(activity,
          appComponentImpl.locationHelper());
      gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingBindings.injectPermissionHelper(activity,
          appComponentImpl.permissionHelper());
      gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingBindings.injectScreenRouterFactory(activity,
          appComponentImpl.screenRouterFactory());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((AssetsListingActivity) instance);
    }

    public void inject(AssetsListingActivity activity) {
      injectAssetsListingActivity(activity);
    }
  }

  /**
   * Injects AmenitiesGroupingActivity with a presenter built from the activity, the park
   * repository provider and the amenities repository provider. No module is involved.
   */
  private static final class AmenitiesGroupingActivitySubcomponentImpl implements injectors.AmenitiesGroupingActivitySubcomponent {
    Za.f_2 activityProvider;

    Za.f_2 presenterProvider;

    private final AmenitiesGroupingActivitySubcomponentImpl amenitiesGroupingActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    AmenitiesGroupingActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AmenitiesGroupingActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(activity);
    }

    private void initialize(AmenitiesGroupingActivity activity) {
      // Same store-and-cast step as in AssetsListingActivitySubcomponentImpl, with the same
      // ClassCastException if the value is not a Za.c_2.
      Za.c_2 activityInstanceFactory = (Za.c_2) (activityProvider = Za.d_2.a(activity));
      AppComponentImpl component = appComponentImpl;
      // Unlike the assets presenter, this factory takes no module. The argument order is activity,
      // park repository, amenities repository.
      this.presenterProvider = Za.b_2.b(app.amenities4.AmenitiesGroupingPresenterFactory.create(activityInstanceFactory,
          component.parkRepositoryProvider, component.amenitiesRepositoryProvider));
    }

    private AmenitiesGroupingActivity injectAmenitiesGroupingActivity(AmenitiesGroupingActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      base.BaseActivity_MembersInjector.injectApplication(activity, AppComponentImpl.application(appComponentImpl));
      base.BaseActivity_MembersInjector.injectActivityHelper(activity, (activityhelpers.ActivityHelper) appComponentImpl.activityHelperProvider.get());
      amenitiesui.AmenitiesGroupingActivity_MembersInjector.injectPresenter(activity,
          (amenitiespresenter.AmenitiesGroupingPresenter) presenterProvider.get());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((AmenitiesGroupingActivity) instance);
    }

    public void inject(AmenitiesGroupingActivity activity) {
      injectAmenitiesGroupingActivity(activity);
    }
  }

  /**
   * Injects FavoriteParksNotificationDetailsPhoneActivity. initialize builds a chain in which a
   * delete-entry use case factory feeds an interactor, and the interactor feeds the presenter.
   */
  private static final class FavoriteParksNotificationDetailsPhoneActivitySubcomponentImpl
      implements injectors.FavoriteParksNotificationDetailsPhoneActivitySubcomponent {
    Za.f_2 activityProvider;

    /**
     * Holds the DeleteEntryUseCase_Factory itself, which is passed to the interactor factory
     * without going through Za.b_2.b.
     */
    Za.f_2 deleteEntryUseCaseProvider;

    /**
     * The result of Za.b_2.b over the interactor factory. The presenter factory receives the same
     * value.
     */
    Za.f_2 interactorProvider;

    Za.f_2 presenterProvider;

    private final FavoriteParksNotificationDetailsPhoneActivitySubcomponentImpl favoriteParksNotificationDetailsPhoneActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    FavoriteParksNotificationDetailsPhoneActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        app.di3.FavoriteNotifDetailsModule favoriteNotifDetailsModule, FavoriteParksNotificationDetailsPhoneActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(favoriteNotifDetailsModule, activity);
    }

    private void initialize(app.di3.FavoriteNotifDetailsModule favoriteNotifDetailsModule,
        FavoriteParksNotificationDetailsPhoneActivity activity) {
      // Assigned first, as its own statement, because the presenter factory below reads the
      // activityProvider field. Building the presenter before this line would pass null.
      this.activityProvider = Za.d_2.a(activity);
      // The cast requires DeleteEntryUseCase_Factory.create to return a
      // DeleteEntryUseCase_Factory. The same object lands in both the field and the local.
      DeleteEntryUseCase_Factory factory = (DeleteEntryUseCase_Factory) (deleteEntryUseCaseProvider =
          DeleteEntryUseCase_Factory.create(appComponentImpl.userListsRepositoryProvider));
      AppComponentImpl component = appComponentImpl;
      // Takes six positional inputs: the favorite parks, notification settings and park list
      // repositories, then user preferences, the delete-entry factory and analytics. The result is
      // kept both in interactorProvider and in a local for the next statement.
      Za.f_2 interactor = interactorProvider = Za.b_2.b(favoritesdomain.FavoriteParksNotificationInteractor_Factory.create(
          component.favoriteParksRepositoryProvider, component.notificationSettingsRepositoryProvider,
          component.parkListRepositoryProvider, component.userPreferencesProvider, factory, component.analyticsProvider));
      // Combines the module, activityProvider and the interactor value from above, and passes the
      // result through Za.b_2.b.
      this.presenterProvider = Za.b_2.b(app.di3.FavoriteParksDetailsPresenterFactory.create(favoriteNotifDetailsModule, activityProvider,
          interactor));
    }

    private FavoriteParksNotificationDetailsPhoneActivity injectFavoriteParksNotificationDetailsPhoneActivity(
        FavoriteParksNotificationDetailsPhoneActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      base.BaseActivity_MembersInjector.injectApplication(activity, AppComponentImpl.application(appComponentImpl));
      base.BaseActivity_MembersInjector.injectActivityHelper(activity, (activityhelpers.ActivityHelper) appComponentImpl.activityHelperProvider.get());
      // Only the presenter is specific to this screen. Its get() result is cast to
      // FavoriteParksNotificationDetailsPresenter.
      favoritesui.FavoriteParksNotificationDetailsPhoneActivity_MembersInjector.injectPresenter(activity,
          (favoritespresenter.FavoriteParksNotificationDetailsPresenter) presenterProvider.get());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((FavoriteParksNotificationDetailsPhoneActivity) instance);
    }

    public void inject(FavoriteParksNotificationDetailsPhoneActivity activity) {
      injectFavoriteParksNotificationDetailsPhoneActivity(activity);
    }
  }

  /**
   * Listing counterpart of the details subcomponent. A notifications source takes the interactor's
   * place, and there is no delete-entry use case.
   */
  private static final class FavoriteParksNotificationListingPhoneActivitySubcomponentImpl
      implements injectors.FavoriteParksNotificationListingPhoneActivitySubcomponent {
    Za.f_2 activityProvider;

    Za.f_2 notificationsProvider;

    Za.f_2 presenterProvider;

    private final FavoriteParksNotificationListingPhoneActivitySubcomponentImpl favoriteParksNotificationListingPhoneActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    FavoriteParksNotificationListingPhoneActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        app.di3.FavoriteNotifListingModule favoriteNotifListingModule, FavoriteParksNotificationListingPhoneActivity activity) {
      this.appComponentImpl = appComponentImpl;
      initialize(favoriteNotifListingModule, activity);
    }

    private void initialize(app.di3.FavoriteNotifListingModule favoriteNotifListingModule,
        FavoriteParksNotificationListingPhoneActivity activity) {
      // Set before the presenter factory call below, which reads this field.
      this.activityProvider = Za.d_2.a(activity);
      AppComponentImpl component = appComponentImpl;
      // Takes the module plus four app providers in this order: favorite parks, notification
      // settings, park list, user preferences. These are the same first four inputs as the details
      // interactor, without the delete-entry factory or analytics.
      Za.f_2 notifications = notificationsProvider = Za.b_2.b(app.di3.FavoriteParksNotificationsFactory.create(favoriteNotifListingModule,
          component.favoriteParksRepositoryProvider, component.notificationSettingsRepositoryProvider,
          component.parkListRepositoryProvider, component.userPreferencesProvider));
      // The presenter inputs are the module, activityProvider, then the notifications value built
      // just above.
      this.presenterProvider = Za.b_2.b(app.di3.FavoriteParksListingPresenterFactory.create(favoriteNotifListingModule, activityProvider,
          notifications));
    }

    private FavoriteParksNotificationListingPhoneActivity injectFavoriteParksNotificationListingPhoneActivity(
        FavoriteParksNotificationListingPhoneActivity activity) {
      Ya.c_2.a(activity, appComponentImpl.dispatchingAndroidInjector());
      base.BaseActivity_MembersInjector.injectApplication(activity, AppComponentImpl.application(appComponentImpl));
      base.BaseActivity_MembersInjector.injectActivityHelper(activity, (activityhelpers.ActivityHelper) appComponentImpl.activityHelperProvider.get());
      // Cast to FavoriteParksNotificationListingPresenter. Nothing else beyond the base activity
      // members is injected.
      favoritesui.FavoriteParksNotificationListingPhoneActivity_MembersInjector.injectPresenter(activity,
          (favoritespresenter.FavoriteParksNotificationListingPresenter) presenterProvider.get());
      return activity;
    }

    @Override
    public void a(Object instance) {
      inject((FavoriteParksNotificationListingPhoneActivity) instance);
    }

    public void inject(FavoriteParksNotificationListingPhoneActivity activity) {
      injectFavoriteParksNotificationListingPhoneActivity(activity);
    }
  }
}
