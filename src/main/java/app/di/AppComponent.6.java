/*
 * Builds the per-screen injectors that fill an activity's, fragment's or the media service's
 * fields from objects held by a shared parent graph, AppComponentImpl. Each factory casts the
 * incoming object, runs it through inject.Checks.checkNotNull and constructs a subcomponent around
 * the parent graph and that instance. Subcomponents that need per-instance providers build them in
 * initialize, called from their constructor, so the provider fields are set before any inject call
 * can read them. inject(Object) casts to the concrete type and runs a private method that hands
 * each dependency to a static Injection helper. Every fragment and activity implementation hands
 * over the parent's dispatchingInjector() first; the media service gets none.
 */
package app.di;

import gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.amenities.view.activities.AmenitiesGroupingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity;
import gov.fendabex.mobileapp.userlists.data.interaction.GetEntityByIdInteractor_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.entry.GetEntriesByUserListUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.list.EditUserListUseCase_Factory;
import gov.fendabex.mobileapp.userlists.data.interaction.park.GetParksByParkCodesUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.AddPhotosUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.AddVisitsUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.EditVisitsUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitByIdUseCase_Factory;
import gov.fendabex.mobileapp.visits.data.usecase.GetVisitByParkCodeAndYearUseCase_Factory;

/**
 * Dependency graph: subcomponent factories and implementations that inject activities,
 * fragments and the auto media service.
 */
public abstract class AppComponent {

    /**
     * Subcomponent for the AR onboarding fragment: one presenter provider is built at construction
     * and read on every inject, while the app handler is looked up from the parent graph each
     * time.
     */
    private static final class ArSceneOnboardingFragmentSubcomponentImpl implements component.ArSceneOnboardingFragmentSubcomponent {
        /**
         * Set only by initialize; package-visible and non-final because it is assigned after the
         * constructor has stored appComponentImpl, which the factory call needs.
         */
        inject.ValueProvider arScenePresenterProvider;
        private final ArSceneOnboardingFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * appComponentImpl must be assigned before initialize runs, because initialize reads
         * appComponentImpl.arSceneInteractorProvider; swapping the two statements would throw a
         * NullPointerException.
         */
        ArSceneOnboardingFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, renrovia.ArSceneOnboardingFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            initialize(fragment);
        }

        private void initialize(renrovia.ArSceneOnboardingFragment fragment) {
            // The presenter factory is given the parent's interactor provider itself, not a value
            // from it, so the interactor is requested only when the presenter is built; the result
            // is wrapped in inject.SingleProvider and kept for later inject calls on this
            // subcomponent.
            arScenePresenterProvider = inject.SingleProvider.of(arscene.ArScenePresenterFactory.create(appComponentImpl.arSceneInteractorProvider));
        }

        /**
         * The dispatching injector goes in first, then the presenter through the shared AR
         * base-fragment helper, then the onboarding-specific app handler; returning the same
         * fragment lets callers chain, though injectInstance ignores the result.
         */
        private renrovia.ArSceneOnboardingFragment injectArSceneOnboardingFragment(renrovia.ArSceneOnboardingFragment fragment) {
            injection.FragmentInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            // ValueProvider is used raw, so get() must be cast; if the provider were bound to
            // another type the failure would show up here as a ClassCastException at injection
            // time rather than when the graph is built.
            arbase.ArSceneBaseFragmentInjection.injectPresenter(fragment, (arscene.ArScenePresenter) arScenePresenterProvider.get());
            renrovia.ArSceneOnboardingFragmentInjection.injectAppHandler(fragment, (gov.fendabex.mobileapp.utils.handler.AppHandler) appComponentImpl.appHandlerProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            // The cast makes the generic Injector entry point type-specific; passing any other
            // object type throws ClassCastException before any field is touched.
            injectInstance((renrovia.ArSceneOnboardingFragment) instance);
        }

        public void injectInstance(renrovia.ArSceneOnboardingFragment fragment) {
            injectArSceneOnboardingFragment(fragment);
        }
    }

    /**
     * Subcomponent for the message fragment; it keeps no providers of its own, so a fresh
     * presenter is built on each injection from the parent's messages repository.
     */
    private static final class MessageFragmentSubcomponentImpl implements component.MessageFragmentSubcomponent {
        private final MessageFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The fragment argument is accepted to match the factory's call but is not stored, because
         * no binding here depends on the instance itself.
         */
        MessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, message.MessageFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        private message.MessageFragment injectMessageFragment(message.MessageFragment fragment) {
            injection.FragmentInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            // messagePresenter() is called once per injection, so two injections yield two
            // distinct presenter objects, each built over whatever messagesRepository() returns at
            // that moment.
            presenterbase.PresenterFragmentInjection.injectPresenter(fragment, messagePresenter());
            // The message formatter comes straight from the parent graph with no local wrapping.
            message.MessageFragmentInjection.injectMessageFormatter(fragment, appComponentImpl.messageFormatter());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((message.MessageFragment) instance);
        }

        /**
         * Constructs the presenter directly instead of through a provider field, so nothing is
         * remembered between calls.
         */
        messagedata.MessagePresenter messagePresenter() {
            return new messagedata.MessagePresenter(appComponentImpl.messagesRepository());
        }

        public void injectInstance(message.MessageFragment fragment) {
            injectMessageFragment(fragment);
        }
    }

    /**
     * Subcomponent for the AR accessibility activity: it binds the activity instance into a
     * provider so a module can build an accessibility handler for exactly that activity, and adds
     * logging and AR availability from the parent graph.
     */
    private static final class ArAccessibilityActivitySubcomponentImpl implements component.ArAccessibilityActivitySubcomponent {
        /**
         * Wraps the activity passed to the constructor; assigned inside initialize as part of
         * building the handler provider.
         */
        inject.ValueProvider activityProvider;
        /**
         * Provider of the accessibility handler, built from the module and the activity provider;
         * read in injectArAccessibilityActivity and cast to arhandler.AccessibilityHandler.
         */
        inject.ValueProvider accessibilityHandlerProvider;
        private final ArAccessibilityActivitySubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The module arrives from the factory as a new armodule.ArAccessibilityModule, so each
         * subcomponent has its own module object.
         */
        ArAccessibilityActivitySubcomponentImpl(AppComponentImpl appComponentImpl, armodule.ArAccessibilityModule arAccessibilityModule, ArAccessibilityActivity activity) {
            this.appComponentImpl = appComponentImpl;
            initialize(arAccessibilityModule, activity);
        }

