package app.explore;

import searchfilters.Provider;
import searchfilters.Provider2;
import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

public final class MediaVisitsFactory implements Provider {
    private final Provider2 delegate;

    public MediaVisitsFactory(Provider2 provider2) {
        this.delegate = provider2;
    }

    public static MediaVisitsFactory create(Provider2 provider2) {
        return new MediaVisitsFactory(provider2);
    }

    public static MediaScanner newInstance(MediaVisitsRepository mediaVisitsRepository) {
        return new MediaScanner(mediaVisitsRepository);
    }

    /**
     * Creates a new MediaScanner per call from the delegate's MediaVisitsRepository; no instance
     * is kept.
     */
    @Override
    public MediaScanner get() {
        return newInstance((MediaVisitsRepository) this.delegate.get());
    }
}
