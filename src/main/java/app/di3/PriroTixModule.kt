/*
 * Provides ParkHomeNavigator, bound under its own class, for PriroTixActivity, and registers it as
 * an observer of the activity lifecycle.
 */
package app.di3

import park.navigation.ParkHomeNavigator
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity

@Module
class PriroTixModule {

    @Provides
    fun providePresenter(activity: PriroTixActivity): ParkHomeNavigator{
        val presenter = ParkHomeNavigator(activity)
        activity.lifecycle.addObserver(presenter)
        return presenter
    }
}