        private void initialize(armodule.ArAccessibilityModule arAccessibilityModule, ArAccessibilityActivity activity) {
            // The nested assignment stores activityProvider and passes it to the handler factory
            // in one expression, so the field and the factory always refer to the same
            // InstanceProvider; the handler factory is then wrapped in inject.ScopedProvider and
            // stored.
            accessibilityHandlerProvider = inject.ScopedProvider.of(armodule.ArAccessibilityModuleHandlerFactory.create(arAccessibilityModule, activityProvider = inject.InstanceProvider.of(activity)));
        }

        private ArAccessibilityActivity injectArAccessibilityActivity(ArAccessibilityActivity activity) {
            // The injector is set before the other three fields, matching the order used by every
            // other activity and fragment here.
            injection.ActivityInjection.injectInjector(activity, appComponentImpl.dispatchingInjector());
            // analyticsLogger() and arAvailability() are fetched from the parent graph on each
            // call, while the handler comes from this subcomponent's own provider built at
            // construction.
            araccess.ArAccessibilityActivityInjection.injectAnalyticsLogger(activity, appComponentImpl.analyticsLogger());
            araccess.ArAccessibilityActivityInjection.injectArAvailability(activity, appComponentImpl.arAvailability());
            araccess.ArAccessibilityActivityInjection.injectAccessibilityHandler(activity, (arhandler.AccessibilityHandler) accessibilityHandlerProvider.get());
            return activity;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((ArAccessibilityActivity) instance);
        }

        public void injectInstance(ArAccessibilityActivity activity) {
            injectArAccessibilityActivity(activity);
        }
    }

    /**
     * Factory for the point-of-interest AR fragment subcomponent; like the other factories it
     * carries only the parent graph and builds a new subcomponent on each createFor call.
     */
    private static final class PoiArFragmentSubcomponentFactory implements component.PoiArFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public injector.Injector create(Object instance) {
            // Casting a null reference succeeds in Java, so a null argument passes this line and
            // reaches the check in createFor; a non-null object of another type throws
            // ClassCastException here.
            return createFor((app.ar.poi.PoiArFragment) instance);
        }

        public component.PoiArFragmentSubcomponent createFor(app.ar.poi.PoiArFragment fragment) {
            // Runs before the subcomponent is constructed, so the instance check happens before
            // any provider wiring.
            inject.Checks.checkNotNull(fragment);
            // No module is needed for this screen, so only the parent graph and the fragment are
            // passed.
            return new PoiArFragmentSubcomponentImpl(appComponentImpl, fragment);
        }

        /**
         * The factory holds the parent graph and nothing else, so one factory object can build
         * subcomponents for many fragments.
         */
        private PoiArFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for the add/edit visit sheet; unlike the plain factories it also supplies the module
     * that the subcomponent uses to build navigator and photo-picker bindings.
     */
    private static final class AddEditVisitBottomSheetFragmentSubcomponentFactory implements component.AddEditVisitBottomSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public injector.Injector create(Object instance) {
            return createFor((app.visits.addedit.AddEditVisitBottomSheetFragment) instance);
        }

        public component.AddEditVisitBottomSheetFragmentSubcomponent createFor(app.visits.addedit.AddEditVisitBottomSheetFragment fragment) {
            inject.Checks.checkNotNull(fragment);
            // A new module.AddEditVisitModule is created on every createFor call, so modules are
            // never shared between two sheets.
            return new AddEditVisitBottomSheetFragmentSubcomponentImpl(appComponentImpl, new module.AddEditVisitModule(), fragment);
        }

        private AddEditVisitBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for the content fragment subcomponent, following the same cast, check and construct
     * sequence with no module.
     */
    private static final class ContentFragmentSubcomponentFactory implements component.ContentFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public injector.Injector create(Object instance) {
            // Routes the untyped injector request to the typed createFor, which is the method that
            // performs the check.
            return createFor((content.ContentFragment) instance);
        }

        public component.ContentFragmentSubcomponent createFor(content.ContentFragment fragment) {
            inject.Checks.checkNotNull(fragment);
            return new ContentFragmentSubcomponentImpl(appComponentImpl, fragment);
        }

        private ContentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for the message fragment subcomponent; the subcomponent it returns builds its
     * presenter on demand rather than at construction.
     */
    private static final class MessageFragmentSubcomponentFactory implements component.MessageFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public injector.Injector create(Object instance) {
            // Same cast as the other factories; a wrongly typed instance fails here with
            // ClassCastException.
            return createFor((message.MessageFragment) instance);
        }

        public component.MessageFragmentSubcomponent createFor(message.MessageFragment fragment) {
            inject.Checks.checkNotNull(fragment);
            return new MessageFragmentSubcomponentImpl(appComponentImpl, fragment);
        }

        private MessageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for the AR accessibility activity subcomponent; it supplies a fresh module along
     * with the activity.
     */
    private static final class ArAccessibilityActivitySubcomponentFactory implements component.ArAccessibilityActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public injector.Injector create(Object instance) {
            return createFor((ArAccessibilityActivity) instance);
        }

        public component.ArAccessibilityActivitySubcomponent createFor(ArAccessibilityActivity activity) {
            inject.Checks.checkNotNull(activity);
            // The module is created here so the subcomponent constructor can immediately use it in
            // initialize to build the handler provider.
            return new ArAccessibilityActivitySubcomponentImpl(appComponentImpl, new armodule.ArAccessibilityModule(), activity);
        }

