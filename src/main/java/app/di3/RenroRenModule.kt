/*
 * Supplies the RenroRenPresenter as a RenroRenNavigator bound to the activity and observing that
 * activity's lifecycle.
 */
package app.di3

import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity
import renroren.RenroRenNavigator
import renroren.RenroRenPresenter

class RenroRenModule {
    fun provideRenroRenPresenter(
        activity: RenroRenActivity
    ): RenroRenPresenter {
        return RenroRenNavigator(activity).also {
            activity.lifecycle.addObserver(it)
        }
    }
}
