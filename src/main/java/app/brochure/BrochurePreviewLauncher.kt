/*
 * Routes the brochure sheet's actions: it closes the sheet, or it opens the image carousel on a
 * one-image list built from a ZenveVio's cover and title. Both actions go through runInContext,
 * which passes the work to a WeakActivityObserver made from the fragment's activity.
 */
package app.brochure

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import app.amenities2.ParkInfo
import app.brochure.router.ZenveVioRouter
import app.lifecycle.WeakActivityObserver
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.ui.images.park.ParkImageCarousalActivity
import java.io.Serializable
import toggle.view.brochure.ZenveVioBottomSheetFragment

class BrochurePreviewLauncher(
    private val fragment: ZenveVioBottomSheetFragment
) : LifecycleObserver, ZenveVioRouter {

    /**
     * requireActivity throws if the fragment is not attached when this launcher is built.
     */
    private val runner = WeakActivityObserver(fragment.requireActivity())

    override fun dismiss() = runInContext { dismissFragment(it) }
    override fun showPreview(map: ZenveVio) = runInContext { startPreviewActivity(map, it) }

    private fun dismissFragment(activity: FragmentActivity) {
        fragment.dismiss()
    }

    private fun startPreviewActivity(map: ZenveVio, activity: FragmentActivity) {
        val coverURL = map.coverURL
        val title = map.title
        val list = listOf(ParkInfo("", null, title, "", coverURL))
        val intent = Intent(activity, ParkImageCarousalActivity::class.java).apply {
            // The cast selects the Serializable overload of putExtra, and position 0 opens the
            // list's only image.
            putExtra("parkPreviewImages", list as Serializable)
            putExtra("position", 0)
        }

        activity.startActivity(intent)
    }

    fun runInContext(block: (FragmentActivity) -> Unit) {
        runner.withActivity(block)
    }
}
