/*
 * Shows a non-draggable bottom sheet, built in Compose, for renaming one user list through
 * EditListViewModel. newInstance stores the list in the fragment arguments, and the view model
 * factory reads it back when the view model is first accessed. The sheet observes the view model's
 * edit status and closes itself once a rename succeeds. On every dismissal it sends a fragment
 * result that tells the caller whether the edit succeeded.
 */
package app.userlists.edit

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import app.compose.ModalContentWrapper
import app.resources2.Result
import app.theme3.applyNpsTheme as NpsTheme
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.compose.BottomSheetNavigationBarColor
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ui.userlists.UserListUIModel
import userlists.ThemeStyles

class EditListBottomSheetFragment : BaseBottomSheetFragment() {
    companion object {
        /**
         * The list is stored under the "ID" key, and createViewModelFactory reads it back from
         * that key with getParcelable.
         */
        fun newInstance(userList: UserListUIModel): EditListBottomSheetFragment {
            return EditListBottomSheetFragment().apply {
                arguments = bundleOf("ID" to userList)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: EditListViewModel.AssistedFactory
    /**
     * Created lazily through createViewModelFactory on first access, and creating it calls the
     * tracker's initialize.
     */
    private val viewModel by viewModels<EditListViewModel> { createViewModelFactory() }
    override fun getTheme(): Int = ThemeStyles.BOTTOM_SHEET

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Turns dragging off once the dialog is shown, so the sheet can't be swiped down to close
        // it.
        dialog.setOnShowListener(::disableDragging)
        return dialog
    }

    /**
     * Null if there is no dialog or it is not a BottomSheetDialog; disableDragging then does
     * nothing.
     */
    private fun getBottomSheet(): BottomSheetDialog? = dialog as? BottomSheetDialog

    private fun disableDragging(dialogInterface: DialogInterface) {
        getBottomSheet()?.behavior?.isDraggable = false
    }

    private fun createViewModelFactory(): AbstractSavedStateViewModelFactory {
        return EditListViewModel.provideFactory(
            viewModelFactory,
            this,
            arguments?.getParcelable("ID")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The content is the theme, wrapping the modal wrapper, wrapping the sheet itself.
        return ComposeView(requireContext()).apply {
            setContent { composeRoot() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including the one a successful rename triggers; the result is
        // false while editStatus is empty, Loading or Error.
        super.onDismiss(dialog)
        // report whether the sheet was dismissed after a successful edit (true) or not (false)
        setFragmentResult("EditRequestKey", bundleOf("EditBundleKey" to (viewModel.editStatus.value is Result.Success)))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, and calls the tracker's close each time.
        viewModel.trackCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach an observer on the LiveData field
        viewModel.editStatus.observe(viewLifecycleOwner, ::handleEditState)
    }

    /**
     * Only Success acts: dismissing leads to onDismiss, which then reports true; Loading and Error
     * leave the sheet open.
     */
    private fun handleEditState(state: Result<Unit>) {
        when (state) {
            is Result.Error -> Unit
            is Result.Loading -> Unit
            is Result.Success -> dismissSheet()
        }
    }

    private fun dismissSheet() {
        dismiss()
    }

    @Composable
    private fun composeRoot() {
        NpsTheme {
            composeSheet()
        }
    }

    @Composable
    private fun composeSheet() {
        ModalContentWrapper {
            composeContent()
        }
    }

    @Composable
    private fun composeContent() {
        // Colors the dialog window's navigation bar with the theme's surface color.
        BottomSheetNavigationBarColor(dialog?.window, MaterialTheme.colorScheme.surface)
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // Exiting uses the same dismiss path as a successful edit, so onDismiss still reports
            // the current status.
            EditListBottomSheet(
                viewModel = viewModel,
                onExit = {
                    dismissSheet()
                }
            )
        }
    }
}
