/*
 * Supplies a MapListPresenter for a MapListBottomSheetFragment through
 * ContentFragmentModule.providePresenter, resolving the fragment lazily inside get().
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mapList.MapListBottomSheetFragment;
import maplisting.MapListPresenter;

public final class HostScopedPresenterFactory implements Factory {
    private final ContentFragmentModule module;

    private final Provider fragmentProvider;

    public HostScopedPresenterFactory(ContentFragmentModule module,
                                      Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;

    }

    public static HostScopedPresenterFactory create(ContentFragmentModule module,
                                                    Provider fragmentProvider) {
        return new HostScopedPresenterFactory(module, fragmentProvider);

    }

    /**
     * checkNotNullFromProvides rejects null with NullPointerException. The cast then throws
     * ClassCastException if the module returned something other than a MapListPresenter.
     */
    public static MapListPresenter provideHostScopedPresenter(
            ContentFragmentModule instance, MapListBottomSheetFragment fragment) {
        return (MapListPresenter) Preconditions.checkNotNullFromProvides(instance.providePresenter(fragment));
    }

    @Override
    public MapListPresenter get() {
        // Each call fetches the fragment and invokes the module again, so no instance is kept
        // here.
        return provideHostScopedPresenter(module, (MapListBottomSheetFragment) fragmentProvider.get());

    }
}
