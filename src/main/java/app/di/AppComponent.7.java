/*
 * Holds the per-screen injectors and the factories that create them, all bound to one shared
 * AppComponentImpl. Each factory takes a screen object, passes it to Za.e_2.a, then returns a
 * subcomponent built around the component and, for activities, a new module. Each subcomponent's
 * a(Object) casts its target and calls a private method that fills fields in a fixed order. Every
 * member injector first hands the target and component.createInjectorFactory() to Ya.g_2.a or
 * FragmentInjector.inject, then sets screen-specific dependencies through static setter classes.
 * Shared dependencies come from the component's provider fields and methods. Injectors that need
 * more build their own provider chains once, in the constructor, and call get() only when
 * injecting.
 */
package app.di;

import app.amenities.AmenitiesFragment;
import amenities.AmenitiesInjector;
import arcard.ArCardFragment;
import arcard.ArCardFragmentInjector;
import quabenix.ArAccessibilityHandlerFactory;
import arholder.ArSceneFragmentHolder;
import arholder.ArSceneFragmentHolderInjector;
import arlocation.ArSceneLocationFragment;
import arlocation.ArSceneLocationFragmentInjector;
import armap.ArMapFragment;
import armap.ArSceneInjector;
import arnavigation.ArSceneNavigationFragment;
import app.ui.injection.InjectionHelper;
import renrovia.ArSceneOnboardingFragment;
import renrovia.ArSceneOnboardingInjector;
import arplacement.ArPlacementFragment;
import arscene.ArSceneFragment;
import arscene.ArSceneFragmentInjector;
import arscenebase.ArSceneBaseInjector;
import app.ar3.ArSceneWarningDialog;
import arwarning.ArSceneWarningDialogInjector;
import base.BaseFragmentInjector;
import app.ui.bottomsheet.FragmentInjector;
import app.lannerex.CategoriesListingFragment;
import app.di.CategoriesListingInjector;
import categories.CategoriesListingModule;
import app.lannerex.ToursListingPresenter;
import app.format3.MeasurementSystemResolver;
import app.globalmessage.GlobalMessagePresenter;
import gov.fendabex.mobileapp.ui.global.findapark.view.fragments.FindAParkFragmentInjector;
import gov.fendabex.mobileapp.ui.global.findapark.view.fragments.MapFullScreenFragment;
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingPageFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments.AssetsFragmentBindings;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments.AssetsListingFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourStopsFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.ToursFragmentNavigatorInjector;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.UpdateEntriesUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsByParkCodeUseCase_Factory;
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;
import images.GalleryImagesUseCaseFactory;
import images.ImagesRepositoryFactory;
import images.PostcardRepositoryFactory;
import app.location2.UserLocationUseCase;
import location.UserLocationUseCaseFactory;
import media.PostcardProviderFactory;
import app.di3.CyvoRixModule;
import app.di3.AssetsListingModule;
import app.di3.NewParkHomeModule;
import navigation.NavigationController;
import app.userlists.note.EditNoteBottomSheetFragment;
import app.userlists.note.EntryFactoryModule;
import app.userlists.note.NoteSheetInjector;
import app.userlists.note.NoteViewModel;
import app.userlists.note.UpdateEntryFactory;
import onboarding.OnBoardingPageInjector;
import passport.PassportStampsModel;
import app.postcard2.PostcardImagesPresenter;
import app.postcard2.SavePostcardPresenter;
import app.postcard2.SingleArgFactory;
import app.postcard2.TwoArgFactory;
import postcardinject.PostcardImagesInjector;
import postcardinject.PostcardPreviewInjector;
import userlists.sheet.save.SaveListBottomSheetFragment;
import userlists.sheet.save.SaveListViewModel;
import userlists.sheet.save.UserListsPresenterFactory;
import userlists.sheet.save.UserListsPresenterProvider;
import userlists.sheet.save.ViewBindings;
import subcomponents.ArAccessibilitySubcomponent;
import subcomponents.ArCardSubcomponent;
import subcomponents.ArMapSubcomponent;
import subcomponents.ArPickerSubcomponent;
import subcomponents.ArPlacementSubcomponent;
import subcomponents.ArSceneHolderSubcomponent;
import subcomponents.ArSceneLocationSubcomponent;
import subcomponents.ArSceneNavigationSubcomponent;
import subcomponents.ArSceneSubcomponent;
import subcomponents.ArSceneWarningSubcomponent;
import subcomponents.AssetsListingActivitySubcomponent;
import subcomponents.AssetsListingFragmentSubcomponent;
import subcomponents.CategoriesListingSubcomponent;
import subcomponents.EditNoteSubcomponent;
import app.di2.FavoriteSubcomponent;
import app.di2.FavoritesSubcomponent;
import app.di2.GeoSubcomponent;
import app.di2.ListSubcomponent;
import subcomponents.MapFullScreenSubcomponent;
import app.di2.MapSubcomponent;
import subcomponents.NewPlaceDetailsSubcomponent;
import subcomponents.OnBoardingPageSubcomponent;
import app.di2.SafetySubcomponent;
import subcomponents.TourStopsSubcomponent;
import app.di2.WeatherSubcomponent;
import tournavigation.ToursNavigator;
import work.WorkScheduler;

/**
 * Serves only as the enclosing type for the static nested classes below. Static nested classes
 * have no outer instance, so each one holds its own reference to the same AppComponentImpl
 * instead.
 */
public abstract class AppComponent {

    /**
     * Member injector for ArPlacementFragment that does only the base step: inject calls
     * injectHolderMembers, which passes the fragment and a fresh component.createInjectorFactory()
     * result to Ya.g_2.a and sets nothing else.
     */
    private static final class ActivityInjectorImpl implements ArPlacementSubcomponent {
        private final AppComponentImpl component;
        private final ActivityInjectorImpl self = this;

