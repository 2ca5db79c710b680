/*
 * Provider that constructs a new MediaScanner on each get, passing the MediaVisitsRepository that
 * the wrapped provider returns at that moment.
 */
package app.explore;


import dagger.internal.Provider;
import gov.fendabex.mobileapp.visits.data.repository.MediaVisitsRepository;

public final class MediaVisitsFactory implements Provider {
    private final Provider delegate;

    public MediaVisitsFactory(Provider provider2) {
        this.delegate = provider2;
    }

    public static MediaVisitsFactory create(Provider provider2) {
        return new MediaVisitsFactory(provider2);
    }

    public static MediaScanner newInstance(MediaVisitsRepository mediaVisitsRepository) {
        return new MediaScanner(mediaVisitsRepository);
    }

    @Override
    public MediaScanner get() {
        // No instance is kept between calls.
        return newInstance((MediaVisitsRepository) this.delegate.get());
    }
}
