/*
 * Builds the park image carousel's interactor from a context and an offline storage DAO, then a
 * presenter that pairs the carousel activity with that interactor; nothing here is added as a
 * lifecycle observer.
 */
package app.di3

import android.content.Context
import app.park.carousel.CarouselView2
import app.park.carousel.ParkImageCarousalInteractor
import app.park.carousel.ParkImageCarousalPresenter
import app.data.dao.ParksOfflineStorageDao
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity

class ParkImageCarousalModule {

    fun provideParkImageCarousalInteractor(
        context: Context,
        parksOfflineStorageDao: ParksOfflineStorageDao
    ): ParkImageCarousalInteractor {
        return ParkImageCarousalInteractor(context, parksOfflineStorageDao)
    }

    /**
     * Callers receive the presenter typed as CarouselView2, not as the concrete class.
     */
    fun provideParkImageCarousalPresenter(
        view: ParkImageCarousalActivity, parkImageCarousalInteractor: ParkImageCarousalInteractor): CarouselView2 {
        return ParkImageCarousalPresenter(view, parkImageCarousalInteractor)
    }
}
