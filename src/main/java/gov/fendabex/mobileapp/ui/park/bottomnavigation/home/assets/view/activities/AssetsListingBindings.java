/*
 * Static setters that assign three tracking listeners, a PermissionFlow.ResultTracker and an
 * AssetsPresenter to fields of AssetsListingActivity. The numbered method names say nothing of the
 * target field, and some parameter names differ from the field they fill, so go by the assignment.
 * Each call overwrites the field, nulls included.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities;

import contract.AssetsPresenter;
import app.park.tracking.MessageListener;
import app.permission.PermissionFlow;

abstract public class AssetsListingBindings {

    /**
     * The PrimaryListener is stored in parkCollectionTracking.
     */
    public static void injectFirstPresenter(AssetsListingActivity activity, MessageListener.PrimaryListener parkCollectionActivitiesTracking) {
        activity.parkCollectionTracking = parkCollectionActivitiesTracking;
    }

    /**
     * The SecondaryListener ends up in parkCollectionAmenitiesTracking.
     */
    public static void injectSecondPresenter(AssetsListingActivity activity, MessageListener.SecondaryListener secondaryListener) {
        activity.parkCollectionAmenitiesTracking = secondaryListener;
    }

    /**
     * The TertiaryListener goes to parkCollectionActivitiesTracking, although the parameter is
     * called parkCollectionTracking.
     */
    public static void injectThirdPresenter(AssetsListingActivity activity, MessageListener.TertiaryListener parkCollectionTracking) {
        activity.parkCollectionActivitiesTracking = parkCollectionTracking;
    }

    public static void injectFourthPresenter(AssetsListingActivity activity, PermissionFlow.ResultTracker permissionResultTracking) {
        activity.permissionResultTracking = permissionResultTracking;
    }

    public static void injectFifthPresenter(AssetsListingActivity activity, AssetsPresenter assetsPresenter) {
        activity.presenter = assetsPresenter;
    }

}
