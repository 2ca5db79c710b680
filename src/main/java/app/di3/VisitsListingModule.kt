/*
 * The module is declared as an interface with a companion object, so Dagger calls the provider
 * without a module instance. The provider binds the navigator contract, imported under an alias,
 * to an implementation that observes the activity.
 */
package app.di3

import app.visits.VisitsListingNavigatorImpl as VisitsListingRouter
import app.visits.navigation.VisitsListingNavigator as VisitsListingNavRouter
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity

@Module
interface VisitsListingModule {

    companion object {
        @Provides
        fun providePresenter(activity: VisitsListingActivity): VisitsListingNavRouter {
            val presenter = VisitsListingRouter(activity)
            // Each injection registers a new observer.
            activity.lifecycle.addObserver(presenter)
            return presenter
        }
    }

}
