package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity;
import renroren.RenroRenPresenter;

/**
 * Supplies the RenroRenPresenter from providePresenter on a DalvoBexDataState, held in the field
 * named module. The picker activity is resolved on each get().
 */
public final class RenroRenFactory implements Factory<RenroRenPresenter> {

    private final RenroRenModule module;

    private final Provider<RenroRenActivity> provider;

    public RenroRenFactory(RenroRenModule module, Provider<RenroRenActivity> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static RenroRenFactory create(RenroRenModule module, Provider<RenroRenActivity> provider) {
        return new RenroRenFactory(module, provider);
    }

    public static RenroRenPresenter provide(RenroRenModule module, RenroRenActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideRenroRenPresenter(activity));
    }

    @Override
    public RenroRenPresenter get() {
        return provide(module, provider.get());
    }
}
