/*
 * Builds the per-screen injection objects for the app. Each nested factory takes a screen or
 * target instance, passes it to Za.e_2.a, and returns an injector bound to the shared
 * AppComponentImpl, sometimes together with a newly constructed module. When an injector receives
 * its activity through a(Object) or inject, it sets members from values it gets by calling
 * AppComponentImpl at that moment. The AR and PriroTix injectors also set a value from a provider
 * they build once, at construction, from the module and the activity. Every a(Object) casts to one
 * concrete type, so a mismatched argument throws ClassCastException before anything is built or
 * set.
 */
package app.di;

import ardi.ArAccessibilityModule;
import ardi.ArModule;
import ardi.ProvideArAccessibilityCallbackFactory;
import ardi.ProvideArCallbackFactory;
import app.park.navigation.ArSessionCallback;
import arui.ArAccessibilityActivityMembersInjector;
import arui.ArActivityMembersInjector;
import audiodescription.AudioDescriptionToursModule;
import directtarget.DirectTarget;
import downloads.DownloadedParksHandler;
import downloadsui.DownloadedParksActivityMembersInjector;
import entrance.EntranceDetailsModule;
import modules.*;
import moduletarget.ModuleTarget;
import plaintarget.PlainTarget;
import subcomponents.*;
import userlistsui.UserListsScreenActivityMembersInjector;
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity;
import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity;
import gov.fendabex.mobileapp.ui.EmptyActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity;
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity;
import gov.fendabex.mobileapp.ui.images.ImageCarousalActivity;
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity;
import gov.fendabex.mobileapp.ui.mediaplayer.view.MediaPlayerActivity;
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.view.activities.VolunteerOpportunitiesActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity;
import gov.fendabex.mobileapp.ui.settings.view.activity.GlobalSettingsDetailActivity;
import gov.fendabex.mobileapp.ui.splash.view.activities.SplashActivity;
import gov.fendabex.mobileapp.userlists.presentation.view.lists.UserListsScreenActivity;

// Subcomponent factories and injectors that wire screens to the application component.
public abstract class AppComponent
{
    /**
     * Injector that takes no module. It keeps only the AppComponentImpl reference, so the injector
     * factory and view model factory are obtained by calling the component each time inject runs,
     * not when the injector is built.
     */
    private static final class UserListsScreenInjector implements UserListsScreenActivitySubcomponent
    {
        private final UserListsScreenInjector self = this;
        private final AppComponentImpl appComponentImpl;

        UserListsScreenInjector (AppComponentImpl appComponentImpl, UserListsScreenActivity activity)
        {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Sets the injector factory through Ya.c_2.a first and then the view model factory. It
         * returns the same activity it was given, a value that inject discards.
         */
        private UserListsScreenActivity injectUserListsScreenActivity (UserListsScreenActivity activity)
        {
            Ya.c_2.a (activity, appComponentImpl.injectInjectorFactory ());
            UserListsScreenActivityMembersInjector.injectViewModelFactory (activity, appComponentImpl.viewModelFactory ());
            return activity;
        }

        /**
         * Untyped entry point. The cast means any argument other than a UserListsScreenActivity
         * throws ClassCastException before any member is set.
         */
        @Override
        public void a (Object obj)
        {
            inject ((UserListsScreenActivity) obj);
        }

        /**
         * Typed entry point. It and a(Object) end in the same injection method, so both set the
         * same members in the same order.
         */
        public void inject (UserListsScreenActivity activity)
        {
            injectUserListsScreenActivity (activity);
        }
    }

