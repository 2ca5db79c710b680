/*
 * Binds AnalyticsLogger for SearchParkActivity to a SearchRouter2, which takes only the activity
 * and observes the activity lifecycle.
 */
package app.di3

import app.analytics.events.AnalyticsLogger
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.feature.search.router.SearchRouter2
import gov.fendabex.mobileapp.search.global.presentation.view.SearchParkActivity

@Module
class SearchParkModule {

    @Provides
    fun providePresenter(activity: SearchParkActivity): AnalyticsLogger {
        val presenter = SearchRouter2(activity)
        activity.lifecycle.addObserver(presenter)
        return presenter
    }
}
