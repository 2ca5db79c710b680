/*
 * Dagger factory that builds a SavedEventsToggler. get() fetches a ParkSavedEventsRepository from
 * the single untyped provider, casts it, and passes it to provideSavedEvents, which constructs a
 * new toggler on every call. The constructor and create only store the provider.
 */
package app.park;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository;

public final class SavedEventsFactory implements Factory {
    private final Provider repositoryProvider;

    public SavedEventsFactory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SavedEventsFactory create(Provider repositoryProvider) {
        return new SavedEventsFactory(repositoryProvider);
    }

    public static SavedEventsToggler provideSavedEvents(ParkSavedEventsRepository repository) {
        return new SavedEventsToggler(repository);
    }

    @Override
    public SavedEventsToggler get() {
        return provideSavedEvents((ParkSavedEventsRepository) repositoryProvider.get());
    }
}
