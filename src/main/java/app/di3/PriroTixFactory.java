package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity;
import park.navigation.ParkHomeNavigator;

/**
 * Supplies the ParkHomeNavigator that the module's providePresenter builds from a
 * PriroTixActivity. No instance is kept between calls.
 */
public final class PriroTixFactory implements c_2<ParkHomeNavigator> {

    private final PriroTixModule module;

    private final f_2<PriroTixActivity> provider;

    public PriroTixFactory(PriroTixModule module, f_2<PriroTixActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PriroTixFactory create(PriroTixModule module, f_2<PriroTixActivity> provider) {
        return new PriroTixFactory(module, provider);
    }

    public static ParkHomeNavigator provide(PriroTixModule module, PriroTixActivity priroTixActivity) {
        return e_2.d(module.providePresenter(priroTixActivity));
    }

    @Override
    public ParkHomeNavigator get() {
        // The activity is resolved anew on every get(), so successive calls may see different
        // activities.
        return provide(module, provider.get());
    }
}
