/*
 * Wires a CyvoRixScreenActivity into CyvoRixModule.providePresenter to supply a CyvoRixView,
 * resolving the activity only when get() is called.
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view.CyvoRixScreenActivity;
import park.cyvorix.CyvoRixView;

/**
 * Supplies an CyvoRixView from CyvoRixModule.providePresenter for an CyvoRixScreenActivity. The
 * module is asked on every get().
 */
public final class CyvoRixPresenterFactory implements Factory {
    private final CyvoRixModule module;

    private final Provider activityProvider;

    /**
     * Keeps the module and the provider as given with no null check, so a null module fails only
     * when get() calls providePresenter on it.
     */
    public CyvoRixPresenterFactory(CyvoRixModule module,
                                    Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;

    }

    public static CyvoRixPresenterFactory create(CyvoRixModule module,
                                                  Provider activityProvider) {
        return new CyvoRixPresenterFactory(module, activityProvider);

    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module hands back null, so
     * callers never receive a null CyvoRixView.
     */
    public static CyvoRixView provideCyvoRixPresenter(
            CyvoRixModule instance, CyvoRixScreenActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.providePresenter(activity));
    }

    @Override
    public CyvoRixView get() {
        // activityProvider must yield an CyvoRixScreenActivity. Only this cast checks it.
        return provideCyvoRixPresenter(module, (CyvoRixScreenActivity) activityProvider.get());

    }
}
