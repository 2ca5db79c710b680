/*
 * One static setter that stores a ViewModelProvider.Factory in AssetsListingFragment's
 * viewModelFactory field.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments;

import androidx.lifecycle.ViewModelProvider;

abstract public class AssetsFragmentBindings {

    public static void injectViewModelFactory(
            AssetsListingFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
