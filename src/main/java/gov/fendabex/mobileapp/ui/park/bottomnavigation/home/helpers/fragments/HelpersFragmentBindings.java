/*
 * Static setters for ListingScreenMapFragment that write a MapOfflineViewModel, a
 * MeasurementSystemResolver and a ViewModelProvider.Factory into its fields, replacing any earlier
 * value.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.helpers.fragments;

import androidx.lifecycle.ViewModelProvider;

import app.format3.MeasurementSystemResolver;
import app.map5.MapOfflineViewModel;

abstract public class HelpersFragmentBindings {

    public static void injectPreferences(ListingScreenMapFragment fragment, MapOfflineViewModel mapViewModel) {
        fragment.mapViewModel = mapViewModel;
    }

    /**
     * The MeasurementSystemResolver is stored in the field named mapFeature.
     */
    public static void injectHelper(ListingScreenMapFragment fragment, MeasurementSystemResolver mapFeature) {
        fragment.mapFeature = mapFeature;
    }

    public static void injectViewModelFactory(
            ListingScreenMapFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
