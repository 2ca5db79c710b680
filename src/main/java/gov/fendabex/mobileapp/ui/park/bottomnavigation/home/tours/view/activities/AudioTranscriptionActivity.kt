/*
 * Shows a tour stop's audio transcription text on a screen with a toolbar whose up button goes
 * back. onCreate inflates the binding, reads the transcription and park code from the intent, and
 * then sets the orientation, toolbar and text. The extras must be read before configureLayout
 * runs. A screen-view event is sent on every resume.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities

import analytics.AnalyticsLogger
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER
import android.os.Bundle
import android.view.Menu
import databinding.ActivityAudioTranscriptionBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import javax.inject.Inject
import util.AudioDescriptionHelper
import util.OrientationUtils

class AudioTranscriptionActivity : BaseActivity() {

    /**
     * Built on first access, which is the first onResume, after onCreate has read parkCode; any
     * later change to parkCode does not reach the already-built screen.
     */
    private val analyticsScreen: AnalyticsLogger.AnalyticsScreen by lazy {
        analyticsLogger.createScreen(
            "Tours/Map/Transcript",
           parkCode
        )
    }

    private var parkCode: String? = null
    private var audioTranscription: String? = null

    @Inject
    lateinit var analyticsLogger: AnalyticsLogger

    private lateinit var binding: ActivityAudioTranscriptionBinding

    private fun configureLayout() {
        requestedOrientation = if (OrientationUtils.shouldLockPortrait(this)) {
            SCREEN_ORIENTATION_PORTRAIT
        } else {
            SCREEN_ORIENTATION_USER
        }
        setupToolbar()
        AudioDescriptionHelper.showTranscription(
            audioTranscription,
            binding.audioDescriptionTV,
            this
        )
    }

    private fun setupToolbar() {
        // This call must come first, because supportActionBar stays null until it runs and the !!
        // below would throw.
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.apply {
            title = resources.getString(R.string.transcription)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityAudioTranscriptionBinding.inflate(
                layoutInflater,
                null,
                false
            )
        setContentView(binding.root)
        // Extras are read before configureLayout because that step passes audioTranscription to
        // the helper.
        readIntentExtras()
        configureLayout()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Hides the search and hamburger items so that only the toolbar's up button is offered;
        // returning true keeps the menu displayed.
        if (menu != null) {
            menu.findItem(R.id.search).isVisible = false
            menu.findItem(R.id.hamburger).isVisible = false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        analyticsScreen.track()
    }

    private fun readIntentExtras() {
        audioTranscription =
            intent.getStringExtra("audioTranscription")
        parkCode =
            intent.getStringExtra("parkCode")
    }
}
