/*
 * Exposes DalvoBexModule's map presenter through Dagger's Factory interface, and needs only the
 * map activity. create() stores the module and the activity provider, and get() later sends the
 * resolved activity through the static provide().
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity;
import park.map2.DalvoBexPresenter;

/**
 * Supplies the DalvoBexPresenter built by provideMapPresenter. Each get() resolves the activity and
 * calls the module again, and nothing is cached.
 */
public final class DalvoBexFactory implements Factory<DalvoBexPresenter> {

    private final DalvoBexModule module;

    private final Provider<DalvoBexActivity> provider;

    public DalvoBexFactory(DalvoBexModule module, Provider<DalvoBexActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * This only pairs the module with the provider, and it resolves nothing yet.
     */
    public static DalvoBexFactory create(DalvoBexModule module, Provider<DalvoBexActivity> provider) {
        return new DalvoBexFactory(module, provider);
    }

    public static DalvoBexPresenter provide(DalvoBexModule module, DalvoBexActivity dalvoBexActivity) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of passing the null on.
        return Preconditions.checkNotNullFromProvides(module.provideMapPresenter(dalvoBexActivity));
    }

    @Override
    public DalvoBexPresenter get() {
        return provide(module, provider.get());
    }
}
