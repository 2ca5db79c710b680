/*
 * Hosts a Compose save-to-list bottom sheet that builds its view model from the fragment arguments
 * and passes each successful save result to the caller under "SaveRequestKey". Picking a note or
 * the new-list action collapses this sheet to zero peek height and shows a second sheet on the
 * activity's fragment manager. When that sheet posts "EditNoteRequestKey" or "CreateRequestKey",
 * the entries reload and this sheet expands again. Tracking is initialized when the dialog is
 * created and closed in onStart.
 */
package userlists.sheet.save

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.compose.ModalContentWrapper
import app.resources2.Result
import app.theme3.applyNpsTheme as NpsTheme
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.compose.BottomSheetNavigationBarColor
import app.userlists.create.CreateListBottomSheetFragment
import app.userlists.note.EditNoteBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import javax.inject.Inject
import tracking.SaveToListPickerTracking

/**
 * A fragment of the save to list bottom sheet. This allows user to first save to a list, then
 * edit the note if there is one
 */
class SaveListBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Assisted factory that buildViewModelFactory hands to SaveListViewModel.provideFactory,
     * together with params read from the arguments.
     */
    @Inject
    internal lateinit var viewModelFactory: SaveListViewModel.AssistedFactory

    @Inject
    lateinit var saveListTracking: SaveToListPickerTracking

    /**
     * Created lazily on first access, so the arguments are read at that point, from composition or
     * onViewCreated, whichever comes first.
     */
    private val viewModel by viewModels<SaveListViewModel> {
        buildViewModelFactory()
    }

    /**
     * Null before a dialog exists, or when the dialog is not a BottomSheetDialog; in those cases
     * collapseSheet and expandSheet do nothing.
     */
    private val bottomSheet: BottomSheetDialog?
        get() = dialog as? BottomSheetDialog

    /**
     * Collapse the sheet with no peek height
     *
     * @see expandSheet
     */
    private fun collapseSheet() {
        // Zero peek height plus the collapsed state hides the sheet while a child sheet is open,
        // without dismissing it, so the view model and result listeners stay alive.
        bottomSheet?.behavior?.setPeekHeight(0, true)
        bottomSheet?.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Restore the automatic peek height and expand the sheet
     *
     * @see collapseSheet
     */
    private fun expandSheet() {
        // Auto peek is restored first, so a later collapse by the user falls back to the default
        // peek instead of the zero set by collapseSheet.
        bottomSheet?.behavior?.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO, false)
        bottomSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onShowDialog(dialogInterface: DialogInterface) {
        expandSheet()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        saveListTracking.initialize()
        // Expands the sheet as soon as the dialog appears, instead of leaving it at its peek
        // height.
        dialog.setOnShowListener(::onShowDialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent { ComposeSheetRoot() }
        return composeView
    }

    @Composable
    private fun ComposeSheetRoot() {
        NpsTheme { ComposeSheetHost() }
    }

    @Composable
    private fun ComposeSheetHost() {
        ModalContentWrapper(horizontalPadding = 0) {
            ComposeSaveContent()
        }
    }

    @Composable
    private fun ComposeSaveContent() {
        // The window is null until the dialog exists; the navigation bar is tinted to match the
        // sheet surface.
        BottomSheetNavigationBarColor(
            window = dialog?.window,
            color = MaterialTheme.colorScheme.surface,
        )
        SaveListBottomSheet(
            viewModel = viewModel,
            onNoteClicked = ::onEntrySelected,
            onExit = ::dismissSheet,
            onNewList = ::openCreateListSheet,
        )
    }

    private fun onEntrySelected(listId: Int) {
        // An unknown list id is ignored: there is no collapse, no note sheet and no tracking
        // event.
        val entry = viewModel.findEntry(listId) ?: return
        collapseSheet()
        // Shown on the activity's fragment manager, where onViewCreated registers the listeners,
        // so its result reaches onEditNoteResult.
        EditNoteBottomSheetFragment
            .newInstance(entry)
            .show(requireActivity().supportFragmentManager, null)
        saveListTracking.trackSaveToNote()
    }

    private fun dismissSheet() {
        dismiss()
    }

    private fun openCreateListSheet() {
        collapseSheet()
        // Tagged with the class simple name; its "CreateRequestKey" result comes back to
        // onCreateResult.
        CreateListBottomSheetFragment
            .createFragment()
            .show(
                requireActivity().supportFragmentManager,
                CreateListBottomSheetFragment::class.java.simpleName,
            )
        saveListTracking.trackAddNewList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadPark()
        // Bound to the view lifecycle, so results stop being forwarded once the view is destroyed.
        viewModel.getUserListLiveData().observe(viewLifecycleOwner, ::forwardSaveResult)

        // Registered on the activity's manager rather than the child manager, because the child
        // sheets are shown there; both listeners are removed with the view lifecycle.
        requireActivity().supportFragmentManager.setFragmentResultListener("EditNoteRequestKey", viewLifecycleOwner, ::onEditNoteResult)
        requireActivity().supportFragmentManager.setFragmentResultListener("CreateRequestKey", viewLifecycleOwner, ::onCreateResult)
    }

    private fun forwardSaveResult(result: Result<*>) {
        // Any Result other than Success is dropped, so only success data reaches the caller.
        if (result is Result.Success) {
            setFragmentResult(
                "SaveRequestKey",
                bundleOf("SaveBundleKey" to result.data),
            )
        }
    }

    private fun onEditNoteResult(requestKey: String, bundle: Bundle) {
        // Reloads after any note result, whatever the bundle holds, then expands the sheet that
        // collapseSheet hid.
        viewModel.loadEntries()
        expandSheet()
    }

    private fun onCreateResult(requestKey: String, bundle: Bundle) {
        // A missing key reads as false, so the reload happens only when the create sheet reports
        // true; the sheet expands either way.
        val hasCreated = bundle.getBoolean("CreateBundleKey")
        if (hasCreated) {
            viewModel.loadEntries(true)
        }
        expandSheet()
    }

    override fun onStart() {
        super.onStart()
        saveListTracking.close()
    }

    /**
     * Missing arguments become null fields. For example, newParkInstance sets only the park code
     * and type, so id, name, lat, long and park name are all null.
     */
    private fun buildViewModelFactory(): ViewModelProvider.Factory {
        val params =
            SaveListViewModel.Params(
                itemId = arguments?.getString(ARG_ID),
                itemType = arguments?.getParcelable(ARG_TYPE),
                itemName = arguments?.getString(ARG_NAME),
                itemLat = arguments?.getString(ARG_LAT),
                itemLong = arguments?.getString(ARG_LONG),
                parkCode = arguments?.getString(ARG_PARK_CODE),
                parkName = arguments?.getString(ARG_PARK_NAME),
            )
        return SaveListViewModel.provideFactory(viewModelFactory, this, params)
    }

    companion object {
        private const val ARG_PARK_CODE = "PARK_CODE"
        private const val ARG_PARK_NAME = "PARK_NAME"
        private const val ARG_ID = "ID"
        private const val ARG_TYPE = "TYPE"
        private const val ARG_NAME = "NAME"
        private const val ARG_LAT = "LAT"
        private const val ARG_LONG = "LONG"

        /**
         * Builds the sheet for saving a whole park, with the item type fixed to PARK.
         */
        fun newParkInstance(parkCode: String): SaveListBottomSheetFragment {
            return SaveListBottomSheetFragment().apply {
                arguments =
                    bundleOf(
                        ARG_PARK_CODE to parkCode,
                        ARG_TYPE to UserListItemType.PARK,
                    )
            }
        }

        /**
         * Unlike newParkInstance, this writes every argument key; the nullable values are stored
         * as null when absent.
         */
        fun newListItemInstance(
            id: String,
            type: UserListItemType,
            name: String?,
            lat: String?,
            longitude: String?,
            parkCode: String,
            parkName: String?,
        ): SaveListBottomSheetFragment {
            return SaveListBottomSheetFragment().apply {
                arguments =
                    bundleOf(
                        ARG_ID to id,
                        ARG_TYPE to type,
                        ARG_NAME to name,
                        ARG_LAT to lat,
                        ARG_LONG to longitude,
                        ARG_PARK_CODE to parkCode,
                        ARG_PARK_NAME to parkName,
                    )
            }
        }
    }
}
