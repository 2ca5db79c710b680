/*
 * Shows a list of trail PDF maps in a Compose-based bottom sheet dialog and opens a details sheet
 * when a map is tapped. The Factory packs the park code, an optional park name and the map items
 * into the fragment arguments, and lazy properties read them back on first use. When the dialog
 * appears, configureSheet expands the sheet and stretches its window to full size. Tapping a map
 * launches the details fragment on the parent fragment manager, unless one with the same tag is
 * already there.
 */
package trails.pdf.maps

import android.content.DialogInterface
import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import app.theme3.applyNpsTheme
import app.trails.TrailsScreenModel
import app.ui.compose.BottomSheetNavigationBarColor
import app.ui.trailsmap.TrailsPdfMapDetailsBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gov.fendabex.mobileapp.R

class TrailsPdfMapsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * These are read lazily, so the arguments are read only on first access; a missing park code
     * becomes an empty string.
     */
    private val parkCode by lazy { readParkCode() }
    private val parkName by lazy { readParkName() }
    private val pdfItems by lazy { readPdfItems() }

    private val bottomSheetDialog: BottomSheetDialog?
        get() = dialog as? BottomSheetDialog

    override fun getTheme(): Int {
        return R.style.TrailsPdfMapsBottomSheetTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Sheet sizing and state are applied only once the dialog is shown, through
            // configureSheet.
            setOnShowListener { configureSheet(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { buildContent() }
        }
    }

    @Composable
    private fun buildContent() {
        applyNpsTheme { buildSheetContent() }
    }

    @Composable
    private fun buildSheetContent() {
        BottomSheetNavigationBarColor(
            window = dialog?.window,
            color = MaterialTheme.colors.background.value.toLong()
        )
        TrailsPdfMapsSheetContent(
            items = pdfItems,
            onCloseClicked = { dismissAllowingStateLoss() },
            onMapClicked = ::openMapDetails
        )
    }

    private fun openMapDetails(item: TrailsScreenModel.TrailsPdfMapItem) {
        // A repeated tap while a details sheet is still registered under DETAILS_TAG does nothing,
        // so no second sheet is stacked.
        if (parentFragmentManager.findFragmentByTag(DETAILS_TAG) != null) return
        // Any exception from building or showing the details sheet is swallowed here, and this
        // sheet is dismissed instead of crashing.
        runCatching {
            TrailsPdfMapDetailsBottomSheetFragment.newInstance(
                parkCode = parkCode,
                parkName = parkName,
                item = item
            ).show(parentFragmentManager, DETAILS_TAG)
        }.onFailure {
            dismissAllowingStateLoss()
        }
    }

    private fun configureSheet(sheetDialog: DialogInterface) {
        // If the dialog is not a BottomSheetDialog, the safe cast yields null and the expansion
        // settings are skipped, but the window is still resized.
        bottomSheetDialog?.behavior?.apply {
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    private fun readPdfItems(): List<TrailsScreenModel.TrailsPdfMapItem> {
        // An absent arguments bundle or key yields an empty list, so the sheet renders no items.
        return arguments?.getParcelableArrayList<TrailsScreenModel.TrailsPdfMapItem>(ARG_PDF_ITEMS).orEmpty()
    }

    private fun readParkCode(): String {
        return arguments?.getString(ARG_PARK_CODE).orEmpty()
    }

    private fun readParkName(): String? {
        return arguments?.getString(ARG_PARK_NAME)
    }

    companion object Factory {
        private const val ARG_PARK_CODE = "parkCode"
        private const val ARG_PARK_NAME = "parkName"
        /**
         * The same tag is used both to show the details sheet and for the duplicate check in
         * openMapDetails.
         */
        private const val DETAILS_TAG = "TrailsPdfMapDetailsBottomSheet"
        private const val ARG_PDF_ITEMS = "extra_pdf_items"

        fun newInstance(
            parkCode: String,
            parkName: String?,
            items: List<TrailsScreenModel.TrailsPdfMapItem>
        ): TrailsPdfMapsBottomSheetFragment {
            return TrailsPdfMapsBottomSheetFragment().apply {
                arguments = bundleOf(
                    ARG_PARK_CODE to parkCode,
                    ARG_PARK_NAME to parkName,
                    ARG_PDF_ITEMS to ArrayList(items)
                )
            }
        }
    }
}
