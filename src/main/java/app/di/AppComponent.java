package app.di;

import app.park.factory.ParkPresenterFactory;
import app.settings.FlagPreferenceAdapter;
import app.ui.injection.VisitSingletonProvider;
import app.userlists3.UserListViewModel;
import app.userlists3.UserListsModule;
import gov.fendabex.mobileapp.userlists.data.interaction.list.DeleteUserListUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsUseCase;
import tracking.SavedListsTracker;
import app.provider2.ContextProviderFactory;
import analytics2.AnalyticsBundleMapper;
import analytics2.AnalyticsTracker;
import analytics2.DefaultFactory;
import analytics2.ServiceFactory;
import android.content.Context;
import androidx.work.Configuration;
import app.review.ReviewRequester;
import app.di2.ParkContainerStoreProvider;
import app.safety2.SafetyNotificationsFactory;
import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import app.wiring.AppInjector;
import base.ComponentApplication_MembersInjector;
import com.google.common.collect.ImmutableMap;
import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.DispatchingAndroidInjector_Factory;
import initialization.DataInitializationHandlers;
import java.util.Map;
import reviewcallbacks.ReviewLifecycleCallbackWrapper;
import viewmodel.ViewModelFactory;
import app.home2.GlobalHomeViewModel;
import app.home2.GlobalMenuViewModel;
import app.home2.StateViewModelFactory;
import app.home2.VisitsViewModelFactory;
import app.explore.CheckedFlagSingle;
import app.explore.EnabledFlagSingle;
import app.explore.FlagClearAction;
import app.explore.FlagDisableAction;
import app.explore.FlagResetAction;
import app.explore.ShowFlagSingle;
import app.navigation11.NavigationItems;
import app.park.SavedEventsToggler;
import app.tracking.GlobalHomeTracker;
import feedback2.FeedbackViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import dagger.internal.Provider;
import gov.fendabex.mobileapp.NPSApp;
import gov.fendabex.mobileapp.base.BaseActivity_MembersInjector;
import app.di2.AppModule;
import app.di2.DaoProvidersModule;
import app.di.bindings.TourProvider;
import app.di2.NotificationsModule;
import app.di2.ParkCategoriesModule;
import app.di2.ServiceProvidersModule;
import app.di2.UseCaseModule;
import app.di3.GlobalHomeModule;
import app.di3.OnBoardingModule;
import app.di3.OnBoardingPresenterFactory;
import app.di3.SplashModule;
import app.explore.ActivityInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingPageFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.HelpersFragmentBindings;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragment;
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity;
import gov.fendabex.mobileapp.ui.EmptyActivity;
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity;
import gov.fendabex.mobileapp.ui.splash.view.activities.SplashActivity;
import app.park.screen.ParkHomeViewModel;
import app.park.screen.ParkViewModelFactory;
import app.di3.ParkNewsFactory;
import app.di3.ParkNewsModule;
import app.news.ui.NewsLauncher;
import gov.fendabex.mobileapp.ui.news.screen.NewsPresenterFactory;
import gov.fendabex.mobileapp.ui.news.screen.NewsPresenterFactoryImpl;
import gov.fendabex.mobileapp.ui.news.screen.NewsScreenBindings;
import gov.fendabex.mobileapp.ui.news.screen.ParkNewsActivity;
import gov.fendabex.mobileapp.ui.news.screen.ParkNewsViewModel;
import dagger.internal.InstanceFactory;
import app.di3.CategoriesListingModule;
import app.globalmessage.GlobalMessagePresenter;
import app.lannerex.CategoriesListingFragment;
import app.lannerex.ToursListingPresenter;
import app.entrance.ui.EntranceItemsMapper;
import app.park.analytics.ParkCollectionAnalytics;
import app.park.analytics.ParkFeesAnalytics;
import categories.CategoriesListingBinder;
import entrance.EntranceDetailsBinder;
import parks.search.ParkSearchService;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments.AssetsFragmentBindings;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments.AssetsListingFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.view.activities.VolunteerOpportunitiesActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.view.activities.VolunteerOpportunitiesInjector;
import app.volunteer.VolunteerOpportunitiesFragment;
import app.park.analytics.ParkVolunteerAnalytics;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsPresenter;
import app.di3.EventsDetailsModule;
import app.di3.EventsListingModule;
import app.di3.GeyserPredictionsModule;
import app.di3.ImageCarouselModule;
import app.events6.EventsListViewModel;
import app.events6.EventsListingInjector;
import app.images.ImagePresenterInjector;
import app.park.analytics.ParkGeyserAnalytics;
import app.tracking.EventDetailsTracker;
import app.tracking.NpsCalendarTracker;
import eventdetails.EventDetailsViewModel;
import events.EventDetailMapper;
import events.EventListBuilder;
import geyser.GeyserPredictionRepository;
import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity;
import gov.fendabex.mobileapp.ui.events.screen.details.EventsDetailsActivity;
import gov.fendabex.mobileapp.ui.images.ImageCarousalActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPredictionsBindings;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPresenterFactory;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserPresenterFactoryImpl;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.geyser.screen.GeyserScreenViewModel;
import park.events.EventMapper;
import app.webcams2.WebcamUrlOpener;
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsActivity;
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsActivity_MembersInjector;
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsPresenter_Factory;
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsPresenter_Factory_Impl;
import gov.fendabex.mobileapp.webcams.presentation.screens.parkWebcams.ParkWebcamsViewModel;
import app.di2.GetParkWebcamsUseCaseFactory;
import app.tracking.WebcamsTracker;
import mappers.WebcamMapper;
import gov.fendabex.mobileapp.userlists.presentation.view.lists.UserListsScreenActivity;
import gov.fendabex.mobileapp.ui.userlists.saved.events.SavedEventsActivity;
import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity;
import gov.fendabex.mobileapp.ui.renroRen.RenroRenInjector;
import gov.fendabex.mobileapp.ui.renroRen.RenroRenNavigatorAdapter;
import gov.fendabex.mobileapp.ui.settings.view.activity.GlobalSettingsDetailActivity;
import gov.fendabex.mobileapp.ui.webPage.view.WebPageActivity;
import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity;
import gov.fendabex.mobileapp.data.source.WebPageStyleDataSource;
import gov.fendabex.mobileapp.feature.offline.ParkOfflineCountsRepository;
import gov.fendabex.mobileapp.feature.offline.ParkOfflineRemover;
import gov.fendabex.mobileapp.park.data.OfflineParkRepository;
import app.userlists3.UserListsScreenBinder;
import app.ui.saved.SavedEventsInjector;
import app.ui.saved.SavedEventsPresenterFactory;
import app.ui.saved.SavedEventsViewModel;
import app.settings.inject.GlobalSettingsInjector;
import app.debugtools.VersionProvider;
import app.di3.RenroRenFactory;
import app.di3.RenroRenModule;
import app.di3.PriroTixFactory;
import app.di3.PriroTixModule;
import app.tracking.ItemTracker;
import app.tracking.WebPageTracker;
import app.singleton.holder.GuideTypeLabels;
import app.brinovo.ExternalLinkProvider;
import app.brinovo.ParkPageInjector;
import app.syreto.mapping.CssImportMapper;
import app.webstyle.StyleRepositoryImpl;
import app.explore.ParksRepositoryGateway;
import feedback.FeedbackContentProvider;
import mappers.ParksPickerItemsMapper;
import repository.ParkPickerRepository;
import repository.StyleRepository;
import routing.ParkPickerRouterSource;
import settings.analytics.AboutAnalyticsTracker;
import settings.analytics.AppearanceAnalyticsTracker;
import settings.analytics.PriroTixAnalyticsTracker;
import settings.downloaded.PriroTixSettingsViewModel;
import ui.ParkSizeCache;
import webpage.ui.WebPageViewModel;
import dagger.internal.InstanceFactory;
import app.visits.addedit.AddEditVisitBottomSheetFragment;
import app.visits.addedit.PresenterFactoryProvider;
import app.visits.addedit.VisitFragmentInjector;
import app.visits.addedit.VisitsPresenterFactoryInputs;
import app.visits.addedit.AddEditVisitViewModel;
import app.di3.ParkFragmentModule;
import app.marker.GetParkByParkCodeUseCase;
import analytics.visits.AddVisitTracker;
import analytics.visits.EditVisitTracker;
import app.ui.bottomsheet.FragmentInjector;
import gov.fendabex.mobileapp.visits.data.usecase.AddPhotosUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.AddVisitsUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.EditVisitsUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitByIdUseCase;
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitByParkCodeAndYearUseCase;
import app.di.providers2.ItemProvider;
import app.di.providers2.LearnViewModel;
import app.park.home.HomeViewModel;
import app.park.home.PresenterFactory;
import app.news2.NewsViewModel;
import app.news2.ProfileFactory;
import app.webcams2.WebcamsViewModel;
import app.webcams2.WebcamsViewModel_Factory;
import app.settings.global.SettingsViewModel;
import app.home.HomeItemMapper;
import app.home.NewsItemMapper;
import app.news4.NewsFetcher;
import app.tracking.ArticlesTracker;
import app.tracking.NpsNewsTracker;
import app.tracking.WebcamsScreenTracker;
import mappers.WebcamMapper;
import gov.fendabex.mobileapp.webcams.data.usecase.GetWebcamsUseCase_Factory;
import app.debugtools.VersionProvider;
import app.debugtools.ExportUriProvider;
import app.debugtools.ProviderWrapper;
import app.export.VisitsCsvExporter;
import app.messages.GlobalMessageFormatter;
import app.injection2.DependencyFactory;
import app.injection2.NewsRepository;
import app.media2.MediaStoreRepository;
import park.cache.ParkCacheClearer;
import settings.analytics.SettingsAnalyticsTracker;
import gov.fendabex.mobileapp.ui.mediaplayer.view.MediaPlayerActivity;
import app.search.event.GeneralMediaTracker;
import app.search.event.ParkMediaTracker;
import app.search.event.PlaceMediaTracker;
import app.search.event.ThingToDoMediaTracker;
import app.search.event.VisitorCenterMediaTracker;
import app.search.event.WhereToStayMediaTracker;
import app.core.callbacks.Callback;
import app.di2.PlacesRepositoryFactory;
import app.di3.FeaturedParksFactory;
import app.di3.FeaturedParksModule;
import app.featured.compose2.FeaturedScreenViewModel;
import app.featured.compose2.RouteComponentFactory;
import app.featured.compose2.RouteFactoryProvider;
import app.resources.FeaturedParksBinder;
import app.tracking.FeaturedTracker;
import dagger.internal.InstanceFactory;
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity;
import park.featured.FeaturedParksMapper;
import app.di3.MapFullScreenModule;
import app.di3.MapFullScreenPresenterFactory;
import app.ui.inject.MapFullScreenInjector;
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity;
import gov.fendabex.mobileapp.ui.global.findapark.view.fragments.FindAParkFragmentInjector;
import gov.fendabex.mobileapp.ui.global.findapark.view.fragments.MapFullScreenFragment;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.ParkRoadsActivity;
import app.ellero.ElleRoBottomSheetFragment;
import app.userlists.create.CreateListBottomSheetFragment;
import app.userlists.create.CreateUserListFactory;
import app.userlists.create.CreateUserListViewModel;
import app.userlists.create.ViewModelBinder;
import gov.fendabex.mobileapp.userlists.data.interaction.list.CreateUserListUseCase;
import tracking.CreateListTracker;
import app.userlists.edit.EditListBottomSheetFragment;
import app.userlists.edit.EditListSheetInjector;
import app.userlists.edit.EditListViewModel;
import app.userlists.edit.EditUserListPresenterFactory;
import app.userlists.edit.EditUserListPresenterFactoryProvider;
import app.userlists.note.EditNoteBottomSheetFragment;
import app.userlists.note.EntryFactoryModule;
import app.userlists.note.NoteSheetInjector;
import app.userlists.note.NoteViewModel;
import app.userlists.note.UpdateEntryFactory;
import tracking.NoteTracker;
import gov.fendabex.mobileapp.userlists.data.interaction.list.EditUserListUseCase;
import tracking.RenameListTracker;
import app.settings.FlagPreferenceAdapter;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemUseCase;
import gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsByParkCodeUseCase;
import tracking.SaveToListPickerTracker;
import userlists.sheet.save.SaveListBottomSheetFragment;
import userlists.sheet.save.SaveListViewModel;
import userlists.sheet.save.UserListsPresenterFactory;
import userlists.sheet.save.UserListsPresenterProvider;
import userlists.sheet.save.ViewBindings;

/**
 * This class is never instantiated itself; factory() is the entry point. Every nested subcomponent
 * and factory holds a reference to one AppComponentImpl and reaches the application-wide bindings
 * through it. As a result, child objects share the parent's singletons rather than making their
 * own.
 */
public abstract class AppComponent {

