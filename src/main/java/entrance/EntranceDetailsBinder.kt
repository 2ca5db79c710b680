/*
 * Creates a URL launcher bound to the entrance details activity's lifecycle and returns it as that
 * screen's router.
 */
package entrance

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsActivity
import app.links.EntranceRouter
import app.links.UrlLauncher

class EntranceDetailsBinder {
    fun attach(activity: EntranceDetailsActivity): EntranceRouter {
        val urlLauncher = UrlLauncher(activity)
        activity.lifecycle.addObserver(urlLauncher)
        return urlLauncher
    }
}
