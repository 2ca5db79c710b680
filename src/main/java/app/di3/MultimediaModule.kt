/*
 * Binds EventsCallbacks for MultimediaScreenActivity to a MultimediaNavigator that is added as an
 * observer of the activity lifecycle.
 */
package app.di3

import app.events3.EventsCallbacks
import app.events3.MultimediaNavigator
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.ui.multimedia.view.MultimediaScreenActivity

@Module
class MultimediaModule {

    @Provides
    fun providePresenter(activity: MultimediaScreenActivity): EventsCallbacks {
        val presenter = MultimediaNavigator(activity)
        // The provider is unscoped, so each injection adds a new observer.
        activity.lifecycle.addObserver(presenter)
        return presenter
    }
}
