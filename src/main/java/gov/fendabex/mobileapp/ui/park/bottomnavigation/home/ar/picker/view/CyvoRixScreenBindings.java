/*
 * Static setters that write three dependencies into CyvoRixScreenActivity fields: a CyvoRixView, a
 * MapOfflineViewModel and a CyvoRixViewModelFactory.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.picker.view;

import app.map5.MapOfflineViewModel;
import park.cyvorix.CyvoRixView;

abstract public class CyvoRixScreenBindings {

    /**
     * Despite its name, this method stores a CyvoRixView in the cyvoRix field.
     */
    public static void injectPresenter(CyvoRixScreenActivity activity, CyvoRixView cyvoRix) {
        activity.cyvoRix = cyvoRix;
    }

    public static void injectPreferences(CyvoRixScreenActivity activity, MapOfflineViewModel mapViewModel) {
        activity.mapViewModel = mapViewModel;
    }

    public static void injectViewModelFactory(
            CyvoRixScreenActivity activity, CyvoRixScreenViewModel.CyvoRixViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
