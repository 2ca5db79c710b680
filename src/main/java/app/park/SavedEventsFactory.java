package app.park;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository;

/**
 * Each get() wraps the resolved repository in a new SavedEventsToggler. Nothing is shared between
 * calls here.
 */
public final class SavedEventsFactory implements c_2 {
    private final f_2 repositoryProvider;

    public SavedEventsFactory(f_2 repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SavedEventsFactory create(f_2 repositoryProvider) {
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
