/*
 * Dagger factory that assembles a GtfsRepositoryImpl from nine providers. The constructor and
 * create only store the providers, so nothing is resolved until get() runs. get() takes one value
 * from each provider, casts it to the type createInstance expects, and passes the values on in the
 * same order. Each get() call constructs a new repository. A caller that already has all nine
 * dependencies can call createInstance directly.
 */
package app.factory;

import app.providers.GtfsParser;

import app.error.ScreenListener;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository;
import gov.fendabex.mobileapp.gtfs.data.repository.config.GtfsTransitConfigSource;
import gov.fendabex.mobileapp.data.source.gtfs.GtfsListingLocalDataSource;

import app.transform.CompositeGtfsTransformer;
import feedback.data.ConfigurationModeRepository;

public final class RepositoryFactory implements Factory {
    /**
     * All nine fields are raw Provider references, and only the casts in get() fix their types, so
     * each field must supply the type of the createInstance parameter at the same position.
     */
    private final Provider routeSourceProvider;
    private final Provider contextProvider;
    private final Provider parksRepositoryProvider;
    private final Provider gtfsSourceProvider;
    private final Provider configProvider;
    private final Provider schedulerProvider;
    private final Provider clockProvider;
    private final Provider loggerProvider;
    private final Provider transitConfigProvider;

    /**
     * Stores the providers without calling them, so a provider that fails only does so when get()
     * runs.
     */
    public RepositoryFactory(
            Provider routeSourceProvider,
            Provider contextProvider,
            Provider parksRepositoryProvider,
            Provider gtfsSourceProvider,
            Provider configProvider,
            Provider schedulerProvider,
            Provider clockProvider,
            Provider loggerProvider,
            Provider transitConfigProvider
    ) {
        this.routeSourceProvider = routeSourceProvider;
        this.contextProvider = contextProvider;
        this.parksRepositoryProvider = parksRepositoryProvider;
        this.gtfsSourceProvider = gtfsSourceProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
        this.transitConfigProvider = transitConfigProvider;
    }

    /**
     * Does the same as the constructor; since all nine parameters are Provider, swapping two
     * arguments still compiles but makes the matching casts in get() throw.
     */
    public static RepositoryFactory create(
            Provider routeSourceProvider,
            Provider contextProvider,
            Provider parksRepositoryProvider,
            Provider gtfsSourceProvider,
            Provider configProvider,
            Provider schedulerProvider,
            Provider clockProvider,
            Provider loggerProvider,
            Provider transitConfigProvider
    ) {
        return new RepositoryFactory(
                routeSourceProvider,
                contextProvider,
                parksRepositoryProvider,
                gtfsSourceProvider,
                configProvider,
                schedulerProvider,
                clockProvider,
                loggerProvider,
                transitConfigProvider
        );
    }

    /**
     * Each argument goes to the GtfsRepositoryImpl constructor by position, so the order fixes
     * what the repository receives, not the parameter names; for example, the ScreenListener
     * passed as config is fifth.
     */
    public static GtfsRepositoryImpl createInstance(
            FeedFetcher routeSource,
            FeedCache context,
            ParkCacheRepository parksRepository,
            GtfsListingLocalDataSource gtfsSource,
            ScreenListener config,
            GtfsParser scheduler,
            CompositeGtfsTransformer clock,
            ConfigurationModeRepository logger,
            GtfsTransitConfigSource transitConfig
    ) {
        return new GtfsRepositoryImpl(
                routeSource,
                context,
                parksRepository,
                gtfsSource,
                config,
                scheduler,
                clock,
                logger,
                transitConfig
        );
    }

    @Override
    public GtfsRepositoryImpl get() {
        // Calls each provider once per get(), in field order; if a provider returns an object of
        // another type, its cast throws ClassCastException before the repository is built.
        return createInstance(
                (FeedFetcher) routeSourceProvider.get(),
                (FeedCache) contextProvider.get(),
                (ParkCacheRepository) parksRepositoryProvider.get(),
                (GtfsListingLocalDataSource) gtfsSourceProvider.get(),
                (ScreenListener) configProvider.get(),
                (GtfsParser) schedulerProvider.get(),
                (CompositeGtfsTransformer) clockProvider.get(),
                (ConfigurationModeRepository) loggerProvider.get(),
                (GtfsTransitConfigSource) transitConfigProvider.get()
        );
    }
}
