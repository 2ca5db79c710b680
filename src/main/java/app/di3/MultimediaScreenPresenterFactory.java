/*
 * Supplies an EventsCallbacks for MultimediaScreenActivity from MultimediaModule.providePresenter,
 * resolving the activity from its provider whenever get() is called.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.events3.EventsCallbacks;
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity;

public final class MultimediaScreenPresenterFactory implements Factory {
    private final MultimediaModule module;

    private final Provider activityProvider;

    public MultimediaScreenPresenterFactory(MultimediaModule module,
                                            Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;

    }

    public static MultimediaScreenPresenterFactory create(MultimediaModule module,
                                                          Provider activityProvider) {
        return new MultimediaScreenPresenterFactory(module, activityProvider);

    }

    /**
     * checkNotNullFromProvides throws NullPointerException rather than let a null EventsCallbacks
     * escape.
     */
    public static EventsCallbacks provideMultimediaScreenPresenter(
            MultimediaModule instance, MultimediaScreenActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(activity));
    }

    @Override
    public EventsCallbacks get() {
        // A provider value that is not a MultimediaScreenActivity fails here with
        // ClassCastException. Each call asks the module anew.
        return provideMultimediaScreenPresenter(module, (MultimediaScreenActivity) activityProvider.get());

    }
}
