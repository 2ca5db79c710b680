/*
 * Shows a bottom sheet, which back press and outside taps cannot cancel, hosting a Compose note
 * editor for one list entry passed in its arguments. The entry goes through an assisted factory
 * into NoteViewModel, which the composable edits. The editor's dismiss callback collapses the
 * sheet and asks the view model to save. When editStatus reports Success the fragment dismisses
 * itself, and onDismiss then posts an empty result under ACTION_EDIT_NOTE_REQUEST_KEY.
 */
package app.userlists.note

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.compose.ModalContentWrapper
import app.theme3.applyNpsTheme as NpsTheme
import go.EditNoteBottomSheet
import app.resources2.Result
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.compose.BottomSheetNavigationBarColor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gov.fendabex.mobileapp.userlists.data.model.UserList
import javax.inject.Inject
import userlists.SheetStyles

class EditNoteBottomSheetFragment : BaseBottomSheetFragment() {

  @Inject
  lateinit var viewModelFactory: NoteViewModel.AssistedFactory

  /**
   * Built lazily on the first getViewModel call from the injected viewModelFactory, so injection
   * must be done before that first call.
   */
  private val viewModelLazy: NoteViewModel by viewModels {
    createViewModelFactory()
  }

  override fun getTheme(): Int {
    return SheetStyles.editNoteSheet
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    isCancelable = false // disable device back press and tapping outside
    dialog.setCanceledOnTouchOutside(false) // disable tapping outside the sheet
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        buildSheetContent()
      }
    }
  }

  /**
   * Sends an empty bundle on every dismissal, so the result tells the caller only that the sheet
   * closed, not whether the note changed.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    setFragmentResult(ACTION_EDIT_NOTE_REQUEST_KEY, bundleOf())
  }

  override fun onResume() {
    super.onResume()
    getViewModel().trackDismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    getViewModel().editStatus.observe(viewLifecycleOwner) { status ->
      handleEvent(status)
    }
  }

  /**
   * The entry is read from the arguments under ENTRY_KEY; if the fragment was not built through
   * newInstance it is null, and saveNote then does nothing.
   */
  private fun createViewModelFactory() = NoteViewModel.provideFactory(
    viewModelFactory,
    this,
    arguments?.getParcelable<UserList.Entry>(ENTRY_KEY)
  )

  private fun getViewModel(): NoteViewModel {
    return viewModelLazy
  }

  private fun getBottomSheetDialog(): BottomSheetDialog? {
    return dialog as? BottomSheetDialog
  }

  private fun hideAndSave() {
    // Collapses the sheet before the save starts; the sheet is dismissed only once the save's
    // Success status arrives.
    getBottomSheetDialog()?.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    getViewModel().saveNote()
  }

  private fun expandSheet() {
    getBottomSheetDialog()?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
  }

  /**
   * Error and Loading are ignored, so only Success, posted after a completed save, closes the
   * sheet.
   */
  private fun handleEvent(event: Result<Unit>) {
    when (event) {
      is Result.Error, is Result.Loading -> {
        // No action
      }
      is Result.Success -> {
        dismiss()
      }
    }
  }

  @Composable
  private fun buildSheetContent() {
    NpsTheme {
      buildSheetScaffold()
    }
  }

  @Composable
  private fun buildSheetScaffold() {
    ModalContentWrapper {
      buildSheetBody()
    }
  }

  @Composable
  private fun buildSheetBody() {
    BottomSheetNavigationBarColor(
      window = dialog?.window,
      color = MaterialTheme.colorScheme.surface
    )
    EditNoteBottomSheet(
      viewModel = getViewModel(),
      onDismiss = remember(this) { { hideAndSave() } },
      onDone = remember(this) { { expandSheet() } }
    )
  }

  companion object {

    const val ENTRY_KEY = "ID"
    const val ACTION_EDIT_NOTE_REQUEST_KEY = "EditNoteRequestKey"

    fun newInstance(entry: UserList.Entry): EditNoteBottomSheetFragment {
      return EditNoteBottomSheetFragment().apply {
        arguments = bundleOf(ENTRY_KEY to entry)
      }
    }
  }
}
