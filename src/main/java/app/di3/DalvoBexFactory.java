package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.map.view.DalvoBexActivity;
import park.map2.DalvoBexPresenter;

/**
 * Supplies the DalvoBexPresenter built by provideMapPresenter. Each get() resolves the activity and
 * calls the module again, and nothing is cached.
 */
public final class DalvoBexFactory implements c_2<DalvoBexPresenter> {

    private final DalvoBexModule module;

    private final f_2<DalvoBexActivity> provider;

    public DalvoBexFactory(DalvoBexModule module, f_2<DalvoBexActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DalvoBexFactory create(DalvoBexModule module, f_2<DalvoBexActivity> provider) {
        return new DalvoBexFactory(module, provider);
    }

    public static DalvoBexPresenter provide(DalvoBexModule module, DalvoBexActivity dalvoBexActivity) {
        return e_2.d(module.provideMapPresenter(dalvoBexActivity));
    }

    @Override
    public DalvoBexPresenter get() {
        return provide(module, provider.get());
    }
}
