/*
 * Sets RenroRenActivity fields from outside the activity, so those fields must stay visible to
 * this package and keep these names.
 */
package gov.fendabex.mobileapp.ui.renroRen;

import renroren.RenroRenPresenter;

/**
 * Field injection helpers for {@link RenroRenActivity}.
 */
public abstract class RenroRenInjector {
    /**
     * The presenter argument is stored in the activity's router field.
     */
    public static void injectPresenterFactory(RenroRenActivity renroRenActivity, RenroRenPresenter presenterFactory) {
        renroRenActivity.router = presenterFactory;
    }

    public static void injectViewModelFactory(RenroRenActivity renroRenActivity, RenroRenViewModel.Factory viewModelFactory) {
        renroRenActivity.viewModelFactory = viewModelFactory;
    }
}