    /**
     * Injector for the accessible AR screen. Unlike UserListsScreenInjector, it builds two
     * providers during construction, so its callback source is fixed for its lifetime. The view
     * model factory and helper are still read from AppComponentImpl on every inject.
     */
    private static final class ArAccessibilityInjector implements ArAccessibilityActivitySubcomponent
    {
        /**
         * Written once in initialize with the result of Za.d_2.a for the constructor's activity.
         * Its only shown use is as an argument to the callback factory.
         */
        Za.f_2 activityProvider;
        /**
         * Source of the ArSessionCallback set on the activity. It is built in initialize and read
         * with get() on each inject.
         */
        Za.f_2 callbackProvider;
        private final ArAccessibilityInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The module is used only by initialize and is not kept as a field. Only the providers
         * built from it stay with the injector.
         */
        ArAccessibilityInjector (AppComponentImpl appComponentImpl, ArAccessibilityModule module, ArAccessibilityActivity activity)
        {
            this.appComponentImpl = appComponentImpl;
            initialize (module, activity);
        }

        private void initialize (ArAccessibilityModule module, ArAccessibilityActivity activity)
        {
            // The assignment to activityProvider sits inside the argument list, so Java evaluates
            // it before ProvideArAccessibilityCallbackFactory.create runs. The result of create is
            // then passed through Za.b_2.b before it is stored.
            callbackProvider = Za.b_2.b (ProvideArAccessibilityCallbackFactory.create (module, activityProvider = Za.d_2.a (activity)));
        }

        /**
         * Sets four members in this order: injector factory, view model factory, helper, callback.
         * The value from get() is cast to ArSessionCallback, so a provider that yields another
         * type fails here with ClassCastException after the first three members are already set.
         */
        private ArAccessibilityActivity injectArAccessibilityActivity (ArAccessibilityActivity activity)
        {
            Ya.c_2.a (activity, appComponentImpl.injectInjectorFactory ());
            ArAccessibilityActivityMembersInjector.injectViewModelFactory (activity, appComponentImpl.viewModelFactory ());
            ArAccessibilityActivityMembersInjector.injectHelper (activity, appComponentImpl.helper ());
            ArAccessibilityActivityMembersInjector.injectCallback (activity, (ArSessionCallback) callbackProvider.get ());
            return activity;
        }

        /**
         * A value that is not an ArAccessibilityActivity throws ClassCastException here, before
         * any member is touched.
         */
        @Override
        public void a (Object obj)
        {
            inject ((ArAccessibilityActivity) obj);
        }

        public void inject (ArAccessibilityActivity activity)
        {
            injectArAccessibilityActivity (activity);
        }
    }

    /**
     * Built the same way as ArAccessibilityInjector, but from ArModule and
     * ProvideArCallbackFactory. Its injection step sets no helper.
     */
    private static final class ArInjector implements ArActivitySubcomponent
    {
        /**
         * Holds the result of Za.d_2.a for the activity given at construction. It is assigned
         * inside the argument list in initialize.
         */
        Za.f_2 activityProvider;
        /**
         * Read through get() on every inject call. Its value is cast to ArSessionCallback.
         */
        Za.f_2 callbackProvider;
        private final ArInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * initialize runs inside the constructor, so callbackProvider is already set by the time
         * ArFactory.create returns this injector.
         */
        ArInjector (AppComponentImpl appComponentImpl, ArModule module, ArActivity activity)
        {
            this.appComponentImpl = appComponentImpl;
            initialize (module, activity);
        }

        private void initialize (ArModule module, ArActivity activity)
        {
            // After this line the ArModule is not referenced again. Only the provider returned by
            // Za.b_2.b is kept, in callbackProvider.
            callbackProvider = Za.b_2.b (ProvideArCallbackFactory.create (module, activityProvider = Za.d_2.a (activity)));
        }

        /**
         * Uses ArActivityMembersInjector, not the accessibility variant. The callback is set last,
         * after the injector factory and the view model factory.
         */
        private ArActivity injectArActivity (ArActivity activity)
        {
            Ya.c_2.a (activity, appComponentImpl.injectInjectorFactory ());
            ArActivityMembersInjector.injectViewModelFactory (activity, appComponentImpl.viewModelFactory ());
            ArActivityMembersInjector.injectCallback (activity, (ArSessionCallback) callbackProvider.get ());
            return activity;
        }

        /**
         * The cast restricts this untyped path to ArActivity; any other type throws
         * ClassCastException.
         */
        @Override
        public void a (Object obj)
        {
            inject ((ArActivity) obj);
        }

