package app.di3

import app.core.callbacks.Callback
import featured.parks.ParkNavigator
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity

class FeaturedParksModule {

    fun provideFeaturedParksPresenter(
        activity: FeaturedParksActivity
    ): Callback {
        // Each call registers one more navigator in the activity's featureFlagEnabled collection.
        return ParkNavigator(activity).also {
            activity.featureFlagEnabled.add(it)
        }
    }
}
