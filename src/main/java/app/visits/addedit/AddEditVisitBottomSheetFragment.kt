/*
 * Shows a bottom sheet dialog whose content is a Compose screen for adding or editing a visit.
 * newInstance stores an optional visit id and park code as arguments, which are read lazily and
 * passed as Params to the view model built by the injected assisted factory. The injected fields
 * must be set before the view model is first accessed, and onCreateView is the first place that
 * touches it.
 */
package app.visits.addedit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.compose.ModalContentWrapper
import app.permission.PermissionFlow
import app.theme3.applyNpsTheme as NpsTheme
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.compose.BottomSheetNavigationBarColor
import app.ui.mapoverlay.ThemeRes
import app.visits.compose2.AddEditVisitModal
import app.visits.navigation.AddEditNavigator
import javax.inject.Inject

/**
 * Bottom sheet hosting the [AddEditVisitModal] Composable. The navigator and permission provider
 * are handed to the [AddEditVisitViewModel] in onCreateView.
 */
class AddEditVisitBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: AddEditVisitViewModel.AssistedFactory

    @Inject
    lateinit var router: AddEditNavigator

    @Inject
    lateinit var permissionProvider: PermissionFlow

    override fun getTheme(): Int = ThemeRes.bottomSheetDialog

    /**
     * Yields null when there are no arguments or the key is missing; being lazy, the bundle is
     * read only on first use.
     */
    private val visitId: String? by lazy { arguments?.getString(ARG_VISIT_ID, null) }

    private val parkCode: String? by lazy { arguments?.getString(ARG_PARK_CODE, null) }

    /**
     * The factory lambda runs only on first access, so viewModelFactory and both Params values
     * must be available by then; the instance is scoped to this fragment.
     */
    private val viewModel: AddEditVisitViewModel by viewModels {
        AddEditVisitViewModel.provideFactory(viewModelFactory, this, AddEditVisitViewModel.Params(visitId, parkCode))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Applied once the dialog shows: the sheet can still be dragged down, and it keeps its
        // content height instead of filling the screen.
        setOnShowListener { configureSheet(true, false) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set on every view creation, so a view model kept across recreation is given this
        // fragment instance's injected objects before the content is composed.
        viewModel.setNavigator(router)
        viewModel.setPermissionChecker(permissionProvider)
        return ComposeView(requireContext()).apply {
            setContent {
                NpsTheme {
                    val colors = MaterialTheme.colorScheme
                    // Color.value is a packed unsigned value; toLong keeps the same bits, so the
                    // navigation bar takes the theme's surface color.
                    BottomSheetNavigationBarColor(dialog?.window, colors.surface.value.toLong())
                    ModalContentWrapper {
                        AddEditVisitModal(viewModel = viewModel)
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_VISIT_ID = "visit_id"
        private const val ARG_PARK_CODE = "parkCode"

        /**
         * Creates the sheet with the optional [visitId] and [parkCode] stored as arguments.
         */
        fun newInstance(visitId: String? = null, parkCode: String? = null): AddEditVisitBottomSheetFragment =
            AddEditVisitBottomSheetFragment().apply {
                // Null values are stored as well, and getString then returns null for them.
                arguments = bundleOf(
                    ARG_VISIT_ID to visitId,
                    ARG_PARK_CODE to parkCode,
                )
            }
    }
}
