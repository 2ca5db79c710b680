/*
 * Member-injection helpers for ArAccessibilityActivity; each writes one dependency into a field of
 * the activity, with no checks.
 */
package app.zenvolio;

import app.park.navigation.ArSessionCallback;

import androidx.lifecycle.ViewModelProvider;

import app.ar4.Session2;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity;

public abstract class ArAccessibilityActivityInjector {
    /**
     * Fills arExperienceRouter with the ArSessionCallback.
     */
    public static void injectPresenter(ArAccessibilityActivity arAccessibilityActivity, ArSessionCallback arExperienceRouterImpl) {
        arAccessibilityActivity.arExperienceRouter = arExperienceRouterImpl;
    }

    /**
     * Fills arScreenTracking with the given Session2.
     */
    public static void injectHelper(ArAccessibilityActivity arAccessibilityActivity, Session2 arAccessibilityHelperImpl) {
        arAccessibilityActivity.arScreenTracking = arAccessibilityHelperImpl;
    }

    /**
     * Fills viewModelFactory with the given ViewModelProvider.Factory.
     */
    public static void injectViewModelFactory(ArAccessibilityActivity arAccessibilityActivity, ViewModelProvider.Factory accessibilityViewModelFactory) {
        arAccessibilityActivity.viewModelFactory = accessibilityViewModelFactory;
    }
}