    /**
     * The application component (base.Subcomponent for NPSApp): factory().create(app) builds it,
     * and NPSApp's onCreate injects the application with it.
     */
    @Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, DaoProvidersModule.class,
            NotificationsModule.class, ParkCategoriesModule.class, ServiceProvidersModule.class, UseCaseModule.class})
    public interface ApplicationComponent extends AndroidInjector<NPSApp> {

        @Component.Factory
        interface Factory {
            ApplicationComponent create(@BindsInstance NPSApp app);
        }
    }

    /**
     * The subcomponent that injects EmptyActivity; its Factory is keyed by EmptyActivity.class in the
     * dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface EmptyActivitySubcomponent extends AndroidInjector<EmptyActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EmptyActivity> {
        }
    }

    /**
     * The subcomponent that injects OnBoardingActivity; its Factory is keyed by OnBoardingActivity.class in the
     * dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface OnBoardingActivitySubcomponent extends AndroidInjector<OnBoardingActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnBoardingActivity> {
        }
    }

    /**
     * The subcomponent that injects SplashActivity; its Factory is keyed by SplashActivity.class in the
     * dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {
        }
    }

    /**
     * The subcomponent that injects GlobalHomeActivity; its Factory is keyed by GlobalHomeActivity.class in the
     * dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface GlobalHomeActivitySubcomponent extends AndroidInjector<GlobalHomeActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GlobalHomeActivity> {
        }
    }

    /**
     * The subcomponent that injects OnBoardingPageFragment; its Factory is keyed by
     * OnBoardingPageFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface OnBoardingPageFragmentSubcomponent extends AndroidInjector<OnBoardingPageFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnBoardingPageFragment> {
        }
    }

    /**
     * The subcomponent that injects ListingScreenMapFragment; its Factory is keyed by
     * ListingScreenMapFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ListingScreenMapFragmentSubcomponent extends AndroidInjector<ListingScreenMapFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ListingScreenMapFragment> {
        }
    }

    /**
     * The subcomponent that injects ParkNewsActivity; its Factory is keyed by ParkNewsActivity.class in the
     * dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ParkNewsActivitySubcomponent extends AndroidInjector<ParkNewsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ParkNewsActivity> {
        }
    }

    /**
     * The subcomponent that injects CategoriesListingActivity; its Factory is keyed by
     * CategoriesListingActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface CategoriesListingActivitySubcomponent extends AndroidInjector<CategoriesListingActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoriesListingActivity> {
        }
    }

    /**
     * The subcomponent that injects CategoriesListingFragment; its Factory is keyed by
     * CategoriesListingFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface CategoriesListingFragmentSubcomponent extends AndroidInjector<CategoriesListingFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CategoriesListingFragment> {
        }
    }

    /**
     * The subcomponent that injects AssetsListingFragment; its Factory is keyed by
     * AssetsListingFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface AssetsListingFragmentSubcomponent extends AndroidInjector<AssetsListingFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AssetsListingFragment> {
        }
    }

    /**
     * The subcomponent that injects EntranceDetailsActivity; its Factory is keyed by
     * EntranceDetailsActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface EntranceDetailsActivitySubcomponent extends AndroidInjector<EntranceDetailsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EntranceDetailsActivity> {
        }
    }

    /**
     * The subcomponent that injects VolunteerOpportunitiesActivity; its Factory is keyed by
     * VolunteerOpportunitiesActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface VolunteerOpportunitiesActivitySubcomponent extends AndroidInjector<VolunteerOpportunitiesActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VolunteerOpportunitiesActivity> {
        }
    }

    /**
     * The subcomponent that injects VolunteerOpportunitiesFragment; its Factory is keyed by
     * VolunteerOpportunitiesFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface VolunteerOpportunitiesFragmentSubcomponent extends AndroidInjector<VolunteerOpportunitiesFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VolunteerOpportunitiesFragment> {
        }
    }
    /**
     * The subcomponent that injects EventsListingActivity; its Factory is keyed by EventsListingActivity.class in the
     * dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface EventsListingActivitySubcomponent extends AndroidInjector<EventsListingActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EventsListingActivity> {
        }
    }

    /**
     * The subcomponent that injects EventsDetailsActivity; its Factory is keyed by EventsDetailsActivity.class in the
     * dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface EventsDetailsActivitySubcomponent extends AndroidInjector<EventsDetailsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EventsDetailsActivity> {
        }
    }

    /**
     * The subcomponent that injects ImageCarousalActivity; its Factory is keyed by ImageCarousalActivity.class in the
     * dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ImageCarousalActivitySubcomponent extends AndroidInjector<ImageCarousalActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ImageCarousalActivity> {
        }
    }

    /**
     * The subcomponent that injects GeyserPredictionsActivity; its Factory is keyed by GeyserPredictionsActivity.class in the
     * dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface GeyserPredictionsActivitySubcomponent extends AndroidInjector<GeyserPredictionsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GeyserPredictionsActivity> {
        }
    }
    /**
     * The subcomponent that injects ParkWebcamsActivity; its Factory is keyed by ParkWebcamsActivity.class in the
     * dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ParkWebcamsActivitySubcomponent extends AndroidInjector<ParkWebcamsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ParkWebcamsActivity> {
        }
    }
    /**
     * The subcomponent that injects UserListsScreenActivity; its Factory is keyed by
     * UserListsScreenActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface UserListsScreenActivitySubcomponent extends AndroidInjector<UserListsScreenActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UserListsScreenActivity> {
        }
    }

    /**
     * The subcomponent that injects ListDetailsScreenActivity; its Factory is keyed by
     * ListDetailsScreenActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ListDetailsScreenActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity> {
        }
    }

    /**
     * The subcomponent that injects ParkSavedListActivity; its Factory is keyed by
     * ParkSavedListActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ParkSavedListActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity> {
        }
    }

    /**
     * The subcomponent that injects SavedEventsActivity; its Factory is keyed by
     * SavedEventsActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface SavedEventsActivitySubcomponent extends AndroidInjector<SavedEventsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SavedEventsActivity> {
        }
    }

    /**
     * The subcomponent that injects RenroRenActivity (park picker); its Factory is keyed by
     * RenroRenActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface RenroRenActivitySubcomponent extends AndroidInjector<RenroRenActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RenroRenActivity> {
        }
    }

    /**
     * The subcomponent that injects GlobalSettingsDetailActivity; its Factory is keyed by
     * GlobalSettingsDetailActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface GlobalSettingsDetailActivitySubcomponent extends AndroidInjector<GlobalSettingsDetailActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GlobalSettingsDetailActivity> {
        }
    }

    /**
     * The subcomponent that injects WebPageActivity; its Factory is keyed by WebPageActivity.class in
     * the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface WebPageActivitySubcomponent extends AndroidInjector<WebPageActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebPageActivity> {
        }
    }

    /**
     * The subcomponent that injects AudioDescriptionToursActivity; its Factory is keyed by
     * AudioDescriptionToursActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent(modules = app.ui.audiodescription.AudioDescriptionToursFactory.class)
    public interface AudioDescriptionToursActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity> {
        }
    }

    /**
     * The subcomponent that injects IndoorExhibitsActivity; its Factory is keyed by
     * IndoorExhibitsActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface IndoorExhibitsActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity> {
        }
    }

    /**
     * The subcomponent that injects ExhibitActivity; its Factory is keyed by ExhibitActivity.class
     * in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ExhibitActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity> {
        }
    }

    /**
     * The subcomponent that injects RoomExhibitsActivity; its Factory is keyed by
     * RoomExhibitsActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface RoomExhibitsActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity> {
        }
    }

    /**
     * The subcomponent that injects ExhibitRoomsActivity; its Factory is keyed by
     * ExhibitRoomsActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ExhibitRoomsActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity> {
        }
    }

    /**
     * The subcomponent that injects PriroTixActivity (downloaded parks); its Factory is keyed by
     * PriroTixActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface PriroTixActivitySubcomponent extends AndroidInjector<PriroTixActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PriroTixActivity> {
        }
    }

    /**
     * The subcomponent that injects FavoriteParksNotificationListingTabActivity (the favourite parks' notification settings, tablet two-pane); its Factory is keyed by
     * FavoriteParksNotificationListingTabActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface FavoriteParksNotificationListingTabActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity> {
        }
    }

    /**
     * The subcomponent that injects FavoriteParksNotificationListingPhoneActivity (the favourite parks' notification settings, phone list); its Factory is keyed by
     * FavoriteParksNotificationListingPhoneActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface FavoriteParksNotificationListingPhoneActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity> {
        }
    }

    /**
     * The subcomponent that injects FavoriteParksNotificationDetailsPhoneActivity (one favourite park's notification switches, phone); its Factory is keyed by
     * FavoriteParksNotificationDetailsPhoneActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface FavoriteParksNotificationDetailsPhoneActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity> {
        }
    }

    /**
     * The subcomponent that injects AddEditVisitBottomSheetFragment (add or edit a visit); its
     * Factory is keyed by AddEditVisitBottomSheetFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface AddEditVisitBottomSheetFragmentSubcomponent extends AndroidInjector<AddEditVisitBottomSheetFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddEditVisitBottomSheetFragment> {
        }
    }
    /**
     * The subcomponent that injects MediaPlayerActivity; its Factory is keyed by
     * MediaPlayerActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface MediaPlayerActivitySubcomponent extends AndroidInjector<MediaPlayerActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MediaPlayerActivity> {
        }
    }
    /**
     * The subcomponent that injects FeaturedParksActivity; its Factory is keyed by
     * FeaturedParksActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface FeaturedParksActivitySubcomponent extends AndroidInjector<FeaturedParksActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeaturedParksActivity> {
        }
    }
    /**
     * The subcomponent that injects MapFullScreenActivity; its Factory is keyed by
     * MapFullScreenActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface MapFullScreenActivitySubcomponent extends AndroidInjector<MapFullScreenActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapFullScreenActivity> {
        }
    }

    /**
     * The subcomponent that injects MapFullScreenFragment; its Factory is keyed by
     * MapFullScreenFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface MapFullScreenFragmentSubcomponent extends AndroidInjector<MapFullScreenFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MapFullScreenFragment> {
        }
    }
    /**
     * The subcomponent that injects ArActivity (the camera AR experience); its Factory is keyed by
     * ArActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ArActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity> {
        }
    }
    /**
     * The subcomponent that injects ArAccessibilityActivity (the screen-reader AR experience); its Factory is keyed by
     * ArAccessibilityActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ArAccessibilityActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity> {
        }
    }
    /**
     * The subcomponent that injects PoiArFragment (ArActivity, POI sites); its Factory is keyed by
     * PoiArFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface PoiArFragmentSubcomponent extends AndroidInjector<app.ar.poi.PoiArFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<app.ar.poi.PoiArFragment> {
        }
    }
    /**
     * The subcomponent that injects ArPlacementFragment (ArActivity, wildlife sites); its Factory is keyed by
     * ArPlacementFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ArPlacementFragmentSubcomponent extends AndroidInjector<ar.fennerel.ArPlacementFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ar.fennerel.ArPlacementFragment> {
        }
    }
    /**
     * The subcomponent that injects ArSceneFragment (ArActivity, scene sites); its Factory is keyed by
     * ArSceneFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ArSceneFragmentSubcomponent extends AndroidInjector<app.state.ArSceneFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<app.state.ArSceneFragment> {
        }
    }
    /**
     * The subcomponent that injects ArSceneOnboardingFragment (ArAccessibilityActivity); its Factory is keyed by
     * ArSceneOnboardingFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ArSceneOnboardingFragmentSubcomponent extends AndroidInjector<renrovia.ArSceneOnboardingFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<renrovia.ArSceneOnboardingFragment> {
        }
    }
    /**
     * The subcomponent that injects the grid scene picker (app.ui.injection.ArSceneOnboardingFragment); its Factory is keyed by
     * ArSceneOnboardingFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface GridScenePickerFragmentSubcomponent extends AndroidInjector<app.ui.injection.ArSceneOnboardingFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<app.ui.injection.ArSceneOnboardingFragment> {
        }
    }
    /**
     * The subcomponent that injects ArSceneWarningDialog (the scene location warning); its Factory is keyed by
     * ArSceneWarningDialog.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ArSceneWarningDialogSubcomponent extends AndroidInjector<app.ar3.ArSceneWarningDialog> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<app.ar3.ArSceneWarningDialog> {
        }
    }
    /**
     * The subcomponent that injects the AR scene onboarding step; its Factory is keyed by
     * app.injection.ArSceneOnboardingFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface SceneOnboardingFragmentSubcomponent extends AndroidInjector<app.injection.ArSceneOnboardingFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<app.injection.ArSceneOnboardingFragment> {
        }
    }
    /**
     * The subcomponent that injects the AR scene anchor-image step; its Factory is keyed by
     * app.handler.ArSceneFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface AnchorImageFragmentSubcomponent extends AndroidInjector<app.handler.ArSceneFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<app.handler.ArSceneFragment> {
        }
    }
    /**
     * The subcomponent that injects the AR scene placement-point step; its Factory is keyed by
     * app.visibility.ArSceneFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface PlacementPointFragmentSubcomponent extends AndroidInjector<app.visibility.ArSceneFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<app.visibility.ArSceneFragment> {
        }
    }
    /**
     * The subcomponent that injects the AR placed-scene step; its Factory is keyed by
     * app.handler2.ArPlacementFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface PlacedSceneFragmentSubcomponent extends AndroidInjector<app.handler2.ArPlacementFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<app.handler2.ArPlacementFragment> {
        }
    }
    /**
     * The subcomponent that injects ToursListingActivity; its Factory is keyed by
     * ToursListingActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent(modules = app.di3.ToursListingModule.class)
    public interface ToursListingActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity> {
        }
    }
    /**
     * The subcomponent that injects NonGeoTourActivity; its Factory is keyed by
     * NonGeoTourActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent(modules = app.di3.NonGeoTourModule.class)
    public interface NonGeoTourActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity> {
        }
    }
    /**
     * The subcomponent that injects TourDetailsActivity; its Factory is keyed by
     * TourDetailsActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent(modules = app.di3.TourDetailsModule.class)
    public interface TourDetailsActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity> {
        }
    }
    /**
     * The subcomponent that injects GuidedToursActivity; its Factory is keyed by
     * GuidedToursActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent(modules = app.di3.GuidedToursModule.class)
    public interface GuidedToursActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity> {
        }
    }
    /**
     * The subcomponent that injects TourStopsFragment; its Factory is keyed by
     * TourStopsFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface GuidedTourStopsFragmentSubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourStopsFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourStopsFragment> {
        }
    }
    /**
     * The subcomponent that injects AudioTranscriptionFragment; its Factory is keyed by
     * AudioTranscriptionFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface AudioTranscriptionFragmentSubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment> {
        }
    }
    /**
     * The subcomponent that injects TourStopsFragment; its Factory is keyed by
     * TourStopsFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface TourStopsSheetFragmentSubcomponent extends AndroidInjector<app.tours.stops.TourStopsFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<app.tours.stops.TourStopsFragment> {
        }
    }
    /**
     * The subcomponent that injects ParkImageFragment; its Factory is keyed by
     * ParkImageFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ParkImageFragmentSubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.ParkImageFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.ParkImageFragment> {
        }
    }
    /**
     * The subcomponent that injects the car media service NpsAutoMediaService; its Factory is
     * keyed by NpsAutoMediaService.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface NpsAutoMediaServiceSubcomponent extends AndroidInjector<gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService> {
        }
    }
    /**
     * The subcomponent that injects ParkRoadsActivity; its Factory is keyed by
     * ParkRoadsActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ParkRoadsActivitySubcomponent extends AndroidInjector<ParkRoadsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ParkRoadsActivity> {
        }
    }

    /**
     * The subcomponent that injects the postcard creator PostcardActivity; its Factory is keyed by
     * PostcardActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface PostcardActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity> {
        }
    }

    /**
     * The subcomponent that injects the postcard browse step PostcardImagesFragment; its Factory is keyed by
     * PostcardImagesFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface PostcardImagesFragmentSubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment> {
        }
    }

    /**
     * The subcomponent that injects the postcard share step PostcardPreviewFragment; its Factory is keyed by
     * PostcardPreviewFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface PostcardPreviewFragmentSubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment> {
        }
    }

    /**
     * The subcomponent that injects the transit routes GtfsActivity; its Factory is keyed by
     * GtfsActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent(modules = app.di3.GtfsModule.class)
    public interface GtfsActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity> {
        }
    }

    /**
     * The subcomponent that injects the AR site picker CyvoRixScreenActivity; its Factory is keyed
     * by CyvoRixScreenActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent(modules = app.di3.CyvoRixModule.class)
    public interface CyvoRixScreenActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity> {
        }
    }

    /**
     * The subcomponent that injects the passport-stamps ZendeNixActivity; its Factory is keyed by
     * ZendeNixActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent(modules = app.di3.ZendeNixModule.class)
    public interface ZendeNixActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity> {
        }
    }

    /**
     * The subcomponent that injects the park map DalvoBexActivity; its Factory is keyed by
     * DalvoBexActivity.class.
     */
    @dagger.Subcomponent(modules = app.di3.DalvoBexModule.class)
    public interface DalvoBexActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity> {
        }
    }

    /**
     * The subcomponent that injects the park home NewParkHomeActivity; its Factory is keyed by
     * NewParkHomeActivity.class.
     */
    @dagger.Subcomponent(modules = app.di3.NewParkHomeModule.class)
    public interface NewParkHomeActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity> {
        }
    }

    /**
     * The subcomponent that injects NewPlaceDetailsActivity (place, visitor center, campground and
     * thing-to-do details); its Factory is keyed by NewPlaceDetailsActivity.class.
     */
    @dagger.Subcomponent(modules = app.di3.NewParkHomeModule.class)
    public interface NewPlaceDetailsActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity> {
        }
    }

    /**
     * The subcomponent that injects ElleRoBottomSheetFragment (the map-layer sheet); its Factory is
     * keyed by ElleRoBottomSheetFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ElleRoBottomSheetFragmentSubcomponent extends AndroidInjector<ElleRoBottomSheetFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ElleRoBottomSheetFragment> {
        }
    }

    /**
     * The subcomponent that injects ZenveVioBottomSheetFragment (the brochure-map sheet).
     */
    @dagger.Subcomponent(modules = app.di3.SavedFragmentModule.class)
    public interface ZenveVioBottomSheetFragmentSubcomponent extends AndroidInjector<toggle.view.brochure.ZenveVioBottomSheetFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<toggle.view.brochure.ZenveVioBottomSheetFragment> {
        }
    }

    /**
     * The subcomponent that injects MapListBottomSheetFragment (the map of a user list).
     */
    @dagger.Subcomponent
    public interface MapListBottomSheetFragmentSubcomponent extends AndroidInjector<mapList.MapListBottomSheetFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<mapList.MapListBottomSheetFragment> {
        }
    }

    /**
     * The subcomponent that injects ParkEntriesMapBottomSheetFragment (the map of a park's saved
     * entries).
     */
    @dagger.Subcomponent
    public interface ParkEntriesMapBottomSheetFragmentSubcomponent extends AndroidInjector<app.map.parkentries.ParkEntriesMapBottomSheetFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<app.map.parkentries.ParkEntriesMapBottomSheetFragment> {
        }
    }
    /**
     * The subcomponent that injects AssetsListingActivity; its Factory is keyed by
     * AssetsListingActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface AssetsListingActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity> {
        }
    }

    /**
     * The subcomponent that injects AmenitiesGroupingActivity; its Factory is keyed by
     * AmenitiesGroupingActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface AmenitiesGroupingActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity> {
        }
    }

    /**
     * The subcomponent that injects AmenitiesFragment, the amenities grouping screen's list; its
     * Factory is keyed by AmenitiesFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface AmenitiesFragmentSubcomponent extends AndroidInjector<app.amenities.AmenitiesFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<app.amenities.AmenitiesFragment> {
        }
    }

    /**
     * The subcomponent that injects ParkImageCarousalActivity; its Factory is keyed by
     * ParkImageCarousalActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface ParkImageCarousalActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity> {
        }
    }

    /**
     * The subcomponent that injects GalleryScreenActivity; its Factory is keyed by
     * GalleryScreenActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface GalleryScreenActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity> {
        }
    }

    /**
     * The subcomponent that injects MultimediaScreenActivity; its Factory is keyed by
     * MultimediaScreenActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent(modules = app.di3.MultimediaModule.class)
    public interface MultimediaScreenActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity> {
        }
    }

    /**
     * The subcomponent that injects TrailDetailsActivity; its Factory is keyed by
     * TrailDetailsActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface TrailDetailsActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity> {
        }
    }
    /**
     * The subcomponent that injects CreateListBottomSheetFragment (create a list); its Factory
     * is keyed by CreateListBottomSheetFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface CreateListBottomSheetFragmentSubcomponent extends AndroidInjector<CreateListBottomSheetFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateListBottomSheetFragment> {
        }
    }

    /**
     * The subcomponent that injects EditListBottomSheetFragment (rename a list); its Factory is
     * keyed by EditListBottomSheetFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface EditListBottomSheetFragmentSubcomponent extends AndroidInjector<EditListBottomSheetFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditListBottomSheetFragment> {
        }
    }

    /**
     * The subcomponent that injects EditNoteBottomSheetFragment (edit an entry's note); its
     * Factory is keyed by EditNoteBottomSheetFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface EditNoteBottomSheetFragmentSubcomponent extends AndroidInjector<EditNoteBottomSheetFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditNoteBottomSheetFragment> {
        }
    }

    /**
     * The subcomponent that injects SaveListBottomSheetFragment (save an item to lists); its
     * Factory is keyed by SaveListBottomSheetFragment.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface SaveListBottomSheetFragmentSubcomponent extends AndroidInjector<SaveListBottomSheetFragment> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SaveListBottomSheetFragment> {
        }
    }
    /**
     * The subcomponent that injects VisitsDetailsActivity (one park's visits and media); its
     * Factory is keyed by VisitsDetailsActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface VisitsDetailsActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity> {
        }
    }
    /**
     * The subcomponent that injects SearchParkActivity (the park search and explore map); its
     * Factory is keyed by SearchParkActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent(modules = app.di3.SearchParkModule.class)
    public interface SearchParkActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity> {
        }
    }
    /**
     * The subcomponent that injects VisitsListingActivity (all the user's visits: gallery and
     * map); its Factory is keyed by VisitsListingActivity.class in the dispatching injector's map.
     */
    @dagger.Subcomponent
    public interface VisitsListingActivitySubcomponent extends AndroidInjector<gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity> {

        @dagger.Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity> {
        }
    }
    /**
     * A new, stateless Factory is returned on each call. Calling it more than once is harmless,
     * but each create() on any of them builds a separate graph.
     */
    public static ApplicationComponent.Factory factory() {
        return new Factory();
    }

    /**
     * This is private and reachable only through factory(), so all construction of the application
     * graph passes through its null check.
     */
    private static final class Factory implements ApplicationComponent.Factory {
        @Override
        public ApplicationComponent create(NPSApp app) {
            Preconditions.checkNotNull(app);
            // The six modules are created new on every call and are not shared across application
            // components. The order of the arguments must match the AppComponentImpl constructor.
            return new AppComponentImpl(new AppModule(), new DaoProvidersModule(), new NotificationsModule(),
                    new ParkCategoriesModule(), new ServiceProvidersModule(), new UseCaseModule(), app);
        }
    }

    /**
     * The fields below are package-private, non-final and raw-typed. Callers must cast what get()
     * returns, as the subcomponents do. These bindings outlive every activity, fragment and
     * service subcomponent that refers back to this instance.
     */
    private static final class AppComponentImpl implements ApplicationComponent {
        // Providers of the application-wide bindings.
        Provider bindingProvider1;
        Provider bindingProvider2;
        Provider bindingProvider3;
        Provider bindingProvider4;
        Provider bindingProvider5;
        Provider bindingProvider6;
        Provider bindingProvider7;
        Provider bindingProvider8;
        Provider bindingProvider9;
        Provider bindingProvider10;
        Provider bindingProvider11;
        Provider bindingProvider12;
        Provider bindingProvider13;
        Provider bindingProvider14;
        Provider bindingProvider15;
        Provider bindingProvider16;
        Provider bindingProvider17;
        Provider bindingProvider18;
        Provider bindingProvider19;
        Provider bindingProvider20;
        Provider bindingProvider21;
        Provider bindingProvider22;
        Provider bindingProvider23;
        Provider bindingProvider24;
        Provider bindingProvider25;
        Provider bindingProvider26;
        Provider bindingProvider27;
        Provider bindingProvider28;
        Provider bindingProvider29;
        Provider bindingProvider30;
        Provider bindingProvider31;
        Provider bindingProvider32;
        Provider bindingProvider33;
        Provider bindingProvider34;
        Provider bindingProvider35;
        Provider bindingProvider36;
        Provider bindingProvider37;
        Provider bindingProvider38;
        Provider bindingProvider39;
        Provider bindingProvider40;
        Provider bindingProvider41;
        Provider bindingProvider42;
        Provider bindingProvider43;
        Provider bindingProvider44;
        Provider bindingProvider45;
        Provider bindingProvider46;
        Provider bindingProvider47;
        Provider bindingProvider48;
        Provider bindingProvider49;
        Provider bindingProvider50;
        Provider bindingProvider51;
        Provider bindingProvider52;
        Provider bindingProvider53;
        Provider bindingProvider54;
        Provider bindingProvider55;
        Provider bindingProvider56;
        Provider bindingProvider57;
        Provider bindingProvider58;
        Provider bindingProvider59;
        Provider bindingProvider60;
        Provider bindingProvider61;
        Provider bindingProvider62;
        Provider bindingProvider63;
        Provider bindingProvider64;
        Provider bindingProvider65;
        Provider bindingProvider66;
        Provider bindingProvider67;
        Provider bindingProvider68;
        Provider bindingProvider69;
        Provider bindingProvider70;
        Provider bindingProvider71;
        Provider bindingProvider72;
        Provider bindingProvider73;
        Provider bindingProvider74;
        Provider bindingProvider75;
        Provider bindingProvider76;
        Provider bindingProvider77;
        Provider bindingProvider78;
        Provider bindingProvider79;
        Provider bindingProvider80;
        Provider bindingProvider81;
        Provider bindingProvider82;
        Provider bindingProvider83;
        Provider bindingProvider84;
        Provider bindingProvider85;
        Provider bindingProvider86;
        Provider bindingProvider87;
        Provider bindingProvider88;
        Provider bindingProvider89;
        Provider bindingProvider90;
        Provider bindingProvider91;
        Provider bindingProvider92;
        Provider bindingProvider93;
        Provider bindingProvider94;
        Provider bindingProvider95;
        Provider bindingProvider96;
        Provider bindingProvider97;
        Provider bindingProvider98;
        Provider bindingProvider99;
        Provider bindingProvider100;
        Provider bindingProvider101;
        Provider bindingProvider102;
        Provider bindingProvider103;
        Provider bindingProvider104;
        Provider bindingProvider105;
        Provider bindingProvider106;
        Provider bindingProvider107;
        Provider bindingProvider108;
        Provider bindingProvider109;
        Provider bindingProvider110;
        Provider bindingProvider111;
        Provider bindingProvider112;
        Provider bindingProvider113;
        Provider bindingProvider114;
        Provider bindingProvider115;
        Provider bindingProvider116;
        Provider bindingProvider117;
        Provider bindingProvider118;
        Provider bindingProvider119;
        Provider bindingProvider120;
        Provider bindingProvider121;
        Provider bindingProvider122;
        Provider bindingProvider123;
        Provider bindingProvider124;
        Provider bindingProvider125;
        Provider bindingProvider126;
        Provider bindingProvider127;
        Provider bindingProvider128;
        Provider bindingProvider129;
        Provider bindingProvider130;
        Provider bindingProvider131;
        Provider bindingProvider132;
        Provider bindingProvider133;
        Provider bindingProvider134;
        Provider bindingProvider135;
        Provider bindingProvider136;
        Provider bindingProvider137;
        Provider bindingProvider138;
        Provider bindingProvider139;
        Provider bindingProvider140;
        Provider bindingProvider141;
        Provider bindingProvider142;
        Provider bindingProvider143;
        Provider bindingProvider144;
        Provider bindingProvider145;
        Provider bindingProvider146;
        Provider bindingProvider147;
        Provider bindingProvider148;
        Provider bindingProvider149;
        Provider bindingProvider150;
        Provider bindingProvider151;
        Provider bindingProvider152;
        Provider bindingProvider153;
        Provider bindingProvider154;
        Provider bindingProvider155;
        Provider bindingProvider156;
        Provider bindingProvider157;
        Provider bindingProvider158;
        Provider bindingProvider159;
        Provider bindingProvider160;
        Provider bindingProvider161;
        Provider bindingProvider162;
        Provider bindingProvider163;
        Provider bindingProvider164;
        Provider bindingProvider165;
        Provider bindingProvider166;
        Provider bindingProvider167;
        Provider bindingProvider168;
        Provider bindingProvider169;
        Provider bindingProvider170;
        Provider bindingProvider171;
        Provider bindingProvider172;
        Provider bindingProvider173;
        Provider bindingProvider174;
        Provider bindingProvider175;
        Provider bindingProvider176;
        Provider bindingProvider177;
        Provider bindingProvider178;
        Provider bindingProvider179;
        Provider bindingProvider180;
        Provider bindingProvider181;
        Provider bindingProvider182;
        Provider bindingProvider183;
        Provider bindingProvider184;
        Provider bindingProvider185;
        Provider bindingProvider186;
        Provider bindingProvider187;
        Provider bindingProvider188;
        Provider bindingProvider189;
        Provider bindingProvider190;
        Provider bindingProvider191;
        Provider bindingProvider192;
        Provider bindingProvider193;
        Provider bindingProvider194;
        Provider bindingProvider195;
        Provider bindingProvider196;
        Provider bindingProvider197;
        Provider bindingProvider198;
        Provider bindingProvider199;
        Provider bindingProvider200;
        Provider bindingProvider201;
        Provider bindingProvider202;
        Provider bindingProvider203;
        Provider bindingProvider204;
        Provider bindingProvider205;
        Provider bindingProvider206;
        Provider bindingProvider207;
        Provider bindingProvider208;
        Provider bindingProvider209;
        Provider bindingProvider210;
        Provider bindingProvider211;
        Provider bindingProvider212;
        Provider bindingProvider213;
        Provider bindingProvider214;
        Provider bindingProvider215;
        Provider bindingProvider216;
        Provider bindingProvider217;
        Provider bindingProvider218;
        Provider bindingProvider219;
        Provider bindingProvider220;
        Provider bindingProvider221;
        Provider bindingProvider222;
        Provider bindingProvider223;
        Provider bindingProvider224;
        Provider bindingProvider225;
        Provider bindingProvider226;
        Provider bindingProvider227;
        Provider bindingProvider228;
        Provider bindingProvider229;
        Provider bindingProvider230;
        Provider bindingProvider231;
        Provider bindingProvider232;
        Provider bindingProvider233;
        Provider bindingProvider234;
        Provider bindingProvider235;
        Provider bindingProvider236;
        Provider bindingProvider237;
        Provider bindingProvider238;
        Provider bindingProvider239;
        Provider bindingProvider240;
        Provider bindingProvider241;
        Provider bindingProvider242;
        Provider bindingProvider243;
        Provider bindingProvider244;
        Provider bindingProvider245;
        Provider bindingProvider246;
        Provider bindingProvider247;
        Provider bindingProvider248;
        Provider bindingProvider249;
        Provider bindingProvider250;
        Provider bindingProvider251;
        Provider bindingProvider252;
        Provider bindingProvider253;
        Provider bindingProvider254;
        Provider bindingProvider255;
        Provider bindingProvider256;
        Provider bindingProvider257;
        Provider bindingProvider258;
        Provider bindingProvider259;
        Provider bindingProvider260;
        Provider bindingProvider261;
        Provider bindingProvider262;
        Provider bindingProvider263;
        Provider bindingProvider264;
        Provider bindingProvider265;
        Provider bindingProvider266;
        Provider bindingProvider267;
        Provider bindingProvider268;
        Provider bindingProvider269;
        Provider bindingProvider270;
        Provider bindingProvider271;
        Provider bindingProvider272;
        Provider bindingProvider273;
        Provider bindingProvider274;
        Provider bindingProvider275;
        Provider bindingProvider276;
        Provider bindingProvider277;
        Provider bindingProvider278;
        Provider bindingProvider279;
        Provider bindingProvider280;
        Provider bindingProvider281;
        Provider bindingProvider282;
        Provider bindingProvider283;
        Provider bindingProvider284;
        Provider bindingProvider285;
        Provider bindingProvider286;
        Provider bindingProvider287;
        Provider bindingProvider288;
        Provider bindingProvider289;
        Provider bindingProvider290;
        Provider bindingProvider291;
        Provider bindingProvider292;
        Provider bindingProvider293;
        Provider bindingProvider294;
        Provider bindingProvider295;
        Provider bindingProvider296;
        Provider bindingProvider297;
        Provider bindingProvider298;
        Provider bindingProvider299;
        Provider bindingProvider300;
        Provider bindingProvider301;
        Provider bindingProvider302;
        Provider bindingProvider303;
        Provider bindingProvider304;
        Provider bindingProvider305;
        Provider bindingProvider306;
        Provider bindingProvider307;
        Provider bindingProvider308;
        Provider bindingProvider309;
        Provider bindingProvider310;
        Provider bindingProvider311;
        Provider bindingProvider312;
        Provider bindingProvider313;
        Provider bindingProvider314;
        Provider bindingProvider315;
        Provider bindingProvider316;
        Provider bindingProvider317;
        Provider bindingProvider318;
        Provider bindingProvider319;
        Provider bindingProvider320;
        Provider bindingProvider321;
        Provider bindingProvider322;
        Provider bindingProvider323;
        Provider bindingProvider324;
        Provider bindingProvider325;
        Provider bindingProvider326;
        Provider bindingProvider327;
        Provider bindingProvider328;
        Provider bindingProvider329;
        Provider bindingProvider330;
        Provider bindingProvider331;
        Provider bindingProvider332;
        Provider bindingProvider333;
        Provider bindingProvider334;
        Provider bindingProvider335;
        Provider bindingProvider336;
        Provider bindingProvider337;
        Provider bindingProvider338;
        Provider bindingProvider339;
        Provider bindingProvider340;
        Provider bindingProvider341;
        Provider bindingProvider342;
        Provider bindingProvider343;
        Provider bindingProvider344;
        Provider bindingProvider345;
        Provider bindingProvider346;
        Provider bindingProvider347;
        Provider bindingProvider348;
        Provider bindingProvider349;
        Provider bindingProvider350;
        Provider bindingProvider351;
        Provider bindingProvider352;
        Provider bindingProvider353;
        Provider bindingProvider354;
        Provider bindingProvider355;
        Provider bindingProvider356;
        Provider bindingProvider357;
        Provider bindingProvider358;
        Provider bindingProvider359;
        Provider bindingProvider360;
        Provider bindingProvider361;
        Provider bindingProvider362;
        Provider bindingProvider363;
        Provider bindingProvider364;
        Provider bindingProvider365;
        Provider bindingProvider366;
        Provider bindingProvider367;
        Provider bindingProvider368;
        Provider bindingProvider369;
        Provider bindingProvider370;
        Provider bindingProvider371;
        Provider bindingProvider372;
        Provider bindingProvider373;
        Provider bindingProvider374;
        Provider bindingProvider375;
        Provider bindingProvider376;
        Provider bindingProvider377;
        Provider bindingProvider378;
        Provider bindingProvider379;
        Provider bindingProvider380;
        Provider bindingProvider381;
        Provider bindingProvider382;
        Provider bindingProvider383;
        Provider bindingProvider384;
        Provider bindingProvider385;
        Provider bindingProvider386;
        Provider bindingProvider387;
        Provider bindingProvider388;
        Provider bindingProvider389;
        Provider bindingProvider390;
        Provider bindingProvider391;
        Provider bindingProvider392;
        Provider bindingProvider393;
        Provider bindingProvider394;
        Provider bindingProvider395;
        Provider bindingProvider396;
        Provider bindingProvider397;
        Provider bindingProvider398;
        Provider bindingProvider399;
        Provider bindingProvider400;
        Provider bindingProvider401;
        Provider bindingProvider402;
        Provider bindingProvider403;
        Provider bindingProvider404;
        Provider bindingProvider405;
        Provider bindingProvider406;
        Provider bindingProvider407;
        Provider bindingProvider408;
        Provider bindingProvider409;
        Provider bindingProvider410;
        Provider bindingProvider411;
        Provider bindingProvider412;
        Provider bindingProvider413;
        Provider bindingProvider414;
        Provider bindingProvider415;
        Provider bindingProvider416;
        Provider bindingProvider417;
        Provider bindingProvider418;
        Provider bindingProvider419;
        Provider bindingProvider420;
        Provider bindingProvider421;
        Provider bindingProvider422;
        Provider bindingProvider423;
        Provider bindingProvider424;
        Provider bindingProvider425;
        Provider bindingProvider426;
        Provider bindingProvider427;
        Provider bindingProvider428;
        Provider bindingProvider429;
        Provider bindingProvider430;
        Provider bindingProvider431;
        Provider bindingProvider432;
        Provider bindingProvider433;
        Provider bindingProvider434;
        Provider bindingProvider435;
        Provider bindingProvider436;
        Provider bindingProvider437;
        Provider bindingProvider438;
        Provider bindingProvider439;
        Provider bindingProvider440;
        Provider bindingProvider441;
        Provider bindingProvider442;
        Provider bindingProvider443;
        Provider bindingProvider444;
        Provider bindingProvider445;
        Provider bindingProvider446;
        Provider bindingProvider447;
        Provider bindingProvider448;
        Provider bindingProvider449;
        Provider bindingProvider450;
        Provider bindingProvider451;
        Provider bindingProvider452;
        Provider bindingProvider453;
        Provider bindingProvider454;
        Provider bindingProvider455;
        Provider bindingProvider456;
        Provider bindingProvider457;
        Provider bindingProvider458;
        Provider bindingProvider459;
        Provider bindingProvider460;
        Provider bindingProvider461;
        Provider bindingProvider462;
        Provider bindingProvider463;
        Provider bindingProvider464;
        Provider bindingProvider465;
        Provider bindingProvider466;
        Provider bindingProvider467;
        Provider bindingProvider468;
        Provider bindingProvider469;
        Provider bindingProvider470;
        Provider bindingProvider471;
        Provider bindingProvider472;
        Provider bindingProvider473;
        Provider bindingProvider474;
        Provider bindingProvider475;
        Provider bindingProvider476;
        Provider bindingProvider477;
        Provider bindingProvider478;
        Provider bindingProvider479;
        Provider bindingProvider480;
        Provider bindingProvider481;
        Provider bindingProvider482;
        Provider bindingProvider483;
        Provider bindingProvider484;
        Provider bindingProvider485;
        Provider bindingProvider486;
        Provider bindingProvider487;
        Provider bindingProvider488;
        Provider bindingProvider489;
        Provider bindingProvider490;
        Provider bindingProvider491;
        Provider bindingProvider492;
        Provider bindingProvider493;
        Provider bindingProvider494;
        Provider bindingProvider495;
        Provider bindingProvider496;
        Provider bindingProvider497;
        Provider bindingProvider498;
        Provider bindingProvider499;
        Provider bindingProvider500;
        Provider bindingProvider501;
        Provider bindingProvider502;
        Provider bindingProvider503;
        Provider bindingProvider504;
        Provider bindingProvider505;
        Provider bindingProvider506;
        Provider bindingProvider507;
        Provider bindingProvider508;
        Provider bindingProvider509;
        Provider bindingProvider510;
        Provider bindingProvider511;
        Provider bindingProvider512;
        Provider bindingProvider513;
        Provider bindingProvider514;
        Provider bindingProvider515;
        Provider bindingProvider516;
        Provider bindingProvider517;
        Provider bindingProvider518;
        Provider bindingProvider519;
        Provider bindingProvider520;
        Provider bindingProvider521;
        Provider bindingProvider522;
        Provider bindingProvider523;
        Provider bindingProvider524;
        Provider bindingProvider525;
        Provider bindingProvider526;
        Provider bindingProvider527;
        Provider bindingProvider528;
        Provider bindingProvider529;
        Provider bindingProvider530;
        Provider bindingProvider531;
        Provider bindingProvider532;
        Provider bindingProvider533;
        Provider bindingProvider534;
        Provider bindingProvider535;
        Provider bindingProvider536;
        Provider bindingProvider537;
        Provider bindingProvider538;
        Provider bindingProvider539;
        Provider bindingProvider540;
        Provider bindingProvider541;
        Provider bindingProvider542;
        Provider bindingProvider543;
        Provider bindingProvider544;
        Provider bindingProvider545;
        Provider bindingProvider546;
        Provider bindingProvider547;
        Provider bindingProvider548;
        Provider bindingProvider549;
        Provider bindingProvider550;
        Provider bindingProvider551;
        Provider bindingProvider552;
        Provider bindingProvider553;
        Provider bindingProvider554;
        Provider bindingProvider555;
        Provider bindingProvider556;
        Provider bindingProvider557;
        Provider bindingProvider558;
        Provider bindingProvider559;
        Provider bindingProvider560;
        Provider bindingProvider561;
        Provider bindingProvider562;
        Provider bindingProvider563;
        Provider bindingProvider564;
        Provider bindingProvider565;
        Provider bindingProvider566;
        Provider bindingProvider567;
        Provider bindingProvider568;
        Provider bindingProvider569;
        Provider bindingProvider570;
        Provider bindingProvider571;
        Provider bindingProvider572;
        Provider bindingProvider573;
        Provider bindingProvider574;
        Provider bindingProvider575;
        Provider bindingProvider576;
        Provider bindingProvider577;
        Provider bindingProvider578;
        Provider bindingProvider579;
        Provider bindingProvider580;
        Provider bindingProvider581;
        Provider bindingProvider582;
        Provider bindingProvider583;
        Provider bindingProvider584;
        Provider bindingProvider585;
        Provider bindingProvider586;
        Provider bindingProvider587;
        Provider bindingProvider588;
        Provider bindingProvider589;
        Provider bindingProvider590;
        Provider bindingProvider591;
        Provider bindingProvider592;
        Provider bindingProvider593;
        Provider bindingProvider594;
        Provider bindingProvider595;
        Provider bindingProvider596;
        Provider bindingProvider597;
        Provider bindingProvider598;
        Provider bindingProvider599;
        Provider bindingProvider600;
        Provider bindingProvider601;
        Provider bindingProvider602;
        Provider bindingProvider603;
        Provider bindingProvider604;
        Provider bindingProvider605;
        Provider bindingProvider606;
        Provider bindingProvider607;
        Provider bindingProvider608;
        Provider bindingProvider609;
        Provider bindingProvider610;
        Provider bindingProvider611;
        Provider bindingProvider612;
        Provider bindingProvider613;
        Provider bindingProvider614;
        Provider bindingProvider615;
        Provider bindingProvider616;
        Provider bindingProvider617;
        Provider bindingProvider618;
        private final AppComponentImpl self = this;
        private final NPSApp app;
        private final DaoProvidersModule daoProvidersModule;
        private final AppModule appModule;
        private final UseCaseModule useCaseModule;
        private final NotificationsModule notificationsModule;
        private final ParkCategoriesModule parkCategoriesModule;
        private final ServiceProvidersModule serviceProvidersModule;
        Provider analyticsTrackerProvider;
        Provider<retrofit2.Retrofit> retrofitProvider;
        Provider<gov.fendabex.mobileapp.data.db.NPSDatabase> nPSDatabaseProvider;
        Provider analyticsBundleMapperProvider;
        // Injector factory providers of the Android classes in injectorFactoryMap().
        Provider emptyActivityProvider;
        Provider onBoardingActivityProvider;
        Provider splashActivityProvider;
        Provider globalHomeActivityProvider;
        Provider onBoardingPageFragmentProvider;
        Provider listingScreenMapFragmentProvider;
        // View model providers of viewModelProviderMap().
        Provider globalHomeViewModelProvider;
        Provider globalMenuViewModelProvider;
        Provider feedbackViewModelProvider;
        Provider userListViewModelProvider;
        Provider parkHomeViewModelProvider;
        Provider parkSearchViewModelProvider;
        Provider parkNewsActivityProvider;
        Provider categoriesListingActivityProvider;
        Provider categoriesListingFragmentProvider;
        Provider assetsListingFragmentProvider;
        Provider entranceDetailsActivityProvider;
        Provider volunteerOpportunitiesActivityProvider;
        Provider volunteerOpportunitiesFragmentProvider;
        Provider eventsListingActivityProvider;
        Provider eventsDetailsActivityProvider;
        Provider imageCarousalActivityProvider;
        Provider geyserPredictionsActivityProvider;
        Provider eventsListViewModelProvider;
        Provider eventDetailsViewModelProvider;
        Provider dalvoBexViewModelProvider;
        Provider parkWebcamsActivityProvider;
        Provider userListsScreenActivityProvider;
        Provider listDetailsScreenActivityProvider;
        Provider parkSavedListActivityProvider;
        Provider savedEventsActivityProvider;
        Provider renroRenActivityProvider;
        Provider globalSettingsDetailActivityProvider;
        Provider webPageActivityProvider;
        Provider priroTixActivityProvider;
        Provider favoriteParksNotificationListingTabActivityProvider;
        Provider favoriteParksNotificationListingPhoneActivityProvider;
        Provider favoriteParksNotificationDetailsPhoneActivityProvider;
        Provider savedEventsViewModelProvider;
        Provider webPageViewModelProvider;
        Provider priroTixSettingsViewModelProvider;
        Provider addEditVisitBottomSheetFragmentProvider;
        Provider homeViewModelProvider;
        Provider newsViewModelProvider;
        Provider webcamsViewModelProvider;
        Provider settingsViewModelProvider;
        Provider iemViewModelProvider;
        Provider exhibitRoomsViewModelProvider;
        Provider roomExhibitsViewModelProvider;
        Provider audioDescriptionToursActivityProvider;
        Provider indoorExhibitsActivityProvider;
        Provider exhibitActivityProvider;
        Provider roomExhibitsActivityProvider;
        Provider exhibitRoomsActivityProvider;
        Provider mediaPlayerActivityProvider;
        Provider featuredParksActivityProvider;
        Provider mapFullScreenActivityProvider;
        Provider mapFullScreenFragmentProvider;
        Provider arActivityProvider;
        Provider arAccessibilityActivityProvider;
        Provider poiArFragmentProvider;
        Provider arPlacementFragmentProvider;
        Provider arSceneFragmentProvider;
        Provider arSceneOnboardingFragmentProvider;
        Provider gridScenePickerFragmentProvider;
        Provider arSceneWarningDialogProvider;
        Provider sceneOnboardingFragmentProvider;
        Provider anchorImageFragmentProvider;
        Provider placementPointFragmentProvider;
        Provider placedSceneFragmentProvider;
        Provider toursListingActivityProvider;
        Provider nonGeoTourActivityProvider;
        Provider tourDetailsActivityProvider;
        Provider guidedToursActivityProvider;
        Provider guidedTourStopsFragmentProvider;
        Provider audioTranscriptionFragmentProvider;
        Provider tourStopsSheetFragmentProvider;
        Provider parkImageFragmentProvider;
        Provider npsAutoMediaServiceProvider;
        Provider parkRoadsActivityProvider;
        Provider gtfsActivityProvider;
        Provider cyvoRixScreenActivityProvider;
        Provider postcardActivityProvider;
        Provider postcardImagesFragmentProvider;
        Provider postcardPreviewFragmentProvider;
        Provider zendeNixActivityProvider;
        Provider elleRoBottomSheetFragmentProvider;
        Provider zenveVioBottomSheetFragmentProvider;
        Provider mapListBottomSheetFragmentProvider;
        Provider parkEntriesMapBottomSheetFragmentProvider;
        Provider assetsListingActivityProvider;
        Provider amenitiesGroupingActivityProvider;
        Provider amenitiesFragmentProvider;
        Provider parkImageCarousalActivityProvider;
        Provider galleryScreenActivityProvider;
        Provider multimediaScreenActivityProvider;
        Provider newPlaceDetailsActivityProvider;
        Provider newParkHomeActivityProvider;
        Provider dalvoBexActivityProvider;
        Provider trailDetailsActivityProvider;
        Provider createListBottomSheetFragmentProvider;
        Provider createUserListViewModelProvider;
        Provider editListBottomSheetFragmentProvider;
        Provider editNoteBottomSheetFragmentProvider;
        Provider saveListBottomSheetFragmentProvider;
        Provider visitsDetailsActivityProvider;
        Provider searchParkActivityProvider;
        Provider visitsListingActivityProvider;
        Provider visitsListingViewModelProvider;
        Provider arViewModelProvider;

        AppComponentImpl(AppModule appModule, DaoProvidersModule daoProvidersModule,
                NotificationsModule notificationsModule, ParkCategoriesModule parkCategoriesModule,
                ServiceProvidersModule serviceProvidersModule, UseCaseModule useCaseModule, NPSApp app) {
            this.appModule = appModule;
            this.daoProvidersModule = daoProvidersModule;
            this.notificationsModule = notificationsModule;
            this.parkCategoriesModule = parkCategoriesModule;
            this.serviceProvidersModule = serviceProvidersModule;
            this.useCaseModule = useCaseModule;
            this.app = app;
            initialize();
        }

        private void initialize() {
            analyticsBundleMapperProvider = DoubleCheck.provider(DefaultFactory.getInstance());
            analyticsTrackerProvider = DoubleCheck.provider(ServiceFactory.create(analyticsBundleMapperProvider));
            // One client, so one disk cache on the cache directory (each client opening its own corrupts it).
            retrofitProvider = DoubleCheck.provider((Provider<retrofit2.Retrofit>) () -> appModule.provideRetrofit(context()));
            nPSDatabaseProvider = DoubleCheck.provider((Provider<gov.fendabex.mobileapp.data.db.NPSDatabase>) () -> appModule.provideDatabase(context()));
            // Each get() returns a new factory that holds self; nothing is cached.
            emptyActivityProvider = new Provider() {
                @Override
                public EmptyActivitySubcomponent.Factory get() {
                    return new EmptyFactory(self);
                }
            };
            onBoardingActivityProvider = new Provider() {
                @Override
                public OnBoardingActivitySubcomponent.Factory get() {
                    return new OnBoardingFactory(self);
                }
            };
            splashActivityProvider = new Provider() {
                @Override
                public SplashActivitySubcomponent.Factory get() {
                    return new SplashFactory(self);
                }
            };
            globalHomeActivityProvider = new Provider() {
                @Override
                public GlobalHomeActivitySubcomponent.Factory get() {
                    return new GlobalHomeFactory(self);
                }
            };
            onBoardingPageFragmentProvider = new Provider() {
                @Override
                public OnBoardingPageFragmentSubcomponent.Factory get() {
                    return new OnBoardingPageFragmentSubcomponentFactory(self);
                }
            };
            listingScreenMapFragmentProvider = new Provider() {
                @Override
                public ListingScreenMapFragmentSubcomponent.Factory get() {
                    return new ListingScreenMapFragmentSubcomponentFactory(self);
                }
            };
            // Each get() builds a new view model from freshly provided, unscoped dependencies.
            globalHomeViewModelProvider = new Provider() {
                @Override
                public GlobalHomeViewModel get() {
                    return VisitsViewModelFactory.newInstance(recentlyViewedParksLoader(), nearbyParksLoader(), safetyNotificationTrigger(), parkEventsUseCase(), exploreActivitiesUseCase(), servicesFetcher(), globalMessageFetcher(), globalMessageSaver(), globalHomeMapper2(), versionStamper(), getMediaVisitsPreviewByIdUseCase(), getVisitsUseCase(), deleteVisitUseCase(), pinVisitUseCase(), mediaScanner(), new FlagClearAction(settings()), new FlagDisableAction(settings()), new EnabledFlagSingle(settings()), new CheckedFlagSingle(settings()), new FlagResetAction(settings()), new ShowFlagSingle(settings()), whatsNewRepository(), globalHomeRepositoryImpl(), savedEventsRepository(), new SavedEventsToggler(savedEventsRepository()), new GlobalHomeTracker((AnalyticsTracker) analyticsTrackerProvider.get()), errorMapper());
                }
            };
            globalMenuViewModelProvider = new Provider() {
                @Override
                public GlobalMenuViewModel get() {
                    return StateViewModelFactory.newInstance(new NavigationItems(context()), globalMessageFetcher());
                }
            };
            feedbackViewModelProvider = new Provider() {
                @Override
                public FeedbackViewModel get() {
                    return feedback2.ServiceFactory.newInstance(new feedback.FeedbackRepository(context(), parkLocationSource()));
                }
            };
            userListViewModelProvider = new Provider() {
                @Override
                public UserListViewModel get() {
                    return UserListsModule.provideUserListViewModel(new GetUserListsUseCase(userListRepositoryImpl()), new DeleteUserListUseCase(userListRepositoryImpl()), new FlagPreferenceAdapter(settings()), savedEventsRepository(), new SavedListsTracker((AnalyticsTracker) analyticsTrackerProvider.get()), errorMapper());
                }
            };
            parkHomeViewModelProvider = new Provider() {
                @Override
                public ParkHomeViewModel get() {
                    return ParkViewModelFactory.newInstance(parkContainerStore(), parkDesignationResolver(), parkEntriesSourceImpl(), addFavoriteAdapter(), parkScreenStateBuilder(), parkTileComposer(), new app.park3.ParkTileSource(deviceCapabilities()), new app.park3.ParkDataAdapter(new gov.fendabex.mobileapp.data.repository.parks.RecentlyViewedRepository(appPreferences(), new park.region.ParkNameResolver())), new app.di.contextfactory.EstimatesRepository(new app.factories2.EstimatesCache(context()), context()), parkHomeOfflineParkRepository(), parkOfflineStateRepository(), arContentRepository(), new app.park3.ParkWeatherAdapter(weatherRepositoryImpl()), new downloadprompt.DownloadPromptStore(settings()), new feedback.FeedbackContentProvider(context(), new app.debugtools.VersionProvider(), parkLocationSource()), recentlyParkRepository(), parkLocationSource(), new gov.fendabex.mobileapp.data.repository.parks.ParkPromptRepository(context()), savedEventsRepository(), new SavedEventsToggler(savedEventsRepository()), new gov.fendabex.mobileapp.visits.data.usecase.GetParkVisitsUseCase(visitsRepositoryImpl()), getMediaVisitsPreviewByIdUseCase());
                }
            };
            parkSearchViewModelProvider = new Provider() {
                @Override
                public app.park.viewmodel.ParkSearchViewModel get() {
                    return new app.park.viewmodel.ParkSearchViewModel(new gov.fendabex.mobileapp.data.repository.search.RecentSearchesRepositoryImpl(context(), new app.mapper2.ModelMapper()), inParkSearchRepository(), parkContainerStore(), new app.factory2.SearchItemMapper(), new app.factory2.SearchUiMapper(resourceStringProvider(), new app.park3.OperatingHoursFormatter(context()), amenitiesLoader(), thingsToDoMapper(), geyserRepository()), errorMapper());
                }
            };
            parkNewsActivityProvider = new Provider() {
                @Override
                public ParkNewsActivitySubcomponent.Factory get() {
                    return new ParkNewsActivitySubcomponentFactory(self);
                }
            };
            categoriesListingActivityProvider = new Provider() {
                @Override
                public CategoriesListingActivitySubcomponent.Factory get() {
                    return new CategoriesListingFactory(self);
                }
            };
            categoriesListingFragmentProvider = new Provider() {
                @Override
                public CategoriesListingFragmentSubcomponent.Factory get() {
                    return new CategoriesListingFragmentSubcomponentFactory(self);
                }
            };
            assetsListingFragmentProvider = new Provider() {
                @Override
                public AssetsListingFragmentSubcomponent.Factory get() {
                    return new AssetsListingFragmentSubcomponentFactory(self);
                }
            };
            entranceDetailsActivityProvider = new Provider() {
                @Override
                public EntranceDetailsActivitySubcomponent.Factory get() {
                    return new EntranceDetailsActivitySubcomponentFactory(self);
                }
            };
            volunteerOpportunitiesActivityProvider = new Provider() {
                @Override
                public VolunteerOpportunitiesActivitySubcomponent.Factory get() {
                    return new VolunteerOpportunitiesFactory(self);
                }
            };
            volunteerOpportunitiesFragmentProvider = new Provider() {
                @Override
                public VolunteerOpportunitiesFragmentSubcomponent.Factory get() {
                    return new VolunteerOpportunitiesFragmentSubcomponentFactory(self);
                }
            };
            eventsListingActivityProvider = new Provider() {
                @Override
                public EventsListingActivitySubcomponent.Factory get() {
                    return new EventsListingActivitySubcomponentFactory(self);
                }
            };
            eventsDetailsActivityProvider = new Provider() {
                @Override
                public EventsDetailsActivitySubcomponent.Factory get() {
                    return new EventsDetailsActivitySubcomponentFactory(self);
                }
            };
            imageCarousalActivityProvider = new Provider() {
                @Override
                public ImageCarousalActivitySubcomponent.Factory get() {
                    return new ImageCarousalActivitySubcomponentFactory(self);
                }
            };
            geyserPredictionsActivityProvider = new Provider() {
                @Override
                public GeyserPredictionsActivitySubcomponent.Factory get() {
                    return new GeyserPredictionsActivitySubcomponentFactory(self);
                }
            };
            eventsListViewModelProvider = new Provider() {
                @Override
                public EventsListViewModel get() {
                    return new EventsListViewModel(new NpsCalendarTracker((AnalyticsTracker) analyticsTrackerProvider.get()), eventsByDateRepository(), savedEventsRepository(), new SavedEventsToggler(savedEventsRepository()), new EventListBuilder(new EventMapper()), errorMapper());
                }
            };
            eventDetailsViewModelProvider = new Provider() {
                @Override
                public EventDetailsViewModel get() {
                    return new EventDetailsViewModel(new EventDetailMapper(resourceStringProvider()), resourceStringProvider(), new EventDetailsTracker((AnalyticsTracker) analyticsTrackerProvider.get()), savedEventsRepository(), new SavedEventsToggler(savedEventsRepository()), parkRepositoryImpl());
                }
            };
            dalvoBexViewModelProvider = new Provider() {
                @Override
                public app.map.parkentries.DalvoBexViewModel get() {
                    return new app.map.parkentries.DalvoBexViewModel(parkContainerStore(), new gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByParkCodeUseCase(userEntryRepositoryImpl()), layerInteractor(), new app.pins.PinFactory(), resourceStringProvider(), lanneRexRepository());
                }
            };
            parkWebcamsActivityProvider = new Provider() {
                @Override
                public ParkWebcamsActivitySubcomponent.Factory get() {
                    return new ParkWebcamsActivitySubcomponentFactory(self);
                }
            };
            userListsScreenActivityProvider = new Provider() {
                @Override
                public UserListsScreenActivitySubcomponent.Factory get() {
                    return new UserListsScreenFactory(self);
                }
            };
            listDetailsScreenActivityProvider = new Provider() {
                @Override
                public ListDetailsScreenActivitySubcomponent.Factory get() {
                    return new ListDetailsScreenFactory(self);
                }
            };
            parkSavedListActivityProvider = new Provider() {
                @Override
                public ParkSavedListActivitySubcomponent.Factory get() {
                    return new ParkSavedListFactory(self);
                }
            };
            savedEventsActivityProvider = new Provider() {
                @Override
                public SavedEventsActivitySubcomponent.Factory get() {
                    return new SavedEventsFactory(self);
                }
            };
            renroRenActivityProvider = new Provider() {
                @Override
                public RenroRenActivitySubcomponent.Factory get() {
                    return new RenroRenActivityFactory(self);
                }
            };
            globalSettingsDetailActivityProvider = new Provider() {
                @Override
                public GlobalSettingsDetailActivitySubcomponent.Factory get() {
                    return new GlobalSettingsDetailFactory(self);
                }
            };
            webPageActivityProvider = new Provider() {
                @Override
                public WebPageActivitySubcomponent.Factory get() {
                    return new WebPageFactory(self);
                }
            };
            priroTixActivityProvider = new Provider() {
                @Override
                public PriroTixActivitySubcomponent.Factory get() {
                    return new PriroTixActivityFactory(self);
                }
            };
            favoriteParksNotificationListingTabActivityProvider = new Provider() {
                @Override
                public FavoriteParksNotificationListingTabActivitySubcomponent.Factory get() {
                    return new FavoriteParksNotificationListingTabActivityFactory(self);
                }
            };
            favoriteParksNotificationListingPhoneActivityProvider = new Provider() {
                @Override
                public FavoriteParksNotificationListingPhoneActivitySubcomponent.Factory get() {
                    return new FavoriteParksNotificationListingPhoneActivityFactory(self);
                }
            };
            favoriteParksNotificationDetailsPhoneActivityProvider = new Provider() {
                @Override
                public FavoriteParksNotificationDetailsPhoneActivitySubcomponent.Factory get() {
                    return new FavoriteParksNotificationDetailsPhoneActivityFactory(self);
                }
            };
            savedEventsViewModelProvider = new Provider() {
                @Override
                public SavedEventsViewModel get() {
                    return SavedEventsPresenterFactory.newInstance(savedEventsRepository(), eventsDao(), new park.events.EventMapper(), errorMapper());
                }
            };
            webPageViewModelProvider = new Provider() {
                @Override
                public WebPageViewModel get() {
                    return new WebPageViewModel(new GuideTypeLabels(), new ExternalLinkProvider(resourceStringProvider()), styleRepository(), resourceStringProvider(), new ParkPageInjector(), deepLinkHandler(), new WebPageTracker((AnalyticsTracker) analyticsTrackerProvider.get()));
                }
            };
            priroTixSettingsViewModelProvider = new Provider() {
                @Override
                public PriroTixSettingsViewModel get() {
                    return new PriroTixSettingsViewModel(new PriroTixAnalyticsTracker((AnalyticsTracker) analyticsTrackerProvider.get()), parkOfflineStateRepository(), new ParkSizeCache(parkOfflineCountsRepository(), new ParksRepositoryGateway(parksDao())), offlineParkRepository(), errorMapper());
                }
            };
            addEditVisitBottomSheetFragmentProvider = new Provider() {
                @Override
                public AddEditVisitBottomSheetFragmentSubcomponent.Factory get() {
                    return new AddEditVisitBottomSheetFragmentSubcomponentFactory(self);
                }
            };
            homeViewModelProvider = new Provider() {
                @Override
                public HomeViewModel get() {
                    return PresenterFactory.newInstance(servicesFetcher(), useCaseModule.provideGlobalHome(globalHomeRepositoryImpl()), new HomeItemMapper(), errorMapper(), new ArticlesTracker((AnalyticsTracker) analyticsTrackerProvider.get()));
                }
            };
            newsViewModelProvider = new Provider() {
                @Override
                public NewsViewModel get() {
                    return ProfileFactory.createProfile(new NewsFetcher(newsReleasesRepository()), new NewsItemMapper(), useCaseModule.provideUserLists(userListRepositoryImpl(), userEntryRepositoryImpl()), new NpsNewsTracker((AnalyticsTracker) analyticsTrackerProvider.get()), errorMapper());
                }
            };
            webcamsViewModelProvider = new Provider() {
                @Override
                public WebcamsViewModel get() {
                    return WebcamsViewModel_Factory.newInstance(GetWebcamsUseCase_Factory.newInstance(webcamsRepositoryImpl()), useCaseModule.provideWebcamsCategories(webcamsRepositoryImpl()), new WebcamsScreenTracker((AnalyticsTracker) analyticsTrackerProvider.get()), new WebcamMapper(), errorMapper());
                }
            };
            settingsViewModelProvider = new Provider() {
                @Override
                public SettingsViewModel get() {
                    return new SettingsViewModel(new VersionProvider(), configurationModeRepository(), new SettingsAnalyticsTracker((AnalyticsTracker) analyticsTrackerProvider.get()), globalMessageFetcher(), new GlobalMessageFormatter(), new ExportUriProvider(visitsCsvExporter(), context()), useCaseModule.provideCache(parkCacheClearer()), useCaseModule.provideMediaVisits(mediaVisitsRepositoryImpl()), ProviderWrapper.newInstance(parkSafetyNotifier()));
                }
            };
            iemViewModelProvider = new Provider() {
                @Override
                public iem.alerts.IemViewModel get() {
                    return new iem.alerts.IemViewModel(resourceStringProvider(), iemFacade(), errorMapper());
                }
            };
            exhibitRoomsViewModelProvider = new Provider() {
                @Override
                public exhibits.ExhibitRoomsViewModel get() {
                    return new exhibits.ExhibitRoomsViewModel(iemFacade(), gov.fendabex.mobileapp.data.repository.parks.BeaconRepositoryFactory.provideBeaconRepository(context()), deviceCapabilities(), gov.fendabex.mobileapp.data.repository.parks.VibrationHelperFactory.provideVibrationHelper(context()));
                }
            };
            roomExhibitsViewModelProvider = new Provider() {
                @Override
                public app.exhibits2.RoomExhibitsViewModel get() {
                    return new app.exhibits2.RoomExhibitsViewModel(iemFacade());
                }
            };
            audioDescriptionToursActivityProvider = new Provider() {
                @Override
                public AudioDescriptionToursActivitySubcomponent.Factory get() {
                    return new AudioDescriptionToursFactory(self);
                }
            };
            indoorExhibitsActivityProvider = new Provider() {
                @Override
                public IndoorExhibitsActivitySubcomponent.Factory get() {
                    return new IndoorExhibitsFactory(self);
                }
            };
            exhibitActivityProvider = new Provider() {
                @Override
                public ExhibitActivitySubcomponent.Factory get() {
                    return new ExhibitFactory(self);
                }
            };
            roomExhibitsActivityProvider = new Provider() {
                @Override
                public RoomExhibitsActivitySubcomponent.Factory get() {
                    return new RoomExhibitsFactory(self);
                }
            };
            exhibitRoomsActivityProvider = new Provider() {
                @Override
                public ExhibitRoomsActivitySubcomponent.Factory get() {
                    return new ExhibitRoomsFactory(self);
                }
            };
            mediaPlayerActivityProvider = new Provider() {
                @Override
                public MediaPlayerActivitySubcomponent.Factory get() {
                    return new MediaPlayerFactory(self);
                }
            };
            featuredParksActivityProvider = new Provider() {
                @Override
                public FeaturedParksActivitySubcomponent.Factory get() {
                    return new FeaturedParksActivitySubcomponentFactory(self);
                }
            };
            mapFullScreenActivityProvider = new Provider() {
                @Override
                public MapFullScreenActivitySubcomponent.Factory get() {
                    return new MapFullScreenFactory(self);
                }
            };
            mapFullScreenFragmentProvider = new Provider() {
                @Override
                public MapFullScreenFragmentSubcomponent.Factory get() {
                    return new MapFullScreenFragmentSubcomponentFactory(self);
                }
            };
            arActivityProvider = new Provider() {
                @Override
                public ArActivitySubcomponent.Factory get() {
                    return new ArActivitySubcomponentFactory(self);
                }
            };
            arAccessibilityActivityProvider = new Provider() {
                @Override
                public ArAccessibilityActivitySubcomponent.Factory get() {
                    return new ArAccessibilityActivitySubcomponentFactory(self);
                }
            };
            poiArFragmentProvider = new Provider() {
                @Override
                public PoiArFragmentSubcomponent.Factory get() {
                    return new PoiArFragmentSubcomponentFactory(self);
                }
            };
            arPlacementFragmentProvider = new Provider() {
                @Override
                public ArPlacementFragmentSubcomponent.Factory get() {
                    return new ArPlacementFragmentSubcomponentFactory(self);
                }
            };
            arSceneFragmentProvider = new Provider() {
                @Override
                public ArSceneFragmentSubcomponent.Factory get() {
                    return new ArSceneFragmentSubcomponentFactory(self);
                }
            };
            arSceneOnboardingFragmentProvider = new Provider() {
                @Override
                public ArSceneOnboardingFragmentSubcomponent.Factory get() {
                    return new ArSceneOnboardingFragmentSubcomponentFactory(self);
                }
            };
            gridScenePickerFragmentProvider = new Provider() {
                @Override
                public GridScenePickerFragmentSubcomponent.Factory get() {
                    return new GridScenePickerFragmentSubcomponentFactory(self);
                }
            };
            arSceneWarningDialogProvider = new Provider() {
                @Override
                public ArSceneWarningDialogSubcomponent.Factory get() {
                    return new ArSceneWarningDialogSubcomponentFactory(self);
                }
            };
            sceneOnboardingFragmentProvider = new Provider() {
                @Override
                public SceneOnboardingFragmentSubcomponent.Factory get() {
                    return new SceneOnboardingFragmentSubcomponentFactory(self);
                }
            };
            anchorImageFragmentProvider = new Provider() {
                @Override
                public AnchorImageFragmentSubcomponent.Factory get() {
                    return new AnchorImageFragmentSubcomponentFactory(self);
                }
            };
            placementPointFragmentProvider = new Provider() {
                @Override
                public PlacementPointFragmentSubcomponent.Factory get() {
                    return new PlacementPointFragmentSubcomponentFactory(self);
                }
            };
            placedSceneFragmentProvider = new Provider() {
                @Override
                public PlacedSceneFragmentSubcomponent.Factory get() {
                    return new PlacedSceneFragmentSubcomponentFactory(self);
                }
            };
            toursListingActivityProvider = new Provider() {
                @Override
                public ToursListingActivitySubcomponent.Factory get() {
                    return new ToursListingActivitySubcomponentFactory(self);
                }
            };
            nonGeoTourActivityProvider = new Provider() {
                @Override
                public NonGeoTourActivitySubcomponent.Factory get() {
                    return new NonGeoTourActivitySubcomponentFactory(self);
                }
            };
            tourDetailsActivityProvider = new Provider() {
                @Override
                public TourDetailsActivitySubcomponent.Factory get() {
                    return new TourDetailsActivitySubcomponentFactory(self);
                }
            };
            guidedToursActivityProvider = new Provider() {
                @Override
                public GuidedToursActivitySubcomponent.Factory get() {
                    return new GuidedToursActivitySubcomponentFactory(self);
                }
            };
            guidedTourStopsFragmentProvider = new Provider() {
                @Override
                public GuidedTourStopsFragmentSubcomponent.Factory get() {
                    return new GuidedTourStopsFragmentSubcomponentFactory(self);
                }
            };
            audioTranscriptionFragmentProvider = new Provider() {
                @Override
                public AudioTranscriptionFragmentSubcomponent.Factory get() {
                    return new AudioTranscriptionFragmentSubcomponentFactory(self);
                }
            };
            tourStopsSheetFragmentProvider = new Provider() {
                @Override
                public TourStopsSheetFragmentSubcomponent.Factory get() {
                    return new TourStopsSheetFragmentSubcomponentFactory(self);
                }
            };
            parkImageFragmentProvider = new Provider() {
                @Override
                public ParkImageFragmentSubcomponent.Factory get() {
                    return new ParkImageFragmentSubcomponentFactory(self);
                }
            };
            npsAutoMediaServiceProvider = new Provider() {
                @Override
                public NpsAutoMediaServiceSubcomponent.Factory get() {
                    return new NpsAutoMediaServiceSubcomponentFactory(self);
                }
            };
            parkRoadsActivityProvider = new Provider() {
                @Override
                public ParkRoadsActivitySubcomponent.Factory get() {
                    return new ParkRoadsActivitySubcomponentFactory(self);
                }
            };
            postcardActivityProvider = new Provider() {
                @Override
                public PostcardActivitySubcomponent.Factory get() {
                    return new PostcardActivitySubcomponentFactory(self);
                }
            };
            postcardImagesFragmentProvider = new Provider() {
                @Override
                public PostcardImagesFragmentSubcomponent.Factory get() {
                    return new PostcardImagesFragmentSubcomponentFactory(self);
                }
            };
            postcardPreviewFragmentProvider = new Provider() {
                @Override
                public PostcardPreviewFragmentSubcomponent.Factory get() {
                    return new PostcardPreviewFragmentSubcomponentFactory(self);
                }
            };
            gtfsActivityProvider = new Provider() {
                @Override
                public GtfsActivitySubcomponent.Factory get() {
                    return new GtfsActivitySubcomponentFactory(self);
                }
            };
            cyvoRixScreenActivityProvider = new Provider() {
                @Override
                public CyvoRixScreenActivitySubcomponent.Factory get() {
                    return new CyvoRixScreenActivitySubcomponentFactory(self);
                }
            };
            zendeNixActivityProvider = new Provider() {
                @Override
                public ZendeNixActivitySubcomponent.Factory get() {
                    return new ZendeNixActivitySubcomponentFactory(self);
                }
            };
            elleRoBottomSheetFragmentProvider = new Provider() {
                @Override
                public ElleRoBottomSheetFragmentSubcomponent.Factory get() {
                    return new ElleRoBottomSheetFragmentSubcomponentFactory(self);
                }
            };
            zenveVioBottomSheetFragmentProvider = new Provider() {
                @Override
                public ZenveVioBottomSheetFragmentSubcomponent.Factory get() {
                    return new ZenveVioBottomSheetFragmentSubcomponentFactory(self);
                }
            };
            mapListBottomSheetFragmentProvider = new Provider() {
                @Override
                public MapListBottomSheetFragmentSubcomponent.Factory get() {
                    return new MapListBottomSheetFragmentSubcomponentFactory(self);
                }
            };
            parkEntriesMapBottomSheetFragmentProvider = new Provider() {
                @Override
                public ParkEntriesMapBottomSheetFragmentSubcomponent.Factory get() {
                    return new ParkEntriesMapBottomSheetFragmentSubcomponentFactory(self);
                }
            };
            assetsListingActivityProvider = new Provider() {
                @Override
                public AssetsListingActivitySubcomponent.Factory get() {
                    return new AssetsListingActivitySubcomponentFactory(self);
                }
            };
            amenitiesGroupingActivityProvider = new Provider() {
                @Override
                public AmenitiesGroupingActivitySubcomponent.Factory get() {
                    return new AmenitiesGroupingActivitySubcomponentFactory(self);
                }
            };
            amenitiesFragmentProvider = new Provider() {
                @Override
                public AmenitiesFragmentSubcomponent.Factory get() {
                    return new AmenitiesFragmentSubcomponentFactory(self);
                }
            };
            parkImageCarousalActivityProvider = new Provider() {
                @Override
                public ParkImageCarousalActivitySubcomponent.Factory get() {
                    return new ParkImageCarousalActivitySubcomponentFactory(self);
                }
            };
            galleryScreenActivityProvider = new Provider() {
                @Override
                public GalleryScreenActivitySubcomponent.Factory get() {
                    return new GalleryScreenActivitySubcomponentFactory(self);
                }
            };
            multimediaScreenActivityProvider = new Provider() {
                @Override
                public MultimediaScreenActivitySubcomponent.Factory get() {
                    return new MultimediaScreenActivitySubcomponentFactory(self);
                }
            };
            newPlaceDetailsActivityProvider = new Provider() {
                @Override
                public NewPlaceDetailsActivitySubcomponent.Factory get() {
                    return new NewPlaceDetailsActivitySubcomponentFactory(self);
                }
            };
            newParkHomeActivityProvider = new Provider() {
                @Override
                public NewParkHomeActivitySubcomponent.Factory get() {
                    return new NewParkHomeActivitySubcomponentFactory(self);
                }
            };
            dalvoBexActivityProvider = new Provider() {
                @Override
                public DalvoBexActivitySubcomponent.Factory get() {
                    return new DalvoBexActivitySubcomponentFactory(self);
                }
            };
            trailDetailsActivityProvider = new Provider() {
                @Override
                public TrailDetailsActivitySubcomponent.Factory get() {
                    return new TrailDetailsFactory(self);
                }
            };
            createListBottomSheetFragmentProvider = new Provider() {
                @Override
                public CreateListBottomSheetFragmentSubcomponent.Factory get() {
                    return new CreateListBottomSheetFragmentSubcomponentFactory(self);
                }
            };
            createUserListViewModelProvider = new Provider() {
                @Override
                public CreateUserListViewModel get() {
                    return CreateUserListFactory.newInstance(new CreateUserListUseCase(userListRepositoryImpl()), new CreateListTracker((AnalyticsTracker) analyticsTrackerProvider.get()), errorMapper());
                }
            };
            editListBottomSheetFragmentProvider = new Provider() {
                @Override
                public EditListBottomSheetFragmentSubcomponent.Factory get() {
                    return new EditListBottomSheetFragmentSubcomponentFactory(self);
                }
            };
            editNoteBottomSheetFragmentProvider = new Provider() {
                @Override
                public EditNoteBottomSheetFragmentSubcomponent.Factory get() {
                    return new EditNoteBottomSheetFragmentSubcomponentFactory(self);
                }
            };
            saveListBottomSheetFragmentProvider = new Provider() {
                @Override
                public SaveListBottomSheetFragmentSubcomponent.Factory get() {
                    return new SaveListBottomSheetFragmentSubcomponentFactory(self);
                }
            };
            visitsDetailsActivityProvider = new Provider() {
                @Override
                public VisitsDetailsActivitySubcomponent.Factory get() {
                    return new VisitsDetailsActivitySubcomponentFactory(self);
                }
            };
            searchParkActivityProvider = new Provider() {
                @Override
                public SearchParkActivitySubcomponent.Factory get() {
                    return new SearchParkActivitySubcomponentFactory(self);
                }
            };
            visitsListingActivityProvider = new Provider() {
                @Override
                public VisitsListingActivitySubcomponent.Factory get() {
                    return new VisitsListingActivitySubcomponentFactory(self);
                }
            };
            // Each get() builds a new view model; the mapper resolves park names and coordinates
            // from the stored parks.
            visitsListingViewModelProvider = new Provider() {
                @Override
                public visits.listing2.VisitsListingViewModel get() {
                    return new visits.listing2.VisitsListingViewModel(
                            new app.visits.VisitItemsMapper(new ParksRepositoryGateway(parksDao()),
                                    new app.visits.ParkLocationProviderImpl(parksDao()),
                                    new app.marker.MarkerBitmapLoader(context(), new app.marker.GlideImageAssetsLoader(context()))),
                            getVisitsUseCase(), getMediaVisitsPreviewByIdUseCase(), deleteVisitUseCase(), pinVisitUseCase(),
                            new images.VisitImagesSizeProvider(mediaVisitsRepositoryImpl()),
                            new analytics.visits.AllVisitsTracker((AnalyticsTracker) analyticsTrackerProvider.get()),
                            errorMapper());
                }
            };
            arViewModelProvider = new Provider() {
                @Override
                public app.park.factory.ArViewModel get() {
                    return ParkPresenterFactory.newPresenter(context(), new app.ar.sites.ParkDataSource2(arContentRepository()),
                            new app.ar.sites.ParkFlagStore(arContentRepository()), resourceStringProvider(), parkContainerStore(), wildlifeSource(),
                            arSceneSource(), deepLinkHandler(), accessibilityHelper(), errorMapper());
                }
            };
        }

        // Injector factory providers keyed by the Android component class they inject. The
        // .put(X.class, xProvider) lines of AppComponent.5.java move here as their screens come in.
        Map injectorFactoryMap() {
            return ImmutableMap.builderWithExpectedSize(94).put(EmptyActivity.class, emptyActivityProvider)
                    .put(OnBoardingActivity.class, onBoardingActivityProvider)
                    .put(SplashActivity.class, splashActivityProvider)
                    .put(GlobalHomeActivity.class, globalHomeActivityProvider)
                    .put(OnBoardingPageFragment.class, onBoardingPageFragmentProvider)
                    .put(ListingScreenMapFragment.class, listingScreenMapFragmentProvider)
                    .put(ParkNewsActivity.class, parkNewsActivityProvider)
                    .put(CategoriesListingActivity.class, categoriesListingActivityProvider)
                    .put(EntranceDetailsActivity.class, entranceDetailsActivityProvider)
                    .put(VolunteerOpportunitiesActivity.class, volunteerOpportunitiesActivityProvider)
                    .put(VolunteerOpportunitiesFragment.class, volunteerOpportunitiesFragmentProvider)
                    .put(CategoriesListingFragment.class, categoriesListingFragmentProvider)
                    .put(AssetsListingFragment.class, assetsListingFragmentProvider)
                    .put(EventsListingActivity.class, eventsListingActivityProvider)
                    .put(EventsDetailsActivity.class, eventsDetailsActivityProvider)
                    .put(ImageCarousalActivity.class, imageCarousalActivityProvider)
                    .put(GeyserPredictionsActivity.class, geyserPredictionsActivityProvider)
                    .put(ParkWebcamsActivity.class, parkWebcamsActivityProvider)
                    .put(UserListsScreenActivity.class, userListsScreenActivityProvider)
                    .put(gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity.class, listDetailsScreenActivityProvider)
                    .put(gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity.class, parkSavedListActivityProvider)
                    .put(SavedEventsActivity.class, savedEventsActivityProvider)
                    .put(RenroRenActivity.class, renroRenActivityProvider)
                    .put(GlobalSettingsDetailActivity.class, globalSettingsDetailActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity.class, audioDescriptionToursActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity.class, indoorExhibitsActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity.class, exhibitActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity.class, roomExhibitsActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity.class, exhibitRoomsActivityProvider)
                    .put(WebPageActivity.class, webPageActivityProvider)
                    .put(PriroTixActivity.class, priroTixActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity.class, favoriteParksNotificationListingTabActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity.class, favoriteParksNotificationListingPhoneActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity.class, favoriteParksNotificationDetailsPhoneActivityProvider)
                    .put(AddEditVisitBottomSheetFragment.class, addEditVisitBottomSheetFragmentProvider)
                    .put(MediaPlayerActivity.class, mediaPlayerActivityProvider)
                    .put(FeaturedParksActivity.class, featuredParksActivityProvider)
                    .put(MapFullScreenActivity.class, mapFullScreenActivityProvider)
                    .put(MapFullScreenFragment.class, mapFullScreenFragmentProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity.class, arActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity.class, arAccessibilityActivityProvider)
                    .put(app.ar.poi.PoiArFragment.class, poiArFragmentProvider)
                    .put(ar.fennerel.ArPlacementFragment.class, arPlacementFragmentProvider)
                    .put(app.state.ArSceneFragment.class, arSceneFragmentProvider)
                    .put(renrovia.ArSceneOnboardingFragment.class, arSceneOnboardingFragmentProvider)
                    .put(app.ui.injection.ArSceneOnboardingFragment.class, gridScenePickerFragmentProvider)
                    .put(app.ar3.ArSceneWarningDialog.class, arSceneWarningDialogProvider)
                    .put(app.injection.ArSceneOnboardingFragment.class, sceneOnboardingFragmentProvider)
                    .put(app.handler.ArSceneFragment.class, anchorImageFragmentProvider)
                    .put(app.visibility.ArSceneFragment.class, placementPointFragmentProvider)
                    .put(app.handler2.ArPlacementFragment.class, placedSceneFragmentProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity.class, toursListingActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity.class, nonGeoTourActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity.class, tourDetailsActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity.class, guidedToursActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourStopsFragment.class, guidedTourStopsFragmentProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment.class, audioTranscriptionFragmentProvider)
                    .put(app.tours.stops.TourStopsFragment.class, tourStopsSheetFragmentProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.ParkImageFragment.class, parkImageFragmentProvider)
                    .put(gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService.class, npsAutoMediaServiceProvider)
                    .put(ParkRoadsActivity.class, parkRoadsActivityProvider)
                    .put(gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity.class, gtfsActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity.class, cyvoRixScreenActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity.class, postcardActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment.class, postcardImagesFragmentProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment.class, postcardPreviewFragmentProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity.class, zendeNixActivityProvider)
                    .put(ElleRoBottomSheetFragment.class, elleRoBottomSheetFragmentProvider)
                    .put(toggle.view.brochure.ZenveVioBottomSheetFragment.class, zenveVioBottomSheetFragmentProvider)
                    .put(mapList.MapListBottomSheetFragment.class, mapListBottomSheetFragmentProvider)
                    .put(app.map.parkentries.ParkEntriesMapBottomSheetFragment.class, parkEntriesMapBottomSheetFragmentProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity.class, assetsListingActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity.class, amenitiesGroupingActivityProvider)
                    .put(app.amenities.AmenitiesFragment.class, amenitiesFragmentProvider)
                    .put(gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity.class, parkImageCarousalActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity.class, galleryScreenActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity.class, multimediaScreenActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity.class, newPlaceDetailsActivityProvider)
                    .put(gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity.class, newParkHomeActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity.class, dalvoBexActivityProvider)
                    .put(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity.class, trailDetailsActivityProvider)
                    .put(CreateListBottomSheetFragment.class, createListBottomSheetFragmentProvider)
                    .put(EditListBottomSheetFragment.class, editListBottomSheetFragmentProvider)
                    .put(EditNoteBottomSheetFragment.class, editNoteBottomSheetFragmentProvider)
                    .put(SaveListBottomSheetFragment.class, saveListBottomSheetFragmentProvider)
                    .put(gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity.class, visitsDetailsActivityProvider)
                    .put(gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity.class, searchParkActivityProvider)
                    .put(gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity.class, visitsListingActivityProvider)
                    .build();
        }

        // ViewModel providers keyed by ViewModel class; the entries of AppComponent.5.java move
        // here as their view models come in.
        Map viewModelProviderMap() {
            return ImmutableMap.builderWithExpectedSize(29).put(GlobalHomeViewModel.class, globalHomeViewModelProvider)
                    .put(GlobalMenuViewModel.class, globalMenuViewModelProvider)
                    .put(FeedbackViewModel.class, feedbackViewModelProvider)
                    .put(UserListViewModel.class, userListViewModelProvider)
                    .put(ParkHomeViewModel.class, parkHomeViewModelProvider)
                    .put(app.park.viewmodel.ParkSearchViewModel.class, parkSearchViewModelProvider)
                    .put(EventsListViewModel.class, eventsListViewModelProvider)
                    .put(EventDetailsViewModel.class, eventDetailsViewModelProvider)
                    .put(app.map.parkentries.DalvoBexViewModel.class, dalvoBexViewModelProvider)
                    .put(SavedEventsViewModel.class, savedEventsViewModelProvider)
                    .put(WebPageViewModel.class, webPageViewModelProvider)
                    .put(PriroTixSettingsViewModel.class, priroTixSettingsViewModelProvider)
                    .put(LearnViewModel.class, ItemProvider.getInstance())
                    .put(HomeViewModel.class, homeViewModelProvider)
                    .put(NewsViewModel.class, newsViewModelProvider)
                    .put(WebcamsViewModel.class, webcamsViewModelProvider)
                    .put(SettingsViewModel.class, settingsViewModelProvider)
                    .put(iem.alerts.IemViewModel.class, iemViewModelProvider)
                    .put(exhibits.ExhibitRoomsViewModel.class, exhibitRoomsViewModelProvider)
                    .put(app.exhibits2.RoomExhibitsViewModel.class, roomExhibitsViewModelProvider)
                    .put(CreateUserListViewModel.class, createUserListViewModelProvider)
                    .put(visits.listing2.VisitsListingViewModel.class, visitsListingViewModelProvider)
                    .put(app.park.factory.ArViewModel.class, arViewModelProvider)
                    .put(app.state.StateViewModel.class, state.StateProvider.getInstance())
                    .put(app.ui.injection.PickerViewModel.class, VisitSingletonProvider.getInstance())
                    .build();
        }

        DispatchingAndroidInjector dispatchingAndroidInjector() {
            // The class map is rebuilt on every call, so each injector holds the provider fields
            // as they stand at that moment. The string-keyed map is always empty, so lookup goes
            // only through injectorFactoryMap by the instance's runtime class. Injecting a class
            // that has no entry there fails in dagger.android with IllegalArgumentException.
            // Adding a new injectable Activity, Fragment or Service therefore needs both a
            // provider field and a put() line above.
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), ImmutableMap.of());
        }

        DispatchingAndroidInjector getDispatchingAndroidInjector() {
            return dispatchingAndroidInjector();
        }

        // The ViewModelProvider.Factory the screens inject.
        ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelProviderMap());
        }

        ViewModelFactory getViewModelFactory() {
            return viewModelFactory();
        }

        // Bindings of GlobalHomeViewModel, GlobalMenuViewModel and FeedbackViewModel.
        app.explore.RecentlyViewedParksLoader recentlyViewedParksLoader() {
            return new app.explore.RecentlyViewedParksLoader(new gov.fendabex.mobileapp.data.repository.parks.RecentlyViewedRepository(appPreferences(), new park.region.ParkNameResolver()));
        }

        app.explore.NearbyParksLoader nearbyParksLoader() {
            return new app.explore.NearbyParksLoader(parkLocationSource(), parksDao(), distanceCalculator());
        }

        app.explore.SafetyNotificationTrigger safetyNotificationTrigger() {
            return new app.explore.SafetyNotificationTrigger(parkLocationSource(), geofenceAlarmScheduler());
        }

        app.explore.ParkEventsUseCase parkEventsUseCase() {
            return new app.explore.ParkEventsUseCase(new app.events2.EventsRepository(npsApi(), eventsDao(), context(), screenListener(), savedEventReminderScheduler()), eventsRepository());
        }

        app.explore.ExploreActivitiesUseCase exploreActivitiesUseCase() {
            return new app.explore.ExploreActivitiesUseCase(new app.di.providers3.ExploreRepository(new app.di.providers3.ParkSearchRepository(statesDao(), activitiesDao(), topicsDao(), designationDataSource(), new app.search4.SearchResultMapper(context(), resourceStringProvider(), parkDesignationResolver(), filterValidParkCodes()), parksDao()), parkSearchStorage(), resourceStringProvider()), activitiesSyncer(), appPreferences());
        }

        app.news4.ServicesFetcher servicesFetcher() {
            return new app.news4.ServicesFetcher(new app.coordinator.ParkServicesRepository(new gov.fendabex.mobileapp.data.source.services.ServicesCache(context()), new gov.fendabex.mobileapp.data.source.services.ServicesRemoteSource(npsApi()), new app.color.palette.ServiceColorAssigner(), screenListener()));
        }

        app.globalmessage3.GlobalMessageRepository globalMessageRepository() {
            return new app.globalmessage3.GlobalMessageRepository(new gov.fendabex.mobileapp.data.source.GlobalMessageRepository(npsApi(), screenListener()), new gov.fendabex.mobileapp.data.source.GlobalMessageLocalDataSource(context()));
        }

        global.message.data.GlobalMessageFetcher globalMessageFetcher() {
            return new global.message.data.GlobalMessageFetcher(globalMessageRepository());
        }

        global.message.data.GlobalMessageSaver globalMessageSaver() {
            return new global.message.data.GlobalMessageSaver(globalMessageRepository());
        }

        app.activity.GlobalHomeMapper2 globalHomeMapper2() {
            return new app.activity.GlobalHomeMapper2(new app.explore.ParksRepositoryGateway(parksDao()), distanceFormatter(), new app.explore.StateNameRepository(statesDao()), context(), new park.events.EventMapper());
        }

        app.explore.VersionStamper versionStamper() {
            return new app.explore.VersionStamper(appPreferences());
        }

        app.media2.MediaVisitsRepositoryImpl mediaVisitsRepositoryImpl() {
            return new app.media2.MediaVisitsRepositoryImpl(context(), visitsMediaRelationDao(), parksDao());
        }

        app.media2.VisitsRepositoryImpl visitsRepositoryImpl() {
            return new app.media2.VisitsRepositoryImpl(visitsDao());
        }

        gov.fendabex.mobileapp.visits.data.usecase.GetMediaVisitsPreviewByIdUseCase getMediaVisitsPreviewByIdUseCase() {
            return new gov.fendabex.mobileapp.visits.data.usecase.GetMediaVisitsPreviewByIdUseCase(mediaVisitsRepositoryImpl());
        }

        gov.fendabex.mobileapp.visits.data.usecase.GetVisitsUseCase getVisitsUseCase() {
            return new gov.fendabex.mobileapp.visits.data.usecase.GetVisitsUseCase(visitsRepositoryImpl());
        }

        gov.fendabex.mobileapp.visits.data.usecase.DeleteVisitUseCase deleteVisitUseCase() {
            return new gov.fendabex.mobileapp.visits.data.usecase.DeleteVisitUseCase(visitsRepositoryImpl());
        }

        gov.fendabex.mobileapp.visits.data.usecase.PinVisitUseCase pinVisitUseCase() {
            return new gov.fendabex.mobileapp.visits.data.usecase.PinVisitUseCase(visitsRepositoryImpl());
        }

        app.explore.MediaScanner mediaScanner() {
            return new app.explore.MediaScanner(mediaVisitsRepositoryImpl());
        }

        whatsnew.WhatsNewRepository whatsNewRepository() {
            return appModule.provideWhatsNewRepository(appPreferences());
        }

        global.home.GlobalHomeRepositoryImpl globalHomeRepositoryImpl() {
            return new global.home.GlobalHomeRepositoryImpl(new gov.fendabex.mobileapp.global.data.GlobalHomeLocalDataSource(context()), new gov.fendabex.mobileapp.data.source.NetworkGlobalHomeDataSource(npsApi()), new gov.fendabex.mobileapp.global.data.GlobalHomeMapper(), screenListener());
        }

        app.data.dao.SavedEventsDao savedEventsDao() {
            return daoProvidersModule.provideSavedEventsDao(nPSDatabase());
        }

        app.events2.SavedEventsRepository savedEventsRepository() {
            return new app.events2.SavedEventsRepository(savedEventsDao(), savedEventReminderScheduler());
        }

        app.context2.ErrorMapper errorMapper() {
            return new app.context2.ErrorMapper(context());
        }

        Context context() {
            // Resolved on every call from appModule and the application, not stored in a field.
            // Callers that need the same Context more than once call this repeatedly.
            return appModule.provideContext(app);
        }

        ReviewRequester reviewRequester() {
            return appModule.provideReviewRequester(context());
        }

        Configuration workManagerConfiguration() {
            return appModule.provideWorkManagerConfiguration(appWorkerFactory());
        }

        /**
         * Sets every injected member of the application: first the dispatching injector of
         * ComponentApplication, then NPSApp's own fields through its members injector.
         */
        private NPSApp injectNPSApp(NPSApp instance) {
            ComponentApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            AppInjector.setWorkManagerConfig(instance, workManagerConfiguration());
            AppInjector.setLogger(instance, new DataInitializationHandlers());
            AppInjector.setParkContainerStore(instance, parkContainerStore());
            AppInjector.setNetworkMonitor(instance, new ReviewLifecycleCallbackWrapper(reviewRequester()));
            AppInjector.setConfigStore(instance, reviewRequester());
            AppInjector.setCrashReporter(instance, parkLocationSource());
            AppInjector.setPreferences(instance, (AnalyticsTracker) analyticsTrackerProvider.get());
            AppInjector.setContentProvider(instance, (AnalyticsBundleMapper) analyticsBundleMapperProvider.get());
            AppInjector.setSyncScheduler(instance, compositeFeatureEngageObserver());
            AppInjector.setSafetyNotifications(instance, geofenceAlarmScheduler());
            AppInjector.setMapRepository(instance, configurationModeRepository());
            return instance;
        }

        @Override
        public void inject(NPSApp app) {
            injectNPSApp(app);
        }

        ParkContainerStore parkContainerStore() {
            return ParkContainerStoreProvider.provideParkContainerStore(appModule, parkDataSource(),
                    parkRelatedLocationsRepository(), removeMapPinHiddenAmenitiesUseCase(), configurationModeRepository());
        }

        GeofenceAlarmScheduler geofenceAlarmScheduler() {
            return SafetyNotificationsFactory.newInstance(context(), configurationModeRepository(),
                    safetyNotificationStore(), parkSafetyNotifier(), safetyNotificationListener());
        }

        // Provision helpers for the bindings above: one method per binding, unscoped (a new
        // instance per call) unless held in a DoubleCheck field, each built from its module method
        // or its class's constructor as the generated factories in the tree name them.
        app.tracking.listeners.ArFeatureEngageObserver arFeatureEngageObserver() {
            return new app.tracking.listeners.ArFeatureEngageObserver(navigationCallbacks());
        }

        tour.analytics.TextTourTrackerImpl textTourTrackerImpl() {
            return new tour.analytics.TextTourTrackerImpl(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.listeners.TourTracker tourTracker() {
            return new app.tracking.listeners.TourTracker(textTourTrackerImpl());
        }

        app.tracking.ArEngageTracker navigationCallbacks() {
            return new app.tracking.ArEngageTracker(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        gov.fendabex.mobileapp.data.repository.parks.IemParkRepository parkDataSource2() {
            return gov.fendabex.mobileapp.data.repository.parks.IemParkRepositoryFactory.provideIemParkRepository(context(), new gov.fendabex.mobileapp.data.source.IemLocalDataSource(context()), new gov.fendabex.mobileapp.data.source.IemParksRepository(context(), npsApi()), parksDao(), daoProvidersModule.provideAlertDao(nPSDatabase()), daoProvidersModule.provideIemRoomExhibitDao(nPSDatabase()), daoProvidersModule.provideIemRoomsDao(nPSDatabase()));
        }

        app.factory.FeedCache gtfsLocalDataSource() {
            return new app.factory.FeedCache(context());
        }

        app.providers.GtfsParser gtfsParser() {
            return providers.GtfsParserProvider.newGtfsParser(providers.GtfsSourceProvider.newGtfsSource());
        }

        tour.analytics.AudioTourTrackerImpl audioTourTrackerImpl() {
            return new tour.analytics.AudioTourTrackerImpl(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.listeners.AudioTourFeatureEngageObserver audioTourFeatureEngageObserver() {
            return new app.tracking.listeners.AudioTourFeatureEngageObserver(audioTourTrackerImpl());
        }

        offline.OfflineDownloadTracker offlineDownloadTracker() {
            return new offline.OfflineDownloadTracker(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.listeners.OfflineFeatureEngageObserver offlineFeatureEngageObserver() {
            return new app.tracking.listeners.OfflineFeatureEngageObserver(offlineDownloadTracker());
        }

        app.factory.binding.PodcastAnalytics podcastAnalytics() {
            return new app.factory.binding.PodcastAnalytics(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.listeners.PodcastTracker podcastTracker() {
            return new app.tracking.listeners.PodcastTracker(podcastAnalytics());
        }

        search.tracking.SearchTrackerImpl searchTrackerImpl() {
            return new search.tracking.SearchTrackerImpl(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.listeners.SearchTracker searchTracker() {
            return new app.tracking.listeners.SearchTracker(searchTrackerImpl());
        }

        app.analytics5.SavedListAnalytics savedListAnalytics() {
            return new app.analytics5.SavedListAnalytics(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.listeners.ListActionTracker listActionTracker() {
            return new app.tracking.listeners.ListActionTracker(savedListAnalytics());
        }

        app.analytics.visits.AnalyticsVisitTracker analyticsVisitTracker() {
            return new app.analytics.visits.AnalyticsVisitTracker(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.listeners.VisitsFeatureEngageObserver visitsFeatureEngageObserver() {
            return new app.tracking.listeners.VisitsFeatureEngageObserver(analyticsVisitTracker());
        }

        app.analytics4.ParkEventTracker parkEventTracker() {
            return new app.analytics4.ParkEventTracker(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.listeners.ParkRoadsEngageObserver parkRoadsEngageObserver() {
            return new app.tracking.listeners.ParkRoadsEngageObserver(parkEventTracker());
        }

        app.brochure4.BrochureTracker brochureTracker() {
            return new app.brochure4.BrochureTracker(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.listeners.ZenveVioEngageObserver zenveVioEngageObserver() {
            return new app.tracking.listeners.ZenveVioEngageObserver(brochureTracker());
        }

        search.tracking.MapSearchTrackerImpl mapSearchTrackerImpl() {
            return new search.tracking.MapSearchTrackerImpl(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.listeners.SearchFlowTracker searchFlowTracker() {
            return new app.tracking.listeners.SearchFlowTracker(mapSearchTrackerImpl());
        }

        app.transit2.TransitEngagementTracker transitEngagementTracker() {
            return new app.transit2.TransitEngagementTracker(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.listeners.GtfsFeatureEngageObserver gtfsFeatureEngageObserver() {
            return new app.tracking.listeners.GtfsFeatureEngageObserver(transitEngagementTracker());
        }

        app.filters.TrailFilterAnalytics trailFilterAnalytics() {
            return new app.filters.TrailFilterAnalytics(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.listeners.TrailFilterTracker trailFilterTracker() {
            return new app.tracking.listeners.TrailFilterTracker(trailFilterAnalytics());
        }

        app.tracking.listeners.CompositeFeatureEngageObserver compositeFeatureEngageObserver() {
            return new app.tracking.listeners.CompositeFeatureEngageObserver(arFeatureEngageObserver(), tourTracker(), audioTourFeatureEngageObserver(), offlineFeatureEngageObserver(), podcastTracker(), searchTracker(), listActionTracker(), visitsFeatureEngageObserver(), parkRoadsEngageObserver(), zenveVioEngageObserver(), searchFlowTracker(), gtfsFeatureEngageObserver(), trailFilterTracker());
        }

        app.preferences.Settings settings() {
            return appModule.providePreferenceStorage(context());
        }

        app.cache.factory.PreferenceVisibilityStore preferenceVisibilityStore() {
            return new app.cache.factory.PreferenceVisibilityStore(settings());
        }

        app.safety.SafetyNotificationTracker safetyNotificationTracker() {
            return new app.safety.SafetyNotificationTracker(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.safety2.SafetyNotificationStore safetyNotificationStore() {
            return new app.safety2.SafetyNotificationStore(context());
        }

        app.safety2.ParkSafetyNotifier parkSafetyNotifier() {
            return new app.safety2.ParkSafetyNotifier(context());
        }

        gov.fendabex.mobileapp.park.data.RemoveMapPinHiddenAmenitiesUseCase removeMapPinHiddenAmenitiesUseCase() {
            return new gov.fendabex.mobileapp.park.data.RemoveMapPinHiddenAmenitiesUseCase();
        }

        retrofit2.Retrofit retrofit() {
            return retrofitProvider.get();
        }

        app.network.NpsApi npsApi() {
            return appModule.provideNetworkService(retrofit());
        }

        gov.fendabex.mobileapp.data.db.NPSDatabase nPSDatabase() {
            return nPSDatabaseProvider.get();
        }

        app.data.dao.LocationCategoryDao locationCategoryDao() {
            return daoProvidersModule.provideLocationCategoryDao(nPSDatabase());
        }

        app.data.dao.EntityDao2 entityDao2() {
            return daoProvidersModule.provideParkCacheDao(nPSDatabase());
        }

        gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository parkCacheRepository() {
            return new gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository(entityDao2());
        }

        app.connectivity.ConnectivityProbe connectivityProbe() {
            return new app.connectivity.ConnectivityProbe();
        }

        app.connectivity.ConnectivityCache connectivityCache() {
            return new app.connectivity.ConnectivityCache(connectivityProbe());
        }

        search.timeout.SearchTimeoutManager searchTimeoutManager() {
            return new search.timeout.SearchTimeoutManager(connectivityCache());
        }

        app.error.ScreenListener screenListener() {
            return serviceProvidersModule.provideAppErrorHandler(searchTimeoutManager());
        }

        gov.fendabex.mobileapp.data.repository.parks.LanneRexRepository lanneRexRepository() {
            return new gov.fendabex.mobileapp.data.repository.parks.LanneRexRepository(npsApi(), locationCategoryDao(), parkCacheRepository(), screenListener());
        }

        app.data.dao.ToursDao toursDao() {
            return daoProvidersModule.provideToursDao(nPSDatabase());
        }

        gov.fendabex.mobileapp.data.repository.parks.TourRepository tourRepository() {
            return new gov.fendabex.mobileapp.data.repository.parks.TourRepository(toursDao(), npsApi(), parkCacheRepository(), screenListener());
        }

        gov.fendabex.mobileapp.data.repository.parks.ParkRelatedLocationsRepositoryImpl parkRelatedLocationsRepositoryImpl() {
            return new gov.fendabex.mobileapp.data.repository.parks.ParkRelatedLocationsRepositoryImpl(lanneRexRepository(), tourRepository());
        }

        multimedia.MultimediaRepository multimediaRepository() {
            return new multimedia.MultimediaRepository(npsApi());
        }

        app.data.dao.ParksDao parksDao() {
            return daoProvidersModule.provideParksDao(nPSDatabase());
        }

        app.data.dao.ThingsToDoDao thingsToDoDao() {
            return daoProvidersModule.provideThingsToDoDao(nPSDatabase());
        }

        parks.ThingsToDoLocalRepository thingsToDoLocalRepository() {
            return new parks.ThingsToDoLocalRepository(thingsToDoDao());
        }

        app.providers2.FeatureFlagSingle featureFlagSingle() {
            return new app.providers2.FeatureFlagSingle();
        }

        parks.ThingsToDoRemoteRepository thingsToDoRemoteRepository() {
            return new parks.ThingsToDoRemoteRepository(npsApi(), featureFlagSingle());
        }

        parks.ThingsToDoRepository thingsToDoRepository() {
            return new parks.ThingsToDoRepository(thingsToDoLocalRepository(), thingsToDoRemoteRepository(), parkCacheRepository(), screenListener());
        }

        app.data.dao.VisitorCenterDao2 visitorCenterDao2() {
            return daoProvidersModule.provideVisitorCenterDao(nPSDatabase());
        }

        gov.fendabex.mobileapp.data.repository.parks.VisitorCenterRepository visitorCenterRepository() {
            return new gov.fendabex.mobileapp.data.repository.parks.VisitorCenterRepository(npsApi(), visitorCenterDao2(), parkCacheRepository(), parkRelatedLocationsRepositoryImpl(), screenListener());
        }

        app.data.dao.AmenitiesDao amenitiesDao() {
            return daoProvidersModule.provideAmenitiesDao(nPSDatabase());
        }

        gov.fendabex.mobileapp.data.repository.parks.ParkAmenitiesRepository parkAmenitiesRepository() {
            return new gov.fendabex.mobileapp.data.repository.parks.ParkAmenitiesRepository(npsApi(), amenitiesDao(), parkCacheRepository(), screenListener());
        }

        app.data.dao.PassportStampDao passportStampDao() {
            return daoProvidersModule.providePassportStampDao(nPSDatabase());
        }

        gov.fendabex.mobileapp.data.repository.parks.ParkPassportStampRepository parkPassportStampRepository() {
            return new gov.fendabex.mobileapp.data.repository.parks.ParkPassportStampRepository(npsApi(), passportStampDao(), parkCacheRepository(), screenListener());
        }

        app.data.dao.EntityDao entityDao() {
            return daoProvidersModule.provideVolunteerOpportunityDao(nPSDatabase());
        }

        gov.fendabex.mobileapp.data.repository.parks.VolunteerOpportunitiesRepository volunteerOpportunitiesRepository() {
            return new gov.fendabex.mobileapp.data.repository.parks.VolunteerOpportunitiesRepository(npsApi(), entityDao(), parkCacheRepository(), screenListener());
        }

        app.di.module.FirstCategoryFinder firstCategoryFinder() {
            return new app.di.module.FirstCategoryFinder(context());
        }

        app.di.module.SecondCategoryFinder secondCategoryFinder() {
            return new app.di.module.SecondCategoryFinder(context());
        }

        app.di.module.LocationCategoryFilter locationCategoryFilter() {
            return new app.di.module.LocationCategoryFilter(context());
        }

        app.di.module.AmenityFilter amenityFilter() {
            return new app.di.module.AmenityFilter();
        }

        app.data.dao.EntityDao3 entityDao3() {
            return daoProvidersModule.provideEntranceDao(nPSDatabase());
        }

        gov.fendabex.mobileapp.data.repository.parks.ParkEntranceRepository parkEntranceRepository() {
            return new gov.fendabex.mobileapp.data.repository.parks.ParkEntranceRepository(parkCacheRepository(), entityDao3(), npsApi(), screenListener());
        }

        app.di.module.VolunteerOpportunityFilter volunteerOpportunityFilter() {
            return new app.di.module.VolunteerOpportunityFilter();
        }

        contextproviders.WebcamsCategoryStore webcamsCategoryStore() {
            return new contextproviders.WebcamsCategoryStore(context());
        }

        gov.fendabex.mobileapp.park.data.FilterValidParkCodes filterValidParkCodes() {
            return useCaseModule.provideFilterValidParkCodes(parksDao());
        }

        app.data.dao.WebcamsDao webcamsDao() {
            return daoProvidersModule.provideWebcamsDao(nPSDatabase());
        }

        webcams.WebcamsRepositoryImpl webcamsRepositoryImpl() {
            return new webcams.WebcamsRepositoryImpl(npsApi(), webcamsCategoryStore(), filterValidParkCodes(), parkCacheRepository(), webcamsDao(), screenListener());
        }

        gov.fendabex.mobileapp.data.repository.parks.GeyserModule geyserModule() {
            return new gov.fendabex.mobileapp.data.repository.parks.GeyserModule(parksDao(), parkCacheRepository(), npsApi(), lanneRexRepository(), thingsToDoRepository(), tourRepository(), visitorCenterRepository(), parkAmenitiesRepository(), parkPassportStampRepository(), volunteerOpportunitiesRepository(), firstCategoryFinder(), secondCategoryFinder(), locationCategoryFilter(), amenityFilter(), parkEntranceRepository(), volunteerOpportunityFilter(), webcamsRepositoryImpl(), screenListener());
        }

        app.alerts.AlertsRepository alertsRepository() {
            return new app.alerts.AlertsRepository(npsApi(), screenListener());
        }

        app.factory3.RoadClosureConverter roadClosureConverter() {
            return new app.factory3.RoadClosureConverter();
        }

        app.provider2.ParkRoadClosuresDataSource parkRoadClosuresDataSource() {
            return ContextProviderFactory.newInstance(context());
        }

        app.factory3.ParkRoadRepository parkRoadRepository() {
            return new app.factory3.ParkRoadRepository(npsApi(), roadClosureConverter(), parkRoadClosuresDataSource(), screenListener());
        }

        app.providers2.ResourceStringProvider resourceStringProvider() {
            return new app.providers2.ResourceStringProvider(context());
        }

        app.data.dao.CampgroundsDao campgroundsDao() {
            return daoProvidersModule.provideCampgroundsDao(nPSDatabase());
        }

        app.data.dao.PlacesDao placesDao() {
            return daoProvidersModule.providePlacesDao(nPSDatabase());
        }

        app.data.dao.EventsDao eventsDao() {
            return daoProvidersModule.provideEventsDao(nPSDatabase());
        }

        gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler savedEventReminderScheduler() {
            return new gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler(context());
        }

        app.di.factories2.EventsRepository eventsRepository() {
            return new app.di.factories2.EventsRepository(npsApi(), eventsDao(), parkCacheRepository(), screenListener(), savedEventReminderScheduler());
        }

        app.data.dao.TrailsDao trailsDao() {
            return daoProvidersModule.provideTrailsDao(nPSDatabase());
        }

        gov.fendabex.mobileapp.data.repository.parks.trails.ParkTrailsRepository parkTrailsRepository() {
            return new gov.fendabex.mobileapp.data.repository.parks.trails.ParkTrailsRepository(npsApi(), trailsDao(), parkCacheRepository(), screenListener(), preferenceVisibilityStore());
        }

        gov.fendabex.mobileapp.data.source.trails.TrailsPdfCache trailsPdfCache() {
            return new gov.fendabex.mobileapp.data.source.trails.TrailsPdfCache(context());
        }

        gov.fendabex.mobileapp.data.source.trails.TrailsPdfRemoteDataSource trailsPdfRemoteDataSource() {
            return new gov.fendabex.mobileapp.data.source.trails.TrailsPdfRemoteDataSource(npsApi());
        }

        gov.fendabex.mobileapp.data.repository.parks.trails.TrailsPdfRepositoryImpl trailsPdfRepositoryImpl() {
            return new gov.fendabex.mobileapp.data.repository.parks.trails.TrailsPdfRepositoryImpl(trailsPdfCache(), trailsPdfRemoteDataSource(), parkCacheRepository(), screenListener());
        }

        app.data.dao.ParksOfflineStorageDao parksOfflineStorageDao() {
            return daoProvidersModule.provideParksOfflineStorageDao(nPSDatabase());
        }

        app.preferences.AppPreferences appPreferences() {
            return new app.preferences.AppPreferences(context());
        }

        gov.fendabex.mobileapp.feature.offline.ParkDownloadingQueueRepository parkDownloadingQueueRepository() {
            return new gov.fendabex.mobileapp.feature.offline.ParkDownloadingQueueRepository(appPreferences());
        }

        gov.fendabex.mobileapp.data.source.ParkOfflineStateRepository parkOfflineStateRepository() {
            return new gov.fendabex.mobileapp.data.source.ParkOfflineStateRepository(parksOfflineStorageDao(), parkDownloadingQueueRepository());
        }

        app.factory.FeedFetcher feedFetcher() {
            return new app.factory.FeedFetcher(npsApi());
        }

        gov.fendabex.mobileapp.data.source.gtfs.GtfsTransitConfigParser gtfsTransitConfigParser() {
            return new gov.fendabex.mobileapp.data.source.gtfs.GtfsTransitConfigParser();
        }

        gov.fendabex.mobileapp.data.source.gtfs.GtfsListingLocalDataSource gtfsListingLocalDataSource() {
            return new gov.fendabex.mobileapp.data.source.gtfs.GtfsListingLocalDataSource(context(), gtfsTransitConfigParser());
        }

        app.transform.rules.CalendarExpiryTransform calendarExpiryTransform() {
            return new app.transform.rules.CalendarExpiryTransform();
        }

        app.transform.rules.UnusedStopFilter unusedStopFilter() {
            return new app.transform.rules.UnusedStopFilter();
        }

        app.transform.rules.AlcatrazRouteTransform alcatrazRouteTransform() {
            return new app.transform.rules.AlcatrazRouteTransform();
        }

        app.transform.CompositeGtfsTransformer compositeGtfsTransformer() {
            return new app.transform.CompositeGtfsTransformer(calendarExpiryTransform(), unusedStopFilter(), alcatrazRouteTransform());
        }

        gov.fendabex.mobileapp.data.source.gtfs.GtfsTransitConfigRepository gtfsTransitConfigRepository() {
            return new gov.fendabex.mobileapp.data.source.gtfs.GtfsTransitConfigRepository(gtfsListingLocalDataSource(), gtfsTransitConfigParser());
        }

        // The place details view model's builder, for the place details and park map screens.
        gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlacesPresenterFactory placesPresenterFactory() {
            AppComponentImpl c = this;
            return gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlacesPresenterFactory.create(
                    c::parkContainerStore,
                    () -> new GetEntriesByItemIdUseCase(c.userEntryRepositoryImpl()),
                    () -> new app.ar.sites.ParkDataSource2(c.arContentRepository()),
                    c::multimediaRepository,
                    c::iemFacade,
                    () -> new gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase(c.userListRepositoryImpl(), c.userEntryRepositoryImpl()),
                    c::settings,
                    c::geyserRepository,
                    () -> new app.data.providers.PlaceUiMapper(c.context(), c.resourceStringProvider(), c.distanceFormatter()),
                    app.data.providers.PlaceTypeListMapper::new,
                    app.data.providers.TourStopDetailsAssembler::new,
                    c::layerInteractor,
                    gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlacesInteractorFactory.create(c::parkRepositoryImpl, c::parksDao, c::parkDataSource, c::parkContainerStore,
                            c::tourRepository, c::thingsToDoRepository, c::visitorCenterRepository,
                            () -> new app.data.providers.NearbyTrailFinder(c.distanceCalculator())),
                    () -> new app.details.tracking.SwitchableDetailsTracking(
                            new app.details.tracking.ThingsToDoDetailsTrackingImpl((AnalyticsTracker) c.analyticsTrackerProvider.get()),
                            new app.details.tracking.PlaceDetailsTrackingImpl((AnalyticsTracker) c.analyticsTrackerProvider.get())),
                    c::errorMapper);
        }

        // The trail details view model's assisted factory, for the trail details and park map screens.
        gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsViewModel.AssistedFactory trailDetailsAssistedFactory() {
            AppComponentImpl c = this;
            return (gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsViewModel.AssistedFactory)
                    gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsFactoryProvider.create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsFactory.of(
                            c::parkContainerStore,
                            () -> new gov.fendabex.mobileapp.data.repository.parks.trails.RecentlyViewedTrailsStore(c.appPreferences()),
                            c::errorMapper,
                            () -> new gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase(c.userListRepositoryImpl(), c.userEntryRepositoryImpl()),
                            () -> new GetEntriesByItemIdUseCase(c.userEntryRepositoryImpl()),
                            () -> new app.park3.ParkWeatherAdapter(c.weatherRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.data.repository.parks.trails.TrailEventsRemoteRepository(c.npsApi()),
                            () -> new app.trail.details.TrailDetailsMapper(c.measurementSystemResolver(), c.distanceFormatter()),
                            app.trail.details.AlertSectionMapper::new,
                            c::settings,
                            () -> new app.trail.TrailPageView((AnalyticsTracker) c.analyticsTrackerProvider.get()))).get();
        }

        // The park map's transit overlay (the transit config, realtime feed and transit trackers).
        gtfs.overlay.GtfsOverlayPresenter gtfsOverlayPresenter() {
            gov.fendabex.mobileapp.data.source.gtfs.GtfsTransitConfigRepository config = gtfsTransitConfigRepository();
            AnalyticsTracker tracker = (AnalyticsTracker) analyticsTrackerProvider.get();
            return new gtfs.overlay.GtfsOverlayPresenter(parkContainerStore(),
                    new gtfs.mapping.GtfsOverlayMapper(new app.transit.overlay.GtfsServiceStatus(new gtfs.transit.TransitFeedNames(config)), new gtfs.transit.TransitInfoProvider(config), config),
                    new gov.fendabex.mobileapp.gtfs.data.repository.GtfsRealtimeRepository(new gov.fendabex.mobileapp.gtfs.data.repository.fetcher.GtfsRealtimeFetcher(), new gov.fendabex.mobileapp.gtfs.data.repository.fetcher.GtfsRealtimeUrlFetcher(config)),
                    TourProvider.provideTour(new park.transit.TransitMapAnalytics(tracker), new park.transit.TransitRoutesAnalytics(tracker), new park.transit.TransitStopAnalytics(tracker), new park.transit.TransitRouteAnalytics(tracker)),
                    new gtfs.session.GtfsTransitParkCodeTracker());
        }

        app.factory.GtfsRepositoryImpl gtfsRepositoryImpl() {
            return new app.factory.GtfsRepositoryImpl(feedFetcher(), gtfsLocalDataSource(), parkCacheRepository(), gtfsListingLocalDataSource(), screenListener(), gtfsParser(), compositeGtfsTransformer(), preferenceVisibilityStore(), gtfsTransitConfigRepository());
        }

        background.images.BackgroundImageProvider backgroundImageProvider() {
            return new background.images.BackgroundImageProvider();
        }

        gov.fendabex.mobileapp.data.repository.parks.ParkTileRepositoryImpl parkTileRepositoryImpl() {
            return new gov.fendabex.mobileapp.data.repository.parks.ParkTileRepositoryImpl(resourceStringProvider(), context(), backgroundImageProvider(), gtfsTransitConfigRepository());
        }

        app.di.providers.ThingsToDoMapper thingsToDoMapper() {
            return new app.di.providers.ThingsToDoMapper();
        }

        app.data.dao.AmenitiesCategoriesDao amenitiesCategoriesDao() {
            return daoProvidersModule.provideAmenitiesCategoriesDao(nPSDatabase());
        }

        app.amenities.data.AmenitiesRepository amenitiesRepository() {
            return parkCategoriesModule.provideAmenitiesCategories(amenitiesCategoriesDao(), npsApi());
        }

        app.amenities3.AmenitiesLoader amenitiesLoader() {
            return new app.amenities3.AmenitiesLoader(amenitiesRepository());
        }

        gov.fendabex.mobileapp.data.source.suggestions.SuggestionCache suggestionCache() {
            return new gov.fendabex.mobileapp.data.source.suggestions.SuggestionCache(context());
        }

        gov.fendabex.mobileapp.data.source.suggestions.SuggestionRemoteDataSource suggestionRemoteDataSource() {
            return new gov.fendabex.mobileapp.data.source.suggestions.SuggestionRemoteDataSource(npsApi());
        }

        app.di.factory2.SearchSuggestionsRepository searchSuggestionsRepository() {
            return new app.di.factory2.SearchSuggestionsRepository(parkTileRepositoryImpl(), thingsToDoMapper(), amenitiesLoader(), suggestionCache(), suggestionRemoteDataSource());
        }

        gov.fendabex.mobileapp.data.source.ParkDataSourceImpl parkDataSourceImpl() {
            return new gov.fendabex.mobileapp.data.source.ParkDataSourceImpl(lanneRexRepository(), parkRelatedLocationsRepositoryImpl(), multimediaRepository(), parkCacheRepository(), geyserModule(), alertsRepository(), parkRoadRepository(), resourceStringProvider(), npsApi(), campgroundsDao(), parksDao(), placesDao(), eventsRepository(), parkTrailsRepository(), trailsPdfRepositoryImpl(), parkOfflineStateRepository(), gtfsRepositoryImpl(), screenListener(), searchSuggestionsRepository());
        }

        app.providers2.DeviceLocationProvider deviceLocationProvider() {
            return new app.providers2.DeviceLocationProvider(context());
        }

        ixrotro.IxroTroLookup ixroTroLookup() {
            return new ixrotro.IxroTroLookup(context());
        }

        app.park4.ParkLocationSource parkLocationSource() {
            return appModule.provideCurrentParkProvider(deviceLocationProvider(), ixroTroLookup(), geofenceAlarmScheduler());
        }

        app.news3.NewsRepository newsRepository() {
            return parkCategoriesModule.provideCampgroundCategories(npsApi());
        }

        app.data.dao.MapCoordinatesDao mapCoordinatesDao() {
            return daoProvidersModule.provideMapCoordinatesDao(nPSDatabase());
        }

        alerts.AlertsRepository alertsRepository2() {
            return new alerts.AlertsRepository(parksDao(), parksOfflineStorageDao(), mapCoordinatesDao(), npsApi());
        }

        app.data.dao.NotificationsDao notificationsDao() {
            return daoProvidersModule.provideNotificationsDao(nPSDatabase());
        }

        app.data.dao.UserListDao userListDao() {
            return daoProvidersModule.provideUserListDao(nPSDatabase());
        }

        app.presenters.UserEntryRepositoryImpl userEntryRepositoryImpl() {
            return new app.presenters.UserEntryRepositoryImpl(userListDao(), parkTrailsRepository());
        }

        app.presenters.UserListRepositoryImpl userListRepositoryImpl() {
            return new app.presenters.UserListRepositoryImpl(userListDao());
        }

        gov.fendabex.mobileapp.userlists.data.interaction.entry.GetFavoritesParksUseCase getFavoritesParksUseCase() {
            return new gov.fendabex.mobileapp.userlists.data.interaction.entry.GetFavoritesParksUseCase(userEntryRepositoryImpl(), userListRepositoryImpl());
        }

        app.notifications.ParkNotificationsRepository parkNotificationsRepository() {
            return notificationsModule.provideNotifications(npsApi(), notificationsDao(), getFavoritesParksUseCase());
        }

        app.data.dao.NewsDao newsDao() {
            return daoProvidersModule.provideNewsDao(nPSDatabase());
        }

        app.data.dao.TypeAheadDao typeAheadDao() {
            return daoProvidersModule.provideTypeAheadParksDao(nPSDatabase());
        }

        app.data.dao.PlaceTypeAheadDao placeTypeAheadDao() {
            return daoProvidersModule.providePlaceTypeAheadDao(nPSDatabase());
        }

        app.park2.IemFacade iemFacade() {
            return new app.park2.IemFacade(parkDataSource2());
        }

        app.prefs.AppPreferences appPreferences2() {
            return new app.prefs.AppPreferences(context());
        }

        app.data.dao.AmenityRefreshTemplate amenityRefreshTemplate() {
            return daoProvidersModule.provideArParkDataDao(nPSDatabase());
        }

        gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArLocalDataSource arLocalDataSource() {
            return new gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArLocalDataSource(context(), amenityRefreshTemplate());
        }

        gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArWipDataSource arWipDataSource() {
            return new gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArWipDataSource(context());
        }

        gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArRemoteDataSource arRemoteDataSource() {
            return new gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArRemoteDataSource(npsApi());
        }

        gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArFileCache arFileCache() {
            return new gov.fendabex.mobileapp.data.source.ar.datasource.ar.ArFileCache(context(), npsApi(), preferenceVisibilityStore());
        }

        app.ar.ArContentRepository arContentRepository() {
            return new app.ar.ArContentRepository(appPreferences2(), arLocalDataSource(), arWipDataSource(), arRemoteDataSource(), arFileCache(), preferenceVisibilityStore(), resourceStringProvider(), context());
        }

        app.ar.sites.CacheClearer cacheClearer() {
            return new app.ar.sites.CacheClearer(arContentRepository());
        }

        app.context.DesignationDataSource designationDataSource() {
            return new app.context.DesignationDataSource(context());
        }

        app.context.DesignationsRemoteDataSource designationsRemoteDataSource() {
            return new app.context.DesignationsRemoteDataSource(npsApi());
        }

        app.designations.data.DesignationsRepositoryImpl designationsRepositoryImpl() {
            return new app.designations.data.DesignationsRepositoryImpl(designationDataSource(), designationsRemoteDataSource());
        }

        app.context.factory.ParkSearchStorage parkSearchStorage() {
            return new app.context.factory.ParkSearchStorage(context());
        }

        gov.fendabex.mobileapp.data.source.PseudonymsLocalDataSource pseudonymsLocalDataSource() {
            return new gov.fendabex.mobileapp.data.source.PseudonymsLocalDataSource(context());
        }

        app.context.di.WordsSearchStorage wordsSearchStorage() {
            return new app.context.di.WordsSearchStorage(context());
        }

        app.park.repo.ParkDataRepository parkDataRepository() {
            return new app.park.repo.ParkDataRepository(npsApi(), newsDao(), parksDao(), typeAheadDao(), placeTypeAheadDao(), amenitiesCategoriesDao(), mapCoordinatesDao(), parksOfflineStorageDao(), thingsToDoDao(), locationCategoryDao(), visitorCenterDao2(), placesDao(), campgroundsDao(), iemFacade(), cacheClearer(), designationsRepositoryImpl(), parkSearchStorage(), pseudonymsLocalDataSource(), wordsSearchStorage(), geofenceAlarmScheduler());
        }

        app.data.dao.TopicsDao topicsDao() {
            return daoProvidersModule.provideTopicsDao(nPSDatabase());
        }

        app.topics.TopicSyncer topicSyncer() {
            return new app.topics.TopicSyncer(npsApi(), topicsDao());
        }

        app.data.dao.ActivitiesDao activitiesDao() {
            return daoProvidersModule.provideActivitiesDao(nPSDatabase());
        }

        app.activities.ActivitiesSyncer activitiesSyncer() {
            return new app.activities.ActivitiesSyncer(npsApi(), activitiesDao(), screenListener());
        }

        app.data.dao.MyListDao myListDao() {
            return daoProvidersModule.provideMyListDao(nPSDatabase());
        }

        app.data.dao.MyListParkDao myListParkDao() {
            return daoProvidersModule.provideMyListParkDao(nPSDatabase());
        }

        app.data.dao.FavoritesBaseDao favoritesBaseDao() {
            return daoProvidersModule.provideFavoritesDao(nPSDatabase());
        }

        tracking.MigrationTracker migrationTracker() {
            return new tracking.MigrationTracker(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.di.factory.MyListMigration myListMigration() {
            return new app.di.factory.MyListMigration(userListDao(), myListDao(), myListParkDao(), favoritesBaseDao(), settings(), parksDao(), migrationTracker());
        }

        EvmeRix.VolunteerOpportunitiesCache volunteerOpportunitiesCache() {
            return new EvmeRix.VolunteerOpportunitiesCache(volunteerOpportunitiesRepository(), parksOfflineStorageDao());
        }

        EvmeRix.VisitorCentersCache visitorCentersCache() {
            return new EvmeRix.VisitorCentersCache(visitorCenterRepository(), parksOfflineStorageDao(), context());
        }

        EvmeRix.ToursImageCache toursImageCache() {
            return new EvmeRix.ToursImageCache(tourRepository(), parksOfflineStorageDao(), context());
        }

        EvmeRix.ThingsToDoImageCache thingsToDoImageCache() {
            return new EvmeRix.ThingsToDoImageCache(thingsToDoRepository(), parksOfflineStorageDao(), context());
        }

        EvmeRix.PlacesImageCache placesImageCache() {
            return new EvmeRix.PlacesImageCache(parkDataSourceImpl(), parksOfflineStorageDao(), context());
        }

        EvmeRix.PassportImageCache passportImageCache() {
            return new EvmeRix.PassportImageCache(parkPassportStampRepository(), parksOfflineStorageDao(), context());
        }

        gov.fendabex.mobileapp.data.repository.parks.ParkNewsRepository parkNewsRepository() {
            return new gov.fendabex.mobileapp.data.repository.parks.ParkNewsRepository(npsApi(), newsDao());
        }

        EvmeRix.NewsImageCacher newsImageCacher() {
            return new EvmeRix.NewsImageCacher(context(), parkNewsRepository(), parksOfflineStorageDao());
        }

        app.data.dao.EntityDaoBase entityDaoBase() {
            return daoProvidersModule.provideMapDownloadedSizeDao(nPSDatabase());
        }

        EvmeRix.DalvoBexCacher dalvoBexCacher() {
            return new EvmeRix.DalvoBexCacher(parkDataRepository(), parksOfflineStorageDao(), entityDaoBase(), context());
        }

        app.geyser2.GeyserRepository geyserRepository() {
            return new app.geyser2.GeyserRepository(parkContainerStore(), npsApi(), context(), screenListener());
        }

        // The in-park search's items: every search source of the park search, fed the loaded park.
        app.di.factory2.ParkSearchRepository inParkSearchRepository() {
            app.providers2.ResourceStringProvider strings = resourceStringProvider();
            app.mapper2.ParkItemMapper mapper = new app.mapper2.ParkItemMapper(context());
            app.di.factory2.PseudonymRepository pseudonyms = new app.di.factory2.PseudonymRepository(pseudonymsLocalDataSource());
            app.di.factory2.WordsSearchMatcher matcher = new app.di.factory2.WordsSearchMatcher(wordsSearchStorage());
            app.factory4.CompositeSearch mainSearch = new app.factory4.CompositeSearch(new app.search5.GeyserSearch(mapper, strings, matcher), new app.search5.EventsSearchSource(mapper, strings, matcher), new app.search5.TransportSearchProvider(strings, matcher), new app.search5.VisitorCentersSearchProvider(mapper, strings, matcher), new app.search5.TrailsSearchProvider(mapper, strings, matcher), new app.search6.PostcardSuggestionProvider(strings, matcher), new app.search6.AddressSuggestionProvider(strings, matcher), new app.search6.ContactsSearchProvider(strings, pseudonyms, matcher), new app.search6.OperatingHoursSuggestionProvider(strings, matcher), new app.search6.VolunteerSuggestionProvider(strings, pseudonyms, matcher), new app.search6.CalendarSuggestionProvider(strings, pseudonyms, matcher), new app.search6.FeesSearchProvider(strings, matcher), new app.search6.NewsSuggestionProvider(strings, matcher), new app.search6.AlertSuggestionProvider(strings, matcher), new app.search6.MapSearchProvider(strings, matcher), new app.search6.WeatherSuggestionProvider(strings, matcher), new app.search6.WebsiteSuggestionProvider(strings, matcher), new app.search5.SavedSearch(mapper, strings, pseudonyms, matcher), new app.search5.LocationCategorySearch(mapper, strings, matcher), new app.search5.ArSearchSource(mapper, strings, pseudonyms, matcher), new app.search5.ThingsToDoSearchProvider(mapper, strings, matcher), new app.search5.PassportStampSearch(mapper, strings, matcher), new app.search5.TourSearchProvider(mapper, strings, matcher), new app.search5.ToursSearchProvider(strings, matcher), new app.search5.AmenitiesSearchSource(mapper, strings, pseudonyms, matcher), new app.search5.ParkEntitySearchProvider(mapper, matcher));
            return new app.di.factory2.ParkSearchRepository(mainSearch, new app.factory4.DescriptionSearch(new app.search5.DescriptionSearchSource(mapper)), new app.di5.NearbyItemsLoader(parkLocationSource(), distanceFormatter(), context()), new app.di5.SearchFilter(), parkContainerStore(), arContentRepository(), amenitiesLoader(), thingsToDoMapper(), new app.location.LocationCategoryResolver(), userEntryRepositoryImpl(), geyserRepository());
        }

        EvmeRix.ParkImageDownloader parkImageDownloader() {
            return new EvmeRix.ParkImageDownloader(parksDao(), parksOfflineStorageDao(), context(), geyserRepository());
        }

        EvmeRix.CampgroundImagesDownloader campgroundImagesDownloader() {
            return new EvmeRix.CampgroundImagesDownloader(parkDataSourceImpl(), parksOfflineStorageDao(), context());
        }

        app.arscene2.SceneUrlRewriter sceneUrlRewriter() {
            return new app.arscene2.SceneUrlRewriter();
        }

        app.ar2.ArSceneRepository arSceneRepository() {
            return new app.ar2.ArSceneRepository(context(), sceneUrlRewriter());
        }

        app.park.cache.HttpDownloader httpDownloader() {
            return new app.park.cache.HttpDownloader();
        }

        app.ar.ArSceneSource arSceneSource() {
            return new app.ar.ArSceneSource(arSceneRepository(), httpDownloader(), preferenceVisibilityStore());
        }

        app.arscene2.WildlifeUrlRewriter wildlifeUrlRewriter() {
            return new app.arscene2.WildlifeUrlRewriter();
        }

        app.ar.wildlife.WildlifeDataStore wildlifeDataStore() {
            return new app.ar.wildlife.WildlifeDataStore(context(), wildlifeUrlRewriter());
        }

        app.ar.WildlifeSource wildlifeSource() {
            return new app.ar.WildlifeSource(wildlifeDataStore(), httpDownloader(), preferenceVisibilityStore());
        }

        // The AR screens' tracker, shared by ArViewModel and the AR activities.
        app.ar4.Session2 accessibilityHelper() {
            return new app.ar4.ArSessionTracker((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        EvmeRix.ArCache arCache() {
            return new EvmeRix.ArCache(parksOfflineStorageDao(), context(), arSceneSource(), wildlifeSource(), arContentRepository());
        }

        EvmeRix.AmenitiesCache amenitiesCache() {
            return new EvmeRix.AmenitiesCache(context(), parkAmenitiesRepository(), parksOfflineStorageDao());
        }

        factory.ParkDataRepository parkDataRepository2() {
            return new factory.ParkDataRepository(context(), npsApi(), visitorCenterDao2(), placesDao(), campgroundsDao(), parksOfflineStorageDao(), parksDao());
        }

        app.park.offline.ParkMediaRepository parkMediaRepository() {
            return new app.park.offline.ParkMediaRepository(parkDataRepository2(), toursDao(), parksOfflineStorageDao(), context());
        }

        app.park.assets.ParkAssetRepository parkAssetRepository() {
            return parkCategoriesModule.provideVisitorCenters(context(), locationCategoryDao(), visitorCenterDao2(), placesDao(), campgroundsDao(), toursDao(), parksOfflineStorageDao(), npsApi(), parkDataSourceImpl(), visitorCenterRepository());
        }

        app.locationcategory.LocationCategoryRepository locationCategoryRepository() {
            return parkCategoriesModule.provideLocationCategories(context(), locationCategoryDao(), parksOfflineStorageDao(), npsApi(), lanneRexRepository());
        }

        EvmeRix.ParkAssetImageCacher parkAssetImageCacher() {
            return new EvmeRix.ParkAssetImageCacher(context(), parksOfflineStorageDao(), parkAssetRepository(), locationCategoryRepository(), lanneRexRepository());
        }

        app.park.offline.ParkImageDownloader parkImageDownloader2() {
            return new app.park.offline.ParkImageDownloader(context(), eventsRepository(), parksOfflineStorageDao());
        }

        app.data.dao.AutoToursDao autoToursDao() {
            return daoProvidersModule.provideAutoToursDao(nPSDatabase());
        }

        app.data.dao.AutoPodcastDao autoPodcastDao() {
            return daoProvidersModule.provideAutoPodcastDao(nPSDatabase());
        }

        app.tours.UrlNormalizer urlNormalizer() {
            return new app.tours.UrlNormalizer();
        }

        app.auto.mapper.TourMapper tourMapper() {
            return new app.auto.mapper.TourMapper(urlNormalizer(), resourceStringProvider(), context());
        }

        app.syreto.mapping.SyreToMapper syreToMapper() {
            return new app.syreto.mapping.SyreToMapper(tourMapper(), urlNormalizer());
        }

        app.auto.data.LocalToursDataSourceImpl localToursDataSourceImpl() {
            return new app.auto.data.LocalToursDataSourceImpl(autoToursDao(), syreToMapper());
        }

        app.factories.ParkMediaStorage parkMediaStorage() {
            return new app.factories.ParkMediaStorage();
        }

        app.di.singleton.ImageFileStore imageFileStore() {
            return new app.di.singleton.ImageFileStore();
        }

        app.factories.UrlFileNameFormatter urlFileNameFormatter() {
            return new app.factories.UrlFileNameFormatter();
        }

        app.auto.mapper.TourStopCacheMapper tourStopCacheMapper() {
            return new app.auto.mapper.TourStopCacheMapper(context(), parkMediaStorage(), imageFileStore(), urlFileNameFormatter());
        }

        app.auto.mapper.TourImageMapper tourImageMapper() {
            return new app.auto.mapper.TourImageMapper();
        }

        app.auto.data.ParkImagesDataSource parkImagesDataSource() {
            return new app.auto.data.ParkImagesDataSource(parkContainerStore(), tourImageMapper());
        }

        app.auto.data.AutoToursRepository2 autoToursRepository2() {
            return new app.auto.data.AutoToursRepository2(autoToursDao(), tourMapper(), npsApi(), syreToMapper(), parkImagesDataSource());
        }

        app.tours.ToursRepository toursRepository() {
            return new app.tours.ToursRepository(parksOfflineStorageDao(), localToursDataSourceImpl(), tourStopCacheMapper(), autoToursRepository2());
        }

        tour.media.TourUrls tourUrls() {
            return new tour.media.TourUrls();
        }

        EvmeRix.SyreToImagesDownloader syreToImagesDownloader() {
            return new EvmeRix.SyreToImagesDownloader(context(), toursRepository(), urlFileNameFormatter(), tourUrls(), parksOfflineStorageDao());
        }

        EvmeRix.AutoToursCache autoToursCache() {
            return new EvmeRix.AutoToursCache(context(), toursRepository(), urlFileNameFormatter(), tourUrls(), parksOfflineStorageDao());
        }

        EvmeRix.RoadClosureImageCacher roadClosureImageCacher() {
            return new EvmeRix.RoadClosureImageCacher(parkRoadRepository(), parksOfflineStorageDao());
        }

        EvmeRix.CompositeParkDownloader compositeParkDownloader() {
            return new EvmeRix.CompositeParkDownloader(volunteerOpportunitiesCache(), visitorCentersCache(), toursImageCache(), thingsToDoImageCache(), placesImageCache(), passportImageCache(), newsImageCacher(), dalvoBexCacher(), parkImageDownloader(), campgroundImagesDownloader(), arCache(), amenitiesCache(), parkMediaRepository(), parkAssetImageCacher(), parkImageDownloader2(), syreToImagesDownloader(), autoToursCache(), roadClosureImageCacher());
        }

        app.data.dao.VisitsDao visitsDao() {
            return daoProvidersModule.provideVisitsDao(nPSDatabase());
        }

        app.data.dao.MediaItemDao mediaItemDao() {
            return daoProvidersModule.provideMediaItemDao(nPSDatabase());
        }

        app.media3.MediaImageSource mediaImageSource() {
            return new app.media3.MediaImageSource(context());
        }

        app.media.paging.MediaImagesPager mediaImagesPager() {
            return new app.media.paging.MediaImagesPager(mediaImageSource());
        }

        app.data.dao.VisitsMediaRelationDao visitsMediaRelationDao() {
            return daoProvidersModule.provideVisitsMediaRelationDao(nPSDatabase());
        }

        app.media.MediaLocationReader mediaLocationReader() {
            return new app.media.MediaLocationReader(context());
        }

        app.geotag.MediaGeotagger mediaGeotagger() {
            return new app.geotag.MediaGeotagger(mediaLocationReader(), ixroTroLookup(), mediaItemDao());
        }

        analytics.visits.VisitEventLogger visitEventLogger() {
            return new analytics.visits.VisitEventLogger(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.park.analytics.AnalyticsDispatcher analyticsDispatcher() {
            return new app.park.analytics.AnalyticsDispatcher(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        gov.fendabex.mobileapp.feature.widget.source.ParkWidgetStore parkWidgetStore() {
            return new gov.fendabex.mobileapp.feature.widget.source.ParkWidgetStore(context());
        }

        gov.fendabex.mobileapp.feature.widget.source.ParkWidgetFetcher parkWidgetFetcher() {
            return new gov.fendabex.mobileapp.feature.widget.source.ParkWidgetFetcher(npsApi());
        }

        app.routes.WeatherLocalDataStore weatherLocalDataStore() {
            return new app.routes.WeatherLocalDataStore(context());
        }

        app.routes.WeatherRemoteDataStore weatherRemoteDataStore() {
            return new app.routes.WeatherRemoteDataStore(npsApi(), screenListener());
        }

        app.provider.lazy.WeatherForecastMapper weatherForecastMapper() {
            return new app.provider.lazy.WeatherForecastMapper();
        }

        app.routes.WeatherRepository weatherRepository() {
            return new app.routes.WeatherRepository(weatherLocalDataStore(), weatherRemoteDataStore(), weatherForecastMapper());
        }

        gov.fendabex.mobileapp.feature.weather.source.locations.WeatherLocationLocalDataSource weatherLocationLocalDataSource() {
            return new gov.fendabex.mobileapp.feature.weather.source.locations.WeatherLocationLocalDataSource(context());
        }

        gov.fendabex.mobileapp.feature.weather.source.locations.WeatherLocationRemoteDataSource weatherLocationRemoteDataSource() {
            return new gov.fendabex.mobileapp.feature.weather.source.locations.WeatherLocationRemoteDataSource(npsApi());
        }

        gov.fendabex.mobileapp.feature.weather.source.locations.WeatherLocationRepository weatherLocationRepository() {
            return new gov.fendabex.mobileapp.feature.weather.source.locations.WeatherLocationRepository(weatherLocationLocalDataSource(), weatherLocationRemoteDataSource());
        }

        app.weather.WeatherRepositoryImpl weatherRepositoryImpl() {
            return new app.weather.WeatherRepositoryImpl(parksDao(), weatherRepository(), weatherLocationRepository());
        }

        app.format3.MeasurementSystemResolver measurementSystemResolver() {
            return serviceProvidersModule.provideMeasurementSystem();
        }

        app.format3.DistanceFormatter distanceFormatter() {
            return serviceProvidersModule.provideUnitConverter(measurementSystemResolver());
        }

        app.ui2.DistanceCalculator distanceCalculator() {
            return new app.ui2.DistanceCalculator();
        }

        app.data.dao.StatesDao statesDao() {
            return daoProvidersModule.provideStatesDao(nPSDatabase());
        }

        data.states.StatesRepository statesRepository() {
            return new data.states.StatesRepository(statesDao());
        }

        app.park.designation.StateUseCase stateUseCase() {
            return new app.park.designation.StateUseCase(statesRepository());
        }

        park.region.ParkNameResolver parkNameResolver() {
            return new park.region.ParkNameResolver();
        }

        app.park.designation.ParkDesignationResolver parkDesignationResolver() {
            return new app.park.designation.ParkDesignationResolver(stateUseCase(), parkNameResolver());
        }

        parks.widget.ParkWidgetProvider parkWidgetProvider() {
            return new parks.widget.ParkWidgetProvider(parksDao(), weatherRepositoryImpl(), distanceFormatter(), deviceLocationProvider(), distanceCalculator(), parkDesignationResolver(), resourceStringProvider());
        }

        app.di.widgetfactory.ParkWidgetRepositoryImpl parkWidgetRepositoryImpl() {
            return new app.di.widgetfactory.ParkWidgetRepositoryImpl(parkWidgetStore(), parkWidgetFetcher(), parkWidgetProvider());
        }

        app.factory5.WidgetAnalytics widgetAnalytics() {
            return new app.factory5.WidgetAnalytics(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioLocalDataSource zenveVioLocalDataSource() {
            return new gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioLocalDataSource(context());
        }

        gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioRemoteDataSource zenveVioRemoteDataSource() {
            return new gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioRemoteDataSource(npsApi());
        }

        gov.fendabex.mobileapp.data.source.gtfs.GtfsListingRemoteDataSource gtfsListingRemoteDataSource() {
            return new gov.fendabex.mobileapp.data.source.gtfs.GtfsListingRemoteDataSource(npsApi());
        }

        gov.fendabex.mobileapp.gtfs.data.repository.GtfsListingRepositoryImpl gtfsListingRepositoryImpl() {
            return new gov.fendabex.mobileapp.gtfs.data.repository.GtfsListingRepositoryImpl(gtfsListingLocalDataSource(), gtfsListingRemoteDataSource());
        }

        app.di4.AppWorkerFactory appWorkerFactory() {
            return new app.di4.AppWorkerFactory(appPreferences(), newsRepository(), alertsRepository2(), parkNotificationsRepository(), parkDataRepository(), topicSyncer(), activitiesSyncer(), myListMigration(), parkOfflineStateRepository(), parkDownloadingQueueRepository(), compositeParkDownloader(), visitsDao(), mediaItemDao(), mediaImagesPager(), visitsMediaRelationDao(), mediaGeotagger(), visitEventLogger(), analyticsDispatcher(), parkWidgetRepositoryImpl(), widgetAnalytics(), zenveVioLocalDataSource(), zenveVioRemoteDataSource(), gtfsListingRepositoryImpl(), npsApi());
        }

        app.tracking.OnboardingTracker onboardingTracker() {
            return new app.tracking.OnboardingTracker(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.tracking.SplashTracker splashTracker() {
            return new app.tracking.SplashTracker(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.park.storage.RecentlyParkStore recentlyParkStore() {
            return new app.park.storage.RecentlyParkStore(context());
        }

        gov.fendabex.mobileapp.utils.handler.ParkNavigationHandler parkNavigationHandler() {
            return new gov.fendabex.mobileapp.utils.handler.ParkNavigationHandler(context(), appPreferences());
        }

        gov.fendabex.mobileapp.data.repository.parks.ParkRepositoryImpl parkRepositoryImpl() {
            return new gov.fendabex.mobileapp.data.repository.parks.ParkRepositoryImpl(npsApi(), parksDao(), screenListener(), preferenceVisibilityStore());
        }

        amenities.AmenitiesLookupService amenitiesLookupService() {
            return new amenities.AmenitiesLookupService(amenitiesCategoriesDao(), amenityFilter(), lanneRexRepository(), parkRepositoryImpl(), parksDao(), parkAmenitiesRepository(), filterValidParkCodes());
        }

        gov.fendabex.mobileapp.utils.handler.DeepLinkHandler deepLinkHandler() {
            return new gov.fendabex.mobileapp.utils.handler.DeepLinkHandler(parkNavigationHandler(), amenitiesLookupService(), eventsDao());
        }

        app.permission.PermissionMapper permissionMapper() {
            return new app.permission.PermissionMapper();
        }

        location.LocationSource locationSource() {
            return new location.LocationSource(((AnalyticsTracker) analyticsTrackerProvider.get()));
        }

        app.permission.PermissionFlow.ResultTracker resultTracker() {
            return serviceProvidersModule.provideTrackingCallback(locationSource());
        }

        app.limits.AttemptLimiter attemptLimiter() {
            return new app.limits.AttemptLimiter(settings());
        }

        app.map5.MapOfflineViewModel mapOfflineViewModel() {
            return new app.map5.MapOfflineViewModel(parkOfflineStateRepository(), attemptLimiter(), resultTracker());
        }

        feedback.data.ConfigurationModeRepository configurationModeRepository() {
            return preferenceVisibilityStore();
        }

        app.safety.SafetyNotificationListener safetyNotificationListener() {
            return safetyNotificationTracker();
        }

        gov.fendabex.mobileapp.park.data.di.ParkDataSource parkDataSource() {
            return parkDataSourceImpl();
        }

        gov.fendabex.mobileapp.park.data.ParkRelatedLocationsRepository parkRelatedLocationsRepository() {
            return parkRelatedLocationsRepositoryImpl();
        }

        app.tracking.OnboardingTracking onboardingTracking() {
            return onboardingTracker();
        }

        app.tracking.SplashTracking splashTracking() {
            return splashTracker();
        }

        gov.fendabex.mobileapp.park.data.RecentlyParkRepository recentlyParkRepository() {
            return recentlyParkStore();
        }
        // Bindings of ParkHomeViewModel (park home).
        app.userlists.entries.ParkEntriesSourceImpl parkEntriesSourceImpl() {
            return new app.userlists.entries.ParkEntriesSourceImpl(new gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByItemIdUseCase(userEntryRepositoryImpl()));
        }

        app.park3.AddFavoriteAdapter addFavoriteAdapter() {
            return new app.park3.AddFavoriteAdapter(new gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase(userListRepositoryImpl(), userEntryRepositoryImpl()));
        }

        gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities deviceCapabilities() {
            return new gov.fendabex.mobileapp.data.repository.parks.DeviceCapabilities(context());
        }

        app.park.screen.ParkScreenStateBuilder parkScreenStateBuilder() {
            return new app.park.screen.ParkScreenStateBuilder(new app.park3.OperatingHoursFormatter(context()), new app.park3.TileArranger(deviceCapabilities()), new app.alerts.ParkAlertsChecker(context()), context(), new park.events.EventMapper());
        }

        gov.fendabex.mobileapp.data.repository.parks.WebPageTileRepository webPageTileRepository() {
            return new gov.fendabex.mobileapp.data.repository.parks.WebPageTileRepository(new app.pages.di.PagesRepository(new gov.fendabex.mobileapp.data.source.pages.PagesCache(context()), new gov.fendabex.mobileapp.data.source.pages.PagesRemoteSource(npsApi())), configurationModeRepository(), resourceStringProvider());
        }

        app.park3.ParkTileComposer parkTileComposer() {
            return new app.park3.ParkTileComposer(parkTileRepositoryImpl(), arContentRepository(), geyserRepository(), webPageTileRepository(), context());
        }

        gov.fendabex.mobileapp.park.data.OfflineParkRepository parkHomeOfflineParkRepository() {
            return appModule.provideOfflineParkRepository(context(), new gov.fendabex.mobileapp.feature.offline.ParkOfflineRemover(context(), placesDao(), trailsDao(), entityDaoBase(), campgroundsDao(), visitorCenterDao2(), thingsToDoDao(), amenitiesDao(), locationCategoryDao(), eventsDao(), newsDao(), passportStampDao(), toursDao(), entityDao(), parksOfflineStorageDao(), entityDao2(), trailsPdfCache()), parksOfflineStorageDao(), parkDownloadingQueueRepository());
        }
        ParkCollectionAnalytics parkCollectionAnalytics() {
            return new ParkCollectionAnalytics((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        ParkFeesAnalytics parkFeesAnalytics() {
            return new ParkFeesAnalytics((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        ParkVolunteerAnalytics parkVolunteerAnalytics() {
            return new ParkVolunteerAnalytics((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        GlobalMessagePresenter globalMessagePresenter() {
            return new GlobalMessagePresenter(globalMessageFetcher());
        }
        // Bindings of the events listing, event details and geyser screens.
        app.events2.EventsRepository eventsByDateRepository() {
            return new app.events2.EventsRepository(npsApi(), eventsDao(), context(), screenListener(), savedEventReminderScheduler());
        }

        GeyserPredictionRepository geyserPredictionRepository() {
            return new GeyserPredictionRepository(context(), geyserRepository());
        }

        gov.fendabex.mobileapp.webcams.data.usecase.GetParkWebcamsUseCase getParkWebcamsUseCase() {
            return GetParkWebcamsUseCaseFactory.provideGetParkWebcamsUseCase(useCaseModule, webcamsRepositoryImpl());
        }
        // Bindings of the web page, downloaded-parks and park-picker screens.
        StyleRepository styleRepository() {
            return new StyleRepositoryImpl(parksDao(), new WebPageStyleDataSource(context(), new CssImportMapper()));
        }

        ParkOfflineCountsRepository parkOfflineCountsRepository() {
            return new ParkOfflineCountsRepository(context(), locationCategoryDao(), thingsToDoDao(), toursDao(), visitorCenterDao2(), placesDao(), campgroundsDao(), amenitiesDao(), passportStampDao(), entityDao(), entityDaoBase(), eventsDao(), newsDao());
        }

        ParkOfflineRemover parkOfflineRemover() {
            return new ParkOfflineRemover(context(), placesDao(), trailsDao(), entityDaoBase(), campgroundsDao(), visitorCenterDao2(), thingsToDoDao(), amenitiesDao(), locationCategoryDao(), eventsDao(), newsDao(), passportStampDao(), toursDao(), entityDao(), parksOfflineStorageDao(), entityDao2(), trailsPdfCache());
        }

        OfflineParkRepository offlineParkRepository() {
            return appModule.provideOfflineParkRepository(context(), parkOfflineRemover(), parksOfflineStorageDao(), parkDownloadingQueueRepository());
        }

        ParkPickerRouterSource parkPickerRouterSource() {
            return ParkPickerRouterSource.create(InstanceFactory.create(new ItemTracker((AnalyticsTracker) analyticsTrackerProvider.get())), InstanceFactory.create(resourceStringProvider()), InstanceFactory.create(new ParkPickerRepository(parksDao())), InstanceFactory.create(new ParksPickerItemsMapper()), InstanceFactory.create(errorMapper()));
        }

        // The add/edit visit sheet's view-model inputs; the params come from the sheet.
        VisitsPresenterFactoryInputs visitsPresenterFactoryInputs() {
            return VisitsPresenterFactoryInputs.of(InstanceFactory.create(new GetParkByParkCodeUseCase(parkRepositoryImpl())), InstanceFactory.create(new GetVisitByParkCodeAndYearUseCase(visitsRepositoryImpl())), InstanceFactory.create(new AddVisitsUseCase(visitsRepositoryImpl())), InstanceFactory.create(new EditVisitsUseCase(visitsRepositoryImpl())), InstanceFactory.create(new GetVisitByIdUseCase(visitsRepositoryImpl())), InstanceFactory.create(new EditVisitTracker((AnalyticsTracker) analyticsTrackerProvider.get())), InstanceFactory.create(new AddVisitTracker((AnalyticsTracker) analyticsTrackerProvider.get())), InstanceFactory.create(new AddPhotosUseCase(mediaVisitsRepositoryImpl(), mediaStoreRepository())), InstanceFactory.create(errorMapper()));
        }
        NewsRepository newsReleasesRepository() {
            return DependencyFactory.newInstance(npsApi(), newsDao(), parksDao(), screenListener());
        }

        MediaStoreRepository mediaStoreRepository() {
            return new MediaStoreRepository(mediaItemDao(), mediaLocationReader(), context());
        }

        VisitsCsvExporter visitsCsvExporter() {
            return new VisitsCsvExporter(mediaStoreRepository(), mediaVisitsRepositoryImpl(), visitsRepositoryImpl(), context());
        }

        ParkCacheClearer parkCacheClearer() {
            return new ParkCacheClearer(entityDao2(), parksOfflineStorageDao(), visitorCenterDao2(), campgroundsDao(), placesDao(), trailsDao(), thingsToDoDao(), amenitiesDao(), locationCategoryDao(), eventsDao(), newsDao(), passportStampDao(), toursDao(), entityDao(), arSceneRepository(), arSceneRepository());
        }

        gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor layerInteractor() {
            return new gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor(settings());
        }

        roads.RoadClosureMapper roadClosureMapper() {
            return new roads.RoadClosureMapper();
        }

        app.map4.DalvoBexItemsLoader dalvoBexItemsLoader() {
            return new app.map4.DalvoBexItemsLoader(resourceStringProvider(), distanceFormatter(), distanceCalculator(), deviceLocationProvider(), parkLocationSource(), roadClosureMapper());
        }

        park.analytics.RoadConditionTracker roadConditionTracker() {
            return new park.analytics.RoadConditionAnalytics((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        park.analytics.RoadsMapTracker roadsMapTracker() {
            return new park.analytics.RoadsMapAnalytics((AnalyticsTracker) analyticsTrackerProvider.get());
        }

        gov.fendabex.mobileapp.feature.layer.repository.ZenveVioRepository zenveVioRepository() {
            return new gov.fendabex.mobileapp.feature.layer.repository.ZenveVioRepository(context(), zenveVioLocalDataSource(),
                    new gov.fendabex.mobileapp.feature.layer.source.maps.BrochureMapsLocalDataSource(context()),
                    new gov.fendabex.mobileapp.feature.layer.source.maps.BrochureMapsRemoteDataSource(npsApi()));
        }
        // Bindings of SearchParkViewModel: the park search data the explore page and the search share.
        app.di.providers3.ParkSearchRepository parkSearchRepository() {
            return new app.di.providers3.ParkSearchRepository(statesDao(), activitiesDao(), topicsDao(), designationDataSource(), new app.search4.SearchResultMapper(context(), resourceStringProvider(), parkDesignationResolver(), filterValidParkCodes()), parksDao());
        }
    }

    /**
     * Factory for the empty activity. It creates no module.
     */
    private static final class EmptyFactory implements EmptyActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public EmptyActivitySubcomponent create(EmptyActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EmptyInjector(appComponentImpl, activity);
        }

        private EmptyFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for onboarding. It builds a new OnBoardingModule on every create.
     */
    private static final class OnBoardingFactory implements OnBoardingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public OnBoardingActivitySubcomponent create(OnBoardingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new OnBoardingInjector(appComponentImpl, new OnBoardingModule(), activity);
        }

        private OnBoardingFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for the splash screen. It builds a new SplashModule on every create.
     */
    private static final class SplashFactory implements SplashActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public SplashActivitySubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashInjector(appComponentImpl, new SplashModule(), activity);
        }

        private SplashFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for the global home screen. It creates no module instance: GlobalHomeModule's
     * providers are static (its companion).
     */
    private static final class GlobalHomeFactory implements GlobalHomeActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public GlobalHomeActivitySubcomponent create(GlobalHomeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GlobalHomeInjector(appComponentImpl, activity);
        }

        private GlobalHomeFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects EmptyActivity: only the dispatching injector of its dagger-android base class.
     */
    private static final class EmptyInjector implements EmptyActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private EmptyInjector(AppComponentImpl appComponentImpl, EmptyActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(EmptyActivity activity) {
            injectEmptyActivity(activity);
        }

        private EmptyActivity injectEmptyActivity(EmptyActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            return instance;
        }
    }

    /**
     * Injects OnBoardingActivity: its presenter comes from this subcomponent's OnBoardingModule,
     * built for the activity being injected.
     */
    private static final class OnBoardingInjector implements OnBoardingActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final OnBoardingModule onBoardingModule;

        private OnBoardingInjector(AppComponentImpl appComponentImpl, OnBoardingModule onBoardingModule,
                OnBoardingActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.onBoardingModule = onBoardingModule;
        }

        @Override
        public void inject(OnBoardingActivity activity) {
            injectOnBoardingActivity(activity);
        }

        private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            instance.presenter = OnBoardingPresenterFactory.provideOnBoardingPresenter(onBoardingModule, instance);
            instance.onBoardingTracking = appComponentImpl.onboardingTracking();
            return instance;
        }
    }

    /**
     * Injects SplashActivity: router and dialog builder come from this subcomponent's SplashModule.
     * The router registers itself as a lifecycle observer of the activity on each injection.
     */
    private static final class SplashInjector implements SplashActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final SplashModule splashModule;

        private SplashInjector(AppComponentImpl appComponentImpl, SplashModule splashModule, SplashActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.splashModule = splashModule;
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        private SplashActivity injectSplashActivity(SplashActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            instance.router = Preconditions.checkNotNullFromProvides(splashModule.provideLifecycleObserver(instance));
            instance.delegateFactory = Preconditions.checkNotNullFromProvides(splashModule.provideAlertBuilder(instance));
            instance.splashTracking = appComponentImpl.splashTracking();
            return instance;
        }
    }

    /**
     * Injects GlobalHomeActivity through its members injector (app.explore.ActivityInjector); the
     * permission flow and the navigator come from GlobalHomeModule's static providers.
     */
    private static final class GlobalHomeInjector implements GlobalHomeActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private GlobalHomeInjector(AppComponentImpl appComponentImpl, GlobalHomeActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(GlobalHomeActivity activity) {
            injectGlobalHomeActivity(activity);
        }

        private GlobalHomeActivity injectGlobalHomeActivity(GlobalHomeActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            ActivityInjector.injectAnalytics(instance, GlobalHomeModule.GlobalHomeProviders.provideHomeNavigator(instance));
            ActivityInjector.injectDelegate(instance, GlobalHomeModule.GlobalHomeProviders.provideHomeMapPresenter(instance,
                    appComponentImpl.permissionMapper(), appComponentImpl.resultTracker()));
            ActivityInjector.injectRepository(instance, appComponentImpl.recentlyParkRepository());
            ActivityInjector.injectHandler(instance, appComponentImpl.deepLinkHandler());
            ActivityInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
            return instance;
        }
    }

    /**
     * Factory for OnBoardingPageFragment subcomponents. It takes no module; one new subcomponent
     * per fragment instance.
     */
    private static final class OnBoardingPageFragmentSubcomponentFactory implements OnBoardingPageFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public OnBoardingPageFragmentSubcomponent create(OnBoardingPageFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OnboardingInjectorImpl(component, fragment);
        }

        private OnBoardingPageFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects OnBoardingPageFragment. Its only screen field is the page tracker, the app's
     * preferences.
     */
    private static final class OnboardingInjectorImpl implements OnBoardingPageFragmentSubcomponent {
        private final AppComponentImpl component;

        OnboardingInjectorImpl(AppComponentImpl appComponentImpl, OnBoardingPageFragment onBoardingPageFragment) {
            this.component = appComponentImpl;
        }

        @Override
        public void inject(OnBoardingPageFragment onBoardingPageFragment) {
            injectFields(onBoardingPageFragment);
        }

        private OnBoardingPageFragment injectFields(OnBoardingPageFragment onBoardingPageFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(onBoardingPageFragment, component.dispatchingAndroidInjector());
            onBoardingPageFragment.pageTracker = component.appPreferences();
            return onBoardingPageFragment;
        }
    }

    /**
     * Factory for ListingScreenMapFragment subcomponents; it passes no module.
     */
    private static final class ListingScreenMapFragmentSubcomponentFactory implements ListingScreenMapFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public ListingScreenMapFragmentSubcomponent create(ListingScreenMapFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ListingScreenMapFragmentSubcomponentImpl(appComponentImpl, fragment);
        }

        private ListingScreenMapFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects ListingScreenMapFragment with parent-graph services only, through its members
     * injector HelpersFragmentBindings: the offline map view model, the measurement system and the
     * view-model factory.
     */
    private static final class ListingScreenMapFragmentSubcomponentImpl implements ListingScreenMapFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        ListingScreenMapFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ListingScreenMapFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        private ListingScreenMapFragment injectListingScreenMapFragment(ListingScreenMapFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjector());
            HelpersFragmentBindings.injectPreferences(fragment, appComponentImpl.mapOfflineViewModel());
            HelpersFragmentBindings.injectHelper(fragment, appComponentImpl.measurementSystemResolver());
            HelpersFragmentBindings.injectViewModelFactory(fragment, appComponentImpl.viewModelFactory());
            return fragment;
        }

        @Override
        public void inject(ListingScreenMapFragment fragment) {
            injectListingScreenMapFragment(fragment);
        }
    }

    /**
     * Factory for ParkNewsActivity subcomponents. A new ParkNewsModule is built for each activity
     * instance.
     */
    private static final class ParkNewsActivitySubcomponentFactory implements ParkNewsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ParkNewsActivitySubcomponent create(ParkNewsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ParkNewsActivityInjector(component, new ParkNewsModule(), activity);
        }

        private ParkNewsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects ParkNewsActivity: the assisted view-model factory (NewsPresenterFactory over the news
     * fetcher, error mapper, item mapper and park news tracker) and the news launcher from
     * ParkNewsModule, memoized per injector.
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
            // This must be assigned before viewModelProvider, which wraps it. The NewsLauncher
            // provider below is the only memoized one here.
            this.newsPresenter =
                    NewsPresenterFactory.create(
                            new Provider() {
                                @Override
                                public NewsFetcher get() {
                                    return new NewsFetcher(component.newsReleasesRepository());
                                }
                            },
                            new Provider() {
                                @Override
                                public app.context2.ErrorMapper get() {
                                    return component.errorMapper();
                                }
                            },
                            new Provider() {
                                @Override
                                public app.singleton.NewsItemMapper get() {
                                    return new app.singleton.NewsItemMapper();
                                }
                            },
                            new Provider() {
                                @Override
                                public app.park.analytics.ParkNewsAnalytics get() {
                                    return new app.park.analytics.ParkNewsAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get());
                                }
                            });
            this.viewModelProvider = NewsPresenterFactoryImpl.create(newsPresenter);
            this.activityProvider = InstanceFactory.create(activity);
            this.presenterProvider =
                    DoubleCheck.provider(ParkNewsFactory.create(module, activityProvider));
        }

        private ParkNewsActivity injectParkNews(ParkNewsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            NewsScreenBindings.injectViewModelFactory(
                    instance, (ParkNewsViewModel.AssistedFactory) viewModelProvider.get());
            NewsScreenBindings.injectPresenter(
                    instance, (NewsLauncher) presenterProvider.get());
            return instance;
        }
    }
    /**
     * Factory for category listings. It builds a new CategoriesListingModule on every create.
     */
    private static final class CategoriesListingFactory implements CategoriesListingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public CategoriesListingActivitySubcomponent create(CategoriesListingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CategoriesListingInjector(appComponentImpl, new CategoriesListingModule(), activity);
        }

        private CategoriesListingFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects CategoriesListingActivity through its members injector (categories.CategoriesListingBinder):
     * the presenter from this subcomponent's CategoriesListingModule and the collection tracker.
     */
    private static final class CategoriesListingInjector implements CategoriesListingActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final CategoriesListingModule categoriesListingModule;

        private CategoriesListingInjector(AppComponentImpl appComponentImpl, CategoriesListingModule categoriesListingModule,
                CategoriesListingActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.categoriesListingModule = categoriesListingModule;
        }

        @Override
        public void inject(CategoriesListingActivity activity) {
            injectCategoriesListingActivity(activity);
        }

        private CategoriesListingActivity injectCategoriesListingActivity(CategoriesListingActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            CategoriesListingBinder.injectPresenter(instance, Preconditions.checkNotNullFromProvides(
                    categoriesListingModule.providePresenter(instance, appComponentImpl.parkContainerStore())));
            CategoriesListingBinder.injectCategoryTracker(instance, appComponentImpl.parkCollectionAnalytics());
            return instance;
        }
    }

    /**
     * Factory for CategoriesListingFragment subcomponents; it passes no module.
     */
    private static final class CategoriesListingFragmentSubcomponentFactory implements CategoriesListingFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public CategoriesListingFragmentSubcomponent create(CategoriesListingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CategoriesListingFragmentSubcomponentImpl(appComponentImpl, fragment);
        }

        private CategoriesListingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects CategoriesListingFragment: its things-to-do presenter reads the park container store.
     */
    private static final class CategoriesListingFragmentSubcomponentImpl implements CategoriesListingFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        CategoriesListingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, CategoriesListingFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        private CategoriesListingFragment injectCategoriesListingFragment(CategoriesListingFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjector());
            fragment.thingsToDoPresenter = new ToursListingPresenter(appComponentImpl.parkContainerStore());
            return fragment;
        }

        @Override
        public void inject(CategoriesListingFragment fragment) {
            injectCategoriesListingFragment(fragment);
        }
    }

    /**
     * Factory for AmenitiesGroupingActivity subcomponents. It takes no module.
     */
    private static final class AmenitiesGroupingActivitySubcomponentFactory implements AmenitiesGroupingActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public AmenitiesGroupingActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AmenitiesGroupingActivitySubcomponentImpl(component, activity);
        }

        private AmenitiesGroupingActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects AmenitiesGroupingActivity: the base activity's members, then one presenter per
     * activity (AmenitiesGroupingPresenterFactory over the activity, the park container store and
     * the amenities repository, in that order).
     */
    private static final class AmenitiesGroupingActivitySubcomponentImpl implements AmenitiesGroupingActivitySubcomponent {
        private final AppComponentImpl component;
        private final Provider presenterProvider;

        private AmenitiesGroupingActivitySubcomponentImpl(AppComponentImpl component,
                gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity activity) {
            this.component = component;
            this.presenterProvider = DoubleCheck.provider(app.amenities4.AmenitiesGroupingPresenterFactory.create(
                    InstanceFactory.create(activity),
                    new Provider() {
                        @Override
                        public gov.fendabex.mobileapp.park.data.ParkContainerStore get() {
                            return component.parkContainerStore();
                        }
                    },
                    new Provider() {
                        @Override
                        public app.amenities.data.AmenitiesRepository get() {
                            return component.amenitiesRepository();
                        }
                    }));
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity activity) {
            injectAmenitiesGroupingActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity injectAmenitiesGroupingActivity(
                gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, component.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, component.appPreferences());
            instance.presenter = (contract.AmenitiesGroupingContract) presenterProvider.get();
            return instance;
        }
    }

    /**
     * Factory for AmenitiesFragment subcomponents; one new subcomponent per fragment instance.
     */
    private static final class AmenitiesFragmentSubcomponentFactory implements AmenitiesFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public AmenitiesFragmentSubcomponent create(app.amenities.AmenitiesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AmenitiesFragmentSubcomponentImpl(component, fragment);
        }

        private AmenitiesFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects AmenitiesFragment: the dispatching injector, then the amenities analytics.
     */
    private static final class AmenitiesFragmentSubcomponentImpl implements AmenitiesFragmentSubcomponent {
        private final AppComponentImpl component;

        AmenitiesFragmentSubcomponentImpl(AppComponentImpl component, app.amenities.AmenitiesFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(app.amenities.AmenitiesFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.parkAmenitiesTracking = new app.park.analytics.ParkAmenitiesAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get());
        }
    }

    /**
     * Factory for AssetsListingFragment subcomponents. It takes no module; one new subcomponent is
     * made per fragment instance.
     */
    private static final class AssetsListingFragmentSubcomponentFactory implements AssetsListingFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public AssetsListingFragmentSubcomponent create(AssetsListingFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AssetsListingFragmentSubcomponentImpl(component, fragment);
        }

        private AssetsListingFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects AssetsListingFragment: the dispatching injector, then the view-model factory (its
     * feedback view model comes from it).
     */
    private static final class AssetsListingFragmentSubcomponentImpl implements AssetsListingFragmentSubcomponent {
        private final AppComponentImpl component;

        AssetsListingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, AssetsListingFragment assetsListingFragment) {
            this.component = appComponentImpl;
        }

        @Override
        public void inject(AssetsListingFragment assetsListingFragment) {
            injectAssetsFragment(assetsListingFragment);
        }

        private AssetsListingFragment injectAssetsFragment(AssetsListingFragment assetsListingFragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(assetsListingFragment, component.dispatchingAndroidInjector());
            AssetsFragmentBindings.injectViewModelFactory(assetsListingFragment, component.viewModelFactory());
            return assetsListingFragment;
        }
    }

    /**
     * EntranceDetailsBinder is given to the subcomponent in the slot the other factories use for
     * their module, and a new one is made for every activity instance.
     */
    private static final class EntranceDetailsActivitySubcomponentFactory
            implements EntranceDetailsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public EntranceDetailsActivitySubcomponent create(EntranceDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EntranceDetailsActivitySubcomponentImpl(appComponentImpl, new EntranceDetailsBinder(), activity);
        }

        private EntranceDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects EntranceDetailsActivity: the toolbar's global message presenter, the presenter (its
     * router is the binder's UrlLauncher, observing the activity; its items come from the park's
     * entrance repository) and the fees-and-passes tracker.
     */
    private static final class EntranceDetailsActivitySubcomponentImpl implements EntranceDetailsActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final EntranceDetailsBinder entranceDetailsBinder;

        EntranceDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, EntranceDetailsBinder entranceDetailsBinder,
                EntranceDetailsActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.entranceDetailsBinder = entranceDetailsBinder;
        }

        @Override
        public void inject(EntranceDetailsActivity activity) {
            injectEntranceDetailsActivity(activity);
        }

        private EntranceDetailsActivity injectEntranceDetailsActivity(EntranceDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            instance.globalMessageIndicatorPresenter = appComponentImpl.globalMessagePresenter();
            instance.entranceDetailsPresenter = new EntranceDetailsPresenter(entranceDetailsBinder.attach(instance),
                    new EntranceItemsMapper(new ParkSearchService(appComponentImpl.parkEntranceRepository())));
            instance.parkFeesPassesTracking = appComponentImpl.parkFeesAnalytics();
            return instance;
        }
    }

    /**
     * Factory for volunteer opportunities. It creates no module.
     */
    private static final class VolunteerOpportunitiesFactory implements VolunteerOpportunitiesActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public VolunteerOpportunitiesActivitySubcomponent create(VolunteerOpportunitiesActivity activity) {
            Preconditions.checkNotNull(activity);
            return new VolunteerOpportunitiesActivityInjector(appComponentImpl, activity);
        }

        private VolunteerOpportunitiesFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects VolunteerOpportunitiesActivity: the base activity's app and preferences, and the
     * volunteer analytics.
     */
    private static final class VolunteerOpportunitiesActivityInjector implements VolunteerOpportunitiesActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private VolunteerOpportunitiesActivityInjector(AppComponentImpl appComponentImpl, VolunteerOpportunitiesActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(VolunteerOpportunitiesActivity activity) {
            injectVolunteerOpportunitiesActivity(activity);
        }

        private VolunteerOpportunitiesActivity injectVolunteerOpportunitiesActivity(VolunteerOpportunitiesActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            VolunteerOpportunitiesInjector.setVolunteerOpportunities(instance, appComponentImpl.parkVolunteerAnalytics());
            return instance;
        }
    }

    /**
     * Factory for VolunteerOpportunitiesFragment subcomponents; it passes no module.
     */
    private static final class VolunteerOpportunitiesFragmentSubcomponentFactory implements VolunteerOpportunitiesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public VolunteerOpportunitiesFragmentSubcomponent create(VolunteerOpportunitiesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new VolunteerOpportunitiesFragmentSubcomponentImpl(appComponentImpl, fragment);
        }

        private VolunteerOpportunitiesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects VolunteerOpportunitiesFragment: only its Android injector.
     */
    private static final class VolunteerOpportunitiesFragmentSubcomponentImpl implements VolunteerOpportunitiesFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        VolunteerOpportunitiesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, VolunteerOpportunitiesFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        private VolunteerOpportunitiesFragment injectVolunteerOpportunitiesFragment(VolunteerOpportunitiesFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, appComponentImpl.dispatchingAndroidInjector());
            return fragment;
        }

        @Override
        public void inject(VolunteerOpportunitiesFragment fragment) {
            injectVolunteerOpportunitiesFragment(fragment);
        }
    }
    /**
     * Factory for EventsListingActivity subcomponents. A new EventsListingModule is built for each
     * activity.
     */
    private static final class EventsListingActivitySubcomponentFactory implements EventsListingActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public EventsListingActivitySubcomponent create(EventsListingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EventsListingActivitySubcomponentImpl(component, new EventsListingModule(), activity);
        }

        private EventsListingActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects EventsListingActivity through its members injector: the view-model factory, the
     * navigator and the permission flow of EventsListingModule.
     */
    private static final class EventsListingActivitySubcomponentImpl implements EventsListingActivitySubcomponent {
        private final AppComponentImpl component;
        private final EventsListingModule module;

        private EventsListingActivitySubcomponentImpl(AppComponentImpl component, EventsListingModule module,
                EventsListingActivity activity) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(EventsListingActivity activity) {
            injectEventsListingActivity(activity);
        }

        private EventsListingActivity injectEventsListingActivity(EventsListingActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, component.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, component.appPreferences());
            EventsListingInjector.injectLifecycleFactory(instance, component.viewModelFactory());
            EventsListingInjector.injectViewModel(instance, Preconditions.checkNotNullFromProvides(module.providePresenter(instance)));
            EventsListingInjector.injectDispatcher(instance, Preconditions.checkNotNullFromProvides(
                    module.provideListPresenter(instance, component.permissionMapper(), component.resultTracker())));
            return instance;
        }
    }

    /**
     * Factory for EventsDetailsActivity subcomponents. A new EventsDetailsModule is built for each
     * activity.
     */
    private static final class EventsDetailsActivitySubcomponentFactory implements EventsDetailsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public EventsDetailsActivitySubcomponent create(EventsDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EventsDetailsActivitySubcomponentImpl(component, new EventsDetailsModule(), activity);
        }

        private EventsDetailsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects EventsDetailsActivity: the view-model factory, and the navigator and permission flow
     * of EventsDetailsModule.
     */
    private static final class EventsDetailsActivitySubcomponentImpl implements EventsDetailsActivitySubcomponent {
        private final AppComponentImpl component;
        private final EventsDetailsModule module;

        private EventsDetailsActivitySubcomponentImpl(AppComponentImpl component, EventsDetailsModule module,
                EventsDetailsActivity activity) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(EventsDetailsActivity activity) {
            injectEventsDetailsActivity(activity);
        }

        private EventsDetailsActivity injectEventsDetailsActivity(EventsDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, component.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, component.appPreferences());
            instance.viewModelFactory = component.viewModelFactory();
            instance.eventDetailsRouter = Preconditions.checkNotNullFromProvides(module.providePresenter(instance, component.deepLinkHandler()));
            instance.permissionProvider = Preconditions.checkNotNullFromProvides(
                    module.provideListPresenter(instance, component.permissionMapper(), component.resultTracker()));
            return instance;
        }
    }

    /**
     * Factory for ImageCarousalActivity subcomponents. Each one gets a new ImageCarouselModule, so
     * presenters are not shared between activities.
     */
    private static final class ImageCarousalActivitySubcomponentFactory implements ImageCarousalActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ImageCarousalActivitySubcomponent create(ImageCarousalActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ImageCarousalActivitySubcomponentImpl(component, new ImageCarouselModule(), activity);
        }

        private ImageCarousalActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects ImageCarousalActivity: its presenter comes from ImageCarouselModule, built for the
     * activity being injected.
     */
    private static final class ImageCarousalActivitySubcomponentImpl implements ImageCarousalActivitySubcomponent {
        private final AppComponentImpl component;
        private final ImageCarouselModule module;

        private ImageCarousalActivitySubcomponentImpl(AppComponentImpl component, ImageCarouselModule module,
                ImageCarousalActivity activity) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(ImageCarousalActivity activity) {
            injectImageCarousalActivity(activity);
        }

        private ImageCarousalActivity injectImageCarousalActivity(ImageCarousalActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, component.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, component.appPreferences());
            ImagePresenterInjector.injectPresenter(instance, Preconditions.checkNotNullFromProvides(module.provideCarouselPresenter(instance)));
            return instance;
        }
    }

    /**
     * Factory for GeyserPredictionsActivity subcomponents. A new GeyserPredictionsModule is built
     * for each activity.
     */
    private static final class GeyserPredictionsActivitySubcomponentFactory implements GeyserPredictionsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public GeyserPredictionsActivitySubcomponent create(GeyserPredictionsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GeyserPredictionsActivitySubcomponentImpl(component, new GeyserPredictionsModule(), activity);
        }

        private GeyserPredictionsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects GeyserPredictionsActivity through GeyserPredictionsBindings: the assisted view-model
     * factory (GeyserPresenterFactoryImpl over GeyserPresenterFactory) and the module's navigator.
     */
    private static final class GeyserPredictionsActivitySubcomponentImpl implements GeyserPredictionsActivitySubcomponent {
        private final AppComponentImpl component;
        private final GeyserPredictionsModule module;
        Provider viewModelProvider;

        private GeyserPredictionsActivitySubcomponentImpl(AppComponentImpl component, GeyserPredictionsModule module,
                GeyserPredictionsActivity activity) {
            this.component = component;
            this.module = module;
            initialize();
        }

        private void initialize() {
            GeyserPresenterFactory geyserFactory = GeyserPresenterFactory.create(
                    () -> new ParkGeyserAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get()),
                    () -> component.parkContainerStore(),
                    () -> component.geyserPredictionRepository(),
                    () -> component.errorMapper());
            this.viewModelProvider = GeyserPresenterFactoryImpl.create(geyserFactory);
        }

        @Override
        public void inject(GeyserPredictionsActivity activity) {
            injectGeyserPredictionsActivity(activity);
        }

        private GeyserPredictionsActivity injectGeyserPredictionsActivity(GeyserPredictionsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            GeyserPredictionsBindings.injectViewModelFactory(instance, (GeyserScreenViewModel.AssistedFactory) viewModelProvider.get());
            GeyserPredictionsBindings.injectPresenter(instance, module.provideGeyserPredictionsPresenter(instance));
            return instance;
        }
    }

    /**
     * Factory for ParkWebcamsActivity subcomponents. No module is created; the subcomponent gets
     * the activity itself.
     */
    private static final class ParkWebcamsActivitySubcomponentFactory implements ParkWebcamsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ParkWebcamsActivitySubcomponent create(ParkWebcamsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ParkWebcamsActivitySubcomponentImpl(component, activity);
        }

        private ParkWebcamsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects ParkWebcamsActivity through its members injector: the assisted view-model factory
     * (ParkWebcamsPresenter_Factory_Impl) and a WebcamUrlOpener bound to the activity.
     */
    private static final class ParkWebcamsActivitySubcomponentImpl implements ParkWebcamsActivitySubcomponent {
        private final AppComponentImpl component;
        Provider presenterProvider;

        private ParkWebcamsActivitySubcomponentImpl(AppComponentImpl component, ParkWebcamsActivity activity) {
            this.component = component;
            initialize();
        }

        private void initialize() {
            ParkWebcamsPresenter_Factory webcamsPresenter = ParkWebcamsPresenter_Factory.create(
                    () -> component.getParkWebcamsUseCase(),
                    () -> new WebcamMapper(),
                    () -> new WebcamsTracker((AnalyticsTracker) component.analyticsTrackerProvider.get()),
                    () -> component.errorMapper());
            this.presenterProvider = ParkWebcamsPresenter_Factory_Impl.create(webcamsPresenter);
        }

        @Override
        public void inject(ParkWebcamsActivity activity) {
            injectParkWebcamsActivity(activity);
        }

        private ParkWebcamsActivity injectParkWebcamsActivity(ParkWebcamsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            ParkWebcamsActivity_MembersInjector.injectPresenterFactory(instance, (ParkWebcamsViewModel.AssistedFactory) presenterProvider.get());
            ParkWebcamsActivity_MembersInjector.injectTracker(instance, provideUrlOpener(instance));
            return instance;
        }

        /**
         * A new opener bound to the activity on each injection, observing its lifecycle.
         */
        WebcamUrlOpener provideUrlOpener(ParkWebcamsActivity activity) {
            WebcamUrlOpener opener = new WebcamUrlOpener(activity);
            activity.getLifecycle().addObserver(opener);
            return opener;
        }
    }
    /**
     * Factory for the user lists activity. It creates no module.
     */
    private static final class UserListsScreenFactory implements UserListsScreenActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public UserListsScreenActivitySubcomponent create(UserListsScreenActivity activity) {
            Preconditions.checkNotNull(activity);
            return new UserListsScreenInjector(appComponentImpl, activity);
        }

        private UserListsScreenFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects UserListsScreenActivity: its view model (UserListViewModel) comes from the app's
     * view-model factory.
     */
    private static final class UserListsScreenInjector implements UserListsScreenActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private UserListsScreenInjector(AppComponentImpl appComponentImpl, UserListsScreenActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(UserListsScreenActivity activity) {
            injectUserListsScreenActivity(activity);
        }

        private UserListsScreenActivity injectUserListsScreenActivity(UserListsScreenActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            UserListsScreenBinder.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
            return instance;
        }
    }

    /**
     * Factory for list details. It builds a new ListDetailsModule on every create.
     */
    private static final class ListDetailsScreenFactory implements ListDetailsScreenActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public ListDetailsScreenActivitySubcomponent create(gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ListDetailsScreenInjector(appComponentImpl, new app.di3.ListDetailsModule(), activity);
        }

        private ListDetailsScreenFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects ListDetailsScreenActivity: the assisted view-model factory (seven use cases, the
     * list tracker, the visit-suggestion flag and the error mapper), the module's navigator and the
     * tracker.
     */
    private static final class ListDetailsScreenInjector implements ListDetailsScreenActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final app.di3.ListDetailsModule listDetailsModule;

        private ListDetailsScreenInjector(AppComponentImpl appComponentImpl, app.di3.ListDetailsModule listDetailsModule,
                gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.listDetailsModule = listDetailsModule;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity activity) {
            injectListDetailsScreenActivity(activity);
        }

        private gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity injectListDetailsScreenActivity(gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity instance) {
            AppComponentImpl c = appComponentImpl;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, c.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, c.appPreferences());
            tracking.SavedListTracker tracker = new tracking.SavedListTracker((AnalyticsTracker) c.analyticsTrackerProvider.get());
            gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsActivityInjector.injectViewModelFactory(instance, (gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsViewModel.ViewModelFactory)
                    gov.fendabex.mobileapp.userlists.presentation.view.details.DetailsPresenterProvider.provide(gov.fendabex.mobileapp.userlists.presentation.view.details.DetailsPresenterFactory.create(
                            () -> new gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByUserListUseCase(c.userEntryRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.userlists.data.interaction.park.GetParksByParkCodesUseCase(c.parkRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListByTypeUseCase(c.userListRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase(c.userEntryRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.userlists.data.interaction.entry.UpdateEntriesUseCase(c.userEntryRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.userlists.data.interaction.list.EditUserListUseCase(c.userListRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemUseCase(c.userEntryRepositoryImpl()),
                            () -> tracker,
                            () -> new FlagPreferenceAdapter(c.settings()),
                            c::errorMapper)).get());
            gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsActivityInjector.injectListDetailsRouter(instance, listDetailsModule.providePresenter(instance));
            gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsActivityInjector.injectDetailsListTracking(instance, tracker);
            return instance;
        }
    }

    /**
     * Factory for a park's saved list. It builds a new SavedListModule on every create.
     */
    private static final class ParkSavedListFactory implements ParkSavedListActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public ParkSavedListActivitySubcomponent create(gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ParkSavedListInjector(appComponentImpl, new app.di3.SavedListModule(), activity);
        }

        private ParkSavedListFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects ParkSavedListActivity: the assisted view-model factory (entries and lists of the park,
     * delete, entity lookups, error mapper), the module's navigator and the park-saved tracker.
     */
    private static final class ParkSavedListInjector implements ParkSavedListActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final app.di3.SavedListModule savedListModule;

        private ParkSavedListInjector(AppComponentImpl appComponentImpl, app.di3.SavedListModule savedListModule,
                gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.savedListModule = savedListModule;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity activity) {
            injectParkSavedListActivity(activity);
        }

        private gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity injectParkSavedListActivity(gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListActivity instance) {
            AppComponentImpl c = appComponentImpl;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, c.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, c.appPreferences());
            gov.fendabex.mobileapp.userlists.presentation.view.saved.SavedListActivityInjector.injectViewModelFactory(instance, (gov.fendabex.mobileapp.userlists.presentation.view.saved.ParkSavedListViewModel.Factory)
                    gov.fendabex.mobileapp.userlists.presentation.view.saved.SavedPresenterProvider.provide(gov.fendabex.mobileapp.userlists.presentation.view.saved.SavedPresenterFactory.create(
                            () -> new gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByParkCodeUseCase(c.userEntryRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.userlists.data.interaction.list.GetUserListsByParkCodeUseCase(c.userListRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.userlists.data.interaction.entry.DeleteEntryUseCase(c.userEntryRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.userlists.data.interaction.GetEntityByIdInteractor(c.parkRepositoryImpl()),
                            c::errorMapper)).get());
            gov.fendabex.mobileapp.userlists.presentation.view.saved.SavedListActivityInjector.injectParkSavedListRouter(instance, savedListModule.providePresenter(instance));
            gov.fendabex.mobileapp.userlists.presentation.view.saved.SavedListActivityInjector.injectParkSavedTracking(instance, new tracking.ParkSavedTracker((AnalyticsTracker) c.analyticsTrackerProvider.get()));
            return instance;
        }
    }

    /**
     * Factory for the saved events activity. It creates no module.
     */
    private static final class SavedEventsFactory implements SavedEventsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public SavedEventsActivitySubcomponent create(SavedEventsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SavedEventsActivityInjector(appComponentImpl, activity);
        }

        private SavedEventsFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects SavedEventsActivity; SavedEventsViewModel comes from the app's view-model factory.
     * SavedEventsActivity needs no per-screen providers, so this injector has no initialize step.
     */
    private static final class SavedEventsActivityInjector implements SavedEventsActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private SavedEventsActivityInjector(AppComponentImpl appComponentImpl, SavedEventsActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(SavedEventsActivity activity) {
            injectSavedEventsActivity(activity);
        }

        private SavedEventsActivity injectSavedEventsActivity(SavedEventsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            SavedEventsInjector.injectFactory(instance, appComponentImpl.viewModelFactory());
            return instance;
        }
    }

    /**
     * Factory for the park picker. It builds a new RenroRenModule on every create.
     */
    private static final class RenroRenActivityFactory implements RenroRenActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public RenroRenActivitySubcomponent create(RenroRenActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RenroRenActivityInjector(appComponentImpl, new RenroRenModule(), activity);
        }

        private RenroRenActivityFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects RenroRenActivity: the assisted view-model factory (selection mode supplied by the
     * activity) and the navigator from this subcomponent's RenroRenModule, which observes the
     * activity's lifecycle.
     */
    private static final class RenroRenActivityInjector implements RenroRenActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final RenroRenModule renroRenModule;

        private RenroRenActivityInjector(AppComponentImpl appComponentImpl, RenroRenModule renroRenModule,
                RenroRenActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.renroRenModule = renroRenModule;
        }

        @Override
        public void inject(RenroRenActivity activity) {
            injectRenroRenActivity(activity);
        }

        private RenroRenActivity injectRenroRenActivity(RenroRenActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            RenroRenInjector.injectViewModelFactory(instance, RenroRenNavigatorAdapter.provider(appComponentImpl.parkPickerRouterSource()).get());
            RenroRenInjector.injectPresenterFactory(instance, RenroRenFactory.provide(renroRenModule, instance));
            return instance;
        }
    }

    /**
     * Factory for the settings detail screen. It creates no module.
     */
    private static final class GlobalSettingsDetailFactory implements GlobalSettingsDetailActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public GlobalSettingsDetailActivitySubcomponent create(GlobalSettingsDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GlobalSettingsDetailInjector(appComponentImpl, activity);
        }

        private GlobalSettingsDetailFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects GlobalSettingsDetailActivity through its members injector GlobalSettingsInjector:
     * the feedback e-mail content, the appearance and about trackers and the version identifier.
     */
    private static final class GlobalSettingsDetailInjector implements GlobalSettingsDetailActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private GlobalSettingsDetailInjector(AppComponentImpl appComponentImpl, GlobalSettingsDetailActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(GlobalSettingsDetailActivity activity) {
            injectGlobalSettingsDetailActivity(activity);
        }

        private GlobalSettingsDetailActivity injectGlobalSettingsDetailActivity(GlobalSettingsDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            GlobalSettingsInjector.injectMessageSource(instance, new FeedbackContentProvider(appComponentImpl.context(), new VersionProvider(), appComponentImpl.parkLocationSource()));
            GlobalSettingsInjector.injectAppearanceTracking(instance, new AppearanceAnalyticsTracker((AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get()));
            GlobalSettingsInjector.injectAboutTracking(instance, new AboutAnalyticsTracker((AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get()));
            GlobalSettingsInjector.injectSettingsAnalytics(instance, new VersionProvider());
            return instance;
        }
    }

    /**
     * Factory for the in-app web page. It creates no module.
     */
    private static final class WebPageFactory implements WebPageActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public WebPageActivitySubcomponent create(WebPageActivity activity) {
            Preconditions.checkNotNull(activity);
            return new WebPageInjector(appComponentImpl, activity);
        }

        private WebPageFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects WebPageActivity: WebPageViewModel comes from the app's view-model factory.
     */
    private static final class WebPageInjector implements WebPageActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private WebPageInjector(AppComponentImpl appComponentImpl, WebPageActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(WebPageActivity activity) {
            injectWebPageActivity(activity);
        }

        private WebPageActivity injectWebPageActivity(WebPageActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            instance.viewModelFactory = appComponentImpl.viewModelFactory();
            return instance;
        }
    }

    /**
     * Factory for AudioDescriptionToursActivity. It builds a new AudioDescriptionToursFactory module on every create.
     */
    private static final class AudioDescriptionToursFactory implements AudioDescriptionToursActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AudioDescriptionToursActivitySubcomponent create(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AudioDescriptionToursInjector(appComponentImpl, new app.ui.audiodescription.AudioDescriptionToursFactory(), activity);
        }

        private AudioDescriptionToursFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects AudioDescriptionToursActivity: the park list presenter, whose router is the
     * AudioTourNavigator the module builds for this activity, and the screen tracker.
     */
    private static final class AudioDescriptionToursInjector implements AudioDescriptionToursActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final app.ui.audiodescription.AudioDescriptionToursFactory audioDescriptionToursFactory;

        private AudioDescriptionToursInjector(AppComponentImpl appComponentImpl, app.ui.audiodescription.AudioDescriptionToursFactory audioDescriptionToursFactory, gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.audioDescriptionToursFactory = audioDescriptionToursFactory;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity activity) {
            injectAudioDescriptionToursActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity injectAudioDescriptionToursActivity(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            app.albeza.AudioDescriptionToursInjector.injectViewModel(instance, new app.albeza.ParkListPresenter(app.ui.audiodescription.AudioDescriptionPresenterFactory.providePresenter(audioDescriptionToursFactory, instance), appComponentImpl.iemFacade()));
            app.albeza.AudioDescriptionToursInjector.injectTracker(instance, new settings.analytics.AudioDescriptionAnalyticsTracker((AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get()));
            return instance;
        }
    }

    /**
     * Factory for IndoorExhibitsActivity. It creates no module.
     */
    private static final class IndoorExhibitsFactory implements IndoorExhibitsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public IndoorExhibitsActivitySubcomponent create(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new IndoorExhibitsInjector(appComponentImpl, activity);
        }

        private IndoorExhibitsFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects IndoorExhibitsActivity: IemViewModel comes from the app's view-model factory.
     */
    private static final class IndoorExhibitsInjector implements IndoorExhibitsActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private IndoorExhibitsInjector(AppComponentImpl appComponentImpl, gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity activity) {
            injectIndoorExhibitsActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity injectIndoorExhibitsActivity(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            instance.viewModelFactory = appComponentImpl.viewModelFactory();
            return instance;
        }
    }

    /**
     * Factory for ExhibitActivity. It creates no module.
     */
    private static final class ExhibitFactory implements ExhibitActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public ExhibitActivitySubcomponent create(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ExhibitInjector(appComponentImpl, activity);
        }

        private ExhibitFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects ExhibitActivity: only the dispatching injector.
     */
    private static final class ExhibitInjector implements ExhibitActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private ExhibitInjector(AppComponentImpl appComponentImpl, gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity activity) {
            injectExhibitActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity injectExhibitActivity(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            return instance;
        }
    }

    /**
     * Factory for RoomExhibitsActivity. It creates no module.
     */
    private static final class RoomExhibitsFactory implements RoomExhibitsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public RoomExhibitsActivitySubcomponent create(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new RoomExhibitsInjector(appComponentImpl, activity);
        }

        private RoomExhibitsFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects RoomExhibitsActivity: RoomExhibitsViewModel comes from the app's view-model factory.
     */
    private static final class RoomExhibitsInjector implements RoomExhibitsActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private RoomExhibitsInjector(AppComponentImpl appComponentImpl, gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity activity) {
            injectRoomExhibitsActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity injectRoomExhibitsActivity(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            instance.viewModelFactory = appComponentImpl.viewModelFactory();
            return instance;
        }
    }

    /**
     * Factory for ExhibitRoomsActivity. It creates no module.
     */
    private static final class ExhibitRoomsFactory implements ExhibitRoomsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public ExhibitRoomsActivitySubcomponent create(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ExhibitRoomsInjector(appComponentImpl, activity);
        }

        private ExhibitRoomsFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects ExhibitRoomsActivity: the view-model factory, then the permission result tracker.
     */
    private static final class ExhibitRoomsInjector implements ExhibitRoomsActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private ExhibitRoomsInjector(AppComponentImpl appComponentImpl, gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity activity) {
            injectExhibitRoomsActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity injectExhibitRoomsActivity(gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            instance.viewModelFactory = appComponentImpl.viewModelFactory();
            instance.permissionResultTracking = appComponentImpl.resultTracker();
            return instance;
        }
    }

    /**
     * Factory for the downloaded parks screen. It builds a new PriroTixModule on every create.
     */
    private static final class PriroTixActivityFactory implements PriroTixActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public PriroTixActivitySubcomponent create(PriroTixActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PriroTixActivityInjector(appComponentImpl, new PriroTixModule(), activity);
        }

        private PriroTixActivityFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects PriroTixActivity: the view-model factory, and the park-home navigator from this
     * subcomponent's PriroTixModule, which observes the activity's lifecycle.
     */
    private static final class PriroTixActivityInjector implements PriroTixActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final PriroTixModule priroTixModule;

        private PriroTixActivityInjector(AppComponentImpl appComponentImpl, PriroTixModule priroTixModule,
                PriroTixActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.priroTixModule = priroTixModule;
        }

        @Override
        public void inject(PriroTixActivity activity) {
            injectPriroTixActivity(activity);
        }

        private PriroTixActivity injectPriroTixActivity(PriroTixActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            instance.viewModelFactory = appComponentImpl.viewModelFactory();
            instance.priroTixRouter = PriroTixFactory.provide(priroTixModule, instance);
            return instance;
        }
    }

    /**
     * Factory for FavoriteParksNotificationListingTabActivity subcomponents. It builds a new FavoriteNotifTabModule on every create.
     */
    private static final class FavoriteParksNotificationListingTabActivityFactory implements FavoriteParksNotificationListingTabActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public FavoriteParksNotificationListingTabActivitySubcomponent create(gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FavoriteParksNotificationListingTabActivityInjector(appComponentImpl, new app.di3.FavoriteNotifTabModule(), activity);
        }

        private FavoriteParksNotificationListingTabActivityFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects FavoriteParksNotificationListingTabActivity: the presenter from this subcomponent's FavoriteNotifTabModule over
     * ParkFavoriteRepository.
     */
    private static final class FavoriteParksNotificationListingTabActivityInjector implements FavoriteParksNotificationListingTabActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final app.di3.FavoriteNotifTabModule module;

        private FavoriteParksNotificationListingTabActivityInjector(AppComponentImpl appComponentImpl, app.di3.FavoriteNotifTabModule module, gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity activity) {
            injectFavoriteParksNotificationListingTabActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity injectFavoriteParksNotificationListingTabActivity(gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            app.settings.inject.FavoriteParksTabInjector.injectPresenter(instance, app.di3.FavoriteParksTabPresenterFactory.provideFavoriteParksTabPresenter(module, instance, new app.evtelor.ParkFavoriteRepository(appComponentImpl.context(), appComponentImpl.npsApi(), appComponentImpl.notificationsDao(), appComponentImpl.parksDao(), new DeleteEntryUseCase(appComponentImpl.userEntryRepositoryImpl()))));
            return instance;
        }
    }

    /**
     * Factory for FavoriteParksNotificationListingPhoneActivity subcomponents. It builds a new FavoriteNotifListingModule on every create.
     */
    private static final class FavoriteParksNotificationListingPhoneActivityFactory implements FavoriteParksNotificationListingPhoneActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public FavoriteParksNotificationListingPhoneActivitySubcomponent create(gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FavoriteParksNotificationListingPhoneActivityInjector(appComponentImpl, new app.di3.FavoriteNotifListingModule(), activity);
        }

        private FavoriteParksNotificationListingPhoneActivityFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects FavoriteParksNotificationListingPhoneActivity: the presenter from this subcomponent's FavoriteNotifListingModule over
     * the module's ParkDataSource2.
     */
    private static final class FavoriteParksNotificationListingPhoneActivityInjector implements FavoriteParksNotificationListingPhoneActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final app.di3.FavoriteNotifListingModule module;

        private FavoriteParksNotificationListingPhoneActivityInjector(AppComponentImpl appComponentImpl, app.di3.FavoriteNotifListingModule module, gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity activity) {
            injectFavoriteParksNotificationListingPhoneActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity injectFavoriteParksNotificationListingPhoneActivity(gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            app.settings.inject.FavoriteParksListingInjector.injectPresenter(instance, app.di3.FavoriteParksListingPresenterFactory.provideFavoriteParksListingPresenter(module, instance,
                    app.di3.FavoriteParksNotificationsFactory.provideFavoriteParksNotifications(module, appComponentImpl.context(), appComponentImpl.npsApi(), appComponentImpl.notificationsDao(), appComponentImpl.parksDao())));
            return instance;
        }
    }

    /**
     * Factory for FavoriteParksNotificationDetailsPhoneActivity subcomponents. It builds a new FavoriteNotifDetailsModule on every create.
     */
    private static final class FavoriteParksNotificationDetailsPhoneActivityFactory implements FavoriteParksNotificationDetailsPhoneActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public FavoriteParksNotificationDetailsPhoneActivitySubcomponent create(gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FavoriteParksNotificationDetailsPhoneActivityInjector(appComponentImpl, new app.di3.FavoriteNotifDetailsModule(), activity);
        }

        private FavoriteParksNotificationDetailsPhoneActivityFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects FavoriteParksNotificationDetailsPhoneActivity: the presenter from this subcomponent's FavoriteNotifDetailsModule over
     * ParkFavoriteActions.
     */
    private static final class FavoriteParksNotificationDetailsPhoneActivityInjector implements FavoriteParksNotificationDetailsPhoneActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final app.di3.FavoriteNotifDetailsModule module;

        private FavoriteParksNotificationDetailsPhoneActivityInjector(AppComponentImpl appComponentImpl, app.di3.FavoriteNotifDetailsModule module, gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity activity) {
            injectFavoriteParksNotificationDetailsPhoneActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity injectFavoriteParksNotificationDetailsPhoneActivity(gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            app.settings.inject.FavoriteParksDetailsInjector.injectPresenter(instance, app.di3.FavoriteParksDetailsPresenterFactory.provideFavoriteParksDetailsPresenter(module, instance, new app.evtelor.ParkFavoriteActions(appComponentImpl.context(), appComponentImpl.npsApi(), appComponentImpl.notificationsDao(), appComponentImpl.parksDao(), new DeleteEntryUseCase(appComponentImpl.userEntryRepositoryImpl()), appComponentImpl.parkEntriesSourceImpl())));
            return instance;
        }
    }

    /**
     * Factory for AddEditVisitBottomSheetFragment subcomponents. A new ParkFragmentModule is built
     * for each sheet.
     */
    private static final class AddEditVisitBottomSheetFragmentSubcomponentFactory implements AddEditVisitBottomSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AddEditVisitBottomSheetFragmentSubcomponent create(AddEditVisitBottomSheetFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AddEditVisitBottomSheetFragmentSubcomponentImpl(appComponentImpl, new ParkFragmentModule(), fragment);
        }

        private AddEditVisitBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects AddEditVisitBottomSheetFragment through VisitFragmentInjector: the assisted view-model
     * factory, the permission flow and the navigator (park picker) from this subcomponent's
     * ParkFragmentModule.
     */
    private static final class AddEditVisitBottomSheetFragmentSubcomponentImpl implements AddEditVisitBottomSheetFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final ParkFragmentModule parkFragmentModule;

        AddEditVisitBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ParkFragmentModule parkFragmentModule,
                AddEditVisitBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.parkFragmentModule = parkFragmentModule;
        }

        @Override
        public void inject(AddEditVisitBottomSheetFragment fragment) {
            injectAddEditVisitBottomSheetFragment(fragment);
        }

        private AddEditVisitBottomSheetFragment injectAddEditVisitBottomSheetFragment(AddEditVisitBottomSheetFragment instance) {
            FragmentInjector.injectComponent(instance, appComponentImpl.dispatchingAndroidInjector());
            VisitFragmentInjector.setPresenterFactory(instance, (AddEditVisitViewModel.AssistedFactory) PresenterFactoryProvider.provide(appComponentImpl.visitsPresenterFactoryInputs()).get());
            VisitFragmentInjector.setVisitFormatter(instance, Preconditions.checkNotNullFromProvides(parkFragmentModule.provideListPresenter(instance, appComponentImpl.permissionMapper(), appComponentImpl.resultTracker())));
            VisitFragmentInjector.setNavigator(instance, Preconditions.checkNotNullFromProvides(parkFragmentModule.provideFragmentPresenter(instance)));
            return instance;
        }
    }

    /**
     * Factory for MediaPlayerActivity subcomponents. It takes no module.
     */
    private static final class MediaPlayerFactory implements MediaPlayerActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public MediaPlayerActivitySubcomponent create(MediaPlayerActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MediaPlayerInjectorImpl(appComponentImpl, activity);
        }

        private MediaPlayerFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects MediaPlayerActivity: one multimedia tracker per origin, each built on the app's
     * analytics tracker.
     */
    private static final class MediaPlayerInjectorImpl implements MediaPlayerActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private MediaPlayerInjectorImpl(AppComponentImpl appComponentImpl, MediaPlayerActivity activity) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(MediaPlayerActivity activity) {
            injectMediaPlayerActivity(activity);
        }

        private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get();
            instance.multimediaParkTracking = new ParkMediaTracker(analyticsTracker);
            instance.multimediaPlaceTracking = new PlaceMediaTracker(analyticsTracker);
            instance.multimediaThingsToDoTracking = new ThingToDoMediaTracker(analyticsTracker);
            instance.multimediaVisitorCenterTracking = new VisitorCenterMediaTracker(analyticsTracker);
            instance.multimediaWhereToStayTracking = new WhereToStayMediaTracker(analyticsTracker);
            instance.multimediaDefaultTracking = new GeneralMediaTracker(analyticsTracker);
            return instance;
        }
    }

    /**
     * Factory for FeaturedParksActivity subcomponents. A new FeaturedParksModule is built for each
     * activity instance.
     */
    private static final class FeaturedParksActivitySubcomponentFactory implements FeaturedParksActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public FeaturedParksActivitySubcomponent create(FeaturedParksActivity activity) {
            Preconditions.checkNotNull(activity);
            return new FeaturedParksActivitySubcomponentImpl(component, new FeaturedParksModule(), activity);
        }

        private FeaturedParksActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects FeaturedParksActivity through its members injector FeaturedParksBinder: the view
     * model's assisted factory (mapper, error mapper and tracker from the parent graph) and the
     * router, which FeaturedParksModule builds once per activity.
     */
    private static final class FeaturedParksActivitySubcomponentImpl implements FeaturedParksActivitySubcomponent {
        private final AppComponentImpl component;
        Provider activityProvider;
        Provider featuredParksMapperProvider;
        Provider errorMapperProvider;
        Provider featuredTrackerProvider;
        Provider assistedFactoryProvider;
        Provider callbackProvider;

        FeaturedParksActivitySubcomponentImpl(AppComponentImpl component, FeaturedParksModule featuredParksModule,
                FeaturedParksActivity activity) {
            this.component = component;
            initialize(featuredParksModule, activity);
        }

        private void initialize(FeaturedParksModule featuredParksModule, final FeaturedParksActivity activity) {
            featuredParksMapperProvider = new Provider() {
                @Override
                public FeaturedParksMapper get() {
                    return new FeaturedParksMapper(PlacesRepositoryFactory.providePlacesRepositoryUseCase(
                            component.useCaseModule, component.parkRepositoryImpl()));
                }
            };
            errorMapperProvider = new Provider() {
                @Override
                public app.context2.ErrorMapper get() {
                    return component.errorMapper();
                }
            };
            featuredTrackerProvider = new Provider() {
                @Override
                public FeaturedTracker get() {
                    return new FeaturedTracker((AnalyticsTracker) component.analyticsTrackerProvider.get());
                }
            };
            assistedFactoryProvider = RouteFactoryProvider.providerOf(
                    RouteComponentFactory.of(featuredParksMapperProvider, errorMapperProvider, featuredTrackerProvider));
            activityProvider = InstanceFactory.create(activity);
            // The router is created on first get() and reused for this activity's injector.
            callbackProvider = DoubleCheck.provider(FeaturedParksFactory.create(featuredParksModule, activityProvider));
        }

        @Override
        public void inject(FeaturedParksActivity activity) {
            injectFeaturedParksActivity(activity);
        }

        private FeaturedParksActivity injectFeaturedParksActivity(FeaturedParksActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            FeaturedParksBinder.injectPresenter(instance, (Callback) callbackProvider.get());
            FeaturedParksBinder.injectCallbacks(instance, (FeaturedScreenViewModel.AssistedFactory) assistedFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Factory for the full screen map. It builds a new MapFullScreenModule on every create.
     */
    private static final class MapFullScreenFactory implements MapFullScreenActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public MapFullScreenActivitySubcomponent create(MapFullScreenActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MapFullScreenActivitySubcomponentImpl(appComponentImpl, new MapFullScreenModule(), activity);
        }

        private MapFullScreenFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects MapFullScreenActivity: its presenter comes from this subcomponent's
     * MapFullScreenModule, built for the activity being injected.
     */
    private static final class MapFullScreenActivitySubcomponentImpl implements MapFullScreenActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final MapFullScreenModule mapFullScreenModule;

        private MapFullScreenActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                MapFullScreenModule mapFullScreenModule, MapFullScreenActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.mapFullScreenModule = mapFullScreenModule;
        }

        @Override
        public void inject(MapFullScreenActivity activity) {
            injectMapFullScreenActivity(activity);
        }

        private MapFullScreenActivity injectMapFullScreenActivity(MapFullScreenActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, appComponentImpl.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, appComponentImpl.appPreferences());
            MapFullScreenInjector.injectPresenter(instance,
                    MapFullScreenPresenterFactory.provideMapFullScreenPresenter(mapFullScreenModule, instance));
            return instance;
        }
    }

    /**
     * Factory for MapFullScreenFragment subcomponents. It takes no module; one new subcomponent is
     * made per fragment instance.
     */
    private static final class MapFullScreenFragmentSubcomponentFactory implements MapFullScreenFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public MapFullScreenFragmentSubcomponent create(MapFullScreenFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapFullScreenFragmentSubcomponentImpl(component, fragment);
        }

        private MapFullScreenFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects MapFullScreenFragment with parent-graph services only, through its members injector
     * FindAParkFragmentInjector.
     */
    private static final class MapFullScreenFragmentSubcomponentImpl implements MapFullScreenFragmentSubcomponent {
        private final AppComponentImpl component;

        MapFullScreenFragmentSubcomponentImpl(AppComponentImpl component, MapFullScreenFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(MapFullScreenFragment fragment) {
            injectMapFullScreenFragment(fragment);
        }

        private MapFullScreenFragment injectMapFullScreenFragment(MapFullScreenFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            FindAParkFragmentInjector.injectViewModelFactory(fragment, component.viewModelFactory());
            FindAParkFragmentInjector.injectAppConfig(fragment, component.measurementSystemResolver());
            FindAParkFragmentInjector.injectPermissionResultTracking(fragment, component.resultTracker());
            FindAParkFragmentInjector.injectSharedPreferencesStorage(fragment, component.appPreferences());
            FindAParkFragmentInjector.injectMapViewModel(fragment, component.mapOfflineViewModel());
            return fragment;
        }
    }

    /**
     * Factory for ArActivity subcomponents. A new ArActivityHandlerFactory is made for each activity
     * instance.
     */
    private static final class ArActivitySubcomponentFactory implements ArActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ArActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ArActivitySubcomponentImpl(component, new quabenix.ArActivityHandlerFactory(), instance);
        }

        private ArActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects ArActivity: the shared view model factory, and the session callback that this
     * subcomponent's handler factory registers on the activity.
     */
    private static final class ArActivitySubcomponentImpl implements ArActivitySubcomponent {
        private final AppComponentImpl component;
        private final quabenix.ArActivityHandlerFactory module;

        ArActivitySubcomponentImpl(AppComponentImpl component, quabenix.ArActivityHandlerFactory module, gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity activity) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            app.zenvolio.ArActivityInjector.injectViewModelFactory(instance, component.viewModelFactory());
            app.zenvolio.ArActivityInjector.injectPresenter(instance, module.registerHandler(instance));
        }
    }

    /**
     * Factory for ArAccessibilityActivity subcomponents. A new ArAccessibilityHandlerFactory is
     * made for each activity instance.
     */
    private static final class ArAccessibilityActivitySubcomponentFactory implements ArAccessibilityActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ArAccessibilityActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ArAccessibilityActivitySubcomponentImpl(component, new quabenix.ArAccessibilityHandlerFactory(), instance);
        }

        private ArAccessibilityActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects ArAccessibilityActivity: like ArActivity, plus the AR screens' tracker.
     */
    private static final class ArAccessibilityActivitySubcomponentImpl implements ArAccessibilityActivitySubcomponent {
        private final AppComponentImpl component;
        private final quabenix.ArAccessibilityHandlerFactory module;

        ArAccessibilityActivitySubcomponentImpl(AppComponentImpl component, quabenix.ArAccessibilityHandlerFactory module,
                gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity activity) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            app.zenvolio.ArAccessibilityActivityInjector.injectViewModelFactory(instance, component.viewModelFactory());
            app.zenvolio.ArAccessibilityActivityInjector.injectHelper(instance, component.accessibilityHelper());
            app.zenvolio.ArAccessibilityActivityInjector.injectPresenter(instance, module.registerHandler(instance));
        }
    }

    /**
     * Factory for PoiArFragment subcomponents; it takes no module.
     */
    private static final class PoiArFragmentSubcomponentFactory implements PoiArFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public PoiArFragmentSubcomponent create(app.ar.poi.PoiArFragment instance) {
            Preconditions.checkNotNull(instance);
            return new PoiArFragmentSubcomponentImpl(component, instance);
        }

        private PoiArFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects PoiArFragment with the dispatching injector only.
     */
    private static final class PoiArFragmentSubcomponentImpl implements PoiArFragmentSubcomponent {
        private final AppComponentImpl component;

        PoiArFragmentSubcomponentImpl(AppComponentImpl component, app.ar.poi.PoiArFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(app.ar.poi.PoiArFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
        }
    }

    /**
     * Factory for ArPlacementFragment subcomponents; it takes no module.
     */
    private static final class ArPlacementFragmentSubcomponentFactory implements ArPlacementFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ArPlacementFragmentSubcomponent create(ar.fennerel.ArPlacementFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ArPlacementFragmentSubcomponentImpl(component, instance);
        }

        private ArPlacementFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects the wildlife ArPlacementFragment with the dispatching injector only.
     */
    private static final class ArPlacementFragmentSubcomponentImpl implements ArPlacementFragmentSubcomponent {
        private final AppComponentImpl component;

        ArPlacementFragmentSubcomponentImpl(AppComponentImpl component, ar.fennerel.ArPlacementFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(ar.fennerel.ArPlacementFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
        }
    }

    /**
     * Factory for ArSceneFragment subcomponents; it takes no module.
     */
    private static final class ArSceneFragmentSubcomponentFactory implements ArSceneFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ArSceneFragmentSubcomponent create(app.state.ArSceneFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ArSceneFragmentSubcomponentImpl(component, instance);
        }

        private ArSceneFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects ArSceneFragment: the dispatching injector and the shared view model factory.
     */
    private static final class ArSceneFragmentSubcomponentImpl implements ArSceneFragmentSubcomponent {
        private final AppComponentImpl component;

        ArSceneFragmentSubcomponentImpl(AppComponentImpl component, app.state.ArSceneFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(app.state.ArSceneFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            instance.viewModelFactory = component.viewModelFactory();
        }
    }

    /**
     * Factory for ArSceneOnboardingFragment subcomponents; it takes no module.
     */
    private static final class ArSceneOnboardingFragmentSubcomponentFactory implements ArSceneOnboardingFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ArSceneOnboardingFragmentSubcomponent create(renrovia.ArSceneOnboardingFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ArSceneOnboardingFragmentSubcomponentImpl(component, instance);
        }

        private ArSceneOnboardingFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects the accessible onboarding: the dispatching injector and the shared view model factory.
     */
    private static final class ArSceneOnboardingFragmentSubcomponentImpl implements ArSceneOnboardingFragmentSubcomponent {
        private final AppComponentImpl component;

        ArSceneOnboardingFragmentSubcomponentImpl(AppComponentImpl component, renrovia.ArSceneOnboardingFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(renrovia.ArSceneOnboardingFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            instance.viewModelFactory = component.viewModelFactory();
        }
    }

    /**
     * Factory for ArSceneOnboardingFragment subcomponents; it takes no module.
     */
    private static final class GridScenePickerFragmentSubcomponentFactory implements GridScenePickerFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public GridScenePickerFragmentSubcomponent create(app.ui.injection.ArSceneOnboardingFragment instance) {
            Preconditions.checkNotNull(instance);
            return new GridScenePickerFragmentSubcomponentImpl(component, instance);
        }

        private GridScenePickerFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects the grid scene picker: its base fragment's location use case, the shared view model
     * factory and the deep link handler.
     */
    private static final class GridScenePickerFragmentSubcomponentImpl implements GridScenePickerFragmentSubcomponent {
        private final AppComponentImpl component;

        GridScenePickerFragmentSubcomponentImpl(AppComponentImpl component, app.ui.injection.ArSceneOnboardingFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(app.ui.injection.ArSceneOnboardingFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            instance.getUserLocationUseCase = new app.location2.UserLocationUseCase(component.parkLocationSource());
            app.ui.injection.InjectionHelper.setViewModelFactory(instance, component.viewModelFactory());
            app.ui.injection.InjectionHelper.setErrorHandler(instance, component.deepLinkHandler());
        }
    }

    /**
     * Factory for ArSceneWarningDialog subcomponents; it takes no module.
     */
    private static final class ArSceneWarningDialogSubcomponentFactory implements ArSceneWarningDialogSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ArSceneWarningDialogSubcomponent create(app.ar3.ArSceneWarningDialog instance) {
            Preconditions.checkNotNull(instance);
            return new ArSceneWarningDialogSubcomponentImpl(component, instance);
        }

        private ArSceneWarningDialogSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects ArSceneWarningDialog: the dispatching injector and the deep link handler.
     */
    private static final class ArSceneWarningDialogSubcomponentImpl implements ArSceneWarningDialogSubcomponent {
        private final AppComponentImpl component;

        ArSceneWarningDialogSubcomponentImpl(AppComponentImpl component, app.ar3.ArSceneWarningDialog fragment) {
            this.component = component;
        }

        @Override
        public void inject(app.ar3.ArSceneWarningDialog instance) {
            FragmentInjector.injectComponent(instance, component.dispatchingAndroidInjector());
            app.ar3.HandlerInjector.injectHandler(instance, component.deepLinkHandler());
        }
    }

    /**
     * Factory for the AR scene onboarding step subcomponents; it takes no module.
     */
    private static final class SceneOnboardingFragmentSubcomponentFactory implements SceneOnboardingFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public SceneOnboardingFragmentSubcomponent create(app.injection.ArSceneOnboardingFragment instance) {
            Preconditions.checkNotNull(instance);
            return new SceneOnboardingFragmentSubcomponentImpl(component, instance);
        }

        private SceneOnboardingFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects the AR scene onboarding step (app.injection.ArSceneOnboardingFragment): the
     * dispatching injector, its base fragment's location use case and the deep link handler.
     */
    private static final class SceneOnboardingFragmentSubcomponentImpl implements SceneOnboardingFragmentSubcomponent {
        private final AppComponentImpl component;

        SceneOnboardingFragmentSubcomponentImpl(AppComponentImpl component, app.injection.ArSceneOnboardingFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(app.injection.ArSceneOnboardingFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            instance.getUserLocationUseCase = new app.location2.UserLocationUseCase(component.parkLocationSource());
            app.injection.HandlerInjector.injectHandler(instance, component.deepLinkHandler());
        }
    }

    /**
     * Factory for the AR scene anchor-image step subcomponents; it takes no module.
     */
    private static final class AnchorImageFragmentSubcomponentFactory implements AnchorImageFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public AnchorImageFragmentSubcomponent create(app.handler.ArSceneFragment instance) {
            Preconditions.checkNotNull(instance);
            return new AnchorImageFragmentSubcomponentImpl(component, instance);
        }

        private AnchorImageFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects the AR scene anchor-image step (app.handler.ArSceneFragment): the dispatching
     * injector and the deep link handler.
     */
    private static final class AnchorImageFragmentSubcomponentImpl implements AnchorImageFragmentSubcomponent {
        private final AppComponentImpl component;

        AnchorImageFragmentSubcomponentImpl(AppComponentImpl component, app.handler.ArSceneFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(app.handler.ArSceneFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            app.handler.HandlerInjector.setHandler(instance, component.deepLinkHandler());
        }
    }

    /**
     * Factory for the AR scene placement-point step subcomponents; it takes no module.
     */
    private static final class PlacementPointFragmentSubcomponentFactory implements PlacementPointFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public PlacementPointFragmentSubcomponent create(app.visibility.ArSceneFragment instance) {
            Preconditions.checkNotNull(instance);
            return new PlacementPointFragmentSubcomponentImpl(component, instance);
        }

        private PlacementPointFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects the AR scene placement-point step (app.visibility.ArSceneFragment): the dispatching
     * injector and the deep link handler.
     */
    private static final class PlacementPointFragmentSubcomponentImpl implements PlacementPointFragmentSubcomponent {
        private final AppComponentImpl component;

        PlacementPointFragmentSubcomponentImpl(AppComponentImpl component, app.visibility.ArSceneFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(app.visibility.ArSceneFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            app.visibility.HandlerBinder.setHandler(instance, component.deepLinkHandler());
        }
    }

    /**
     * Factory for the AR placed-scene step subcomponents; it takes no module.
     */
    private static final class PlacedSceneFragmentSubcomponentFactory implements PlacedSceneFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public PlacedSceneFragmentSubcomponent create(app.handler2.ArPlacementFragment instance) {
            Preconditions.checkNotNull(instance);
            return new PlacedSceneFragmentSubcomponentImpl(component, instance);
        }

        private PlacedSceneFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects the AR placed-scene step (app.handler2.ArPlacementFragment): the dispatching
     * injector and the deep link handler.
     */
    private static final class PlacedSceneFragmentSubcomponentImpl implements PlacedSceneFragmentSubcomponent {
        private final AppComponentImpl component;

        PlacedSceneFragmentSubcomponentImpl(AppComponentImpl component, app.handler2.ArPlacementFragment fragment) {
            this.component = component;
        }

        @Override
        public void inject(app.handler2.ArPlacementFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            app.handler2.HandlerInjector.attachHandler(instance, component.deepLinkHandler());
        }
    }

    /**
     * Factory for ToursListingActivity subcomponents. A new ToursListingModule is built for each
     * activity instance.
     */
    private static final class ToursListingActivitySubcomponentFactory implements ToursListingActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ToursListingActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ToursListingActivitySubcomponentImpl(component, new app.di3.ToursListingModule(), activity);
        }

        private ToursListingActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects ToursListingActivity: its router and permission flow from ToursListingModule, the
     * assisted view-model factory (ToursListingFactory) and the app's ViewModelProvider.Factory.
     */
    private static final class ToursListingActivitySubcomponentImpl implements ToursListingActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.ToursListingModule toursListingModule;

        ToursListingActivitySubcomponentImpl(AppComponentImpl component, app.di3.ToursListingModule toursListingModule, gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity activity) {
            this.component = component;
            this.toursListingModule = toursListingModule;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, component.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, component.appPreferences());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingInjector.setViewModelFactory(instance, component.viewModelFactory());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingInjector.setToursRouter(instance, toursListingModule.provideListPresenter(instance, component.permissionMapper(), component.resultTracker()));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingInjector.setTracker(instance, app.di3.ToursListingPresenterFactory.provideToursListingPresenter(toursListingModule, instance));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingFactory factory = gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingFactory.of(
                    () -> component.parkContainerStore(),
                    () -> new gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.TelteTraMapper(component.resourceStringProvider()),
                    () -> new app.location2.UserLocationUseCase(component.parkLocationSource()),
                    () -> new app.tours3.TourListFilter(),
                    () -> new app.tour.analytics.SortAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get()),
                    () -> component.errorMapper());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingInjector.setPresenterFactory(instance, (gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingViewModel.AssistedFactory) gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingFactoryProvider.create(factory).get());
        }
    }

    /**
     * Factory for NonGeoTourActivity subcomponents. A new NonGeoTourModule is built for each
     * activity instance.
     */
    private static final class NonGeoTourActivitySubcomponentFactory implements NonGeoTourActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public NonGeoTourActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity activity) {
            Preconditions.checkNotNull(activity);
            return new NonGeoTourActivitySubcomponentImpl(component, new app.di3.NonGeoTourModule(), activity);
        }

        private NonGeoTourActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects NonGeoTourActivity: its navigator from NonGeoTourModule and the assisted view-model
     * factory over the park store, the tour mapper, the stop player (MediaPlaybackController), the
     * tour tracking and the error mapper.
     */
    private static final class NonGeoTourActivitySubcomponentImpl implements NonGeoTourActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.NonGeoTourModule nonGeoTourModule;

        NonGeoTourActivitySubcomponentImpl(AppComponentImpl component, app.di3.NonGeoTourModule nonGeoTourModule, gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity activity) {
            this.component = component;
            this.nonGeoTourModule = nonGeoTourModule;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, component.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, component.appPreferences());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourInjector.setTracker(instance, app.di3.NonGeoTourPresenterFactory.provideNonGeoTourPresenter(nonGeoTourModule, instance));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourFactory factory = gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourFactory.of(
                    () -> component.parkContainerStore(),
                    () -> new gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.TourMapper(),
                    () -> new app.media.player.MediaPlaybackController(component.app, new app.analytics3.AudioEventLogger((AnalyticsTracker) component.analyticsTrackerProvider.get())),
                    () -> new app.tour.analytics.TourAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get()),
                    () -> component.errorMapper());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourInjector.setPresenterFactory(instance, (gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourViewModel.AssistedFactory) gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.nongeo.NonGeoTourFactoryProvider.create(factory).get());
        }
    }

    /**
     * Factory for TourDetailsActivity subcomponents. A new TourDetailsModule is built for each activity
     * instance.
     */
    private static final class TourDetailsActivitySubcomponentFactory implements TourDetailsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public TourDetailsActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TourDetailsActivitySubcomponentImpl(component, new app.di3.TourDetailsModule(), activity);
        }

        private TourDetailsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for GuidedToursActivity subcomponents. A new GuidedToursModule is built for each activity
     * instance.
     */
    private static final class GuidedToursActivitySubcomponentFactory implements GuidedToursActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public GuidedToursActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GuidedToursActivitySubcomponentImpl(component, new app.di3.GuidedToursModule(), activity);
        }

        private GuidedToursActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for TourStopsFragment subcomponents. It takes no module.
     */
    private static final class GuidedTourStopsFragmentSubcomponentFactory implements GuidedTourStopsFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public GuidedTourStopsFragmentSubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourStopsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new GuidedTourStopsFragmentSubcomponentImpl(component);
        }

        private GuidedTourStopsFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for AudioTranscriptionFragment subcomponents. It takes no module.
     */
    private static final class AudioTranscriptionFragmentSubcomponentFactory implements AudioTranscriptionFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public AudioTranscriptionFragmentSubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AudioTranscriptionFragmentSubcomponentImpl(component);
        }

        private AudioTranscriptionFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for TourStopsFragment subcomponents. It takes no module.
     */
    private static final class TourStopsSheetFragmentSubcomponentFactory implements TourStopsSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public TourStopsSheetFragmentSubcomponent create(app.tours.stops.TourStopsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new TourStopsSheetFragmentSubcomponentImpl(component);
        }

        private TourStopsSheetFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for ParkImageFragment subcomponents. It takes no module.
     */
    private static final class ParkImageFragmentSubcomponentFactory implements ParkImageFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ParkImageFragmentSubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.ParkImageFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ParkImageFragmentSubcomponentImpl(component);
        }

        private ParkImageFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects TourDetailsActivity: its router from TourDetailsModule, the offline map view model,
     * the app's ViewModelProvider.Factory and the assisted view-model factory over the park store,
     * the details mapper, the favorites and entries use cases, the tour tracking, the layer
     * interactor and the error mapper.
     */
    private static final class TourDetailsActivitySubcomponentImpl implements TourDetailsActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.TourDetailsModule tourDetailsModule;

        TourDetailsActivitySubcomponentImpl(AppComponentImpl component, app.di3.TourDetailsModule tourDetailsModule, gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity activity) {
            this.component = component;
            this.tourDetailsModule = tourDetailsModule;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity instance) {
            AppComponentImpl c = component;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, c.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, c.appPreferences());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsInjector.injectViewModelFactory(instance, c.viewModelFactory());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsInjector.injectHelper(instance, c.mapOfflineViewModel());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsInjector.injectRouter(instance, tourDetailsModule.provideRouter(instance, c.appPreferences()));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsPresenterFactory factory = gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsPresenterFactory.create(
                    () -> c.parkContainerStore(),
                    () -> new gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.TourDetailsMapper(new gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper.StopMarkerBuilder(c.app)),
                    () -> new gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase(c.userListRepositoryImpl(), c.userEntryRepositoryImpl()),
                    () -> new GetEntriesByItemIdUseCase(c.userEntryRepositoryImpl()),
                    () -> new app.tour.analytics.TourAnalytics((AnalyticsTracker) c.analyticsTrackerProvider.get()),
                    () -> c.layerInteractor(),
                    () -> c.errorMapper());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsInjector.injectPresenterFactory(instance, gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsPresenterHolder.provide(factory).get());
        }
    }

    /**
     * Injects GuidedToursActivity: the permission result tracker, the image and stop navigation of
     * GuidedToursModule and the tour tracking.
     */
    private static final class GuidedToursActivitySubcomponentImpl implements GuidedToursActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.GuidedToursModule guidedToursModule;

        GuidedToursActivitySubcomponentImpl(AppComponentImpl component, app.di3.GuidedToursModule guidedToursModule, gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity activity) {
            this.component = component;
            this.guidedToursModule = guidedToursModule;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, component.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, component.appPreferences());
            vm.GuidedToursInjector.injectResultTracker(instance, component.resultTracker());
            vm.GuidedToursInjector.injectPresenter(instance, guidedToursModule.provideGuidedToursPresenter(instance));
            vm.GuidedToursInjector.injectTourScreenTracking(instance, new app.tour.analytics.TourAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get()));
        }
    }

    /**
     * Injects the guided tour's TourStopsFragment: its dispatching injector and the audio event
     * logger of its stop player.
     */
    private static final class GuidedTourStopsFragmentSubcomponentImpl implements GuidedTourStopsFragmentSubcomponent {
        private final AppComponentImpl component;

        GuidedTourStopsFragmentSubcomponentImpl(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourStopsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.ToursFragmentNavigatorInjector.setNavigator(instance, new app.analytics3.AudioEventLogger((AnalyticsTracker) component.analyticsTrackerProvider.get()));
        }
    }

    /**
     * Injects AudioTranscriptionFragment: the dispatching injector of its base sheet and the
     * transcript tracking.
     */
    private static final class AudioTranscriptionFragmentSubcomponentImpl implements AudioTranscriptionFragmentSubcomponent {
        private final AppComponentImpl component;

        AudioTranscriptionFragmentSubcomponentImpl(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment instance) {
            FragmentInjector.injectComponent(instance, component.dispatchingAndroidInjector());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.ToursFragmentInjector.setPresenter(instance, new analytics.TourTranscriptTracking((AnalyticsTracker) component.analyticsTrackerProvider.get()));
        }
    }

    /**
     * Injects the non-geo tour's stops sheet (app.tours.stops.TourStopsFragment): the dispatching
     * injector of its base sheet and the assisted view-model factory over the park store and the
     * error mapper.
     */
    private static final class TourStopsSheetFragmentSubcomponentImpl implements TourStopsSheetFragmentSubcomponent {
        private final AppComponentImpl component;

        TourStopsSheetFragmentSubcomponentImpl(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public void inject(app.tours.stops.TourStopsFragment instance) {
            FragmentInjector.injectComponent(instance, component.dispatchingAndroidInjector());
            instance.viewModelFactory = params -> new app.tours.stops.TourStopsViewModel(component.parkContainerStore(), component.errorMapper(), params);
        }
    }

    /**
     * Injects ParkImageFragment, the non-geo tour's gallery page: its dispatching injector only.
     */
    private static final class ParkImageFragmentSubcomponentImpl implements ParkImageFragmentSubcomponent {
        private final AppComponentImpl component;

        ParkImageFragmentSubcomponentImpl(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.ParkImageFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
        }
    }

    /**
     * Factory for NpsAutoMediaService subcomponents; a new one for each service instance.
     */
    private static final class NpsAutoMediaServiceSubcomponentFactory implements NpsAutoMediaServiceSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public NpsAutoMediaServiceSubcomponent create(gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService service) {
            Preconditions.checkNotNull(service);
            return new NpsAutoMediaServiceSubcomponentImpl(component, service);
        }

        private NpsAutoMediaServiceSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects NpsAutoMediaService through app.auto.media.NpsAutoMediaServiceInjector: tours from
     * the component's ToursRepository, podcasts from the API and the auto podcast DAO, the
     * location-driven nearby tours and stop proximity, the media item mappers and car tracking.
     */
    private static final class NpsAutoMediaServiceSubcomponentImpl implements NpsAutoMediaServiceSubcomponent {
        private final AppComponentImpl component;

        NpsAutoMediaServiceSubcomponentImpl(AppComponentImpl component, gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService service) {
            this.component = component;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService service) {
            injectNpsAutoMediaService(service);
        }

        app.auto.data.PointDistanceCalculator pointDistanceCalculator() {
            return new app.auto.data.PointDistanceCalculator(new app.ui2.DistanceCalculator());
        }

        app.auto.mapper.PodcastPreviewMapper podcastPreviewMapper() {
            return new app.auto.mapper.PodcastPreviewMapper(component.context(), component.filterValidParkCodes());
        }

        app.auto.mapper.PodcastEpisodeMapper podcastEpisodeMapper() {
            return new app.auto.mapper.PodcastEpisodeMapper(component.context());
        }

        app.tours.PodcastsRepository podcastsRepository() {
            return new app.tours.PodcastsRepository(
                    new app.auto.data.PodcastsLocalDataSourceImpl(component.autoPodcastDao(), podcastPreviewMapper(), podcastEpisodeMapper()),
                    new app.auto.data.RemotePodcastsDataSourceImpl(component.npsApi(), podcastPreviewMapper(), podcastEpisodeMapper()));
        }

        app.auto.tracking.CarMediaController carMediaController() {
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
            return new app.auto.tracking.CarMediaController(new app.analytics.car.TourMediaTrackerService(analyticsTracker),
                    new app.analytics.car.TourStopDetailsTrackerService(analyticsTracker),
                    new app.analytics.car.PodcastEpisodesTrackerService(analyticsTracker),
                    new app.analytics.car.PodcastDetailsTrackerService(analyticsTracker),
                    new app.analytics3.AudioEventLogger(analyticsTracker));
        }

        private gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService injectNpsAutoMediaService(gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService instance) {
            app.auto.media.NpsAutoMediaServiceInjector.injectPlaybackSession(instance, new app.auto.media2.AudioFocusController());
            app.auto.media.NpsAutoMediaServiceInjector.injectPresenter(instance, carMediaController());
            app.auto.media.NpsAutoMediaServiceInjector.injectPodcastsRepository(instance, podcastsRepository());
            app.auto.media.NpsAutoMediaServiceInjector.injectPlaybackCallback(instance, new app.auto.media2.BrowsableItemBuilder());
            app.auto.media.NpsAutoMediaServiceInjector.injectToursRepository(instance, component.toursRepository());
            app.auto.media.NpsAutoMediaServiceInjector.injectDataSource(instance, new app.asset.reader.StopLocator());
            app.auto.media.NpsAutoMediaServiceInjector.injectQueue(instance, new app.audio.proximity.AudioStopProximityChecker(new app.auto.data.LocationUpdatesSource(component.context()), pointDistanceCalculator()));
            app.auto.media.NpsAutoMediaServiceInjector.injectSessionState(instance, new app.auto.media2.NearbyToursFlowProvider(new app.auto.data.LocationUpdatesSource(component.context()), component.toursRepository(), new app.asset.reader.NearbyToursFilter(pointDistanceCalculator())));
            app.auto.media.NpsAutoMediaServiceInjector.injectMediaBrowser(instance, new podcast.media.PodcastMediaItemFactory(component.context()));
            app.auto.media.NpsAutoMediaServiceInjector.injectPlayerControls(instance, new app.asset.reader.TourMediaItemMapper(component.context(), new app.auto.mapper.BitmapLoader()));
            return instance;
        }
    }
    /**
     * Factory for ParkRoadsActivity subcomponents. A new ParkRoadsModule is built for each
     * activity instance.
     */
    private static final class ParkRoadsActivitySubcomponentFactory implements ParkRoadsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ParkRoadsActivitySubcomponent create(ParkRoadsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ParkRoadsActivitySubcomponentImpl(component, new app.di3.ParkRoadsModule(), activity);
        }

        private ParkRoadsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects ParkRoadsActivity through roads2.ParkRoadsActivityInjector: the roads view model's
     * assisted factory (LayerPresenterFactory over the component's bindings), the sheet host from
     * this subcomponent's ParkRoadsModule, the offline-map view model and the roads-map tracker.
     */
    private static final class ParkRoadsActivitySubcomponentImpl implements ParkRoadsActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.ParkRoadsModule module;
        private final Provider viewModelFactoryProvider;

        ParkRoadsActivitySubcomponentImpl(AppComponentImpl component, app.di3.ParkRoadsModule module, ParkRoadsActivity activity) {
            this.component = component;
            this.module = module;
            this.viewModelFactoryProvider = app.layer.presenter.LayerPresenterProvider.asProvider(
                    app.layer.presenter.LayerPresenterFactory.create(
                            component::layerInteractor,
                            component::parkContainerStore,
                            component::alertsRepository2,
                            component::dalvoBexItemsLoader,
                            component::roadClosureMapper,
                            component::roadConditionTracker));
        }

        @Override
        public void inject(ParkRoadsActivity activity) {
            injectParkRoadsActivity(activity);
        }

        private ParkRoadsActivity injectParkRoadsActivity(ParkRoadsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            roads2.ParkRoadsActivityInjector.injectRoadsListener(instance,
                    (app.layer.presenter.ParkRoadsViewModel.AssistedFactory) viewModelFactoryProvider.get());
            roads2.ParkRoadsActivityInjector.injectRoadsNavigator(instance, module.provideParkRoadsPresenter(instance));
            roads2.ParkRoadsActivityInjector.injectRoadsRepository(instance, component.mapOfflineViewModel());
            roads2.ParkRoadsActivityInjector.injectRoadsService(instance, component.roadsMapTracker());
            return instance;
        }
    }

    /**
     * Factory for PostcardActivity subcomponents. It creates no module.
     */
    private static final class PostcardActivitySubcomponentFactory implements PostcardActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public PostcardActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity activity) {
            Preconditions.checkNotNull(activity);
            return new PostcardActivitySubcomponentImpl(component, activity);
        }

        private PostcardActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects PostcardActivity: a new PostcardPresenter, which holds the postcard state its two
     * steps share.
     */
    private static final class PostcardActivitySubcomponentImpl implements PostcardActivitySubcomponent {
        private final AppComponentImpl component;

        PostcardActivitySubcomponentImpl(AppComponentImpl component, gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity activity) {
            injectPostcardActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity injectPostcardActivity(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, component.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, component.appPreferences());
            instance.postcardPresenter = app.postcard2.NoArgFactory.newInstance();
            return instance;
        }
    }

    /**
     * Factory for PostcardImagesFragment subcomponents. It takes no module; one new subcomponent
     * is made per fragment instance.
     */
    private static final class PostcardImagesFragmentSubcomponentFactory implements PostcardImagesFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public PostcardImagesFragmentSubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PostcardImagesFragmentSubcomponentImpl(component, fragment);
        }

        private PostcardImagesFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects PostcardImagesFragment. The one image source provider feeds both use cases of the
     * presenter; the tracker is the browse step's (Park/Postcard).
     */
    private static final class PostcardImagesFragmentSubcomponentImpl implements PostcardImagesFragmentSubcomponent {
        private final AppComponentImpl component;
        Provider postcardListProvider;
        Provider postcardListPresenterProvider;

        PostcardImagesFragmentSubcomponentImpl(AppComponentImpl component, gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        private void initialize(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment fragment) {
            this.postcardListProvider = SingleCheck.provider(media.PostcardProviderFactory.create(component::context));
            this.postcardListPresenterProvider = DoubleCheck.provider(app.postcard2.TwoArgFactory.create(
                    images.PostcardRepositoryFactory.create(postcardListProvider),
                    images.GalleryImagesUseCaseFactory.create(postcardListProvider)));
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment fragment) {
            injectPostcardImagesFragment(fragment);
        }

        private gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment injectPostcardImagesFragment(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardImagesFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            postcardinject.PostcardImagesInjector.setTracker(instance, new app.postcard.PostcardTracker((AnalyticsTracker) component.analyticsTrackerProvider.get()));
            postcardinject.PostcardImagesInjector.setPresenter(instance, (app.postcard2.PostcardImagesPresenter) postcardListPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Factory for PostcardPreviewFragment subcomponents. It takes no module; one new subcomponent
     * is made per fragment instance.
     */
    private static final class PostcardPreviewFragmentSubcomponentFactory implements PostcardPreviewFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public PostcardPreviewFragmentSubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PostcardPreviewFragmentSubcomponentImpl(component, fragment);
        }

        private PostcardPreviewFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects PostcardPreviewFragment: the save presenter over the image source, and the share
     * step's tracker (Park/Postcard/Done).
     */
    private static final class PostcardPreviewFragmentSubcomponentImpl implements PostcardPreviewFragmentSubcomponent {
        private final AppComponentImpl component;
        Provider postcardProvider;
        Provider postcardPresenterProvider;

        PostcardPreviewFragmentSubcomponentImpl(AppComponentImpl component, gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        private void initialize(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment fragment) {
            this.postcardProvider = SingleCheck.provider(media.PostcardProviderFactory.create(component::context));
            this.postcardPresenterProvider = DoubleCheck.provider(app.postcard2.SingleArgFactory.create(
                    images.ImagesRepositoryFactory.create(postcardProvider)));
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment fragment) {
            injectPostcardPreviewFragment(fragment);
        }

        private gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment injectPostcardPreviewFragment(gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments.PostcardPreviewFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            postcardinject.PostcardPreviewInjector.setTracker(instance, new app.postcard.PostcardDoneTracker((AnalyticsTracker) component.analyticsTrackerProvider.get()));
            postcardinject.PostcardPreviewInjector.setPresenter(instance, (app.postcard2.SavePostcardPresenter) postcardPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Factory for GtfsActivity subcomponents. No module is created; GtfsModule's provider sits in
     * its companion object.
     */
    private static final class GtfsActivitySubcomponentFactory implements GtfsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public GtfsActivitySubcomponent create(gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GtfsActivitySubcomponentImpl(component, activity);
        }

        private GtfsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects GtfsActivity through GtfsActivityInjector: the view model's assisted factory
     * (GtfsPresenterFactory over a GtfsOverlayPresenter and the park bounds), the app's
     * ViewModelProvider.Factory, the GtfsNavigator from GtfsModule and the transit map provider.
     * The navigator is built once per subcomponent, as its DoubleCheck in the generated shape.
     */
    private static final class GtfsActivitySubcomponentImpl implements GtfsActivitySubcomponent {
        private final AppComponentImpl component;
        private final Provider viewModelFactoryProvider;
        private final Provider gtfsRouterProvider;

        GtfsActivitySubcomponentImpl(AppComponentImpl component, gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity activity) {
            this.component = component;
            gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitConfigSource configSource = component.gtfsTransitConfigRepository();
            this.viewModelFactoryProvider = gov.fendabex.mobileapp.gtfs.presentation.view.GtfsPresenterFactoryProvider.createProvider(
                    gov.fendabex.mobileapp.gtfs.presentation.view.GtfsPresenterFactory.create(
                            () -> new gtfs.overlay.GtfsOverlayPresenter(
                                    component.parkContainerStore(),
                                    new gtfs.mapping.GtfsOverlayMapper(
                                            new app.transit.overlay.GtfsServiceStatus(new gtfs.transit.TransitFeedNames(configSource)),
                                            new gtfs.transit.TransitInfoProvider(configSource),
                                            configSource),
                                    gov.fendabex.mobileapp.gtfs.data.repository.GtfsRealtimeRepository_Factory.newInstance(
                                            new gov.fendabex.mobileapp.gtfs.data.repository.fetcher.GtfsRealtimeFetcher(),
                                            new gov.fendabex.mobileapp.gtfs.data.repository.fetcher.GtfsRealtimeUrlFetcher(configSource)),
                                    new app.di.bindings.ParkTransitTracker(
                                            new park.transit.TransitMapAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get()),
                                            new park.transit.TransitRoutesAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get()),
                                            new park.transit.TransitStopAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get()),
                                            new park.transit.TransitRouteAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get())),
                                    new gtfs.session.GtfsTransitParkCodeTracker()),
                            () -> new app.di.factories.MapBoundsProviderImpl(component.alertsRepository2())));
            this.gtfsRouterProvider = DoubleCheck.provider(() -> app.di3.GtfsModule.Companion.providePresenter(activity));
        }

        @Override
        public void inject(gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity activity) {
            injectGtfsActivity(activity);
        }

        private gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity injectGtfsActivity(gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivityInjector.injectViewModelFactory(instance,
                    (gov.fendabex.mobileapp.gtfs.presentation.view.GtfsViewModel.AssistedFactory) viewModelFactoryProvider.get());
            gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivityInjector.injectDefaultViewModelFactory(instance, component.viewModelFactory());
            gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivityInjector.injectGtfsRouter(instance, (app.ui.ViewContract) gtfsRouterProvider.get());
            gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivityInjector.injectMapProvider(instance,
                    new app.di.factories.GtfsMapProvider(component.layerInteractor(), component.mapOfflineViewModel()));
            return instance;
        }
    }

    /**
     * Factory for CyvoRixScreenActivity subcomponents; a new CyvoRixModule is built for each
     * activity instance.
     */
    private static final class CyvoRixScreenActivitySubcomponentFactory implements CyvoRixScreenActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public CyvoRixScreenActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity activity) {
            Preconditions.checkNotNull(activity);
            return new CyvoRixScreenActivitySubcomponentImpl(component, new app.di3.CyvoRixModule(), activity);
        }

        private CyvoRixScreenActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects CyvoRixScreenActivity: the router from CyvoRixModule (built once per subcomponent),
     * the view model's assisted factory (AR sites, layer, tracking, error mapping) and the map's
     * offline view model.
     */
    private static final class CyvoRixScreenActivitySubcomponentImpl implements CyvoRixScreenActivitySubcomponent {
        private final AppComponentImpl component;
        private final Provider presenterProvider;
        private final Provider factoryProvider;

        CyvoRixScreenActivitySubcomponentImpl(AppComponentImpl component, app.di3.CyvoRixModule cyvoRixModule,
                gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity activity) {
            this.component = component;
            this.presenterProvider = DoubleCheck.provider(app.di3.CyvoRixPresenterFactory.create(cyvoRixModule, () -> activity));
            this.factoryProvider = gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixPresenterFactoryImpl.create(
                    gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixPresenterFactory.create(
                            () -> new app.ar.sites.ParkDataSource2(component.arContentRepository()),
                            component::layerInteractor,
                            () -> new app.ar4.CyvoRixPresenter((AnalyticsTracker) component.analyticsTrackerProvider.get()),
                            component::errorMapper));
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenBindings.injectPresenter(activity,
                    (park.cyvorix.CyvoRixView) presenterProvider.get());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenBindings.injectViewModelFactory(activity,
                    (gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenViewModel.CyvoRixViewModelFactory) factoryProvider.get());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenBindings.injectPreferences(activity, component.mapOfflineViewModel());
        }
    }

    /**
     * Factory for ZendeNixActivity subcomponents. A new ZendeNixModule is built for each activity
     * instance.
     */
    private static final class ZendeNixActivitySubcomponentFactory implements ZendeNixActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ZendeNixActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ZendeNixActivitySubcomponentImpl(component, new app.di3.ZendeNixModule(), activity);
        }

        private ZendeNixActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects ZendeNixActivity through ZendeNixBindings: the stamps view model's assisted factory
     * (ZendeNixPresenterFactory over the park store, the stamp mapper, the layer interactor, the
     * passport analytics and the error mapper), the navigator from ZendeNixModule and the
     * offline-map view model.
     */
    private static final class ZendeNixActivitySubcomponentImpl implements ZendeNixActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.ZendeNixModule module;
        private final Provider viewModelFactoryProvider;

        ZendeNixActivitySubcomponentImpl(AppComponentImpl component, app.di3.ZendeNixModule module, gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity activity) {
            this.component = component;
            this.module = module;
            Provider contextProvider = component::context;
            this.viewModelFactoryProvider = gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixPresenterFactoryImpl.create(
                    gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixPresenterFactory.create(
                            component::parkContainerStore,
                            app.passport.render.TransitMapFactory.create(
                                    app.passport.render.TransitMapProviderFactory.create(contextProvider), contextProvider),
                            component::layerInteractor,
                            () -> new app.park.analytics.ParkPassportAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get()),
                            component::errorMapper));
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity activity) {
            injectZendeNixActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity injectZendeNixActivity(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixBindings.injectViewModelFactory(instance,
                    (gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixViewModel.ZendeNixViewModelAssistedFactory) viewModelFactoryProvider.get());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixBindings.injectInteractor(instance, module.providePresenter(instance));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.zendenix.view.activity.listing.ZendeNixBindings.injectPreferences(instance, component.mapOfflineViewModel());
            return instance;
        }
    }

    /**
     * Factory for ElleRoBottomSheetFragment subcomponents. A new ListingFragmentModule is built for
     * each sheet.
     */
    private static final class ElleRoBottomSheetFragmentSubcomponentFactory implements ElleRoBottomSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ElleRoBottomSheetFragmentSubcomponent create(ElleRoBottomSheetFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ElleRoBottomSheetFragmentSubcomponentImpl(component, new app.di3.ListingFragmentModule(), fragment);
        }

        private ElleRoBottomSheetFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects the map-layer sheet: its view model's assisted factory (layer interactor, brochure
     * maps, map-style tracking) and the sheet launcher from ListingFragmentModule.
     */
    private static final class ElleRoBottomSheetFragmentSubcomponentImpl implements ElleRoBottomSheetFragmentSubcomponent {
        private final AppComponentImpl component;
        private final app.di3.ListingFragmentModule module;

        ElleRoBottomSheetFragmentSubcomponentImpl(AppComponentImpl component, app.di3.ListingFragmentModule module,
                ElleRoBottomSheetFragment fragment) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(ElleRoBottomSheetFragment fragment) {
            injectElleRoBottomSheetFragment(fragment);
        }

        private ElleRoBottomSheetFragment injectElleRoBottomSheetFragment(ElleRoBottomSheetFragment instance) {
            FragmentInjector.injectComponent(instance, component.dispatchingAndroidInjector());
            instance.viewModelFactory = params -> new app.ellero.ElleRoViewModel(component.layerInteractor(),
                    component.zenveVioRepository(),
                    new app.tracking.MapStyleTracker((AnalyticsTracker) component.analyticsTrackerProvider.get()), params);
            instance.elleRoRouter = module.providePresenter(instance);
            return instance;
        }
    }

    /**
     * Factory for ZenveVioBottomSheetFragment subcomponents. A new SavedFragmentModule is built for
     * each sheet.
     */
    private static final class ZenveVioBottomSheetFragmentSubcomponentFactory implements ZenveVioBottomSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ZenveVioBottomSheetFragmentSubcomponent create(toggle.view.brochure.ZenveVioBottomSheetFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ZenveVioBottomSheetFragmentSubcomponentImpl(component, new app.di3.SavedFragmentModule(), fragment);
        }

        private ZenveVioBottomSheetFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects the brochure-map sheet: its view model's assisted factory (brochure maps, download
     * tracking) and the preview launcher from SavedFragmentModule.
     */
    private static final class ZenveVioBottomSheetFragmentSubcomponentImpl implements ZenveVioBottomSheetFragmentSubcomponent {
        private final AppComponentImpl component;
        private final app.di3.SavedFragmentModule module;

        ZenveVioBottomSheetFragmentSubcomponentImpl(AppComponentImpl component, app.di3.SavedFragmentModule module,
                toggle.view.brochure.ZenveVioBottomSheetFragment fragment) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(toggle.view.brochure.ZenveVioBottomSheetFragment fragment) {
            injectZenveVioBottomSheetFragment(fragment);
        }

        private toggle.view.brochure.ZenveVioBottomSheetFragment injectZenveVioBottomSheetFragment(toggle.view.brochure.ZenveVioBottomSheetFragment instance) {
            FragmentInjector.injectComponent(instance, component.dispatchingAndroidInjector());
            instance.viewModelFactory = params -> new toggle.view.brochure.ZenveVioViewModel(component.zenveVioRepository(),
                    new app.park.analytics.DalvoBexAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get()), params);
            instance.zenveVioRouter = app.di3.BrochurePreviewLauncherFactory.provideBrochurePreviewLauncher(module, instance);
            return instance;
        }
    }

    /**
     * Factory for MapListBottomSheetFragment subcomponents. A new ContentFragmentModule is built for
     * each sheet.
     */
    private static final class MapListBottomSheetFragmentSubcomponentFactory implements MapListBottomSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public MapListBottomSheetFragmentSubcomponent create(mapList.MapListBottomSheetFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MapListBottomSheetFragmentSubcomponentImpl(component, new app.di3.ContentFragmentModule(), fragment);
        }

        private MapListBottomSheetFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects the user-list map sheet: its view model's assisted factory, the navigator from
     * ContentFragmentModule and the offline-map view model.
     */
    private static final class MapListBottomSheetFragmentSubcomponentImpl implements MapListBottomSheetFragmentSubcomponent {
        private final AppComponentImpl component;
        private final app.di3.ContentFragmentModule module;

        MapListBottomSheetFragmentSubcomponentImpl(AppComponentImpl component, app.di3.ContentFragmentModule module,
                mapList.MapListBottomSheetFragment fragment) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(mapList.MapListBottomSheetFragment fragment) {
            injectMapListBottomSheetFragment(fragment);
        }

        private mapList.MapListBottomSheetFragment injectMapListBottomSheetFragment(mapList.MapListBottomSheetFragment instance) {
            AppComponentImpl c = component;
            FragmentInjector.injectComponent(instance, c.dispatchingAndroidInjector());
            instance.viewModelFactory = userList -> new mapList.MapListViewModel(c.lanneRexRepository(),
                    new gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByUserListUseCase(c.userEntryRepositoryImpl()),
                    new gov.fendabex.mobileapp.userlists.data.interaction.GetEntityByIdInteractor(c.parkRepositoryImpl()),
                    new gov.fendabex.mobileapp.userlists.data.interaction.park.GetParksByParkCodesUseCase(c.parkRepositoryImpl()),
                    c.resourceStringProvider(), c.layerInteractor(), new app.pins.PinFactory(), c.errorMapper(), userList);
            instance.mapListRouter = module.providePresenter(instance);
            instance.mapViewModel = c.mapOfflineViewModel();
            return instance;
        }
    }

    /**
     * Factory for ParkEntriesMapBottomSheetFragment subcomponents. A new NotesFragmentModule is built
     * for each sheet.
     */
    private static final class ParkEntriesMapBottomSheetFragmentSubcomponentFactory implements ParkEntriesMapBottomSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ParkEntriesMapBottomSheetFragmentSubcomponent create(app.map.parkentries.ParkEntriesMapBottomSheetFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ParkEntriesMapBottomSheetFragmentSubcomponentImpl(component, new app.di3.NotesFragmentModule(), fragment);
        }

        private ParkEntriesMapBottomSheetFragmentSubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects the park-entries map sheet: the app's view-model factory, the navigator from
     * NotesFragmentModule and the offline-map view model.
     */
    private static final class ParkEntriesMapBottomSheetFragmentSubcomponentImpl implements ParkEntriesMapBottomSheetFragmentSubcomponent {
        private final AppComponentImpl component;
        private final app.di3.NotesFragmentModule module;

        ParkEntriesMapBottomSheetFragmentSubcomponentImpl(AppComponentImpl component, app.di3.NotesFragmentModule module,
                app.map.parkentries.ParkEntriesMapBottomSheetFragment fragment) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(app.map.parkentries.ParkEntriesMapBottomSheetFragment fragment) {
            injectParkEntriesMapBottomSheetFragment(fragment);
        }

        private app.map.parkentries.ParkEntriesMapBottomSheetFragment injectParkEntriesMapBottomSheetFragment(app.map.parkentries.ParkEntriesMapBottomSheetFragment instance) {
            FragmentInjector.injectComponent(instance, component.dispatchingAndroidInjector());
            instance.viewModelFactory = component.viewModelFactory();
            instance.mapListRouter = module.providePresenter(instance);
            instance.mapViewModel = component.mapOfflineViewModel();
            return instance;
        }
    }
    /**
     * Factory for AssetsListingActivity subcomponents. A new AssetsListingModule is built for each
     * activity.
     */
    private static final class AssetsListingActivitySubcomponentFactory implements AssetsListingActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public AssetsListingActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AssetsListingActivitySubcomponentImpl(component, new app.di3.AssetsListingModule(), activity);
        }

        private AssetsListingActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects AssetsListingActivity through AssetsListingBindings: the three listing trackers, the
     * permission result tracker and the module's presenter over the asset repository and the park
     * container store.
     */
    private static final class AssetsListingActivitySubcomponentImpl implements AssetsListingActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.AssetsListingModule module;

        private AssetsListingActivitySubcomponentImpl(AppComponentImpl component, app.di3.AssetsListingModule module,
                gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity activity) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity activity) {
            injectAssetsListingActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity injectAssetsListingActivity(
                gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, component.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, component.appPreferences());
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) component.analyticsTrackerProvider.get();
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingBindings.injectFirstPresenter(instance,
                    new app.park.analytics.ParkAssetsListingAnalytics.Collection(analyticsTracker));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingBindings.injectSecondPresenter(instance,
                    new app.park.analytics.ParkAssetsListingAnalytics.Amenities(analyticsTracker));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingBindings.injectThirdPresenter(instance,
                    new app.park.analytics.ParkAssetsListingAnalytics.Activities(analyticsTracker));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingBindings.injectFourthPresenter(instance,
                    component.resultTracker());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingBindings.injectFifthPresenter(instance,
                    module.providePresenter(instance, component.parkAssetRepository(), component.parkContainerStore()));
            return instance;
        }
    }

    /**
     * Factory for ParkImageCarousalActivity subcomponents. A new ParkImageCarousalModule is built
     * for each activity.
     */
    private static final class ParkImageCarousalActivitySubcomponentFactory implements ParkImageCarousalActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public ParkImageCarousalActivitySubcomponent create(gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ParkImageCarousalActivitySubcomponentImpl(component, new app.di3.ParkImageCarousalModule(), activity);
        }

        private ParkImageCarousalActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects ParkImageCarousalActivity through CarouselInjector: the photo tracker and the module's
     * presenter over its offline-images interactor.
     */
    private static final class ParkImageCarousalActivitySubcomponentImpl implements ParkImageCarousalActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.ParkImageCarousalModule module;

        private ParkImageCarousalActivitySubcomponentImpl(AppComponentImpl component, app.di3.ParkImageCarousalModule module,
                gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity activity) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity activity) {
            injectParkImageCarousalActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity injectParkImageCarousalActivity(
                gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, component.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, component.appPreferences());
            app.park.carousel.CarouselInjector.injectPresenter(instance,
                    new app.search.event.PhotoTracker((AnalyticsTracker) component.analyticsTrackerProvider.get()));
            app.park.carousel.CarouselInjector.injectView(instance, module.provideParkImageCarousalPresenter(instance,
                    module.provideParkImageCarousalInteractor(component.context(), component.parksOfflineStorageDao())));
            return instance;
        }
    }

    /**
     * Factory for MultimediaScreenActivity subcomponents. Each one gets a new MultimediaModule.
     */
    private static final class MultimediaScreenActivitySubcomponentFactory implements MultimediaScreenActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public MultimediaScreenActivitySubcomponent create(gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MultimediaScreenActivitySubcomponentImpl(component, new app.di3.MultimediaModule(), activity);
        }

        private MultimediaScreenActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects MultimediaScreenActivity: the assisted view-model factory (MultimediaPresenterFactory
     * over the multimedia analytics, the park container store, the item colour palette and the error
     * mapper) and the module's multimedia navigator.
     */
    private static final class MultimediaScreenActivitySubcomponentImpl implements MultimediaScreenActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.MultimediaModule module;

        private MultimediaScreenActivitySubcomponentImpl(AppComponentImpl component, app.di3.MultimediaModule module,
                gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity activity) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity activity) {
            injectMultimediaScreenActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity injectMultimediaScreenActivity(
                gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            gov.fendabex.mobileapp.ui.multimedia.view.MultimediaPresenterFactory multimediaPresenterFactory =
                    gov.fendabex.mobileapp.ui.multimedia.view.MultimediaPresenterFactory.create(
                            new Provider() {
                                @Override
                                public app.park.analytics.ActionRouter get() {
                                    return new app.park.analytics.ParkMultimediaAnalytics((AnalyticsTracker) component.analyticsTrackerProvider.get());
                                }
                            },
                            new Provider() {
                                @Override
                                public gov.fendabex.mobileapp.park.data.ParkContainerStore get() {
                                    return component.parkContainerStore();
                                }
                            },
                            new Provider() {
                                @Override
                                public app.park.images.ItemColorPalette get() {
                                    return new app.park.images.ItemColorPalette(component.context());
                                }
                            },
                            new Provider() {
                                @Override
                                public app.context2.ErrorMapper get() {
                                    return component.errorMapper();
                                }
                            });
            gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenBindings.injectViewModelFactory(instance,
                    (gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenViewModel.AssistedFactory)
                            gov.fendabex.mobileapp.ui.multimedia.view.MultimediaPresenterFactoryImpl.create(multimediaPresenterFactory).get());
            gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenBindings.injectPresenter(instance,
                    app.di3.MultimediaScreenPresenterFactory.provideMultimediaScreenPresenter(module, instance));
            return instance;
        }
    }

    /**
     * Factory for GalleryScreenActivity subcomponents. A new GalleryScreenModule is built for each
     * activity instance.
     */
    private static final class GalleryScreenActivitySubcomponentFactory implements GalleryScreenActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public GalleryScreenActivitySubcomponent create(gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GalleryScreenActivitySubcomponentImpl(component, new app.di3.GalleryScreenModule(), activity);
        }

        private GalleryScreenActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects GalleryScreenActivity: the assisted view-model factory (GalleryPresenterFactory over
     * the gallery images use case, the gallery tracker and the error mapper) and the module's
     * gallery navigator.
     */
    private static final class GalleryScreenActivitySubcomponentImpl implements GalleryScreenActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.GalleryScreenModule module;

        private GalleryScreenActivitySubcomponentImpl(AppComponentImpl component, app.di3.GalleryScreenModule module,
                gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity activity) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity activity) {
            injectGalleryScreenActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity injectGalleryScreenActivity(
                gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            gov.fendabex.mobileapp.ui.gallery.view.GalleryPresenterFactory galleryPresenterFactory =
                    gov.fendabex.mobileapp.ui.gallery.view.GalleryPresenterFactory.create(
                            new Provider() {
                                @Override
                                public app.ui.chart.ChartFormatter get() {
                                    return component.useCaseModule.provideGalleryImages(component.multimediaRepository());
                                }
                            },
                            new Provider() {
                                @Override
                                public app.tracking.MultimediaGalleryTracking get() {
                                    return new app.tracking.MultimediaGalleryTracker((AnalyticsTracker) component.analyticsTrackerProvider.get());
                                }
                            },
                            new Provider() {
                                @Override
                                public app.context2.ErrorMapper get() {
                                    return component.errorMapper();
                                }
                            });
            gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivityInjector.injectViewModelFactory(instance,
                    gov.fendabex.mobileapp.ui.gallery.view.GalleryPresenterFactoryProvider.createProvider(galleryPresenterFactory).get());
            gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivityInjector.injectGalleryRouter(instance,
                    app.di3.GalleryFactory.provide(module, instance));
            return instance;
        }
    }

    /**
     * Factory for NewPlaceDetailsActivity subcomponents. A new NewParkHomeModule is built for each
     * activity, as its router provider is the one that takes this activity.
     */
    private static final class NewPlaceDetailsActivitySubcomponentFactory implements NewPlaceDetailsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public NewPlaceDetailsActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new NewPlaceDetailsActivitySubcomponentImpl(component, new app.di3.NewParkHomeModule());
        }

        private NewPlaceDetailsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects NewPlaceDetailsActivity through NewPlaceDetailsInjector: the place view model's
     * builder (PlacesPresenterFactory with its PlaceLoader), the router from NewParkHomeModule,
     * the app's ViewModelProvider.Factory and the offline-map view model.
     */
    private static final class NewPlaceDetailsActivitySubcomponentImpl implements NewPlaceDetailsActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.NewParkHomeModule module;

        private NewPlaceDetailsActivitySubcomponentImpl(AppComponentImpl component, app.di3.NewParkHomeModule module) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.view.NewPlaceDetailsActivity instance) {
            AppComponentImpl c = component;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjector());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlacesPresenterFactory factory = c.placesPresenterFactory();
            placedetails.NewPlaceDetailsInjector.injectPlacesListener(instance, (gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlacesProvider) gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlacesPresenterProvider.provide(factory).get());
            placedetails.NewPlaceDetailsInjector.injectRouter(instance, app.di3.NewPlaceDetailsRouterFactory.provideNewPlaceDetailsRouter(module, instance, c.appPreferences()));
            placedetails.NewPlaceDetailsInjector.injectViewModelFactory(instance, c.viewModelFactory());
            placedetails.NewPlaceDetailsInjector.injectDispatcher(instance, c.mapOfflineViewModel());
        }
    }

    /**
     * Factory for NewParkHomeActivity subcomponents. A new NewParkHomeModule is built for each
     * activity.
     */
    private static final class NewParkHomeActivitySubcomponentFactory implements NewParkHomeActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public NewParkHomeActivitySubcomponent create(gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new NewParkHomeActivitySubcomponentImpl(component, new app.di3.NewParkHomeModule());
        }

        private NewParkHomeActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects NewParkHomeActivity through NewParkHomeInjector: NewParkHomeModule's permission flow,
     * tile router (ParkHomeRouter), search router, search tracking and park trackers, the device
     * location, the HTML text provider and the app's ViewModelProvider.Factory.
     */
    private static final class NewParkHomeActivitySubcomponentImpl implements NewParkHomeActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.NewParkHomeModule module;

        private NewParkHomeActivitySubcomponentImpl(AppComponentImpl component, app.di3.NewParkHomeModule module) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity instance) {
            AppComponentImpl c = component;
            AnalyticsTracker tracker = (AnalyticsTracker) c.analyticsTrackerProvider.get();
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjector());
            BaseActivity_MembersInjector.injectApp(instance, c.app);
            BaseActivity_MembersInjector.injectSharedPreferencesStorage(instance, c.appPreferences());
            app.park3.NewParkHomeInjector.injectNavigator(instance, c.deviceLocationProvider());
            app.park3.NewParkHomeInjector.injectParkRepository(instance, module.provideListPresenter(instance, c.permissionMapper(), c.resultTracker()));
            app.park3.NewParkHomeInjector.injectAnalytics(instance, module.provideLifecycleObserver(instance, c.deepLinkHandler()));
            app.park3.NewParkHomeInjector.injectPreferences(instance, module.provideSearchRouter(instance, c.settings(), c.deepLinkHandler()));
            app.park3.NewParkHomeInjector.injectTracker(instance, module.provideSearchTracker(new app.analytics.SearchAnalyticsTracker(tracker)));
            app.park3.NewParkHomeInjector.injectTextHtmlProvider(instance, new app.ui.component.TextHtmlProviderImpl());
            app.park3.NewParkHomeInjector.injectRouter(instance, module.provideTrackingEvents(
                    new app.park.analytics.ParkWeatherAnalytics(tracker),
                    new app.park.analytics.ParkHoursAnalytics(tracker),
                    new app.park.analytics.ParkContactAnalytics(tracker),
                    new app.park.analytics.ParkDirectionsAnalytics(tracker),
                    new app.park.analytics.ParkDownloadAnalytics(tracker),
                    new app.park.analytics.ParkHomeAnalytics(tracker),
                    c.widgetAnalytics(),
                    new app.park.analytics.ParkAlertsAnalytics(tracker),
                    c.safetyNotificationListener()));
            app.park3.NewParkHomeInjector.injectViewModelFactory(instance, c.viewModelFactory());
        }
    }

    /**
     * Factory for DalvoBexActivity subcomponents. A new DalvoBexModule is built for each activity.
     */
    private static final class DalvoBexActivitySubcomponentFactory implements DalvoBexActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public DalvoBexActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DalvoBexActivitySubcomponentImpl(component, new app.di3.DalvoBexModule());
        }

        private DalvoBexActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects DalvoBexActivity through DalvoBexInjector: the map view model's assisted factory
     * (DalvoBexFactory, whose pin selector is shared with its search updater), the place and trail
     * details view model factories, DalvoBexModule's navigator, permission flow, search router and
     * search tracking, the park analytics, the offline-map view model and the app's factories.
     */
    private static final class DalvoBexActivitySubcomponentImpl implements DalvoBexActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.DalvoBexModule module;

        private DalvoBexActivitySubcomponentImpl(AppComponentImpl component, app.di3.DalvoBexModule module) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity instance) {
            AppComponentImpl c = component;
            AnalyticsTracker tracker = (AnalyticsTracker) c.analyticsTrackerProvider.get();
            app.map4.MapPinSelector mapPinSelector = new app.map4.MapPinSelector();
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjector());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setMapPresenterFactory(instance, (gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexViewModel.AssistedFactory) gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexFactoryProvider.create(gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexFactory.of(
                    c::layerInteractor,
                    c::lanneRexRepository,
                    () -> new GetEntriesByItemIdUseCase(c.userEntryRepositoryImpl()),
                    () -> new gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByParkCodeUseCase(c.userEntryRepositoryImpl()),
                    () -> new gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase(c.userListRepositoryImpl(), c.userEntryRepositoryImpl()),
                    c::parkContainerStore,
                    c::savedEventsRepository,
                    () -> new gov.fendabex.mobileapp.data.repository.parks.trails.RecentlyViewedTrailsStore(c.appPreferences()),
                    c::alertsRepository2,
                    c::dalvoBexItemsLoader,
                    app.pins.PinFactory::new,
                    () -> mapPinSelector,
                    () -> new app.ar.sites.ParkDataSource2(c.arContentRepository()),
                    c::zenveVioRepository,
                    () -> new app.map4.MapSearchUpdater(mapPinSelector, new app.map4.SearchItemMapper(new app.mapper2.ParkItemMapper(c.context()), c.distanceFormatter())),
                    c::amenitiesLoader,
                    c::geyserRepository,
                    c::roadClosureMapper,
                    () -> new app.trails.mapper.TrailsScreenMapper(c.distanceFormatter()),
                    park.events.EventMapper::new,
                    () -> new SavedEventsToggler(c.savedEventsRepository()),
                    c::roadConditionTracker,
                    c::gtfsOverlayPresenter)).get());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setViewModelFactory(instance, c.viewModelFactory());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setPlacesFactory(instance, (gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper.PlacesProvider) gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlacesPresenterProvider.provide(c.placesPresenterFactory()).get());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setTrailPresenterFactory(instance, c.trailDetailsAssistedFactory());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setLayerViewModelFactory(instance, c.viewModelFactory());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setMapState(instance, c.appPreferences());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setMapTrailLoader(instance, new app.ui.component.TextHtmlProviderImpl());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setMapTracker(instance, c.mapOfflineViewModel());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setMapRouter(instance, app.di3.DalvoBexFactory.provide(module, instance));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setMapNavigator(instance, app.di3.DalvoBexAnalyticsTrackerFactory.provide(module, instance, c.settings(), c.deepLinkHandler()));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setMapLoader(instance, new analytics3.ParkAnalyticsTracker(tracker));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setMapSettings(instance, module.provideSearchTracker(new app.analytics.SearchAnalyticsTracker(tracker)));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexInjector.setMapPresenter(instance, app.di3.DalvoBexPresenterFactory.provide(module, instance, c.permissionMapper(), c.resultTracker()));
        }
    }

    /**
     * Factory for trail details. It builds a new TrailDetailsModule on every create.
     */
    private static final class TrailDetailsFactory implements TrailDetailsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public TrailDetailsActivitySubcomponent create(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new TrailDetailsInjector(appComponentImpl, new app.di3.TrailDetailsModule(), activity);
        }

        private TrailDetailsFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects TrailDetailsActivity: the assisted view-model factory (park code and trail id supplied
     * by the activity), the module's ParkNavigation, the offline-map view model, the HTML renderer
     * and the shared view-model factory.
     */
    private static final class TrailDetailsInjector implements TrailDetailsActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final app.di3.TrailDetailsModule trailDetailsModule;

        private TrailDetailsInjector(AppComponentImpl appComponentImpl, app.di3.TrailDetailsModule trailDetailsModule,
                gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.trailDetailsModule = trailDetailsModule;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity activity) {
            injectTrailDetailsActivity(activity);
        }

        private gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity injectTrailDetailsActivity(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsActivity instance) {
            AppComponentImpl c = appComponentImpl;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjector());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsInjector.setPresenterFactory(instance, c.trailDetailsAssistedFactory());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsInjector.setTracker(instance, app.di3.TrailDetailsPresenterFactory.provideTrailDetailsPresenter(trailDetailsModule, instance));
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsInjector.setTrailRouter(instance, c.mapOfflineViewModel());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsInjector.setTrailLoader(instance, new app.ui.component.TextHtmlProviderImpl());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsInjector.setViewModelFactory(instance, c.viewModelFactory());
            return instance;
        }
    }
    /**
     * Factory for CreateListBottomSheetFragment subcomponents. It takes no module.
     */
    private static final class CreateListBottomSheetFragmentSubcomponentFactory implements CreateListBottomSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public CreateListBottomSheetFragmentSubcomponent create(CreateListBottomSheetFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CreateListBottomSheetFragmentSubcomponentImpl(appComponentImpl, fragment);
        }

        private CreateListBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects CreateListBottomSheetFragment: the dispatching injector of its base sheet and the
     * app's view-model factory (CreateUserListViewModel).
     */
    private static final class CreateListBottomSheetFragmentSubcomponentImpl implements CreateListBottomSheetFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private CreateListBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, CreateListBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(CreateListBottomSheetFragment fragment) {
            injectCreateListBottomSheetFragment(fragment);
        }

        private CreateListBottomSheetFragment injectCreateListBottomSheetFragment(CreateListBottomSheetFragment instance) {
            FragmentInjector.injectComponent(instance, appComponentImpl.dispatchingAndroidInjector());
            ViewModelBinder.bindOwner(instance, appComponentImpl.viewModelFactory());
            return instance;
        }
    }

    /**
     * Factory for EditListBottomSheetFragment subcomponents. It takes no module.
     */
    private static final class EditListBottomSheetFragmentSubcomponentFactory implements EditListBottomSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public EditListBottomSheetFragmentSubcomponent create(EditListBottomSheetFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new EditListBottomSheetFragmentSubcomponentImpl(appComponentImpl, fragment);
        }

        private EditListBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects EditListBottomSheetFragment: the dispatching injector of its base sheet and the
     * assisted view-model factory over the edit-list use case, the rename tracker and the error mapper.
     */
    private static final class EditListBottomSheetFragmentSubcomponentImpl implements EditListBottomSheetFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private EditListBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, EditListBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(EditListBottomSheetFragment fragment) {
            injectEditListBottomSheetFragment(fragment);
        }

        private EditListBottomSheetFragment injectEditListBottomSheetFragment(EditListBottomSheetFragment instance) {
            FragmentInjector.injectComponent(instance, appComponentImpl.dispatchingAndroidInjector());
            Provider useCase = () -> new EditUserListUseCase(appComponentImpl.userListRepositoryImpl());
            Provider tracker = () -> new RenameListTracker((AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
            Provider errors = () -> appComponentImpl.errorMapper();
            EditListSheetInjector.injectEditListFactory(instance, (EditListViewModel.AssistedFactory) EditUserListPresenterFactoryProvider.provide(EditUserListPresenterFactory.create(useCase, tracker, errors)).get());
            return instance;
        }
    }

    /**
     * Factory for EditNoteBottomSheetFragment subcomponents. It takes no module.
     */
    private static final class EditNoteBottomSheetFragmentSubcomponentFactory implements EditNoteBottomSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public EditNoteBottomSheetFragmentSubcomponent create(EditNoteBottomSheetFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new EditNoteBottomSheetFragmentSubcomponentImpl(appComponentImpl, fragment);
        }

        private EditNoteBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects EditNoteBottomSheetFragment: the dispatching injector of its base sheet and the
     * assisted view-model factory over the update-entries use case and the note tracker.
     */
    private static final class EditNoteBottomSheetFragmentSubcomponentImpl implements EditNoteBottomSheetFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private EditNoteBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, EditNoteBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(EditNoteBottomSheetFragment fragment) {
            injectEditNoteBottomSheetFragment(fragment);
        }

        private EditNoteBottomSheetFragment injectEditNoteBottomSheetFragment(EditNoteBottomSheetFragment instance) {
            FragmentInjector.injectComponent(instance, appComponentImpl.dispatchingAndroidInjector());
            Provider useCase = () -> new gov.fendabex.mobileapp.userlists.data.interaction.entry.UpdateEntriesUseCase(appComponentImpl.userEntryRepositoryImpl());
            Provider tracker = () -> new NoteTracker((AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
            NoteSheetInjector.injectFactory(instance, (NoteViewModel.AssistedFactory) EntryFactoryModule.provideFactory(UpdateEntryFactory.create(useCase, tracker)).get());
            return instance;
        }
    }

    /**
     * Factory for SaveListBottomSheetFragment subcomponents. It takes no module.
     */
    private static final class SaveListBottomSheetFragmentSubcomponentFactory implements SaveListBottomSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public SaveListBottomSheetFragmentSubcomponent create(SaveListBottomSheetFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SaveListBottomSheetFragmentSubcomponentImpl(appComponentImpl, fragment);
        }

        private SaveListBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Injects SaveListBottomSheetFragment: the dispatching injector of its base sheet, its picker
     * tracker and the assisted view-model factory over the list and entry use cases, the park
     * container store, the visit-suggestion flag and the error mapper.
     */
    private static final class SaveListBottomSheetFragmentSubcomponentImpl implements SaveListBottomSheetFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private SaveListBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SaveListBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(SaveListBottomSheetFragment fragment) {
            injectSaveListBottomSheetFragment(fragment);
        }

        private SaveListBottomSheetFragment injectSaveListBottomSheetFragment(SaveListBottomSheetFragment instance) {
            AppComponentImpl c = appComponentImpl;
            FragmentInjector.injectComponent(instance, c.dispatchingAndroidInjector());
            ViewBindings.setCallback(instance, new SaveToListPickerTracker((AnalyticsTracker) c.analyticsTrackerProvider.get()));
            UserListsPresenterFactory factory = UserListsPresenterFactory.create(
                    () -> new GetUserListsByParkCodeUseCase(c.userListRepositoryImpl()),
                    () -> new GetEntriesByItemIdUseCase(c.userEntryRepositoryImpl()),
                    () -> new DeleteEntryUseCase(c.userEntryRepositoryImpl()),
                    () -> new AddItemUseCase(c.userEntryRepositoryImpl()),
                    () -> new SaveToListPickerTracker((AnalyticsTracker) c.analyticsTrackerProvider.get()),
                    () -> c.parkContainerStore(),
                    () -> new FlagPreferenceAdapter(c.settings()),
                    () -> c.errorMapper());
            ViewBindings.setPresenterFactory(instance, (SaveListViewModel.AssistedFactory) UserListsPresenterProvider.asProvider(factory).get());
            return instance;
        }
    }
    /**
     * Factory for VisitsDetailsActivity subcomponents. A new VisitsDetailsModule is built for each
     * activity instance.
     */
    private static final class VisitsDetailsActivitySubcomponentFactory implements VisitsDetailsActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public VisitsDetailsActivitySubcomponent create(gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new VisitsDetailsActivitySubcomponentImpl(component, new app.di3.VisitsDetailsModule(), activity);
        }

        private VisitsDetailsActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects VisitsDetailsActivity: the assisted view-model factory over the visit and media use
     * cases, and the module's permission flow and media controller, both bound to the activity.
     */
    private static final class VisitsDetailsActivitySubcomponentImpl implements VisitsDetailsActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.VisitsDetailsModule module;

        private VisitsDetailsActivitySubcomponentImpl(AppComponentImpl component, app.di3.VisitsDetailsModule module,
                gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity activity) {
            this.component = component;
            this.module = module;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity activity) {
            injectVisitsDetailsActivity(activity);
        }

        private gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity injectVisitsDetailsActivity(
                gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity instance) {
            AppComponentImpl c = component;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjector());
            gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsPresenter_Factory presenter =
                    gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsPresenter_Factory.create(
                            () -> new app.visits.VisitMediaMapper(c.context(), new gov.fendabex.mobileapp.visits.data.usecase.GetFavoritesPhotosUseCase(c.mediaVisitsRepositoryImpl())),
                            () -> new gov.fendabex.mobileapp.visits.data.usecase.GetParkVisitsUseCase(c.visitsRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.visits.data.usecase.GetMediaByVisitUseCase(c.mediaVisitsRepositoryImpl()),
                            () -> new ParksRepositoryGateway(c.parksDao()),
                            () -> new gov.fendabex.mobileapp.visits.data.usecase.GetCoverByParkCodeUseCase(c.mediaVisitsRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.visits.data.usecase.ChangeFavoriteUseCase(c.mediaVisitsRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.visits.data.usecase.ChangeCoverUseCase(c.mediaVisitsRepositoryImpl()),
                            () -> new gov.fendabex.mobileapp.visits.data.usecase.HidePhotoUseCase(c.mediaVisitsRepositoryImpl()),
                            () -> new AddPhotosUseCase(c.mediaVisitsRepositoryImpl(), c.mediaStoreRepository()),
                            () -> new analytics.visits.VisitDetailsTracker((AnalyticsTracker) c.analyticsTrackerProvider.get()),
                            () -> c.errorMapper());
            gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity_MembersInjector.injectPresenterFactory(instance,
                    (gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsViewModel.ViewModelFactory)
                            gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsPresenter_Factory_Impl.create(presenter).get());
            gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity_MembersInjector.injectNavigator(instance,
                    module.provideLifecycleObserver(instance));
            gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity_MembersInjector.injectTracker(instance,
                    module.provideListPresenter(instance, c.permissionMapper(), c.resultTracker()));
            return instance;
        }
    }
    /**
     * Factory for SearchParkActivity subcomponents. A new SearchParkModule is built for each
     * activity instance.
     */
    private static final class SearchParkActivitySubcomponentFactory implements SearchParkActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public SearchParkActivitySubcomponent create(gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SearchParkActivitySubcomponentImpl(component, new app.di3.SearchParkModule(), activity);
        }

        private SearchParkActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects SearchParkActivity through SearchParkActivityInjector: the view model's assisted
     * factory (SearchPresenterFactory over the explore, recent-search and park-search repositories,
     * which share one ParkSearchRepository), the search router from SearchParkModule and the map
     * overlay.
     */
    private static final class SearchParkActivitySubcomponentImpl implements SearchParkActivitySubcomponent {
        private final AppComponentImpl component;
        private final app.di3.SearchParkModule module;
        private final Provider viewModelFactoryProvider;

        SearchParkActivitySubcomponentImpl(AppComponentImpl component, app.di3.SearchParkModule module, gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity activity) {
            this.component = component;
            this.module = module;
            final app.di.providers3.ParkSearchRepository parkSearchRepository = component.parkSearchRepository();
            this.viewModelFactoryProvider = gov.fendabex.mobileapp.search.global.presentation.view.SearchPresenterFactoryProvider.createProvider(
                    gov.fendabex.mobileapp.search.global.presentation.view.SearchPresenterFactory.create(
                            () -> new app.di.providers3.ExploreRepository(parkSearchRepository, component.parkSearchStorage(), component.resourceStringProvider()),
                            () -> app.di.providers3.RecentSearchesRepositoryProvider.newInstance(component.context(), new app.search4.ParkRecentMapper()),
                            () -> new gov.fendabex.mobileapp.data.repository.search.global.SearchParksRepositoryImpl(parkSearchRepository),
                            () -> new app.search.mapper.ExploreFilterMapper(component.context()),
                            () -> new app.search.mapper.SearchResultMapper(),
                            () -> new app.search.mapper.ParkRecentMapper(),
                            component::errorMapper,
                            () -> new search.ui.FindAParkTrackingAdapter(new app.analytics.MapAnalyticsTracker((AnalyticsTracker) component.analyticsTrackerProvider.get()))));
        }

        @Override
        public void inject(gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity activity) {
            injectSearchParkActivity(activity);
        }

        private gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity injectSearchParkActivity(gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivityInjector.injectViewModelFactory(instance,
                    (gov.fendabex.mobileapp.search.global.presentation.view.SearchParkViewModel.AssistedFactory) viewModelFactoryProvider.get());
            gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivityInjector.injectSearchGlobalRouter(instance, module.providePresenter(instance));
            gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivityInjector.injectMapProvider(instance,
                    new search.ui.MapProviderImpl(component.layerInteractor(), component.mapOfflineViewModel()));
            return instance;
        }
    }
    /**
     * Factory for VisitsListingActivity subcomponents.
     */
    private static final class VisitsListingActivitySubcomponentFactory implements VisitsListingActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public VisitsListingActivitySubcomponent create(gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new VisitsListingActivitySubcomponentImpl(component, activity);
        }

        private VisitsListingActivitySubcomponentFactory(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Injects VisitsListingActivity: the app's view-model factory, the listing navigator from
     * VisitsListingModule (bound to the activity's lifecycle) and the visits map overlay.
     */
    private static final class VisitsListingActivitySubcomponentImpl implements VisitsListingActivitySubcomponent {
        private final AppComponentImpl component;

        private VisitsListingActivitySubcomponentImpl(AppComponentImpl component, gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity activity) {
            this.component = component;
        }

        @Override
        public void inject(gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector());
            instance.viewModelFactory = component.viewModelFactory();
            instance.navigator = app.di3.VisitsListingModule.Companion.providePresenter(instance);
            instance.mapOverlay = new app.map.visits.MapProviderImpl(component.layerInteractor(), component.mapOfflineViewModel());
        }
    }
}
