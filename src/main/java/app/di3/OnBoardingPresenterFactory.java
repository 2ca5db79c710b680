package app.di3;

import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity;
import app.onboarding.OnBoardingPresenter;

/**
 * Supplies an OnBoardingPresenter from OnBoardingModule.providePresenter for an OnBoardingActivity
 * on each get().
 */
public final class OnBoardingPresenterFactory implements Za.c_2 {
    private final OnBoardingModule module;

    private final Za.f_2 activityProvider;

    public OnBoardingPresenterFactory(OnBoardingModule module,
                                      Za.f_2 activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;

    }

    public static OnBoardingPresenterFactory create(OnBoardingModule module,
                                                    Za.f_2 activityProvider) {
        return new OnBoardingPresenterFactory(module, activityProvider);

    }

    public static OnBoardingPresenter provideOnBoardingPresenter(
            OnBoardingModule instance, OnBoardingActivity activity) {
        // The cast throws ClassCastException unless Za.e_2.d returns an OnBoardingPresenter.
        return (OnBoardingPresenter) Za.e_2.d(instance.providePresenter(activity));
    }

    @Override
    public OnBoardingPresenter get() {
        // activityProvider must return an OnBoardingActivity. Only this cast checks it.
        return provideOnBoardingPresenter(module, (OnBoardingActivity) activityProvider.get());

    }
}
