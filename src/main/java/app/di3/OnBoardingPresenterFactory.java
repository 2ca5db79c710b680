/*
 * Supplies an OnBoardingPresenter for OnBoardingActivity from OnBoardingModule.providePresenter,
 * resolving the activity only inside get().
 */
package app.di3;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity;
import app.onboarding.OnBoardingPresenter;

public final class OnBoardingPresenterFactory implements Factory {
    private final OnBoardingModule module;

    private final Provider activityProvider;

    /**
     * Keeps the module and the provider as given; neither is queried until get().
     */
    public OnBoardingPresenterFactory(OnBoardingModule module,
                                      Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;

    }

    public static OnBoardingPresenterFactory create(OnBoardingModule module,
                                                    Provider activityProvider) {
        return new OnBoardingPresenterFactory(module, activityProvider);

    }

    /**
     * Static route for a caller that already holds the activity. A null from providePresenter
     * raises NullPointerException through checkNotNullFromProvides.
     */
    public static OnBoardingPresenter provideOnBoardingPresenter(
            OnBoardingModule instance, OnBoardingActivity activity) {
        // The cast throws ClassCastException unless Preconditions.checkNotNullFromProvides returns an OnBoardingPresenter.
        return (OnBoardingPresenter) Preconditions.checkNotNullFromProvides(instance.providePresenter(activity));
    }

    @Override
    public OnBoardingPresenter get() {
        return provideOnBoardingPresenter(module, (OnBoardingActivity) activityProvider.get());

    }
}