        ActivityInjectorImpl(AppComponentImpl appComponentImpl, ArPlacementFragment arPlacementFragment) {
            this.component = appComponentImpl;
        }

        /**
         * Entry point reached through the subcomponent interface. The cast means any argument that
         * is not an ArPlacementFragment fails with ClassCastException before any field is touched;
         * every injector below follows this same pattern.
         */
        @Override
        public void a(Object obj) {
            inject((ArPlacementFragment) obj);
        }

        public void inject(ArPlacementFragment arPlacementFragment) {
            injectHolderMembers(arPlacementFragment);
        }

        private ArPlacementFragment injectHolderMembers(ArPlacementFragment arPlacementFragment) {
            Ya.g_2.a(arPlacementFragment, this.component.createInjectorFactory());
            return arPlacementFragment;
        }
    }

    /**
     * Fills an AssetsListingFragment in three ordered steps: the base Ya.g_2.a call, a
     * GlobalMessagePresenter through BaseFragmentInjector, then the component's view-model factory
     * through AssetsFragmentBindings. AssetsFactory creates it and passes no module.
     */
    private static final class AssetsFragmentInjectorImpl implements AssetsListingFragmentSubcomponent {
        private final AppComponentImpl component;
        private final AssetsFragmentInjectorImpl self = this;

        AssetsFragmentInjectorImpl(AppComponentImpl appComponentImpl, AssetsListingFragment assetsListingFragment) {
            this.component = appComponentImpl;
        }

        @Override
        public void a(Object obj) {
            injectMembers((AssetsListingFragment) obj);
        }

        public void injectMembers(AssetsListingFragment assetsListingFragment) {
            injectAssetsFragment(assetsListingFragment);
        }

        private AssetsListingFragment injectAssetsFragment(AssetsListingFragment assetsListingFragment) {
            Ya.g_2.a(assetsListingFragment, this.component.createInjectorFactory());
            BaseFragmentInjector.inject(assetsListingFragment, provideAnalytics());
            AssetsFragmentBindings.injectViewModelFactory(assetsListingFragment, this.component.createViewModelFactory());
            return assetsListingFragment;
        }

        /**
         * Despite its name, returns a new GlobalMessagePresenter built around
         * component.getGlobalMessageFetcher(). Because it uses new, each injection gets its own
         * presenter rather than a shared one.
         */
        GlobalMessagePresenter provideAnalytics() {
            return new GlobalMessagePresenter(this.component.getGlobalMessageFetcher());
        }
    }

    /**
     * Typed as SafetySubcomponent but fills a PostcardPreviewFragment. Its four provider fields
     * form one chain, built once in the constructor: the application context feeds
     * PostcardProviderFactory, whose result is wrapped by Za.g_2.a and fed to
     * ImagesRepositoryFactory, which feeds SingleArgFactory wrapped by Za.b_2.b. At injection only
     * the last link is asked for a value.
     */
    private static final class PostcardFragmentInjectorImpl implements SafetySubcomponent {
        private final AppComponentImpl component;
        Za.f_2 postcardProviderFactory;
        Za.f_2 postcardProvider;
        Za.f_2 postcardDataSource;
        Za.f_2 postcardPresenterProvider;
        private final PostcardFragmentInjectorImpl self = this;

        PostcardFragmentInjectorImpl(AppComponentImpl appComponentImpl, PostcardPreviewFragment postcardPreviewFragment) {
            // component must be assigned before initialize runs, because initialize reads
            // component.applicationContextProvider. Swapping these two lines would throw
            // NullPointerException.
            this.component = appComponentImpl;
            initialize(postcardPreviewFragment);
        }

        /**
         * Each assignment takes the previous field as its input. Reordering them would hand the
         * next create call a field that is still null.
         */
        private void initialize(PostcardPreviewFragment postcardPreviewFragment) {
            this.postcardProviderFactory = PostcardProviderFactory.create(this.component.applicationContextProvider);
            this.postcardProvider = Za.g_2.a(this.postcardProviderFactory);
            this.postcardDataSource = ImagesRepositoryFactory.create(this.postcardProvider);
            this.postcardPresenterProvider = Za.b_2.b(SingleArgFactory.create(this.postcardDataSource));
        }

        @Override
        public void a(Object obj) {
            injectMembers((PostcardPreviewFragment) obj);
        }

        public void injectMembers(PostcardPreviewFragment postcardPreviewFragment) {
            injectPostcard(postcardPreviewFragment);
        }

        /**
         * Base step first, then the tracker from component.getPostcardDoneTracker(), then the
         * presenter. The presenter cast works only if the SingleArgFactory chain yields a
         * SavePostcardPresenter.
         */
        private PostcardPreviewFragment injectPostcard(PostcardPreviewFragment postcardPreviewFragment) {
            Ya.g_2.a(postcardPreviewFragment, this.component.createInjectorFactory());
            PostcardPreviewInjector.setTracker(postcardPreviewFragment, this.component.getPostcardDoneTracker());
            PostcardPreviewInjector.setPresenter(postcardPreviewFragment, (SavePostcardPresenter) this.postcardPresenterProvider.get());
            return postcardPreviewFragment;
        }
    }

    /**
     * Typed as WeatherSubcomponent but fills a PostcardImagesFragment. Its chain starts like the
     * preview injector's. Here, though, one wrapped postcard provider feeds two branches,
     * PostcardRepositoryFactory and GalleryImagesUseCaseFactory, and TwoArgFactory joins them into
     * the presenter source.
     */
    private static final class PostcardListInjectorImpl implements WeatherSubcomponent {
        private final AppComponentImpl component;
        Za.f_2 postcardListSourceFactory;
        Za.f_2 postcardListProvider;
        Za.f_2 postcardListDataSource;
        Za.f_2 postcardListDependency;
        Za.f_2 postcardListPresenterProvider;
        private final PostcardListInjectorImpl self = this;

