/*
 * Turns a ZenveVioBottomSheetFragment from its provider into a BrochurePreviewLauncher by way of
 * SavedFragmentModule, failing fast if the module yields null.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.brochure.BrochurePreviewLauncher;
import toggle.view.brochure.ZenveVioBottomSheetFragment;

/**
 * Supplies a BrochurePreviewLauncher from SavedFragmentModule.providePresenter for a
 * ZenveVioBottomSheetFragment. The module is called on every get().
 */
public final class BrochurePreviewLauncherFactory implements Factory {
    private final SavedFragmentModule module;

    private final Provider fragmentProvider;

    /**
     * Stores the module and the fragment provider without calling either; the fragment is first
     * requested in get().
     */
    public BrochurePreviewLauncherFactory(SavedFragmentModule module,
                                          Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;

    }

    public static BrochurePreviewLauncherFactory create(SavedFragmentModule module,
                                                        Provider fragmentProvider) {
        return new BrochurePreviewLauncherFactory(module, fragmentProvider);

    }

    /**
     * The static form lets a caller that already holds the fragment skip the provider.
     * checkNotNullFromProvides throws NullPointerException when providePresenter returns null.
     */
    public static BrochurePreviewLauncher provideBrochurePreviewLauncher(
            SavedFragmentModule instance, ZenveVioBottomSheetFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(fragment));
    }

    @Override
    public BrochurePreviewLauncher get() {
        // fragmentProvider must yield a ZenveVioBottomSheetFragment, or this cast throws.
        return provideBrochurePreviewLauncher(module, (ZenveVioBottomSheetFragment) fragmentProvider.get());

    }
}
