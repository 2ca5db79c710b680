/*
 * Carries out view commands for GtfsActivity: closing it, showing a bottom sheet for a park code,
 * and opening an info page in the web page screen. Every action goes through withContext, which
 * hands the block to the WeakActivityObserver built on the activity.
 */
package app.di.factories

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.ellero.ElleRoBottomSheetFragment
import app.lifecycle.WeakActivityObserver
import app.transit.GtfsState
import app.ui.ViewContract
import gov.fendabex.mobileapp.gtfs.presentation.view.GtfsActivity

class GtfsNavigator(private val activity: GtfsActivity) : ViewContract, LifecycleObserver {
    private val mapController = WeakActivityObserver(activity)

    override fun reset() {
        withContext {
            finish()
        }
    }

    override fun showMessage(parkCode: String) {
        withContext {
            ElleRoBottomSheetFragment.newInstance(parkCode).show(supportFragmentManager, "ElleRoBottomSheet")
        }
    }

    override fun setListener(info: GtfsState.Info) {
        withContext {
            // The content argument is null, so only the url and the title are sent. The Result
            // returned by openWebPage is ignored.
            WebPageNavigator.openWebPage(this, null, info.url, info.title)
        }
    }

    fun withContext(block: FragmentActivity.() -> Unit) {
        mapController.withActivity(block)
    }
}
