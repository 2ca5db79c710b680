/*
 * Carries out navigation for the add/edit-visit bottom sheet. It launches a park picker and a
 * photo picker, hands their results back through callbacks, and closes the sheet with a result.
 * Both activity-result launchers are registered when the object is built. Each request stores its
 * callback in a field that the matching launcher callback reads later. Work that needs an activity
 * goes through withContext, which passes the block to the runner wrapping the fragment's activity.
 */
package app.visits

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.DefaultLifecycleObserver
import app.lifecycle.WeakActivityObserver as ActivityContextRunner
import app.visits.addedit.AddEditVisitBottomSheetFragment
import app.visits.navigation.AddEditNavigator as AddEditVisitNavigator
import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity

class AddEditVisitNavigatorImpl(fragment: AddEditVisitBottomSheetFragment) : AddEditVisitNavigator, DefaultLifecycleObserver {
    private var parkSelectedCallback: ((String) -> Unit)? = null
    private var imagesPickedCallback: ((List<Uri>) -> Unit)? = null
    /**
     * requireActivity throws if the fragment is not attached, so this object can only be built
     * once the fragment has an activity.
     */
    private val contextRunner = ActivityContextRunner(fragment.requireActivity())
    private val fragment: AddEditVisitBottomSheetFragment = fragment

    /**
     * Registered during construction because AndroidX allows registerForActivityResult only before
     * the fragment is started. A park reaches parkSelectedCallback only when the picker returns OK
     * with a non-empty myListParkData list, and only the first code in that list is used.
     */
    private val renroRenLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // -1 is the "OK" result code
        if (result.resultCode == -1) {
            val selectedParks = result.data?.getStringArrayListExtra("myListParkData")
            if (selectedParks != null) {
                val parkCode = selectedParks.firstOrNull()
                if (parkCode != null) {
                    parkSelectedCallback?.invoke(parkCode)
                }
            }
        }
    }

    private val imagePickerLauncher = fragment.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris != null) {
            imagesPickedCallback?.invoke(uris)
        }
    }

    override fun navigateBack() {
        withContext {
            // Posts an empty bundle under RESULT_VISIT_ADDED for a fragment-result listener, then
            // dismisses the sheet.
            fragment.setFragmentResult("RESULT_VISIT_ADDED", bundleOf())
            fragment.dismiss()
        }
    }

    override fun pickPhotos(callback: (List<Uri>) -> Unit) {
        // Stored before launching so the launcher callback can find it; a later call replaces the
        // earlier callback. An empty pick still invokes it, with an empty list.
        imagesPickedCallback = callback
        withContext {
            imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    override fun selectPark(onParkSelected: (String) -> Unit) {
        withContext {
            parkSelectedCallback = onParkSelected
            // Here this is the FragmentActivity receiver of the block, so the picker starts from
            // that activity.
            val intent = Intent(this, RenroRenActivity::class.java)
            intent.putExtra("EXTRA_PICKER_MODE", "SINGLE_SELECTION")
            renroRenLauncher.launch(intent)
        }
    }

    fun withContext(block: FragmentActivity.() -> Unit) {
        contextRunner.withActivity(block)
    }
}
