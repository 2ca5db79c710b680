package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import app.core.callbacks.Callback;
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity;

/**
 * Supplies a Callback from FeaturedParksModule's provideFeaturedParksPresenter for the featured
 * parks activity. Each get() calls the module again.
 */
public final class FeaturedParksFactory implements c_2<Callback> {

    private final FeaturedParksModule module;

    private final f_2<FeaturedParksActivity> provider;

    public FeaturedParksFactory(FeaturedParksModule module, f_2<FeaturedParksActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FeaturedParksFactory create(FeaturedParksModule module, f_2<FeaturedParksActivity> provider) {
        return new FeaturedParksFactory(module, provider);
    }

    public static Callback provide(FeaturedParksModule module, FeaturedParksActivity activity) {
        return e_2.d(module.provideFeaturedParksPresenter(activity));
    }

    @Override
    public Callback get() {
        return provide(module, provider.get());
    }
}
