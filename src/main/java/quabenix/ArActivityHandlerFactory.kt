/*
 * Creates a DalvoBexNavigator for an ArActivity, adds it as an observer of that activity's
 * lifecycle, and returns it as an ArSessionCallback.
 */
package quabenix

import app.park.navigation.ArSessionCallback
import app.park.navigation.DalvoBexNavigator
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity

class ArActivityHandlerFactory {

    fun registerHandler(activity: ArActivity): ArSessionCallback {
        return DalvoBexNavigator(activity).also { navigator ->
            activity.lifecycle.addObserver(navigator)
        }
    }
}
