/*
 * Binds the categories listing contract to a presenter built from CategoriesListingActivity and
 * the ParkContainerStore taken from the graph.
 */
package app.di3

import listing.CategoriesListingPresenter as CategoriesListingContract
import categories.CategoriesListingPresenter
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.categories.view.activity.CategoriesListingActivity

@Module
class CategoriesListingModule {

    @Provides
    fun providePresenter(view: CategoriesListingActivity,
                         parkContainerStore: ParkContainerStore): CategoriesListingContract {
        // The return type is the contract imported under an alias, and the object built is the
        // same-named class from the categories package.
        return CategoriesListingPresenter(view, parkContainerStore)
    }
}
