/*
 * Dagger factory for NewsViewModel: it holds five providers, and each get() asks every one of them
 * for a value, casts each value to the matching createProfile parameter type and builds a fresh
 * view model. createProfile can also be called directly with ready-made dependencies.
 */
package app.news2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.context2.ErrorMapper;
import app.home.NewsItemMapper;
import app.news4.NewsFetcher;
import app.rx.SingleProvider;
import app.tracking.NpsNewsTracking;

/**
 * Field names do not match what they supply. clock must yield NewsItemMapper, settings
 * SingleProvider, cache NpsNewsTracking, and logger ErrorMapper.
 */
public final class ProfileFactory implements Factory {
    private final Provider repository;
    private final Provider clock;
    private final Provider settings;
    private final Provider cache;
    private final Provider logger;

    /**
     * Stores the providers as given, with no null checks.
     */
    public ProfileFactory(Provider repository, Provider clock, Provider settings, Provider cache, Provider logger) {
        this.repository = repository;
        this.clock = clock;
        this.settings = settings;
        this.cache = cache;
        this.logger = logger;
    }

    public static ProfileFactory create(Provider repository, Provider clock, Provider settings, Provider cache, Provider logger) {
        return new ProfileFactory(repository, clock, settings, cache, logger);
    }

    public static NewsViewModel createProfile(NewsFetcher newsFetcher, NewsItemMapper newsItemMapper, SingleProvider singleProvider, NpsNewsTracking newsTracking, ErrorMapper errorMapper) {
        return new NewsViewModel(newsFetcher, newsItemMapper, singleProvider, newsTracking, errorMapper);
    }

    @Override
    public NewsViewModel get() {
        // The casts follow createProfile's parameter order, so a provider supplying any other type
        // throws ClassCastException here.
        return createProfile((NewsFetcher) this.repository.get(), (NewsItemMapper) this.clock.get(), (SingleProvider) this.settings.get(), (NpsNewsTracking) this.cache.get(), (ErrorMapper) this.logger.get());
    }
}
