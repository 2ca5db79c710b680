/*
 * Produces a CategoriesListingPresenter for CategoriesListingActivity from
 * CategoriesListingModule.providePresenter, giving it the activity and a ParkContainerStore read
 * from two providers. Construction only records the providers. get() resolves both and invokes the
 * module on every call, so each call can yield a new presenter.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import categories.CategoriesListingPresenter;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity;

/**
 * Providers are raw, so a mismatched binding surfaces as ClassCastException in get(), not at
 * construction.
 */
public final class CategoriesListingPresenterFactory implements Factory {
    private final CategoriesListingModule module;

    private final Provider activityProvider;

    private final Provider storeProvider;

    public CategoriesListingPresenterFactory(CategoriesListingModule module,
                                             Provider activityProvider,
                                             Provider storeProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.storeProvider = storeProvider;
    }

    public static CategoriesListingPresenterFactory create(CategoriesListingModule module,
                                                           Provider activityProvider,
                                                           Provider storeProvider) {
        return new CategoriesListingPresenterFactory(module, activityProvider, storeProvider);

    }

    /**
     * checkNotNullFromProvides rejects a null from providePresenter with NullPointerException
     * before the result is returned.
     */
    public static CategoriesListingPresenter provideCategoriesListingPresenter(
            CategoriesListingModule instance, CategoriesListingActivity activity, ParkContainerStore store) {
        // ClassCastException is thrown unless Preconditions.checkNotNullFromProvides returns a CategoriesListingPresenter.
        return (CategoriesListingPresenter) Preconditions.checkNotNullFromProvides(instance.providePresenter(activity, store));
    }

    @Override
    public CategoriesListingPresenter get() {
        // The activity comes first and the store second, matching the order providePresenter
        // takes.
        return provideCategoriesListingPresenter(module, (CategoriesListingActivity) activityProvider.get(), (ParkContainerStore) storeProvider.get());

    }
}