        private ArAccessibilityActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for the amenities grouping activity subcomponent, passing only the parent graph and
     * the activity.
     */
    private static final class AmenitiesGroupingActivitySubcomponentFactory implements component.AmenitiesGroupingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public injector.Injector create(Object instance) {
            return createFor((AmenitiesGroupingActivity) instance);
        }

        public component.AmenitiesGroupingActivitySubcomponent createFor(AmenitiesGroupingActivity activity) {
            // As in the other factories, the check precedes construction so no subcomponent exists
            // for an instance that fails it.
            inject.Checks.checkNotNull(activity);
            return new AmenitiesGroupingActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private AmenitiesGroupingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Subcomponent for the auto media service: instead of keeping providers, it rebuilds the media
     * object graph on each injection through small builder methods, several of which call one
     * another.
     */
    private static final class NpsAutoMediaServiceSubcomponentImpl implements component.NpsAutoMediaServiceSubcomponent {
        private final NpsAutoMediaServiceSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * The service instance is not stored; every dependency is assembled from the parent graph
         * when injectNpsAutoMediaService runs.
         */
        NpsAutoMediaServiceSubcomponentImpl(AppComponentImpl appComponentImpl, NpsAutoMediaService service) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * Injects ten dependencies and no dispatching injector; each builder called here creates
         * its own objects, so nested helpers such as the downloader or artwork loader are not
         * shared between, say, the catalog and the session controller.
         */
        private NpsAutoMediaService injectNpsAutoMediaService(NpsAutoMediaService service) {
            // MediaIdParser, QueueOrdering and MediaItemBuilder take no arguments, so they are
            // constructed inline rather than through a builder method.
            automedia.NpsAutoMediaServiceInjection.injectMediaIdParser(service, new autosession.MediaIdParser());
            // playbackState() is read from the parent graph here and again inside
            // sessionController(), so whether both see the same object depends on the parent's
            // implementation.
            automedia.NpsAutoMediaServiceInjection.injectPlaybackState(service, appComponentImpl.playbackState());
            automedia.NpsAutoMediaServiceInjection.injectMediaCatalog(service, mediaCatalog());
            automedia.NpsAutoMediaServiceInjection.injectQueueManager(service, queueManager());
            automedia.NpsAutoMediaServiceInjection.injectAudioFocusHelper(service, audioFocusHelper());
            automedia.NpsAutoMediaServiceInjection.injectQueueOrdering(service, new autoqueue.QueueOrdering());
            automedia.NpsAutoMediaServiceInjection.injectMediaItemBuilder(service, new autosession.MediaItemBuilder());
            automedia.NpsAutoMediaServiceInjection.injectSessionController(service, sessionController());
            // mediaLibrary() and sessionController() each call artworkLoader() and
            // metadata-related builders separately, so this service ends up holding distinct
            // ArtworkLoader and MetadataParser instances in different collaborators.
            automedia.NpsAutoMediaServiceInjection.injectMediaLibrary(service, mediaLibrary());
            automedia.NpsAutoMediaServiceInjection.injectBrowseTree(service, browseTree());
            return service;
        }

        @Override
        public void inject(Object instance) {
            // Casts the generic argument; only NpsAutoMediaService instances are accepted.
            injectInstance((NpsAutoMediaService) instance);
        }

        /**
         * Builds a new cache over whatever the parent's appDatabaseProvider returns, cast to
         * database.AppDatabase.
         */
        autocache.AutoCache autoCache() {
            return new autocache.AutoCache((database.AppDatabase) appComponentImpl.appDatabaseProvider.get());
        }

        /**
         * Combines the tour assets source and three stores from the parent graph with a fresh
         * AutoCache, so each browse tree gets its own cache object.
         */
        autobrowse.BrowseTree browseTree() {
            return new autobrowse.BrowseTree(appComponentImpl.tourAssetsSource(), appComponentImpl.autoToursStore(), appComponentImpl.autoPodcastsStore(), appComponentImpl.autoStopsStore(), autoCache());
        }

        /**
         * Creates a resolver bound to the parent's context; called once by each media source,
         * giving tours and podcasts separate resolvers.
         */
        media.MediaFileResolver mediaFileResolver() {
            return new media.MediaFileResolver(appComponentImpl.context());
        }

        /**
         * Needs both the context and the parent's HTTP client; like the resolver, a new downloader
         * is made per calling media source.
         */
        media.MediaDownloader mediaDownloader() {
            return new media.MediaDownloader(appComponentImpl.context(), appComponentImpl.httpClient());
        }

        /**
         * Tour media source, built over the parent's tours repository and its own downloader and
         * resolver.
         */
        mediasource.TourMediaSource tourMediaSource() {
            return new mediasource.TourMediaSource(appComponentImpl.toursRepository(), mediaDownloader(), mediaFileResolver());
        }

        /**
         * Podcast counterpart of tourMediaSource(), differing only in the repository it reads
         * from.
         */
        mediasource.PodcastMediaSource podcastMediaSource() {
            return new mediasource.PodcastMediaSource(appComponentImpl.podcastsRepository(), mediaDownloader(), mediaFileResolver());
        }

        /**
         * Building a catalog builds both media sources, which in turn build two downloaders and
         * two resolvers: four helper objects per catalog.
         */
        catalog.MediaCatalog mediaCatalog() {
            return new catalog.MediaCatalog(tourMediaSource(), podcastMediaSource());
        }

        public void injectInstance(NpsAutoMediaService service) {
            // Delegates to the private injector, whose return value is dropped.
            injectNpsAutoMediaService(service);
        }

        /**
         * Each parser gets its own new serialization.JsonCodec.
         */
        mediasource.MetadataParser metadataParser() {
            return new mediasource.MetadataParser(new serialization.JsonCodec());
        }

        /**
         * The library is assembled from a new artwork loader and a new metadata parser.
         */
        autolibrary.MediaLibrary mediaLibrary() {
            return new autolibrary.MediaLibrary(artworkLoader(), metadataParser());
        }

        /**
         * The queue builder gets its own metadata parser, separate from the one given to the media
         * library.
         */
        autoqueue.QueueBuilder queueBuilder() {
            return new autoqueue.QueueBuilder(metadataParser());
        }

        /**
         * Combines artwork loading, the parent's playback state and a queue builder; building a
         * controller therefore also builds a parser and a codec through queueBuilder().
         */
        autosession.SessionController sessionController() {
            return new autosession.SessionController(artworkLoader(), appComponentImpl.playbackState(), queueBuilder());
        }

        /**
         * Only the context is required, so audio focus handling is independent of the rest of this
         * graph.
         */
        autoaudio.AudioFocusHelper audioFocusHelper() {
            return new autoaudio.AudioFocusHelper(appComponentImpl.context());
        }

        /**
         * Each queue manager gets a new media.TimeSource together with the parent's context.
         */
        autoqueue.QueueManager queueManager() {
            return new autoqueue.QueueManager(appComponentImpl.context(), new media.TimeSource());
        }

        /**
         * Called from both mediaLibrary() and sessionController(), producing one loader per
         * caller.
         */
        mediasource.ArtworkLoader artworkLoader() {
            return new mediasource.ArtworkLoader(appComponentImpl.context());
        }
    }

    /**
     * Subcomponent for the audio description dialog fragment; it injects through the
     * dialog-fragment helper rather than the plain fragment helper and adds only the preferences
     * store.
     */
    private static final class AudioDescriptionFragmentSubcomponentImpl implements component.AudioDescriptionFragmentSubcomponent {
        private final AudioDescriptionFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        AudioDescriptionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, app.audiodescription.AudioDescriptionFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        private app.audiodescription.AudioDescriptionFragment injectAudioDescriptionFragment(app.audiodescription.AudioDescriptionFragment fragment) {
            // DialogFragmentInjection is used because this screen is a dialog fragment; using
            // FragmentInjection here would target the wrong base type.
            injection.DialogFragmentInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            audiodescription.AudioDescriptionFragmentInjection.injectPreferencesStore(fragment, appComponentImpl.preferencesStore());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((app.audiodescription.AudioDescriptionFragment) instance);
        }

        public void injectInstance(app.audiodescription.AudioDescriptionFragment fragment) {
            injectAudioDescriptionFragment(fragment);
        }
    }

    /**
     * Subcomponent for the point-of-interest AR fragment; besides the dispatching injector it
     * injects only the analytics logger.
     */
    private static final class PoiArFragmentSubcomponentImpl implements component.PoiArFragmentSubcomponent {
        private final PoiArFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        PoiArFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, app.ar.poi.PoiArFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        private app.ar.poi.PoiArFragment injectPoiArFragment(app.ar.poi.PoiArFragment fragment) {
            injection.FragmentInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            // The logger is fetched from the parent graph on each injection; this subcomponent
            // keeps no state of its own.
            poiar.PoiArFragmentInjection.injectAnalyticsLogger(fragment, appComponentImpl.analyticsLogger());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((app.ar.poi.PoiArFragment) instance);
        }

        public void injectInstance(app.ar.poi.PoiArFragment fragment) {
            injectPoiArFragment(fragment);
        }
    }

    /**
     * Subcomponent for the add/edit visit sheet: it wires visit and photo use cases, park info and
     * parent-graph trackers into a presenter factory, and binds the fragment into module-built
     * navigator and photo picker.
     */
    private static final class AddEditVisitBottomSheetFragmentSubcomponentImpl implements component.AddEditVisitBottomSheetFragmentSubcomponent {
        /**
         * Raw park info repository factory; the same object is also wrapped into
         * parkInfoRepositoryProvider, which is the one actually passed on.
         */
        inject.ValueProvider parkInfoRepositoryImplProvider;
        /**
         * The wrapped form of parkInfoRepositoryImplProvider, handed to the presenter delegate
         * factory.
         */
        inject.ValueProvider parkInfoRepositoryProvider;
        /**
         * This and the next three use-case providers are all created over the parent's
         * visitsRepositoryProvider, so they share one repository source.
         */
        inject.ValueProvider getVisitByParkCodeAndYearUseCaseProvider;
        inject.ValueProvider addVisitsUseCaseProvider;
        inject.ValueProvider editVisitsUseCaseProvider;
        inject.ValueProvider getVisitByIdUseCaseProvider;
        /**
         * Built from the parent's photo repository and photo storage providers; its concrete type
         * is needed by the delegate factory, hence the cast in initialize.
         */
        inject.ValueProvider addPhotosUseCaseProvider;
        /**
         * Kept in a field so the delegate factory built during initialize stays reachable from
         * this subcomponent.
         */
        visitedit.AddEditVisitPresenterDelegateFactory presenterDelegateFactory;
        inject.ValueProvider presenterFactoryProvider;
        /**
         * Shared by the navigator and photo picker factories, so both are bound to the fragment
         * given to the constructor.
         */
        inject.ValueProvider fragmentProvider;
        inject.ValueProvider navigatorProvider;
        inject.ValueProvider photoPickerProvider;
        private final AddEditVisitBottomSheetFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        AddEditVisitBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, module.AddEditVisitModule addEditVisitModule, app.visits.addedit.AddEditVisitBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            initialize(addEditVisitModule, fragment);
        }

        private void initialize(module.AddEditVisitModule addEditVisitModule, app.visits.addedit.AddEditVisitBottomSheetFragment fragment) {
            // The nested assignment stores the raw factory and its inject.SingleProvider wrapper
            // together; downstream code uses only the wrapper.
            parkInfoRepositoryProvider = inject.SingleProvider.of(parkInfoRepositoryImplProvider = parkinfo.ParkInfoRepositoryFactory.create(appComponentImpl.parkInfoDataSourceProvider));
            getVisitByParkCodeAndYearUseCaseProvider = GetVisitByParkCodeAndYearUseCase_Factory.create(appComponentImpl.visitsRepositoryProvider);
            addVisitsUseCaseProvider = AddVisitsUseCase_Factory.create(appComponentImpl.visitsRepositoryProvider);
            editVisitsUseCaseProvider = EditVisitsUseCase_Factory.create(appComponentImpl.visitsRepositoryProvider);
            getVisitByIdUseCaseProvider = GetVisitByIdUseCase_Factory.create(appComponentImpl.visitsRepositoryProvider);
            // Local alias of the parent graph, used only to reach photo-related providers in the
            // next statement.
            AppComponentImpl graph = appComponentImpl;
            // The provider field keeps the general ValueProvider type, while the local cast
            // restores AddPhotosUseCase_Factory because the delegate factory takes that concrete
            // type.
            AddPhotosUseCase_Factory factory = (AddPhotosUseCase_Factory) (addPhotosUseCaseProvider = AddPhotosUseCase_Factory.create(graph.photosRepositoryProvider,
                    graph.photoStorageProvider));
            // Copies fields into locals before the long delegate-factory call; the values are the
            // same objects, so the call could equally read the fields.
            inject.ValueProvider parkInfo = parkInfoRepositoryProvider;
            inject.ValueProvider getVisitByParkCodeAndYear = getVisitByParkCodeAndYearUseCaseProvider;
            inject.ValueProvider addVisits = addVisitsUseCaseProvider;
            inject.ValueProvider editVisits = editVisitsUseCaseProvider;
            inject.ValueProvider getVisitById = getVisitByIdUseCaseProvider;
            AppComponentImpl presenterGraph = appComponentImpl;
            // The delegate factory receives the park info wrapper, four visit use cases, the typed
            // photo factory and the parent's visit tracker, visit mapper and dispatchers, and the
            // presenter factory is built on top of it; all of these fields must be assigned above
            // this line or nulls would be captured.
            presenterFactoryProvider = visitedit.AddEditVisitPresenterFactoryImpl.create(presenterDelegateFactory = visitedit.AddEditVisitPresenterDelegateFactory.create(parkInfo, getVisitByParkCodeAndYear, addVisits, editVisits, getVisitById, presenterGraph.visitTrackerProvider, presenterGraph.visitMapperProvider, factory, presenterGraph.dispatchersProvider));
            // fragmentProvider is assigned here, inside the navigator call, so this statement has
            // to come before the photo picker line that reads the field; reversing them would hand
            // the photo picker factory a null provider.
            navigatorProvider = inject.ScopedProvider.of(module.AddEditVisitModuleNavigatorFactory.create(addEditVisitModule, fragmentProvider = inject.InstanceProvider.of(fragment)));
            // The photo picker combines the same fragment provider, fresh picker options from
            // PhotoPickerOptionsFactory and the parent's photo picker launcher, and is wrapped in
            // inject.ScopedProvider like the navigator.
            photoPickerProvider = inject.ScopedProvider.of(module.AddEditVisitModulePhotoPickerFactory.create(addEditVisitModule, fragmentProvider, photopicker.PhotoPickerOptionsFactory.create(), appComponentImpl.photoPickerLauncherProvider));
        }

        private app.visits.addedit.AddEditVisitBottomSheetFragment injectAddEditVisitBottomSheetFragment(app.visits.addedit.AddEditVisitBottomSheetFragment fragment) {
            // Bottom sheets use the bottom-sheet helper for the dispatching injector instead of
            // FragmentInjection.
            sheet.BottomSheetInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            // The fragment receives a presenter factory, not a presenter, so the fragment decides
            // when to create its presenter.
            visitedit.AddEditVisitBottomSheetFragmentInjection.injectPresenterFactory(fragment, (visitedit.AddEditVisitPresenter.Factory) presenterFactoryProvider.get());
            visitedit.AddEditVisitBottomSheetFragmentInjection.injectNavigator(fragment, (visitnav.AddEditVisitNavigator) navigatorProvider.get());
            visitedit.AddEditVisitBottomSheetFragmentInjection.injectPhotoPicker(fragment, (photopicker.PhotoPicker) photoPickerProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((app.visits.addedit.AddEditVisitBottomSheetFragment) instance);
        }

        public void injectInstance(app.visits.addedit.AddEditVisitBottomSheetFragment fragment) {
            injectAddEditVisitBottomSheetFragment(fragment);
        }
    }

    /**
     * Subcomponent for the listing-screen map fragment; it injects logger, network status and
     * location tracker straight from the parent graph with no local providers.
     */
    private static final class ListingScreenMapFragmentSubcomponentImpl implements component.ListingScreenMapFragmentSubcomponent {
        private final ListingScreenMapFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        ListingScreenMapFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        private gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragment injectListingScreenMapFragment(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragment fragment) {
            injection.FragmentInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragmentInjection.injectAnalyticsLogger(fragment, appComponentImpl.analyticsLogger());
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragmentInjection.injectNetworkStatus(fragment, appComponentImpl.networkStatus());
            // Unlike the logger and network status, the location tracker comes from a parent
            // provider and is cast to geo.LocationTracker, failing with ClassCastException if the
            // binding has another type.
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragmentInjection.injectLocationTracker(fragment, (geo.LocationTracker) appComponentImpl.locationTrackerProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragment) instance);
        }

        public void injectInstance(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments.ListingScreenMapFragment fragment) {
            injectListingScreenMapFragment(fragment);
        }
    }

