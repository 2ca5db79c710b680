/*
 * Supplies a NewsLauncher from ParkNewsModule's provideParkNewsPresenter for the park news
 * activity. get() resolves the activity provider each time, and the static provide() throws if the
 * module returns null.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.news.ui.NewsLauncher;
import gov.fendabex.mobileapp.ui.news.screen.ParkNewsActivity;

public final class ParkNewsFactory implements Factory<NewsLauncher> {

    private final ParkNewsModule module;

    private final Provider<ParkNewsActivity> provider;

    public ParkNewsFactory(ParkNewsModule module, Provider<ParkNewsActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ParkNewsFactory create(ParkNewsModule module, Provider<ParkNewsActivity> provider) {
        return new ParkNewsFactory(module, provider);
    }

    public static NewsLauncher provide(ParkNewsModule module, ParkNewsActivity activity) {
        // checkNotNullFromProvides turns a null launcher from the module into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideParkNewsPresenter(activity));
    }

    @Override
    public NewsLauncher get() {
        // The activity is fetched again on every call before the module builds the launcher.
        return provide(module, provider.get());
    }
}
