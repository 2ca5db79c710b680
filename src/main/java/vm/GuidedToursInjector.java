/*
 * Writes three dependencies into GuidedToursActivity fields: a permission result tracker, a
 * presenter typed as ImageActionListener, and tour screen tracking. Each method sets only its own
 * field, so the calls may run in any order.
 */
package vm;

import app.park.imagecallbacks.ImageActionListener;
import app.permission.PermissionFlow;
import app.tour.analytics.TourScreenTracking;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity;

public abstract class GuidedToursInjector {

    public static void injectResultTracker(GuidedToursActivity target, PermissionFlow.ResultTracker resultTracker) {
        target.permissionResultTracking = resultTracker;
    }

    public static void injectPresenter(GuidedToursActivity target, ImageActionListener presenter) {
        target.presenter = presenter;
    }

    public static void injectTourScreenTracking(GuidedToursActivity target, TourScreenTracking tourScreenTracking) {
        target.tourScreenTracking = tourScreenTracking;
    }

}
