/*
 * Dagger factory that assembles an AppWorkerFactory from twenty-four dependencies. The constructor
 * and create only store the providers, so nothing is resolved until get() runs. get() calls each
 * provider once, casts its result and passes all of them, in a fixed order, to provideInstance,
 * which constructs a new AppWorkerFactory each time. Whether dependencies are shared between calls
 * depends on the providers, not on this class.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import alerts.AlertsRepository;
import analytics.visits.VisitEventLogger;
import app.activities.ActivitiesSyncer;
import app.data.dao.MediaItemDao;
import app.data.dao.VisitsDao;
import app.data.dao.VisitsMediaRelationDao;
import app.di.factory.MyListMigration;
import app.factory5.StateCallback;
import app.geotag.MediaGeotagger;
import app.media.paging.MediaImagesPager;
import app.network.NpsApi;
import app.news3.NewsRepository;
import app.notifications.ParkNotificationsRepository;
import app.park.analytics.AnalyticsDispatcher;
import app.park.repo.ParkDataRepository;
import app.preferences.AppPreferences;
import app.topics.TopicSyncer;

import EvmeRix.CompositeParkDownloader;

import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioLocalDataSource;
import gov.fendabex.mobileapp.feature.layer.source.map.ZenveVioRemoteDataSource;
import gov.fendabex.mobileapp.feature.offline.ParkDownloadingQueueRepository;
import gov.fendabex.mobileapp.gtfs.data.repository.GtfsListingRepository;
import gov.fendabex.mobileapp.offlineStorage.data.OfflineStateSource;
import gov.fendabex.mobileapp.widget.data.repository.ParkWidgetRepository;

public final class AppModuleFactory implements Factory {
    /**
     * Field names do not match what each provider must yield. Going by the casts in get():
     * settings gives AppPreferences, analytics NewsRepository, auth AlertsRepository, notification
     * ParkNotificationsRepository, clock ParkDataRepository and park TopicSyncer. map gives
     * ActivitiesSyncer, the type LayerFactory builds. tracking gives MyListMigration, offlineState
     * OfflineStateSource, downloadQueue ParkDownloadingQueueRepository and listing
     * CompositeParkDownloader.
     */
    private final Provider settingsProvider;
    private final Provider analyticsProvider;
    private final Provider authProvider;
    private final Provider notificationProvider;
    private final Provider clockProvider;
    private final Provider parkProvider;
    private final Provider mapProvider;
    private final Provider trackingProvider;
    private final Provider offlineStateProvider;
    private final Provider downloadQueueProvider;
    private final Provider listingProvider;
    /**
     * From here on, by the casts in get(): weather gives VisitsDao, cache MediaItemDao, retrofit
     * MediaImagesPager, gtfs VisitsMediaRelationDao, database MediaGeotagger, parkApi
     * VisitEventLogger and event AnalyticsDispatcher. widget gives ParkWidgetRepository, network
     * StateCallback, the brochure pair the ZenveVio local and remote data sources, gtfsListing
     * GtfsListingRepository and logger NpsApi.
     */
    private final Provider weatherProvider;
    private final Provider cacheProvider;
    private final Provider retrofitProvider;
    private final Provider gtfsProvider;
    private final Provider databaseProvider;
    private final Provider parkApiProvider;
    private final Provider eventProvider;
    private final Provider widgetProvider;
    private final Provider networkProvider;
    private final Provider brochureLocalProvider;
    private final Provider brochureRemoteProvider;
    private final Provider gtfsListingProvider;
    private final Provider loggerProvider;

    /**
     * All arguments are untyped and positional, so swapping two providers still compiles but later
     * fails with a ClassCastException in get(). The order must match the casts there.
     */
    public AppModuleFactory(Provider settingsProvider, Provider analyticsProvider, Provider authProvider, Provider notificationProvider, Provider clockProvider, Provider parkProvider, Provider mapProvider, Provider trackingProvider, Provider offlineStateProvider, Provider downloadQueueProvider, Provider listingProvider, Provider weatherProvider, Provider cacheProvider, Provider retrofitProvider, Provider gtfsProvider, Provider databaseProvider, Provider parkApiProvider, Provider eventProvider, Provider widgetProvider, Provider networkProvider, Provider brochureLocalProvider, Provider brochureRemoteProvider, Provider gtfsListingProvider, Provider loggerProvider) {
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.authProvider = authProvider;
        this.notificationProvider = notificationProvider;
        this.clockProvider = clockProvider;
        this.parkProvider = parkProvider;
        this.mapProvider = mapProvider;
        this.trackingProvider = trackingProvider;
        this.offlineStateProvider = offlineStateProvider;
        this.downloadQueueProvider = downloadQueueProvider;
        this.listingProvider = listingProvider;
        this.weatherProvider = weatherProvider;
        this.cacheProvider = cacheProvider;
        this.retrofitProvider = retrofitProvider;
        this.gtfsProvider = gtfsProvider;
        this.databaseProvider = databaseProvider;
        this.parkApiProvider = parkApiProvider;
        this.eventProvider = eventProvider;
        this.widgetProvider = widgetProvider;
        this.networkProvider = networkProvider;
        this.brochureLocalProvider = brochureLocalProvider;
        this.brochureRemoteProvider = brochureRemoteProvider;
        this.gtfsListingProvider = gtfsListingProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor; it adds no checks or
     * caching.
     */
    public static AppModuleFactory create(Provider settingsProvider, Provider analyticsProvider, Provider authProvider, Provider notificationProvider, Provider clockProvider, Provider parkProvider, Provider mapProvider, Provider trackingProvider, Provider offlineStateProvider, Provider downloadQueueProvider, Provider listingProvider, Provider weatherProvider, Provider cacheProvider, Provider retrofitProvider, Provider gtfsProvider, Provider databaseProvider, Provider parkApiProvider, Provider eventProvider, Provider widgetProvider, Provider networkProvider, Provider brochureLocalProvider, Provider brochureRemoteProvider, Provider gtfsListingProvider, Provider loggerProvider) {
        return new AppModuleFactory(settingsProvider, analyticsProvider, authProvider, notificationProvider, clockProvider, parkProvider, mapProvider, trackingProvider, offlineStateProvider, downloadQueueProvider, listingProvider, weatherProvider, cacheProvider, retrofitProvider, gtfsProvider, databaseProvider, parkApiProvider, eventProvider, widgetProvider, networkProvider, brochureLocalProvider, brochureRemoteProvider, gtfsListingProvider, loggerProvider);
    }

    /**
     * Arguments go straight to the AppWorkerFactory constructor in the same order. Parameter names
     * follow the provider slots, not the types: clock is the ParkDataRepository and logger the
     * NpsApi, for example. Being public and static, it can also be called with ready instances,
     * without any providers.
     */
    public static AppWorkerFactory provideInstance(AppPreferences settings, NewsRepository analytics, AlertsRepository auth, ParkNotificationsRepository notification, ParkDataRepository clock, TopicSyncer park, ActivitiesSyncer map, MyListMigration tracking, OfflineStateSource offlineState, ParkDownloadingQueueRepository downloadQueue, CompositeParkDownloader listing, VisitsDao weather, MediaItemDao cache, MediaImagesPager retrofit, VisitsMediaRelationDao gtfs, MediaGeotagger database, VisitEventLogger parkApi, AnalyticsDispatcher event, ParkWidgetRepository widget, StateCallback network, ZenveVioLocalDataSource brochureLocal, ZenveVioRemoteDataSource brochureRemote, GtfsListingRepository gtfsListing, NpsApi logger) {
        return new AppWorkerFactory(settings, analytics, auth, notification, clock, park, map, tracking, offlineState, downloadQueue, listing, weather, cache, retrofit, gtfs, database, parkApi, event, widget, network, brochureLocal, brochureRemote, gtfsListing, logger);
    }

    @Override
    public AppWorkerFactory get() {
        // Providers are asked in declaration order, settings first and logger last, once per get()
        // call. A provider that throws aborts the call before AppWorkerFactory is built, and a
        // provider yielding the wrong type fails its cast with ClassCastException.
        return provideInstance((AppPreferences) settingsProvider.get(), (NewsRepository) analyticsProvider.get(), (AlertsRepository) authProvider.get(), (ParkNotificationsRepository) notificationProvider.get(), (ParkDataRepository) clockProvider.get(), (TopicSyncer) parkProvider.get(), (ActivitiesSyncer) mapProvider.get(), (MyListMigration) trackingProvider.get(), (OfflineStateSource) offlineStateProvider.get(), (ParkDownloadingQueueRepository) downloadQueueProvider.get(), (CompositeParkDownloader) listingProvider.get(), (VisitsDao) weatherProvider.get(), (MediaItemDao) cacheProvider.get(), (MediaImagesPager) retrofitProvider.get(), (VisitsMediaRelationDao) gtfsProvider.get(), (MediaGeotagger) databaseProvider.get(), (VisitEventLogger) parkApiProvider.get(), (AnalyticsDispatcher) eventProvider.get(), (ParkWidgetRepository) widgetProvider.get(), (StateCallback) networkProvider.get(), (ZenveVioLocalDataSource) brochureLocalProvider.get(), (ZenveVioRemoteDataSource) brochureRemoteProvider.get(), (GtfsListingRepository) gtfsListingProvider.get(), (NpsApi) loggerProvider.get());
    }
}
