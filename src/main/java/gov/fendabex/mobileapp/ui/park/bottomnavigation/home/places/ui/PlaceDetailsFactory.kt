/*
 * A saved-state ViewModel factory that builds the place details view model from an assisted
 * provider and fixed arguments, tied to the given owner with no default arguments.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class PlaceDetailsFactory internal constructor(
    owner: SavedStateRegistryOwner,
    private val assistedFactory: PlaceDetailsHelper.PlaceDetailsProvider,
    private val params: PlaceDetailsHelper.PlaceDetailsArgs
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * The key, modelClass and SavedStateHandle are ignored; every request returns
     * assistedFactory.get(params), cast to T without a type check.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val viewModel = assistedFactory.get(params)
        return viewModel as T
    }
}