    /**
     * Injects ZenveVioBottomSheetFragment. The presenter factory draws on the parent graph's
     * map-layer and brochure repositories. The navigator is bound to the fragment given to the
     * constructor.
     */
    private static final class ZenveVioBottomSheetFragmentSubcomponentImpl implements component.ZenveVioBottomSheetFragmentSubcomponent {
        /**
         * Held so the delegate factory created during initialize remains referenced by this
         * subcomponent.
         */
        brochure.ZenveVioPresenterDelegateFactory presenterDelegateFactory;
        inject.ValueProvider presenterFactoryProvider;
        /**
         * Set inside the navigator statement in initialize; it wraps the constructor's fragment,
         * not the one later passed to inject.
         */
        inject.ValueProvider fragmentProvider;
        inject.ValueProvider navigatorProvider;
        private final ZenveVioBottomSheetFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        ZenveVioBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, module.ZenveVioModule zenveVioModule, toggle.view.brochure.ZenveVioBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            initialize(zenveVioModule, fragment);
        }

        /**
         * The presenter side and the navigator side are independent here, so the two statements
         * could run in either order.
         */
        private void initialize(module.ZenveVioModule zenveVioModule, toggle.view.brochure.ZenveVioBottomSheetFragment fragment) {
            AppComponentImpl graph = appComponentImpl;
            // Only the parent's map-layer and brochure repository providers are passed on, as
            // providers, so repositories are requested when the presenter is made.
            presenterFactoryProvider = brochure.ZenveVioPresenterFactoryImpl.create(presenterDelegateFactory = brochure.ZenveVioPresenterDelegateFactory.create(graph.mapLayersRepositoryProvider, graph.brochureRepositoryProvider));
            navigatorProvider = inject.ScopedProvider.of(module.ZenveVioModuleNavigatorFactory.create(zenveVioModule, fragmentProvider = inject.InstanceProvider.of(fragment)));
        }

