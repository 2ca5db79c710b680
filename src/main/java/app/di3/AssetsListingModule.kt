/*
 * Supplies the assets listing screen's presenter contract. It builds an AssetsListingPresenter
 * from the activity, a ParkAssetRepository and the ParkContainerStore, and the graph must provide
 * the last two.
 */
package app.di3

import app.assets.AssetsListingPresenter
import contract.AssetsPresenter
import app.park.assets.ParkAssetRepository
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.park.data.ParkContainerStore
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity

@Module
class AssetsListingModule {

    @Provides
    fun providePresenter(view: AssetsListingActivity,
                         assetsListingInteractor: ParkAssetRepository,
                         parkContainerStore:ParkContainerStore): AssetsPresenter {
        // No lifecycle observer is registered for this presenter.
        return AssetsListingPresenter(view, assetsListingInteractor, parkContainerStore)
    }
}
