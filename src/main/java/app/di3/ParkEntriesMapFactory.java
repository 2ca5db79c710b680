/*
 * Supplies a ParkEntriesPresenter for a bottom sheet fragment, not an activity, through
 * ParkEntriesMapModule's providePresenter. get() resolves the fragment provider each time and
 * calls the static provide(), which null-checks the module's result.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.map.parkentries.ParkEntriesMapBottomSheetFragment;
import parkentries.ParkEntriesPresenter;

public final class ParkEntriesMapFactory implements Factory<ParkEntriesPresenter> {

    private final ParkEntriesMapModule module;

    private final Provider<ParkEntriesMapBottomSheetFragment> provider;

    public ParkEntriesMapFactory(ParkEntriesMapModule module, Provider<ParkEntriesMapBottomSheetFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The fragment provider is only stored here and is not resolved until get() runs.
     */
    public static ParkEntriesMapFactory create(ParkEntriesMapModule module, Provider<ParkEntriesMapBottomSheetFragment> provider) {
        return new ParkEntriesMapFactory(module, provider);
    }

    public static ParkEntriesPresenter provide(ParkEntriesMapModule module, ParkEntriesMapBottomSheetFragment parkEntriesMapBottomSheetFragment) {
        // checkNotNullFromProvides converts a null presenter from the module into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(parkEntriesMapBottomSheetFragment));
    }

    @Override
    public ParkEntriesPresenter get() {
        // The module builds again on each call, from whatever fragment the provider returns at
        // that moment.
        return provide(module, provider.get());
    }
}
