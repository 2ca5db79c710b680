/*
 * Carries out navigation from the visits listing screen. It finishes the screen, shows the
 * add/edit-visit bottom sheet in add or edit form, opens visit details for a park, and shows the
 * ElleRo bottom sheet. Every action runs inside withContext, so the activity it acts on is the one
 * handed over by the runner built from the listing activity.
 */
package app.visits

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import app.lifecycle.WeakActivityObserver as ActivityContextRunner
import app.ellero.ElleRoBottomSheetFragment as ElleRoBottomSheet
import app.visits.addedit.AddEditVisitBottomSheetFragment
import app.visits.navigation.VisitsListingNavigator
import gov.fendabex.mobileapp.visits.presentation.view.details.VisitsDetailsActivity
import gov.fendabex.mobileapp.visits.presentation.view.listing.VisitsListingActivity

class VisitsListingNavigatorImpl(activity: VisitsListingActivity) : VisitsListingNavigator, DefaultLifecycleObserver {
    private val contextRunner = ActivityContextRunner(activity)
    private val activity: VisitsListingActivity = activity

    override fun close() {
        withContext {
            activity.finish()
        }
    }

    /**
     * Built without arguments, unlike openEditVisit, which passes the visit id and park code into
     * the sheet; both use the tag AddEditVisitBottomSheetFragment.
     */
    override fun openAddVisit() {
        withContext {
            AddEditVisitBottomSheetFragment.newInstance()
                .show(activity.supportFragmentManager, "AddEditVisitBottomSheetFragment")
        }
    }

    override fun openEditVisit(visitId: String?, parkCode: String?) {
        withContext {
            AddEditVisitBottomSheetFragment.newInstance(visitId, parkCode)
                .show(supportFragmentManager, "AddEditVisitBottomSheetFragment")
        }
    }

    override fun openVisitDetails(parkCode: String) {
        withContext {
            // The park code travels under the extra key parkCode, which VisitsDetailsActivity must
            // read with the same key.
            val intent = Intent(this, VisitsDetailsActivity::class.java)
            intent.putExtra("parkCode", parkCode)
            startActivity(intent)
        }
    }

    override fun openElleRo() {
        withContext {
            ElleRoBottomSheet.newInstance().show(supportFragmentManager, "ElleRoBottomSheet")
        }
    }

    /**
     * The block has FragmentActivity as its receiver, so bare calls inside it such as
     * supportFragmentManager and
     * startActivity resolve against that activity.
     */
    fun withContext(block: FragmentActivity.() -> Unit) {
        contextRunner.withActivity(block)
    }
}
