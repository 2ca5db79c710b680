/*
 * Hosts an AR experience for one park site. It reads the park code, name and site index from the
 * launching intent, asks the view model to load that site, and renders each state the view model
 * publishes. Loading shows a download percentage, Error shows a retryable error view, reduced data
 * mode shows a Compose banner with a close button, and Ready records the site name for screen
 * tracking and adds the scene onboarding fragment. The router is attached to the view model before
 * loading starts, and the binding is inflated before the state observer is registered.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.ar4.Session2
import app.compose.LowDataModeBanner
import base.BaseActivity2
import androidx.core.view.WindowInsetsCompat
import app.network2.ConnectivityMonitor
import app.ui.binding.FragmentContainerBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.ArType
import app.ui2.applyInsetPadding
import javax.inject.Inject
import app.park.navigation.ArSessionCallback
import renrovia.ArSceneOnboardingFragment
import app.theme3.applyNpsTheme
import app.tracking.ScreenTracking
import app.park.factory.ArViewModel

class ArAccessibilityActivity : BaseActivity2() {

    @Inject
    lateinit var arExperienceRouter: ArSessionCallback

    @Inject
    lateinit var arScreenTracking: Session2

    /**
     * Stays null until the first Ready state, so the tracking bind in onCreate passes null names.
     */
    private var siteName: String?=null

    private val viewModel: ArViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentContainerBinding

    private val parkCode: String by lazy {
        // The non-null assertion throws on first access, which happens in onCreate, if the intent
        // lacks this extra.
        intent.getStringExtra("parkCode")!!
    }

    private val parkName: String by lazy {
        // A missing name falls back to an empty string instead of failing.
        intent.getStringExtra("parkName") ?: ""
    }

    private val arSiteIndex: Int by lazy {
        // Defaults to 0 when the extra is absent.
        intent.getIntExtra("arSiteIndex", 0)
    }

    /**
     * Throws unless the current state is Ready. It is only called from the observer's Ready
     * branch, where that holds.
     */
    private fun currentArType(): ArType {
        val currentState = viewModel.state.value
        if (currentState !is ArViewModel.ArState.Ready) {
            throw IllegalStateException("State is not ready")
        }
        return currentState.data.type
    }

    /**
     * The retry action reloads the same site using the same intent values. The content group is
     * hidden so no progress text stays visible behind the error.
     */
    private fun showError(message: String) {
        hideBanners()
        // raw resource id handed to the error view
        binding.errorContainer.show(message, R.color.ar_accessibility_activity) {
            viewModel.loadParkSite(parkCode, parkName, arSiteIndex)
        }
        binding.contentGroup.isVisible = false
    }

    /**
     * Every branch of the state observer except reduced data mode calls this first, so a banner or
     * close button from an earlier state does not linger.
     */
    private fun hideBanners() {
        binding.closeBtn.isVisible = false
        binding.lowDataModeBanner.isVisible = false
    }

    private fun showLowDataBanner(reason: ConnectivityMonitor.ConnectionState.RestrictionReason) {
        binding.errorContainer.isVisible = false
        binding.contentGroup.isVisible = false
        binding.closeBtn.isVisible = true
        binding.lowDataModeBanner.isVisible = true
        // Disposes the banner's composition when the view detaches, so repeated calls do not pile
        // up compositions.
        binding.lowDataModeBanner.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        binding.lowDataModeBanner.setContent {
            applyNpsTheme {
                LowDataModeBanner(
                    modifier = Modifier.padding(16.dp),
                    reason = reason,
                )
            }
        }
    }

    /**
     * Only SCENE is handled; any other type throws IllegalStateException from error(). The tag
     * lookup means the fragment is added at most once, even when Ready is delivered again, for
     * example after recreation restores the existing fragment.
     */
    private fun showSceneFragment(arType: ArType) {
        when (arType) {
            ArType.SCENE -> {
                with(ArSceneOnboardingFragment::class.java.simpleName) {
                    if (supportFragmentManager.findFragmentByTag(this) == null) {
                        val fragment = when (arType) {
                            ArType.SCENE -> ArSceneOnboardingFragment.newInstance()
                            else -> error("Not implemented")
                        }
                        supportFragmentManager.beginTransaction()
                            .add(binding.fragmentContainer.id, fragment, this)
                            .commit()
                    }
                }
            }
            else -> error("Not implemented")
        }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // parkCode is non-null, so this block always runs and binds tracking with a null site
        // name.
        parkCode?.let {
           arScreenTracking.bind(it,ScreenTracking.ParkEntity.Default(siteName, siteName))
        }
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.attachRouter(arExperienceRouter)
        binding.closeBtn.setOnClickListener { viewModel.onCloseClicked() }

        viewModel.loadParkSite(parkCode, parkName, arSiteIndex)
        viewModel.state.observe(this) { state ->
            when (state) {
                is ArViewModel.ArState.Loading -> {
                    hideBanners()
                    // A null or negative percent clears the text and hides the content group. For
                    // 42, the text becomes "Downloading 42%" with only "42" in bold, because the
                    // span covers just the digits.
                    state.percent?.let { percent ->
                        if (percent < 0) {
                            binding.messageText.text = ""
                            binding.contentGroup.isVisible = false
                        } else {
                            binding.contentGroup.isVisible = true
                            val message = SpannableStringBuilder()
                            message.append("Downloading ")
                            val start = message.length
                            message.append(percent.toString())
                            message.setSpan(StyleSpan(Typeface.BOLD), start, message.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            message.append("%")
                            binding.messageText.text = message
                        }
                    } ?: run {
                        binding.messageText.text = ""
                        binding.contentGroup.isVisible = false
                    }
                }
                is ArViewModel.ArState.Error -> {
                    hideBanners()
                    showError(state.errorMessage)
                }
                is ArViewModel.ArState.Ready -> {
                    hideBanners()
                    // Rebinds tracking with the loaded site's real name, replacing the null names
                    // bound in onCreate.
                    siteName=state.data.site.name
                    arScreenTracking.bind(parkCode, ScreenTracking.ParkEntity.Default(siteName, siteName))
                    binding.contentGroup.isVisible = false
                    showSceneFragment(currentArType())
                }
                is ArViewModel.ArState.ReducedDataMode -> showLowDataBanner(state.reducedReason)
            }
        }

        // Pads the close button by the system bar insets so it is not drawn under them.
        applyInsetPadding(binding.closeBtn, WindowInsetsCompat.Type.systemBars())
    }

  override fun onResume() {
    super.onResume()
    // Reports the screen as resumed on every resume, not only the first.
    arScreenTracking.onScreenResumed()
  }

}
