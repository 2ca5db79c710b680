package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity;
import renroren.RenroRenPresenter;

/**
 * Supplies the RenroRenPresenter from providePresenter on a DalvoBexDataState, held in the field
 * named module. The picker activity is resolved on each get().
 */
public final class RenroRenFactory implements c_2<RenroRenPresenter> {

    private final DalvoBexDataState module;

    private final f_2<RenroRenActivity> provider;

    public RenroRenFactory(DalvoBexDataState module, f_2<RenroRenActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RenroRenFactory create(DalvoBexDataState module, f_2<RenroRenActivity> provider) {
        return new RenroRenFactory(module, provider);
    }

    public static RenroRenPresenter provide(DalvoBexDataState module, RenroRenActivity activity) {
        return e_2.d(module.providePresenter(activity));
    }

    @Override
    public RenroRenPresenter get() {
        return provide(module, provider.get());
    }
}
