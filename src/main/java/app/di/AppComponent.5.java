/*
 * Connects Android activities, fragments, a media service and ViewModels to their providers, and
 * builds the app's analytics trackers, tour data objects and offline map objects. AppComponentImpl
 * keeps one raw Provider field per dependency plus three modules. The two map builders copy
 * selected provider fields into class-keyed ImmutableMaps. The factory methods read other provider
 * fields and call one another to assemble object graphs such as AutoToursManager. Every provider
 * field a method reads must be assigned before that method runs, because a null field fails at the
 * moment of use. AuthInjectorFactory hands the implementation to a new injector for each
 * AddEditVisitBottomSheetFragment it receives.
 */
package app.di;

import analytics2.AnalyticsTracker;

import android.content.Context;

import app.amenities.AmenitiesFragment;
import app.network.NpsApi;
import app.park.factory.ArViewModel;
import arexperience.ArExperienceTracker;
import arhandler.ArSceneHandlerFragment;
import arinstructions.ArInstructionsFragment;
import renrovia.ArSceneOnboardingFragment;
import arplacement.ArPlacementFragment;
import arplacementhandler.ArPlacementHandlerFragment;
import arscene.ArSceneFragment;
import arvisibility.ArVisibilityFragment;
import app.ar3.ArSceneWarningDialog;
import app.audiodescription.AudioDescriptionFragment;
import autodata.AutoToursRepository;
import app.auto.data.LocalToursDataSourceImpl;
import app.auto.mapper.TourMapper;
import app.auto.mapper.TourStopCacheMapper;
import app.syreto.mapping.SyreToMapper;
import syreto.AutoToursManager;
import syreto.TourStopMapper;
import toggle.view.brochure.ZenveVioBottomSheetFragment;
import app.lannerex.CategoriesListingFragment;
import app.park.tracking.AmenitiesCollectionTracker;
import app.park.tracking.CollectionTracker;
import app.park.tracking.ThingsToDoCollectionTracker;
import com.google.common.collect.ImmutableMap;
import app.userlists.create.CreateListBottomSheetFragment;
import app.userlists.create.CreateUserListViewModel;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.data.dao.AutoPodcastDao;
import app.data.dao.AutoToursDao;
import data.ParkRepository;
import data.ParksDao;
import settings.downloaded.PriroTixSettingsViewModel;
import app.userlists.edit.EditListBottomSheetFragment;
import app.userlists.note.EditNoteBottomSheetFragment;
import eventdetails.EventDetailsViewModel;
import app.events6.EventsListViewModel;
import eventtracking.EventsTracker;
import exhibits.ExhibitRoomsViewModel;
import feedback2.FeedbackViewModel;
import app.home2.GlobalHomeViewModel;
import app.home2.GlobalMenuViewModel;
import app.park.home.HomeViewModel;
import app.park2.IemFacade;
import iem.ParkDataSource;
import iem.alerts.IemViewModel;
import app.di.singleton.ImageFileStore;
import app.ellero.ElleRoBottomSheetFragment;
import app.di.providers2.ItemProvider;
import app.di.providers2.LearnViewModel;
import maplayers.MapLayersPresenter;
import mapList.MapListBottomSheetFragment;
import app.map5.MapOfflineViewModel;
import app.search.event.GeneralMediaTracker;
import app.search.event.ParkMediaTracker;
import app.search.event.PlaceMediaTracker;
import app.search.event.ThingToDoMediaTracker;
import app.search.event.VisitorCenterMediaTracker;
import app.search.event.WhereToStayMediaTracker;
import app.factories.ParkMediaStorage;
import app.factories.UrlFileNameFormatter;
import global.message.data.GlobalMessageFetcher;
import app.message.GlobalMessageSource;
import app.di2.ApiServiceProvider;
import app.di2.AppContextProvider;
import app.di2.AppModule;
import modules.AutoPodcastDaoFactory;
import modules.AutoToursDaoFactory;
import app.di2.DaoProvidersModule;
import app.di2.FilterValidParkCodesFactory;
import app.di2.TripSubcomponent;
import app.di2.UseCaseModule;
import app.news2.NewsViewModel;
import app.park.analytics.ParkAmenitiesAnalytics;
import app.park.analytics.ParkCollectionAnalytics;
import app.park.analytics.ParkFeesAnalytics;
import app.park.screen.ParkHomeViewModel;
import parklayers.ParkLayersPresenter;
import app.map.parkentries.ParkEntriesMapBottomSheetFragment;
import app.map.parkentries.DalvoBexViewModel;
import app.park.viewmodel.ParkSearchViewModel;
import picker.PickerFragment;
import app.ui.injection.PickerViewModel;
import app.ui.injection.VisitSingletonProvider;
import app.ar.poi.PoiArFragment;
import app.postcard.PostcardDoneTracker;
import app.postcard.PostcardTracker;
import app.providers2.StringResources;
import retrofit2.Retrofit;
import park.analytics.RoadsMapAnalytics;
import app.exhibits2.RoomExhibitsViewModel;
import app.ui.saved.SavedEventsViewModel;
import tracking.SavedListTracker;
import userlists.sheet.save.SaveListBottomSheetFragment;
import app.settings.global.SettingsViewModel;
import state.StateArFragment;
import state.StateProvider;
import app.state.StateViewModel;
import app.di3.ParkFragmentModule;
import subscription.SubscriptionAnalytics;
import subscription.SubscriptionEvents;
import subscription.SubscriptionLogger;
import subscription.SubscriptionReporter;
import app.park.repository.ToggleState;
import app.amenities2.TourStopsViewModel;
import app.tracking.AudioDescriptionTracker;
import app.tracking.OnboardingTracker;
import app.userlists3.UserListViewModel;
import app.visits.addedit.AddEditVisitBottomSheetFragment;
import visits.listing2.VisitsListingViewModel;
import app.volunteer.VolunteerOpportunitiesFragment;
import app.webcams2.WebcamsViewModel;
import webpage.ui.WebPageViewModel;

