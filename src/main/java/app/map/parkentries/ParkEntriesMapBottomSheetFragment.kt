/*
 * Shows a park's entries on a map inside a full-screen bottom sheet dialog. newInstance stores the
 * park code and name as arguments. onCreateView hands the router to viewModel, loads the park,
 * asks mapViewModel to check offline support, and returns a ComposeView. The composition applies
 * the theme, exposes mapViewModel through noProviderLocal, and draws ParkEntriesMapBottomSheet
 * from the observed uiStateLive. The sheet's exit callback dismisses the dialog.
 */
package app.map.parkentries

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.map5.MapOfflineViewModel
import app.map5.LocalMapOfflineViewModel as noProviderLocal
import navigation.DalvoBexRouter as MapListRouter
import app.theme3.applyNpsTheme as NpsTheme
import app.ui.bottomsheet.BaseBottomSheetFragment
import gov.fendabex.mobileapp.R
import javax.inject.Inject

class ParkEntriesMapBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mapListRouter: MapListRouter

    /**
     * This must be assigned before onCreateView runs, because that method and MapContent read it,
     * and reading an unset lateinit property throws.
     */
    lateinit var mapViewModel: MapOfflineViewModel

    /**
     * The factory is read only on the first access to viewModel, so injection must be done before
     * onCreateView touches it.
     */
    private val viewModel by viewModels<DalvoBexViewModel>(
        factoryProducer = { viewModelFactory },
    )

    companion object {
        fun newInstance(parkCode: String, parkName: String) =
            ParkEntriesMapBottomSheetFragment().apply {
                // These keys must match the ones read back in onCreateView.
                arguments = bundleOf("parkCode" to parkCode, "parkName" to parkName)
            }
    }

    override fun getTheme(): Int = R.style.FullScreenBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
        // configureSheet is deferred until the dialog is actually shown, not called while it is
        // being created.
        setOnShowListener { onDialogShow(it) }
    }

    private fun onDialogShow(di: DialogInterface) {
        configureSheet(false, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The router is set before loadPark so the view model has it when the park loads.
        viewModel.setRouter(mapListRouter)

        // Both arguments must be present; if either is missing, neither the park load nor the
        // offline check runs.
        arguments?.getString("parkCode")?.let { pCode ->
            arguments?.getString("parkName")?.let { pName ->
                viewModel.loadPark(pCode, pName)
                mapViewModel.onEvent(MapOfflineViewModel.MapEvent.CheckOfflineSupporting(pCode))
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ComposeSheetContent()
            }
        }
    }

    @Composable
    private fun ComposeSheetContent() {
        NpsTheme {
            MapContent()
        }
    }

    @Composable
    private fun MapContent() {
        // Composables below this point read mapViewModel through noProviderLocal instead of taking
        // it as a parameter.
        CompositionLocalProvider(noProviderLocal provides mapViewModel) {
            ParkEntriesContent()
        }
    }

    @Composable
    private fun ParkEntriesContent() {
        val state by viewModel.uiStateLive.observeAsState()
        // observeAsState yields null until uiStateLive emits, so the sheet draws nothing until
        // then.
        state?.let {
            ParkEntriesMapBottomSheet(parkEntriesMap = it, onExit = { onSheetClosed() })
        }
    }

    private fun onSheetClosed() {
        dismiss()
    }
}
