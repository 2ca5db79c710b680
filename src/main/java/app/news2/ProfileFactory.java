package app.news2;

import Za.c_2;
import Za.f_2;

import app.context2.ErrorMapper;
import app.home.NewsItemMapper;
import app.news4.NewsFetcher;
import app.rx.SingleProvider;
import app.tracking.NewsTracking;

/**
 * Field names do not match what they supply. clock must yield NewsItemMapper, settings
 * SingleProvider, cache NewsTracking, and logger ErrorMapper.
 */
public final class ProfileFactory implements c_2 {
    private final f_2 repository;
    private final f_2 clock;
    private final f_2 settings;
    private final f_2 cache;
    private final f_2 logger;

    public ProfileFactory(f_2 repository, f_2 clock, f_2 settings, f_2 cache, f_2 logger) {
        this.repository = repository;
        this.clock = clock;
        this.settings = settings;
        this.cache = cache;
        this.logger = logger;
    }

    public static ProfileFactory create(f_2 repository, f_2 clock, f_2 settings, f_2 cache, f_2 logger) {
        return new ProfileFactory(repository, clock, settings, cache, logger);
    }

    public static NewsViewModel createProfile(NewsFetcher newsFetcher, NewsItemMapper newsItemMapper, SingleProvider singleProvider, NewsTracking newsTracking, ErrorMapper errorMapper) {
        return new NewsViewModel(newsFetcher, newsItemMapper, singleProvider, newsTracking, errorMapper);
    }

    @Override
    public NewsViewModel get() {
        // The casts follow constructor order. Reordering the providers throws ClassCastException,
        // and every call builds a new NewsViewModel.
        return createProfile((NewsFetcher) this.repository.get(), (NewsItemMapper) this.clock.get(), (SingleProvider) this.settings.get(), (NewsTracking) this.cache.get(), (ErrorMapper) this.logger.get());
    }
}
