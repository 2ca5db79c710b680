/*
 * Routes from onboarding to the splash screen using a held OnBoardingActivity. clearActivity drops
 * it, so navigation after that does nothing.
 */
package onboarding;

import android.content.Intent;

import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity;
import gov.fendabex.mobileapp.ui.splash.view.activities.SplashActivity;

import navigation.OnBoardingRouter;

public final class OnBoardingNavigator implements OnBoardingRouter {

    private OnBoardingActivity activity;

    public OnBoardingNavigator(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clearActivity() {
        activity = null;
    }

    @Override
    public void navigateToSplash() {
        // Each step checks activity again, so a null activity skips all three steps: starting
        // SplashActivity, applying the transition, then finishing onboarding.
        if (activity != null) {
            activity.startActivity(new Intent(activity, SplashActivity.class));
        }
        if (activity != null) {
            activity.overridePendingTransition(
                    R.anim.pull_in_from_top, R.anim.push_out_from_bottom);
        }
        if (activity != null) {
            activity.finish();
        }
    }

}
