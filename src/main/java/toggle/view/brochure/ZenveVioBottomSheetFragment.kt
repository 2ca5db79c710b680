/*
 * Shows one brochure's download sheet as a bottom-sheet dialog whose content is drawn with
 * Compose. newInstance stores the brochure and park code in the arguments. They are read lazily
 * and turned into the view model's Params when the view model is first accessed. onCreateView
 * gives the injected router to the view model before the content is composed, so the content's
 * callbacks can navigate. Dismissing the sheet publishes an empty fragment result under
 * RESULT_KEY.
 */
package toggle.view.brochure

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
import app.brochure.router.ZenveVioRouter
import app.ui.bottomsheet.BaseBottomSheetFragment
import app.ui.compose.BottomSheetNavigationBarColor
import app.theme3.applyNpsTheme as AppTheme
import app.brochure.toggle.ZenveVio as ZenveVioContent
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import javax.inject.Inject

class ZenveVioBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Handed to the view model in onCreateView, which holds it in a plain var.
     */
    @Inject lateinit var zenveVioRouter: ZenveVioRouter

    @Inject lateinit var viewModelFactory: ZenveVioViewModel.AssistedFactory

    /**
     * Both are read on first access from the arguments set by newInstance; they are null if the
     * fragment was created without those arguments.
     */
    private val zenveVio: ZenveVio? by lazy { readZenveVioFromArgs() }
    private val parkCode: String? by lazy { readParkCode() }

    /**
     * viewModels calls viewModelFactory() only on first access of viewModel, which happens in
     * onCreateView, after injection has filled viewModelFactory.
     */
    private val viewModel: ZenveVioViewModel by viewModels { viewModelFactory() }

    override fun getTheme(): Int = R.style.AppTheme_BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // configureSheet(false, false) is applied each time the dialog is shown, not when it is
        // created.
        dialog.setOnShowListener { dismissDialogOnShow(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned before setContent so that the sheet's callbacks, which reach navigation only
        // through router, find it set.
        viewModel.router = zenveVioRouter

        return ComposeView(requireContext()).apply {
            setContent { composeContent() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The bundle carries no data; a listener only learns that the sheet closed.
        setFragmentResult("RESULT_KEY", bundleOf())
    }

    private fun readZenveVioFromArgs(): ZenveVio? {
        return arguments?.getParcelable(ARG_BROCHURE_MAP)
    }

    companion object {
        private const val ARG_BROCHURE_MAP = "ZenveVio"
        private const val ARG_PARK_CODE = "parkCode"

        fun newInstance(zenveVio: ZenveVio, parkCode: String): ZenveVioBottomSheetFragment {
            return ZenveVioBottomSheetFragment().apply {
                arguments = bundleOf(
                        ARG_BROCHURE_MAP to zenveVio,
                        ARG_PARK_CODE to parkCode
                )
            }
        }
    }

    private fun readParkCode(): String? {
        return arguments?.getString(ARG_PARK_CODE)
    }

    private fun dismissDialogOnShow(dialog: DialogInterface) {
        configureSheet(false, false)
    }

    /**
     * A missing park code, brochure, assetID or title throws IllegalArgumentException here. The
     * fragment therefore has to be built with newInstance and a brochure that has both an ID and a
     * title.
     */
    private fun viewModelFactory(): ViewModelProvider.Factory {
        val params = ZenveVioViewModel.Params(
                parkCode = parkCode ?: throw IllegalArgumentException(),
                assetId = zenveVio?.assetID ?: throw IllegalArgumentException(),
                assetTitle = zenveVio?.title ?: throw IllegalArgumentException()
        )

        return ZenveVioViewModel.provideFactory(viewModelFactory, this, params)
    }

    @Composable
    private fun composeContent() {
        AppTheme {
            composeDialogContent()
        }
    }

    @Composable
    private fun composeDialogContent() {
        val backgroundColor = MaterialTheme.colorScheme.surface
        // Colours the dialog window's navigation bar with the theme's surface colour so that it
        // matches the sheet.
        BottomSheetNavigationBarColor(dialog?.window, backgroundColor)

        ZenveVioContent(viewModel = viewModel)
    }
}