        PostcardListInjectorImpl(AppComponentImpl appComponentImpl, PostcardImagesFragment postcardImagesFragment) {
            this.component = appComponentImpl;
            initialize(postcardImagesFragment);
        }

        /**
         * postcardListProvider is created once and passed to both branches, so the repository and
         * the gallery use case depend on the same provider object instead of each building its
         * own.
         */
        private void initialize(PostcardImagesFragment postcardImagesFragment) {
            this.postcardListSourceFactory = PostcardProviderFactory.create(this.component.applicationContextProvider);
            this.postcardListProvider = Za.g_2.a(this.postcardListSourceFactory);
            this.postcardListDataSource = PostcardRepositoryFactory.create(this.postcardListProvider);
            this.postcardListDependency = GalleryImagesUseCaseFactory.create(this.postcardListProvider);
            // postcardListDependency is declared as Za.f_2, so it is cast back to
            // GalleryImagesUseCaseFactory for TwoArgFactory.create. The cast succeeds only if
            // GalleryImagesUseCaseFactory.create returned that type.
            this.postcardListPresenterProvider = Za.b_2.b(TwoArgFactory.create(this.postcardListDataSource, (GalleryImagesUseCaseFactory) this.postcardListDependency));
        }

        @Override
        public void a(Object obj) {
            injectMembers((PostcardImagesFragment) obj);
        }

        public void injectMembers(PostcardImagesFragment postcardImagesFragment) {
            injectPostcardList(postcardImagesFragment);
        }

        /**
         * Reads getPostcardTracker, not the preview screen's getPostcardDoneTracker, and expects a
         * PostcardImagesPresenter from the two-branch chain.
         */
        private PostcardImagesFragment injectPostcardList(PostcardImagesFragment postcardImagesFragment) {
            Ya.g_2.a(postcardImagesFragment, this.component.createInjectorFactory());
            PostcardImagesInjector.setTracker(postcardImagesFragment, this.component.getPostcardTracker());
            PostcardImagesInjector.setPresenter(postcardImagesFragment, (PostcardImagesPresenter) this.postcardListPresenterProvider.get());
            return postcardImagesFragment;
        }
    }

    /**
     * Typed as FavoriteSubcomponent yet fills a PassportStampsModel, whose parameter is named
     * zendeNixModel. Its only work is the base Ya.g_2.a call with a fresh injector factory.
     */
    private static final class ListInjectorImpl implements FavoriteSubcomponent {
        private final AppComponentImpl component;
        private final ListInjectorImpl self = this;

        ListInjectorImpl(AppComponentImpl appComponentImpl, PassportStampsModel zendeNixModel) {
            this.component = appComponentImpl;
        }

        @Override
        public void a(Object obj) {
            injectModel((PassportStampsModel) obj);
        }

        public void injectModel(PassportStampsModel zendeNixModel) {
            injectModelMembers(zendeNixModel);
        }

        private PassportStampsModel injectModelMembers(PassportStampsModel zendeNixModel) {
            Ya.g_2.a(zendeNixModel, this.component.createInjectorFactory());
            return zendeNixModel;
        }
    }

    /**
     * For ArCardFragment: after the base step it attaches the DeepLinkHandler taken from
     * component.deepLinkHandlerProvider at each injection, cast from the provider's result.
     */
    private static final class CardMemberInjector implements ArCardSubcomponent {
        private final AppComponentImpl component;
        private final CardMemberInjector self = this;

        CardMemberInjector(AppComponentImpl appComponentImpl, ArCardFragment arCardFragment) {
            this.component = appComponentImpl;
        }

        @Override
        public void a(Object obj) {
            inject((ArCardFragment) obj);
        }

        public void inject(ArCardFragment arCardFragment) {
            injectFields(arCardFragment);
        }

        private ArCardFragment injectFields(ArCardFragment arCardFragment) {
            Ya.g_2.a(arCardFragment, this.component.createInjectorFactory());
            ArCardFragmentInjector.attachHandler(arCardFragment, (DeepLinkHandler) this.component.deepLinkHandlerProvider.get());
            return arCardFragment;
        }
    }

    /**
     * Fills a MapFullScreenFragment with five dependencies after the base step, the most of any
     * injector here. A WorkScheduler and a MeasurementSystemResolver come from component
     * providers. A view-model factory, an offline-map view model and an AR experience presenter
     * come from component methods. FindAParkFragmentInjector sets each one through its own static
     * setter.
     */
    private static final class FindAParkInjectorImpl implements MapFullScreenSubcomponent {
        private final AppComponentImpl component;
        private final FindAParkInjectorImpl self = this;

        FindAParkInjectorImpl(AppComponentImpl appComponentImpl, MapFullScreenFragment mapFullScreenFragment) {
            this.component = appComponentImpl;
        }

        @Override
        public void a(Object obj) {
            inject((MapFullScreenFragment) obj);
        }

        public void inject(MapFullScreenFragment mapFullScreenFragment) {
            injectMembers(mapFullScreenFragment);
        }

