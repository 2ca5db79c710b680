/*
 * Builds a ParkRoadsSheetHost for the roads activity, registering it on the activity lifecycle
 * before returning it.
 */
package app.di3

import gov.fendabex.mobileapp.ui.park.bottomnavigation.roads.ParkRoadsActivity
import park.roads.ParkRoadsSheetHost

class ParkRoadsModule {

    fun provideParkRoadsPresenter(
        activity: ParkRoadsActivity
    ): ParkRoadsSheetHost {
        return ParkRoadsSheetHost(activity).also {
            activity.lifecycle.addObserver(it)
        }
    }
}
