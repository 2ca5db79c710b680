/*
 * Builds per-screen dependency subcomponents and fills screens' fields from one shared
 * AppComponentImpl. Each factory's a(Object) casts the incoming screen to its exact type and
 * passes it to create, which calls Za.e_2.a on it and returns a new subcomponent holding the
 * shared component, the screen and, for most activity factories, a fresh feature module. A
 * subcomponent's a(Object) likewise casts and calls inject, which writes dependencies into the
 * screen in a fixed order and returns that same instance. The only state shared across screens is
 * the AppComponentImpl reference, and the expected call order is factory create first, then inject
 * on the result.
 */
package app.di;

import app.ar3.ArSceneWarningDialog;
import app.ar3.HandlerInjector;
import app.arlocation.UserLocationInjector;
import app.base.BaseContentFragmentInjector;
import app.content.ContentFragment;
import app.content.ContentFragmentInjector;
import app.di2.ArSceneOnboardingFragmentSubcomponent;
import app.di2.ArSceneWarningDialogSubcomponent;
import app.di2.AssetsListingFragmentSubcomponent;
import app.di2.ContentFragmentSubcomponent;
import app.di2.EventsDetailsActivitySubcomponent;
import app.di2.EventsListingActivitySubcomponent;
import app.di2.FeaturedParksActivitySubcomponent;
import app.di2.GalleryScreenActivitySubcomponent;
import app.di2.GeyserPredictionsActivitySubcomponent;
import app.di2.GtfsActivitySubcomponent;
import app.di2.HandlerFragmentSubcomponent;
import app.di2.ImageCarousalActivitySubcomponent;
import app.di2.ListDetailsScreenActivitySubcomponent;
import app.di2.LocationFragmentSubcomponent;
import app.di2.MapFullScreenFragmentSubcomponent;
import app.di2.MultimediaScreenActivitySubcomponent;
import app.di2.NewParkHomeActivitySubcomponent;
import app.di2.OnBoardingPageFragmentSubcomponent;
import app.di2.OverviewFragmentSubcomponent;
import app.di2.PanelFragmentSubcomponent;
import app.di2.DalvoBexActivitySubcomponent;
import app.di2.ParkNewsActivitySubcomponent;
import app.di2.RenroRenActivitySubcomponent;
import app.di2.ParkRoadsActivitySubcomponent;
import app.di2.ParkSavedListActivitySubcomponent;
import app.di2.ParkWebcamsActivitySubcomponent;
import app.di2.PostcardImagesFragmentSubcomponent;
import app.di2.PostcardPreviewFragmentSubcomponent;
import app.di2.SavedEventsActivitySubcomponent;
import app.di2.SearchParkActivitySubcomponent;
import app.di2.SectionFragmentSubcomponent;
import app.di2.SheetFragmentSubcomponent;
import app.di2.SummaryFragmentSubcomponent;
import app.di2.TourDetailsActivitySubcomponent;
import app.di2.TourStopsFragmentSubcomponent;
import app.di2.ToursListingActivitySubcomponent;
import app.di2.VisitsDetailsActivitySubcomponent;
import app.di2.VisitsListingActivitySubcomponent;
import app.di2.WebPageActivitySubcomponent;
import app.di3.EventsDetailsModule;
import app.di3.EventsListingModule;
import app.di3.FeaturedParksModule;
import app.di3.GalleryScreenModule;
import app.di3.GeyserPredictionsModule;
import app.di3.ImageCarouselModule;
import app.di3.ListDetailsModule;
import app.di3.MultimediaModule;
import app.di3.NewParkHomeModule;
import app.di3.OverviewModule;
import app.di3.DalvoBexModule;
import app.di3.ParkNewsModule;
import app.di3.RenroRenModule;
import app.di3.ParkRoadsModule;
import app.di3.SavedListModule;
import app.di3.SearchParkModule;
import app.di3.TourDetailsModule;
import app.di3.ToursListingModule;
import app.di3.VisitsDetailsModule;
import app.handlerscreen.HandlerFragment;
import app.handlerscreen.HandlerFragmentInjector;
import app.location.LocationFragment;
import app.location.LocationFragmentInjector;
import app.location2.CacheFactory;
import app.location2.UserLocationUseCase;
import app.overview.OverviewFragment;
import app.panel.PanelFragment;
import app.section.SectionFragment;
import app.sheet.SheetFragment;
import app.summary.SummaryFragment;
import app.ui.bottomsheet.FragmentInjector;
import app.ui.injection.ArSceneOnboardingFragment;
import app.ui.injection.InjectionHelper;
import app.usecase.ContentUseCase;
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity;
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity;
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity;
import gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity;
import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity;
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity;
import gov.fendabex.mobileapp.ui.global.findapark.view.fragments.MapFullScreenFragment;
import gov.fendabex.mobileapp.ui.images.ImageCarousalActivity;
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity;
import gov.fendabex.mobileapp.ui.news.screen.ParkNewsActivity;
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingPageFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments.AssetsListingFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourStopsFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.ParkRoadsActivity;
import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity;
import gov.fendabex.mobileapp.ui.userlists.saved.events.SavedEventsActivity;
import gov.fendabex.mobileapp.ui.webPage.view.WebPageActivity;
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity;
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity;
import gov.fendabex.mobileapp.utils.handler.ErrorHandler;
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity;
import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity;
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsActivity;