        private MapFullScreenFragment injectMembers(MapFullScreenFragment mapFullScreenFragment) {
            Ya.g_2.a(mapFullScreenFragment, this.component.createInjectorFactory());
            // Each cast names the type its provider must yield; a provider bound to another type
            // fails here with ClassCastException, partway through injection.
            FindAParkFragmentInjector.injectWorkScheduler(mapFullScreenFragment, (WorkScheduler) this.component.workManagerProvider.get());
            FindAParkFragmentInjector.injectMeasurementSystemResolver(mapFullScreenFragment, (MeasurementSystemResolver) this.component.measurementSystemResolverProvider.get());
            FindAParkFragmentInjector.injectViewModelFactory(mapFullScreenFragment, this.component.createViewModelFactory());
            FindAParkFragmentInjector.injectMapOfflineViewModel(mapFullScreenFragment, this.component.getMapOfflineViewModel());
            FindAParkFragmentInjector.injectArExperiencePresenter(mapFullScreenFragment, this.component.getArExperiencePresenter());
            return mapFullScreenFragment;
        }
    }

    /**
     * ArSceneFragment injector with the same shape as the card and holder injectors. Only the
     * static class that receives the shared DeepLinkHandler differs.
     */
    private static final class FragmentInjectorImpl implements ArSceneSubcomponent {
        private final AppComponentImpl component;
        private final FragmentInjectorImpl self = this;

        FragmentInjectorImpl(AppComponentImpl appComponentImpl, ArSceneFragment arSceneFragment) {
            this.component = appComponentImpl;
        }

        @Override
        public void a(Object obj) {
            inject((ArSceneFragment) obj);
        }

        public void inject(ArSceneFragment arSceneFragment) {
            injectMembers(arSceneFragment);
        }

        private ArSceneFragment injectMembers(ArSceneFragment arSceneFragment) {
            Ya.g_2.a(arSceneFragment, this.component.createInjectorFactory());
            ArSceneFragmentInjector.setHandler(arSceneFragment, (DeepLinkHandler) this.component.deepLinkHandlerProvider.get());
            return arSceneFragment;
        }
    }

    /**
     * For ArSceneLocationFragment, builds its own user-location provider in the constructor from
     * component.crashReporterProvider. Each instance wraps a new UserLocationUseCaseFactory
     * result, so this provider is not shared with NavigationInjectorImpl, which builds the same
     * chain separately.
     */
    private static final class FragmentMembersInjector implements ArSceneLocationSubcomponent {
        private final FragmentMembersInjector self = this;
        private final AppComponentImpl component;
        Za.f_2 userLocationUseCase;

        FragmentMembersInjector(AppComponentImpl appComponentImpl, ArSceneLocationFragment arSceneLocationFragment) {
            this.component = appComponentImpl;
            initialize(arSceneLocationFragment);
        }

        private void initialize(ArSceneLocationFragment arSceneLocationFragment) {
            this.userLocationUseCase = Za.g_2.a(UserLocationUseCaseFactory.create(this.component.crashReporterProvider));
        }

        @Override
        public void a(Object obj) {
            injectFragment((ArSceneLocationFragment) obj);
        }

        public void injectFragment(ArSceneLocationFragment arSceneLocationFragment) {
            injectFields(arSceneLocationFragment);
        }

        /**
         * Order: base injector factory, then the UserLocationUseCase through ArSceneBaseInjector,
         * then the DeepLinkHandler through the location-specific setter.
         */
        private ArSceneLocationFragment injectFields(ArSceneLocationFragment arSceneLocationFragment) {
            Ya.g_2.a(arSceneLocationFragment, this.component.createInjectorFactory());
            ArSceneBaseInjector.inject(arSceneLocationFragment, (UserLocationUseCase) this.userLocationUseCase.get());
            ArSceneLocationFragmentInjector.injectHandler(arSceneLocationFragment, (DeepLinkHandler) this.component.deepLinkHandlerProvider.get());
            return arSceneLocationFragment;
        }
    }

    /**
     * Despite its name, creates the NewPlaceDetailsActivity subcomponent. It builds a new
     * NewParkHomeModule on every call, so two activities never receive the same module instance.
     */
    private static final class AmenitiesInjectorFactory implements NewPlaceDetailsSubcomponent.Factory {
        private final AppComponentImpl component;

        private AmenitiesInjectorFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }

        public NewPlaceDetailsSubcomponent createBuilder(NewPlaceDetailsActivity newPlaceDetailsActivity) {
            // The target goes through Za.e_2.a before any injector is constructed; each factory in
            // this class takes this first step.
            Za.e_2.a(newPlaceDetailsActivity);
            return new NewPlaceDetailsInjector(this.component, new NewParkHomeModule(), newPlaceDetailsActivity);
        }

