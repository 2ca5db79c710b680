/*
 * Builds a bottom sheet dialog whose content is a Compose tree. The three lateinit fields must be
 * assigned before onCreateView runs. listViewModel is created on first use from a factory built
 * with the UserList stored in the fragment arguments. onCreateView hands the router to that view
 * model, then composes Screen, which wraps MapContent, which wraps BottomSheetContent. The shared
 * mapViewModel is exposed to the tree through a composition local, and the sheet dismisses itself
 * when the content calls onExit.
 */
package mapList

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.map5.LocalMapOfflineViewModel
import app.map5.MapOfflineViewModel
import app.theme3.applyNpsTheme
import app.ui.bottomsheet.BaseBottomSheetFragment
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.userlists.data.model.UserList
import mapList.MapListNavigation as MapListRouter

/**
 * Bottom sheet dialog that shows the map list of a user list.
 */
class MapListBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Read by createViewModel, so it must be set before listViewModel is first accessed, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModelFactory: MapListViewModel.AssistedFactory

    lateinit var mapListRouter: MapListRouter

    lateinit var mapViewModel: MapOfflineViewModel

    /**
     * Built lazily and scoped to this fragment; the first access is the setRouter call in
     * onCreateView.
     */
    private val listViewModel: MapListViewModel by viewModels { createViewModel() }

    companion object {
        fun newInstance(userList: UserList): MapListBottomSheetFragment {
            return MapListBottomSheetFragment().apply {
                // The key must match the one read in createViewModel.
                arguments = bundleOf(
                    "EXTRA_USER_LIST" to userList
                )
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.Theme_Nps_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sheet configuration is applied each time the dialog is shown, not when it is created.
        dialog.setOnShowListener { di: DialogInterface ->
            onDialogShow(di)
        }
        return dialog
    }

    private fun onDialogShow(di: DialogInterface) {
        configureSheet(false, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Set the animation on the dialog.
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
        // Also triggers creation of the view model, so viewModelFactory and mapListRouter must
        // already be assigned.
        listViewModel.setRouter(mapListRouter)
        return ComposeView(requireContext()).apply {
            setContent {
                Screen()
            }
        }
    }

    @Composable
    private fun Screen() {
        applyNpsTheme {
            MapContent()
        }
    }

    @Composable
    private fun MapContent() {
        // Composables below read mapViewModel through LocalMapOfflineViewModel instead of
        // receiving it as a parameter.
        CompositionLocalProvider(LocalMapOfflineViewModel provides mapViewModel) {
            BottomSheetContent()
        }
    }

    @Composable
    private fun BottomSheetContent() {
        mapListBottomSheet(
            viewModel = listViewModel,
            onExit = {
                dismiss()
            },
        )
    }

    private fun createViewModel(): ViewModelProvider.Factory {
        // Yields null when there are no arguments or no entry under the key, and that null is
        // passed on unchanged.
        val userList: UserList? = this.arguments?.getParcelable("EXTRA_USER_LIST")
        return MapListViewModel.create(viewModelFactory, this, userList)
    }
}
