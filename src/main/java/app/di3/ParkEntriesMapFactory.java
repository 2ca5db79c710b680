package app.di3;

import Za.c_2;
import Za.e_2;
import Za.f_2;
import app.map.parkentries.ParkEntriesMapBottomSheetFragment;
import parkentries.ParkEntriesPresenter;

/**
 * Supplies a ParkEntriesPresenter from the module. No instance is held, so every get() calls the
 * module's providePresenter again.
 */
public final class ParkEntriesMapFactory implements c_2<ParkEntriesPresenter> {

    private final ParkEntriesMapModule module;

    private final f_2<ParkEntriesMapBottomSheetFragment> provider;

    public ParkEntriesMapFactory(ParkEntriesMapModule module, f_2<ParkEntriesMapBottomSheetFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ParkEntriesMapFactory create(ParkEntriesMapModule module, f_2<ParkEntriesMapBottomSheetFragment> provider) {
        return new ParkEntriesMapFactory(module, provider);
    }

    public static ParkEntriesPresenter provide(ParkEntriesMapModule module, ParkEntriesMapBottomSheetFragment parkEntriesMapBottomSheetFragment) {
        return e_2.d(module.providePresenter(parkEntriesMapBottomSheetFragment));
    }

    @Override
    public ParkEntriesPresenter get() {
        // The fragment is fetched from the provider on each call and is never stored in this
        // factory.
        return provide(module, provider.get());
    }
}
