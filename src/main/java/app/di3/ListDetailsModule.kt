/*
 * Provides the list details router, imported under an alias, as a ListDetailsNavigator that
 * observes the lifecycle of ListDetailsScreenActivity.
 */
package app.di3

import routing.ListDetailsRouter as ListDetailsNavigation
import navigation5.ListDetailsNavigator
import dagger.Module
import dagger.Provides
import gov.fendabex.mobileapp.userlists.presentation.view.details.ListDetailsScreenActivity

@Module
class ListDetailsModule {

    @Provides
    fun providePresenter(activity: ListDetailsScreenActivity): ListDetailsNavigation {
        val presenter = ListDetailsNavigator(activity)
        // Registration happens before the return, so the navigator already observes by the time
        // the activity receives it.
        activity.lifecycle.addObserver(presenter)
        return presenter
    }
}
