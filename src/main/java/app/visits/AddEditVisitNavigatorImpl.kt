package app.visits

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.r_2
import app.context.ActivityContextRunner
import app.visits.addedit.AddEditVisitBottomSheetFragment
import app.visits.navigation.AddEditVisitNavigator
import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity

class AddEditVisitNavigatorImpl(fragment: AddEditVisitBottomSheetFragment) : AddEditVisitNavigator, r_2 {
    private var parkSelectedCallback: ((String) -> Unit)? = null
    private var imagesPickedCallback: ((List<Uri>) -> Unit)? = null
    /**
     * requireActivity() throws unless the fragment is already attached when this navigator is
     * built.
     */
    private val contextRunner = ActivityContextRunner(fragment.requireActivity())
    private val fragment: AddEditVisitBottomSheetFragment = fragment

    /**
     * AndroidX only allows registerForActivityResult before the fragment is created, so this
     * navigator has to be built early in the fragment's lifecycle.
     */
    private val renroRenLauncher = fragment.registerForActivityResult(g.i_2()) { result ->
        // -1 is the "OK" result code
        if (result.b() == -1) {
            // A missing extra or an empty list leaves the callback uncalled. Only the first park
            // is used.
            val selectedParks = result.a()?.getStringArrayListExtra("myListParkData")
            if (selectedParks != null) {
                val parkCode = selectedParks.firstOrNull()
                if (parkCode != null) {
                    parkSelectedCallback?.invoke(parkCode)
                }
            }
        }
    }

    /**
     * The picker gives back null when no images were chosen, and that case is ignored.
     */
    private val imagePickerLauncher = fragment.registerForActivityResult(g.d_2()) { uris ->
        if (uris != null) {
            imagesPickedCallback?.invoke(uris)
        }
    }

    override fun closeWithVisitAdded() {
        withContext {
            G2.h_2.a(fragment, "RESULT_VISIT_ADDED", e2.b_2.a())
            fragment.y2()
        }
    }

    override fun pickImages(callback: (List<Uri>) -> Unit) {
        // The callback is stored before launch. A second call replaces it, so only the latest
        // caller gets the result.
        imagesPickedCallback = callback
        withContext {
            imagePickerLauncher.a(f.i_2.a(g.f_2.b_2.a))
        }
    }

    override fun pickPark(onParkSelected: (String) -> Unit) {
        withContext {
            // If no callback is set when a result arrives, the result is dropped.
            parkSelectedCallback = onParkSelected
            val intent = Intent(this, RenroRenActivity::class.java)
            // Even in single-selection mode the picker returns a list, which is why the first
            // entry is taken above.
            intent.putExtra("EXTRA_PICKER_MODE", "SINGLE_SELECTION")
            renroRenLauncher.a(intent)
        }
    }

    fun withContext(block: FragmentActivity.() -> Unit) {
        contextRunner.execute(block)
    }
}