        /**
         * Delegates to the private injection method, the same one a(Object) reaches.
         */
        public void inject (ArActivity activity)
        {
            injectArActivity (activity);
        }
    }

    /**
     * Injector for the downloaded parks screen. Its handler comes from the module supplied by
     * PriroTixFactory, not from the application component.
     */
    private static final class PriroTixInjector implements PriroTixActivitySubcomponent
    {
        /**
         * Set in initialize to the result of Za.d_2.a for the activity. That value is what
         * ProvidePriroTixHandlerFactory.create receives.
         */
        Za.f_2 activityProvider;
        /**
         * Yields the DownloadedParksHandler set on the activity. The value from get() is cast, so
         * a value of another type fails with ClassCastException.
         */
        Za.f_2 handlerProvider;
        private final PriroTixInjector self = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * initialize runs after appComponentImpl is assigned, so both providers exist before the
         * injector can be handed to any caller.
         */
        PriroTixInjector (AppComponentImpl appComponentImpl, PriroTixModule module, PriroTixActivity activity)
        {
            this.appComponentImpl = appComponentImpl;
            initialize (module, activity);
        }

        private void initialize (PriroTixModule module, PriroTixActivity activity)
        {
            // activityProvider is set as part of evaluating the argument, so it is in place before
            // ProvidePriroTixHandlerFactory.create runs.
            handlerProvider = Za.b_2.b (ProvidePriroTixHandlerFactory.create (module, activityProvider = Za.d_2.a (activity)));
        }

        /**
         * The members are set through DownloadedParksActivityMembersInjector on a
         * PriroTixActivity, which compiles only if PriroTixActivity is assignable to the type
         * those methods accept. The handler is set last.
         */
        private PriroTixActivity injectPriroTixActivity (PriroTixActivity activity)
        {
            Ya.c_2.a (activity, appComponentImpl.injectInjectorFactory ());
            DownloadedParksActivityMembersInjector.injectViewModelFactory (activity, appComponentImpl.viewModelFactory ());
            DownloadedParksActivityMembersInjector.injectHandler (activity, (DownloadedParksHandler) handlerProvider.get ());
            return activity;
        }

        /**
         * Any argument that is not a PriroTixActivity throws ClassCastException here.
         */
        @Override
        public void a (Object obj)
        {
            inject ((PriroTixActivity) obj);
        }

        /**
         * Typed path into the same injection method that a(Object) uses.
         */
        public void inject (PriroTixActivity activity)
        {
            injectPriroTixActivity (activity);
        }
    }

    /**
     * Pairs each ModuleTarget with a new TargetModule. The target is the only input that varies
     * between calls.
     */
    private static final class ModuleTargetFactory implements ModuleTargetSubcomponent.Factory
    {
        /**
         * The only state of this factory: the application component, which is handed unchanged to
         * every injector the factory builds.
         */
        private final AppComponentImpl appComponentImpl;

        /**
         * The return type Xa.b_2 accepts the created subcomponent, so ModuleTargetSubcomponent
         * must be a subtype of Xa.b_2. The cast fails with ClassCastException for anything but a
         * ModuleTarget.
         */
        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((ModuleTarget) obj);
        }

        /**
         * Za.e_2.a receives the target before the injector is constructed, so whatever it does to
         * the argument happens first. A fresh TargetModule per call means two injectors never
         * share one.
         */
        public ModuleTargetSubcomponent create (ModuleTarget target)
        {
            Za.e_2.a (target);
            return new ModuleTargetInjector (appComponentImpl, new TargetModule (), target);
        }

        /**
         * Private, so only code inside AppComponent can create this factory. Java lets a top-level
         * class call private constructors of its nested classes.
         */
        private ModuleTargetFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Unlike ModuleTargetFactory, builds DirectTargetInjector with no module, only the component
     * and the target.
     */
    private static final class DirectTargetFactory implements DirectTargetSubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((DirectTarget) obj);
        }

