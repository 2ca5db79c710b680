package app.ui.audiodescription;

import inject.Preconditions;
import inject.Provider;
import inject.Provider2;

import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity;

import presenter.IAudioDescriptionToursPresenter;

/**
 * Provider that builds a presenter for the activity given by activityProvider each time get() is
 * called.
 */
public final class AudioDescriptionPresenterFactory implements Provider {
    private final Provider2 activityProvider;
    private final AudioDescriptionToursFactory presenterFactory;

    public AudioDescriptionPresenterFactory(AudioDescriptionToursFactory presenterFactory, Provider2 provider) {
        this.presenterFactory = presenterFactory;
        this.activityProvider = provider;
    }

    public static AudioDescriptionPresenterFactory create(AudioDescriptionToursFactory presenterFactory, Provider2 provider) {
        return new AudioDescriptionPresenterFactory(presenterFactory, provider);
    }

    public static IAudioDescriptionToursPresenter providePresenter(AudioDescriptionToursFactory audioDescriptionToursFactory, AudioDescriptionToursActivity audioDescriptionToursActivity) {
        // A null returned by the factory fails here, at provision, rather than later at its use.
        return (IAudioDescriptionToursPresenter) Preconditions.checkNotNullFromProvides(audioDescriptionToursFactory.createAudioDescriptionTours(audioDescriptionToursActivity));
    }

    @Override
    public IAudioDescriptionToursPresenter get() {
        // The activity is fetched on every call and nothing is cached, so each get() creates a new
        // presenter.
        return providePresenter(this.presenterFactory, (AudioDescriptionToursActivity) this.activityProvider.get());
    }
}
