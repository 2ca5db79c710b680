package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.fragments;

import androidx.lifecycle.e0_2;

abstract public class AssetsFragmentBindings {

    /**
     * Stores the factory on the fragment as given, with no null check.
     */
    public static void injectViewModelFactory(
            AssetsListingFragment fragment, e0_2.c_2 viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
