/*
 * Supplies a Callback built by FeaturedParksModule's provideFeaturedParksPresenter from the
 * featured parks activity. get() resolves the activity each time, and the static provide() rejects
 * a null from the module.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.core.callbacks.Callback;
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity;

public final class FeaturedParksFactory implements Factory<Callback> {

    private final FeaturedParksModule module;

    private final Provider<FeaturedParksActivity> provider;

    public FeaturedParksFactory(FeaturedParksModule module, Provider<FeaturedParksActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FeaturedParksFactory create(FeaturedParksModule module, Provider<FeaturedParksActivity> provider) {
        return new FeaturedParksFactory(module, provider);
    }

    /**
     * The result's declared type is Callback, and the factory returns whatever the module builds
     * without changing it.
     */
    public static Callback provide(FeaturedParksModule module, FeaturedParksActivity activity) {
        // A null from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideFeaturedParksPresenter(activity));
    }

    @Override
    public Callback get() {
        return provide(module, provider.get());
    }
}
