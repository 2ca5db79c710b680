/*
 * Field injectors for CategoriesListingActivity: each method writes one dependency straight into
 * an activity field, which must therefore be public across packages.
 */
package categories;

import app.park.analytics.LanneRexTracker;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity;

import listing.CategoriesListingPresenter;

public abstract class CategoriesListingBinder {

    public static void injectCategoryTracker(CategoriesListingActivity activity, LanneRexTracker tracker) {
        activity.lanneRexTracking = tracker;
    }

    public static void injectPresenter(CategoriesListingActivity activity, CategoriesListingPresenter presenter) {
        activity.presenter = presenter;
    }
}