// Generated dependency graph: subcomponent factories and member injectors
// that wire screens and fragments to the app component.
public abstract class AppComponent {

    /**
     * Per-dialog subcomponent for ArSceneWarningDialog. It builds no providers of its own, so
     * every dependency it injects is looked up from the shared component at the moment inject
     * runs.
     */
    private static final class ArSceneWarningDialogSubcomponentImpl implements ArSceneWarningDialogSubcomponent {
        private final ArSceneWarningDialogSubcomponentImpl self = this;
        /**
         * The class is static, so this explicit reference is its only route to app-wide providers
         * and factory methods; it is assigned once in the constructor and never replaced.
         */
        private final AppComponentImpl component;

        /**
         * Built by ArSceneWarningDialogSubcomponentFactory.create, one subcomponent per dialog
         * passed to that factory.
         */
        ArSceneWarningDialogSubcomponentImpl(AppComponentImpl component, ArSceneWarningDialog dialog) {
            this.component = component;
        }

        /**
         * Fills the dialog in two steps and hands back the instance it received: the injector
         * factory from component.createInjectorFactory() goes in first through FragmentInjector,
         * then the error handler through HandlerInjector. A new dependency for this dialog belongs
         * in this sequence.
         */
        private ArSceneWarningDialog injectArSceneWarningDialog(ArSceneWarningDialog dialog) {
            FragmentInjector.injectComponent(dialog, component.createInjectorFactory());
            // The value comes from the component field deepLinkHandlerProvider and is cast to
            // ErrorHandler; if that provider yields an object of another type, the cast throws
            // ClassCastException after the injector factory has already been set.
            HandlerInjector.injectHandler(dialog, (ErrorHandler) component.deepLinkHandlerProvider.get());
            return dialog;
        }

        /**
         * Untyped entry point from the subcomponent interface: the argument is cast to
         * ArSceneWarningDialog and passed to inject, so any other type fails with
         * ClassCastException before a field is touched. A null argument passes the cast unchanged.
         */
        @Override
        public void a(Object instance) {
            inject((ArSceneWarningDialog) instance);
        }

        /**
         * Typed form of a(Object); the value returned by injectArSceneWarningDialog is dropped
         * because the dialog is changed in place.
         */
        public void inject(ArSceneWarningDialog dialog) {
            injectArSceneWarningDialog(dialog);
        }
    }

