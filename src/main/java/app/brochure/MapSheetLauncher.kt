/*
 * Swaps between two bottom sheets for the same park code. From an ElleRo sheet it opens a ZenveVio
 * sheet and waits for that sheet's "RESULT_KEY" result, then reopens the ElleRo sheet. Each action
 * goes through runInContext on a WeakActivityObserver made from the fragment's activity.
 */
package app.brochure

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import app.ellero.ElleRoBottomSheetFragment
import app.lifecycle.WeakActivityObserver
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import toggle.view.brochure.ZenveVioBottomSheetFragment

class MapSheetLauncher(
    private val fragment: ElleRoBottomSheetFragment
) : LifecycleObserver {

    private val runner = WeakActivityObserver(fragment.requireActivity())

    fun dismissSheet() = runInContext { dismissFragment(it) }
    fun showZenveVio(parkCode: String, map: ZenveVio) = runInContext {
        showBottomSheet(map, parkCode, it)
    }

    private fun dismissFragment(activity: FragmentActivity) {
        fragment.dismiss()
    }

    private fun showBottomSheet(map: ZenveVio, parkCode: String, activity: FragmentActivity) {
        // Prefer the parent fragment's manager, fall back to the activity's
        val fm = fragment.parentFragment?.parentFragmentManager
            ?: fragment.activity?.supportFragmentManager
            ?: return

        ZenveVioBottomSheetFragment.newInstance(map, parkCode).show(fm, "ZenveVioBottomSheet")

        // The listener is set on the same manager that shows the new sheet and is tied to the
        // activity's lifecycle, so it stays registered after this fragment is dismissed below.
        fm.setFragmentResultListener(
            "RESULT_KEY",
            activity
        ) { requestKey, bundle ->
            onToggleResult(fm, parkCode, requestKey, bundle)
        }

        fragment.dismiss()
    }

    private fun onToggleResult(fm: FragmentManager, parkCode: String, requestKey: String, bundle: Bundle) {
        // requestKey and bundle are not read, so any result under this key reopens the ElleRo
        // sheet.
        fm.clearFragmentResult("RESULT_KEY")
        ElleRoBottomSheetFragment.newInstance(parkCode).show(fm, "ElleRoBottomSheet")
    }

    fun runInContext(block: (FragmentActivity) -> Unit) {
        runner.withActivity(block)
    }
}
