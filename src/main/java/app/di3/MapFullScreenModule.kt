/*
 * Binds ParkDetailContract to a MapFullScreenPresenter built around MapFullScreenActivity, and
 * registers no lifecycle observer.
 */
package app.di3

import app.park.detail.ParkDetailContract
import dagger.Module
import dagger.Provides
import park.map.MapFullScreenPresenter
import gov.fendabex.mobileapp.ui.global.findapark.view.activities.MapFullScreenActivity

@Module
class MapFullScreenModule {

    @Provides
    fun providePresenter(view: MapFullScreenActivity): ParkDetailContract {
        return MapFullScreenPresenter(view)
    }

}