import gov.fendabex.mobileapp.NPSApp;
import gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService;
import gov.fendabex.mobileapp.data.db.NPSDatabase;
import gov.fendabex.mobileapp.data.source.ParkOfflineStateRepository;
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity;
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity;
import gov.fendabex.mobileapp.feature.offline.ParkDownloadingQueueRepository;
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity;
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity;
import gov.fendabex.mobileapp.park.data.FilterValidParkCodes;
import gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity;
import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity;
import gov.fendabex.mobileapp.ui.EmptyActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity;
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity;
import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity;
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity;
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity;
import gov.fendabex.mobileapp.ui.global.findapark.view.fragments.MapFullScreenFragment;
import gov.fendabex.mobileapp.ui.global.findapark.view.fragments.MapPinsViewModel;
import gov.fendabex.mobileapp.ui.images.ImageCarousalActivity;
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity;
import gov.fendabex.mobileapp.ui.mediaplayer.view.MediaPlayerActivity;
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity;
import gov.fendabex.mobileapp.ui.news.screen.ParkNewsActivity;
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity;
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingPageFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments.AssetsListingFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.ParkImageFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourStopsFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.view.activities.VolunteerOpportunitiesActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.ParkRoadsActivity;
import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity;
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity;
import gov.fendabex.mobileapp.ui.settings.view.activity.GlobalSettingsDetailActivity;
import gov.fendabex.mobileapp.ui.splash.view.activities.SplashActivity;
import gov.fendabex.mobileapp.ui.userlists.saved.events.SavedEventsActivity;
import gov.fendabex.mobileapp.ui.webPage.view.WebPageActivity;
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity;
import gov.fendabex.mobileapp.userlists.presentation.view.lists.UserListsScreenActivity;
import gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity;
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity;
import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity;
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsActivity;

import java.util.Map;

/**
 * Encloses the injector factory and the component implementation. Because AppComponentImpl's
 * constructor is private, only code inside AppComponent can create one.
 */
public abstract class AppComponent {

    /**
     * Implements TripSubcomponent.Builder for AddEditVisitBottomSheetFragment. Each create call
     * yields a separate ScanActivityInjector that shares this factory's single AppComponentImpl
     * but gets its own ParkFragmentModule.
     */
    private static final class AuthInjectorFactory implements TripSubcomponent.Builder {
        /**
         * The parent component passed unchanged to every injector this factory creates. It is set
         * once in the constructor and never reassigned.
         */
        private final AppComponentImpl componentImpl;

        @Override
        public TripSubcomponent create(AddEditVisitBottomSheetFragment fragment) {
            // Rejects a null fragment here with dagger's Preconditions, which throws
            // NullPointerException, so a null never reaches the injector's constructor.
            Preconditions.checkNotNull(fragment);
            // A new ParkFragmentModule is made on every call, so two fragments passed in one after
            // another never receive the same ParkFragmentModule object from this factory.
            return new ScanActivityInjector(componentImpl, new ParkFragmentModule(), fragment);
        }

