/*
 * Binds ImageActionListener for GuidedToursActivity to a GuidedToursPresenter that wraps the
 * activity.
 */
package app.di3

import app.park.imagecallbacks.ImageActionListener
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.GuidedToursActivity
import tours.presenter.GuidedToursPresenter

@Module
class GuidedToursModule {
    @Provides
    fun provideGuidedToursPresenter(view: GuidedToursActivity): ImageActionListener {
        // No lifecycle observer is registered here.
        return GuidedToursPresenter(view)
    }
}