    /**
     * Per-fragment subcomponent for ArSceneOnboardingFragment. Unlike the warning dialog, it owns
     * a user-location provider built in its constructor, so every get() made through this
     * subcomponent uses one provider object, while a second fragment gets its own subcomponent and
     * its own provider.
     */
    private static final class ArSceneOnboardingFragmentSubcomponentImpl implements ArSceneOnboardingFragmentSubcomponent {
        /**
         * Set by initialize during construction and read only by injectArSceneOnboardingFragment;
         * it is not final because it is assigned outside its declaration, and it is null until the
         * constructor reaches initialize.
         */
        Za.f_2 userLocationUseCaseProvider;
        private final ArSceneOnboardingFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        /**
         * component has to be assigned before initialize runs, since initialize reads
         * component.crashReporterProvider; swapping these two lines would throw
         * NullPointerException during construction.
         */
        ArSceneOnboardingFragmentSubcomponentImpl(AppComponentImpl component, ArSceneOnboardingFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        private void initialize(ArSceneOnboardingFragment fragment) {
            // The provider is built from the component's crashReporterProvider passed through
            // CacheFactory.of and then handed to Za.g_2.a; the result is stored so that injection
            // later calls get() on it instead of building the chain again.
            userLocationUseCaseProvider = Za.g_2.a(CacheFactory.of(component.crashReporterProvider));
        }

        /**
         * Injection runs in a fixed sequence: the injector factory through Ya.g_2.a, then the
         * user-location use case, then the view-model factory and the error handler through
         * InjectionHelper. The same fragment is returned.
         */
        private ArSceneOnboardingFragment injectArSceneOnboardingFragment(ArSceneOnboardingFragment fragment) {
            Ya.g_2.a(fragment, component.createInjectorFactory());
            // get() is called at injection time, not at construction, and its result is cast to
            // UserLocationUseCase; a provider returning another type fails here with
            // ClassCastException.
            UserLocationInjector.injectUserLocationUseCase(fragment, (UserLocationUseCase) userLocationUseCaseProvider.get());
            // component.createViewModelFactory() is called on each injection rather than stored in
            // this subcomponent, so the fragment receives whatever that method returns at this
            // point.
            InjectionHelper.setViewModelFactory(fragment, component.createViewModelFactory());
            // Same lookup and ErrorHandler cast as in the other subcomponents, but set through
            // InjectionHelper instead of a fragment-specific injector.
            InjectionHelper.setErrorHandler(fragment, (ErrorHandler) component.deepLinkHandlerProvider.get());
            return fragment;
        }

        /**
         * Casts the untyped argument to ArSceneOnboardingFragment and forwards it to inject;
         * passing any other screen type throws ClassCastException.
         */
        @Override
        public void a(Object instance) {
            inject((ArSceneOnboardingFragment) instance);
        }

        /**
         * Typed injection entry; the fragment is modified in place, so the reference returned by
         * the helper is not needed.
         */
        public void inject(ArSceneOnboardingFragment fragment) {
            injectArSceneOnboardingFragment(fragment);
        }
    }

    /**
     * Per-fragment subcomponent for LocationFragment. It builds its user-location provider the
     * same way as the onboarding subcomponent but injects no view-model factory, and it sets the
     * error handler through LocationFragmentInjector instead of InjectionHelper.
     */
    private static final class LocationFragmentSubcomponentImpl implements LocationFragmentSubcomponent {
        /**
         * One provider per LocationFragment subcomponent, created in initialize and used once per
         * inject call; two fragments never share this field because each create call builds a new
         * subcomponent.
         */
        Za.f_2 userLocationUseCaseProvider;
        private final LocationFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        /**
         * The assignment of component has to precede initialize because the provider chain is
         * built from component.crashReporterProvider.
         */
        LocationFragmentSubcomponentImpl(AppComponentImpl component, LocationFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        private void initialize(LocationFragment fragment) {
            // Chain: component.crashReporterProvider, passed to CacheFactory.of, then handed to
            // Za.g_2.a; only the final result is kept in the field.
            userLocationUseCaseProvider = Za.g_2.a(CacheFactory.of(component.crashReporterProvider));
        }

        /**
         * Order is injector factory, then user-location use case, then error handler; the use case
         * comes from this subcomponent's own provider and the other two from the shared component,
         * and the same fragment is returned.
         */
        private LocationFragment injectLocationFragment(LocationFragment fragment) {
            Ya.g_2.a(fragment, component.createInjectorFactory());
            UserLocationInjector.injectUserLocationUseCase(fragment, (UserLocationUseCase) userLocationUseCaseProvider.get());
            // The handler is read from deepLinkHandlerProvider and cast to ErrorHandler before
            // being set on the fragment.
            LocationFragmentInjector.injectErrorHandler(fragment, (ErrorHandler) component.deepLinkHandlerProvider.get());
            return fragment;
        }

        /**
         * Untyped entry point: casts to LocationFragment, then injects; a different type throws
         * ClassCastException.
         */
        @Override
        public void a(Object instance) {
            inject((LocationFragment) instance);
        }

        public void inject(LocationFragment fragment) {
            injectLocationFragment(fragment);
        }
    }

    /**
     * Per-fragment subcomponent for HandlerFragment with no state besides the shared component; it
     * injects only the injector factory and the error handler.
     */
    private static final class HandlerFragmentSubcomponentImpl implements HandlerFragmentSubcomponent {
        private final HandlerFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        HandlerFragmentSubcomponentImpl(AppComponentImpl component, HandlerFragment fragment) {
            this.component = component;
        }

        /**
         * Two steps, injector factory first and error handler second, both read from the shared
         * component at call time; the returned reference is the fragment that was passed in.
         */
        private HandlerFragment injectHandlerFragment(HandlerFragment fragment) {
            Ya.g_2.a(fragment, component.createInjectorFactory());
            // The cast to ErrorHandler fails with ClassCastException if deepLinkHandlerProvider
            // yields another type, leaving the fragment with only its injector factory set.
            HandlerFragmentInjector.injectErrorHandler(fragment, (ErrorHandler) component.deepLinkHandlerProvider.get());
            return fragment;
        }

