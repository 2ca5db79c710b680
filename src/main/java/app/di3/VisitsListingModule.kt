package app.di3

import app.map.visits.VisitsListingRouter
import app.visits.nav.VisitsListingRouter as VisitsListingNavRouter
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity

@Module
interface VisitsListingModule {

    /**
     * The provider is in the companion object because the interface module itself is never
     * instantiated.
     */
    companion object {
        @Provides
        fun providePresenter(activity: VisitsListingActivity): VisitsListingNavRouter {
            val presenter = VisitsListingRouter(activity)
            // Registers a new observer for each injection.
            activity.lifecycle.addObserver(presenter)
            return presenter
        }
    }

}