        /**
         * The target is passed to Za.e_2.a before DirectTargetInjector is constructed.
         */
        public DirectTargetSubcomponent create (DirectTarget target)
        {
            Za.e_2.a (target);
            return new DirectTargetInjector (appComponentImpl, target);
        }

        private DirectTargetFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Same shape as DirectTargetFactory. It creates PlainTargetInjector with just the component
     * and the target.
     */
    private static final class PlainTargetFactory implements PlainTargetSubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((PlainTarget) obj);
        }

        /**
         * No module is created. The injector receives only the shared component and this target.
         */
        public PlainTargetSubcomponent create (PlainTarget target)
        {
            Za.e_2.a (target);
            return new PlainTargetInjector (appComponentImpl, target);
        }

        private PlainTargetFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Produces the UserListsScreenInjector defined above, whose inject sets only the injector
     * factory and the view model factory.
     */
    private static final class UserListsScreenFactory implements UserListsScreenActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((UserListsScreenActivity) obj);
        }

        /**
         * The activity goes to Za.e_2.a first and then to the injector's constructor. No module is
         * involved.
         */
        public UserListsScreenActivitySubcomponent create (UserListsScreenActivity activity)
        {
            Za.e_2.a (activity);
            return new UserListsScreenInjector (appComponentImpl, activity);
        }

        private UserListsScreenFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for the AR picker screen. Each injector gets its own new CyvoRixScreenModule.
     */
    private static final class CyvoRixScreenFactory implements CyvoRixScreenActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        /**
         * Casts to CyvoRixScreenActivity. Any other input throws ClassCastException before create
         * runs.
         */
        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((CyvoRixScreenActivity) obj);
        }

        /**
         * The module is made before the injector and is passed straight to its constructor. This
         * factory keeps no reference to it.
         */
        public CyvoRixScreenActivitySubcomponent create (CyvoRixScreenActivity activity)
        {
            Za.e_2.a (activity);
            return new CyvoRixScreenInjector (appComponentImpl, new CyvoRixScreenModule (), activity);
        }

        private CyvoRixScreenFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Feeds ArAccessibilityInjector, whose constructor builds its callback provider from the
     * module supplied here.
     */
    private static final class ArAccessibilityFactory implements ArAccessibilityActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((ArAccessibilityActivity) obj);
        }

        /**
         * Each call makes a new ArAccessibilityModule, and the injector builds its providers from
         * it at once, so two activities never share a module instance.
         */
        public ArAccessibilityActivitySubcomponent create (ArAccessibilityActivity activity)
        {
            Za.e_2.a (activity);
            return new ArAccessibilityInjector (appComponentImpl, new ArAccessibilityModule (), activity);
        }

        private ArAccessibilityFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Counterpart of ArAccessibilityFactory for the plain AR screen.
     */
    private static final class ArFactory implements ArActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((ArActivity) obj);
        }

        /**
         * A new ArModule per call goes to ArInjector, which turns it into callbackProvider during
         * construction.
         */
        public ArActivitySubcomponent create (ArActivity activity)
        {
            Za.e_2.a (activity);
            return new ArInjector (appComponentImpl, new ArModule (), activity);
        }

        private ArFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Module-free factory. The exhibit rooms injector receives just the component and the
     * activity.
     */
    private static final class ExhibitRoomsFactory implements ExhibitRoomsActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((ExhibitRoomsActivity) obj);
        }

        /**
         * Za.e_2.a sees the activity before ExhibitRoomsInjector is built.
         */
        public ExhibitRoomsActivitySubcomponent create (ExhibitRoomsActivity activity)
        {
            Za.e_2.a (activity);
            return new ExhibitRoomsInjector (appComponentImpl, activity);
        }

        private ExhibitRoomsFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Module-free factory for the room exhibits screen, built the same way as ExhibitRoomsFactory.
     */
    private static final class RoomExhibitsFactory implements RoomExhibitsActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((RoomExhibitsActivity) obj);
        }

        /**
         * Builds RoomExhibitsInjector from the component and the activity only.
         */
        public RoomExhibitsActivitySubcomponent create (RoomExhibitsActivity activity)
        {
            Za.e_2.a (activity);
            return new RoomExhibitsInjector (appComponentImpl, activity);
        }

        private RoomExhibitsFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Module-free factory for a single exhibit screen.
     */
    private static final class ExhibitFactory implements ExhibitActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((ExhibitActivity) obj);
        }

        /**
         * Passes the activity to Za.e_2.a and then builds ExhibitInjector.
         */
        public ExhibitActivitySubcomponent create (ExhibitActivity activity)
        {
            Za.e_2.a (activity);
            return new ExhibitInjector (appComponentImpl, activity);
        }

        private ExhibitFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Module-free factory for indoor exhibits. It follows the same two-step create as the other
     * exhibit factories.
     */
    private static final class IndoorExhibitsFactory implements IndoorExhibitsActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((IndoorExhibitsActivity) obj);
        }

        /**
         * No module is constructed. IndoorExhibitsInjector gets the component and the activity.
         */
        public IndoorExhibitsActivitySubcomponent create (IndoorExhibitsActivity activity)
        {
            Za.e_2.a (activity);
            return new IndoorExhibitsInjector (appComponentImpl, activity);
        }

        private IndoorExhibitsFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Unlike the four exhibit factories, this one supplies a module, AudioDescriptionToursModule.
     */
    private static final class AudioDescriptionToursFactory implements AudioDescriptionToursActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((AudioDescriptionToursActivity) obj);
        }

        /**
         * A fresh AudioDescriptionToursModule per call, so separate tours activities get separate
         * module instances.
         */
        public AudioDescriptionToursActivitySubcomponent create (AudioDescriptionToursActivity activity)
        {
            Za.e_2.a (activity);
            return new AudioDescriptionToursInjector (appComponentImpl, new AudioDescriptionToursModule (), activity);
        }

        private AudioDescriptionToursFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Supplies a new EntranceDetailsModule to each entrance details injector.
     */
    private static final class EntranceDetailsFactory implements EntranceDetailsActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((EntranceDetailsActivity) obj);
        }

        /**
         * The order is Za.e_2.a on the activity, then module construction, then injector
         * construction.
         */
        public EntranceDetailsActivitySubcomponent create (EntranceDetailsActivity activity)
        {
            Za.e_2.a (activity);
            return new EntranceDetailsInjector (appComponentImpl, new EntranceDetailsModule (), activity);
        }

        private EntranceDetailsFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Module-free factory. MediaPlayerInjector gets only the component and the activity.
     */
    private static final class MediaPlayerFactory implements MediaPlayerActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((MediaPlayerActivity) obj);
        }

        /**
         * No per-call module, so everything else this injector uses must come through
         * appComponentImpl.
         */
        public MediaPlayerActivitySubcomponent create (MediaPlayerActivity activity)
        {
            Za.e_2.a (activity);
            return new MediaPlayerInjector (appComponentImpl, activity);
        }

        private MediaPlayerFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Supplies AssetsListingModule, taken from the wildcard modules import.
     */
    private static final class AssetsListingFactory implements AssetsListingActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((AssetsListingActivity) obj);
        }

        /**
         * A new AssetsListingModule is built for every create call.
         */
        public AssetsListingActivitySubcomponent create (AssetsListingActivity activity)
        {
            Za.e_2.a (activity);
            return new AssetsListingInjector (appComponentImpl, new AssetsListingModule (), activity);
        }

        private AssetsListingFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Module-free factory for the amenities grouping screen.
     */
    private static final class AmenitiesGroupingFactory implements AmenitiesGroupingActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((AmenitiesGroupingActivity) obj);
        }

        /**
         * Builds AmenitiesGroupingInjector from the component and the activity after the Za.e_2.a
         * call.
         */
        public AmenitiesGroupingActivitySubcomponent create (AmenitiesGroupingActivity activity)
        {
            Za.e_2.a (activity);
            return new AmenitiesGroupingInjector (appComponentImpl, activity);
        }

        private AmenitiesGroupingFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Supplies a new FavoriteParksNotificationDetailsPhoneModule for each notification details
     * activity.
     */
    private static final class FavoriteParksNotificationDetailsPhoneFactory implements FavoriteParksNotificationDetailsPhoneActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((FavoriteParksNotificationDetailsPhoneActivity) obj);
        }

        /**
         * The module instance belongs to this injector alone, because a new one is made on every
         * call.
         */
        public FavoriteParksNotificationDetailsPhoneActivitySubcomponent create (FavoriteParksNotificationDetailsPhoneActivity activity)
        {
            Za.e_2.a (activity);
            return new FavoriteParksNotificationDetailsPhoneInjector (appComponentImpl, new FavoriteParksNotificationDetailsPhoneModule (), activity);
        }

        private FavoriteParksNotificationDetailsPhoneFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Differs from the tablet listing factory below only in the activity, module and injector
     * types it uses.
     */
    private static final class FavoriteParksNotificationListingPhoneFactory implements FavoriteParksNotificationListingPhoneActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((FavoriteParksNotificationListingPhoneActivity) obj);
        }

        /**
         * A new FavoriteParksNotificationListingPhoneModule is made per create call.
         */
        public FavoriteParksNotificationListingPhoneActivitySubcomponent create (FavoriteParksNotificationListingPhoneActivity activity)
        {
            Za.e_2.a (activity);
            return new FavoriteParksNotificationListingPhoneInjector (appComponentImpl, new FavoriteParksNotificationListingPhoneModule (), activity);
        }

        private FavoriteParksNotificationListingPhoneFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Tablet counterpart of the phone listing factory. It has its own module type,
     * FavoriteParksNotificationListingTabModule.
     */
    private static final class FavoriteParksNotificationListingTabFactory implements FavoriteParksNotificationListingTabActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((FavoriteParksNotificationListingTabActivity) obj);
        }

        /**
         * The activity is passed to Za.e_2.a and then to
         * FavoriteParksNotificationListingTabInjector along with a fresh module.
         */
        public FavoriteParksNotificationListingTabActivitySubcomponent create (FavoriteParksNotificationListingTabActivity activity)
        {
            Za.e_2.a (activity);
            return new FavoriteParksNotificationListingTabInjector (appComponentImpl, new FavoriteParksNotificationListingTabModule (), activity);
        }

        private FavoriteParksNotificationListingTabFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for downloaded parks. A new PriroTixModule per create gives each injector its
     * own handler provider.
     */
    private static final class PriroTixFactory implements PriroTixActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        /**
         * Casts to PriroTixActivity, the type PriroTixInjector's handler is later built for.
         */
        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((PriroTixActivity) obj);
        }

        /**
         * The activity reaches PriroTixInjector, which builds handlerProvider inside its
         * constructor, so the handler source exists when create returns.
         */
        public PriroTixActivitySubcomponent create (PriroTixActivity activity)
        {
            Za.e_2.a (activity);
            return new PriroTixInjector (appComponentImpl, new PriroTixModule (), activity);
        }

        private PriroTixFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Module-free factory for the global settings detail screen.
     */
    private static final class GlobalSettingsDetailFactory implements GlobalSettingsDetailActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((GlobalSettingsDetailActivity) obj);
        }

        /**
         * Only the component and the activity go to GlobalSettingsDetailInjector.
         */
        public GlobalSettingsDetailActivitySubcomponent create (GlobalSettingsDetailActivity activity)
        {
            Za.e_2.a (activity);
            return new GlobalSettingsDetailInjector (appComponentImpl, activity);
        }

        private GlobalSettingsDetailFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Supplies a new TrailDetailsModule to each trail details injector.
     */
    private static final class TrailDetailsFactory implements TrailDetailsActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((TrailDetailsActivity) obj);
        }

        /**
         * The module is constructed after Za.e_2.a runs on the activity, in the same order as the
         * other module-supplying factories.
         */
        public TrailDetailsActivitySubcomponent create (TrailDetailsActivity activity)
        {
            Za.e_2.a (activity);
            return new TrailDetailsInjector (appComponentImpl, new TrailDetailsModule (), activity);
        }

        private TrailDetailsFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Supplies NewPlaceDetailsModule to the place details injector.
     */
    private static final class NewPlaceDetailsFactory implements NewPlaceDetailsActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((NewPlaceDetailsActivity) obj);
        }

        /**
         * A fresh NewPlaceDetailsModule per call, so place details activities never share one.
         */
        public NewPlaceDetailsActivitySubcomponent create (NewPlaceDetailsActivity activity)
        {
            Za.e_2.a (activity);
            return new NewPlaceDetailsInjector (appComponentImpl, new NewPlaceDetailsModule (), activity);
        }

        private NewPlaceDetailsFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for passport stamps. It builds a new ZendeNixModule on every create.
     */
    private static final class ZendeNixFactory implements ZendeNixActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        /**
         * Casts to ZendeNixActivity; any other argument throws ClassCastException.
         */
        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((ZendeNixActivity) obj);
        }

        /**
         * The activity passes through Za.e_2.a before ZendeNixInjector receives it together with
         * the new module.
         */
        public ZendeNixActivitySubcomponent create (ZendeNixActivity activity)
        {
            Za.e_2.a (activity);
            return new ZendeNixInjector (appComponentImpl, new ZendeNixModule (), activity);
        }

        private ZendeNixFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Supplies CategoriesListingModule, a new instance per call.
     */
    private static final class CategoriesListingFactory implements CategoriesListingActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((CategoriesListingActivity) obj);
        }

        /**
         * Builds CategoriesListingInjector from the component, a new module and the activity.
         */
        public CategoriesListingActivitySubcomponent create (CategoriesListingActivity activity)
        {
            Za.e_2.a (activity);
            return new CategoriesListingInjector (appComponentImpl, new CategoriesListingModule (), activity);
        }

        private CategoriesListingFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Module-free factory for the volunteer opportunities screen.
     */
    private static final class VolunteerOpportunitiesFactory implements VolunteerOpportunitiesActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((VolunteerOpportunitiesActivity) obj);
        }

        /**
         * No module is created. VolunteerOpportunitiesInjector gets the component and the
         * activity.
         */
        public VolunteerOpportunitiesActivitySubcomponent create (VolunteerOpportunitiesActivity activity)
        {
            Za.e_2.a (activity);
            return new VolunteerOpportunitiesInjector (appComponentImpl, activity);
        }

        private VolunteerOpportunitiesFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Supplies NonGeoTourModule. This is separate from GuidedToursFactory below, which uses its
     * own module type.
     */
    private static final class NonGeoTourFactory implements NonGeoTourActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((NonGeoTourActivity) obj);
        }

        /**
         * A new NonGeoTourModule is made on every create call.
         */
        public NonGeoTourActivitySubcomponent create (NonGeoTourActivity activity)
        {
            Za.e_2.a (activity);
            return new NonGeoTourInjector (appComponentImpl, new NonGeoTourModule (), activity);
        }

        private NonGeoTourFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Supplies GuidedToursModule to each guided tours injector.
     */
    private static final class GuidedToursFactory implements GuidedToursActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((GuidedToursActivity) obj);
        }

        /**
         * Za.e_2.a sees the activity first, then the module and the injector are constructed.
         */
        public GuidedToursActivitySubcomponent create (GuidedToursActivity activity)
        {
            Za.e_2.a (activity);
            return new GuidedToursInjector (appComponentImpl, new GuidedToursModule (), activity);
        }

        private GuidedToursFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Module-free factory for the postcard screen.
     */
    private static final class PostcardFactory implements PostcardActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((PostcardActivity) obj);
        }

        /**
         * Only the component and the activity go to PostcardInjector.
         */
        public PostcardActivitySubcomponent create (PostcardActivity activity)
        {
            Za.e_2.a (activity);
            return new PostcardInjector (appComponentImpl, activity);
        }

        private PostcardFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Park-specific carousel factory. Its module type, ParkImageCarousalModule, is separate from
     * the one ImageCarousalFactory uses.
     */
    private static final class ParkImageCarousalFactory implements ParkImageCarousalActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((ParkImageCarousalActivity) obj);
        }

        /**
         * A fresh ParkImageCarousalModule per call.
         */
        public ParkImageCarousalActivitySubcomponent create (ParkImageCarousalActivity activity)
        {
            Za.e_2.a (activity);
            return new ParkImageCarousalInjector (appComponentImpl, new ParkImageCarousalModule (), activity);
        }

        private ParkImageCarousalFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * General image carousel factory, built like ParkImageCarousalFactory but with
     * ImageCarousalModule.
     */
    private static final class ImageCarousalFactory implements ImageCarousalActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((ImageCarousalActivity) obj);
        }

        /**
         * The activity passes through Za.e_2.a and then goes with a new ImageCarousalModule to
         * ImageCarousalInjector.
         */
        public ImageCarousalActivitySubcomponent create (ImageCarousalActivity activity)
        {
            Za.e_2.a (activity);
            return new ImageCarousalInjector (appComponentImpl, new ImageCarousalModule (), activity);
        }

        private ImageCarousalFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Supplies MapFullScreenModule to the full-screen map injector.
     */
    private static final class MapFullScreenFactory implements MapFullScreenActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((MapFullScreenActivity) obj);
        }

        /**
         * A new MapFullScreenModule is built for every create call.
         */
        public MapFullScreenActivitySubcomponent create (MapFullScreenActivity activity)
        {
            Za.e_2.a (activity);
            return new MapFullScreenInjector (appComponentImpl, new MapFullScreenModule (), activity);
        }

        private MapFullScreenFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Module-free factory for the global home screen.
     */
    private static final class GlobalHomeFactory implements GlobalHomeActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((GlobalHomeActivity) obj);
        }

        /**
         * GlobalHomeInjector gets the component and the activity only.
         */
        public GlobalHomeActivitySubcomponent create (GlobalHomeActivity activity)
        {
            Za.e_2.a (activity);
            return new GlobalHomeInjector (appComponentImpl, activity);
        }

        private GlobalHomeFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Supplies a new SplashModule to each splash injector.
     */
    private static final class SplashFactory implements SplashActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((SplashActivity) obj);
        }

        /**
         * The order is Za.e_2.a on the activity, then SplashModule construction, then the
         * injector.
         */
        public SplashActivitySubcomponent create (SplashActivity activity)
        {
            Za.e_2.a (activity);
            return new SplashInjector (appComponentImpl, new SplashModule (), activity);
        }

        private SplashFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Supplies OnBoardingModule, a new instance per call.
     */
    private static final class OnBoardingFactory implements OnBoardingActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((OnBoardingActivity) obj);
        }

        /**
         * Builds OnBoardingInjector from the component, a fresh module and the activity.
         */
        public OnBoardingActivitySubcomponent create (OnBoardingActivity activity)
        {
            Za.e_2.a (activity);
            return new OnBoardingInjector (appComponentImpl, new OnBoardingModule (), activity);
        }

        private OnBoardingFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Module-free factory for EmptyActivity, with the same two-step create as the other
     * module-free factories.
     */
    private static final class EmptyFactory implements EmptyActivitySubcomponent.Factory
    {
        private final AppComponentImpl appComponentImpl;

        @Override
        public Xa.b_2 a (Object obj)
        {
            return create ((EmptyActivity) obj);
        }

        /**
         * Passes the activity to Za.e_2.a and then builds EmptyInjector with the shared component.
         */
        public EmptyActivitySubcomponent create (EmptyActivity activity)
        {
            Za.e_2.a (activity);
            return new EmptyInjector (appComponentImpl, activity);
        }

        /**
         * Private like every factory constructor here, so the enclosing AppComponent decides which
         * factories exist.
         */
        private EmptyFactory (AppComponentImpl appComponentImpl)
        {
            this.appComponentImpl = appComponentImpl;
        }
    }
}
