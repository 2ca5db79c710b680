/*
 * Shows a bottom sheet that the user cannot drag, hosting a Compose screen for creating a user
 * list that is driven by `CreateUserListViewModel`. The view model's `createStatus` drives the
 * flow. A `Success` result dismisses the sheet, and `onDismiss` then tells the parent through a
 * fragment result whether creation succeeded. `viewModelFactory` must be assigned before
 * `viewModel` is first read, because the lazy delegate reads it.
 */
package app.userlists.create

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import gov.fendabex.mobileapp.R

class CreateListBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Must be set before the view is created. Reading it while unset throws from the `viewModels`
     * factory lambda.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CreateUserListViewModel by viewModels { viewModelFactory }

    override fun getTheme(): Int = R.style.CreateListSheet

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Keep the sheet from being dragged once it is shown
        dialog.setOnShowListener {
            getBottomSheetDialog()?.let { bottomSheetDialog ->
                bottomSheetDialog.behavior?.setDraggable(false)
            }
        }

        return dialog
    }

    /**
     * This safe cast returns null if the dialog is not a `BottomSheetDialog`, and then the drag
     * lock is simply skipped.
     */
    private fun getBottomSheetDialog(): BottomSheetDialog? = dialog as? BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                NpsTheme(false) {
                    ModalContentWrapper() {
                        BottomSheetNavigationBarColor(dialog?.window, MaterialTheme.colorScheme.surface)

                        Box(contentAlignment = Alignment.Center) {
                            // `onExit` only dismisses the sheet, so the fragment result still
                            // reports false unless creation had already succeeded.
                            CreateListBottomSheet(viewModel = viewModel, onExit = { dismiss() })
                        }
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The boolean is true only when `createStatus` holds a `Success`. An `Error`, a `Loading`
        // or a null value all report false.
        setFragmentResult(
            "CreateRequestKey",
            bundleOf("CreateBundleKey" to (viewModel.createStatus.value is Result.Success<*>)),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including after a successful creation.
        viewModel.onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is tied to the view lifecycle, so no dismiss is triggered after the view is
        // destroyed. A `Success` result leads to `dismiss()` and then `onDismiss`, which reports
        // true.
        viewModel.createStatus.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Result.Success -> dismiss()
                is Result.Error,
                is Result.Loading -> {}
            }
        }
    }

    companion object {
        fun createFragment(): CreateListBottomSheetFragment {
            return CreateListBottomSheetFragment()
        }
    }

}
