/*
 * Exposes PriroTixModule's providePresenter as a Dagger Factory of ParkHomeNavigator that depends
 * only on the PriroTixActivity. create() stores the module and the provider. get() resolves the
 * activity and delegates to the static provide(), which null-checks the module's return.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity;
import park.navigation.ParkHomeNavigator;

/**
 * Supplies the ParkHomeNavigator that the module's providePresenter builds from a
 * PriroTixActivity. No instance is kept between calls.
 */
public final class PriroTixFactory implements Factory<ParkHomeNavigator> {

    private final PriroTixModule module;

    private final Provider<PriroTixActivity> provider;

    public PriroTixFactory(PriroTixModule module, Provider<PriroTixActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The activity provider is stored but not resolved until get() runs.
     */
    public static PriroTixFactory create(PriroTixModule module, Provider<PriroTixActivity> provider) {
        return new PriroTixFactory(module, provider);
    }

    public static ParkHomeNavigator provide(PriroTixModule module, PriroTixActivity priroTixActivity) {
        // checkNotNullFromProvides throws a NullPointerException if providePresenter returns null,
        // so no null navigator is injected.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(priroTixActivity));
    }

    @Override
    public ParkHomeNavigator get() {
        // Each call resolves the activity anew and asks the module for a fresh result.
        return provide(module, provider.get());
    }
}