        /**
         * Private, so only AppComponent's own code can build this factory, and that code chooses
         * which AppComponentImpl it binds to.
         */
        private AuthInjectorFactory(AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    /**
     * The provider fields are not final, so they can be assigned after construction, and the two
     * map builders read them only when called. The three final fields fix the three modules for
     * the life of the component. Every factory method below constructs a new
     * object on each call. Only objects reached through a provider field can be shared, and
     * whether they are depends on that provider. Because the fields use the raw Provider type,
     * each get() result is cast at the call site. A provider that returns the wrong type fails
     * there with ClassCastException, not when the component is built.
     */
    private static final class AppComponentImpl implements ActivityComponent {
        /**
         * Injector-factory providers start here and are mixed in with ViewModel and data
         * providers. Only the map builders decide which field serves which key, so the order of
         * the declarations carries no meaning. The constructor leaves every one of these fields
         * null.
         */
        Provider amenitiesGroupingActivityProvider;
        Provider arPlacementFragmentProvider;
        /**
         * A ViewModel provider that becomes the value for WebcamsViewModel.class in
         * viewModelProviderMap, so leaving it null makes that method throw.
         */
        Provider webcamsViewModelProvider;
        Provider assetsListingActivityProvider;
        Provider saveListBottomSheetFragmentProvider;
        Provider mediaPlayerActivityProvider;
        Provider editNoteBottomSheetFragmentProvider;
        Provider entranceDetailsActivityProvider;
        Provider createListBottomSheetFragmentProvider;
        Provider audioDescriptionToursActivityProvider;
        Provider editListBottomSheetFragmentProvider;
        Provider visitsListingViewModelProvider;
        Provider indoorExhibitsActivityProvider;
        Provider mapListBottomSheetFragmentProvider;
        Provider exhibitActivityProvider;
        Provider parkEntriesMapBottomSheetFragmentProvider;
        Provider roomExhibitsActivityProvider;
        Provider amenitiesFragmentProvider;
        Provider exhibitRoomsActivityProvider;
        Provider audioTranscriptionFragmentProvider;
        Provider arActivityProvider;
        Provider parkImageFragmentProvider;
        Provider arAccessibilityActivityProvider;
        Provider elleRoBottomSheetFragmentProvider;
        /**
         * Read by iemFacade(). Whatever object it returns is cast to ParkDataSource there.
         */
        Provider parkDataSourceProvider;
        Provider newsViewModelProvider;
        Provider cyvoRixScreenActivityProvider;
        Provider zenveVioBottomSheetFragmentProvider;
        Provider userListsScreenActivityProvider;
        Provider listingScreenMapFragmentProvider;
        Provider globalMenuViewModelProvider;
        Provider listDetailsScreenActivityProvider;
        Provider addEditVisitBottomSheetFragmentProvider;
        Provider parkSavedListActivityProvider;
        Provider arSceneOnboardingFragmentProvider;
        Provider savedEventsActivityProvider;
        Provider audioDescriptionFragmentProvider;
        /**
         * Supplies the GlobalMessageSource that globalMessageFetcher() wraps on each call.
         */
        Provider globalMessageSourceProvider;
        Provider galleryScreenActivityProvider;
        Provider npsAutoMediaServiceProvider;
        Provider multimediaScreenActivityProvider;
        Provider newParkHomeActivityProvider;
        Provider toursListingActivityProvider;
        /**
         * Read once per tourMapper() call. One autoToursManager() call triggers three such reads,
         * as traced at that method.
         */
        Provider stringResourcesProvider;
        Provider tourDetailsActivityProvider;
        /**
         * Its Retrofit value is passed into ApiServiceProvider.provideNpsApi on every npsApi()
         * call.
         */
        Provider retrofitProvider;
        Provider searchParkActivityProvider;
        Provider webPageActivityProvider;
        Provider dalvoBexActivityProvider;
        /**
         * The source of the NPSDatabase for both DAO factory methods. Each DAO call makes its own
         * get() call.
         */
        Provider npsDatabaseProvider;
        Provider iemViewModelProvider;
        Provider renroRenActivityProvider;
        /**
         * Gives filterValidParkCodes() the ParksDao, which it passes to
         * FilterValidParkCodesFactory together with useCaseModule.
         */
        Provider parksDaoProvider;
        Provider visitsListingActivityProvider;
        /**
         * Read on two paths, autoToursManager() and parkOfflineStateRepository(). Each read is a
         * separate get() call, so sharing one repository depends on this provider.
         */
        Provider parkRepositoryProvider;
        Provider settingsViewModelProvider;
        Provider visitsDetailsActivityProvider;
        Provider featuredParksActivityProvider;
        Provider exhibitRoomsViewModelProvider;
        Provider parkWebcamsActivityProvider;
        Provider roomExhibitsViewModelProvider;
        Provider parkRoadsActivityProvider;
        Provider gtfsActivityProvider;
        Provider parkNewsActivityProvider;
        Provider priroTixSettingsViewModelProvider;
        Provider emptyActivityProvider;
        Provider geyserPredictionsActivityProvider;
        Provider onBoardingActivityProvider;
        Provider eventsListingActivityProvider;
        Provider splashActivityProvider;
        Provider eventsDetailsActivityProvider;
        Provider sharedInstanceProvider;
        Provider globalHomeActivityProvider;
        Provider onBoardingPageFragmentProvider;
        Provider feedbackViewModelProvider;
        Provider mapFullScreenActivityProvider;
        Provider mapFullScreenFragmentProvider;
        Provider imageCarousalActivityProvider;
        Provider tourStopsFragmentProvider;
        Provider arViewModelProvider;
        Provider parkSearchViewModelProvider;
        Provider parkImageCarousalActivityProvider;
        Provider postcardImagesFragmentProvider;
        Provider eventsListViewModelProvider;
        Provider postcardActivityProvider;
        Provider postcardPreviewFragmentProvider;
        Provider guidedToursActivityProvider;
        Provider categoriesListingFragmentProvider;
        Provider createUserListViewModelProvider;
        Provider nonGeoTourActivityProvider;
        Provider assetsListingFragmentProvider;
        Provider eventDetailsViewModelProvider;
        Provider volunteerOpportunitiesActivityProvider;
        Provider volunteerOpportunitiesFragmentProvider;
        Provider parkHomeViewModelProvider;
        Provider globalHomeViewModelProvider;
        Provider savedEventsViewModelProvider;
        Provider categoriesListingActivityProvider;
        Provider poiArFragmentProvider;
        Provider webPageViewModelProvider;
        Provider zendeNixActivityProvider;
        Provider arSceneFragmentProvider;
        Provider newPlaceDetailsActivityProvider;
        Provider stateArFragmentProvider;
        /**
         * Supplies the ToggleState for mapOfflineViewModel(). As a result, each
         * parkLayersPresenter() or mapLayersPresenter() call reads it once.
         */
        Provider toggleStateProvider;
        Provider homeViewModelProvider;
        Provider trailDetailsActivityProvider;
        Provider arSceneWarningDialogProvider;
        /**
         * Paired with parkRepositoryProvider inside parkOfflineStateRepository(), and read only
         * there in this class.
         */
        Provider parkDownloadingQueueRepositoryProvider;
        Provider tourStopsViewModelProvider;
        Provider globalSettingsDetailActivityProvider;
        Provider arPlacementHandlerFragmentProvider;
        Provider mapPinsViewModelProvider;
        Provider priroTixActivityProvider;
        Provider pickerFragmentProvider;
        Provider userListViewModelProvider;
        Provider mapOfflineViewModelProvider;
        Provider favoriteParksNotificationListingTabActivityProvider;
        Provider arInstructionsFragmentProvider;
        Provider dalvoBexViewModelProvider;
        Provider favoriteParksNotificationListingPhoneActivityProvider;
        Provider arSceneHandlerFragmentProvider;
        Provider favoriteParksNotificationDetailsPhoneActivityProvider;
        Provider arVisibilityFragmentProvider;
        /**
         * Every tracker and analytics factory method below calls get() on this provider. All of
         * them fail with NullPointerException while it is unset. They share one AnalyticsTracker
         * only if the provider returns the same object each time.
         */
        Provider analyticsTrackerProvider;
        /**
         * Fixed modules passed to the static provider helpers: appModule goes to
         * ApiServiceProvider, daoProvidersModule to both DAO factories, and useCaseModule to
         * FilterValidParkCodesFactory.
         */
        private final AppModule appModule;
        private final DaoProvidersModule daoProvidersModule;
        private final UseCaseModule useCaseModule;

        /**
         * Stores only the three modules. Until the provider fields are assigned, both map builders
         * throw, and so does any factory method that reads a provider.
         */
        private AppComponentImpl(AppModule appModule, DaoProvidersModule daoProvidersModule,
                UseCaseModule useCaseModule) {
            this.appModule = appModule;
            this.daoProvidersModule = daoProvidersModule;
            this.useCaseModule = useCaseModule;
        }

        // Injector factory providers keyed by the Android component class they inject.
        Map injectorFactoryMap() {
            // Each call builds a new immutable map of 89 entries: 55 activities, 33 fragments and
            // dialogs, and one service, which matches the expected-size hint. Guava's builder
            // throws NullPointerException when a value is null and IllegalArgumentException at
            // build() when a key repeats. Adding a screen therefore needs an assigned field and a
            // key not already used here. Iteration follows the put order.
            return ImmutableMap.builderWithExpectedSize(89).put(EmptyActivity.class, emptyActivityProvider)
                    .put(OnBoardingActivity.class, onBoardingActivityProvider)
                    .put(SplashActivity.class, splashActivityProvider)
                    .put(GlobalHomeActivity.class, globalHomeActivityProvider)
                    .put(MapFullScreenActivity.class, mapFullScreenActivityProvider)
                    .put(ImageCarousalActivity.class, imageCarousalActivityProvider)
                    .put(ParkImageCarousalActivity.class, parkImageCarousalActivityProvider)
                    .put(PostcardActivity.class, postcardActivityProvider)
                    .put(GuidedToursActivity.class, guidedToursActivityProvider)
                    .put(NonGeoTourActivity.class, nonGeoTourActivityProvider)
                    .put(VolunteerOpportunitiesActivity.class, volunteerOpportunitiesActivityProvider)
                    .put(CategoriesListingActivity.class, categoriesListingActivityProvider)
                    .put(ZendeNixActivity.class, zendeNixActivityProvider)
                    .put(NewPlaceDetailsActivity.class, newPlaceDetailsActivityProvider)
                    .put(TrailDetailsActivity.class, trailDetailsActivityProvider)
                    .put(GlobalSettingsDetailActivity.class, globalSettingsDetailActivityProvider)
                    .put(PriroTixActivity.class, priroTixActivityProvider)
                    .put(FavoriteParksNotificationListingTabActivity.class,
                            favoriteParksNotificationListingTabActivityProvider)
                    .put(FavoriteParksNotificationListingPhoneActivity.class,
                            favoriteParksNotificationListingPhoneActivityProvider)
                    .put(FavoriteParksNotificationDetailsPhoneActivity.class,
                            favoriteParksNotificationDetailsPhoneActivityProvider)
                    .put(AmenitiesGroupingActivity.class, amenitiesGroupingActivityProvider)
                    .put(AssetsListingActivity.class, assetsListingActivityProvider)
                    .put(MediaPlayerActivity.class, mediaPlayerActivityProvider)
                    .put(EntranceDetailsActivity.class, entranceDetailsActivityProvider)
                    .put(AudioDescriptionToursActivity.class, audioDescriptionToursActivityProvider)
                    .put(IndoorExhibitsActivity.class, indoorExhibitsActivityProvider)
                    .put(ExhibitActivity.class, exhibitActivityProvider)
                    .put(RoomExhibitsActivity.class, roomExhibitsActivityProvider)
                    .put(ExhibitRoomsActivity.class, exhibitRoomsActivityProvider)
                    .put(ArActivity.class, arActivityProvider)
                    .put(ArAccessibilityActivity.class, arAccessibilityActivityProvider)
                    .put(CyvoRixScreenActivity.class, cyvoRixScreenActivityProvider)
                    .put(UserListsScreenActivity.class, userListsScreenActivityProvider)
                    .put(ListDetailsScreenActivity.class, listDetailsScreenActivityProvider)
                    .put(ParkSavedListActivity.class, parkSavedListActivityProvider)
                    .put(SavedEventsActivity.class, savedEventsActivityProvider)
                    .put(GalleryScreenActivity.class, galleryScreenActivityProvider)
                    .put(MultimediaScreenActivity.class, multimediaScreenActivityProvider)
                    .put(NewParkHomeActivity.class, newParkHomeActivityProvider)
                    .put(ToursListingActivity.class, toursListingActivityProvider)
                    .put(TourDetailsActivity.class, tourDetailsActivityProvider)
                    .put(SearchParkActivity.class, searchParkActivityProvider)
                    .put(WebPageActivity.class, webPageActivityProvider)
                    .put(DalvoBexActivity.class, dalvoBexActivityProvider)
                    .put(RenroRenActivity.class, renroRenActivityProvider)
                    .put(VisitsListingActivity.class, visitsListingActivityProvider)
                    .put(VisitsDetailsActivity.class, visitsDetailsActivityProvider)
                    .put(FeaturedParksActivity.class, featuredParksActivityProvider)
                    .put(ParkWebcamsActivity.class, parkWebcamsActivityProvider)
                    .put(ParkRoadsActivity.class, parkRoadsActivityProvider)
                    .put(GtfsActivity.class, gtfsActivityProvider)
                    .put(ParkNewsActivity.class, parkNewsActivityProvider)
                    .put(GeyserPredictionsActivity.class, geyserPredictionsActivityProvider)
                    .put(EventsListingActivity.class, eventsListingActivityProvider)
                    .put(EventsDetailsActivity.class, eventsDetailsActivityProvider)
                    .put(OnBoardingPageFragment.class, onBoardingPageFragmentProvider)
                    .put(MapFullScreenFragment.class, mapFullScreenFragmentProvider)
                    .put(TourStopsFragment.class, tourStopsFragmentProvider)
                    .put(PostcardImagesFragment.class, postcardImagesFragmentProvider)
                    .put(PostcardPreviewFragment.class, postcardPreviewFragmentProvider)
                    .put(CategoriesListingFragment.class, categoriesListingFragmentProvider)
                    .put(AssetsListingFragment.class, assetsListingFragmentProvider)
                    .put(VolunteerOpportunitiesFragment.class, volunteerOpportunitiesFragmentProvider)
                    .put(PoiArFragment.class, poiArFragmentProvider)
                    .put(ArSceneFragment.class, arSceneFragmentProvider)
                    .put(StateArFragment.class, stateArFragmentProvider)
                    .put(ArSceneWarningDialog.class, arSceneWarningDialogProvider)
                    .put(ArPlacementHandlerFragment.class, arPlacementHandlerFragmentProvider)
                    .put(PickerFragment.class, pickerFragmentProvider)
                    .put(ArInstructionsFragment.class, arInstructionsFragmentProvider)
                    .put(ArSceneHandlerFragment.class, arSceneHandlerFragmentProvider)
                    .put(ArVisibilityFragment.class, arVisibilityFragmentProvider)
                    .put(ArPlacementFragment.class, arPlacementFragmentProvider)
                    .put(SaveListBottomSheetFragment.class, saveListBottomSheetFragmentProvider)
                    .put(EditNoteBottomSheetFragment.class, editNoteBottomSheetFragmentProvider)
                    .put(CreateListBottomSheetFragment.class, createListBottomSheetFragmentProvider)
                    .put(EditListBottomSheetFragment.class, editListBottomSheetFragmentProvider)
                    .put(MapListBottomSheetFragment.class, mapListBottomSheetFragmentProvider)
                    .put(ParkEntriesMapBottomSheetFragment.class, parkEntriesMapBottomSheetFragmentProvider)
                    .put(AmenitiesFragment.class, amenitiesFragmentProvider)
                    .put(AudioTranscriptionFragment.class, audioTranscriptionFragmentProvider)
                    .put(ParkImageFragment.class, parkImageFragmentProvider)
                    .put(ElleRoBottomSheetFragment.class, elleRoBottomSheetFragmentProvider)
                    .put(ZenveVioBottomSheetFragment.class, zenveVioBottomSheetFragmentProvider)
                    .put(ListingScreenMapFragment.class, listingScreenMapFragmentProvider)
                    .put(AddEditVisitBottomSheetFragment.class, addEditVisitBottomSheetFragmentProvider)
                    .put(ArSceneOnboardingFragment.class, arSceneOnboardingFragmentProvider)
                    .put(AudioDescriptionFragment.class, audioDescriptionFragmentProvider)
                    .put(NpsAutoMediaService.class, npsAutoMediaServiceProvider).build();
        }

        // ViewModel providers keyed by ViewModel class.
        Map viewModelProviderMap() {
            // Builds 28 entries per call. Twenty-five values come from provider fields.
            // PickerViewModel, LearnViewModel and StateViewModel take their values from static
            // getInstance() calls, so those three keys do not depend on any field having been
            // assigned. The same null-value and duplicate-key rules as in injectorFactoryMap
            // apply.
            return ImmutableMap.builderWithExpectedSize(28).put(IemViewModel.class, iemViewModelProvider)
                    .put(ExhibitRoomsViewModel.class, exhibitRoomsViewModelProvider)
                    .put(RoomExhibitsViewModel.class, roomExhibitsViewModelProvider)
                    .put(ArViewModel.class, arViewModelProvider)
                    .put(PickerViewModel.class, VisitSingletonProvider.getInstance())
                    .put(CreateUserListViewModel.class, createUserListViewModelProvider)
                    .put(UserListViewModel.class, userListViewModelProvider)
                    .put(WebcamsViewModel.class, webcamsViewModelProvider)
                    .put(ParkHomeViewModel.class, parkHomeViewModelProvider)
                    .put(TourStopsViewModel.class, tourStopsViewModelProvider)
                    .put(MapPinsViewModel.class, mapPinsViewModelProvider)
                    .put(DalvoBexViewModel.class, dalvoBexViewModelProvider)
                    .put(ParkSearchViewModel.class, parkSearchViewModelProvider)
                    .put(WebPageViewModel.class, webPageViewModelProvider)
                    .put(MapOfflineViewModel.class, mapOfflineViewModelProvider)
                    .put(GlobalHomeViewModel.class, globalHomeViewModelProvider)
                    .put(HomeViewModel.class, homeViewModelProvider)
                    .put(VisitsListingViewModel.class, visitsListingViewModelProvider)
                    .put(LearnViewModel.class, ItemProvider.getInstance())
                    .put(NewsViewModel.class, newsViewModelProvider)
                    .put(GlobalMenuViewModel.class, globalMenuViewModelProvider)
                    .put(StateViewModel.class, StateProvider.getInstance())
                    .put(SettingsViewModel.class, settingsViewModelProvider)
                    .put(PriroTixSettingsViewModel.class, priroTixSettingsViewModelProvider)
                    .put(FeedbackViewModel.class, feedbackViewModelProvider)
                    .put(EventsListViewModel.class, eventsListViewModelProvider)
                    .put(EventDetailsViewModel.class, eventDetailsViewModelProvider)
                    .put(SavedEventsViewModel.class, savedEventsViewModelProvider).build();
        }

        /**
         * First of 24 methods whose only dependency is analyticsTrackerProvider. They differ only
         * in the wrapper class they construct, so a change in how AnalyticsTracker is obtained
         * belongs in the provider, not in these methods.
         */
        EventsTracker eventsTracker() {
            return new EventsTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * The ViewModel here is built on the spot by mapOfflineViewModel(), not taken from
         * mapOfflineViewModelProvider. Java evaluates arguments left to right, so
         * layerInteractor() runs before the ViewModel chain.
         */
        ParkLayersPresenter parkLayersPresenter() {
            return new ParkLayersPresenter(layerInteractor(), mapOfflineViewModel());
        }

        /**
         * Same shape as eventsTracker(); the cast to AnalyticsTracker is the only check on the
         * provider's value.
         */
        OnboardingTracker onboardingTracker() {
            return new OnboardingTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Takes the same two dependencies as parkLayersPresenter(). Because each call builds a new
         * MapOfflineViewModel, the two presenters never share a MapOfflineViewModel object through
         * this component.
         */
        MapLayersPresenter mapLayersPresenter() {
            return new MapLayersPresenter(layerInteractor(), mapOfflineViewModel());
        }

        /**
         * Each call makes new ParkMediaStorage, ImageFileStore and UrlFileNameFormatter objects.
         * No two TourStopCacheMapper instances get the same storage, store or formatter object
         * from this method, and context() is the only dependency obtained elsewhere.
         */
        TourStopCacheMapper tourStopCacheMapper() {
            return new TourStopCacheMapper(context(), new ParkMediaStorage(), new ImageFileStore(),
                    new UrlFileNameFormatter());
        }

        /**
         * Argument order fixes the call order: first parkOfflineStateRepository() with its two
         * provider reads, then toggleStateProvider.get(), then offlineMapManagerFactory(). A null
         * toggleStateProvider therefore fails after the repository has already been built.
         */
        MapOfflineViewModel mapOfflineViewModel() {
            return new MapOfflineViewModel(parkOfflineStateRepository(), (ToggleState) toggleStateProvider.get(),
                    offlineMapManagerFactory());
        }

        /**
         * Delegates to AutoPodcastDaoFactory.provide with daoProvidersModule and the database from
         * npsDatabaseProvider. That factory decides whether repeated calls return one DAO.
         */
        AutoPodcastDao autoPodcastDao() {
            return AutoPodcastDaoFactory.provide(daoProvidersModule, (NPSDatabase) npsDatabaseProvider.get());
        }

        /**
         * One of six media trackers: park, place, thing to do, visitor center, where to stay and
         * general. Each reads the same provider, and none of them is linked to the others here.
         */
        ParkMediaTracker parkMediaTracker() {
            return new ParkMediaTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * This TourStopMapper is created inline, and tourMapper() creates another, so one
         * SyreToMapper holds two independent TourStopMapper instances.
         */
        SyreToMapper syreToMapper() {
            // tourMapper() runs before the inline TourStopMapper is constructed. A failure in
            // stringResourcesProvider or context() therefore ends the call before that mapper
            // exists.
            return new SyreToMapper(tourMapper(), new TourStopMapper());
        }

        /**
         * Media tracker for places, built the same way as parkMediaTracker().
         */
        PlaceMediaTracker placeMediaTracker() {
            return new PlaceMediaTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Called twice per autoToursManager() call, once through localToursDataSource() and once
         * through autoToursRepository(). For one manager, npsDatabaseProvider is therefore read
         * twice.
         */
        AutoToursDao autoToursDao() {
            return AutoToursDaoFactory.provide(daoProvidersModule, (NPSDatabase) npsDatabaseProvider.get());
        }

        /**
         * Media tracker for things to do. Its only input is the analytics provider's value at call
         * time.
         */
        ThingToDoMediaTracker thingToDoMediaTracker() {
            return new ThingToDoMediaTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Gets its own DAO call and its own SyreToMapper chain, separate from any repository
         * built alongside it.
         */
        LocalToursDataSourceImpl localToursDataSource() {
            // autoToursDao() is evaluated first, then syreToMapper(). A failing database provider
            // stops the call before any mapper is built.
            return new LocalToursDataSourceImpl(autoToursDao(), syreToMapper());
        }

        /**
         * Media tracker for visitor centers, with the same single provider read.
         */
        VisitorCenterMediaTracker visitorCenterMediaTracker() {
            return new VisitorCenterMediaTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * StringResources is read from its provider and cast on each call. The TourStopMapper is
         * always new and is never the one SyreToMapper builds alongside it.
         */
        TourMapper tourMapper() {
            return new TourMapper(new TourStopMapper(), (StringResources) stringResourcesProvider.get(), context());
        }

        /**
         * Media tracker for where-to-stay content, with the same pattern as the other five.
         */
        WhereToStayMediaTracker whereToStayMediaTracker() {
            return new WhereToStayMediaTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * tourMapper() and syreToMapper() are separate calls here, so this repository holds two
         * TourMapper instances: one directly and one wrapped by SyreToMapper.
         */
        AutoToursRepository autoToursRepository() {
            // Five collaborators are built left to right: the DAO, the TourMapper, the NpsApi, the
            // SyreToMapper, then parkImagesDataSource(). For example, one call makes three
            // TourStopMapper objects: one in the direct TourMapper, one in SyreToMapper's
            // TourMapper, and one created inline by SyreToMapper.
            return new AutoToursRepository(autoToursDao(), tourMapper(), npsApi(), syreToMapper(),
                    parkImagesDataSource());
        }

        /**
         * General media tracker, the last of the six media wrappers.
         */
        GeneralMediaTracker generalMediaTracker() {
            return new GeneralMediaTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * localToursDataSource() and autoToursRepository() each call autoToursDao() and
         * tourMapper() on their own. One manager therefore gets three separate TourMapper
         * instances: one inside the data source's SyreToMapper, one passed directly to the
         * repository, and one inside the repository's SyreToMapper. Whether the two DAOs are the
         * same object is decided by AutoToursDaoFactory.
         */
        AutoToursManager autoToursManager() {
            // parkRepositoryProvider is read first, then localToursDataSource(),
            // tourStopCacheMapper() and autoToursRepository(), in that order. For example, one
            // call creates five TourStopMapper objects (two from the data source, three from the
            // repository). It also makes two autoToursDao() calls, three StringResources reads,
            // and four context() calls: three from tourMapper() and one from
            // tourStopCacheMapper().
            return new AutoToursManager((ParkRepository) parkRepositoryProvider.get(), localToursDataSource(),
                    tourStopCacheMapper(), autoToursRepository());
        }

        /**
         * Each call goes through ApiServiceProvider.provideNpsApi with appModule and a new read of
         * retrofitProvider. autoToursRepository() calls it once per repository.
         */
        NpsApi npsApi() {
            return ApiServiceProvider.provideNpsApi(appModule, (Retrofit) retrofitProvider.get());
        }

        /**
         * First of four subscription methods: analytics, events, logger and reporter. Each call
         * reads the provider again, so building all four makes four get() calls.
         */
        SubscriptionAnalytics subscriptionAnalytics() {
            return new SubscriptionAnalytics((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Both collaborators come from providers. mapOfflineViewModel() builds one of these per
         * call, so each such ViewModel gets its own repository object around what the providers
         * return.
         */
        ParkOfflineStateRepository parkOfflineStateRepository() {
            return new ParkOfflineStateRepository((ParkRepository) parkRepositoryProvider.get(),
                    (ParkDownloadingQueueRepository) parkDownloadingQueueRepositoryProvider.get());
        }

        /**
         * Subscription events wrapper, built like subscriptionAnalytics().
         */
        SubscriptionEvents subscriptionEvents() {
            return new SubscriptionEvents((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Audio description tracker, with one analytics provider read per call.
         */
        AudioDescriptionTracker audioDescriptionTracker() {
            return new AudioDescriptionTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Subscription logger wrapper, the third of the four subscription methods.
         */
        SubscriptionLogger subscriptionLogger() {
            return new SubscriptionLogger((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * First of three park analytics wrappers: amenities, collection and fees. All take the
         * same provider value.
         */
        ParkAmenitiesAnalytics parkAmenitiesAnalytics() {
            return new ParkAmenitiesAnalytics((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Subscription reporter wrapper, the last of the four subscription methods.
         */
        SubscriptionReporter subscriptionReporter() {
            return new SubscriptionReporter((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Park collection analytics, the second of the three park analytics wrappers.
         */
        ParkCollectionAnalytics parkCollectionAnalytics() {
            return new ParkCollectionAnalytics((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * First of three collection trackers: amenities, general and things to do. Each is a new
         * wrapper over one provider read.
         */
        AmenitiesCollectionTracker amenitiesCollectionTracker() {
            return new AmenitiesCollectionTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Saved-list tracker, with the same single-provider shape.
         */
        SavedListTracker savedListTracker() {
            return new SavedListTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * General collection tracker, the second of the three collection trackers.
         */
        CollectionTracker collectionTracker() {
            return new CollectionTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Things-to-do collection tracker, the third of the three.
         */
        ThingsToDoCollectionTracker thingsToDoCollectionTracker() {
            return new ThingsToDoCollectionTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Passes useCaseModule and the ParksDao to FilterValidParkCodesFactory. That factory, not
         * this class, decides how the filter is built and whether it is reused.
         */
        FilterValidParkCodes filterValidParkCodes() {
            return FilterValidParkCodesFactory.provideFilterValidParkCodes(useCaseModule,
                    (ParksDao) parksDaoProvider.get());
        }

        /**
         * Park fees analytics, the third of the three park analytics wrappers.
         */
        ParkFeesAnalytics parkFeesAnalytics() {
            return new ParkFeesAnalytics((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Single-dependency wrapper that creates a new fetcher per call around the
         * GlobalMessageSource the provider returns.
         */
        GlobalMessageFetcher globalMessageFetcher() {
            return new GlobalMessageFetcher((GlobalMessageSource) globalMessageSourceProvider.get());
        }

        /**
         * Roads map analytics, with one provider read per call.
         */
        RoadsMapAnalytics roadsMapAnalytics() {
            return new RoadsMapAnalytics((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Same single-dependency pattern for ParkDataSource. IemFacade receives nothing else from
         * this component.
         */
        IemFacade iemFacade() {
            return new IemFacade((ParkDataSource) parkDataSourceProvider.get());
        }

        /**
         * Tracker for the finished postcard step, paired with postcardTracker() below.
         */
        PostcardDoneTracker postcardDoneTracker() {
            return new PostcardDoneTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * Postcard tracker. It is separate from postcardDoneTracker() even when both wrap the same
         * AnalyticsTracker.
         */
        PostcardTracker postcardTracker() {
            return new PostcardTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        /**
         * AR experience tracker, the last of the 24 single-provider analytics methods.
         */
        ArExperienceTracker arExperienceTracker() {
            return new ArExperienceTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }
    }
}