        /**
         * Bridges the interface method, which returns Xa.b_2, to createBuilder. An argument that
         * is not a NewPlaceDetailsActivity fails at the cast.
         */
        @Override
        public Xa.b_2 a(Object obj) {
            return createBuilder((NewPlaceDetailsActivity) obj);
        }
    }

    /**
     * Creates the subcomponent for CyvoRixScreenActivity with a fresh CyvoRixModule per call.
     */
    private static final class CyvoRixInjectorFactory implements ArPickerSubcomponent.Factory {
        private final AppComponentImpl component;

        private CyvoRixInjectorFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }

        /**
         * The activity factories here pass a module as the second constructor argument, while the
         * fragment factories pass only the component and the target.
         */
        public ArPickerSubcomponent createBuilder(CyvoRixScreenActivity cyvoRixScreenActivity) {
            Za.e_2.a(cyvoRixScreenActivity);
            return new CyvoRixInjector(this.component, new CyvoRixModule(), cyvoRixScreenActivity);
        }

        @Override
        public Xa.b_2 a(Object obj) {
            return createBuilder((CyvoRixScreenActivity) obj);
        }
    }

    /**
     * Typed as GeoSubcomponent, it fills a VolunteerOpportunitiesFragment with the base step and a
     * fresh GlobalMessagePresenter through BaseFragmentInjector. The assets and categories
     * injectors begin with this same pair.
     */
    private static final class ProviderInjectorImpl implements GeoSubcomponent {
        private final AppComponentImpl component;
        private final ProviderInjectorImpl self = this;

        ProviderInjectorImpl(AppComponentImpl appComponentImpl, VolunteerOpportunitiesFragment volunteerOpportunitiesFragment) {
            this.component = appComponentImpl;
        }

        @Override
        public void a(Object obj) {
            injectMembers((VolunteerOpportunitiesFragment) obj);
        }

        public void injectMembers(VolunteerOpportunitiesFragment volunteerOpportunitiesFragment) {
            injectVolunteerOpportunities(volunteerOpportunitiesFragment);
        }

        private VolunteerOpportunitiesFragment injectVolunteerOpportunities(VolunteerOpportunitiesFragment volunteerOpportunitiesFragment) {
            Ya.g_2.a(volunteerOpportunitiesFragment, this.component.createInjectorFactory());
            BaseFragmentInjector.inject(volunteerOpportunitiesFragment, provideAnalytics());
            return volunteerOpportunitiesFragment;
        }

        GlobalMessagePresenter provideAnalytics() {
            return new GlobalMessagePresenter(this.component.getGlobalMessageFetcher());
        }
    }

    /**
     * Creates the ArAccessibilityActivity subcomponent, with a new ArAccessibilityHandlerFactory
     * in the module position on every call.
     */
    private static final class ArAccessibilityFactory implements ArAccessibilitySubcomponent.Factory {
        private final AppComponentImpl component;

        private ArAccessibilityFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }

        public ArAccessibilitySubcomponent createBuilder(ArAccessibilityActivity arAccessibilityActivity) {
            Za.e_2.a(arAccessibilityActivity);
            return new ArAccessibilityInjector(this.component, new ArAccessibilityHandlerFactory(), arAccessibilityActivity);
        }

        @Override
        public Xa.b_2 a(Object obj) {
            return createBuilder((ArAccessibilityActivity) obj);
        }
    }

    /**
     * Creates AssetsFragmentInjectorImpl for an AssetsListingFragment. Unlike
     * AssetsListingInjectorFactory, which serves the activity, it supplies no module, because that
     * injector's constructor takes only the component and the fragment.
     */
    private static final class AssetsFactory implements AssetsListingFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        private AssetsFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }

        public AssetsListingFragmentSubcomponent createSubcomponent(AssetsListingFragment assetsListingFragment) {
            Za.e_2.a(assetsListingFragment);
            return new AssetsFragmentInjectorImpl(this.component, assetsListingFragment);
        }

        @Override
        public Xa.b_2 a(Object obj) {
            return createSubcomponent((AssetsListingFragment) obj);
        }
    }

    /**
     * Activity-side counterpart of AssetsFactory: it wraps each AssetsListingActivity in an
     * AssetsListingInjector with its own new AssetsListingModule.
     */
    private static final class AssetsListingInjectorFactory implements AssetsListingActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        private AssetsListingInjectorFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }

        public AssetsListingActivitySubcomponent createBuilder(AssetsListingActivity assetsListingActivity) {
            Za.e_2.a(assetsListingActivity);
            return new AssetsListingInjector(this.component, new AssetsListingModule(), assetsListingActivity);
        }

        @Override
        public Xa.b_2 a(Object obj) {
            return createBuilder((AssetsListingActivity) obj);
        }
    }

    /**
     * Typed as ListSubcomponent, it fills an AmenitiesFragment: base step, then a
     * GlobalMessagePresenter, then park-amenities analytics from
     * component.getParkAmenitiesAnalytics().
     */
    private static final class AmenitiesMembersInjector implements ListSubcomponent {
        private final AppComponentImpl component;
        private final AmenitiesMembersInjector self = this;

        AmenitiesMembersInjector(AppComponentImpl appComponentImpl, AmenitiesFragment amenitiesFragment) {
            this.component = appComponentImpl;
        }

        @Override
        public void a(Object obj) {
            injectMembers((AmenitiesFragment) obj);
        }

        public void injectMembers(AmenitiesFragment amenitiesFragment) {
            injectAmenities(amenitiesFragment);
        }

        private AmenitiesFragment injectAmenities(AmenitiesFragment amenitiesFragment) {
            Ya.g_2.a(amenitiesFragment, this.component.createInjectorFactory());
            BaseFragmentInjector.inject(amenitiesFragment, createEncoder());
            AmenitiesInjector.inject(amenitiesFragment, this.component.getParkAmenitiesAnalytics());
            return amenitiesFragment;
        }

        /**
         * Same body as provideAnalytics in the other injectors under a different name: a new
         * GlobalMessagePresenter per call, around the component's global message fetcher.
         */
        GlobalMessagePresenter createEncoder() {
            return new GlobalMessagePresenter(this.component.getGlobalMessageFetcher());
        }
    }

    /**
     * Despite its name, fills an ArSceneFragmentHolder: base step, then the shared DeepLinkHandler
     * through ArSceneFragmentHolderInjector.
     */
    private static final class BottomSheetInjectorImpl implements ArSceneHolderSubcomponent {
        private final AppComponentImpl component;
        private final BottomSheetInjectorImpl self = this;

        BottomSheetInjectorImpl(AppComponentImpl appComponentImpl, ArSceneFragmentHolder arSceneFragmentHolder) {
            this.component = appComponentImpl;
        }

        @Override
        public void a(Object obj) {
            inject((ArSceneFragmentHolder) obj);
        }

        public void inject(ArSceneFragmentHolder arSceneFragmentHolder) {
            injectArSceneFragment(arSceneFragmentHolder);
        }

        private ArSceneFragmentHolder injectArSceneFragment(ArSceneFragmentHolder arSceneFragmentHolder) {
            Ya.g_2.a(arSceneFragmentHolder, this.component.createInjectorFactory());
            ArSceneFragmentHolderInjector.setHandler(arSceneFragmentHolder, (DeepLinkHandler) this.component.deepLinkHandlerProvider.get());
            return arSceneFragmentHolder;
        }
    }

    /**
     * Typed as MapSubcomponent.Factory, it produces ArSceneOnboardingInjectorImpl for an
     * ArSceneOnboardingFragment. Its public method is buildComponent, not createBuilder, so
     * callers using the interface reach it through a(Object).
     */
    private static final class DataSubcomponentBuilder implements MapSubcomponent.Factory {
        private final AppComponentImpl component;

        private DataSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }

        public MapSubcomponent buildComponent(ArSceneOnboardingFragment arSceneOnboardingFragment) {
            Za.e_2.a(arSceneOnboardingFragment);
            return new ArSceneOnboardingInjectorImpl(this.component, arSceneOnboardingFragment);
        }

        @Override
        public Xa.b_2 a(Object obj) {
            return buildComponent((ArSceneOnboardingFragment) obj);
        }
    }

    /**
     * Fills an ArSceneWarningDialog. Like the two bottom-sheet injectors, its base step goes
     * through FragmentInjector.inject instead of Ya.g_2.a, and it then sets the DeepLinkHandler.
     */
    private static final class EventMemberInjector implements ArSceneWarningSubcomponent {
        private final AppComponentImpl component;
        private final EventMemberInjector self = this;

        EventMemberInjector(AppComponentImpl appComponentImpl, ArSceneWarningDialog arSceneWarningDialog) {
            this.component = appComponentImpl;
        }

        @Override
        public void a(Object obj) {
            inject((ArSceneWarningDialog) obj);
        }

        public void inject(ArSceneWarningDialog arSceneWarningDialog) {
            injectMembers(arSceneWarningDialog);
        }

        private ArSceneWarningDialog injectMembers(ArSceneWarningDialog arSceneWarningDialog) {
            FragmentInjector.inject(arSceneWarningDialog, this.component.createInjectorFactory());
            ArSceneWarningDialogInjector.injectHandler(arSceneWarningDialog, (DeepLinkHandler) this.component.deepLinkHandlerProvider.get());
            return arSceneWarningDialog;
        }
    }

    /**
     * Created by PoiArInjectorFactory. After the base step, it hands the component's view-model
     * factory to ArSceneInjector.
     */
    private static final class MapInjectorImpl implements ArMapSubcomponent {
        private final AppComponentImpl component;
        private final MapInjectorImpl self = this;

        MapInjectorImpl(AppComponentImpl appComponentImpl, ArMapFragment arMapFragment) {
            this.component = appComponentImpl;
        }

        @Override
        public void a(Object obj) {
            injectMembers((ArMapFragment) obj);
        }

        public void injectMembers(ArMapFragment arMapFragment) {
            injectMap(arMapFragment);
        }

        private ArMapFragment injectMap(ArMapFragment arMapFragment) {
            Ya.g_2.a(arMapFragment, this.component.createInjectorFactory());
            ArSceneInjector.inject(arMapFragment, this.component.createViewModelFactory());
            return arMapFragment;
        }
    }

    /**
     * The field named analytics holds the wrapped UserLocationUseCaseFactory provider. The
     * constructor builds it from crashReporterProvider, exactly as FragmentMembersInjector does,
     * and it is cast to UserLocationUseCase at injection.
     */
    private static final class NavigationInjectorImpl implements ArSceneNavigationSubcomponent {
        private final AppComponentImpl component;
        Za.f_2 analytics;
        private final NavigationInjectorImpl self = this;

        NavigationInjectorImpl(AppComponentImpl appComponentImpl, ArSceneNavigationFragment arSceneNavigationFragment) {
            this.component = appComponentImpl;
            initialize(arSceneNavigationFragment);
        }

        private void initialize(ArSceneNavigationFragment arSceneNavigationFragment) {
            this.analytics = Za.g_2.a(UserLocationUseCaseFactory.create(this.component.crashReporterProvider));
        }

        @Override
        public void a(Object obj) {
            injectMembers((ArSceneNavigationFragment) obj);
        }

        public void injectMembers(ArSceneNavigationFragment arSceneNavigationFragment) {
            injectFragment(arSceneNavigationFragment);
        }

        /**
         * Order: base injector factory, then the location use case through ArSceneBaseInjector,
         * then the view-model factory and DeepLinkHandler through InjectionHelper. The handler
         * goes in through a setter named setErrorHandler.
         */
        private ArSceneNavigationFragment injectFragment(ArSceneNavigationFragment arSceneNavigationFragment) {
            Ya.g_2.a(arSceneNavigationFragment, this.component.createInjectorFactory());
            ArSceneBaseInjector.inject(arSceneNavigationFragment, (UserLocationUseCase) this.analytics.get());
            InjectionHelper.setViewModelFactory(arSceneNavigationFragment, this.component.createViewModelFactory());
            InjectionHelper.setErrorHandler(arSceneNavigationFragment, (DeepLinkHandler) this.component.deepLinkHandlerProvider.get());
            return arSceneNavigationFragment;
        }
    }

    /**
     * For OnBoardingPageFragment: base step, then the WorkScheduler from
     * component.workManagerProvider, the same provider FindAParkInjectorImpl reads.
     */
    private static final class OnboardingInjectorImpl implements OnBoardingPageSubcomponent {
        private final AppComponentImpl component;
        private final OnboardingInjectorImpl self = this;

        OnboardingInjectorImpl(AppComponentImpl appComponentImpl, OnBoardingPageFragment onBoardingPageFragment) {
            this.component = appComponentImpl;
        }

        @Override
        public void a(Object obj) {
            inject((OnBoardingPageFragment) obj);
        }

        public void inject(OnBoardingPageFragment onBoardingPageFragment) {
            injectFields(onBoardingPageFragment);
        }

        private OnBoardingPageFragment injectFields(OnBoardingPageFragment onBoardingPageFragment) {
            Ya.g_2.a(onBoardingPageFragment, this.component.createInjectorFactory());
            OnBoardingPageInjector.inject(onBoardingPageFragment, (WorkScheduler) this.component.workManagerProvider.get());
            return onBoardingPageFragment;
        }
    }

    /**
     * Creates MapInjectorImpl for an ArMapFragment. It keeps no module or other per-call state, so
     * successive calls differ only in their target.
     */
    private static final class PoiArInjectorFactory implements ArMapSubcomponent.Factory {
        private final AppComponentImpl component;

        private PoiArInjectorFactory(AppComponentImpl appComponentImpl) {
            this.component = appComponentImpl;
        }

        public ArMapSubcomponent createSubcomponent(ArMapFragment arMapFragment) {
            Za.e_2.a(arMapFragment);
            return new MapInjectorImpl(this.component, arMapFragment);
        }

        @Override
        public Xa.b_2 a(Object obj) {
            return createSubcomponent((ArMapFragment) obj);
        }
    }

    /**
     * For EditNoteBottomSheetFragment, builds a three-link chain in the constructor. An
     * update-entries use case over component.entryRepositoryProvider feeds an UpdateEntryFactory,
     * which also takes noteTrackingProvider, and EntryFactoryModule wraps that factory in a
     * provider. The fragment then receives a NoteViewModel.AssistedFactory, not a view model.
     */
    private static final class UpdateEntriesInjectorImpl implements EditNoteSubcomponent {
        private final AppComponentImpl component;
        private final UpdateEntriesInjectorImpl self = this;
        Za.f_2 updateEntriesUseCase;
        UpdateEntryFactory updateEntriesDependency;
        Za.f_2 updateEntriesProvider;

        UpdateEntriesInjectorImpl(AppComponentImpl appComponentImpl, EditNoteBottomSheetFragment editNoteBottomSheetFragment) {
            this.component = appComponentImpl;
            initialize(editNoteBottomSheetFragment);
        }

        /**
         * Each step consumes the field set just before it, so the three assignments must stay in
         * this order.
         */
        private void initialize(EditNoteBottomSheetFragment editNoteBottomSheetFragment) {
            this.updateEntriesUseCase = UpdateEntriesUseCase_Factory.create(this.component.entryRepositoryProvider);
            this.updateEntriesDependency = UpdateEntryFactory.create(this.updateEntriesUseCase, this.component.noteTrackingProvider);
            this.updateEntriesProvider = EntryFactoryModule.provideFactory(this.updateEntriesDependency);
        }

        @Override
        public void a(Object obj) {
            injectMembers((EditNoteBottomSheetFragment) obj);
        }

        public void injectMembers(EditNoteBottomSheetFragment editNoteBottomSheetFragment) {
            injectNoteBottomSheet(editNoteBottomSheetFragment);
        }

        private EditNoteBottomSheetFragment injectNoteBottomSheet(EditNoteBottomSheetFragment editNoteBottomSheetFragment) {
            FragmentInjector.inject(editNoteBottomSheetFragment, this.component.createInjectorFactory());
            NoteSheetInjector.inject(editNoteBottomSheetFragment, (NoteViewModel.AssistedFactory) this.updateEntriesProvider.get());
            return editNoteBottomSheetFragment;
        }
    }

    /**
     * For SaveListBottomSheetFragment, assembles a UserListsPresenterFactory from three use-case
     * factories built here and five providers taken from the component. It then exposes the result
     * through UserListsPresenterProvider as the source of a SaveListViewModel.AssistedFactory.
     */
    private static final class UserListsInjectorImpl implements FavoritesSubcomponent {
        private final AppComponentImpl component;
        Za.f_2 getUserListsUseCase;
        Za.f_2 deleteEntryUseCase;
        Za.f_2 addItemUseCase;
        UserListsPresenterFactory userListsPresenter;
        Za.f_2 userListsProvider;
        private final UserListsInjectorImpl self = this;

        UserListsInjectorImpl(AppComponentImpl appComponentImpl, SaveListBottomSheetFragment saveListBottomSheetFragment) {
            this.component = appComponentImpl;
            initialize(saveListBottomSheetFragment);
        }

        /**
         * deleteEntryUseCase and addItemUseCase are both built over
         * component.entryRepositoryProvider, the same provider that UpdateEntriesInjectorImpl
         * uses.
         */
        private void initialize(SaveListBottomSheetFragment saveListBottomSheetFragment) {
            this.getUserListsUseCase = GetUserListsByParkCodeUseCase_Factory.create(this.component.userListRepositoryProvider);
            this.deleteEntryUseCase = DeleteEntryUseCase_Factory.create(this.component.entryRepositoryProvider);
            this.addItemUseCase = AddItemUseCase_Factory.create(this.component.entryRepositoryProvider);
            // Arguments are positional: lists lookup, component.entriesUseCaseProvider, delete,
            // add, then callbackProvider, hiddenAmenitiesProvider, storeProvider and
            // analyticsProvider. The AddItemUseCase_Factory cast is needed because the field is
            // declared as Za.f_2.
            this.userListsPresenter = UserListsPresenterFactory.create(this.getUserListsUseCase, this.component.entriesUseCaseProvider, this.deleteEntryUseCase, (AddItemUseCase_Factory) this.addItemUseCase, this.component.callbackProvider, this.component.hiddenAmenitiesProvider, this.component.storeProvider, this.component.analyticsProvider);
            this.userListsProvider = UserListsPresenterProvider.asProvider(this.userListsPresenter);
        }

        @Override
        public void a(Object obj) {
            injectMembers((SaveListBottomSheetFragment) obj);
        }

        public void injectMembers(SaveListBottomSheetFragment saveListBottomSheetFragment) {
            injectFragment(saveListBottomSheetFragment);
        }

        /**
         * The callback comes from component.createRouteService() on each injection, separately
         * from the presenter chain built in initialize.
         */
        private SaveListBottomSheetFragment injectFragment(SaveListBottomSheetFragment saveListBottomSheetFragment) {
            FragmentInjector.inject(saveListBottomSheetFragment, this.component.createInjectorFactory());
            ViewBindings.setPresenterFactory(saveListBottomSheetFragment, (SaveListViewModel.AssistedFactory) this.userListsProvider.get());
            ViewBindings.setCallback(saveListBottomSheetFragment, this.component.createRouteService());
            return saveListBottomSheetFragment;
        }
    }

    /**
     * Produced by DataSubcomponentBuilder. Base step, then the component's view-model factory
     * through ArSceneOnboardingInjector.
     */
    private static final class ArSceneOnboardingInjectorImpl implements MapSubcomponent {
        private final AppComponentImpl component;
        private final ArSceneOnboardingInjectorImpl self = this;

        ArSceneOnboardingInjectorImpl(AppComponentImpl appComponentImpl, ArSceneOnboardingFragment arSceneOnboardingFragment) {
            this.component = appComponentImpl;
        }

        @Override
        public void a(Object obj) {
            injectMembers((ArSceneOnboardingFragment) obj);
        }

        public void injectMembers(ArSceneOnboardingFragment arSceneOnboardingFragment) {
            injectOnboarding(arSceneOnboardingFragment);
        }

        private ArSceneOnboardingFragment injectOnboarding(ArSceneOnboardingFragment arSceneOnboardingFragment) {
            Ya.g_2.a(arSceneOnboardingFragment, this.component.createInjectorFactory());
            ArSceneOnboardingInjector.inject(arSceneOnboardingFragment, this.component.createViewModelFactory());
            return arSceneOnboardingFragment;
        }
    }

    /**
     * For CategoriesListingFragment: the constructor wraps
     * CategoriesListingModule.provide(component.hiddenAmenitiesProvider) with Za.b_2.b. At
     * injection it sets the base injector factory, a fresh GlobalMessagePresenter, and the value
     * drawn from that provider.
     */
    private static final class ViewModelInjectorImpl implements CategoriesListingSubcomponent {
        private final AppComponentImpl component;
        Za.f_2 viewModelProvider;
        private final ViewModelInjectorImpl self = this;

        ViewModelInjectorImpl(AppComponentImpl appComponentImpl, CategoriesListingFragment categoriesListingFragment) {
            this.component = appComponentImpl;
            initialize(categoriesListingFragment);
        }

        private void initialize(CategoriesListingFragment categoriesListingFragment) {
            this.viewModelProvider = Za.b_2.b(CategoriesListingModule.provide(this.component.hiddenAmenitiesProvider));
        }

        @Override
        public void a(Object obj) {
            injectMembers((CategoriesListingFragment) obj);
        }

        public void injectMembers(CategoriesListingFragment categoriesListingFragment) {
            injectCategoriesListing(categoriesListingFragment);
        }

        private CategoriesListingFragment injectCategoriesListing(CategoriesListingFragment categoriesListingFragment) {
            Ya.g_2.a(categoriesListingFragment, this.component.createInjectorFactory());
            BaseFragmentInjector.inject(categoriesListingFragment, provideAnalytics());
            // The provider's result must be a ToursListingPresenter for this cast to pass; any
            // other type fails here, after the first two setters have already run.
            CategoriesListingInjector.inject(categoriesListingFragment, (ToursListingPresenter) this.viewModelProvider.get());
            return categoriesListingFragment;
        }

        GlobalMessagePresenter provideAnalytics() {
            return new GlobalMessagePresenter(this.component.getGlobalMessageFetcher());
        }
    }

    /**
     * For TourStopsFragment. The interface method a(Object) reaches injectMembers, which calls
     * injectTourStops, which builds a navigator through createNavigator; the methods are declared
     * in a different order than they run.
     */
    private static final class ToursFragmentInjectorImpl implements TourStopsSubcomponent {
        private final ToursFragmentInjectorImpl self = this;
        private final AppComponentImpl component;

        ToursFragmentInjectorImpl(AppComponentImpl appComponentImpl, TourStopsFragment tourStopsFragment) {
            this.component = appComponentImpl;
        }

        private TourStopsFragment injectTourStops(TourStopsFragment tourStopsFragment) {
            Ya.g_2.a(tourStopsFragment, this.component.createInjectorFactory());
            ToursFragmentNavigatorInjector.inject(tourStopsFragment, createNavigator());
            return tourStopsFragment;
        }

        @Override
        public void a(Object obj) {
            injectMembers((TourStopsFragment) obj);
        }

        /**
         * Wraps the NavigationController from component.navigationControllerProvider in a new
         * ToursNavigator on each call, so each injected fragment gets its own navigator over
         * whatever controller the provider returns.
         */
        ToursNavigator createNavigator() {
            return new ToursNavigator((NavigationController) this.component.navigationControllerProvider.get());
        }

        public void injectMembers(TourStopsFragment tourStopsFragment) {
            injectTourStops(tourStopsFragment);
        }
    }
}
