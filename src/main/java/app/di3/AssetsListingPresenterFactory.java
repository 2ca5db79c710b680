/*
 * Builds an AssetsPresenter for AssetsListingActivity by resolving three dependencies from their
 * providers and passing them to AssetsListingModule.providePresenter. The constructor and create
 * only store the module and the providers, and nothing is resolved until get() runs. Each get()
 * call pulls fresh values from the providers and calls the module again, so no presenter is cached
 * here.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.park.assets.ParkAssetRepository;
import contract.AssetsPresenter;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity;

/**
 * Factory is used raw, so the type of each provider is checked only by the casts in get().
 */
public final class AssetsListingPresenterFactory implements Factory {
    private final AssetsListingModule module;

    private final Provider activityProvider;

    private final Provider repositoryProvider;

    private final Provider storeProvider;

    public AssetsListingPresenterFactory(AssetsListingModule module,
                                         Provider activityProvider,
                                         Provider repositoryProvider,
                                         Provider storeProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
    }

    public static AssetsListingPresenterFactory create(AssetsListingModule module,
                                                       Provider activityProvider,
                                                       Provider repositoryProvider,
                                                       Provider storeProvider) {
        return new AssetsListingPresenterFactory(module, activityProvider, repositoryProvider, storeProvider);

    }

    /**
     * Static, so the module call can be made without a factory instance. checkNotNullFromProvides
     * throws NullPointerException if providePresenter returns null, so this method never returns
     * null.
     */
    public static AssetsPresenter provideAssetsListingPresenter(
            AssetsListingModule instance, AssetsListingActivity activity, ParkAssetRepository parkAssetRepository, ParkContainerStore parkContainerStore) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(activity, parkAssetRepository, parkContainerStore));
    }

    @Override
    public AssetsPresenter get() {
        // Argument order must match providePresenter: activity, repository, store. A provider
        // bound to the wrong type fails here with ClassCastException, not at construction.
        return provideAssetsListingPresenter(module, (AssetsListingActivity) activityProvider.get(), (ParkAssetRepository) repositoryProvider.get(), (ParkContainerStore) storeProvider.get());

    }
}
