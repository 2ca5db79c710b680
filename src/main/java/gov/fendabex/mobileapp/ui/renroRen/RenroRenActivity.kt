/*
 * Hosts a picker screen whose selection mode comes from the launching intent. The mode is passed
 * into the view model factory, the injected presenter becomes the view model's router in onCreate,
 * and the screen renders the view model's observed state inside the app theme. Each resume records
 * a screen view.
 */
package gov.fendabex.mobileapp.ui.renroRen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import base.BaseActivity2
import javax.inject.Inject
import renroren.RenroRenPresenter
import app.renroren.RenroRenScreen
import app.resources2.Result
import app.theme3.applyNpsTheme as AppTheme
import app.renroren.RenroRenState

class RenroRenActivity : BaseActivity2() {

    companion object

    @Inject lateinit var viewModelFactory: RenroRenViewModel.Factory
    @Inject lateinit var router: RenroRenPresenter

    /**
     * A missing extra passes null to fromName, which falls back to MULTI_SELECTION.
     */
    private val pickerMode: SelectionMode by lazy {
        val modeString = intent.getStringExtra("EXTRA_PICKER_MODE")
        SelectionMode.fromName(modeString)
    }

    @Composable
    private fun RenroRenContent() {
        // observeAsState yields null until the LiveData emits, so the first composition renders
        // Result.Loading() instead of having no state.
        val state = viewModel.state.observeAsState().value ?: Result.Loading()
        AppTheme { PickerContent(state) }
    }

    @Composable
    private fun PickerContent(state: Result<RenroRenState>) = RenroRenScreen(state)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent, so the router is in place before the screen first composes.
        viewModel.setRouter(router)
        setContent { RenroRenContent() }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so coming back to this screen records another view.
        viewModel.trackScreenView()
    }

    /**
     * Declared last but resolved lazily, so pickerMode and viewModelFactory are read only on first
     * access, which is the setRouter call in onCreate.
     */
    private val viewModel: RenroRenViewModel by viewModels {
        RenroRenViewModel.provideFactory(viewModelFactory, this, pickerMode)
    }
}
