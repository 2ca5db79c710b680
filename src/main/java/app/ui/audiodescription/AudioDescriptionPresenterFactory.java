/*
 * Dagger factory that supplies a SelectionListener by asking an AudioDescriptionToursFactory to
 * build one for an activity. get() fetches the activity from the Provider on each call and
 * delegates to providePresenter, which rejects a null result.
 */
package app.ui.audiodescription;

import app.common.callbacks.SelectionListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity;

public final class AudioDescriptionPresenterFactory implements Factory {
    private final Provider activityProvider;
    private final AudioDescriptionToursFactory presenterFactory;

    public AudioDescriptionPresenterFactory(AudioDescriptionToursFactory presenterFactory, Provider provider) {
        this.presenterFactory = presenterFactory;
        this.activityProvider = provider;
    }

    public static AudioDescriptionPresenterFactory create(AudioDescriptionToursFactory presenterFactory, Provider provider) {
        return new AudioDescriptionPresenterFactory(presenterFactory, provider);
    }

    /**
     * Static path that needs no factory instance. checkNotNullFromProvides throws if the tours
     * factory returns null, so callers never receive a null listener.
     */
    public static SelectionListener providePresenter(AudioDescriptionToursFactory audioDescriptionToursFactory, AudioDescriptionToursActivity audioDescriptionToursActivity) {
        return Preconditions.checkNotNullFromProvides(audioDescriptionToursFactory.createAudioDescriptionTours(audioDescriptionToursActivity));
    }

    @Override
    public SelectionListener get() {
        // The provider's value is cast to the activity type. Nothing is cached here, so each get()
        // calls the tours factory again.
        return providePresenter(this.presenterFactory, (AudioDescriptionToursActivity) this.activityProvider.get());
    }
}