        /**
         * Casts to HandlerFragment and delegates to inject.
         */
        @Override
        public void a(Object instance) {
            inject((HandlerFragment) instance);
        }

        public void inject(HandlerFragment fragment) {
            injectHandlerFragment(fragment);
        }
    }

    /**
     * Per-fragment subcomponent for ContentFragment. Besides the injector factory it supplies a
     * content use case built here and a presenter obtained from the component.
     */
    private static final class ContentFragmentSubcomponentImpl implements ContentFragmentSubcomponent {
        private final ContentFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;

        ContentFragmentSubcomponentImpl(AppComponentImpl component, ContentFragment fragment) {
            this.component = component;
        }

        /**
         * Order: injector factory, then the use case through BaseContentFragmentInjector, then the
         * presenter through ContentFragmentInjector. The use case is created fresh on this call,
         * so each injected fragment gets its own ContentUseCase while the repository behind it
         * comes from the component.
         */
        private ContentFragment injectContentFragment(ContentFragment fragment) {
            Ya.g_2.a(fragment, component.createInjectorFactory());
            BaseContentFragmentInjector.injectContentUseCase(fragment, contentUseCase());
            // The presenter comes from component.contentPresenter(), called once per injection;
            // whether fragments share one presenter is decided by that method.
            ContentFragmentInjector.injectPresenter(fragment, component.contentPresenter());
            return fragment;
        }

        /**
         * Casts the argument to ContentFragment and forwards it; other types throw
         * ClassCastException.
         */
        @Override
        public void a(Object instance) {
            inject((ContentFragment) instance);
        }

        /**
         * Builds a new ContentUseCase around component.contentRepository() on every call; for
         * example, injecting two ContentFragments through two subcomponents calls this twice and
         * yields two separate use-case objects.
         */
        ContentUseCase contentUseCase() {
            return new ContentUseCase(component.contentRepository());
        }

        public void inject(ContentFragment fragment) {
            injectContentFragment(fragment);
        }
    }

    /**
     * Creates one OverviewFragmentSubcomponentImpl per OverviewFragment, together with a new
     * OverviewModule for that fragment. It keeps only the shared component, so one factory
     * instance can serve any number of overview fragments.
     */
    private static final class OverviewFragmentSubcomponentFactory implements OverviewFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        /**
         * Untyped entry from the factory interface. For example, a(overviewFragment) casts to
         * OverviewFragment, calls create and returns the new subcomponent as Xa.b_2; a
         * non-OverviewFragment argument throws ClassCastException before create runs.
         */
        @Override
        public Xa.b_2 a(Object instance) {
            return create((OverviewFragment) instance);
        }

        public OverviewFragmentSubcomponent create(OverviewFragment fragment) {
            // Za.e_2.a receives the fragment before the subcomponent is built; its return value is
            // not used.
            Za.e_2.a(fragment);
            return new OverviewFragmentSubcomponentImpl(component, new OverviewModule(), fragment);
        }

        /**
         * Private constructor, so only code inside AppComponent can build this factory; it
         * captures the component that all subcomponents created here will share.
         */
        private OverviewFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ImageCarousalActivity subcomponents; each create call pairs the activity with a
     * new ImageCarouselModule, so module state never carries from one activity instance to the
     * next.
     */
    private static final class ImageCarousalActivitySubcomponentFactory implements ImageCarousalActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((ImageCarousalActivity) instance);
        }

        /**
         * Za.e_2.a is called on the activity first, then the subcomponent is built from the shared
         * component, a new module and the activity.
         */
        public ImageCarousalActivitySubcomponent create(ImageCarousalActivity activity) {
            Za.e_2.a(activity);
            return new ImageCarousalActivitySubcomponentImpl(component, new ImageCarouselModule(), activity);
        }

        private ImageCarousalActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for the ArSceneWarningDialog subcomponent. No module is built here; the created
     * ArSceneWarningDialogSubcomponentImpl draws everything from the shared component.
     */
    private static final class ArSceneWarningDialogSubcomponentFactory implements ArSceneWarningDialogSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((ArSceneWarningDialog) instance);
        }

        /**
         * Creating the subcomponent injects nothing by itself; the caller has to call inject or
         * a(Object) on the result with this same dialog.
         */
        public ArSceneWarningDialogSubcomponent create(ArSceneWarningDialog dialog) {
            Za.e_2.a(dialog);
            return new ArSceneWarningDialogSubcomponentImpl(component, dialog);
        }

