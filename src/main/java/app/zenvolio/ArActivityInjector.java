/*
 * Member-injection helpers for ArActivity that store an ArSessionCallback in arExperienceRouter
 * and a ViewModelProvider.Factory in viewModelFactory, with no checks and no required order.
 */
package app.zenvolio;

import app.park.navigation.ArSessionCallback;

import androidx.lifecycle.ViewModelProvider;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity;

public abstract class ArActivityInjector {
    public static void injectPresenter(ArActivity arActivity, ArSessionCallback arExperienceRouterImpl) {
        arActivity.arExperienceRouter = arExperienceRouterImpl;
    }

    public static void injectViewModelFactory(ArActivity arActivity, ViewModelProvider.Factory arModelFactory) {
        arActivity.viewModelFactory = arModelFactory;
    }
}
