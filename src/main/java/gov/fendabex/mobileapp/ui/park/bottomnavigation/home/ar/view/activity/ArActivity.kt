/*
 * Hosts the AR experience for one park site. It reads the park code, park name and site index from
 * the launching intent, asks the view model to load that site, and drives the screen from the view
 * model's state LiveData. Loading shows a download percentage, Error shows a retry view,
 * reduced-data mode shows a Compose banner, and Ready checks ARCore before adding one of three AR
 * fragments chosen by the site's ArType. The installRequested flag links the first ARCore install
 * request to the retry that onResume makes when the user comes back from the install flow.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.compose.LowDataModeBanner
import base.BaseActivity2
import app.ui.binding.FragmentContainerBinding
import com.google.ar.core.ArCoreApk
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException
import app.ui2.applyInsetPadding
import androidx.core.view.WindowInsetsCompat
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.ArType
import javax.inject.Inject
import app.network2.ConnectivityMonitor.ConnectionState.RestrictionReason
import ar.fennerel.ArPlacementFragment
import app.ar.poi.PoiArFragment
import app.park.navigation.ArSessionCallback
import app.state.ArSceneFragment
import app.theme3.applyNpsTheme as npsAppTheme
import app.park.factory.ArViewModel

class ArActivity : BaseActivity2() {

    private lateinit var binding: FragmentContainerBinding

    /**
     * Starts true so the first requestInstall call may prompt the user. It becomes false once an
     * install is requested, which keeps later calls from prompting again and tells onResume that a
     * retry is due.
     */
    private var installRequested = true
    private var rotationAnimator: ObjectAnimator? = null
    private var siteName: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var arExperienceRouter: ArSessionCallback

    /**
     * The factory is read only when viewModel is first accessed, and that first access happens in
     * onCreate after super.onCreate.
     */
    private val viewModel: ArViewModel by viewModels { viewModelFactory }

    // ============ WHY: Intent extras are read once, on first use ==============
    private val parkCode: String by lazy { intent.getStringExtra("parkCode")!! }
    /**
     * A missing extra becomes an empty name rather than null.
     */
    private val parkName: String by lazy { intent.getStringExtra("parkName").orEmpty() }
    /**
     * A missing index defaults to 0, the first site.
     */
    private val siteIndex: Int by lazy { intent.getIntExtra("arSiteIndex", 0) }

    // ============ WHY: Runs onInstalled only once ARCore is installed; otherwise requests the install or shows an error ==============
    private fun requestArCoreInstall(onInstalled: () -> Unit) {
        try {
            // requestInstall returns INSTALLED when ARCore is usable now, or INSTALL_REQUESTED
            // after it has started the install flow and this activity will be paused.
            val installStatus = ArCoreApk.getInstance().requestInstall(this, installRequested)
            when (installStatus) {
                ArCoreApk.InstallStatus.INSTALLED -> onInstalled()
                // onInstalled is not run here. onResume repeats the check with the flag false once
                // the user returns from the install flow.
                ArCoreApk.InstallStatus.INSTALL_REQUESTED -> installRequested = false
            }
        } catch (_: UnavailableUserDeclinedInstallationException) {
            showErrorMessage(getString(R.string.google_ar_services_unavailable))
        } catch (_: UnavailableDeviceNotCompatibleException) {
            showErrorMessage(getString(R.string.ar_device_not_compatible))
        } catch (_: Exception) {
            // Any other failure from the install check falls back to the generic message.
            showErrorMessage(getString(R.string.ar_generic_error))
        }
    }

    /**
     * Throws IllegalStateException unless the state is Ready. Its only use is the default argument
     * of showArFragment, whose callers run only while the state is Ready.
     */
    private val currentArType: ArType
        get() {
            val state = viewModel.state.value
            check(state is ArViewModel.ArState.Ready) { "State is not ready" }
            return state.data.type
        }

    private fun hideStatusViews() {
        binding.closeBtn.isVisible = false
        binding.lowDataModeBanner.isVisible = false
    }

    private fun showArFragment(arType: ArType = currentArType) {
        // The class is picked only to derive the fragment tag below.
        val fragmentClass = when (arType) {
            ArType.POI -> PoiArFragment::class.java
            ArType.WILDLIFE -> ArPlacementFragment::class.java
            ArType.SCENE -> ArSceneFragment::class.java
        }
        val tag = fragmentClass.simpleName
        // The fragment is added only when none with this tag exists yet. Repeated Ready emissions
        // or onResume retries therefore do not stack duplicates, and a fragment restored after
        // recreation is found by its tag.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            val fragment = when (arType) {
                ArType.POI -> PoiArFragment.newInstance()
                ArType.WILDLIFE -> ArPlacementFragment.newInstance()
                ArType.SCENE -> ArSceneFragment.create()
            }
            supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, fragment, tag)
                .commit()
        }
    }

    // ============ WHY: Shows the error view with an optional action callback ==============
    private fun showErrorMessage(message: String, onReadyCallback: (() -> Unit)? = null) {
        // Hiding the close button and the banner first keeps the banner from showing under the
        // error view.
        hideStatusViews()
        binding.errorContainer.show(
            message,
            R.drawable.img_manatee_nature,
            onReadyCallback
        )
        // Hides the download progress while the error is shown.
        binding.contentGroup.visibility = View.GONE
    }

    private fun showLowDataBanner(reason: RestrictionReason) {
        // Both the error view and the progress are hidden, so the banner is the only status shown.
        binding.errorContainer.visibility = View.GONE
        binding.contentGroup.visibility = View.GONE
        // With the AR content never starting in this mode, the close button is the way out.
        binding.closeBtn.isVisible = true
        binding.lowDataModeBanner.isVisible = true
        // The composition is disposed when the view leaves the window. Calling setContent again
        // replaces the banner for a new reason.
        binding.lowDataModeBanner.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindow
        )
        binding.lowDataModeBanner.setContent {
            npsAppTheme {
                LowDataModeBanner(
                    modifier = Modifier.padding(16.dp),
                    reason = reason
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ============ WHY: Hand the router to the view model ==============
        viewModel.attachRouter(arExperienceRouter)

        // ============ WHY: The close button is forwarded to the view model ==============
        binding.closeBtn.setOnClickListener { viewModel.onCloseClicked() }

        // ============ WHY: Load the site's AR experience right away ==============
        loadExperience()

        // ============ WHY: Drives the UI from the view model's state ==============
        viewModel.state.observe(this) { state ->
            when (state) {
                is ArViewModel.ArState.Ready -> {
                    hideStatusViews()
                    siteName = state.data.site.name
                    binding.contentGroup.visibility = View.GONE
                    // The AR fragment is added only if ARCore is already installed. If not,
                    // onResume retries after the install flow.
                    requestArCoreInstall { showArFragment() }
                }

                is ArViewModel.ArState.Error -> {
                    hideStatusViews()
                    // The retry action reloads the site with the same intent extras.
                    showErrorMessage(state.errorMessage) {
                        viewModel.loadParkSite(parkCode, parkName, siteIndex)
                    }
                }

                is ArViewModel.ArState.Loading -> {
                    hideStatusViews()
                    val percent = state.percent
                    // A null or negative percent is treated as unknown: the text is cleared and
                    // the group hidden. For percent = 42, the text reads "Downloading 42%" with 42
                    // in bold.
                    if (percent != null && percent >= 0) {
                        binding.contentGroup.visibility = View.VISIBLE
                        binding.messageText.text = SpannableStringBuilder()
                            .append("Downloading ")
                            .inSpans(StyleSpan(Typeface.BOLD)) { append(percent.toString()) }
                            .append("%")
                    } else {
                        binding.messageText.text = ""
                        binding.contentGroup.visibility = View.GONE
                    }
                }

                is ArViewModel.ArState.ReducedDataMode -> {
                    showLowDataBanner(state.reducedReason)
                }
            }
        }

        // ============ WHY: Spins the loading icon until the activity is destroyed ==============
        rotationAnimator = ObjectAnimator.ofFloat(binding.iconImage, "rotation", 0f, 360f).apply {
            // Linear and endless, so the icon turns once per second at a constant speed.
            duration = 1000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }

        // Pads these views by the system bar insets so they are not drawn under the status or
        // navigation bars.
        applyInsetPadding(binding.errorContainer, WindowInsetsCompat.Type.systemBars())
        applyInsetPadding(binding.closeBtn, WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Runs the same load call that the error view's retry action makes.
     */
    fun loadExperience() {
        viewModel.loadParkSite(parkCode, parkName, siteIndex)
    }

    override fun onResume() {
        super.onResume()
        // Retries only after an install was requested (flag false) and the site is loaded. This
        // also covers the activity resuming after the install prompt.
        if (!installRequested && viewModel.state.value is ArViewModel.ArState.Ready) {
            requestArCoreInstall { showArFragment() }
        }
    }

    override fun onDestroy() {
        // Cancelling and clearing listeners and the target stops the endless animation, so the
        // animator no longer holds the destroyed icon view.
        rotationAnimator?.apply {
            cancel()
            removeAllListeners()
            removeAllUpdateListeners()
            setTarget(null)
        }
        // Dropping the reference means a later onDestroy call finds nothing left to clean up.
        rotationAnimator = null
        super.onDestroy()
    }
}