        private ArSceneWarningDialogSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ArSceneOnboardingFragment subcomponents. Each create call builds a new
     * ArSceneOnboardingFragmentSubcomponentImpl, whose constructor also builds its own
     * user-location provider.
     */
    private static final class ArSceneOnboardingFragmentSubcomponentFactory implements ArSceneOnboardingFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((ArSceneOnboardingFragment) instance);
        }

        /**
         * Construction here already runs initialize inside the subcomponent, so
         * crashReporterProvider is read from the component at this point, before any injection
         * happens.
         */
        public ArSceneOnboardingFragmentSubcomponent create(ArSceneOnboardingFragment fragment) {
            Za.e_2.a(fragment);
            return new ArSceneOnboardingFragmentSubcomponentImpl(component, fragment);
        }

        private ArSceneOnboardingFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for LocationFragment subcomponents; like the onboarding factory it takes no module,
     * and the provider work happens inside the created subcomponent.
     */
    private static final class LocationFragmentSubcomponentFactory implements LocationFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((LocationFragment) instance);
        }

        /**
         * Each call yields a separate LocationFragmentSubcomponentImpl, so calling it twice for
         * the same fragment builds two independent user-location providers.
         */
        public LocationFragmentSubcomponent create(LocationFragment fragment) {
            Za.e_2.a(fragment);
            return new LocationFragmentSubcomponentImpl(component, fragment);
        }

        private LocationFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for HandlerFragment subcomponents, built without a module; the created subcomponent
     * holds only the component reference.
     */
    private static final class HandlerFragmentSubcomponentFactory implements HandlerFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((HandlerFragment) instance);
        }

        /**
         * Returns a subcomponent whose inject sets just the injector factory and the error handler
         * on the fragment.
         */
        public HandlerFragmentSubcomponent create(HandlerFragment fragment) {
            Za.e_2.a(fragment);
            return new HandlerFragmentSubcomponentImpl(component, fragment);
        }

        private HandlerFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for SummaryFragment subcomponents with no module argument; the subcomponent receives
     * only the shared component and the fragment.
     */
    private static final class SummaryFragmentSubcomponentFactory implements SummaryFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((SummaryFragment) instance);
        }

        /**
         * Calls Za.e_2.a on the fragment, then builds SummaryFragmentSubcomponentImpl; the
         * fragment is not injected until the caller invokes the subcomponent.
         */
        public SummaryFragmentSubcomponent create(SummaryFragment fragment) {
            Za.e_2.a(fragment);
            return new SummaryFragmentSubcomponentImpl(component, fragment);
        }

        private SummaryFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for SectionFragment subcomponents with the same two-argument shape as the summary
     * factory, so anything specific to one fragment is built inside
     * SectionFragmentSubcomponentImpl or taken from the component.
     */
    private static final class SectionFragmentSubcomponentFactory implements SectionFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((SectionFragment) instance);
        }

        public SectionFragmentSubcomponent create(SectionFragment fragment) {
            Za.e_2.a(fragment);
            return new SectionFragmentSubcomponentImpl(component, fragment);
        }

        private SectionFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for PanelFragment subcomponents; it keeps no per-fragment state, so one instance can
     * serve any number of PanelFragments.
     */
    private static final class PanelFragmentSubcomponentFactory implements PanelFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((PanelFragment) instance);
        }

        public PanelFragmentSubcomponent create(PanelFragment fragment) {
            Za.e_2.a(fragment);
            return new PanelFragmentSubcomponentImpl(component, fragment);
        }

        private PanelFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for SheetFragment subcomponents. a(Object) casts to SheetFragment, so passing a
     * PanelFragment or any other type throws ClassCastException.
     */
    private static final class SheetFragmentSubcomponentFactory implements SheetFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((SheetFragment) instance);
        }

        public SheetFragmentSubcomponent create(SheetFragment fragment) {
            Za.e_2.a(fragment);
            return new SheetFragmentSubcomponentImpl(component, fragment);
        }

        private SheetFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for AssetsListingFragment subcomponents, built without a module.
     */
    private static final class AssetsListingFragmentSubcomponentFactory implements AssetsListingFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((AssetsListingFragment) instance);
        }

        public AssetsListingFragmentSubcomponent create(AssetsListingFragment fragment) {
            Za.e_2.a(fragment);
            return new AssetsListingFragmentSubcomponentImpl(component, fragment);
        }

        private AssetsListingFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ContentFragment subcomponents. The subcomponent it returns creates a new
     * ContentUseCase on every injection, so this factory itself holds nothing content-related.
     */
    private static final class ContentFragmentSubcomponentFactory implements ContentFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((ContentFragment) instance);
        }

        public ContentFragmentSubcomponent create(ContentFragment fragment) {
            Za.e_2.a(fragment);
            return new ContentFragmentSubcomponentImpl(component, fragment);
        }

        private ContentFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for PostcardPreviewFragment subcomponents; no module is created.
     */
    private static final class PostcardPreviewFragmentSubcomponentFactory implements PostcardPreviewFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((PostcardPreviewFragment) instance);
        }

        public PostcardPreviewFragmentSubcomponent create(PostcardPreviewFragment fragment) {
            Za.e_2.a(fragment);
            return new PostcardPreviewFragmentSubcomponentImpl(component, fragment);
        }

        private PostcardPreviewFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for PostcardImagesFragment subcomponents; it mirrors the preview factory, with the
     * cast in a(Object) fixed to PostcardImagesFragment.
     */
    private static final class PostcardImagesFragmentSubcomponentFactory implements PostcardImagesFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((PostcardImagesFragment) instance);
        }

        public PostcardImagesFragmentSubcomponent create(PostcardImagesFragment fragment) {
            Za.e_2.a(fragment);
            return new PostcardImagesFragmentSubcomponentImpl(component, fragment);
        }

        private PostcardImagesFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for TourStopsFragment subcomponents; no module, only the shared component and the
     * fragment.
     */
    private static final class TourStopsFragmentSubcomponentFactory implements TourStopsFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((TourStopsFragment) instance);
        }

        public TourStopsFragmentSubcomponent create(TourStopsFragment fragment) {
            Za.e_2.a(fragment);
            return new TourStopsFragmentSubcomponentImpl(component, fragment);
        }

        private TourStopsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for MapFullScreenFragment subcomponents, following the same cast-then-create path as
     * the other fragment factories.
     */
    private static final class MapFullScreenFragmentSubcomponentFactory implements MapFullScreenFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((MapFullScreenFragment) instance);
        }

        public MapFullScreenFragmentSubcomponent create(MapFullScreenFragment fragment) {
            Za.e_2.a(fragment);
            return new MapFullScreenFragmentSubcomponentImpl(component, fragment);
        }

        private MapFullScreenFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for OnBoardingPageFragment subcomponents without a module.
     */
    private static final class OnBoardingPageFragmentSubcomponentFactory implements OnBoardingPageFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((OnBoardingPageFragment) instance);
        }

        public OnBoardingPageFragmentSubcomponent create(OnBoardingPageFragment fragment) {
            Za.e_2.a(fragment);
            return new OnBoardingPageFragmentSubcomponentImpl(component, fragment);
        }

        private OnBoardingPageFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for EventsDetailsActivity subcomponents; each create call supplies a new
     * EventsDetailsModule.
     */
    private static final class EventsDetailsActivitySubcomponentFactory implements EventsDetailsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((EventsDetailsActivity) instance);
        }

        /**
         * Module creation happens per call, so two EventsDetailsActivity instances receive two
         * distinct EventsDetailsModule objects.
         */
        public EventsDetailsActivitySubcomponent create(EventsDetailsActivity activity) {
            Za.e_2.a(activity);
            return new EventsDetailsActivitySubcomponentImpl(component, new EventsDetailsModule(), activity);
        }

        private EventsDetailsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for EventsListingActivity subcomponents, with a new EventsListingModule per
     * activity.
     */
    private static final class EventsListingActivitySubcomponentFactory implements EventsListingActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((EventsListingActivity) instance);
        }

        public EventsListingActivitySubcomponent create(EventsListingActivity activity) {
            Za.e_2.a(activity);
            return new EventsListingActivitySubcomponentImpl(component, new EventsListingModule(), activity);
        }

        private EventsListingActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for GeyserPredictionsActivity subcomponents, with a new GeyserPredictionsModule per
     * activity.
     */
    private static final class GeyserPredictionsActivitySubcomponentFactory implements GeyserPredictionsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((GeyserPredictionsActivity) instance);
        }

        public GeyserPredictionsActivitySubcomponent create(GeyserPredictionsActivity activity) {
            Za.e_2.a(activity);
            return new GeyserPredictionsActivitySubcomponentImpl(component, new GeyserPredictionsModule(), activity);
        }

        private GeyserPredictionsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ParkNewsActivity subcomponents; a new ParkNewsModule goes with each activity.
     */
    private static final class ParkNewsActivitySubcomponentFactory implements ParkNewsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((ParkNewsActivity) instance);
        }

        public ParkNewsActivitySubcomponent create(ParkNewsActivity activity) {
            Za.e_2.a(activity);
            return new ParkNewsActivitySubcomponentImpl(component, new ParkNewsModule(), activity);
        }

        private ParkNewsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for GtfsActivity subcomponents; unlike most activity factories here it passes no
     * module, only the component and the activity.
     */
    private static final class GtfsActivitySubcomponentFactory implements GtfsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((GtfsActivity) instance);
        }

        public GtfsActivitySubcomponent create(GtfsActivity activity) {
            Za.e_2.a(activity);
            return new GtfsActivitySubcomponentImpl(component, activity);
        }

        private GtfsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ParkRoadsActivity subcomponents, with a new ParkRoadsModule per activity.
     */
    private static final class ParkRoadsActivitySubcomponentFactory implements ParkRoadsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((ParkRoadsActivity) instance);
        }

        public ParkRoadsActivitySubcomponent create(ParkRoadsActivity activity) {
            Za.e_2.a(activity);
            return new ParkRoadsActivitySubcomponentImpl(component, new ParkRoadsModule(), activity);
        }

        private ParkRoadsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ParkWebcamsActivity subcomponents; no module is passed.
     */
    private static final class ParkWebcamsActivitySubcomponentFactory implements ParkWebcamsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((ParkWebcamsActivity) instance);
        }

        public ParkWebcamsActivitySubcomponent create(ParkWebcamsActivity activity) {
            Za.e_2.a(activity);
            return new ParkWebcamsActivitySubcomponentImpl(component, activity);
        }

        private ParkWebcamsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for FeaturedParksActivity subcomponents, with a new FeaturedParksModule per
     * activity.
     */
    private static final class FeaturedParksActivitySubcomponentFactory implements FeaturedParksActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((FeaturedParksActivity) instance);
        }

        public FeaturedParksActivitySubcomponent create(FeaturedParksActivity activity) {
            Za.e_2.a(activity);
            return new FeaturedParksActivitySubcomponentImpl(component, new FeaturedParksModule(), activity);
        }

        private FeaturedParksActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for VisitsDetailsActivity subcomponents, with a new VisitsDetailsModule per
     * activity.
     */
    private static final class VisitsDetailsActivitySubcomponentFactory implements VisitsDetailsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((VisitsDetailsActivity) instance);
        }

        public VisitsDetailsActivitySubcomponent create(VisitsDetailsActivity activity) {
            Za.e_2.a(activity);
            return new VisitsDetailsActivitySubcomponentImpl(component, new VisitsDetailsModule(), activity);
        }

        private VisitsDetailsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for VisitsListingActivity subcomponents; unlike the visits-details factory it passes
     * no module.
     */
    private static final class VisitsListingActivitySubcomponentFactory implements VisitsListingActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((VisitsListingActivity) instance);
        }

        public VisitsListingActivitySubcomponent create(VisitsListingActivity activity) {
            Za.e_2.a(activity);
            return new VisitsListingActivitySubcomponentImpl(component, activity);
        }

        private VisitsListingActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for RenroRenActivity subcomponents. A new RenroRenModule is built for each
     * activity instance.
     */
    private static final class RenroRenActivitySubcomponentFactory implements RenroRenActivitySubcomponent.Factory {
        /**
         * Shared component handed to every RenroRenActivitySubcomponentImpl built by this factory.
         */
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((RenroRenActivity) instance);
        }

        /**
         * For example, a(renroRenActivity) casts, reaches here, calls Za.e_2.a on the activity and
         * returns a subcomponent holding the component, its own RenroRenModule and that activity.
         */
        public RenroRenActivitySubcomponent create(RenroRenActivity activity) {
            Za.e_2.a(activity);
            return new RenroRenActivitySubcomponentImpl(component, new RenroRenModule(), activity);
        }

        private RenroRenActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for DalvoBexActivity subcomponents. A new DalvoBexModule is built for each activity
     * instance.
     */
    private static final class DalvoBexActivitySubcomponentFactory implements DalvoBexActivitySubcomponent.Factory {
        /**
         * Shared component handed to every DalvoBexActivitySubcomponentImpl built by this factory.
         */
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((DalvoBexActivity) instance);
        }

        /**
         * Za.e_2.a is called before the subcomponent and its DalvoBexModule are created.
         */
        public DalvoBexActivitySubcomponent create(DalvoBexActivity activity) {
            Za.e_2.a(activity);
            return new DalvoBexActivitySubcomponentImpl(component, new DalvoBexModule(), activity);
        }

        private DalvoBexActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for WebPageActivity subcomponents; no module is passed.
     */
    private static final class WebPageActivitySubcomponentFactory implements WebPageActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((WebPageActivity) instance);
        }

        public WebPageActivitySubcomponent create(WebPageActivity activity) {
            Za.e_2.a(activity);
            return new WebPageActivitySubcomponentImpl(component, activity);
        }

        private WebPageActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for SearchParkActivity subcomponents, with a new SearchParkModule per activity.
     */
    private static final class SearchParkActivitySubcomponentFactory implements SearchParkActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((SearchParkActivity) instance);
        }

        public SearchParkActivitySubcomponent create(SearchParkActivity activity) {
            Za.e_2.a(activity);
            return new SearchParkActivitySubcomponentImpl(component, new SearchParkModule(), activity);
        }

        private SearchParkActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for TourDetailsActivity subcomponents, with a new TourDetailsModule per activity.
     */
    private static final class TourDetailsActivitySubcomponentFactory implements TourDetailsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((TourDetailsActivity) instance);
        }

        public TourDetailsActivitySubcomponent create(TourDetailsActivity activity) {
            Za.e_2.a(activity);
            return new TourDetailsActivitySubcomponentImpl(component, new TourDetailsModule(), activity);
        }

        private TourDetailsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ToursListingActivity subcomponents, with a new ToursListingModule per activity.
     */
    private static final class ToursListingActivitySubcomponentFactory implements ToursListingActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((ToursListingActivity) instance);
        }

        public ToursListingActivitySubcomponent create(ToursListingActivity activity) {
            Za.e_2.a(activity);
            return new ToursListingActivitySubcomponentImpl(component, new ToursListingModule(), activity);
        }

        private ToursListingActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for NewParkHomeActivity subcomponents, with a new NewParkHomeModule per activity.
     */
    private static final class NewParkHomeActivitySubcomponentFactory implements NewParkHomeActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((NewParkHomeActivity) instance);
        }

        public NewParkHomeActivitySubcomponent create(NewParkHomeActivity activity) {
            Za.e_2.a(activity);
            return new NewParkHomeActivitySubcomponentImpl(component, new NewParkHomeModule(), activity);
        }

        private NewParkHomeActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for MultimediaScreenActivity subcomponents; the module it builds is a
     * MultimediaModule, new on each create call.
     */
    private static final class MultimediaScreenActivitySubcomponentFactory implements MultimediaScreenActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((MultimediaScreenActivity) instance);
        }

        public MultimediaScreenActivitySubcomponent create(MultimediaScreenActivity activity) {
            Za.e_2.a(activity);
            return new MultimediaScreenActivitySubcomponentImpl(component, new MultimediaModule(), activity);
        }

        private MultimediaScreenActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for GalleryScreenActivity subcomponents, with a new GalleryScreenModule per
     * activity.
     */
    private static final class GalleryScreenActivitySubcomponentFactory implements GalleryScreenActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((GalleryScreenActivity) instance);
        }

        public GalleryScreenActivitySubcomponent create(GalleryScreenActivity activity) {
            Za.e_2.a(activity);
            return new GalleryScreenActivitySubcomponentImpl(component, new GalleryScreenModule(), activity);
        }

        private GalleryScreenActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for SavedEventsActivity subcomponents; no module is passed.
     */
    private static final class SavedEventsActivitySubcomponentFactory implements SavedEventsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((SavedEventsActivity) instance);
        }

        public SavedEventsActivitySubcomponent create(SavedEventsActivity activity) {
            Za.e_2.a(activity);
            return new SavedEventsActivitySubcomponentImpl(component, activity);
        }

        private SavedEventsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ParkSavedListActivity subcomponents; the module it builds is a SavedListModule,
     * new on each create call.
     */
    private static final class ParkSavedListActivitySubcomponentFactory implements ParkSavedListActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((ParkSavedListActivity) instance);
        }

        public ParkSavedListActivitySubcomponent create(ParkSavedListActivity activity) {
            Za.e_2.a(activity);
            return new ParkSavedListActivitySubcomponentImpl(component, new SavedListModule(), activity);
        }

        private ParkSavedListActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ListDetailsScreenActivity subcomponents; the module it builds is a
     * ListDetailsModule, new on each create call.
     */
    private static final class ListDetailsScreenActivitySubcomponentFactory implements ListDetailsScreenActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public Xa.b_2 a(Object instance) {
            return create((ListDetailsScreenActivity) instance);
        }

        public ListDetailsScreenActivitySubcomponent create(ListDetailsScreenActivity activity) {
            Za.e_2.a(activity);
            return new ListDetailsScreenActivitySubcomponentImpl(component, new ListDetailsModule(), activity);
        }

        /**
         * Private like the other factory constructors, so only AppComponent code can create this
         * factory with its shared component.
         */
        private ListDetailsScreenActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }
}