        private toggle.view.brochure.ZenveVioBottomSheetFragment injectZenveVioBottomSheetFragment(toggle.view.brochure.ZenveVioBottomSheetFragment fragment) {
            sheet.BottomSheetInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            // The presenter factory provider is not wrapped in ScopedProvider, so what get()
            // returns on repeated inject calls depends on the factory implementation.
            brochure.ZenveVioBottomSheetFragmentInjection.injectPresenterFactory(fragment, (brochure.ZenveVioPresenter.Factory) presenterFactoryProvider.get());
            brochure.ZenveVioBottomSheetFragmentInjection.injectNavigator(fragment, (mapnav.ZenveVioNavigator) navigatorProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((toggle.view.brochure.ZenveVioBottomSheetFragment) instance);
        }

        public void injectInstance(toggle.view.brochure.ZenveVioBottomSheetFragment fragment) {
            injectZenveVioBottomSheetFragment(fragment);
        }
    }

    /**
     * Injects ElleRoBottomSheetFragment. It is laid out like the brochure sheet, but the
     * presenter also draws on parks and layer preferences from the parent graph.
     */
    private static final class ElleRoBottomSheetFragmentSubcomponentImpl implements component.ElleRoBottomSheetFragmentSubcomponent {
        /**
         * Like the brochure sheet's field, this keeps the delegate factory made in initialize.
         */
        ellero.ElleRoPresenterDelegateFactory presenterDelegateFactory;
        inject.ValueProvider presenterFactoryProvider;
        inject.ValueProvider fragmentProvider;
        /**
         * Navigator provider wrapped in inject.ScopedProvider and built from the module and
         * fragment provider.
         */
        inject.ValueProvider navigatorProvider;
        private final ElleRoBottomSheetFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        ElleRoBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, module.ElleRoModule elleRoModule, app.ellero.ElleRoBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            initialize(elleRoModule, fragment);
        }

