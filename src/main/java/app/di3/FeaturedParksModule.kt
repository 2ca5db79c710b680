package app.di3

import app.core.callbacks.Callback
import featured.parks.ParkNavigator
import gov.fendabex.mobileapp.featured.presentation.FeaturedParksActivity

class FeaturedParksModule {

    fun provideFeaturedParksPresenter(
        activity: FeaturedParksActivity
    ): Callback {
        // Each call registers one more navigator as an observer of the activity lifecycle.
        return ParkNavigator(activity).also {
            activity.lifecycle.addObserver(it)
        }
    }
}
