package app.di3

import app.preferences.AppPreferences
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.router.details.TourDetailsRouter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.router.details.TourDetailsRouter2
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.details.TourDetailsActivity

@Module
class TourDetailsModule {
    @Provides
    fun provideRouter(activity: TourDetailsActivity, sharedPreferenceStorage: AppPreferences): TourDetailsRouter {
        // This binds the gov.fendabex TourDetailsRouter type. It is a different type from the
        // app.tours.navigation TourDetailsRouter used for the tours listing.
        val router = TourDetailsRouter2(activity, sharedPreferenceStorage)
        activity.lifecycle.addObserver(router)
        return router
    }
}