        private void initialize(module.ElleRoModule elleRoModule, app.ellero.ElleRoBottomSheetFragment fragment) {
            AppComponentImpl graph = appComponentImpl;
            // Three parent providers feed the delegate: parks, map layers and layer preferences,
            // in that argument order.
            presenterFactoryProvider = ellero.ElleRoPresenterFactoryImpl.create(presenterDelegateFactory = ellero.ElleRoPresenterDelegateFactory.create(graph.parksRepositoryProvider, graph.mapLayersRepositoryProvider, graph.layerPreferencesProvider));
            // Binds the constructor's fragment into fragmentProvider and passes it to the module's
            // navigator factory in a single expression.
            navigatorProvider = inject.ScopedProvider.of(module.ElleRoModuleNavigatorFactory.create(elleRoModule, fragmentProvider = inject.InstanceProvider.of(fragment)));
        }

        private app.ellero.ElleRoBottomSheetFragment injectElleRoBottomSheetFragment(app.ellero.ElleRoBottomSheetFragment fragment) {
            sheet.BottomSheetInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            // Same injection order as the brochure sheet: dispatching injector, presenter factory,
            // navigator.
            ellero.ElleRoBottomSheetFragmentInjection.injectPresenterFactory(fragment, (ellero.ElleRoPresenter.Factory) presenterFactoryProvider.get());
            ellero.ElleRoBottomSheetFragmentInjection.injectNavigator(fragment, (mapnav.ElleRoNavigator) navigatorProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((app.ellero.ElleRoBottomSheetFragment) instance);
        }

        public void injectInstance(app.ellero.ElleRoBottomSheetFragment fragment) {
            injectElleRoBottomSheetFragment(fragment);
        }
    }

