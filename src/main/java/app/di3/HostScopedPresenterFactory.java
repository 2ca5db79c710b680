package app.di3;

import mapList.MapListBottomSheetFragment;
import maplisting.MapListPresenter;

/**
 * Supplies a MapListPresenter built by ContentFragmentModule for a MapListBottomSheetFragment. The
 * module is called on every get().
 */
public final class HostScopedPresenterFactory implements Za.c_2 {
    private final ContentFragmentModule module;

    private final Za.f_2 fragmentProvider;

    public HostScopedPresenterFactory(ContentFragmentModule module,
                                      Za.f_2 fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;

    }

    public static HostScopedPresenterFactory create(ContentFragmentModule module,
                                                    Za.f_2 fragmentProvider) {
        return new HostScopedPresenterFactory(module, fragmentProvider);

    }

    public static MapListPresenter provideHostScopedPresenter(
            ContentFragmentModule instance, MapListBottomSheetFragment fragment) {
        // A result from Za.e_2.d that is not a MapListPresenter throws ClassCastException here.
        return (MapListPresenter) Za.e_2.d(instance.providePresenter(fragment));
    }

    @Override
    public MapListPresenter get() {
        // fragmentProvider must hand back a MapListBottomSheetFragment. Only this cast checks the
        // type.
        return provideHostScopedPresenter(module, (MapListBottomSheetFragment) fragmentProvider.get());

    }
}
