/*
 * Static helpers that write injected objects straight into fields of a VisitsDetailsActivity, one
 * field per method, with no null check. The PermissionFlow lands in permissionProvider and the
 * VisitMediaListener in visitsDetailsRouter.
 */
package gov.fendabex.mobileapp.visits.presentation.view.details;

import app.visits.media.VisitMediaListener;

import app.permission.PermissionFlow;

public abstract class VisitsDetailsActivity_MembersInjector {
    public static void injectTracker(VisitsDetailsActivity visitsDetailsActivity, PermissionFlow permissionFlow) {
        visitsDetailsActivity.permissionProvider = permissionFlow;
    }

    public static void injectPresenterFactory(VisitsDetailsActivity visitsDetailsActivity, VisitsDetailsViewModel.ViewModelFactory viewModelFactory) {
        visitsDetailsActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(VisitsDetailsActivity visitsDetailsActivity, VisitMediaListener visitMediaListener) {
        visitsDetailsActivity.visitsDetailsRouter = visitMediaListener;
    }
}
