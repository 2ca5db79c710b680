/*
 * Shows a bottom sheet dialog whose content is a Compose screen driven by ElleRoViewModel. A
 * caller builds it with newInstance, which stores an optional park code in the arguments; the code
 * is read lazily and passed into the view model factory on first access. The injected factory and
 * router must be assigned before the view model is first read and before onViewCreated. When the
 * dialog shows, the sheet is set to skip its collapsed state. A view teardown not caused by a
 * configuration change reports a close to the view model.
 */
package app.ellero

import gov.fendabex.mobileapp.R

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
import androidx.fragment.app.viewModels
import app.brochure.MapSheetLauncher
import app.brochure.toggle.ElleRoScreen as renderScreen
import app.theme3.applyNpsTheme
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.compose.BottomSheetNavigationBarColor
import com.google.android.material.bottomsheet.BottomSheetDialog

class ElleRoBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Read only inside factoryProducer, so it must be set before viewModel is first accessed, or
     * the lateinit read throws.
     */
    lateinit var viewModelFactory: ElleRoViewModel.AssistedFactory
    lateinit var elleRoRouter: MapSheetLauncher

    /**
     * Null when there are no arguments or the key is absent; newInstance() with no code stores a
     * null value, which also reads back as null.
     */
    private val parkCode: String? by lazy {
        arguments?.getString(ARG_PARK_CODE)
    }

    private val viewModel: ElleRoViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            ElleRoViewModel.provideFactory(
                assistedFactory = viewModelFactory,
                this,
                ElleRoViewModel.Params(parkCode = parkCode),
            )
        }
    )

    override fun getTheme(): Int = R.style.NPTenBottomSheetFragmentTheme

    /**
     * With skipCollapsed set, a sheet dragged down goes straight to hidden instead of stopping at
     * the collapsed height.
     */
    private fun configureBottomSheet(di: DialogInterface) {
        bottomSheetDialog?.behavior?.skipCollapsed = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The behavior is configured on show, when the dialog and its sheet exist.
            setOnShowListener { di -> configureBottomSheet(di) }
        }
    }

    /**
     * Null before the dialog exists or if it is not a BottomSheetDialog; configureBottomSheet then
     * does nothing.
     */
    private val bottomSheetDialog: BottomSheetDialog?
        get() = dialog as? BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                elleRoContent()
            }
        }
    }

    @Composable
    private fun elleRoContent() {
        applyNpsTheme {
            bottomSheetContent()
        }
    }

    @Composable
    private fun bottomSheetContent() {
        // Tints the dialog window's navigation bar with the theme surface colour; window is null
        // when there is no dialog.
        BottomSheetNavigationBarColor(
            window = dialog?.window,
            color = MaterialTheme.colorScheme.surface
        )
        renderScreen(viewModel = viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view teardown; a configuration change keeps the session open.
        if (activity?.isChangingConfigurations != true) {
            viewModel.onCloseClicked()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listen to navigation effects from the ViewModel.
        viewModel.setListener(elleRoRouter)
    }

    companion object {
        private const val ARG_PARK_CODE = "parkCode"

        fun newInstance(parkCode: String? = null): ElleRoBottomSheetFragment {
            return ElleRoBottomSheetFragment().apply {
                arguments = bundleOf(
                    ARG_PARK_CODE to parkCode,
                )
            }
        }
    }
}