    /**
     * Subcomponent for the tour overview fragment; it injects only the dispatching injector, so
     * any other dependency the fragment needs must come through that injector or elsewhere.
     */
    private static final class TourOverviewFragmentSubcomponentImpl implements component.TourOverviewFragmentSubcomponent {
        private final TourOverviewFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        TourOverviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourOverviewFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        private gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourOverviewFragment injectTourOverviewFragment(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourOverviewFragment fragment) {
            injection.FragmentInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourOverviewFragment) instance);
        }

        public void injectInstance(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourOverviewFragment fragment) {
            injectTourOverviewFragment(fragment);
        }
    }

    /**
     * Subcomponent for the audio transcription screen; it is injected through the bottom-sheet
     * helper and receives the parent's audio controller.
     */
    private static final class AudioTranscriptionFragmentSubcomponentImpl implements component.AudioTranscriptionFragmentSubcomponent {
        private final AudioTranscriptionFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        AudioTranscriptionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        private gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment injectAudioTranscriptionFragment(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment fragment) {
            // The bottom-sheet helper is used here, so this screen shares the injector path of the
            // other sheets rather than of plain fragments.
            sheet.BottomSheetInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            // audioController() is read from the parent graph on each injection; no copy is held
            // here.
            gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragmentInjection.injectAudioController(fragment, appComponentImpl.audioController());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment) instance);
        }

        public void injectInstance(gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment fragment) {
            injectAudioTranscriptionFragment(fragment);
        }
    }

    /**
     * Subcomponent for the tour stops sheet: builds a presenter factory over the parent's tour
     * stops repository and dispatchers at construction.
     */
    private static final class TourStopsFragmentSubcomponentImpl implements component.TourStopsFragmentSubcomponent {
        /**
         * Keeps the delegate factory built in initialize alongside the presenter factory provider
         * that wraps it.
         */
        tourstops.TourStopsPresenterDelegateFactory presenterDelegateFactory;
        inject.ValueProvider presenterFactoryProvider;
        private final TourStopsFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        TourStopsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, app.tours.stops.TourStopsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            initialize(fragment);
        }

        private void initialize(app.tours.stops.TourStopsFragment fragment) {
            AppComponentImpl graph = appComponentImpl;
            // The delegate factory needs the repository and dispatchers only as providers, so no
            // repository work happens while the subcomponent is constructed.
            presenterFactoryProvider = tourstops.TourStopsPresenterFactoryImpl.create(presenterDelegateFactory = tourstops.TourStopsPresenterDelegateFactory.create(graph.tourStopsRepositoryProvider, graph.dispatchersProvider));
        }

        private app.tours.stops.TourStopsFragment injectTourStopsFragment(app.tours.stops.TourStopsFragment fragment) {
            sheet.BottomSheetInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            tourstops.TourStopsFragmentInjection.injectPresenterFactory(fragment, (tourstops.TourStopsPresenter.Factory) presenterFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((app.tours.stops.TourStopsFragment) instance);
        }

        public void injectInstance(app.tours.stops.TourStopsFragment fragment) {
            injectTourStopsFragment(fragment);
        }
    }

    /**
     * Subcomponent for the park entries map sheet; its only local binding is a navigator tied to
     * the fragment, while logger and network status come from the parent graph.
     */
    private static final class ParkEntriesMapBottomSheetFragmentSubcomponentImpl implements component.ParkEntriesMapBottomSheetFragmentSubcomponent {
        inject.ValueProvider fragmentProvider;
        inject.ValueProvider navigatorProvider;
        private final ParkEntriesMapBottomSheetFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        ParkEntriesMapBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, module.ParkEntriesMapModule parkEntriesMapModule, app.map.parkentries.ParkEntriesMapBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            initialize(parkEntriesMapModule, fragment);
        }

        private void initialize(module.ParkEntriesMapModule parkEntriesMapModule, app.map.parkentries.ParkEntriesMapBottomSheetFragment fragment) {
            // The module and the fragment provider are the navigator's only inputs; the provider
            // field is assigned inside the call so both refer to one InstanceProvider.
            navigatorProvider = inject.ScopedProvider.of(module.ParkEntriesMapModuleNavigatorFactory.create(parkEntriesMapModule, fragmentProvider = inject.InstanceProvider.of(fragment)));
        }

        private app.map.parkentries.ParkEntriesMapBottomSheetFragment injectParkEntriesMapBottomSheetFragment(app.map.parkentries.ParkEntriesMapBottomSheetFragment fragment) {
            sheet.BottomSheetInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            parkentries.ParkEntriesMapBottomSheetFragmentInjection.injectAnalyticsLogger(fragment, appComponentImpl.analyticsLogger());
            // The navigator is injected between the logger and network status; each setter is
            // independent, so the order only affects which failure would surface first.
            parkentries.ParkEntriesMapBottomSheetFragmentInjection.injectNavigator(fragment, (parkentriesnav.ParkEntriesNavigator) navigatorProvider.get());
            parkentries.ParkEntriesMapBottomSheetFragmentInjection.injectNetworkStatus(fragment, appComponentImpl.networkStatus());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((app.map.parkentries.ParkEntriesMapBottomSheetFragment) instance);
        }

        public void injectInstance(app.map.parkentries.ParkEntriesMapBottomSheetFragment fragment) {
            injectParkEntriesMapBottomSheetFragment(fragment);
        }
    }

    /**
     * Subcomponent for the map list sheet: wires user-list, entity and park lookups into a
     * presenter factory and binds a navigator to the fragment.
     */
    private static final class MapListBottomSheetFragmentSubcomponentImpl implements component.MapListBottomSheetFragmentSubcomponent {
        /**
         * Created over the parent's user list entries repository provider and passed on without
         * wrapping.
         */
        inject.ValueProvider getEntriesByUserListUseCaseProvider;
        /**
         * Wrapped in inject.SingleProvider, unlike the other two use-case providers in this
         * subcomponent.
         */
        inject.ValueProvider getEntityByIdInteractorProvider;
        /**
         * Built over the same parent entities repository provider as
         * getEntityByIdInteractorProvider.
         */
        inject.ValueProvider getParksByParkCodesUseCaseProvider;
        maplist.MapListPresenterDelegateFactory presenterDelegateFactory;
        inject.ValueProvider presenterFactoryProvider;
        inject.ValueProvider fragmentProvider;
        inject.ValueProvider navigatorProvider;
        private final MapListBottomSheetFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        MapListBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, module.MapListModule mapListModule, mapList.MapListBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            initialize(mapListModule, fragment);
        }

        private void initialize(module.MapListModule mapListModule, mapList.MapListBottomSheetFragment fragment) {
            // This and the next two statements must run before the delegate factory line, which
            // reads the three provider fields and the typed local.
            getEntriesByUserListUseCaseProvider = GetEntriesByUserListUseCase_Factory.create(appComponentImpl.userListEntriesRepositoryProvider);
            getEntityByIdInteractorProvider = inject.SingleProvider.of(GetEntityByIdInteractor_Factory.create(appComponentImpl.entitiesRepositoryProvider));
            // The cast recovers GetParksByParkCodesUseCase_Factory because the delegate factory
            // takes that concrete type while the field is a plain ValueProvider.
            GetParksByParkCodesUseCase_Factory factory = (GetParksByParkCodesUseCase_Factory) (getParksByParkCodesUseCaseProvider = GetParksByParkCodesUseCase_Factory.create(appComponentImpl.entitiesRepositoryProvider));
            AppComponentImpl graph = appComponentImpl;
            // Eight inputs go to the delegate: user lists interactor, the three providers built
            // above, map settings, parks repository, a fresh defaults factory and the parent's
            // dispatchers.
            presenterFactoryProvider = maplist.MapListPresenterFactoryImpl.create(presenterDelegateFactory = maplist.MapListPresenterDelegateFactory.create(graph.userListsInteractorProvider, getEntriesByUserListUseCaseProvider, getEntityByIdInteractorProvider, factory, graph.mapSettingsProvider, graph.parksRepositoryProvider, common.DefaultsFactory.create(), appComponentImpl.dispatchersProvider));
            // Same navigator pattern as the other sheets: the fragment is wrapped, stored and
            // passed to the module's navigator factory, then scoped.
            navigatorProvider = inject.ScopedProvider.of(module.MapListModuleNavigatorFactory.create(mapListModule, fragmentProvider = inject.InstanceProvider.of(fragment)));
        }

        private mapList.MapListBottomSheetFragment injectMapListBottomSheetFragment(mapList.MapListBottomSheetFragment fragment) {
            sheet.BottomSheetInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            maplist.MapListBottomSheetFragmentInjection.injectPresenterFactory(fragment, (maplist.MapListPresenter.Factory) presenterFactoryProvider.get());
            maplist.MapListBottomSheetFragmentInjection.injectNavigator(fragment, (maplistnav.MapListNavigator) navigatorProvider.get());
            // Network status is fetched from the parent graph last, after the locally built
            // presenter factory and navigator.
            maplist.MapListBottomSheetFragmentInjection.injectNetworkStatus(fragment, appComponentImpl.networkStatus());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((mapList.MapListBottomSheetFragment) instance);
        }

        public void injectInstance(mapList.MapListBottomSheetFragment fragment) {
            injectMapListBottomSheetFragment(fragment);
        }
    }

    /**
     * Subcomponent for the edit list sheet: builds an edit-list use case over the parent's user
     * list repository and feeds it into a presenter factory.
     */
    private static final class EditListBottomSheetFragmentSubcomponentImpl implements component.EditListBottomSheetFragmentSubcomponent {
        /**
         * Stored as a plain ValueProvider; initialize also keeps a typed reference for the
         * delegate factory.
         */
        inject.ValueProvider editUserListUseCaseProvider;
        editlist.EditListPresenterDelegateFactory presenterDelegateFactory;
        inject.ValueProvider presenterFactoryProvider;
        private final EditListBottomSheetFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        EditListBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, app.userlists.edit.EditListBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            initialize(fragment);
        }

        private void initialize(app.userlists.edit.EditListBottomSheetFragment fragment) {
            // The cast gives EditUserListUseCase_Factory to the delegate factory, which requires
            // that type; the field keeps the same object.
            EditUserListUseCase_Factory factory = (EditUserListUseCase_Factory) (editUserListUseCaseProvider = EditUserListUseCase_Factory.create(appComponentImpl.userListRepositoryProvider));
            AppComponentImpl graph = appComponentImpl;
            // Only the typed use case, the parent's edit list tracker and its dispatchers reach
            // the delegate factory.
            presenterFactoryProvider = editlist.EditListPresenterFactoryImpl.create(presenterDelegateFactory = editlist.EditListPresenterDelegateFactory.create(factory, graph.editListTrackerProvider, graph.dispatchersProvider));
        }

        private app.userlists.edit.EditListBottomSheetFragment injectEditListBottomSheetFragment(app.userlists.edit.EditListBottomSheetFragment fragment) {
            sheet.BottomSheetInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            editlist.EditListBottomSheetFragmentInjection.injectPresenterFactory(fragment, (editlist.EditListPresenter.Factory) presenterFactoryProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((app.userlists.edit.EditListBottomSheetFragment) instance);
        }

        public void injectInstance(app.userlists.edit.EditListBottomSheetFragment fragment) {
            injectEditListBottomSheetFragment(fragment);
        }
    }

    /**
     * Subcomponent for the create list sheet; it keeps no providers and injects the dispatching
     * injector and the parent's analytics logger.
     */
    private static final class CreateListBottomSheetFragmentSubcomponentImpl implements component.CreateListBottomSheetFragmentSubcomponent {
        private final CreateListBottomSheetFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        CreateListBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, app.userlists.create.CreateListBottomSheetFragment fragment) {
            this.appComponentImpl = appComponentImpl;
        }

        private app.userlists.create.CreateListBottomSheetFragment injectCreateListBottomSheetFragment(app.userlists.create.CreateListBottomSheetFragment fragment) {
            sheet.BottomSheetInjection.injectInjector(fragment, appComponentImpl.dispatchingInjector());
            // The logger is read from the parent graph at injection time, as in the other screens
            // that take it.
            createlist.CreateListBottomSheetFragmentInjection.injectAnalyticsLogger(fragment, appComponentImpl.analyticsLogger());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            injectInstance((app.userlists.create.CreateListBottomSheetFragment) instance);
        }

        public void injectInstance(app.userlists.create.CreateListBottomSheetFragment fragment) {
            injectCreateListBottomSheetFragment(fragment);
        }
    }
}
